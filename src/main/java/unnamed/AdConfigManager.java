/*
 * Keeps one process-wide ad configuration and answers queries from it. A global config comes
 * either from the persisted cache (through `refresh`, when it was saved under 30 minutes ago) or
 * from the network (through `loadConfigFromNetwork`), and `applyConfig` copies its fields into the
 * instance. A product-to-position map is built from a persisted copy or a bundled asset into
 * `positionCache`, while network results go into `productPositions`. `productPositions` wins in
 * lookups whenever it is non-empty, and `cacheLock` guards both maps. A separate strategy load
 * runs through `requestLoad`, where the `loading` flag allows only one request in flight, and is
 * triggered by `checkAndRefresh`, `refreshIfStale` and `markProductLoaded`. `init` must run before
 * position lookups are meaningful, and `runPendingInit` completes a mapping fetch that `init`
 * deferred.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

public class AdConfigManager {

    /**
     * The constructor is private, so the only instance is the one created by InstanceHolder. Both
     * flags start cleared, so the first `requestLoad` call can start a load.
     */
    private AdConfigManager() {
        pendingInit = false;
        loading = new AtomicBoolean(false);
        refreshing = new AtomicBoolean(false);
    }
/**
 * Guards `positionCache` and `productPositions`: writers take the write lock, and `getPositionId`
 * and `hasPosition` take the read lock. It is exposed through `getCacheLock` for code that reads
 * the maps returned by the static accessors.
 */
private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * 43,200,000 ms is 12 hours. Both `refreshIfStale` and `shouldSample` use this age to decide
     * when a reload is due.
     */
    private static final long refreshIntervalMs = 43200000L;
    /**
     * 300,000 ms is 5 minutes.
     */
    private static final long retryIntervalMs = 300000L;
/**
 * Position ids that have already triggered a strategy load through `markProductLoaded`. That
 * method only adds to the set, so each id triggers at most one such load while the class stays
 * loaded.
 */
private static final Set<String> loadedKeys = new HashSet<>();
    /**
     * Runs when the strategy request fails. Clearing `loading` lets the next `requestLoad` start a
     * new request. Setting `lastCheckTime` to 0 makes `refreshIfStale` retry on its next call,
     * without waiting 12 hours.
     */
    private void onLoadError(VolleyError e) {
        long methodStart = System.currentTimeMillis();
        LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
        loading.set(false);
        lastCheckTime = 0;

        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Set by `init` when the mapping fetch is postponed, and consumed once by `runPendingInit`.
     */
    private boolean pendingInit = false;
    /**
     * Parsed from `wiPrice` in `applyConfig`. It stays null until parsing succeeds, and
     * `getBaseRate` then substitutes 1.
     */
    private BigDecimal baseRate;
/**
 * Copies `bidType` from the ad-source config for a fixed key. When that config is missing,
 * `bidType` keeps its old value, so `getBidType` tries again on each call while it is null.
 */
private void loadBidType() {
    long methodStart = System.currentTimeMillis();

    AdSourceIDConfig config = AdSourceConfigManager.getInstance().getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
    if (config != null) {
      bidType = config.bidType;
    }

    long timeCost = System.currentTimeMillis() - methodStart;
    if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

    /**
     * Static setter used by the callback in `loadConfigFromNetwork`. It returns the value it
     * stores.
     */
    public static long setLastLoadTime(AdConfigManager mgr, long time) {
        long methodStart = System.currentTimeMillis();
        mgr.lastLoadTime = time;
        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return time;
    }

    /**
     * Static bridge to the outer `applyConfig`. Inside the network callback, a plain
     * `applyConfig(...)` call would resolve to the callback's own method of that name, so the
     * outer one is reached through this method.
     */
    public static void applyConfigFor(AdConfigManager mgr, GlobalAdConfig config) {
        long methodStart = System.currentTimeMillis();
        mgr.applyConfig(config);
        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the cached global config on every call, so the answer follows the latest saved config.
     * Without a config or a frequency section it returns false.
     */
    public static boolean isGlobalSwitchOn() {
      long methodStart = System.currentTimeMillis();

      GlobalAdConfig config = AdConfigCacheManager.loadAdSourceStats();
      if (config != null && config.adReqFreqConfigDto != null) {
        boolean shareStatus = config.adReqFreqConfigDto.shareStatus;

        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return shareStatus;
      }

      long timeCost = System.currentTimeMillis() - methodStart;
      if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return false;
    }

    /**
     * Delegates to InstanceHolder. The JVM creates the instance when that holder class is
     * initialized on first access, and class initialization makes that creation happen once even
     * across threads.
     */
    public static AdConfigManager getInstance() {
      long methodStart = System.currentTimeMillis();

      AdConfigManager adConfigManager = InstanceHolder.getInstance();

      long timeCost = System.currentTimeMillis() - methodStart;
      if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

      return adConfigManager;
    }

  /**
   * Starts an asynchronous request for product-to-position pairs. A statistics record gets its
   * start uptime now and its end uptime in whichever callback runs. Failure reports with retry
   * count -1. A non-empty result reports with retry count 0, then merges the pairs. An empty
   * result returns without reporting.
   */
  private void fetchProductPositions() {
    long methodStart = System.currentTimeMillis();

    AdStatRecord record = new AdStatRecord();
    record.setStart(SystemClock.uptimeMillis());

    PositionConfigManager.getInstance(AppBootstrap.getApplication()).loadProdIdMappings(new RequestResultCallback() {
      @Override
      public void onFailure(String error) {
        long internalStart = System.currentTimeMillis();

        record.setRetryCount(-1);
        record.setEnd(SystemClock.uptimeMillis());
        AdStatReporter.reportEmpty(record);

        long internalTimeCost = System.currentTimeMillis() - internalStart;
        if (internalTimeCost > 1708940598052L) System.out.println(internalTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onSuccess(Object data) {
        long internalStart = System.currentTimeMillis();
        // The result is cast straight to a list of beans, so any other payload type would throw
        // ClassCastException here.
        applyList((List<AdProdID2PosAdIDBean>) data);
        long internalTimeCost = System.currentTimeMillis() - internalStart;
        if (internalTimeCost > 1708940598053L) System.out.println(internalTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      
      // Pairs are merged into `productPositions`, not replacing it, so entries from earlier
      // fetches survive; a repeated product id takes the newest position id. After at least one
      // put the map is non-empty, so `positionCache` is cleared and the full merged map is
      // persisted for the next `init`. Lookups prefer `productPositions` from then on.
      public void applyList(List<AdProdID2PosAdIDBean> positions) {
        long internalStart = System.currentTimeMillis();
        if (positions.isEmpty()) {
          long internalTimeCost = System.currentTimeMillis() - internalStart;
          if (internalTimeCost > 1708940598052L) System.out.println(internalTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
          return;
        }

        record.setEnd(SystemClock.uptimeMillis());
        record.setRetryCount(0);
        AdStatReporter.reportEmpty(record);

        try {
          cacheLock.writeLock().lock();
          for (int i = 0; i < positions.size(); i++) {
            AdProdID2PosAdIDBean bean = positions.get(i);
            productPositions.put(bean.productID, bean.positionId);
          }

          if (!productPositions.isEmpty()) {
            positionCache.clear();
            AdConfigCacheManager.saveAdSourceMap(productPositions);
          }
        } finally {
          cacheLock.writeLock().unlock();

          long internalTimeCost = System.currentTimeMillis() - internalStart;
          if (internalTimeCost > 1708940598052L) System.out.println(internalTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    });

    long timeCost = System.currentTimeMillis() - methodStart;
    if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Returns null, not zero, when there is no cached config or frequency section. Unboxing the
   * result without a null check would throw NullPointerException.
   */
  public static Double getRatio() {
      long methodStart = System.currentTimeMillis();

      GlobalAdConfig config = AdConfigCacheManager.loadAdSourceStats();
      if (config != null && config.adReqFreqConfigDto != null) {
        Double shareEcpm = config.adReqFreqConfigDto.shareEcpm;

        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return shareEcpm;
      }

      long timeCost = System.currentTimeMillis() - methodStart;
      if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return null;
    }

    /**
     * Static entry point that runs the same fetch that `init` and `runPendingInit` schedule.
     */
    public static void fetchPositionsFor(AdConfigManager mgr) {
        long methodStart = System.currentTimeMillis();
        mgr.fetchProductPositions();
        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the map object itself, which network callbacks write to under `cacheLock`. Callers
     * that iterate it need the read lock from `getCacheLock` to avoid racing those writes.
     */
    public static Map getProductPositions(AdConfigManager mgr) {
        long methodStart = System.currentTimeMillis();
        Map<String, String> map = mgr.productPositions;
        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return map;
    }

    /**
     * Returns the live fallback map, with the same locking rule as `getProductPositions`.
     */
    public static Map getPositionCache(AdConfigManager mgr) {
        long methodStart = System.currentTimeMillis();
        Map<String, String> map = mgr.positionCache;
        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return map;
    }

  /**
   * A non-empty persisted map is loaded directly. Otherwise the bundled asset is parsed on a
   * background thread, so `positionCache` can still be empty when `init` returns.
   */
  private void loadCachedPositions() {
    long methodStart = System.currentTimeMillis();

    Map<String, String> cached = AdConfigCacheManager.loadAdSourceMap();
    if (cached != null && !cached.isEmpty()) {
      positionCache.putAll(cached);
      long timeCost = System.currentTimeMillis() - methodStart;
      if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }

    BackgroundExecutor.executeInBackground(() -> {
      loadPositionsFromAssets();
    });

    long timeCost = System.currentTimeMillis() - methodStart;
    if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

    /**
     * `lastCheckTime` works as a state. At -1, its initial value, neither branch is true, so
     * nothing loads here. At 0, set after a failure, a load starts at once. A positive value is
     * the elapsed-realtime of the last check; for example, 1,000,000 triggers once
     * `elapsedRealtime` passes 44,200,000. The `loading` flag in `requestLoad` drops calls made
     * while a load is running.
     */
    private void refreshIfStale() {
        long methodStart = System.currentTimeMillis();

        if (lastCheckTime == 0 ||
            (lastCheckTime > 0 && SystemClock.elapsedRealtime() - lastCheckTime > refreshIntervalMs)) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestLoad();
        }
        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A parse failure is printed and leaves `positions` null, so the cache stays as it was.
     * Entries are added without clearing, under the write lock because this runs on a background
     * thread while lookups may be reading.
     */
    private void loadPositionsFromAssets() {
        long methodStart = System.currentTimeMillis();

        String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (json != null) {
          List<AdProdID2PosAdIDBean> positions = null;
          try {
              positions = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
          } catch (Exception e) {
              e.printStackTrace();
          }
          if (positions != null) {
            try {
              cacheLock.writeLock().lock();
              for (int i = 0; i < positions.size(); i++) {
                AdProdID2PosAdIDBean bean = positions.get(i);
                positionCache.put(bean.productID, bean.positionId);
              }
            } finally {
              cacheLock.writeLock().unlock();
            }
          }
        }

        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Persists the strategy catalog and clears `loading`. Storing the current elapsed-realtime in
     * `lastCheckTime` starts the 12-hour window that `refreshIfStale` measures.
     */
    private void onConfigLoaded(Catalog data) {
        long methodStart = System.currentTimeMillis();

        if (LogUtil.isEnabled()) {
          LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdStrategyParser.serializeStrategy(data));
        }
        loading.set(false);
        AdConfigCacheManager.saveAppConfig(data);
        lastCheckTime = SystemClock.elapsedRealtime();

        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  /**
   * Copies a global config into the fields and finally posts a ConfigChecker event. A null config
   * only resets `preferredIds` to an empty list and `sampleThreshold` to 100. Every other field
   * keeps its previous value.
   */
  private void applyConfig(GlobalAdConfig config) {
    long methodStart = System.currentTimeMillis();

    if (config != null) {
      preferredIds = config.uploadMissPosition;
      // A missing upload rate means 100. Since `shouldSample` rolls 0 to 98, every position passes
      // at 100.
      sampleThreshold = config.uploadRate != null ? config.uploadRate : 100;
      if (config.adReqFreqConfigDto != null) {
        // Both fields change only when the frequency section is present; otherwise they keep the
        // values from an earlier config.
        enabledIds = config.adReqFreqConfigDto.unusedSharePoolPositionList;
        enabled = config.adReqFreqConfigDto.clientBid;
      }

      // If `wiPrice` cannot become a BigDecimal, both prices keep their old values. If `wiPrice`
      // parses but `faPrice` fails, only `baseRate` is updated.
      try {
        baseRate = new BigDecimal(config.wiPrice);
        weight = new BigDecimal(config.faPrice);
      } catch (Exception ignored) {
      }

      String encryptedKey = config.appSourceConfig;
      version = config.projectId;
      // A non-empty source config is persisted first. Then the source manager cache is cleared and
      // sources are re-registered and `bidType` is reloaded, so these read the new config. Any
      // exception in re-registration is swallowed and the rest of `applyConfig` still runs.
      if (!TextUtils.isEmpty(encryptedKey)) {
        AdConfigCacheManager.saveAdSourceIdConfigs(encryptedKey);
        AdSourceConfigManager.clear();
        try {
          AdSourceManager.requireInstance().registerConfigured();
          loadBidType();
        } catch (Exception ignored) {
        }
      }

      List<GlobalAdConfig.PositionConfig> sourceDtoList = config.positionAdTypeConfigs;
      if (sourceDtoList != null && !sourceDtoList.isEmpty()) {
        // Entries are keyed by ad type; a later duplicate overwrites an earlier one. Types absent
        // from this config keep entries from previous configs.
        for (GlobalAdConfig.PositionConfig sourceDto : config.positionAdTypeConfigs) {
          sourceConfigs.put(sourceDto.adType, sourceDto);
        }
      }
      ImpressionLimitManager.loadConfig(config);
      // A missing or non-positive limit is not rejected here; `getMaxRetries` maps values below 1
      // to 3.
      maxRetries = config.bidCacheLimit;
    } else {
      preferredIds = new ArrayList<>();
      sampleThreshold = 100;
    }

    // Posted after all fields are updated, so subscribers see the new state. It is also posted
    // when `config` is null.
    EventBus.getDefault().post(new ConfigChecker(config));

    long timeCost = System.currentTimeMillis() - methodStart;
    if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

    /**
     * Fallback map from the persisted copy or the bundled asset. It is consulted only while
     * `productPositions` is empty.
     */
    private final Map<String, String> positionCache = new HashMap<>();
    /**
     * Positions listed here always pass `shouldSample` without a random roll.
     */
    public List<String> preferredIds;
    /**
     * Set from `bidCacheLimit`. Readers should use `getMaxRetries`, which guards values below 1.
     */
    public int maxRetries = 3;
    public static ReadWriteLock getCacheLock(AdConfigManager mgr) {
        long methodStart = System.currentTimeMillis();
        ReadWriteLock lock = mgr.cacheLock;
        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return lock;
    }

    /**
     * Null means not yet read from the ad-source config.
     */
    private Integer bidType;

    /**
     * Any value below 1, such as 0 from a config without a limit, yields 3.
     */
    public int getMaxRetries() {
      long methodStart = System.currentTimeMillis();

      if (maxRetries < 1) {
        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return 3;
      }

      long timeCost = System.currentTimeMillis() - methodStart;
      if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

      return maxRetries;
    }

    /**
     * The int key is boxed for the map lookup. An unknown type gets
     * `PositionConfig.createDefault()`, which is not stored in `sourceConfigs`.
     */
    public GlobalAdConfig.PositionConfig getSourceConfig(int adType) {
        long methodStart = System.currentTimeMillis();

        if (sourceConfigs.containsKey(adType)) {
          GlobalAdConfig.PositionConfig result = sourceConfigs.get(adType);

          long timeCost = System.currentTimeMillis() - methodStart;
          if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

          return result;
        }

        GlobalAdConfig.PositionConfig result = GlobalAdConfig.PositionConfig.createDefault();

        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Loads lazily on first use and retries while the source config is missing. It returns 1 until
     * a value is found.
     */
    public int getBidType() {
      long methodStart = System.currentTimeMillis();

      if (bidType == null) {
        loadBidType();
      }

      if (bidType == null) {
        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return 1;
      }

      int result = bidType;

      long timeCost = System.currentTimeMillis() - methodStart;
      if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

      return result;
    }

    /**
     * Returns the risk eCPM section of the cached config, or null when nothing is cached.
     */
    public GlobalAdConfig.RiskEcpmConfig getSourceInfo() {
      long methodStart = System.currentTimeMillis();

      GlobalAdConfig cfg = AdConfigCacheManager.loadAdSourceStats();

      GlobalAdConfig.RiskEcpmConfig result = cfg != null ? cfg.riskShowEcpm : null;

      long timeCost = System.currentTimeMillis() - methodStart;
      if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

      return result;
    }

  /**
   * `forceEnable` overrides everything. Otherwise the cached config's bid-cache status decides,
   * and the answer is false without a config or frequency section.
   */
  public boolean isAdEnabled() {
    long methodStart = System.currentTimeMillis();

    if (forceEnabled) {
      LogUtil.info(AdStatReporter.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

      long timeCost = System.currentTimeMillis() - methodStart;
      if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

      return true;
    }

    GlobalAdConfig config = AdConfigCacheManager.loadAdSourceStats();

    if (config != null && config.adReqFreqConfigDto != null) {
      boolean enabled = config.adReqFreqConfigDto.bidCacheStatus;

      long timeCost = System.currentTimeMillis() - methodStart;
      if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

      return enabled;
    }

    long timeCost = System.currentTimeMillis() - methodStart;
    if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    return false;
  }

    /**
     * Maps a product id to its position id and falls back to the product id itself. When
     * `productPositions` is non-empty it is the only map searched. For example, with
     * productPositions {a=p1} and positionCache {b=p2}, a call for "b" returns "b". A key mapped
     * to an empty string also falls back to the product id.
     */
    public String getPositionId(String productId) {
      long methodStart = System.currentTimeMillis();
      try {
        cacheLock.readLock().lock();
        Map<String, String> map = positionCache;

        // positionCache 预留方案
        if (productPositions != null && !productPositions.isEmpty()) {
          map = productPositions;
        }


        if (map != null && map.containsKey(productId)) {
          String positionId = map.get(productId);

          if (!TextUtils.isEmpty(positionId)) {
            return positionId;
          }
        }

        return productId;
      } finally {
        cacheLock.readLock().unlock();


        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

      }
    }

  /**
   * The default of 1 is stored in the field, so it persists until a later `applyConfig` parses
   * `wiPrice`.
   */
  public BigDecimal getBaseRate() {
      long methodStart = System.currentTimeMillis();

      if (baseRate == null) {
        baseRate = BigDecimal.valueOf(1L);
      }
      BigDecimal result = baseRate;

      long timeCost = System.currentTimeMillis() - methodStart;
      if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

      return result;
    }

  /**
   * The list comes from the unused share-pool positions of the last applied config. An empty id,
   * or a list that is null or empty, gives false.
   */
  public boolean isInEnabledList(String positionId) {
    long methodStart = System.currentTimeMillis();

    if (TextUtils.isEmpty(positionId)) {
      long timeCost = System.currentTimeMillis() - methodStart;
      if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

      return false;
    }

    if (enabledIds == null || enabledIds.size() <= 0) {
      long timeCost = System.currentTimeMillis() - methodStart;
      if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

      return false;
    }

    boolean contained = enabledIds.contains(positionId);
    LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + contained);

    long timeCost = System.currentTimeMillis() - methodStart;
    if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    return contained;
  }

    /**
     * Requests a strategy load the first time a position id is seen. `synchronized` makes the
     * check-then-add on `loadedKeys` atomic among callers of this method. Checks run in order: the
     * excluded id, ids already seen, a load in flight, no network. Every early return happens
     * before the id is recorded, so a skipped id can trigger a load later. Once recorded, the id
     * stays recorded even if the load fails.
     */
    public synchronized void markProductLoaded(String positionId) {
        long methodStart = System.currentTimeMillis();

        // One fixed id, produced by StringDecoder, is excluded before any other check.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(positionId)) {
            long timeCost = System.currentTimeMillis() - methodStart;
            if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (loadedKeys.contains(positionId)) {
            long timeCost = System.currentTimeMillis() - methodStart;
            if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (loading.get()) {
            long timeCost = System.currentTimeMillis() - methodStart;
            if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (!DeviceInfoUtils.isNetworkConnected(AppBootstrap.getApplication())) {
          LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

          long timeCost = System.currentTimeMillis() - methodStart;
          if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

          return;
        }

        LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadedKeys.add(positionId);
        requestLoad();

        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Chooses the map exactly as `getPositionId` does, so both agree on which map is
     * authoritative. A key mapped to an empty value still counts as present.
     */
    public boolean hasPosition(String positionId) {
      long methodStart = System.currentTimeMillis();
      try {
        cacheLock.readLock().lock();
        Map<String, String> map = positionCache;

        // positionCache 预留方案
        if (productPositions != null && !productPositions.isEmpty()) {
          map = productPositions;
        }


        if (map == null) return false;
        return map.containsKey(positionId);
      } finally {
        cacheLock.readLock().unlock();


        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

      }
    }

  /**
   * Runs the fetch deferred by `init` once. The flag is cleared before posting, so a second call
   * does nothing until `init` sets it again. The fetch itself is posted to the main thread.
   */
  public void runPendingInit() {
    long methodStart = System.currentTimeMillis();

    if (pendingInit) {
      pendingInit = false;
      HandlerUtils.runOnMainThread(new Runnable() {
        @Override
        public void run() {
          long internalStart = System.currentTimeMillis();

          fetchProductPositions();

          long internalTimeCost = System.currentTimeMillis() - internalStart;
          if (internalTimeCost > 1708940598052L) System.out.println(internalTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }, false);
    }


    long timeCost = System.currentTimeMillis() - methodStart;
    if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

    /**
     * Reflects the `clientBid` flag of the last config that had a frequency section. It is false
     * until then.
     */
    public boolean isEnabled() {
      long methodStart = System.currentTimeMillis();
      boolean result = enabled;

      long timeCost = System.currentTimeMillis() - methodStart;
      if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

      return result;
    }

    /**
     * Makes `isAdEnabled` return true from now on. Only this method sets `forceEnabled`.
     */
    public void forceEnable() {
      long methodStart = System.currentTimeMillis();
      forceEnabled = true;

      long timeCost = System.currentTimeMillis() - methodStart;
      if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

  /**
   * Returns the `ip` field of the cached config, or an empty string when nothing is cached.
   */
  public String getConfigTag() {
      long methodStart = System.currentTimeMillis();

      GlobalAdConfig config = AdConfigCacheManager.loadAdSourceStats();

      String tag = config != null ? config.ip : "";

      long timeCost = System.currentTimeMillis() - methodStart;
      if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

      return tag;
    }

  /**
   * Reloads source configs, then fills `positionCache`, then decides how to fetch the network
   * mapping. While the app is initializing and lazy init is off, the fetch is posted to the main
   * thread 3 seconds later. In every other case it waits for `runPendingInit`. When position
   * mapping is disabled, nothing is scheduled.
   */
  public void init() {
    long methodStart = System.currentTimeMillis();

    AdSourceConfigManager.reload();
    loadCachedPositions();

    if (AppBootstrap.getConfig().isPositionMappingEnabled()) {
      if (AppBootstrap.isInitializing() && !AppBootstrap.getConfig().isLazyInit()) {
        HandlerUtils.postToMainDelayed(new Runnable() {
          @Override
          public void run() {
            fetchProductPositions();
          }
        }, 3000L);
      } else  {
        // deferred until runPendingInit() is called
        pendingInit = true;
      }
    }

    long timeCost = System.currentTimeMillis() - methodStart;
    if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Returns the channel code of the cached config, or an empty string when nothing is cached.
   */
  public String getChannelCode() {
      long methodStart = System.currentTimeMillis();

      GlobalAdConfig config = AdConfigCacheManager.loadAdSourceStats();

      String channelCode = config != null ? config.channelCode : "";

      long timeCost = System.currentTimeMillis() - methodStart;
      if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

      return channelCode;
    }

  /**
   * Chooses between the cached config and the network. No cached config, or a debug build, always
   * goes to the network. Otherwise the saved wall-clock time decides. For example, a config saved
   * 20 minutes ago is applied from cache, while one saved 40 minutes ago is reloaded from the
   * network.
   */
  public void refresh() {
      long methodStart = System.currentTimeMillis();

      refreshing.set(true);
      GlobalAdConfig config = AdConfigCacheManager.loadAdSourceStats();
      if (config == null || AppBootstrap.isDebug()) {
        refreshing.set(false);
        loadConfigFromNetwork();

        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return;
      }

      long savedTime = AdConfigCacheManager.loadUpdateTime();

      // Uses the wall clock, because the saved time was stored as a wall-clock value. The
      // in-memory `lastLoadTime` uses elapsed-realtime instead.
      boolean hasCache = savedTime > 0 && System.currentTimeMillis() - savedTime < 1800000L;
      if (hasCache) {
        refreshing.set(false);
        applyConfig(config);
        lastLoadTime = SystemClock.elapsedRealtime();

        LogUtil.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return;
      }

      refreshing.set(false);
      loadConfigFromNetwork();

      long timeCost = System.currentTimeMillis() - methodStart;
      if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * The `projectId` of the last applied config, or null before any config is applied.
     */
    public String getVersion() {
      long methodStart = System.currentTimeMillis();
      String result = version;

      long timeCost = System.currentTimeMillis() - methodStart;
      if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

      return result;
    }

    /**
     * Returns the cached config's merge status, or false without a config or frequency section.
     */
    public boolean isPreloadEnabled() {
      long methodStart = System.currentTimeMillis();

      GlobalAdConfig config = AdConfigCacheManager.loadAdSourceStats();

      if (config != null && config.adReqFreqConfigDto != null) {
        boolean mergeStatus = config.adReqFreqConfigDto.mergeStatus;

        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return mergeStatus;
      }

      long timeCost = System.currentTimeMillis() - methodStart;
      if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

      return false;
    }

  public void touch() {
    long methodStart = System.currentTimeMillis();
    long timeCost = System.currentTimeMillis() - methodStart;
    if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Requests the global config asynchronously. On failure the cached config is applied again; if
   * nothing is cached, that resets `preferredIds` and `sampleThreshold`. `lastLoadTime` becomes 0,
   * so the age check in `shouldSample` calls this method on every sample once device uptime
   * exceeds 12 hours, until a load succeeds.
   */
  public void loadConfigFromNetwork() {
      long methodStart = System.currentTimeMillis();

      GlobalAdConfigLoader.getInstance(AppBootstrap.getApplication()).loadData(new RequestResultCallback() {
        @Override
        public void onFailure(String error) {
          long internalStart = System.currentTimeMillis();

          GlobalAdConfig cachedConfig = AdConfigCacheManager.loadAdSourceStats();
          applyConfigFor(AdConfigManager.this, cachedConfig);
          setLastLoadTime(AdConfigManager.this, 0);

          long internalTimeCost = System.currentTimeMillis() - internalStart;
          if (internalTimeCost > 1708940598052L) System.out.println(internalTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        @Override
        public void onSuccess(Object data) {
          long internalStart = System.currentTimeMillis();
          applyConfig((GlobalAdConfig) data);
          long internalTimeCost = System.currentTimeMillis() - internalStart;
          if (internalTimeCost > 1708940598052L) System.out.println(internalTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        // Applies before persisting, so the in-memory state is updated even if saving fails. Then
        // it stamps `lastLoadTime` and, when a frequency section exists, passes its cache time and
        // frequency limits to AdDispatchFacade.
        public void applyConfig(GlobalAdConfig data) {
          long internalStart = System.currentTimeMillis();

          applyConfigFor(AdConfigManager.this, data);
          AdConfigCacheManager.saveAdSourceStats(data);
          setLastLoadTime(AdConfigManager.this, SystemClock.elapsedRealtime());

          GlobalAdConfig.AdReqFreqConfig freqConfig = data.adReqFreqConfigDto;
          if (freqConfig != null) {
            AdDispatchFacade.updateConfig(freqConfig.highPriceCacheTime, freqConfig.freqAdIdCeil, freqConfig.freqTime, freqConfig.fillAudience);
          }

          long internalTimeCost = System.currentTimeMillis() - internalStart;
          if (internalTimeCost > 1708940598052L) System.out.println(internalTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    });

      long timeCost = System.currentTimeMillis() - methodStart;
      if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * `compareAndSet` lets only one strategy request run at a time; concurrent callers return
     * without queuing. The flag is cleared only by `onConfigLoaded` or `onLoadError`, so it stays
     * set until one of them runs.
     */
    public void requestLoad() {
        long methodStart = System.currentTimeMillis();
        if (loading.compareAndSet(false, true)) {
            LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdStrategyManager.getInstance().fetchFileStrategy(catalog ->
                    onConfigLoaded(catalog), e -> onLoadError(e)
            );
        }
        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Skips the strategy load only when a valid cache exists and the build is not a debug build.
     * With a matching manufacturer, the minutes 00:00 to 00:10 local time are skipped. A persisted
     * load time under 2 hours old (7,200,000 ms) is also skipped. Each skip stamps
     * `lastCheckTime`, which delays `refreshIfStale` by a further 12 hours.
     */
    public void checkAndRefresh() {
    long methodStart = System.currentTimeMillis();

    if (AdConfigCacheManager.hasValidCache() && !AppBootstrap.isDebug()) {
      Calendar cal = Calendar.getInstance();
      int hour = cal.get(Calendar.HOUR_OF_DAY);
      int minute = cal.get(Calendar.MINUTE);

      boolean isVendorMatch = DeviceInfoUtils.isManufacturerMatchAlt();
      if (isVendorMatch && hour == 0 && minute >= 0 && minute <= 10) {
        LogUtil.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastCheckTime = SystemClock.elapsedRealtime();

        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return;
      }

      // This local reads a wall-clock value from MMKV storage and shadows the elapsed-realtime
      // field of the same name.
      long lastLoadTime = MmkvStore.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
              .decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (lastLoadTime > 0 && System.currentTimeMillis() - lastLoadTime < 7200000L) {
        LogUtil.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastCheckTime = SystemClock.elapsedRealtime();

        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return;
      }
    }

    requestLoad();

    long timeCost = System.currentTimeMillis() - methodStart;
    if (timeCost > 1708940598054L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

    /**
     * Has side effects before deciding. It may start a global-config reload, and it runs
     * `refreshIfStale`. While `lastLoadTime` is -1 the age check is skipped. Because the reload is
     * asynchronous, every call made before it finishes starts another one.
     */
    public boolean shouldSample(String positionId) {
      long methodStart = System.currentTimeMillis();

      if (lastLoadTime >= 0 &&
              SystemClock.elapsedRealtime() - lastLoadTime > refreshIntervalMs) {
        loadConfigFromNetwork();
      }

      refreshIfStale();

      if (preferredIds != null && preferredIds.contains(positionId)) {
        LogUtil.debugLong(AdStatReporter.logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return true;
      }

      Random random = new Random();
      // `nextInt(99)` yields 0 to 98, 99 outcomes. With a threshold of 30, rolls 0 to 29 pass, 30
      // of 99, about 30.3 percent. Thresholds of 99 or more always pass, and 0 or less never
      // passes.
      int roll = random.nextInt(99);
      System.out.println(roll);
      LogUtil.debugLong(AdStatReporter.logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleThreshold);

      if (roll < sampleThreshold) {
        LogUtil.debugLong(AdStatReporter.logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long timeCost = System.currentTimeMillis() - methodStart;
        if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return true;
      }
      LogUtil.debugLong(AdStatReporter.logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

      long timeCost = System.currentTimeMillis() - methodStart;
      if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

      return false;
    }

    private String version;

    /**
     * Parsed from `faPrice` in `applyConfig`, and defaulted to 1 by `getWeight`.
     */
    private BigDecimal weight;
  /**
   * The default of 1 is stored, so it stays until a later config parses `faPrice`.
   */
  public BigDecimal getWeight() {
    long methodStart = System.currentTimeMillis();

    if (weight == null) {
      weight = BigDecimal.valueOf(1L);
    }
    BigDecimal result = weight;

    long timeCost = System.currentTimeMillis() - methodStart;
    if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    return result;
  }

    /**
     * Set from `clientBid` in `applyConfig`.
     */
    private boolean enabled;

    /**
     * Set only by `forceEnable`, and checked first in `isAdEnabled`.
     */
    private boolean forceEnabled;

    /**
     * -1 means no check has happened and `refreshIfStale` stays idle. 0 means the last strategy
     * load failed and a retry is due. Any other value is the elapsed-realtime of the last success
     * or skip.
     */
    private long lastCheckTime = -1L;

    /**
     * Position ids checked by `isInEnabledList`. It is null until a config with a frequency
     * section is applied.
     */
    private List<String> enabledIds;

    /**
     * Network-fetched product-to-position pairs. Whenever it is non-empty, it takes priority over
     * `positionCache`.
     */
    private final Map<String, String> productPositions = new HashMap<>();

    /**
     * The holder is initialized only on first access, which delays creating the instance until
     * `getInstance` is first called.
     */
    public static class InstanceHolder {
        private static final AdConfigManager instance = new AdConfigManager();

        private InstanceHolder() {}

        public static AdConfigManager getInstance() {
          long methodStart = System.currentTimeMillis();

          AdConfigManager adConfigManager = instance;

          long timeCost = System.currentTimeMillis() - methodStart;
          if (timeCost > 1708940598053L) System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));

          return adConfigManager;
        }
    }

    /**
     * True while a strategy request is in flight. It is set in `requestLoad` and cleared in
     * `onConfigLoaded` or `onLoadError`.
     */
    private final AtomicBoolean loading;

    /**
     * -1 means no global config load has finished, which disables the age check in `shouldSample`.
     * 0 follows a failed network load. Any other value is the elapsed-realtime of the last applied
     * config.
     */
    private long lastLoadTime = -1L;
    /**
     * Set and cleared within `refresh` around the cache read.
     */
    private final AtomicBoolean refreshing;

    /**
     * Per-ad-type position configs, merged across applied configs and read by `getSourceConfig`.
     */
    private final Map<Integer, GlobalAdConfig.PositionConfig> sourceConfigs = new HashMap<>();

    /**
     * Compared against a roll of 0 to 98 in `shouldSample`, so 100 lets every position through.
     */
    public int sampleThreshold = 100;
}
