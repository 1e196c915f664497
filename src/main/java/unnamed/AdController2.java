package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdController2 {

    public static long DEFAULT_TIMEOUT_MS = 5000L;

    private static final int DEFAULT_PAGE_COUNT = 64;

    private static final int FLAG_1          = 0x1;
    private static final int FLAG_4          = 0x4;
    private static final int FLAG_8          = 0x8;
    private static final int FLAG_LOADED     = 0x10;
    private static final int FLAG_128        = 0x80;
    private static final int FLAG_256        = 0x100;

    private static final int BATCH_SIZE = 32;
    private static final int BUFFER_SIZE = 2048;
    private static final int BUFFER_SIZE_KB = 1024;

    private static final int MAX_CACHE_SIZE = 512;
    private static final int MAX_RETRY_COUNT = 2;

    @Deprecated
    public static final String DECODED_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private int stateFlags = 0;

    private Context context;
    private final Handler mainHandler;
    private final String adKey;
    private final String positionId;
    private final AdPositionManager adEventListener;
    private AdWaterfall adCallback;

    private List<AdCallback> listeners = new CopyOnWriteArrayList<>();

    private long requestStartUptime;

    private final Map<String, CacheConfig> entryCache = new ConcurrentHashMap<>();
    private final AtomicBoolean started = new AtomicBoolean();
    private TextHolder2 adConfig;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private BottomAdPoolItemHolder adConfig2;
    private ConfigListener adRequestFactory;
    private RequestConfig adParams;
    private String adPositionTypeName;
    private String logTag;
    private long cacheDuration;
    private String adUnitId;
    private AdRecord reporter;
    private long elapsedMillis;
    private final AtomicBoolean loadInFlight;
    private long lastLoadTime;
    private AdLoader adLoader;
    public String adKey2;
    private boolean busy;
    private String requestId;
    private AdLoaderCache2 adProvider;
    private AdListener listener;
    private StringBuilder logBuilder;
    private boolean isShowing;
    private boolean fallbackEnabled = false;
    private AdLoader currentLoader = null;
    private boolean hasReported;
    private int retryCount;

    public volatile boolean cancelled;

    public AdController2(Context context, @NonNull TextHolder2 adSlot) {
        this(context, adSlot, null, null);
    }

    private void recordAdState(SessionRecord2 record, ErrorResponse2 error) {
        long currentTimeMillis = System.currentTimeMillis();
        record.setAccountToken(error.getName());

        if (isActive()) {
            record.setRank(3);
        } else if (isExpired()) {
            record.setRank(4);
        } else if (hasPendingFlag() || isLoadingBlocked()) {
            if (isNativeReady()) {
                record.setRank(1);
            } else if (isFailed()) {
                record.setRank(2);
            } else if (hasFlag2048()) {
                record.setRank(2);
            } else {
                record.setRank(0);
            }
        } else {
            record.setRank(0);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 从排序结果与分组的两个候选中，选出 getEcpm 较高的广告加载器 */
    private AdLoader findBestLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader[] loadAds = AdLoaderSelector.loadAds(this.positionId, this, null, true, false);
        AdLoader adLoader = null;
        if (loadAds != null && loadAds.length > 0) {
            adLoader = loadAds[0];
        }
        if (adLoader != null) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestId);
        }
        String groupName = getGroupName();
        AdLoader adLoader2 = null;
        AdLoader adLoader3 = null;
        if (groupName != null) {
            AdLoader createLoader = createLoader(groupName, this.requestId, 0);
            if (createLoader != null) {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader.getCacheId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestId);
            }

            AdLoader createLoader2 = createLoader(groupName, this.requestId, 1);
            if (createLoader2 != null) {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader2.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader2.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader2.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader2.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader2.getCacheId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestId);
            }
            adLoader3 = createLoader;
            adLoader2 = createLoader2;
        }
        if (adLoader2 == null || (adLoader3 != null && adLoader3.getEcpm() > adLoader2.getEcpm())) {
            adLoader2 = adLoader3;
        }
        if (adLoader2 != null && (adLoader == null || !(adLoader.getEcpm() > adLoader2.getEcpm()))) {
            adLoader = adLoader2;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public static AdWaterfall getConfig(AdController2 receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        AdWaterfall adWaterfall = receiver.adCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWaterfall;
    }

    public static void applyLoaderKey(AdController2 receiver, String key) {
        long currentTimeMillis = System.currentTimeMillis();
        receiver.reportState(key);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader createAdLoader(AdController2 receiver, PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader buildLoader = receiver.buildLoader(positionConfigBean);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildLoader;
    }

    public static void dispatchPending(AdController2 adController2) {
        long currentTimeMillis = System.currentTimeMillis();
        adController2.cancelPendingTasks();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showAd(AdController2 adController2, Activity activity, int index, PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        adController2.displayAd(activity, index, positionConfigBean);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdController2 cloneWithSameConfig(AdController2 receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = receiver.context;
        if (context == null) {
            context = AppBootstrap.getApplication();
        }
        RequestConfig requestConfig = receiver.adParams;
        if (requestConfig != null) {
            requestConfig.clearExtras();
        }
        AdController2 controller = new AdController2(context, receiver.adConfig, receiver.adParams);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598084L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controller;
    }

    public static ConfigListener getCallback(AdController2 receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        ConfigListener configListener = receiver.adRequestFactory;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configListener;
    }

    public static String getPositionId(AdController2 receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = receiver.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String setCurrentKey(AdController2 receiver, String key) {
        long currentTimeMillis = System.currentTimeMillis();
        receiver.adPositionTypeName = key;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    private void notifyLoadResult() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.highEcpmItem != null) {
            String deviceId = EventReporter3.getDeviceId();
            getOrCreateEntry(deviceId).setLastAccess(this.elapsedMillis);
            if (this.highEcpmItem.isSuccess()) {
                new AdResultHandler(this, deviceId).onConfigLoaded(this.highEcpmItem);
            } else {
                new AdResultHandler(this, deviceId).onError(-1, this.highEcpmItem.errorMsg);
            }
        } else {
            AdListener adListener = this.listener;
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isBusy(AdController2 receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean busy = receiver.busy;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return busy;
    }

    public static AdListener getListener(AdController2 receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = receiver.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

}
