package unnamed;

import android.app.Activity;
import android.content.Context;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告控制器：维护单个广告位的状态标记、瀑布流、加载器与事件上报。
 */
public class AdController2 {

    private static final int FLAG_128 = 128;
    private static final int FLAG_LOADED = 1 << 4;
    private static final int FLAG_8 = 1 << 3;
    private int stateFlags = 0;
    /**
     * 请求 ID
     */
    private String requestId;
    /**
     * 请求参数
     */
    private RequestConfig adParams;
    /**
     * 广告瀑布流
     */
    private AdWaterfall adCallback;
    /**
     * 事件监听器
     */
    private final AdPositionManager adEventListener;
    private final AtomicBoolean loadInFlight;
    private boolean busy = false;
    /**
     * 广告位 ID
     */
    private final String positionId;
    private String adUnitId;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 广告加载器
     */
    private AdLoader adLoader;
    /**
     * 监听器
     */
    private AdListener listener;
    private long lastLoadTime;
    private String logTag;
    private int retryCount;
    @Deprecated
    public static final String DECODED_TAG = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * 置位状态标记。
     */
    private void markPendingInvalid(int flag) {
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
        long t0 = System.currentTimeMillis();
        loadInFlight.compareAndSet(true, false);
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
        long t0 = System.currentTimeMillis();
        HandlerUtils.postToMain(() -> notifyResult());
        long after = System.currentTimeMillis() - t0;
        if (after > 1708940598084L) {
            System.out.println(after + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static int setStatus(AdController2 controller, int retryCount) {
        long t0 = System.currentTimeMillis();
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
    private void clearFlag(int flag) {
        long t0 = System.currentTimeMillis();
        stateFlags &= ~flag;
        long after = System.currentTimeMillis() - t0;
        if (after > 1708940598084L) {
            System.out.println(after + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static String getPositionId(AdController2 controller) {
        long t0 = System.currentTimeMillis();
        String fieldValue = controller.logTag;
        long after = System.currentTimeMillis() - t0;
        if (after > 1708940598085L) {
            System.out.println(after + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return fieldValue;
    }

    /**
     * 通知事件监听器执行加载；若仍处于加载中，则以错误码 500 派发失败。
     */
    private void setAdLoader(AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        this.adEventListener.performLoad(this);
        if (this.loadInFlight.get()) {
            this.runAdTaskAsync(new AdFailureInfo(500, StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        long after = System.currentTimeMillis() - t0;
        if (after > 1708940598085L) {
            System.out.println(after + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 获取 AdLoader
     */
    public static AdLoader getAdLoader(AdController2 controller) {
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
        if (!isStarted()) {
            if (adCallback != null) {
                adEventListener.markRequestStart(this, positionId, adCallback.getPlacementId());
                EventReporter3.reportPair(positionId, adCallback.getPlacementId());
                adCallback.showAd(activity, retryTimes);
            }
        }
        long after = System.currentTimeMillis() - t0;
        if (after > 1708940598085L) {
            System.out.println(after + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static void loadWithConfig(AdController2 controller, PositionConfigBean config, AdLoader loader) {
        long t0 = System.currentTimeMillis();
        controller.applyConfigLoader(config, loader);
        long after = System.currentTimeMillis() - t0;
        if (after > 1708940598085L) {
            System.out.println(after + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 将广告加载结果转交给控制器的异步任务处理。
     */
    public static void dispatchResult(AdController2 controller, AdFailureInfo adError) {
        long t0 = System.currentTimeMillis();
        controller.runAdTaskAsync(adError);
        long after = System.currentTimeMillis() - t0;
        if (after > 1708940598085L) {
            System.out.println(after + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 获取请求参数
     */
    public static RequestConfig getPositionConfig(AdController2 controller) {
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
    public static String getAdPositionUnitId(AdController2 controller) {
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
        long t0 = System.currentTimeMillis();
        int deepChildIndex = 0;
        int flagValue = 0;
        boolean conditionResult3 = adCallback instanceof AbstractAdLoadManager;
        AdWaterfall i = adCallback;
        while (i != null) {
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
        long t0 = System.currentTimeMillis();
        AdInfo2 adInfoModel = new AdInfo2();
        if (adParams != null) {
            adInfoModel.setTag(adParams.getTag());
            adInfoModel.setPositionId(positionId);
            adInfoModel.setOrigin(adParams.getTag());
            adInfoModel.setPayload(adParams.getExtras());
        }
        if (adResponse == null) {
            adResponse = AdCacheManager2.getPositionConfig(positionId);
        }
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
            adInfoModel.setErrorMessage(adResponse.getStgId());
            adInfoModel.setText(adResponse.getStgName());
            adInfoModel.setKey(adResponse.getCrowdId());
            adInfoModel.setRoute(adResponse.getModuleId());
            adInfoModel.setErrorText(adResponse.getModuleName());
            adInfoModel.setLimit(adResponse.getEcpmLimit());
            adInfoModel.setRequestId(requestId);
        }
        EventReporter3.reportDetailedEvent(adInfoModel, getSchedulerStatus(),701, StringDecoder.decode(new byte[]{},new byte[]{}));
        long after = System.currentTimeMillis() - t0;
        if (after > 1708940598085L) {
            System.out.println(after + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
