package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告控制器
 */
public class AdController2 {

    @Deprecated
    public static final String DECODED_TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static long DEFAULT_TIMEOUT_MS = 5000L;

    private static final int MAX_RETRY_COUNT = 2;
    private static final int BUFFER_SIZE = 2048;
    private static final int MAX_CACHE_SIZE = 512;
    private static final int BATCH_SIZE = 32;
    private static final int BUFFER_SIZE_KB = 1024;
    private static final int DEFAULT_PAGE_COUNT = 64;
    private static final int FLAG_1 = 1;
    private static final int FLAG_LOADED = 16;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_128 = 128;
    private static final int FLAG_256 = 256;
    private final AtomicBoolean started = new AtomicBoolean();
    public String adKey2;
    private Context context;
    private AdLoader adLoader;
    private long requestStartUptime;
    private long cacheDuration;
    private long lastLoadTime;
    private int retryCount;
    private String requestId;
    private String adUnitId;
    private boolean busy;
    private AdWaterfall adCallback;
    private List<AdCallback> listeners = new CopyOnWriteArrayList<>();
    private AdLoaderCache2 adProvider;
    private String adPositionTypeName;
    private final String adKey;
    private final String positionId;

    public static class AdResultHandler implements ConfigListener {

        private final AdController2 controller;
        private final String adKey;

        AdResultHandler(AdController2 controller, String adKey) {
            this.controller = controller;
            this.adKey = adKey;
        }

        @Override
        public void onConfigLoaded(PositionConfigBean result) {
            long t0 = System.currentTimeMillis();
            if (controller != null && !controller.isStarted()) {
                if (getCallback(controller) != null) {
                    getCallback(controller).onConfigLoaded(result);
                }
                setVAdPosId(controller, result.getVAdPosId());
                setStatus(controller, result.getAdPositionType());
                setCurrentKey(controller, result.getAdPositionTypeName());
                getAdWaterfall(controller).markConfig(result, adKey);
                if (!controller.isExpired() && !controller.isDirectMode()) {
                    AdController2 target = controller;
                    target.adKey2 = target.getPlacementId2();
                } else {
                    controller.adKey2 = String.valueOf(result.getAdPositionType());
                }

                if (result.isAutoStrategy() || result.isBidStrategy()) {
                    Logger.info(EventReporter3.logTag, controller.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdConfigManager.getInstance().forceEnable();
                }

                if (controller.isFlagOne()) {
                    if (!TextUtils.isEmpty(getLabel(controller))) {
                        // 请求管理器内排队
                        if (AdRequestManager.getInstance().enqueue(getLabel(controller), controller)) {
                            Logger.verbose(getPlacementName(controller), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - t0;
                            if (elapsed > 1708940598082L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return;
                        }

                        Logger.verbose(getPlacementName(controller), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));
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

                if (controller.isWaiting() && getPendingLoader(controller) != null) {
                    loadWithConfig(controller, result, getPendingLoader(controller));
                    Logger.verbose(getPlacementName(controller), getPositionId(controller) + " " + getLabel(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - t0;
                    if (elapsed > 1708940598082L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }

                if (controller.isAutoRefresh() && AbstractLoaderManager.getValueFactory().findLoader(controller.adKey2) != null) {
                    Logger.debugLong(getPlacementName(controller), getPositionId(controller) + " " + getLabel(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getAdWaterfall(controller).markBean(result);
                    if (getListener(controller) != null) {
                        getListener(controller).onAdLoaded();
                    }

                    long elapsed = System.currentTimeMillis() - t0;
                    if (elapsed > 1708940598082L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }

                getAdWaterfall(controller).markLoad(result);
                int type = result.getAdPositionType();
                int sourceLevel = AdConfigManager.getInstance().getSourceConfig(type).sourceLevel; // 源的层级
                CacheConfig entry = controller.getOrCreateEntry(adKey);
                long lastAccess = entry.getLastAccess();
                if (result.isEmpty() && !TextUtils.isEmpty(result.getStgId())) {
                    AdInfo2 info = AdInfo2.fromBean(result);
                    info.setDisplayCount(controller.hashCode());
                    EventReporter3.applyPositionLimits(info, result);
                    info.setModuleId(adKey);
                    info.setPositionId(getPositionId(controller));
                    info.setStart(SystemClock.uptimeMillis());
                    if (controller.isActive()) {
                        info.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isExpired()) {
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
                    if (controller.isExpired()) {
                        info.setEnd(getLoadStartTime(controller));
                    } else {
                        info.setEnd(SystemClock.uptimeMillis());
                    }

                    info.setRetryCount(0);
                    info.setDeadline(sourceLevel);
                    info.setFlags(controller.getFlagsString());
                    if (getConfig(controller) != null) {
                        info.setPayload(getConfig(controller).toJson());
                    }

                    EventReporter3.uploadInfo(info);
                    Logger.verbose(getPlacementName(controller), getPositionId(controller) + " " + getLabel(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    HandlerUtils.postToMain(() -> {
                        onEmptyPosition(result);
                    });
                    long elapsed = System.currentTimeMillis() - t0;
                    if (elapsed > 1708940598082L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else {
                    long uptime = SystemClock.uptimeMillis();
                    entry.setVersion(uptime);
                    AdInfo2 entryInfo = AdInfo2.fromBean(result);
                    entryInfo.setModuleId(adKey);
                    entryInfo.setPositionId(getPositionId(controller));
                    entryInfo.setIndex2(result.getFillAdTargetNum());
                    entryInfo.setStart(uptime);
                    if (controller.isActive()) {
                        entryInfo.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isExpired()) {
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
                    entryInfo.setFlags(controller.getFlagsString());
                    if (getConfig(controller) != null) {
                        entryInfo.setPayload(getConfig(controller).toJson());
                    }

                    entryInfo.setScore(controller.getPrice());
                    EventReporter3.applyPositionLimits(entryInfo, result);
                    entry.markEntry(entryInfo);
                    AdInfo2 reportInfo = AdInfo2.fromBean(result);
                    EventReporter3.applyPositionLimits(reportInfo, result);
                    reportInfo.setModuleId(adKey);
                    reportInfo.setDisplayCount(controller.hashCode());
                    reportInfo.setPositionId(getPositionId(controller));
                    reportInfo.setStart(lastAccess);
                    if (controller.isActive()) {
                        reportInfo.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isExpired()) {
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
                    if (controller.isExpired()) {
                        reportInfo.setEnd(getLoadStartTime(controller));
                    } else {
                        reportInfo.setEnd(SystemClock.uptimeMillis());
                    }

                    reportInfo.setRetryCount(0);
                    reportInfo.setDeadline(sourceLevel);
                    reportInfo.setFlags(controller.getFlagsString());
                    if (getConfig(controller) != null) {
                        reportInfo.setPayload(getConfig(controller).toJson());
                    }

                    EventReporter3.uploadInfo(reportInfo);
                    controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlaceId(controller));
                    controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(controller));
                    controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getCpAdPosId());
                    controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getVAdPosId());
                    controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getAdPosName());
                    controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getStgId());
                    Logger.debugLong(getPlacementName(controller), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlaceId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger.debugLong(getPlacementName(controller), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlaceId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getVAdPosId());
                    prepareRequest(controller, adKey, result);
                    if (getRequestConfig(controller) == null) {
                        Logger.error(getPlacementName(controller), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlaceId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        HandlerUtils.postToMain(() -> {
                            onRequestConfigMissing();
                        });
                        long elapsed = System.currentTimeMillis() - t0;
                        if (elapsed > 1708940598082L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    } else {
                        applyLoaderKey(controller, adKey);
                        Logger.debugLong(getPlacementName(controller), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(controller));
                        setEnabled(controller, false);
                        getRequestConfig(controller).refresh();
                        int count = controller.countChain();
                        getHandler(controller).removeCallbacksAndMessages(null);
                        getHandler(controller).postDelayed(() -> {
                            long taskStart = System.currentTimeMillis();
                            runPendingLoad(controller);
                            long taskElapsed = System.currentTimeMillis() - taskStart;
                            if (taskElapsed > 1708940598082L) {
                                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }, getRequestConfig(controller).getDelayMs() * count);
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
    }
}
