package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

// This file holds one section of the AdController2 class. It covers request counting, the bid
// limit, loading and configuration helpers, and two nested helpers: a handle and a failure result
// handler. Members declared elsewhere in the class that this section uses:
//   private void addFlags(int flag)
//   public static String getPlacementName(AdController2 controller)
//   public static AdListener getListener(AdController2 controller)
//   public static AdPositionManager getAdWaterfall(AdController2 controller)
//   public static boolean isBusy(AdController2 controller)
//   private void clearFlags()
//   public static String getPlaceId(AdController2 controller)
//   private boolean hasFlag(int flag)
//   public void appendLog(String text)
//   public CacheConfig getOrCreateEntry(String key)
//   public boolean isActive()
//   public synchronized void markRequested(String key)
//   public void loadInternal(Activity activity, int flag, RequestConfig config)
//   public static String getPositionId(AdController2 controller)
//   private void publishState()
//   public void addListener2(AdCallback callback)
//   getAdProvider()
public class AdController2 {
	@Deprecated
	public static final String DECODED_TAG = StringDecoder.decode(new byte[]{},
			new byte[]{});

	private static final int FLAG_1 = 1;
	private static final int FLAG_4 = 4;
	private static final int FLAG_8 = 8;

	private AdRecord reporter;
	private TextHolder2 adConfig;
	private RequestConfig adParams;
	private final AdPositionManager adEventListener;
	private final String adKey;
	private final String positionId;
	private Context context;
	private String logTag;
	private String adUnitId;
	private final AtomicBoolean loadInFlight;
	private final Handler mainHandler;
	private long cacheDuration;
	private long elapsedMillis;
	private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
	private AdListener listener;
	private List<AdCallback> listeners = new CopyOnWriteArrayList<>();
	private AdLoader adLoader;
	public volatile boolean cancelled;

	public AdController2(Context context, @NonNull TextHolder2 slot, RequestConfig config) {
		this(context, slot, config, null);
	}

	public AdController2(Context context, @NonNull TextHolder2 slot, RequestConfig config, AdCallback callback) {
		this.context = context;
		this.mainHandler = new Handler(Looper.getMainLooper());
		if (AdConfigManager.getInstance().hasPosition(slot.getValue())) {
			adKey = slot.getValue();
			positionId = AdConfigManager.getInstance().getPositionId(adKey);
		} else {
			adKey = null;
			positionId = slot.getValue();
		}
		adParams = config;
		addListener2(callback);
		adConfig = slot;
		logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
		loadInFlight = new AtomicBoolean(false);
		adEventListener = new AdPositionManager(positionId);
		cancelled = false;
	}

	/**
	 * 进行请求需要添加请求次数加一
	 */
	public void incrementRequestCount(String configKey) {
		long currentTimeMillis = System.currentTimeMillis();
		CacheConfig entry = getOrCreateEntry(configKey);
		entry.setCapacity(entry.getCapacity() + 1);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1708940598084L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 获取到当前广告的高价到哪里了
	 */
	public Double getBidLimitEcpm() {
		long currentTimeMillis = System.currentTimeMillis();
		Double ecpm = null;
		if (highEcpmItem == null) {
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1708940598084L) {
				System.out.println(l + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return ecpm;
		}
		ecpm = highEcpmItem.bidLimitEcpm;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1708940598084L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return ecpm;
	}

	/**
	 * 绑定自己定义的广告请求加载
	 */
	public void bindLoader(String adKey, AdLoader adLoader) {
		long currentTimeMillis = System.currentTimeMillis();
		getAdProvider().putLoader(adKey, adLoader);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1708940598085L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public BaseAdListener getAdListener() {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener listener = this.listener;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1708940598084L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}

	public static final class AdHandle {
		private final AdController2 controller;

		public AdHandle(AdController2 controller) {
			this.controller = controller;
		}

		public void release() {
			long currentTimeMillis = System.currentTimeMillis();
			getAdWaterfall(controller).setStateSuccess();
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1708940598082L) {
				System.out.println(l + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
		}

		public void registerListener(AdLoader2.AdInfo2 adInfo) {
			long currentTimeMillis = System.currentTimeMillis();
			getAdWaterfall(controller).setAdInfo(adInfo);
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1708940598082L) {
				System.out.println(l + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
		}

		public boolean isReady() {
			long currentTimeMillis = System.currentTimeMillis();
			boolean ready = isBusy(controller);
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1708940598082L) {
				System.out.println(l + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			return ready;
		}

		/**
		 * @param price       价格
		 * @param description 描述
		 * @param key         配置的key
		 */
		public void reportPrice(double price, String description, String key) {
			long currentTimeMillis = System.currentTimeMillis();
			SessionRecord2 session = controller.getOrCreateEntry(key).getOwner();
			if (session != null) {
				session.setRatio(price);
				session.setPriceFloor(price);
				session.setPositionTitle(description);
				session.setDescription(description);
			}
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1708940598082L) {
				System.out.println(l + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
		}

		public void clearAll() {
			long currentTimeMillis = System.currentTimeMillis();
			getAdWaterfall(controller).setStateFailed();
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1708940598082L) {
				System.out.println(l + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
		}
	}

	public static class AdResultHandler implements ConfigListener {
		private final String key;
		private final AdController2 owner;

		public AdResultHandler(AdController2 owner, String key) {
			this.key = key;
			this.owner = owner;
		}

		private void handleFailure() {
			long currentTimeMillis = System.currentTimeMillis();
			if (owner.isActive()) {
				LogUtil.info(getPlacementName(owner),
						StringDecoder.decode(new byte[]{},
						new byte[]{}));
				owner.markRequested(this.key);
			}
			if (getListener(owner) != null) {
				getListener(owner)
						.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{})
						+ getPlaceId(owner) + StringDecoder.decode(new byte[]{},
						new byte[]{}) + getPositionId(owner)
						+ StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1708940598082L) {
				System.out.println(l + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
		}

		private void notifyFailure(String error) {
			long currentTimeMillis = System.currentTimeMillis();
			owner.appendLog(error);
			if (getListener(owner) != null) {
				getListener(owner).onAdFailed(error);
			}
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1708940598082L) {
				System.out.println(l + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
		}

		private void notifyPositionFailure(PositionConfigBean config) {
			long currentTimeMillis = System.currentTimeMillis();
			owner.appendLog(config.getAdPosName());
			if (getListener(owner) != null) {
				getListener(owner).onAdFailed(config.getAdPosName() + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1708940598082L) {
				System.out.println(l + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
		}
	}

	/**
	 * 重置该条信息
	 */
	public void reset3() {
		long currentTimeMillis = System.currentTimeMillis();
		clearFlags();
		addFlags(256);
		addFlags(2);
		publishState();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1708940598084L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 更新高价配置并重新设置状态
	 */
	public void setConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config, long cacheId, long requestCode) {
		long currentTimeMillis = System.currentTimeMillis();
		clearFlags();
		addFlags(64);
		this.highEcpmItem = config;
		this.elapsedMillis = cacheId;
		cacheDuration = requestCode;
		publishState();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1708940598084L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 获取需要获取的数量
	 */
	public int getLimit(String configKey) {
		long currentTimeMillis = System.currentTimeMillis();
		CacheConfig entry = getOrCreateEntry(configKey);
		int limit = entry.getLimit();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1708940598085L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return limit;
	}

	/**
	 * Get current status from the waterfall.
	 */
	public ErrorResponse2 getSchedulerStatus() {
		long currentTimeMillis = System.currentTimeMillis();
		ErrorResponse2 status = adEventListener.getPositionState();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1708940598084L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return status;
	}

	public boolean isFinished() {
		long currentTimeMillis = System.currentTimeMillis();
		boolean finished = hasFlag(16);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1708940598084L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return finished;
	}

	public void loadAd(Activity activity, RequestConfig adConfig) {
		long currentTimeMillis = System.currentTimeMillis();
		loadInternal(activity, -1, adConfig);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1708940598085L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 获取到有效的缓存的key
	 */
	public String getCacheKeyPrefix() {
		long currentTimeMillis = System.currentTimeMillis();
		String logTag = this.logTag;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1708940598084L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	private static final int FLAG_256 = 256;
	private static final int MAX_RETRY_COUNT = 2;
	private static final int BATCH_SIZE = 32;
}
