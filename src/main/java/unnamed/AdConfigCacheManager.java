/*
 * Stores ad configuration and show-count statistics as fastjson text in MMKV instances opened
 * through MmkvStore, and keeps two process-local caches: position configs by id and a set of
 * marked ids. Most loaders read one key, parse it, and send the raw text to AdStatReporter when
 * parsing throws. The three stats loaders then fill in a fresh object or missing maps. Savers
 * serialize, encode and swallow exceptions, several on a background executor, while app config and
 * config records go to PersistentListCache. Each method times itself and prints the elapsed
 * milliseconds when they pass a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告配置缓存管理类
 */
public class AdConfigCacheManager {
	// 广告位配置存储名称
	private static final String positionConfigStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
	// 通用配置存储名称
	private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
	
	// 广告源配置
	private static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	// 广告源配置的保存时间
	private static final String updateTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	// 广告源映射表
	private static final String adSourceMapKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	// 广告源ID配置列表
	private static final String adSourceListKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	
	// ecpm高的配置
	private static final String highEcpmConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	// 广告位展示次数统计
	private static final String appConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	// 广告类型展示次数统计
	private static final String typeStatKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	// 广告源展示次数统计
	private static final String userStatKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String statsStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});

	// 记录已标记的ID
	private static final Set<String> markedIdSet = new HashSet<>();
	
	// 内存中的广告位配置缓存
	private static final Map<String, PositionConfigBean> positionConfigMap = new HashMap<>();
	
	/**
	 * 对外单独缓存单个广告位的配置
	 */
	public static void cachePositionConfig(String adPositionId, PositionConfigBean positionConfigBean) {
		// This map is only the fallback that getPositionConfig reads after the persistent store
		// misses. A second put for the same id replaces the first.
		long lTime = System.currentTimeMillis();
		positionConfigMap.put(adPositionId, positionConfigBean);
		long useTime = System.currentTimeMillis() - lTime;
		// The elapsed milliseconds are printed with a decoded suffix only when they exceed this
		// fixed threshold. The same check closes every method below.
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 直接读取广告位配置
	 */
	public static PositionConfigBean getPositionConfig(String adPosID) {
		long lTime = System.currentTimeMillis();
		// The persistent store is checked first, so a config saved with savePositionConfig shadows
		// one cached in memory under the same id.
		PositionConfigBean positionConfigBean = loadPositionConfig(adPosID);
		if (positionConfigBean != null) {
			long useTime = System.currentTimeMillis() - lTime;
			if (useTime > 1708940598048L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return positionConfigBean;
		}
		// 持久化缓存中没有时读取内存缓存
		positionConfigBean = positionConfigMap.get(adPosID);

		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return positionConfigBean;
	}

	// 读取广告源映射表
	public static Map<String, String> loadAdSourceMap() {
		long lTime = System.currentTimeMillis();
		HashMap<String, String> data = null;
		String positionJson = null;
		try {
			// The same decoded key names both the MMKV instance and the entry inside it, while
			// most other entries live in the storeName instance.
			positionJson = MmkvStore.openMmkv(adSourceMapKey).decodeString(adSourceMapKey, null);
			// fastjson yields null for null text, so a missing entry returns null without reaching
			// the catch. Malformed text throws and is reported below.
			data = JSON.parseObject(positionJson, new TypeReference<HashMap<String, String>>() {
			});
		} catch (Exception e) {
			// The report carries the raw stored text, and the method still returns null
			// afterwards.
			AdResponse reportBean = new AdResponse();
			reportBean.resultInfo = positionJson;
			reportBean.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
			AdStatReporter.uploadBean(reportBean);

		}

		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return data;
	}

	// 保存广告源映射表
	public static void saveAdSourceMap(Map<String, String> data) {
		long lTime = System.currentTimeMillis();
		try {

			// This must open the same instance that loadAdSourceMap reads, which is the one named
			// by the key itself.
			MMKV mmkv = MmkvStore.openMmkv(adSourceMapKey);
			String json = JSON.toJSONString(data);
			// Exceptions are swallowed, so a failed write keeps the previous value and reports
			// nothing.
			mmkv.encode(adSourceMapKey, json);
		} catch (Exception e) {
		}

		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	// 读取和保存应用配置----------------------------------------------------------------------------------------------------------------------------------------------------------------------
	/**
	 * 读取应用配置信息
	 */
	
	public static Catalog loadAppConfig() {
		long lTime = System.currentTimeMillis();

		// Delegates to PersistentListCache; this method adds only the timing.
		Catalog adConfigs = PersistentListCache.loadCached();

		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adConfigs;
	}

	/**
	 * 同步保存应用配置信息
	 */
	public static void saveAppConfig(Catalog config) {
		long lTime = System.currentTimeMillis();
		// Runs synchronously on the caller's thread.
		PersistentListCache.saveList(config);

		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 异步保存广告位展示次数统计
	 */
	public static void saveAppConfigAsync(PositionShowStats config) {
		// Despite the name, this writes a PositionShowStats under appConfigKey in storeName, the
		// entry that loadPositionShowStats reads back.
		long lTime = System.currentTimeMillis();
		// The caller returns before the write happens. The JSON reflects the object as it is when
		// the task runs, including any changes made after this call.
		HandlerUtils.execute(() -> {
			long lTime1 = System.currentTimeMillis();
			try {
				MMKV mmkv = MmkvStore.openMmkv(storeName);
				String json = JSON.toJSONString(config);
				mmkv.encode(appConfigKey, json);
			} catch (Exception exception) {
			}

			// This timing covers the write itself, while the outer timing covers only the handoff.
			long useTime = System.currentTimeMillis() - lTime1;
			if (useTime > 1708940598048L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		});

		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	// 广告源配置----------------------------------------------------------------------------------------------------------------------------------------------------------------------

	// 读取广告源配置
	public static GlobalAdConfig loadAdSourceStats() {
		long lTime = System.currentTimeMillis();
		String adConfigJson = null;
		GlobalAdConfig adConfig = null;
		try {

			adConfigJson = MmkvStore.openMmkv(storeName).decodeString(configKey, null);
			// Absent text parses to null, so a config that was never saved returns null without a
			// report.
			adConfig = JSON.parseObject(adConfigJson, GlobalAdConfig.class);
		} catch (Exception e) {
			AdResponse reportBean = new AdResponse();
			reportBean.resultInfo = adConfigJson;
			reportBean.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
			AdStatReporter.uploadBean(reportBean);
		}

		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adConfig;
	}

	// 保存广告源配置及保存时间
	public static void saveAdSourceStats(GlobalAdConfig adConfig) {
		long lTime = System.currentTimeMillis();
		// A null config or one without positionAdTypeConfigs writes nothing. The stored config and
		// its update time keep their previous values, so an empty result never replaces a
		// non-empty one.
		if (adConfig == null || adConfig.positionAdTypeConfigs == null || adConfig.positionAdTypeConfigs.isEmpty()) {
			long useTime = System.currentTimeMillis() - lTime;
			if (useTime > 1708940598048L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		try {

			MMKV mmkv = MmkvStore.openMmkv(storeName);
			String adConfigJson = JSON.toJSONString(adConfig);
			mmkv.encode(configKey, adConfigJson);
			// The save time is written after the config in the same instance. It is in
			// milliseconds from currentTimeMillis, and loadUpdateTime reads it.
			mmkv.encode(updateTimeKey, System.currentTimeMillis());
		} catch (Exception e) {
		}

		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	// 读取广告源配置的保存时间
	public static long loadUpdateTime() {
		long lTime = System.currentTimeMillis();

		// MMKV's decodeLong without a default returns 0 when saveAdSourceStats has never stored a
		// time, so callers see 0 as no saved config.
		long configUpdateTime = MmkvStore.openMmkv(storeName).decodeLong(updateTimeKey);

		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return configUpdateTime;
	}

	// 广告源展示次数统计----------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// 读取用户每日广告展示广告源次数统计
	public static SourceStats loadSourceStats() {
		long lTime = System.currentTimeMillis();
		String currentUserJson = null;
		SourceStats userStats = null;
		try {

			// Without a default this returns null for an absent key, which parses to null and
			// falls into the fresh-object branch below.
			currentUserJson = MmkvStore.openMmkv(storeName).decodeString(userStatKey);
			userStats = JSON.parseObject(currentUserJson, SourceStats.class);
		} catch (Exception e) {
			AdResponse reportBean = new AdResponse();
			reportBean.resultInfo = currentUserJson;
			reportBean.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
			AdStatReporter.uploadBean(reportBean);

		}

		// A missing or unparseable entry yields a new object stamped with the current time as its
		// creationTime, together with an empty map.
		if (userStats == null) {
			userStats = new SourceStats();
			userStats.creationTime = System.currentTimeMillis();
			userStats.todaySourcesShowCounts = new ConcurrentHashMap<>();
		} else {
			// JSON saved without the map still gets an empty ConcurrentHashMap, so callers can
			// count without null checks.
			if (userStats.todaySourcesShowCounts == null) {
				userStats.todaySourcesShowCounts = new ConcurrentHashMap<>();
			}
		}
		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return userStats;
	}

	// 保存广告展示的广告源次数统计
	public static void saveSourceStats(SourceStats userStats) {
		long lTime = System.currentTimeMillis();

		// The write is queued through HandlerUtils. Two quick saves are written in the order the
		// executor runs them, and the last one written is what stays stored.
		HandlerUtils.execute(() -> {
			long lTime1 = System.currentTimeMillis();
			try {

				MMKV mmkv = MmkvStore.openMmkv(storeName);
				mmkv.encode(userStatKey, JSON.toJSONString(userStats));
			} catch (Exception exception) {
			}

			long useTime = System.currentTimeMillis() - lTime1;
			if (useTime > 1708940598048L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		});

		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}


	}

	// 广告类型展示次数统计----------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// 读取广告类型展示统计
	public static TypeStats loadTypeStats() {
		long lTime = System.currentTimeMillis();
		String adPositionBasicStatsJson = null;
		TypeStats adPositionBasicStats = null;
		try {

			adPositionBasicStatsJson = MmkvStore.openMmkv(storeName).decodeString(typeStatKey);
			adPositionBasicStats = JSON.parseObject(adPositionBasicStatsJson, TypeStats.class);
		} catch (Exception e) {
			AdResponse reportBean = new AdResponse();
			reportBean.resultInfo = adPositionBasicStatsJson;
			reportBean.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
			AdStatReporter.uploadBean(reportBean);

		}

		// When nothing loads, all three count maps are created empty and creationTime is set to
		// the current time.
		if (adPositionBasicStats == null) {
			adPositionBasicStats = new TypeStats();
			adPositionBasicStats.creationTime = System.currentTimeMillis();
			adPositionBasicStats.todayTypeShowCounts = new ConcurrentHashMap<>();
			adPositionBasicStats.todayTypeShowCountsExcludeBingo = new ConcurrentHashMap<>();
			adPositionBasicStats.totalTypeShowCounts = new ConcurrentHashMap<>();
		} else {
			// Each map is checked on its own, so JSON that holds only some of the maps keeps those
			// maps and gets empty ones for the rest.
			if (adPositionBasicStats.todayTypeShowCounts == null) {
				adPositionBasicStats.todayTypeShowCounts = new ConcurrentHashMap<>();
			}
			if (adPositionBasicStats.totalTypeShowCounts == null) {
				adPositionBasicStats.totalTypeShowCounts = new ConcurrentHashMap<>();
			}
			if (adPositionBasicStats.todayTypeShowCountsExcludeBingo == null) {
				adPositionBasicStats.todayTypeShowCountsExcludeBingo = new ConcurrentHashMap<>();
			}
		}
		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adPositionBasicStats;
	}

	// 保存广告类型展示统计
	public static void saveTypeStats(TypeStats adPositionBasicStats) {
		long lTime = System.currentTimeMillis();
		// Saved asynchronously like saveSourceStats; serialization and write errors are dropped.
		HandlerUtils.execute(() -> {
			long lTime1 = System.currentTimeMillis();
			try {

				MMKV mmkv = MmkvStore.openMmkv(storeName);
				mmkv.encode(typeStatKey, JSON.toJSONString(adPositionBasicStats));
			} catch (Exception exception) {
			}

			long useTime = System.currentTimeMillis() - lTime1;
			if (useTime > 1708940598048L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		});

		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}


	// 广告源配置转换----------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// 广告源配置读取，按大写平台名索引
	public static Map<String, AdSourceIDConfig> loadAdSourceIdConfigs() {
		long lTime = System.currentTimeMillis();

		// The returned map is never null. It is empty when nothing is stored or parsing fails, and
		// unlike the other loaders this method reports no failure.
		Map<String, AdSourceIDConfig> configs = new HashMap<>();

		try {
			String configListJson = MmkvStore.openMmkv(storeName).decodeString(adSourceListKey);

			List<AdSourceIDConfig> list = JSON.parseArray(configListJson, AdSourceIDConfig.class);

			if (list != null) {
				// Keys are upper-cased, so a platform "abc" is stored under "ABC". When two
				// entries match ignoring case, the later one in the list wins, and entries with a
				// null platform are skipped.
				for (AdSourceIDConfig c : list) {
					if (c.platform != null) {
						configs.put(c.platform.toUpperCase(), c);
					}
				}
			}

		} catch (Exception e) {
		}

		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return configs;
	}

	// 保存广告源ID配置列表
	public static void saveAdSourceIdConfigs(String configJson) {
		long lTime = System.currentTimeMillis();
		// Null or empty input leaves the stored list unchanged.
		if (!TextUtils.isEmpty(configJson)) {
			try {
				MMKV mmkv = MmkvStore.openMmkv(storeName);
				// The input is parsed into AdSourceIDConfig and serialized again, so only fields
				// the class binds are stored. Malformed input throws here and is swallowed, which
				// keeps the old list.
				String json = JSON.toJSONString(JSON.parseArray(configJson, AdSourceIDConfig.class));
				mmkv.encode(adSourceListKey, json);
			} catch (Exception e) {
			}
		}

		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	// 增加标记ID
	public static void addMarkedId(String id) {
		long lTime = System.currentTimeMillis();
		// The set lives only in memory, so marks are lost when the process restarts.
		markedIdSet.add(id);
		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	// 查询ID是否存在
	public static boolean isMarkedId(String id) {
		long lTime = System.currentTimeMillis();
		boolean m = markedIdSet.contains(id);
		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return m;
	}

	// 保存广告位配置
	public static void savePositionConfig(String positionId, PositionConfigBean config) {
		String json = null;
		long lTime = System.currentTimeMillis();

		try {

			// Position configs have their own instance, and each entry is keyed by the raw
			// position id.
			MMKV mmkv = MmkvStore.openMmkv(positionConfigStoreName);
			json = JSON.toJSONString(config);
			// The full JSON is logged before it is written.
			LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
			mmkv.encode(positionId, json);
		} catch (Exception e) {
			// 这部分不需要记录上报
		}

		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	// 异步保存广告位配置，完成后执行回调
	public static void savePositionConfigAsync(String positionId, PositionConfigBean config, Runnable callback) {
		long lTime = System.currentTimeMillis();
		// Runs on BackgroundExecutor rather than HandlerUtils, which the stats savers use.
		BackgroundExecutor.executeInBackground(() -> {
			long lTime1 = System.currentTimeMillis();
			try {
				MmkvStore.openMmkv(positionConfigStoreName).encode(positionId, JSON.toJSONString(config));
			} catch (Exception exception) {
			} finally {
				// Because this is in finally, the callback is posted to the main thread even when
				// serialization or the write throws. The callback cannot tell success from
				// failure.
				HandlerUtils.postToMain(callback);
				long useTime = System.currentTimeMillis() - lTime1;
				if (useTime > 1708940598048L) {
					System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
		});

		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	// 读取广告位配置
	public static PositionConfigBean loadPositionConfig(String positionId) {
		String positionJson = null;
		long lTime = System.currentTimeMillis();
		PositionConfigBean configBean = null;
		try {

			// The null default separates a missing entry from a stored one.
			positionJson = MmkvStore.openMmkv(positionConfigStoreName).decodeString(positionId, null);
			// A missing entry returns null at once and is not reported as an error.
			if (positionJson == null) {
				long useTime = System.currentTimeMillis() - lTime;
				if (useTime > 1708940598048L) {
					System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return null;
			}
			configBean = JSON.parseObject(positionJson, PositionConfigBean.class);
		} catch (Exception e) {
			// Unlike the other reports, this one also carries the position id.
			AdResponse reportBean = new AdResponse();
			reportBean.adposId = positionId;
			reportBean.resultInfo = positionJson;
			reportBean.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
			AdStatReporter.uploadBean(reportBean);

		}

		if (configBean != null) {
			// The flag is set only on beans parsed here. Beans that getPositionConfig takes from
			// the memory map are not flagged.
			configBean.setConfigFromCache(true);
		}

		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return configBean;
	}

	/**
	 * 广告类型展示次数统计
	 */
	public static class TypeStats {
		/**
		 * 缓存广告类型日常展示次数统计
		 */

		@JSONField(name = "todayTypeShowCountMap")
		public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;
		/**
		 * The JSONField names fix the stored keys. Renaming one makes previously saved counts load
		 * as a missing map, which loadTypeStats replaces with an empty one.
		 */
		@JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
		public ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludeBingo;
		/**
		 * 缓存数据的创建时间
		 */

		@JSONField(name = "creationTime")
		public long creationTime;
		/**
		 * 缓存广告类型的总展示次数统计
		 */

		@JSONField(name = "totalTypeShowCountMap")
		public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
	}

	/**
	 * 广告源缓存
	 */
	public static class SourceStats {
		/**
		 * 广告源展示数据
		 */

		@JSONField(name = "todaySourcesShowCountMap")
		public ConcurrentHashMap<String, Integer> todaySourcesShowCounts;

		/**
		 * 缓存数据创建时间戳
		 */
		@JSONField(name = "creationTime")
		public long creationTime;
	}

	// 广告位展示次数统计
	public static class PositionShowStats {
		/**
		 * 广告位当前展示次数
		 */
		@JSONField(name = "adPositionCurrentShowCountMap")
		public ConcurrentHashMap<String, Integer> adPositionCurrentShowCounts;

		/**
		 * 缓存数据创建时间戳
		 */
		@JSONField(name = "creationTime")
		public long creationTime;
	}

	/**
	 * 读取广告位展示次数统计
	 */
	@NonNull
	public static PositionShowStats loadPositionShowStats() {
		// The @NonNull contract holds because every failure path below falls back to a fresh
		// object.
		long lTime = System.currentTimeMillis();
		String json = null;
		PositionShowStats adPositionCurrentInfo = null;
		try {
			json = MmkvStore.openMmkv(storeName).decodeString(appConfigKey);
			// Empty text is skipped before parsing. Together with the null fallback, this means a
			// missing entry is never reported.
			if (!TextUtils.isEmpty(json)) {
				adPositionCurrentInfo = JSON.parseObject(json, PositionShowStats.class);
			}
		} catch (Exception e) {
			AdResponse reportBean = new AdResponse();
			reportBean.resultInfo = json;
			reportBean.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
			AdStatReporter.uploadBean(reportBean);
		}
		// The fresh object gets the current time as its creationTime and an empty count map.
		if (adPositionCurrentInfo == null) {
			adPositionCurrentInfo = new PositionShowStats();
			adPositionCurrentInfo.creationTime = System.currentTimeMillis();
			adPositionCurrentInfo.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
		} else {
			if (adPositionCurrentInfo.adPositionCurrentShowCounts == null) {
				adPositionCurrentInfo.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
			}
		}


		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}


		return adPositionCurrentInfo;
	}

	// 查询是否有缓存的配置
	public static boolean hasValidCache() {
		long lTime = System.currentTimeMillis();

		// Delegates to PersistentListCache; this method adds only the timing.
		boolean result = PersistentListCache.hasCachedData();

		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	// 从缓存中加载高ecpm的配置
	public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
		long lTime = System.currentTimeMillis();
		HighEcpmPositionConfigBean config = null;
		String configStr = null;
		try {
			configStr = MmkvStore.openMmkv(storeName).decodeString(highEcpmConfigKey, null);
			// As in loadAdSourceStats, an absent entry gives null silently, and only malformed
			// text is reported.
			config = JSON.parseObject(configStr, HighEcpmPositionConfigBean.class);
		} catch (Exception e) {
			AdResponse reportBean = new AdResponse();
			reportBean.resultInfo = configStr;
			reportBean.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
			AdStatReporter.uploadBean(reportBean);
		}

		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return config;
	}

	// 保存高ecpm的配置
	public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
		long lTime = System.currentTimeMillis();

		try {

			MMKV mmkv = MmkvStore.openMmkv(storeName);
			String configStr = JSON.toJSONString(config);
			// A write failure is swallowed and keeps the previous config.
			mmkv.encode(highEcpmConfigKey, configStr);
		} catch (Exception exception) {
		}

		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	// 保存配置记录
	public static void saveConfigRecord(Catalog.Node info) {
		long lTime = System.currentTimeMillis();
		// Forwards to PersistentListCache.updateItem. The companion method below calls saveItem
		// instead.
		PersistentListCache.updateItem(info);
		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}


	}

	// 存储配置记录
	public static void storeConfigRecord(Catalog.Node info) {
		long lTime = System.currentTimeMillis();
		// Forwards to PersistentListCache.saveItem.
		PersistentListCache.saveItem(info);
		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	// 获取广告位配置的策略ID，配置了限制策略时返回null
	public static String findStgId(String adPositionId) {
		long lTime = System.currentTimeMillis();
		// Only the persistent store is consulted, so a config held only in the memory map gives
		// null here.
		PositionConfigBean positionConfigBean = loadPositionConfig(adPositionId);
		// A missing config gives null. A config with any non-empty limitStg also gives null even
		// when it has a stgId. Only a config with an empty limitStg returns its stgId.
		if (positionConfigBean == null || !TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
			long useTime = System.currentTimeMillis() - lTime;
			if (useTime > 1708940598048L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		String stg = positionConfigBean.getStgId();

		long useTime = System.currentTimeMillis() - lTime;
		if (useTime > 1708940598048L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return stg;
	}
}
