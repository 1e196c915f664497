package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告控制器：维护单个广告位的状态标记、瀑布流、加载器与事件上报。
 */
public class AdPositionController {

    /**
     * Public and not final, so any caller can change this value for every controller at runtime.
     */
    public static long DEFAULT_TIMEOUT_MS = 5000L;

    private static final int DEFAULT_PAGE_COUNT = 64;

    /**
     * Bit values for stateFlags; the flag queries mostly test literals or the FLAG_n fields
     * further down instead, e.g. isFlag4Set tests FLAG_3 (4), isFlag64Set tests FLAG_7 (64),
     * hasPendingFlag tests FLAG_2 (2) and isAutoRefresh tests FLAG_128.
     */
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
    /**
     * The request-kind bit set. Every entry point except prepareLoad clears it and sets fresh bits
     * before publishState, so only the latest kind is seen; a value of zero makes reloadCachedAd
     * and showWhenConfigReady do nothing.
     */
    private int stateFlags = 0;

    /**
     * 上下文
     */
    private Context context;
    /**
     * Bound to the main looper; AdResultHandler posts the load timeout here, and onLoadFinished
     * removes every pending callback, including that timeout.
     */
    private final Handler mainHandler;
    /**
     * Set only when AdConfigManager knows the slot value; otherwise null, and positionId holds the
     * raw slot value instead.
     */
    private final String adKey;  // 广告唯一标识
    /**
     * 广告位 ID
     */
    private final String positionId;
    /**
     * 事件监听器
     */
    private final AdPositionManager adEventListener;
    /**
     * 广告瀑布流
     */
    private AdWaterfall adCallback;

    /**
     * Copy-on-write, so iterating the callbacks while one is being added sees a stable snapshot
     * and never throws ConcurrentModificationException; the list is handed to the AdListener built
     * in addListener2.
     */
    private List<AdCallback> listeners = new CopyOnWriteArrayList<>();

    /** 本次请求开始时的系统启动时间（毫秒） */
    private long requestStartUptime;

    /**
     * Session records keyed by request or session id, filled lazily by getOrCreateEntry; the
     * counters, labels, owner record and closed flag that markRequested reports all come from
     * here.
     */
    private final Map<String, AdLoadState> entryCache = new ConcurrentHashMap<>();
    /**
     * Read by isStarted; while it is true, AdResultHandler ignores config results and errors, and
     * showAd and showWhenConfigReady do nothing.
     */
    private final AtomicBoolean started = new AtomicBoolean();
    /**
     * The slot passed to the constructor; cloneWithSameConfig reuses it, and requestAd passes it
     * into the chain config as its listener.
     */
    private AdPositionId adConfig;
    /**
     * Set by setConfig; notifyLoadResult turns it into a success or error callback, and
     * getBidLimitEcpm reads its limit.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    /**
     * Set by applyAdConfig and read only by notifyResult, which fails the load when it or its item
     * is null.
     */
    private BottomAdPoolItemHolder adConfig2;
    /**
     * Listener stored by showWhenConfigReady; AdResultHandler forwards each config result and
     * error to it before its own handling.
     */
    private ConfigListener adRequestFactory;
    /**
     * 请求参数
     */
    private RequestConfig adParams;
    /** 广告位类型名称 */
    private String adPositionTypeName;
    /** 当前日志标识 TAG，用于日志输出 */
    private String logTag;
    /**
     * Stored by setConfig from its third argument.
     */
    private long cacheDuration;
    /** 当前控制的广告单元 ID */
    private String adUnitId;
    /**
     * Set by applyReporter; getPrice reads its weight for bid requests, and markRequested reads
     * its timestamp, name, source, weight and url when bit 4 is set.
     */
    private AdRecord reporter;
    /**
     * Set by setConfig; notifyLoadResult writes it into the session entry as the last access time.
     */
    private long elapsedMillis;
    /**
     * 标识当前广告是否正在加载中，防止重复加载
     */
    private final AtomicBoolean loadInFlight;
    private long lastLoadTime;
    /**
     * 广告加载器
     */
    private AdLoader adLoader;
    /**
     * Cache key of the pool the chosen loader belongs to: set by resolveLoader, publishState and
     * AdResultHandler, then used by getAdProvider, reportShow, getGroupName and onAdLoaded when
     * caching a loader.
     */
    public String adKey2;            // 广告Key2
    /**
     * Becomes true when the listener's onAdClosed runs. While false, resetInternalState passes
     * this controller to AdRequestManager.failRequests; while true, showWhenConfigReady fails at
     * once with code 701.
     */
    private boolean busy;
    /**
     * 请求 ID
     */
    private String requestId;
    /**
     * Built once by getAdProvider from the flags and adKey2 at that moment; later flag or key
     * changes do not replace it.
     */
    private BaseAdLoaderCache adProvider;
    /**
     * 监听器
     */
    private AdListener listener;
    /**
     * Grows only in debug builds, since appendLog returns early otherwise; getLog creates it on
     * demand.
     */
    private StringBuilder logBuilder;
    /**
     * Set true whenever a loader is attached by configureLoaderWithKey or shown by reloadCachedAd;
     * isPaused returns it.
     */
    private boolean isShowing;
    /**
     * Reset to false by every publishState; getLoader2 falls back to findBestLoader only while
     * this is true.
     */
    private boolean fallbackEnabled = false;
    /**
     * 当前使用的是哪个加载器
     */
    private AdLoader currentLoader = null;
    private boolean hasReported;   // 是否上报过了
    /**
     * Holds the ad position type copied from config by publishState and setStatus; getIndex,
     * getCountText and getTimestampText all render this same number as text.
     */
    private int retryCount;

    /**
     * Volatile so a set from a listener thread is seen by readers on other threads; publishState
     * resets it and onAdFailed sets it when the failure reason matches a decoded marker.
     */
    public volatile boolean cancelled;

    private static final int FLAG_16 = 16;
    private static final int MAX_SIZE = 64;
    @Deprecated
    public static final String __DECODED_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Read by getLoadStartTime; AdResultHandler uses it as a report's end time when bit 64 is set.
     */
    private long loadStartTime;
    /**
     * reloadCachedAd shows straight from the existing waterfall only while this is true;
     * AdResultHandler resets it before each new chain and onLoadFinished sets it.
     */
    private boolean hasLoaded;
    public String sourceTag;
    private int adPositionType;
    private long requestTime;
    private boolean preloaded;
    private String vAdPosId;
    /**
     * Set once by destroy; afterwards reloadCachedAd skips all work.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean();
    /**
     * resetLoadStatus sets it back to zero.
     */
    private int loadStatus = 0;
    private static final int FLAG_1024 = 0x400;
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_3 = 1 << 2;
    private static final int FLAG_6 = 1 << 5;
    private static final int FLAG_7 = 1 << 6;

    /**
     * The same AdPositionManager instance as adEventListener (the constructor assigns both);
     * getRequestTime goes through this field.
     */
    private final AdPositionManager positionManager;
    private static final int FLAG_SHOWN = 1 << 3;

    // Bit flags describing the controller's state
    private static final int FLAG_BIT_11 = 2048;
    private static final int FLAG_BIT_0 = 1;
    private static final int FLAG_BIT_5 = 32;
    private static final int FLAG_BIT_4 = 16;
    private static final int FLAG_BIT_7 = 128;
    private static final int FLAG_BIT_6 = 64;
    private static final int FLAG_BIT_8 = 256;
    private static final int FLAG_BIT_2 = 4;

    /**
     * Delegates with no request config and no callback; addListener2 still runs and builds a
     * listener around a null callback.
     */
    public AdPositionController(Context context, @NonNull AdPositionId adSlot) {
        this(context, adSlot, null, null);
    }

    /**
     * Stamps the state name as the account token, then derives a rank from the flags, checking in
     * order: bit 4 gives 3, bit 64 gives 4, and if bit 2 or bit 32 is set, 256 gives 1, 512 or
     * 2048 gives 2, else 0. Example: flags 2|256 give rank 1; flags 4|64 give 3, because bit 4 is
     * checked first.
     */
    private void recordAdState(AdStatRecord record, AdPositionState error) {
        long currentTimeMillis = System.currentTimeMillis();
        record.setAccountToken(error.getName());

        if (isFlag4Set()) {
            record.setRank(3);
        } else if (isFlag64Set()) {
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
        // Takes the first loader from AdLoaderSelector, then the two cached loaders (index 0 and
        // 1) of this controller's group, and returns whichever of them prices highest. Example:
        // selector 5.0, group index 0 at 3.0, index 1 at 5.0 gives index 1, because on a tie the
        // group candidate wins.
        long currentTimeMillis = System.currentTimeMillis();
        // The selector receives this controller as context; only element zero of the returned
        // array is used, and a null or empty array leaves the first candidate null.
        AdLoader[] loadAds = AdLoaderSelector.loadAds(this.positionId, this, null, true, false);
        AdLoader adLoader = null;
        if (loadAds != null && loadAds.length > 0) {
            adLoader = loadAds[0];
        }
        if (adLoader != null) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestId);
        }
        // Without a group name there is no cache key, so only the selector's candidate can be
        // returned.
        String groupName = getGroupName();
        AdLoader adLoader2 = null;
        AdLoader adLoader3 = null;
        if (groupName != null) {
            AdLoader createLoader = getCachedLoader(groupName, this.requestId, 0);
            if (createLoader != null) {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader.getCacheType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestId);
            }

            AdLoader createLoader2 = getCachedLoader(groupName, this.requestId, 1);
            if (createLoader2 != null) {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader2.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader2.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader2.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader2.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader2.getCacheType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestId);
            }
            adLoader3 = createLoader;
            adLoader2 = createLoader2;
        }
        // Between the two group candidates, index 1 stays unless it is null or index 0 has a
        // strictly higher eCPM.
        if (adLoader2 == null || (adLoader3 != null && adLoader3.getEcpm() > adLoader2.getEcpm())) {
            adLoader2 = adLoader3;
        }
        // The group winner replaces the selector's candidate unless the selector's eCPM is
        // strictly higher, so equal prices go to the group loader.
        if (adLoader2 != null && (adLoader == null || !(adLoader.getEcpm() > adLoader2.getEcpm()))) {
            adLoader = adLoader2;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Static accessors like this one take the controller as an argument so AdResultHandler and the
     * anonymous listeners can read private state; each returns the field unchanged.
     */
    public static AdWaterfall getConfig(AdPositionController receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        AdWaterfall adWaterfall = receiver.adCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWaterfall;
    }

    public static void applyLoaderKey(AdPositionController receiver, String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // Routes to cacheOperation, which labels the session entry for this key from the
        // waterfall's shape.
        receiver.cacheOperation(key);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader createAdLoader(AdPositionController receiver, PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader buildLoader = receiver.resolveLoader(positionConfigBean);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildLoader;
    }

    public static void dispatchPending(AdPositionController adController2) {
        long currentTimeMillis = System.currentTimeMillis();
        // Clears the in-flight mark and, when not busy, hands this controller to
        // AdRequestManager.failRequests; the listener's onAdLoaded and onAdFailed both go through
        // here.
        adController2.resetInternalState();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showAd(AdPositionController adController2, Activity activity, int index, PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        // Public path into reloadCachedAd, used when a config result arrives for a show that had
        // to wait for it.
        adController2.reloadCachedAd(activity, index, positionConfigBean);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdPositionController cloneWithSameConfig(AdPositionController receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = receiver.context;
        if (context == null) {
            // A destroyed controller has a null context, so the copy falls back to the application
            // from AppBootstrap.
            context = AppBootstrap.getApplication();
        }
        RequestConfig requestConfig = receiver.adParams;
        if (requestConfig != null) {
            // Extras are cleared on the shared RequestConfig itself, and that same instance goes
            // to the new controller, so the original loses its extras too.
            requestConfig.clearExtras();
        }
        // The copy gets the same slot and request config but no callback, and its flags start at
        // zero.
        AdPositionController controller = new AdPositionController(context, receiver.adConfig, receiver.adParams);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598084L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controller;
    }

    public static ConfigListener getCallback(AdPositionController receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        ConfigListener configListener = receiver.adRequestFactory;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configListener;
    }

    public static String getPositionId(AdPositionController receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = receiver.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String setCurrentKey(AdPositionController receiver, String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stores the value as the position type name and returns it unchanged, so callers can use
        // the call as an expression.
        receiver.adPositionTypeName = key;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    private void notifyLoadResult() {
        // Runs on the flag-64 path after publishState's two hops. With a high-eCPM item, a fresh
        // session key is used, its last access is set from setConfig's value, and the item's
        // success routes to onConfigLoaded while failure goes to onError with code -1.
        long currentTimeMillis = System.currentTimeMillis();
        if (this.highEcpmItem != null) {
            String deviceId = AdStatReporter.getDeviceId();
            // The last access time recorded here is later read back by AdResultHandler as the
            // start of the session's report.
            getOrCreateEntry(deviceId).setLastAccess(this.elapsedMillis);
            if (this.highEcpmItem.isSuccess()) {
                new AdResultHandler(this, deviceId).onConfigLoaded(this.highEcpmItem);
            } else {
                new AdResultHandler(this, deviceId).onError(-1, this.highEcpmItem.errorMsg);
            }
        } else {
            // With no high-eCPM item there is nothing to load, so the listener, if any, gets a
            // failure.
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

    public static boolean isBusy(AdPositionController receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean busy = receiver.busy;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return busy;
    }

    public static AdListener getListener(AdPositionController receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = receiver.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598085L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static boolean setReported(AdPositionController controller, boolean reported) {
        long start = System.currentTimeMillis();
        // Returns the argument so the assignment can sit inside an expression.
        controller.hasReported = reported;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reported;
    }

    // ===== 内部工具方法 =====

    /**
     * 为加载器创建广告链并通知更新
     * @param loader 广告加载器
     */
    private void configureLoader(PositionConfigBean adConfig, AdLoader loader) {
        // Builds a waterfall around a loader that was waiting on the controller (bit 8 path) and
        // makes it current. Steps: fill the params from this controller, the config and the
        // loader; create the chain; append debug lines; apply the manual config; then
        // notifyChange. notifyChange must come last because it acts on the newly assigned
        // adCallback.
        long start = System.currentTimeMillis();
        AdWaterfallParams state = new AdWaterfallParams();

        // The controller itself is passed as the policy, so the chain can call back into it, e.g.
        // onLoadSkipped or getConfigId.
        state.setPolicy(this);

        state.setTag(positionId);

        state.setCause(listener);

        state.setContext(context);

        state.setListener(adParams);

        state.setLabel(adConfig.getStgId());

        state.setCount(adConfig.getAdPositionType());

        // Any non-zero cache type collapses to 1; e.g. cache type 2 gives height 1, cache type 0
        // gives 0.
        int flag = (loader.getCacheType() == 0) ? 0 : 1;
        state.setHeight(flag);

        // The chain key comes from the loader, unlike configureLoaderWithKey, where the caller
        // supplies it.
        state.setKey(loader.getKey());

        // The new chain replaces adCallback; from here on getLoader2, hasShowableAd and countChain
        // see this chain.
        this.adCallback = AdChainLoader.create(state, loader);

        // These lines are kept only in debug builds, since appendLog returns without storing
        // anything otherwise.
        appendLog(StringDecoder.decode(

                new byte[]{

                }, new byte[]{
        }
        ) + loader.getSource().getName());

        appendLog(StringDecoder.decode(

                new byte[]{

                }, new byte[]{
        }
        ) + loader.getCacheType());

        appendLog(StringDecoder.decode(

                new byte[]{

                }, new byte[]{
        }
        ) + loader.getPositionId());

        appendLog(StringDecoder.decode(

                new byte[]{

                }, new byte[]{
        }
        ));

        appendLog(StringDecoder.decode(

                new byte[]{

                }, new byte[]{
        }
        ) + loader.getSourceId());

        // The manual config is applied before notifyChange so the manager holds this config when
        // the chain reports.
        adEventListener.applyManualConfig(adConfig);

        adCallback.notifyChange();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 使用指定的key为加载器创建广告链，并按加载器所属控制器的状态补全统计信息
     * @param config 广告位配置
     * @param loader 广告加载器
     * @param key 请求key
     */
    private void configureLoaderWithKey(PositionConfigBean config, AdLoader loader, String key) {
        // Same waterfall setup as configureLoader, but the key is the caller's request key, the
        // loader's owning controller is marked showing, its session record is filled in, and the
        // auto config is applied. publishState uses it for a loader picked by resolveLoader, and
        // AdResultHandler uses it through dispatchLoad.
        long start = System.currentTimeMillis();
        AdWaterfallParams state = new AdWaterfallParams();

        state.setPolicy(this);

        state.setTag(positionId);

        state.setCause(listener);

        state.setContext(context);

        state.setListener(adParams);

        state.setLabel(config.getStgId());

        state.setCount(config.getAdPositionType());

        // Using the request key ties the chain to the session entry that AdResultHandler and
        // markRequested read under the same key.
        state.setKey(key);

        int flag = (loader.getCacheType() == 0) ? 0 : 1;
        state.setHeight(flag);

        // The loader may belong to another controller's waterfall; that owner, not this
        // controller, is the one checked and marked below.
        AdPositionController controller = loader.getWaterfall() != null ? loader.getWaterfall().getConfig() : null;
        if (controller != null) {
            controller.isShowing = true;
            // When the owner has neither bit 4 nor bit 1024 set, only the cache source is
            // recorded, picked by whether the config is a local cache config; with bit 1024, the
            // config's module and position fields are copied instead.
            if (!controller.isFlag4Set() && !controller.isDirectMode()) {
                if (config.isLocalCacheConfig()) {
                    loader.getSessionRecord().setCacheSource(StringDecoder.decode(

                            new byte[]{

                            }, new byte[]{
                            }
                    ));
                } else {
                    loader.getSessionRecord().setCacheSource(StringDecoder.decode(

                            new byte[]{

                            }, new byte[]{
                            }
                    ));
                }
            } else if (controller.isDirectMode()) {
                loader.getSessionRecord().setModuleId(config.getModuleId());
                loader.getSessionRecord().setModuleName(config.getModuleName());
                loader.getSessionRecord().setAdPosName(config.getAdPosName());
                loader.getSessionRecord().setAdPositionType(config.getAdPositionType());
                loader.getSessionRecord().setAdPositionTypeName(config.getAdPositionTypeName());
            }
        }

        // Replaces adCallback and marks this controller showing, so isPaused reports true
        // afterwards.
        this.adCallback = AdChainLoader.create(state, loader);
        this.isShowing = true;

        appendLog(StringDecoder.decode(

                new byte[]{

                }, new byte[]{
        }
        ) + loader.getSource().getName());

        appendLog(StringDecoder.decode(

                new byte[]{

                }, new byte[]{
        }
        ) + loader.getCacheType());

        appendLog(StringDecoder.decode(

                new byte[]{

                }, new byte[]{
        }
        ) + loader.getPositionId());

        appendLog(StringDecoder.decode(

                new byte[]{

                }, new byte[]{
        }
        ));

        appendLog(StringDecoder.decode(

                new byte[]{

                }, new byte[]{
        }
        ) + loader.getSourceId());

        // Unlike configureLoader, this applies the auto config; the choice decides which config
        // the manager reports against.
        adEventListener.applyAutoConfig(config);

        adCallback.notifyChange();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ===== 广告加载方法 =====
    /**
     * 通过指定控制器请求广告
     * @param positionId 广告位置ID
     * @param config 广告位置配置
     */
    public static void requestAdTimed(AdPositionController controller, String positionId, PositionConfigBean config) {
        // Public static wrapper around requestAd, so AdResultHandler can build the waterfall for a
        // config result.
        long start = System.currentTimeMillis();
        controller.requestAd(positionId, config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从高ECPM池、共享池和本地缓存中选出可用的广告加载器
     * @param showPositionConfig 广告位配置
     * @return 选中的广告加载器，没有时为null
     */
    private AdLoader resolveLoader(PositionConfigBean showPositionConfig) {
        // Gathers up to three candidates (high-eCPM pool, shared pool, local cache) and returns
        // the highest eCPM, or null. The high-eCPM and shared pools are both keyed by getIndex,
        // the position type as text; the local cache uses getPlacementId2. The returned loader is
        // marked taken, and adKey2 records the key of its source.
        long start = System.currentTimeMillis();
        String localCacheKey = getPlacementId2();
        String libProviderConfigId = getIndex();
        String apiProviderId = getIndex();

        boolean isHeightPosition;
        // A request config marked hidden is recorded as the "height position" case and never draws
        // from the high-eCPM pool.
        if (this.getAdSlot() != null && this.getAdSlot().isHidden() ) {
            isHeightPosition = true;
        } else {
            isHeightPosition = false;
        }

        AdLoader highestEcpmLoader = null;

        // 1. 尝试获取最高ECPM加载器
        if (!isHeightPosition && HighEcpmPoolManager.getInstance().shouldLoadPosition(positionId, showPositionConfig)) {
            LogUtil.info(logTag, StringDecoder.decode(

                    new byte[]{

                    }, new byte[]{
            }
            ));

            // Fetches from the request factory with the position-type key and false as the option.
            highestEcpmLoader = AbstractLoaderManager.getRequestFactory().getAdLoader(libProviderConfigId, false);

            if (highestEcpmLoader != null) {
                LogUtil.info(logTag, StringDecoder.decode(

                        new byte[]{

                        }, new byte[]{
                }
                ) + highestEcpmLoader.getSourceId());

                LogUtil.info(logTag, StringDecoder.decode(

                        new byte[]{

                        }, new byte[]{
                }
                ) + highestEcpmLoader.getEcpm());
            } else {
                LogUtil.info(logTag, StringDecoder.decode(

                        new byte[]{

                        }, new byte[]{
                }
                ));

                // 移除无效缓存
                HighEcpmPoolManager.getInstance().requestAd(libProviderConfigId);
            }
        } else {
            if (isHeightPosition) {
                LogUtil.info(logTag, StringDecoder.decode(

                        new byte[]{

                        }, new byte[]{
                }
                ));
            } else {
                LogUtil.info(logTag, StringDecoder.decode(

                        new byte[]{

                        }, new byte[]{
                }
                ));
            }
        }

        // 2. 尝试获取共享池中的加载器
        AdLoader libLoader = AbstractLoaderManager.getDefaultFactory().buildLoaderWithFlag(apiProviderId, getSlotId(), getAdUnitId(), false);

        // Records whether the shared pool holds a loader under the local cache key; this matters
        // only when both other candidates are missing.
        boolean shouldCreateNewLoader = AbstractLoaderManager.getDefaultFactory().containsLoader(localCacheKey, apiProviderId);

        if (libLoader != null) {
            LogUtil.info(logTag, StringDecoder.decode(

                    new byte[]{

                    }, new byte[]{
            }
            ) + libLoader.getSourceId());

            LogUtil.info(logTag, StringDecoder.decode(

                    new byte[]{

                    }, new byte[]{
            }
            ) + libLoader.getEcpm());
        } else {
            LogUtil.info(logTag, StringDecoder.decode(

                    new byte[]{

                    }, new byte[]{
            }
            ));
        }

        // 3. 尝试获取当前缓存加载器
        AdLoader currentLoader = null;
        // The local cache is read only when the config enables caching; otherwise currentLoader
        // stays null.
        if (showPositionConfig.isEnableCache() ) {
            LogUtil.info(logTag, StringDecoder.decode(

                    new byte[]{

                    }, new byte[]{
            }
            ));

            currentLoader = AbstractLoaderManager.getValueFactory().loadAd(localCacheKey);

            if (currentLoader != null) {
                LogUtil.info(logTag, StringDecoder.decode(

                        new byte[]{

                        }, new byte[]{
                }
                ) + currentLoader.getSourceId());

                LogUtil.info(logTag, StringDecoder.decode(

                        new byte[]{

                        }, new byte[]{
                }
                ) + currentLoader.getEcpm());
            } else {
                LogUtil.info(logTag, StringDecoder.decode(

                        new byte[]{

                        }, new byte[]{
                }
                ));
            }
        } else {
            LogUtil.info(logTag, StringDecoder.decode(

                    new byte[]{

                    }, new byte[]{
            }
            ));
        }

        // Ties favour the first argument at each step. Example: current 4.0, high 4.0, shared 2.0:
        // the inner call keeps high (4.0 ≥ 2.0), the outer keeps current (4.0 ≥ 4.0).
        AdLoader bestLoader = pickHigherEcpm(currentLoader,
                pickHigherEcpm(highestEcpmLoader, libLoader));

        // When neither the high-eCPM nor the cached loader was found and the shared pool reports
        // no loader for the local key, the result is discarded even if the shared pool returned a
        // loader.
        if (highestEcpmLoader == null && currentLoader == null && !shouldCreateNewLoader) {
            LogUtil.debugLong(logTag, StringDecoder.decode(

                    new byte[]{

                    }, new byte[]{
            }
            ));
            bestLoader = null;
        }

        if (bestLoader != null) {
            // 最高ECPM加载器未被选中时，记录它自身的ECPM和选中加载器的ECPM
            if (highestEcpmLoader != null && bestLoader != highestEcpmLoader) {
                // When the high-eCPM loader lost, its own price and the winning price are written
                // to its session record.
                highestEcpmLoader.getSessionRecord().setOriginalEcpm(highestEcpmLoader.getEcpm());
                double currentEcpm = bestLoader.getEcpm();
                highestEcpmLoader.getSessionRecord().setBidEcpm(currentEcpm);
            }
            LogUtil.info(logTag, StringDecoder.decode(

                    new byte[]{

                    }, new byte[]{
            }
            ) + bestLoader.getSourceId());

            // Marked taken before the caller attaches it to a waterfall.
            bestLoader.markTaken();

            // 记录选中加载器来源对应的缓存键
            if (bestLoader.isFromHighEcpmPool()) {
                this.adKey2 = libProviderConfigId;
            } else if (bestLoader.isFromSharedPool()  ) {
                this.adKey2 = apiProviderId;
            } else {
                this.adKey2 = localCacheKey;
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598084L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bestLoader;
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598084L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * 置位状态标记。
     */
    private void markPendingInvalid(int flag) {
        // ORs bits in and never clears any, so callers run clearFlags first. Example: clearFlags,
        // then 2048, then 2, gives stateFlags 2050.
        long t0 = System.currentTimeMillis();
        stateFlags = flag | stateFlags;
        long after = System.currentTimeMillis() - t0;
        if (after > 1708940598084L) {
            System.out.println(after + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 清除加载中标记；未处于忙碌状态时交由请求管理器处理本控制器的请求。
     */
    private void resetInternalState() {
        // compareAndSet clears the mark only if it was set, so repeated calls are harmless.
        long t0 = System.currentTimeMillis();
        loadInFlight.compareAndSet(true, false);
        // While the controller is busy (an ad was closed), queued requests for it are left alone.
        if (!busy) {
            AdRequestManager.getInstance().failRequests(this);
        }
        long after = System.currentTimeMillis() - t0;
        if (after > 1708940598085L) {
            System.out.println(after + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 异步派发结果通知，避免阻塞当前线程。
     */
    private void dispatchAsync() {
        // Called from the background executor on the direct-mode path; notifyResult itself goes
        // through HandlerUtils.postToMain rather than running on the executor thread.
        long t0 = System.currentTimeMillis();
        HandlerUtils.postToMain(() -> notifyResult());
        long after = System.currentTimeMillis() - t0;
        if (after > 1708940598084L) {
            System.out.println(after + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static int setStatus(AdPositionController controller, int retryCount) {
        long t0 = System.currentTimeMillis();
        // Despite the field name, this stores the ad position type from config and returns it
        // unchanged.
        controller.retryCount = retryCount;
        long after = System.currentTimeMillis() - t0;
        if (after > 1708940598085L) {
            System.out.println(after + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return retryCount;
    }

    /**
     * 清除状态标记
     */
    /** Clears every state flag. */
    private void clearFlags() {
        // Every entry point calls this before setting its own bits, so bits from an earlier
        // request kind never linger.
        stateFlags = 0;
    }

    private void clearFlag(int flag) {
        // Clears only the given bits; e.g. flags 2050 minus 2 leave 2048.
        long t0 = System.currentTimeMillis();
        stateFlags &= ~flag;
        long after = System.currentTimeMillis() - t0;
        if (after > 1708940598084L) {
            System.out.println(after + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 通知事件监听器执行加载；若仍处于加载中，则以错误码 500 派发失败。
     */
    private void setAdLoader(AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        // Runs when the load timeout fires. The manager's performLoad goes first; if the in-flight
        // mark is still set afterwards, no result arrived in time and a code-500 failure is
        // reported through runAdTaskAsync.
        this.adEventListener.performLoad(this);
        if (this.loadInFlight.get()) {
            this.runAdTaskAsync(new AdErrorInfo(500, StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        long after = System.currentTimeMillis() - t0;
        if (after > 1708940598085L) {
            System.out.println(after + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 获取 AdLoader
     */
    public static AdLoader getAdLoader(AdPositionController controller) {
        long t0 = System.currentTimeMillis();
        AdLoader fieldValue = controller.adLoader;
        long after = System.currentTimeMillis() - t0;
        if (after > 1708940598085L) {
            System.out.println(after + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return fieldValue;
    }

    /**
     * 显示广告
     */
    private void showAd(Activity activity, int retryTimes) {
        long t0 = System.currentTimeMillis();
        // Shows only when the controller is not started and a waterfall exists; otherwise the call
        // does nothing and reports nothing.
        if (!isStarted()) {
            if (adCallback != null) {
                // The request start is recorded with the waterfall's placement id before the show
                // call, so the manager has it before show-time events arrive.
                adEventListener.markRequestStart(this, positionId, adCallback.getPlacementId());
                AdStatReporter.reportPair(positionId, adCallback.getPlacementId());
                adCallback.showAd(activity, retryTimes);
            }
        }
        long after = System.currentTimeMillis() - t0;
        if (after > 1708940598085L) {
            System.out.println(after + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static void loadWithConfig(AdPositionController controller, PositionConfigBean config, AdLoader loader) {
        long t0 = System.currentTimeMillis();
        // Public path into configureLoader, used by AdResultHandler for a loader that was waiting
        // on bit 8.
        controller.configureLoader(config, loader);
        long after = System.currentTimeMillis() - t0;
        if (after > 1708940598085L) {
            System.out.println(after + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 将广告加载结果转交给控制器的异步任务处理。
     */
    public static void dispatchResult(AdPositionController controller, AdErrorInfo adError) {
        long t0 = System.currentTimeMillis();
        // Any failure passed here is reported through runAdTaskAsync, posted rather than run
        // inline.
        controller.runAdTaskAsync(adError);
        long after = System.currentTimeMillis() - t0;
        if (after > 1708940598085L) {
            System.out.println(after + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 获取请求参数
     */
    public static RequestConfig getPositionConfig(AdPositionController controller) {
        long t0 = System.currentTimeMillis();
        RequestConfig fieldValue = controller.adParams;
        long after = System.currentTimeMillis() - t0;
        if (after > 1708940598085L) {
            System.out.println(after + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return fieldValue;
    }

    /**
     * 获取广告位 Unit ID
     */
    public static String getAdPositionUnitId(AdPositionController controller) {
        long t0 = System.currentTimeMillis();
        String fieldValue = controller.adUnitId;
        long after = System.currentTimeMillis() - t0;
        if (after > 1708940598085L) {
            System.out.println(after + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return fieldValue;
    }

    /**
     * 根据瀑布流链上各节点的加载器数量及瀑布流类型，为指定条目设置标签。
     */
    private void cacheOperation(String credential) {
        // Walks from the current waterfall up through its parents and labels the session entry
        // with one of four decoded strings. The label depends on whether any node holds two or
        // more loaders and on whether the chain head is an AbstractAdLoadManager. The walk stops
        // early once both a small node (under two loaders) and a large one have been seen.
        long t0 = System.currentTimeMillis();
        int deepChildIndex = 0;
        int flagValue = 0;
        boolean conditionResult3 = adCallback instanceof AbstractAdLoadManager;
        AdWaterfall i = adCallback;
        while (i != null) {
            // Example: counts 1 then 3 up the chain: the first node sets deepChildIndex, the
            // second sets flagValue, and the loop breaks there; flagValue alone then picks the
            // label.
            if (i.countLoaders() < 2) {
                if (deepChildIndex == 0) {
                    deepChildIndex = 1;
                }
            } else {
                if (flagValue == 0) {
                    flagValue = 1;
                }
            }
            if (deepChildIndex != 0 && flagValue != 0) {
                break;
            }
            i = i.getParent();
        }
        String value = flagValue != 0 ? (conditionResult3 ?
                StringDecoder.decode(new byte[]{},new byte[]{})
                : StringDecoder.decode(new byte[]{},new byte[]{})) : (conditionResult3?
                StringDecoder.decode(new byte[]{},new byte[]{})
                : StringDecoder.decode(new byte[]{},new byte[]{}));
        // The label is later read back through getTrackedValue with the same key.
        getOrCreateEntry(credential).setLabel(value);
        long after = System.currentTimeMillis() - t0;
        if (after > 1708940598084L) {
            System.out.println(after + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 上报广告位信息（事件码 701）
     */
    private void reportPosition(PositionConfigBean adResponse, int status) {
        // Builds an event-701 record from the request config and the position config, falling back
        // to the cached config when none is given; the display position travels as text in the
        // image-url field.
        long t0 = System.currentTimeMillis();
        AdStatRecord adInfoModel = new AdStatRecord();
        if (adParams != null) {
            adInfoModel.setTag(adParams.getTag());
            adInfoModel.setPositionId(positionId);
            adInfoModel.setOrigin(adParams.getTag());
            adInfoModel.setPayload(adParams.getExtras());
        }
        if (adResponse == null) {
            adResponse = AdConfigCacheManager.getPositionConfig(positionId);
        }
        // With no config available at all, only the request-config fields (if any) reach the
        // report.
        if (adResponse != null) {
            adInfoModel.setCpAdPosId(adResponse.getCpAdPosId());
            adInfoModel.setVAdPosId(adResponse.getVAdPosId());
            adInfoModel.setVadPosName(adResponse.getVadPosName());
            adInfoModel.setAdPosName(adResponse.getAdPosName());
            adInfoModel.setAdPositionType(adResponse.getAdPositionType());
            adInfoModel.setAdPositionTypeName(adResponse.getAdPositionTypeName());
            adInfoModel.setHost3(StringDecoder.decode(new byte[]{},new byte[]{}));
            adInfoModel.setImageUrl(String.valueOf(status));
            adInfoModel.setName(StringDecoder.decode(new byte[]{},new byte[]{}));
            adInfoModel.setStgId(adResponse.getStgId());
            adInfoModel.setText(adResponse.getStgName());
            adInfoModel.setKey(adResponse.getCrowdId());
            adInfoModel.setModuleId(adResponse.getModuleId());
            adInfoModel.setModuleName(adResponse.getModuleName());
            adInfoModel.setLimit(adResponse.getEcpmLimit());
            adInfoModel.setRequestId(requestId);
        }
        AdStatReporter.reportDetailedEvent(adInfoModel, getSchedulerStatus(),701, StringDecoder.decode(new byte[]{},new byte[]{}));
        long after = System.currentTimeMillis() - t0;
        if (after > 1708940598085L) {
            System.out.println(after + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 发起广告加载：依次检查初始化状态、关闭列表、缓存及各加载模式后再请求
     */
    private void publishState() {


        // Decides how a request is served, in this order: SDK not initialised, bit 1, position
        // closed by remote list, bit 64 (pool config), bit 1024 (direct), sampled path with
        // queueing and loader reuse, bit 8 (waiting loader), bit 128 (auto refresh), and finally a
        // fresh config fetch. Each early path returns, so the first match wins.
        final long t0 = System.currentTimeMillis();

        // SDK 未初始化时直接回调失败
        if (!AppBootstrap.isInitialized()) {
            String msg = StringDecoder.decode(new byte[] { }, new byte[] { });
            AdListener listener = this.listener;
            if (listener != null) {
                listener.onAdFailed(msg);
            }

            final long elapsedMs = System.currentTimeMillis()   - t0;
            if (elapsedMs > 1708940598084L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }

            return;
        }

        // Returns after an error log whenever bit 1 is set, before any state below is touched.
        if (isFlagOne()) {
            LogUtil.error(logTag, StringDecoder.decode(new byte[] { }, new byte[] { }));
            final long elapsedMs = System.currentTimeMillis() - t0;
            if (elapsedMs > 1708940598084L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return;
        }

        // 重置状态标记
        cancelled = false;
        // Cleared on every publishState, so getLoader2's findBestLoader fallback stays off unless
        // something turns it on again.
        fallbackEnabled = false;

        // 获取广告源配置信息
        GlobalAdConfig adSourceStats = AdConfigCacheManager.loadAdSourceStats();

        // 获取需要关闭的广告位列表
        List<String> closePositionList = adSourceStats != null ? adSourceStats.closePositionList : null;

        // 如果需要关闭的广告位列表不为空且包含当前广告位ID，则关闭广告位
        if (closePositionList != null && closePositionList.size() > 0 && closePositionList.contains(positionId)) {

            StringDecoder.decode(new byte[] { }, new byte[] { });
            // 输出调试信息
            LogUtil.warn(logTag, StringDecoder.decode(new byte[] { }, new byte[] { }));
            // 如果监听器不为空，则调用onAdFailed方法
            if (listener != null) {
                String msg = StringDecoder.decode(new byte[] { }, new byte[] { });
                listener.onAdFailed(msg);
            }
            final long elapsedMs = System.currentTimeMillis() - t0;
            if (elapsedMs > 1708940598084L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return;
        }

        // 重置广告事件监听器
        adEventListener.reset();

        // 判断缓存是否过期
        if (isFlag64Set()) {
            // 输出日志
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[] { }, new byte[] { }) + positionId);
            // 异步加载广告
            BackgroundExecutor.getInstance().execute(() -> loadAdAsync());
            // 返回
            final long elapsedMs = System.currentTimeMillis() - t0;
            if (elapsedMs > 1708940598084L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return;
        }

        // 判断数据状态是否为直接模式
        if (isDirectMode()) {
            // 输出日志
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[] { }, new byte[] { }) + positionId);
            // 异步分发数据
            BackgroundExecutor.getInstance().execute(() -> dispatchAsync());

            final long elapsedMs = System.currentTimeMillis() - t0;
            if (elapsedMs > 1708940598084L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return;


        }

        // 更新请求开始时间
        this.requestStartUptime = SystemClock.uptimeMillis();

        // 配置信息变量
        PositionConfigBean configBean = null;

        // 获取广告位配置信息
        configBean = AdConfigCacheManager.getPositionConfig(positionId);

        // 获取竞价策略类型，无配置时为 0
        int bidStrategyType = (configBean != null) ? configBean.getBidStrategyType() : 0;

        // 输出日志
        LogUtil.debugLong(logTag, StringDecoder.decode(new byte[] { }, new byte[] { }) + getSlotId() + StringDecoder.decode(new byte[] { }, new byte[] { }) + BidInfo.statusText(bidStrategyType));
        // 获取请求的ID
        this.requestId = AdStatReporter.getDeviceId();
        // Only sampled positions get the session report, queueing, the in-flight guard and loader
        // reuse below; unsampled ones go straight to the later checks.
        if (AdConfigManager.getInstance().shouldSample(positionId)) {
            AdStatRecord sessionRecordBean = new AdStatRecord();
            sessionRecordBean.setPositionId(positionId);
            sessionRecordBean.setRequestId(requestId);

            // 设置会话记录Bean
            AdStatReporter.sendSessionReport(sessionRecordBean);

            // 如果有配置信息，则使用配置信息中的广告位类型
            if (configBean != null) {
                // 设置广告单元ID
                this.adUnitId = configBean.getVAdPosId();
                // 设置广告位类型
                this.retryCount = configBean.getAdPositionType();
                // 获取广告位类型名称
                this.adPositionTypeName = configBean.getAdPositionTypeName();

                // 为adEventListener设置广告位类型和请求ID
                adEventListener.configurePosition(configBean, requestId);

                // Defaults the pool key to the unit id, or the position id when the unit id is
                // empty, before any queueing uses it.
                this.adKey2 = getPlacementId2();
                // 如果广告ID不为空
                if (!TextUtils.isEmpty(adUnitId)) {
                    // 尝试将任务加入队列
                    boolean success = AdRequestManager.getInstance().enqueue(adUnitId, this);
                    if (success) {
                        // 记录日志
                        LogUtil.verbose(logTag, positionId + " " + adUnitId + StringDecoder.decode(new byte[] { }, new byte[] { }));
                        // 返回
                        final long elapsedMs = System.currentTimeMillis() - t0;
                        if (elapsedMs > 1708940598084L) {
                            System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
                        }
                        return;

                    } else {
                        // 记录日志
                        LogUtil.verbose(logTag, positionId + " " + adUnitId + StringDecoder.decode(new byte[] { }, new byte[] { }));
                    }
                }
            }

            /*保证同一个实例中不会发生并发加载*/
            if (!loadInFlight.compareAndSet(false, true)) {
                LogUtil.error(logTag, StringDecoder.decode(new byte[] { }, new byte[] { }));
                final long elapsedMs = System.currentTimeMillis() - t0;
                if (elapsedMs > 1708940598084L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
                }
                return;
            }

            // When some node in the waterfall has not settled, the current top loader may still be
            // usable: if it is unused, not below the eCPM limit and not loadable per LoaderEntry,
            // the listener is told the ad is loaded.
            if (!isAllNodesReady()) {

                AdLoader loader = getLoader2();

                if (loader != null && !loader.isUsed() && !isBelowEcpmLimit(configBean, loader) && !LoaderEntry.isLoadable(loader) ) {
                    LogUtil.error(logTag, StringDecoder.decode(new byte[] { }, new byte[] { }));

                    // 如果监听器不为空，则调用onAdLoaded方法
                    if (listener != null) {
                        listener.onAdLoaded();
                    }

                    final long elapsedMs = System.currentTimeMillis() - t0;
                    if (elapsedMs > 1708940598084L) {
                        System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
                    }
                    return;

                }

            }

            // 获取广告位标签
            String slotTag = (getAdSlot() != null) ? getAdSlot().getTag() : null;
            // 设置广告标签
            adEventListener.setupWithId(slotTag);

            // 如果有配置信息，则使用配置信息中的广告位类型
            if (configBean != null) {
                // 设置广告单元ID
                this.adUnitId = configBean.getVAdPosId();
                // 设置广告位类型
                this.retryCount = configBean.getAdPositionType();
                // 获取广告位类型名称
                this.adPositionTypeName = configBean.getAdPositionTypeName();

                // 获取广告加载器
                AdLoader adLoader = resolveLoader(configBean);
                // 如果广告加载器不为空，并且未低于 eCPM 限制
                if (adLoader != null && !isBelowEcpmLimit(configBean, adLoader ) ) {
                    // 处理竞价加载器
                    configureLoaderWithKey(configBean, adLoader, requestId);

                    if (!BidInfo.isStatusOne(bidStrategyType)) {
                        /**
                         *报价构造
                         */
                        BidInfo bidInfo = BidInfo.newBuilder()
                                .withLabel(adKey).withUrl(positionId)
                                .withRequestId(requestId)
                                .withPrice(getPrice())
                                .withStatus(getAdStatus())
                                .withCount(bidStrategyType)
                                .build();

                        // 加载广告
                        PositionConfigManager.getInstance( context ).loadPositionConfig( bidInfo );
                    }

                    // 返回
                    final long elapsedMs = System.currentTimeMillis() - t0;
                    if (elapsedMs > 1708940598084L) {
                        System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
                    }
                    return;
                }
            }

       }

        // 如果广告正在等待，并且有配置信息
        if (isFlag8Set() && configBean != null) {
            // 设置广告单元ID
            this.adUnitId = configBean.getVAdPosId();
            // 设置广告位类型
            this.retryCount = configBean.getAdPositionType();
            // 获取广告位类型名称
            this.adPositionTypeName = configBean.getAdPositionTypeName();

            this.adKey2 = getPlacementId2();

            // 如果广告加载器不为空
            if (adLoader != null) {

                // 将等待中的广告加载器附加到广告配置中
                configureLoader(configBean, adLoader);
                // 记录日志，表示将等待中的广告加载器附加到广告配置中
                LogUtil.verbose(logTag, positionId + " " + adUnitId + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }

            final long elapsedMs = System.currentTimeMillis() - t0;
            if (elapsedMs > 1708940598084L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return;
        }

        // 判断是否在自动刷新状态
        if (isAutoRefresh() && configBean != null) {
            // 设置广告单元ID
            this.adUnitId = configBean.getVAdPosId();

            // 获取占位符ID
            String placementId = getPlacementId2();
            // 尝试查找广告加载器
            AdLoader loader = AbstractLoaderManager.getValueFactory().loadAd(placementId);

            // 如果广告加载器不为空，并且未低于 eCPM 限制
            if (loader != null && !isBelowEcpmLimit(configBean, loader )) {

                // 输出日志
                LogUtil.debugLong(logTag, positionId + " " + adUnitId + StringDecoder.decode(new byte[] { }, new byte[] { }));

                // 应用自动刷新配置
                adEventListener.applyAutoConfig(configBean);

                // 如果监听器不为空，则调用onAdLoaded方法
                if (listener != null) {
                    listener.onAdLoaded();
                }

                final long elapsedMs = System.currentTimeMillis() - t0;
                if (elapsedMs > 1708940598084L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
                }
                return;


            }
        }

        // 记录调试信息
        LogUtil.verbose(logTag, StringDecoder.decode(new byte[] { }, new byte[] { }) + positionId + StringDecoder.decode(new byte[] { }, new byte[] { }));

        // 获取或创建本次请求的记录
        AdLoadState entry = getOrCreateEntry(requestId);
        // 更新记录的最后访问时间
        entry.setLastAccess(SystemClock.uptimeMillis());


        // 构造竞价请求
        BidInfo bidInfo = BidInfo.newBuilder()
                .withLabel(adKey)
                .withUrl(positionId)
                .withRequestId(requestId)
                .withPrice(getPrice())
                .withStatus(getAdStatus())
                .withCount(bidStrategyType)
                .withCallback(new AdResultHandler(this, requestId))
                .build();

        // 加载广告
        PositionConfigManager.getInstance( context ).loadPositionConfig( bidInfo );


        final long elapsedMs = System.currentTimeMillis() - t0;
        if (elapsedMs > 1708940598084L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * 销毁当前持有的广告加载器，如果存在则调用 stop 和 release 方法
     */
    private void destroyLoader(AdLoader loader) {
        // Null is a no-op; otherwise destroy runs before release.
        final long t0 = System.currentTimeMillis();

        if (loader == null) {

            final long elapsedMs = System.currentTimeMillis() - t0;
            if (elapsedMs > 1708940598085L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return;



        }
        loader.destroy();

        loader.release();

        final long elapsedMs = System.currentTimeMillis() - t0;
        if (elapsedMs > 1708940598085L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

    }

    private void destroy() {
        // Tears down the controller: marks it destroyed first so reloadCachedAd stops, detaches
        // the listener's delegate, destroys the current loader only when the request manager
        // allows it and the loader has been shown, then drops context and request config.
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debug(logTag,
                this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        destroyed.set(true);
        AdListener listener = this.listener;
        if (listener != null) {
            listener.setDelegate(null);
        }
        AdLoader loader = getLoader();
        if (loader != null) {
            // When the request manager refuses, the loader is left alone and only a log line is
            // written.
            if (!AdRequestManager.getInstance().canRequest(this)) {
                LogUtil.debug(logTag,
                        this + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (loader.isShown()) {
                LogUtil.debug(logTag,
                        this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                destroyLoader(loader);
            }
        }
        // After this, cloneWithSameConfig falls back to the application context, and getAdSlot
        // returns null.
        context = null;
        adParams = null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940598085L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Handler getMainHandler(AdPositionController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        Handler mainHandler = controller.mainHandler;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940598085L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mainHandler;
    }

    public static AdPositionManager getAdEventListener(AdPositionController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionManager eventListener = controller.adEventListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940598085L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    private void onLoadFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        // Removing all callbacks with a null token also cancels the pending load timeout, so
        // setAdLoader cannot fire after a finished load.
        mainHandler.removeCallbacksAndMessages(null);
        loadInFlight.compareAndSet(true, false);
        hasLoaded = true;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940598085L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setHasLoaded(AdPositionController controller, boolean hasLoaded) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.hasLoaded = hasLoaded;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940598085L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoaded;
    }

    // Returns the loader with the higher eCPM; the first one wins a tie
    private AdLoader pickHigherEcpm(AdLoader loader, AdLoader other) {
        // Returns whichever loader has the higher eCPM, preferring the first on ties; either side
        // may be null. Examples: (null, b) gives b; (a 2.0, b 3.0) gives b; (a 3.0, b 3.0) gives
        // a; both null gives null.
        long currentTimeMillis = System.currentTimeMillis();
        if (other != null) {
            if (loader != null) {
                if (loader.getEcpm() >= other.getEcpm()) {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1708940598084L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return loader;
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708940598084L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return other;
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708940598084L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return other;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940598084L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    private void reportLoadFailed(AdErrorInfo failureInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        // Reports against getLoader, the shown loader, not the waterfall's top loader from
        // getLoader2.
        adEventListener.onLoadResult(this, getLoader(), failureInfo);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940598085L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getLoadStartTime(AdPositionController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = controller.loadStartTime;
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1708940598085L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    private void reloadCachedAd(Activity activity, int displayPosition, PositionConfigBean positionConfig) {
        // Shows an ad for a config that is now known. If a load finished and a loader was shown
        // before, the existing waterfall shows again; otherwise findBestLoader picks a candidate,
        // cached ones are copied onto this controller, and the candidate is shown. When nothing
        // qualifies, a 701 report and a 701 error go out instead.
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                new StringBuilder()
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(positionId)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(adCallback != null)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(hasLoaded)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(this).toString());
        // Does nothing when destroyed, when no entry point has set any flag, or when no config was
        // given.
        if (!destroyed.get() && stateFlags != 0 && positionConfig != null) {
            AdLoader loader = getLoader();
            if (hasLoaded && loader != null) {
                isShowing = true;
                currentLoader = loader;
                showAd(activity, displayPosition);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708940598085L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            // The position fields are refreshed from the given config before findBestLoader runs.
            vAdPosId = positionConfig.getVAdPosId();
            adPositionType = positionConfig.getAdPositionType();
            adPositionTypeName = positionConfig.getAdPositionTypeName();
            AdLoader candidate = findBestLoader();
            LogUtil.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + candidate);
            // Reuse an unshown loader whose price is not below the position's limit
            if (candidate != null && !candidate.isShown() && !isBelowEcpmLimit(positionConfig, candidate)) {
                LogUtil.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getPositionId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate.getAppId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate.getAdType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate.isCached()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate.getEcpm()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate.getSourceName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate.getPrice()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
                // A cached loader is copied with this activity, controller, request config and
                // listener, so events from the copy reach this controller; the copy joins the
                // current waterfall if one exists.
                if (candidate.isCached()) {
                    candidate = candidate.copy(activity, this, adParams, requestId, listener);
                    if (candidate != null) {
                        AdWaterfall group = adCallback;
                        if (group != null) {
                            candidate.setWaterfall(group);
                        }
                    }
                }
                if (candidate != null) {
                    adEventListener.markRequestStart(this, positionId, requestId);
                    isShowing = true;
                    currentLoader = candidate;
                    AdWaterfall group = adCallback;
                    String source;
                    // The reported source is the waterfall's placement id, or the position id when
                    // there is no waterfall.
                    if (group != null) {
                        source = group.getPlacementId();
                    } else {
                        source = getSlotId();
                    }
                    AdStatReporter.reportPair(positionId, source);
                    candidate.show(activity, displayPosition, true);
                    // With preloading on, a new waterfall is built right after showing, so the
                    // next show has loaders ready.
                    if (AdConfigManager.getInstance().isPreloadEnabled()) {
                        requestAd(positionId, positionConfig);
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1708940598085L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
            }
            // Reached when there is no candidate, it was already shown, it is below the eCPM
            // limit, or its copy came back null.
            reportPosition(positionConfig, displayPosition);
            if (listener != null) {
                AdErrorInfo failureInfo = new AdErrorInfo();
                failureInfo.setId(701);
                failureInfo.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
                listener.setProbability(failureInfo);
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708940598085L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940598085L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void callHandleTimeout(AdPositionController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        // Run by the timeout posted in AdResultHandler; the adLoader field is passed along.
        controller.setAdLoader(controller.adLoader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940598085L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setVAdPosId(AdPositionController controller, String vAdPosId) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.vAdPosId = vAdPosId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940598085L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vAdPosId;
    }

    private void resetLoadStatus() {
        long currentTimeMillis = System.currentTimeMillis();
        // Resets the load status to zero.
        loadStatus = 0;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940598084L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showAd(PositionConfigBean config1) {
        // Called at the end of markRequested: attaches the shown loader to the current waterfall
        // first, then sets its group name from its own position config's strategy id, and logs
        // when either is missing.
        long startTime = System.currentTimeMillis();
        // 传递配置给当前加载器
        if (currentLoader != null && adCallback != null) {
            // 1. 先设置回调
            currentLoader.setWaterfall(adCallback);
            // 2. 然后设置分组名称
            if (currentLoader.getPositionConfig() != null) {
                currentLoader.setGroupName(currentLoader.getPositionConfig().getStgId());
            } else {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCallback);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void runAdTaskAsync(AdErrorInfo errorInfo) {
        long startTime = System.currentTimeMillis();
        // Failure reports are posted through HandlerUtils.postToMain, so the manager's
        // onLoadResult does not run on the caller's thread.
        HandlerUtils.postToMain(() -> {
            // 上报失败
            reportLoadFailed(errorInfo);
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestAd(String location, PositionConfigBean config) {
        // Rebuilds the waterfall for a position config, but only when it carries an ad config or
        // uses a bid strategy; otherwise the existing waterfall stays. The old chain is destroyed
        // first, and the new one replaces adCallback.
        long startTime = System.currentTimeMillis();
        if (config.getAdConfig() != null || config.isBidStrategy()) {
            if (adCallback != null) {
                if (AppBootstrap.isDebug()) {
                    AdLoader loader = getLoader2();
                    // In debug builds, tearing down a chain whose top loader finished loading but
                    // was never reported triggers two error logs and a toast.
                    if (loader != null && !loader.isLoading() && !hasReported) {
                        LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // The reported mark is reset before the old chain is destroyed, so the new chain
                // starts unreported.
                hasReported = false;
                // 销毁旧的广告
                adCallback.destroy();
            }
            // Elapsed time since publishState's start; e.g. start uptime 10000 and now 10450 give
            // a requestTime of 450.
            long intervalTime = SystemClock.uptimeMillis() - requestStartUptime;
            // 是否是预加载广告
            boolean isPreload = hasPendingFlag() || isFlag4Set() || isLoadingBlocked() || isFlag64Set() || isDirectMode();
            // 构建调用树
            AdChainBuilder.LoadConfig config1 = new AdChainBuilder.LoadConfig();
            config1.positionId = location;
            config1.sourceKey = adKey;
            config1.preload = isPreload;
            config1.context = context;
            config1.adParams = this;
            config1.positionConfig = config;
            config1.listener = adConfig;
            config1.requestTime = intervalTime;
            // The chain gets this controller as its params, plus the slot as its listener.
            adCallback = AdChainBuilder.buildChain(config1);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadAdAsync() {
        long startTime = System.currentTimeMillis();
        // Second hop of the flag-64 path: notifyLoadResult is posted through
        // HandlerUtils.postToMain.
        HandlerUtils.postToMain(() -> {
            notifyLoadResult();
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getAppContext(AdPositionController adConfig1) {
        long startTime = System.currentTimeMillis();
        Context context = adConfig1.context;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static String getPlaceId(AdPositionController adConfig1) {
        long startTime = System.currentTimeMillis();
        String key = adConfig1.adKey;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    public static void dispatchLoad(AdPositionController adConfig1, PositionConfigBean config1, AdLoader adLoader, String positionKey) {
        long startTime = System.currentTimeMillis();
        // Public path into configureLoaderWithKey; AdResultHandler passes its session key, so the
        // chain and the session entry share one key.
        adConfig1.configureLoaderWithKey(config1, adLoader, positionKey);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyResult() {
        // Direct-mode counterpart of notifyLoadResult. It uses the bottom-pool holder from
        // applyAdConfig, takes a fresh session key and stamps the current uptime as last access,
        // then routes success to onConfigLoaded and failure to onError with code -1.
        long startTime = System.currentTimeMillis();
        LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adConfig2 != null && adConfig2.getItem() != null) {  // 说明获取配置成功
            String id = AdStatReporter.getDeviceId();
            // 更新最后访问时间
            getOrCreateEntry(id).setLastAccess(SystemClock.uptimeMillis());
            // 获取配置成功
            if (adConfig2.getItem().isSuccess()) {
                new AdResultHandler(this, id).onConfigLoaded(adConfig2.getItem());
            } else {
                // 获取失败
                new AdResultHandler(this, id).onError(-0x1, adConfig2.getItem().errorMsg);
            }
        } else {
            // 通知广告得到结果
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasFlag(int flagValue) {
        long startTime = System.currentTimeMillis();
        // True only when every bit in the mask is set; e.g. stateFlags 2050 with mask 2 gives
        // true, but mask 6 would need both 2 and 4. All callers pass single bits.
        boolean result = (stateFlags & flagValue) == flagValue;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFlagFour() {
        long startTime = System.currentTimeMillis();
        // Tests the same bit as isFlag4Set.
        boolean result = hasFlag(0x4);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTimestampText() {
        long startTime = System.currentTimeMillis();
        // Renders the stored position type as text, the same value getIndex and getCountText
        // return.
        String text = String.valueOf(retryCount);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public String getTrackedValue(String userId) {
        long startTime = System.currentTimeMillis();
        // Reads the label that cacheOperation stored for this key, creating an empty entry if none
        // existed.
        String label = getOrCreateEntry(userId).getLabel();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public RequestConfig getAdSlot() {
        long startTime = System.currentTimeMillis();
        // Returns the request config itself; it becomes null after destroy.
        RequestConfig slot = this.adParams;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    public boolean hasFlag2048() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(0x800);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String appendLog(String message) {
        // Release builds return a decoded constant and leave the buffer untouched; debug builds
        // append the message and a newline, then return the whole accumulated log.
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708940598084L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(message).append("\n");
        String result = logBuilder.toString();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFlagOne() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(0x1);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public BaseAdLoaderCache getAdProvider() {
        // Created once and kept: bit 64 gives request params, bit 1024 a bundle factory, anything
        // else a value holder, each keyed by adKey2 at the first call. Later calls return the
        // first provider even if the flags or adKey2 have changed since.
        long startTime = System.currentTimeMillis();
        if (adProvider != null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708940598085L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adProvider;
        }
        if (isFlag64Set()) {
            this.adProvider = AbstractLoaderManager.newRequestParams(adKey2);
        } else if (isDirectMode()) {
            adProvider = AbstractLoaderManager.newBundleFactory(adKey2);
        } else {
            adProvider = AbstractLoaderManager.createValueHolder(adKey2);
        }
        BaseAdLoaderCache provider = adProvider;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return provider;
    }

    public AdLoadState getOrCreateEntry(String sessionId) {
        // containsKey, get and put run as separate steps. A new entry's dirty flag records whether
        // the position was sampled at creation time, and isEntryReady later returns that flag.
        long startTime = System.currentTimeMillis();
        AdLoadState result;
        if (entryCache.containsKey(sessionId)) {
            result = entryCache.get(sessionId);
        } else {
            result = new AdLoadState();
            result.setDirty(AdConfigManager.getInstance().shouldSample(positionId));
            entryCache.put(sessionId, result);
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void reportShow(String sessionId) {
        // Hands this controller's provider back to the factory that matches the flags: bit 64 to
        // the request factory, bit 1024 to the bundle factory, otherwise the value factory's
        // cleanLoaders. markRequested calls it with adKey2 after each session.
        long startTime = System.currentTimeMillis();
        BaseAdLoaderCache cache = getAdProvider();
        if (isFlag64Set()) {
            AbstractLoaderManager.getRequestFactory().putChildCache(sessionId, cache);
        } else {
            if (isDirectMode()) {
                AbstractLoaderManager.getBundleFactory().putChildCache(sessionId, cache);
            } else {
                AbstractLoaderManager.getValueFactory().cleanLoaders(sessionId, cache);
            }
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598085L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 注册 广告 回调*/
    public void addListener(AdCallback adCallback) {
        // Appends to the same list instance given to the AdListener built in addListener2.
        long startTime = System.currentTimeMillis();
        listeners.add(adCallback);
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdRequestState getAdInfo() {
        long startTime = System.currentTimeMillis();
        // Null when the waterfall has no top loader and no fallback applies.
        AdLoader loader = getLoader2();
        if (loader != null) {
            AdRequestState state = loader.getRequestState();
            long endTime = System.currentTimeMillis();
            long useTime = endTime-startTime;
            if (useTime>1708940598085L){
                System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return state;
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598085L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public Double getPrice() {
        // Null without a reporter; with one, the reporter's weight becomes the price sent in bid
        // requests by publishState.
        long startTime = System.currentTimeMillis();
        AdRecord reporter = this.reporter;
        if (reporter == null) {
            long endTime = System.currentTimeMillis();
            long useTime = endTime-startTime;
            if (useTime>1708940598084L){
                System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double weight = reporter.getWeight();
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    public boolean isNativeReady() {
        long startTime = System.currentTimeMillis();
        // Bit 256 is set by resetAndReload and reset3.
        boolean result = hasFlag(256);
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isLoaderReady() {
        long startTime = System.currentTimeMillis();
        // Ready only when a top loader exists and that loader reports ready.
        boolean ready = getLoader2() != null && getLoader2().isReady();
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598085L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public boolean isEntryReady(String sessionId) {
        long startTime = System.currentTimeMillis();
        // Returns the sampling decision stored when the entry was created, not a load state.
        boolean dirty = getOrCreateEntry(sessionId).isDirty();
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dirty;
    }

    public void resetAndLoad() {
        // Sets bits 2048 and 2 (stateFlags 2050), which rank as 2 in recordAdState and mark the
        // chain as preload.
        long startTime = System.currentTimeMillis();
        clearFlags();
        markPendingInvalid(2048);
        markPendingInvalid(2);
        publishState();
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetState() {
        // Bit 2 alone; the request is treated as preload by requestAd and ranks 0 unless another
        // bit is present.
        long startTime = System.currentTimeMillis();
        clearFlags();
        markPendingInvalid(2);
        publishState();
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEntryExpired(String sessionId) {
        long startTime = System.currentTimeMillis();
        // True once markRequested has closed the session for this key.
        boolean closed = getOrCreateEntry(sessionId).isClosed();
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598085L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closed;
    }

    public boolean isDirectMode() {
        long startTime = System.currentTimeMillis();
        // Bit 1024, set only by applyReporter, sends publishState down the direct path.
        boolean result = hasFlag(1024);
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void startLoad() {
        long startTime = System.currentTimeMillis();
        // Sets bit 1 before publishState, which stops early with an error log whenever bit 1 is
        // set.
        LogUtil.debugLong(logTag, this + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        clearFlags();
        markPendingInvalid(1);
        publishState();
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadWithActivity(Activity activity, int adShowType) {
        long startTime = System.currentTimeMillis();
        // Passes the show type as the display index and keeps the current request config.
        loadInternal(activity, adShowType, null);
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598085L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyConfig(String sessionId, AutoStrategyResolver.AdInfo2 config) {
        // Copies the strategy result into the session's owner record; a null config or a missing
        // owner leaves it unchanged.
        long startTime = System.currentTimeMillis();
        if (config == null) {
            long endTime = System.currentTimeMillis();
            long useTime = endTime-startTime;
            if (useTime>1708940598085L){
                System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdStatRecord record = getOrCreateEntry(sessionId).getOwner();
        if (record != null) {
            record.setDescription(config.extra);
            record.setPositionTitle(config.sourceType);
            record.setPriceFloor(config.priority);
            record.setRatio(config.minRate);
            record.setAuthor(config.key);
            // Level defaults to 2 and is replaced by the record's index when positive; e.g. index
            // 5 gives level 5, index 0 keeps 2.
            record.setLevel(2);

            if (record.getIndex() > 0) {
                record.setLevel(record.getIndex());
            } else {
                record.setLevel(2);
            }

            Catalog.Group range = config.range;
            if (range != null) {
                // The range's count becomes the slot index and its priority and size form a
                // composite label.
                record.setSlotIndex(range.getCount());
                record.setCompositeLabel(range.getPriority(), range.getSize());
            }
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598085L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdWaterfall getAdGroup() {
        long startTime = System.currentTimeMillis();
        AdWaterfall group = adCallback;
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598085L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    public boolean isAutoRefresh() {
        long startTime = System.currentTimeMillis();
        // Bit 128 is set by resetAndRetry and sends publishState to the local-cache check.
        boolean result = hasFlag(FLAG_128);
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void addListener2(AdCallback adCallback) {
        long startTime = System.currentTimeMillis();
        // Replaces any earlier listener; the subclass routes events into this controller before
        // calling the base behaviour.
        listener = new AdListener(adCallback, listeners) {
            private void notifyLoaderReady() {
                long startTime = System.currentTimeMillis();
                // Hands the current top loader to the manager, which is told this controller's
                // loader is ready.
                getAdEventListener(AdPositionController.this).onLoaderReady(AdPositionController.this, AdPositionController.this.getLoader2());
                long endTime = System.currentTimeMillis();
                long useTime = endTime-startTime;
                if (useTime>1708940598081L){
                    System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the timeout, posts notifyLoaderReady through HandlerUtils.postToMain, and only
            // then runs the base timeout handling.
            @Override
            public void onAdTimeout() {
                long startTime = System.currentTimeMillis();
                AdTrackLogger.logMessage(getPositionId(AdPositionController.this));
                HandlerUtils.postToMain(() -> notifyLoaderReady());
                super.onAdTimeout();
                long endTime = System.currentTimeMillis();
                long useTime = endTime-startTime;
                if (useTime>1708940598081L){
                    System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the error to dispatchResult, which posts reportLoadFailed, before the base
            // handling runs.
            @Override
            public void setPayload(AdErrorInfo error) {
                long startTime = System.currentTimeMillis();
                AdTrackLogger.logRequestInfo(getPositionId(AdPositionController.this), error);
                dispatchResult(AdPositionController.this, error);
                super.setPayload(error);
                long endTime = System.currentTimeMillis();
                long useTime = endTime-startTime;
                if (useTime>1708940598081L){
                    System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Marks the controller busy before the base close runs, so resetInternalState stops
            // failing queued requests from here on.
            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();
                AdPositionController.this.busy = true;
                super.onAdClosed();
                long endTime = System.currentTimeMillis();
                long useTime = endTime-startTime;
                if (useTime>1708940598081L){
                    System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Clears the in-flight mark through dispatchPending before the base failure handling;
            // a failure reason equal to the decoded marker also sets cancelled.
            @Override
            public void onAdFailed(String failReason) {
                long startTime = System.currentTimeMillis();
                LogUtil.debugLong(AdPositionController.this.getCacheKeyPrefix(), AdPositionController.this + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (AdPositionController.this.isFlagOne()) {
                    AdTrackLogger.logPositionEvent(getPositionId(AdPositionController.this), failReason);
                }
                dispatchPending(AdPositionController.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(failReason)) {
                    AdPositionController.this.cancelled = true;
                }
                super.onAdFailed(failReason);
                long endTime = System.currentTimeMillis();
                long useTime = endTime-startTime;
                if (useTime>1708940598081L){
                    System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A bidding loader below the eCPM limit turns the load into a failure. Otherwise the
            // in-flight mark is cleared, the base handling runs, and an unshown, valid loader with
            // a non-zero cache type is cached under adKey2, but only while the controller is
            // started.
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                AdLoader loader = AdPositionController.this.getLoader2();
                LogUtil.debugLong(AdPositionController.this.getCacheKeyPrefix(), AdPositionController.this + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + (loader != null ? loader.getStatus() : -1));
                // With a null config, isBelowEcpmLimit reads the cached config for this position.
                if (AdPositionController.this.isBelowEcpmLimit(null, loader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long useTime = endTime-startTime;
                    if (useTime>1708940598081L){
                        System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (AdPositionController.this.isFlagOne()) {
                    AdTrackLogger.logLoaderEvent(getPositionId(AdPositionController.this), AdPositionController.this.getLoader2());
                }
                dispatchPending(AdPositionController.this);
                super.onAdLoaded();

                if (AdPositionController.this.isStarted() && loader != null && !loader.hasShown() && !loader.isInvalid() && loader.getCacheType() != 0) {
                    // Flag-64 controllers cache into the request factory; all others use the value
                    // factory.
                    if (AdPositionController.this.isFlag64Set()) {
                        AbstractLoaderManager.getRequestFactory().cacheAdLoader(AdPositionController.this.adKey2, loader);
                    } else {
                        AbstractLoaderManager.getValueFactory().cacheLoader(AdPositionController.this.adKey2, loader);
                    }
                }
                long endTime = System.currentTimeMillis();
                long useTime = endTime-startTime;
                if (useTime>1708940598081L){
                    System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Index -1 with no new request config.
        loadInternal(activity, -1, null);
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598085L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetAndRetry() {
        long startTime = System.currentTimeMillis();
        // Bits 2 and 128 give stateFlags 130: preload for requestAd and the local-cache path in
        // publishState.
        clearFlags();
        markPendingInvalid(2);
        markPendingInvalid(FLAG_128);
        publishState();
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        // Returns the request id from the latest publishState, not a placement id.
        String result = requestId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void refreshInBackground() {
        long startTime = System.currentTimeMillis();
        // Runs destroy through HandlerUtils.runOnMainThread with false as its second argument.
        HandlerUtils.runOnMainThread(this::destroy, false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        // Returns the resolved position id, never the raw slot value when adKey is set.
        String positionId = this.positionId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public boolean hasShowableAd() {
        // True only when a waterfall exists, reports itself available, and its top loader is not a
        // bidding loader priced below the limit.
        long startTime = System.currentTimeMillis();
        AdWaterfall waterfall = adCallback;
        if (waterfall != null) {
            if (waterfall.isAvailable()) {
                boolean adAvailable = !isBelowEcpmLimit(null, getLoader2());
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708940598085L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adAvailable;
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708940598085L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void incrementCounter(String entryKey) {
        long startTime = System.currentTimeMillis();
        AdLoadState cacheEntry = getOrCreateEntry(entryKey);
        // Adds one to the entry's limit counter; markRequested reports the counter as the column
        // count.
        cacheEntry.setLimit(cacheEntry.getLimit() + 1);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasPendingFlag() {
        long startTime = System.currentTimeMillis();
        // Bit 2 is set by resetState, resetAndLoad, resetAndRetry, markPendingFailed and reset3.
        boolean flagPresent = hasFlag(FLAG_2);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagPresent;
    }

    public boolean isStarted() {
        long startTime = System.currentTimeMillis();
        boolean hasStarted = started.get();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasStarted;
    }

    public AdLoader getLoader() {
        long startTime = System.currentTimeMillis();
        // Returns the loader last shown by reloadCachedAd, which may differ from the waterfall's
        // current top loader returned by getLoader2.
        AdLoader result = currentLoader;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdNetworkAdapter getLoaderInfo() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getLoader2();
        // Null when there is no top loader.
        AdNetworkAdapter loaderInfo = loader != null ? loader.getTask() : null;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderInfo;
    }

    public boolean isPaused() {
        long startTime = System.currentTimeMillis();
        // Returns isShowing.
        boolean paused = isShowing;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return paused;
    }

    public void resetState2() {
        long startTime = System.currentTimeMillis();
        // Bits 512 and 32 give stateFlags 544; recordAdState then ranks 2 (bit 32 opens the
        // sub-ranking and 512 counts as failed).
        clearFlags();
        markPendingInvalid(512);
        markPendingInvalid(FLAG_6);
        publishState();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void copyLoaderInfo(String key, AdLoader loader) {
        // Copies loader-side fields from the loader's session record onto the session owner;
        // nothing is copied while the entry has no owner.
        long startTime = System.currentTimeMillis();
        AdLoadState entry = getOrCreateEntry(key);
        AdStatRecord loaderOwner = loader.getSessionRecord();
        AdStatRecord entryOwner = entry.getOwner();
        if (entryOwner != null) {
            entryOwner.setLegacyToken(loaderOwner.getAlias());
            entryOwner.setReferrer(loaderOwner.getNote());
            entryOwner.setSubtitle(loaderOwner.getDeviceKey());
            entryOwner.setUrl2(loaderOwner.getIconUrl());
            entryOwner.setRatio2(loaderOwner.getRatio2());
            entryOwner.setAmount(loaderOwner.resolveRatio());
            entryOwner.setActive(loaderOwner.getReady());
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int countChain() {
        // Counts the waterfall nodes from the head up through its parents, starting one level up
        // when the head is an AbstractAdLoadManager. Example: head plus one parent gives 2, which
        // AdResultHandler multiplies with the chain's update time to set the timeout.
        long startTime = System.currentTimeMillis();
        AdWaterfall currentCallback = adCallback;
        if (currentCallback instanceof AbstractAdLoadManager) {
            currentCallback = ((AbstractAdLoadManager) currentCallback).getParent2();
        }

        int depth = 0;
        while (currentCallback != null) {
            currentCallback = currentCallback.getParent();
            depth++;
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return depth;
    }

    public void bindCurrentLoader() {
        long startTime = System.currentTimeMillis();
        // Puts the current top loader into this controller's provider under adKey2.
        bindLoader(getGroupName(), getLoader2());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCountText() {
        long startTime = System.currentTimeMillis();
        // Same text as getIndex and getTimestampText.
        String str = String.valueOf(retryCount);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public boolean isFailed() {
        long startTime = System.currentTimeMillis();
        // Bit 512 is set by resetState2 and markPendingFailed.
        boolean flagPresent = hasFlag(512);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagPresent;
    }

    public void showWhenConfigReady(Activity activity, int index) {
        // Shows once the position config is known. A cached config leads straight to
        // reloadCachedAd; without one, a listener is stored for AdResultHandler to call later, or
        // a 701 error is raised at once if the controller is busy. Does nothing when started or
        // when no flags are set.
        long startTime = System.currentTimeMillis();
        if (!isStarted() && stateFlags != 0) {
            PositionConfigBean config = AdConfigCacheManager.getPositionConfig(positionId);
            if (config == null) {
                // 配置尚未就绪：先保存监听，待配置回调后再展示
                adRequestFactory = new ConfigListener() {
                    // Runs when AdResultHandler forwards the config, replaying the show with the
                    // activity and index captured here.
                    @Override
                    public void onConfigLoaded(PositionConfigBean loadedConfig) {
                        long innerStartTime = System.currentTimeMillis();
                        AdPositionController.showAd(AdPositionController.this, activity, index, loadedConfig);
                        long innerElapsedTime = System.currentTimeMillis() - innerStartTime;
                        if (innerElapsedTime > 1708940598081L) {
                            System.out.println(innerElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Turns a config error into an AdErrorInfo for the listener's setProbability,
                    // using the given code and message.
                    @Override
                    public void onError(int code, String message) {
                        long innerStartTime = System.currentTimeMillis();
                        if (AdPositionController.getListener(AdPositionController.this) != null) {
                            AdErrorInfo error = new AdErrorInfo();
                            error.setId(code);
                            error.setLabel(message);
                            AdPositionController.getListener(AdPositionController.this).setProbability(error);
                        }
                        long innerElapsedTime = System.currentTimeMillis() - innerStartTime;
                        if (innerElapsedTime > 1708940598081L) {
                            System.out.println(innerElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // A closed controller will not show again, so the waiting listener fails now with
                // code 701 instead of waiting for the config.
                if (busy) {
                    LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                    adRequestFactory.onError(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                }
            } else {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                reloadCachedAd(activity, index, config);
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708940598085L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyAdConfig(BottomAdPoolItemHolder adConfig2) {
        long startTime = System.currentTimeMillis();
        // Sets bit 4 and stores the bottom-pool holder before publishState, so the holder is in
        // place for notifyResult.
        clearFlags();
        markPendingInvalid(FLAG_3);
        this.adConfig2 = adConfig2;
        publishState();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markPendingFailed() {
        long startTime = System.currentTimeMillis();
        // Bits 512 and 2 give stateFlags 514, ranked 2 by recordAdState.
        clearFlags();
        markPendingInvalid(512);
        markPendingInvalid(FLAG_2);
        publishState();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getFlagsText() {
        long startTime = System.currentTimeMillis();
        // Binary text of the flags for reports; e.g. 2050 gives "100000000010".
        String str = Integer.toBinaryString(stateFlags);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public boolean isFlag64Set() {
        long startTime = System.currentTimeMillis();
        // Bit 64 is set by setConfig and sends publishState to the high-eCPM path.
        boolean flagPresent = hasFlag(FLAG_7);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagPresent;
    }

    public boolean containsLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdWaterfall waterfall = adCallback;
        if (waterfall != null) {
            // False without a waterfall; otherwise true when the waterfall returns a non-negative
            // index for the loader.
            boolean contained = waterfall.indexOf(loader) >= 0;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708940598085L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contained;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public AdLoader getCachedLoader(String sourceId, String codeId, int index) {
        long startTime = System.currentTimeMillis();
        // Looks up through getAdProvider, so the first call also fixes which provider kind this
        // controller uses.
        AdLoader loader = getAdProvider().getLoader(sourceId, codeId, index);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public long getRequestTime(String key) {
        long startTime = System.currentTimeMillis();
        // Delegates to the manager held in positionManager.
        long requestTime = positionManager.getRequestTime(key);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestTime;
    }

    public boolean isFlag8Set() {
        long startTime = System.currentTimeMillis();
        // Bit 8 is set by setLoader.
        boolean flagPresent = hasFlag(8);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagPresent;
    }

    public void applyReporter(AdRecord reporter) {
        long startTime = System.currentTimeMillis();
        // Stores the reporter before setting bit 1024 and calling publishState, so the reporter is
        // in place when the direct path reports and when getPrice reads it.
        clearFlags();
        this.reporter = reporter;
        markPendingInvalid(1024);
        publishState();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlag4Set() {
        long startTime = System.currentTimeMillis();
        // Tests bit 4, the same bit as isFlagFour.
        boolean flagPresent = hasFlag(FLAG_3);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagPresent;
    }

    /**
     * 处理广告位结果：上报获胜或无填充的记录，并关闭该位置
     */
    public synchronized void markRequested(String adKey) {
        // Synchronized so one session closes once: the first call for an open entry picks the
        // loader, fills and sends the final report, records the bid, and closes the entry; later
        // calls only log. Every call ends with reportShow, and with showAd when this call did the
        // work. The entry needs an owner record, which AdResultHandler sets for a non-empty
        // config, because the owner is read unconditionally.
        long m = System.currentTimeMillis();

        AdLoadState schema = getOrCreateEntry(adKey);
        boolean closed = schema.isClosed();
        // Values are captured into locals before any report step runs; they are copied onto the
        // final record below.
        int mPageSize = schema.getCapacity();
        int mCapacity = schema.getPageCount();
        int mVersion = schema.getLimit();
        String mLabel = schema.getLabel();

        AdStatRecord info = schema.getOwner();
        boolean eligible = false;
        int i1 = info.getPriority();
        boolean adHeight = info.isDeleted();
        String getWidth = info.getPath();

        info.setAccountToken(adEventListener.getAdId());

        // 仅在未关闭时处理结果
        if (!closed) {
            eligible = true;
            AdLoader loader = getLoader2();
            long i2 = info.getExpiresAt();
            long i3 = SystemClock.uptimeMillis();

            // 当前加载器属于该广告位且数值更小时，优先使用它
            if (currentLoader != null
                && currentLoader.getAdKey().equals(adKey)) {
                if (loader == null || loader.getLoadTime() < currentLoader.getLoadTime()) {
                    loader = currentLoader;
                    LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
                }
            }

            if (loader != null) {
                AdStatRecord finalAd;
                // 竞价广告且来源与请求来源不同时，使用请求源记录
                if (loader.isBidding() && !loader.getAdKey().equals(adKey)) {
                    StringDecoder.decode(new byte[]{},
                        new byte[]{});
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                    if (isFlag4Set()) {
                        info.setCacheKey(info.getIconUrl());
                        info.setHost(info.getDeviceKey());
                        info.setWeight(info.getRatio2());
                        info.setUrl(info.getLabel2());
                        info.setSize(SystemClock.elapsedRealtime() - reporter.getTimestamp());
                    }
                    finalAd = info;
                } else {
                    // 使用加载器对应的记录
                    finalAd = loader.getSessionRecord();
                    finalAd.setUrl2(loader.getSourceId());

                    if (isFlag4Set()) {
                        finalAd.setCacheKey(loader.getSourceId());
                        finalAd.setHost(loader.getAdSource().getText());
                        finalAd.setWeight(loader.getLoadTime());
                        finalAd.setUrl(loader.getSessionRecord().getLabel2());
                        finalAd.setSize(loader.getLoadTime() - reporter.getTimestamp());
                    }
                }
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + finalAd.getIconUrl()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + finalAd.getCapacity() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + finalAd.getRatio2());
                // Rank and account token are set before the name is chosen, so both reach the
                // report together.
                recordAdState(finalAd, getSchedulerStatus());

                // The name is picked by the first matching bit in the order 4, 8, 2, 512, 128, 1;
                // bit 4 also copies the reporter's details.
                if (isFlag4Set()) {
                    finalAd.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finalAd.setSource(reporter.getName());
                    finalAd.setNote(reporter.getSource());
                    finalAd.setTimeout(reporter.getWeight());
                    finalAd.setReporterUrl(reporter.getUrl());
                } else if (isFlag8Set()) {
                    finalAd.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasPendingFlag()) {
                    finalAd.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFailed()) {
                    finalAd.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isAutoRefresh()) {
                    finalAd.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlagOne()) {
                    finalAd.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (loader.getTextHolder() != null) {
                    finalAd.setDisplayCount(loader.hashCode());
                }
                finalAd.setTraceInfo(info.getTraceInfo());
                finalAd.setPages(mPageSize);
                finalAd.setSlotIndex(mCapacity);
                finalAd.setColumnCount(mVersion);
                finalAd.setVersionName(mLabel);
                finalAd.setIndex2(i1);
                finalAd.setDeleted(adHeight);
                finalAd.setPath(getWidth);

                // The duration is measured from the entry's version (set by AdResultHandler); e.g.
                // version 1000 and i3 1500 give 500. A result of zero or less is recomputed
                // against a fresh uptime.
                long start = schema.getVersion();
                long g = i3 - start;
                if (g <= 0) {
                    g = SystemClock.uptimeMillis() - start;
                }

                adEventListener.setExpireTime(g);

                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + finalAd.getIconUrl()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + g);
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

                AdStatReporter.sendFullReport(finalAd, start, i3, g);
                // The entry is closed right after the report, so a repeat call for the same key
                // takes the logging branch.
                schema.setClosed(true);

                // An enabled entry submits the waterfall once and is disabled at the same time.
                if (schema.isEnabled()) {
                    schema.setEnabled(false);
                    adEventListener.submitChain(adCallback);
                }

                AdStatRecord adableAd = loader.getSessionRecord();
                // The shown loader's bid is recorded as a win with the current wall-clock time.
                BidRecordCache.getInstance().recordBid(
                    true,
                    adableAd.getCapacity(),
                    adableAd.getSessionId(),
                    loader.getSourceId(),
                    loader.getAdPlatform(),
                    loader.getAdType(),
                    adableAd.resolveRatio(),
                    adableAd.getDeviceKey(),
                    false,
                    System.currentTimeMillis());
            } else {
                // 没有可展示的广告
                recordAdState(info, getSchedulerStatus());

                if (isFlag4Set()) {
                    info.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag8Set()) {
                    info.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasPendingFlag()) {
                    info.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFailed()) {
                    info.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isAutoRefresh()) {
                    info.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlagOne()) {
                    info.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                info.setDisplayCount(this.hashCode());
                info.setPages(mPageSize);
                info.setSlotIndex(mCapacity);
                info.setColumnCount(mVersion);
                info.setVersionName(mLabel);

                info.setEnd(SystemClock.uptimeMillis());
                AdStatReporter.sendFullReport(info, i2, i3, info.getDuration());

                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + info.getDuration());
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

                adEventListener.setExpireTime(info.getDuration());

                schema.setClosed(true);

                if (schema.isEnabled()) {

                    schema.setEnabled(false);
                    adEventListener.submitChain(adCallback);

                }
            }
        } else {
            LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Runs after every call, including ones for an already closed entry.
        reportShow(adKey2);

        if (eligible) {
            showAd(null);
        }
        long end = System.currentTimeMillis() - m;
        if (end > 1708940598085L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

        /**
     * 获取广告单元 ID
     */
    public String getAdUnitId() {
        long t = System.currentTimeMillis();
        String adUnitId1 = adUnitId;
        // 耗时过长时打印
        long end = System.currentTimeMillis() - t;
        if (end > 1708940598084L) {
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId1;
    }

    /**
     * 以字符串形式返回 retryCount
     */
    public String getIndex() {
        // Text of the stored position type; resolveLoader and selectBestLoader use it as the pool
        // key.
        long t = System.currentTimeMillis();
        String index1 = String.valueOf(retryCount);
        // 耗时过长时打印
        long end = System.currentTimeMillis() - t;
        if (end > 1708940598084L) {
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index1;
    }

    public boolean isBelowEcpmLimit(PositionConfigBean positionConfigBean, AdLoader adLoader) {
        // Only bidding loaders can fall below the limit; a null or non-bidding loader returns
        // false. The limit comes from the given config, or the cached config when none is given,
        // and defaults to -1. Example: limit 10 and eCPM 8 give true; eCPM 12 gives false.
        long start = System.currentTimeMillis();

        try {
            if (adLoader == null || !adLoader.isBidding()) {
                return false;
            }

            // 如果传入的bean为null，则从缓存中获取
            if (positionConfigBean == null) {
                positionConfigBean = AdConfigCacheManager.getPositionConfig(positionId);
            }

            // A default of -1 never triggers for a non-negative eCPM.
            double ecpmLimit = -1;  // 默认无限制

            if (positionConfigBean != null) {
                ecpmLimit = positionConfigBean.getBidEcpmLimit();
            }

            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);

            if (adLoader.getEcpm() < ecpmLimit) {
                return true;
            }

            return false;
        } finally {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1708940598085L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /** 自定义标记位的处理 **/
    public void setSceneFlag(String scene, boolean flagValue) {
        long start = System.currentTimeMillis();
        // Sets the entry's enabled mark, which markRequested checks to submit the waterfall once.
        getOrCreateEntry(scene).setEnabled(flagValue);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRetryCount() {
        long start = System.currentTimeMillis();
        // Returns the stored position type.
        int count = this.retryCount;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public void setSceneValue(String scene, int value) {
        long start = System.currentTimeMillis();
        // Overwrites the entry's limit counter that incrementCounter raises one at a time.
        getOrCreateEntry(scene).setLimit(value);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getLoader2() {
        // Returns the waterfall's top loader; only while fallbackEnabled is set does a missing or
        // already used loader get replaced by findBestLoader.
        long start = System.currentTimeMillis();

        AdLoader resultLoader = null;

        AdWaterfall callback = this.adCallback;
        if (callback != null) {
            resultLoader = callback.peekLoader();
        }

        if (resultLoader != null) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoader.isBidding() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adCallback.getPlacementId());
        }

        if (this.fallbackEnabled) {
            if (resultLoader == null || resultLoader.isUsed()) {
                resultLoader = findBestLoader();
            }
        }

        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return resultLoader;
    }

    public void reset2() {
        long start = System.currentTimeMillis();

        // Bit 32 alone; recordAdState then ranks by bits 256, 512 and 2048, and requestAd treats
        // the chain as preload.
        clearFlags();
        markPendingInvalid(32);
        publishState();

        long end = System.currentTimeMillis();
        long cost = end - start;

        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getGroupName() {
        long start = System.currentTimeMillis();
        // Returns adKey2, the pool key of the current loader, used as the group name in
        // findBestLoader and bindCurrentLoader.
        String result = this.adKey2;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** Tells the listener that this position's load failed. */
    private void notifyFailure(String message) {
        // Does nothing when no listener is set; AdResultHandler posts its failures through this
        // method.
        if (listener != null) {
            listener.onAdFailed(message);
        }
    }

    public void notifyAdClosed() {
        // Runs the listener's close first, which marks the controller busy, then destroys the top
        // loader if it has been used.
        long start = System.currentTimeMillis();

        AdListener l = this.listener;
        if (l != null) {
            l.onAdClosed();
        }

        AdLoader loader = getLoader2();
        if (loader != null && loader.isUsed()) {
            destroyLoader(loader);
        }

        long end = System.currentTimeMillis();
        long cost = end - start;

        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadInternal(final Activity activity, final int flags, final RequestConfig params) {
        // A non-null request config replaces adParams before the show is posted; null keeps the
        // current one. The show then runs through HandlerUtils.postToMain.
        long start = System.currentTimeMillis();

        if (params != null) {
            this.adParams = params;
        }

        Runnable r = () -> showAd(activity, flags);

        HandlerUtils.postToMain(r);

        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetAndReload() {
        long startTime = System.currentTimeMillis();

        int flag256 = 256;
        int flag32 = 32;

        // Bits 256 and 32 give stateFlags 288; recordAdState then ranks 1.
        clearFlags();
        markPendingInvalid(flag256);
        markPendingInvalid(flag32);
        publishState();

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void prepareLoad() {
        // Adds bit 16 without clearing other bits or calling publishState; isFinished reads the
        // same bit.
        long startTime = System.currentTimeMillis();

        int flag16 = 16;
        markPendingInvalid(flag16);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isAllNodesReady() {
        // True when there is no waterfall, or when the head and every parent report settled; the
        // first unsettled node gives false.
        long startTime = System.currentTimeMillis();

        AdWaterfall node = adCallback;

        if (node == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;

            if (cost > 1708940598085L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        while (true) {
            if (!node.isSettled()) {
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;

                if (cost > 1708940598085L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            node = node.getParent();

            if (node == null) {
                break;
            }
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    public void setLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        int flag8 = 8;
        // Clears flags, sets bit 8 and stores the loader before publishState, which attaches it
        // through configureLoader.
        clearFlags();
        markPendingInvalid(flag8);
        this.adLoader = loader;
        publishState();

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The id of the position config this controller loads for (its cache slot). */
    public String getConfigId() {
        // Same value as getPlacementId2: the unit id, or the position id when the unit id is
        // empty.
        return getPlacementId2();
    }

    /** A waterfall skipped a load for the source because one was still running. */
    public void onLoadSkipped(String adSource) {
        // Counts skipped loads in the entry's page count, which markRequested reports as the slot
        // index.
        AdLoadState entry = getOrCreateEntry(adSource);
        entry.setPageCount(entry.getPageCount() + 1);
    }

    public String getPlacementId2() {
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the position id;
        // e.g. an empty unit id gives the position id.
        long startTime = System.currentTimeMillis();

        String result;

        if (TextUtils.isEmpty(adUnitId)) {
            result = positionId;
        } else {
            result = adUnitId;
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Deprecated
    public void reportCallbackInfo() {
        long start = System.currentTimeMillis();

        if (AppBootstrap.isDebug()) {
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }

        String flag = (adParams != null) ? adParams.getTag() : null;
        adEventListener.reportError(flag);

        long end = System.currentTimeMillis();
        long delta = end - start;

        if (delta > 1708940598085L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setExtraTag(String tag) {
        long start = System.currentTimeMillis();
        // Replaces the whole log tag, including the position id set by the constructor.
        this.logTag = tag;
        long end = System.currentTimeMillis();
        long delta = end - start;
        if (delta > 1708940598084L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLog() {
        // Creates the buffer when missing, so an empty string comes back rather than null.
        long start = System.currentTimeMillis();

        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }

        String result = logBuilder.toString();

        long end = System.currentTimeMillis();
        long delta = end - start;

        if (delta > 1708940598084L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoader selectBestLoader(boolean useRequestFactory, boolean option) {
        // Collects one candidate from each source (the request factory only when asked, the bottom
        // pool only when allowed), sorts them with AdLoaderPriceComparator and returns the first.
        // Sources may yield null, so null entries are placed wherever the comparator sorts them.
        long startTime = System.currentTimeMillis();

        String posId = getPlacementId2();
        String adKey = getIndex();
        String basePrice = getCountText();
        String configInfo = getTimestampText();

        List<AdLoader> loaderList = new ArrayList<>();

        if (useRequestFactory) {
            AdLoaderCache loader = AbstractLoaderManager.getRequestFactory();
            AdLoader loader2 = loader.getAdLoader(adKey, option);
            loaderList.add(loader2);
        }

        AbstractLoaderManager.LoaderCache loaderByConfig = AbstractLoaderManager.getDefaultFactory();
        AdLoader loader3 = loaderByConfig.buildLoaderWithFlag(basePrice, getSlotId(), getAdUnitId(), option);
        loaderList.add(loader3);

        AbstractLoaderManager.LoaderManager loader4 = AbstractLoaderManager.getValueFactory();
        AdLoader loader5 = loader4.loadAd(posId);
        loaderList.add(loader5);

        PositionConfigBean configBean = AdConfigCacheManager.getPositionConfig(positionId);

        if (BottomAdPoolManager.getInstance().canShowAd(positionId, configBean)) {
            AdLoaderStore loaderByConfig2 = AbstractLoaderManager.getBundleFactory();
            AdLoader loader6 = loaderByConfig2.getLoader(configInfo);
            loaderList.add(loader6);
        }

        // 排序处理
        Comparator<AdLoader> comparator = new AdLoaderPriceComparator();
        Collections.sort(loaderList, comparator);

        // 取排序后的第一个
        AdLoader resultLoader = loaderList.get(0);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return resultLoader;
    }

    public boolean isLoadingBlocked() {
        // Bit 32 is set by resetState2, reset2 and resetAndReload.
        long startTime = System.currentTimeMillis();

        int flag32 = 32;
        boolean result = hasFlag(flag32);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int getAdStatus() {
        // Returns a code for the first matching bit in the order 4, 4, 256, 512, 1024, 2048, else
        // -1. Example: flags 256|32 give 4; flags 1024 alone give 6.
        long startTime = System.currentTimeMillis();

        // 判断顺序很重要
        if (isFlagFour()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1708940598085L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }

        if (isFlag4Set()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1708940598085L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }

        if (isNativeReady()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1708940598085L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        }

        if (isFailed()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1708940598085L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        }

        if (isDirectMode()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1708940598085L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }

        if (hasFlag2048()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1708940598085L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1; // 默认返回值
    }

	/**
	 * Delegates with no callback.
	 */
	public AdPositionController(Context context, @NonNull AdPositionId slot, RequestConfig config) {
		this(context, slot, config, null);
	}

	public AdPositionController(Context context, @NonNull AdPositionId slot, RequestConfig config, AdCallback callback) {
		// The handler binds to the main looper. adKey and positionId are resolved from the slot,
		// the listener is built next, and the manager is created last, shared as both
		// adEventListener and positionManager.
		this.context = context;
		this.mainHandler = new Handler(Looper.getMainLooper());
		// Example: a slot value known to AdConfigManager becomes adKey and is mapped to its
		// position id; an unknown value is used as the position id directly.
		if (AdConfigManager.getInstance().hasPosition(slot.getValue())) {
			adKey = slot.getValue();
			positionId = AdConfigManager.getInstance().getPositionId(adKey);
		} else {
			adKey = null;
			positionId = slot.getValue();
		}
		adParams = config;
		// The listener is built before the manager exists; its methods reach the manager only
		// later, through getAdEventListener.
		addListener2(callback);
		adConfig = slot;
		logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
		loadInFlight = new AtomicBoolean(false);
		adEventListener = new AdPositionManager(positionId);
		positionManager = adEventListener;
		cancelled = false;
	}

	/**
	 * 进行请求需要添加请求次数加一
	 */
	public void incrementRequestCount(String configKey) {
		// Counts requests in the entry's capacity, which markRequested reports as pages.
		long currentTimeMillis = System.currentTimeMillis();
		AdLoadState entry = getOrCreateEntry(configKey);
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
		// Null until setConfig stores a high-eCPM item.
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
		// Stores under the caller's key in this controller's provider.
		long currentTimeMillis = System.currentTimeMillis();
		getAdProvider().putLoader(adKey, adLoader);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1708940598085L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public AdListener getAdListener() {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener listener = this.listener;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1708940598084L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}

	/**
	 * Exposes a controller's manager state changes, its busy mark and its session prices to
	 * outside code without giving it the controller's methods.
	 */
	public static final class AdHandle {
		private final AdPositionController controller;

		public AdHandle(AdPositionController controller) {
			this.controller = controller;
		}

		public void release() {
			long currentTimeMillis = System.currentTimeMillis();
			getAdEventListener(controller).setStateSuccess();
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1708940598082L) {
				System.out.println(l + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
		}

		public void registerListener(AutoStrategyResolver.AdInfo2 adInfo) {
			long currentTimeMillis = System.currentTimeMillis();
			getAdEventListener(controller).updateAdId(adInfo);
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1708940598082L) {
				System.out.println(l + StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
		}

		public boolean isReady() {
			long currentTimeMillis = System.currentTimeMillis();
			// Returns the controller's busy mark.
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
			// The same price goes into both ratio and price floor, and the description into both
			// title and description; nothing is written while the entry has no owner.
			long currentTimeMillis = System.currentTimeMillis();
			AdStatRecord session = controller.getOrCreateEntry(key).getOwner();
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
			getAdEventListener(controller).setStateFailed();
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
		// Bits 256 and 2 give stateFlags 258; recordAdState ranks 1 and requestAd treats the chain
		// as preload.
		clearFlags();
		markPendingInvalid(256);
		markPendingInvalid(2);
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
		// Sets bit 64 and stores the item and both numbers before publishState, whose flag-64 path
		// reads the item in notifyLoadResult.
		long currentTimeMillis = System.currentTimeMillis();
		clearFlags();
		markPendingInvalid(64);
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
		// Returns the entry's limit counter, created at zero if absent.
		AdLoadState entry = getOrCreateEntry(configKey);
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
	public AdPositionState getSchedulerStatus() {
		long currentTimeMillis = System.currentTimeMillis();
		// Reads the position state from the manager; markRequested uses its name as the account
		// token.
		AdPositionState status = adEventListener.getPositionState();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1708940598084L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return status;
	}

	public boolean isFinished() {
		long currentTimeMillis = System.currentTimeMillis();
		// Bit 16, set by prepareLoad.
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
		// Index -1; a non-null request config replaces the current one.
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
		// Returns logTag, which the listener uses as its log tag.
		String logTag = this.logTag;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1708940598084L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

    /**
     * Receives the position config or its error for one session key and drives the controller from
     * there: copying position fields, picking a path by the controller's flags, building the
     * waterfall and arming the timeout. Results for a started controller are ignored.
     */
    public static class AdResultHandler implements ConfigListener {

        private final AdPositionController controller;
        private final String adKey;

        AdResultHandler(AdPositionController controller, String adKey) {
            this.controller = controller;
            this.adKey = adKey;
        }

        @Override
        public void onConfigLoaded(PositionConfigBean result) {
            long t0 = System.currentTimeMillis();
            // A started controller already shows, so a late config must not rebuild its state.
            if (controller != null && !controller.isStarted()) {
                if (getCallback(controller) != null) {
                    getCallback(controller).onConfigLoaded(result);
                }
                setVAdPosId(controller, result.getVAdPosId());
                setStatus(controller, result.getAdPositionType());
                setCurrentKey(controller, result.getAdPositionTypeName());
                getAdEventListener(controller).configurePosition(result, adKey);
                // Pool paths (bits 64 and 1024) key the cache by the position type as text; all
                // others use the unit id or the position id.
                if (!controller.isFlag64Set() && !controller.isDirectMode()) {
                    AdPositionController target = controller;
                    target.adKey2 = target.getPlacementId2();
                } else {
                    controller.adKey2 = String.valueOf(result.getAdPositionType());
                }

                // An auto or bid strategy forces AdConfigManager on for all positions.
                if (result.isAutoStrategy() || result.isBidStrategy()) {
                    LogUtil.info(AdStatReporter.logTag, controller.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdConfigManager.getInstance().forceEnable();
                }

                // Bit-1 requests first try to queue under the group name; if that fails or there
                // is no name, a pooled loader goes straight into a waterfall keyed by this
                // session.
                if (controller.isFlagOne()) {
                    if (!TextUtils.isEmpty(controller.getGroupName())) {
                        // 请求管理器内排队
                        if (AdRequestManager.getInstance().enqueue(controller.getGroupName(), controller)) {
                            LogUtil.verbose(controller.getCacheKeyPrefix(), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getGroupName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - t0;
                            if (elapsed > 1708940598082L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return;
                        }

                        LogUtil.verbose(controller.getCacheKeyPrefix(), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getGroupName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    AdLoader loader = createAdLoader(controller, result);
                    if (loader != null) {
                        dispatchLoad(controller, result, loader, adKey);

                        long elapsed = System.currentTimeMillis() - t0;
                        if (elapsed > 1708940598082L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }
                }

                // A waiting loader from setLoader is attached with this config, and handling ends
                // there.
                if (controller.isFlag8Set() && getAdLoader(controller) != null) {
                    loadWithConfig(controller, result, getAdLoader(controller));
                    LogUtil.verbose(controller.getCacheKeyPrefix(), getPositionId(controller) + " " + controller.getGroupName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - t0;
                    if (elapsed > 1708940598082L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }

                // Bit 128 with loaders already cached under adKey2 ends as loaded, using the
                // manual config.
                if (controller.isAutoRefresh() && AbstractLoaderManager.getValueFactory().hasLoaders(controller.adKey2)) {
                    LogUtil.debugLong(controller.getCacheKeyPrefix(), getPositionId(controller) + " " + controller.getGroupName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getAdEventListener(controller).applyManualConfig(result);
                    if (getListener(controller) != null) {
                        getListener(controller).onAdLoaded();
                    }

                    long elapsed = System.currentTimeMillis() - t0;
                    if (elapsed > 1708940598082L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }

                // Default path: the auto config is applied and the session is either reported
                // empty or loaded through a new waterfall.
                getAdEventListener(controller).applyAutoConfig(result);
                int type = result.getAdPositionType();
                int sourceLevel = AdConfigManager.getInstance().getSourceConfig(type).id; // 源的层级
                AdLoadState entry = controller.getOrCreateEntry(adKey);
                long lastAccess = entry.getLastAccess();
                // A config that is empty but has a strategy id is uploaded as a one-off report and
                // ends as a failure through onEmptyPosition.
                if (result.isEmpty() && !TextUtils.isEmpty(result.getStgId())) {
                    AdStatRecord info = AdStatRecord.fromBean(result);
                    info.setDisplayCount(controller.hashCode());
                    AdStatReporter.applyPositionLimits(info, result);
                    info.setModuleId(adKey);
                    info.setPositionId(getPositionId(controller));
                    info.setStart(SystemClock.uptimeMillis());
                    if (controller.isFlag4Set()) {
                        info.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isFlag64Set()) {
                        info.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isDirectMode()) {
                        info.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isNativeReady()) {
                        info.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isFailed()) {
                        info.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.hasFlag2048()) {
                        info.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        info.setName(result.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    info.setDeleted(result.isConfigFromCache());
                    // Flag-64 sessions end at the load start time; others end now.
                    if (controller.isFlag64Set()) {
                        info.setEnd(getLoadStartTime(controller));
                    } else {
                        info.setEnd(SystemClock.uptimeMillis());
                    }

                    info.setRetryCount(0);
                    info.setDeadline(sourceLevel);
                    info.setFlags(controller.getFlagsText());
                    if (getPositionConfig(controller) != null) {
                        info.setPayload(getPositionConfig(controller).getExtras());
                    }

                    AdStatReporter.uploadInfo(info);
                    LogUtil.verbose(controller.getCacheKeyPrefix(), getPositionId(controller) + " " + controller.getGroupName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    HandlerUtils.postToMain(() -> {
                        onEmptyPosition(result);
                    });
                    long elapsed = System.currentTimeMillis() - t0;
                    if (elapsed > 1708940598082L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else {
                    long uptime = SystemClock.uptimeMillis();
                    // The entry's version is set to this uptime; markRequested later subtracts it
                    // to get the session's duration.
                    entry.setVersion(uptime);
                    AdStatRecord entryInfo = AdStatRecord.fromBean(result);
                    entryInfo.setModuleId(adKey);
                    entryInfo.setPositionId(getPositionId(controller));
                    entryInfo.setIndex2(result.getFillAdTargetNum());
                    entryInfo.setStart(uptime);
                    if (controller.isFlag4Set()) {
                        entryInfo.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isFlag64Set()) {
                        entryInfo.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isDirectMode()) {
                        entryInfo.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isNativeReady()) {
                        entryInfo.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isFailed()) {
                        entryInfo.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.hasFlag2048()) {
                        entryInfo.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        entryInfo.setName(result.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    entryInfo.setDeadline(sourceLevel);
                    entryInfo.setDeleted(result.isConfigFromCache());
                    entryInfo.setFlags2(result.getUseLocalStgReason());
                    entryInfo.setFlags(controller.getFlagsText());
                    if (getPositionConfig(controller) != null) {
                        entryInfo.setPayload(getPositionConfig(controller).getExtras());
                    }

                    entryInfo.setScore(controller.getPrice());
                    AdStatReporter.applyPositionLimits(entryInfo, result);
                    // The owner record stored here is the one markRequested and the price setters
                    // later update.
                    entry.setOwner(entryInfo);
                    AdStatRecord reportInfo = AdStatRecord.fromBean(result);
                    AdStatReporter.applyPositionLimits(reportInfo, result);
                    reportInfo.setModuleId(adKey);
                    reportInfo.setDisplayCount(controller.hashCode());
                    reportInfo.setPositionId(getPositionId(controller));
                    // The report starts at the entry's last access, which publishState or
                    // notifyResult set when the request began.
                    reportInfo.setStart(lastAccess);
                    if (controller.isFlag4Set()) {
                        reportInfo.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isFlag64Set()) {
                        reportInfo.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isDirectMode()) {
                        reportInfo.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isNativeReady()) {
                        reportInfo.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isFailed()) {
                        reportInfo.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.hasFlag2048()) {
                        reportInfo.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        reportInfo.setName(result.isConfigFromCache() ? StringDecoder.decode(new byte[]{29}, new byte[]{}) : StringDecoder.decode(new byte[]{28}, new byte[]{}));
                    }

                    reportInfo.setDeleted(result.isConfigFromCache());
                    reportInfo.setFlags2(result.getUseLocalStgReason());
                    if (controller.isFlag64Set()) {
                        reportInfo.setEnd(getLoadStartTime(controller));
                    } else {
                        reportInfo.setEnd(SystemClock.uptimeMillis());
                    }

                    reportInfo.setRetryCount(0);
                    reportInfo.setDeadline(sourceLevel);
                    reportInfo.setFlags(controller.getFlagsText());
                    if (getPositionConfig(controller) != null) {
                        reportInfo.setPayload(getPositionConfig(controller).getExtras());
                    }

                    AdStatReporter.uploadInfo(reportInfo);
                    controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlaceId(controller));
                    controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(controller));
                    controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getCpAdPosId());
                    controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getVAdPosId());
                    controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getAdPosName());
                    controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getStgId());
                    LogUtil.debugLong(controller.getCacheKeyPrefix(), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlaceId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.debugLong(controller.getCacheKeyPrefix(), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlaceId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getVAdPosId());
                    // Builds the waterfall; requestAd does nothing for a config with neither an ad
                    // config nor a bid strategy, leaving adCallback null.
                    requestAdTimed(controller, adKey, result);
                    // With no waterfall, the failure is posted and no timeout is armed.
                    if (getConfig(controller) == null) {
                        LogUtil.error(controller.getCacheKeyPrefix(), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlaceId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        HandlerUtils.postToMain(() -> {
                            onRequestConfigMissing();
                        });
                        long elapsed = System.currentTimeMillis() - t0;
                        if (elapsed > 1708940598082L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    } else {
                        // The session is labelled from the new chain, and hasLoaded is reset
                        // before notifyChange, so reloadCachedAd waits for this load.
                        applyLoaderKey(controller, adKey);
                        LogUtil.debugLong(controller.getCacheKeyPrefix(), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(controller));
                        setHasLoaded(controller, false);
                        getConfig(controller).notifyChange();
                        int count = controller.countChain();
                        // Old callbacks are removed first so only one timeout is pending. The
                        // delay is the chain's update time times its length; e.g. 3000 ms and a
                        // two-node chain give 6000 ms before setAdLoader runs.
                        getMainHandler(controller).removeCallbacksAndMessages(null);
                        getMainHandler(controller).postDelayed(() -> {
                            long taskStart = System.currentTimeMillis();
                            callHandleTimeout(controller);
                            long taskElapsed = System.currentTimeMillis() - taskStart;
                            if (taskElapsed > 1708940598082L) {
                                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }, getConfig(controller).getLastUpdateTime() * count);
                        long elapsed = System.currentTimeMillis() - t0;
                        if (elapsed > 1708940598082L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                }
            } else {
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1708940598082L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }

        /**
         * Ignored for a started controller or a null one; otherwise forwarded to any waiting show
         * listener, logged (with extra lines for code -2), uploaded as an error session from the
         * entry's last access, reported as a slot event of type 3, and posted as a failure.
         */
        @Override
        public void onError(int retryCount, String errorMsg) {
            long startUptime = System.currentTimeMillis();
            if (controller == null || controller.isStarted()) {
                // Reports handling that took longer than the threshold
                long mainDiff = System.currentTimeMillis() - startUptime;
                if (mainDiff > 1708940598082L) {
                    System.out.println(mainDiff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }

            if (AdPositionController.getCallback(controller) != null) {
                AdPositionController.getCallback(controller).onError(retryCount, errorMsg);
            }

            long errStartTime = controller.getOrCreateEntry(adKey).getLastAccess();
            if (retryCount == -2) {
                LogUtil.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionController.getPositionId(controller)
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + retryCount + " " + errorMsg
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.error(null,
                        AdPositionController.getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount + " " + errorMsg);
            }

            // Time from the request start stored in the session entry to now; e.g. last access
            // 5000 and now 5800 give 800.
            long errDiff = SystemClock.uptimeMillis() - errStartTime;
            LogUtil.info(null,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + AdPositionController.getPositionId(controller)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + errDiff);

            AdStatRecord errSession = new AdStatRecord();
            errSession.setDisplayCount(controller.hashCode());
            errSession.setModuleId(adKey);
            errSession.setPlacementId(AdPositionController.getPositionId(controller));
            errSession.setStart(errStartTime);
            if (controller.isFlag64Set()) {
                errSession.setEnd(AdPositionController.getLoadStartTime(controller));
            } else {
                errSession.setEnd(SystemClock.uptimeMillis());
            }
            // The name is picked by the first matching bit in the order 4, 64, 8, 1024, 2, 128,
            // else a default.
            if (controller.isFlag4Set()) {
                errSession.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.isFlag64Set()) {
                errSession.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.isFlag8Set()) {
                errSession.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.isDirectMode()) {
                errSession.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.hasPendingFlag()) {
                errSession.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.isAutoRefresh()) {
                errSession.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errSession.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            errSession.setRetryCount(retryCount);
            errSession.setStgId(errorMsg);
            errSession.setFlags(controller.getFlagsText());
            if (AdPositionController.getPositionConfig(controller) != null) {
                errSession.setPayload(AdPositionController.getPositionConfig(controller).getExtras());
            }
            AdStatReporter.uploadInfo(errSession);

            StatEventReporter.getInstance(AdPositionController.getAppContext(controller))
                .reportAdSlot(3, AdPositionController.getPositionId(controller), "", "", errorMsg);

            // The failure reaches the listener through HandlerUtils.postToMain, after the reports
            // above are sent.
            HandlerUtils.postToMain(() -> controller.notifyFailure(errorMsg));

            long errAfter = System.currentTimeMillis() - startUptime;
            if (errAfter > 1708940598082L) {
                System.out.println(errAfter + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        /** The position's config holds no ad: the load ends in failure. */
        private void onEmptyPosition(PositionConfigBean config) {
            // The strategy id becomes the failure reason passed to the listener.
            controller.notifyFailure(config.getStgId());
        }

        /** No waterfall could be built from the config: the load ends in failure. */
        private void onRequestConfigMissing() {
            // The position id becomes the failure reason passed to the listener.
            controller.notifyFailure(getPositionId(controller));
        }
    }
}
