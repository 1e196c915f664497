package unnamed;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdController2 {

    public String adKey2;            // 广告Key2

    /**
     * 当前使用的是哪个加载器
     */
    private AdLoader currentLoader = null;

    private TextHolder2 adConfig;

    private final String adKey;  // 广告唯一标识
    private BottomAdPoolItemHolder adConfig2;

    private static final int FLAG_4 = 0x4;

    private int stateFlags = 0;

    private final Map<String, AdEntry> entryCache = new ConcurrentHashMap<>();

    @Deprecated
    public final static String DECODED_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final int FLAG_256 = 0x100;

    private boolean hasReported;   // 是否上报过了

    private static final int MAX_RETRY_COUNT = 2;
    private int retryCount;
    private long cacheDuration;

    private Context context;

    private StringBuilder logBuilder;

    private RequestConfig adParams; // 广告位置配置

    private String adUnitId;
    private AdWaterfall adCallback;
    private long requestStartUptime;
    private String logTag;

    private AdLoaderCache2 adProvider;
    private AdListener listener;
    private final AdPositionManager adEventListener;

    private AdRecord reporter;
    private boolean isShowing;

    private void showAd(PositionConfigBean config1) {
        long startTime = System.currentTimeMillis();
        // 传递配置给当前加载器
        if (currentLoader != null && adCallback != null) {
            // 1. 先设置回调
            currentLoader.setWaterfall(adCallback);
            // 2. 然后设置分组名称
            if (currentLoader.getLoadInfo() != null) {
                currentLoader.setGroupName(currentLoader.getLoadInfo().getGroupName());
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

    private void runAdTaskAsync(AdError3 errorInfo) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.postToMain(() -> {
            // 上报失败
            reportError(errorInfo);
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestAd(String location, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        if (config.getAdConfig() != null || config.isBidStrategy()) {
            if (adCallback != null) {
                if (AppBootstrap.isDebug()) {
                    AdLoader loader = getLoader2();
                    if (loader != null && !loader.isLoading() && !hasReported) {
                        LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                hasReported = false;
                // 销毁旧的广告
                adCallback.destroy();
            }
            long intervalTime = SystemClock.uptimeMillis() - requestStartUptime;
            // 是否是预加载广告
            boolean isPreload = hasPendingFlag() || isActive() || isLoadingBlocked() || isExpired() || isDirectMode();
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
            adCallback = AdChainBuilder.buildChain(config1);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadAdAsync() {
        long startTime = System.currentTimeMillis();
        HandlerUtils.postToMain(() -> {
            notifyLoadResult();
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static Context getAppContext(AdController2 adConfig1) {
        long startTime = System.currentTimeMillis();
        Context context = adConfig1.context;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static String getPlaceId(AdController2 adConfig1) {
        long startTime = System.currentTimeMillis();
        String key = adConfig1.adKey;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    public static void dispatchLoad(AdController2 adConfig1, PositionConfigBean config1, AdLoader adLoader, String positionKey) {
        long startTime = System.currentTimeMillis();
        adConfig1.executeLoad(config1, adLoader, positionKey);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyResult() {
        long startTime = System.currentTimeMillis();
        LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adConfig2 != null && adConfig2.getItem() != null) {  // 说明获取配置成功
            String id = EventReporter3.getDeviceId();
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
        boolean result = (stateFlags & flagValue) == flagValue;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFlagFour() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(0x4);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTimestampText() {
        long startTime = System.currentTimeMillis();
        String text = String.valueOf(retryCount);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public String getTrackedValue(String userId) {
        long startTime = System.currentTimeMillis();
        String label = getOrCreateEntry(userId).getLabel();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public RequestConfig getAdSlot() {
        long startTime = System.currentTimeMillis();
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

    public AdLoaderCache2 getAdProvider() {
        long startTime = System.currentTimeMillis();
        if (adProvider != null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708940598085L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adProvider;
        }
        if (isExpired()) {
            this.adProvider = AbstractLoaderManager.newRequestParams(adKey2);
        } else if (isDirectMode()) {
            adProvider = AbstractLoaderManager.newBundleFactory(adKey2);
        } else {
            adProvider = AbstractLoaderManager.createValueHolder(adKey2);
        }
        AdLoaderCache2 provider = adProvider;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return provider;
    }
}
