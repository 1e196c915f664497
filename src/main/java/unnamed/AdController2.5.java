package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdController2 {
    private static final int MAX_SIZE = 64;
    @Deprecated
    public static final String __DECODED_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private RequestHelper requestHelper;
    private long loadStartTime;
    private String adPositionTypeName;
    private AdGroup adCallback;
    private String requestId;
    private boolean hasLoaded;
    private BaseAdCallback listener;
    private LoadStrategy loadStrategy;
    public String sourceTag;
    private int adPositionType;
    private long requestTime;
    private boolean preloaded;
    private String vAdPosId;
    private List<AdRequestListener> listeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean destroyed = new AtomicBoolean();
    private int loadStatus = 0;
    private boolean isShowing = false;
    private AdLoader currentLoader = null;
    private Context context;
    private final Handler mainHandler;
    private final String positionId;
    private AdParams adParams;
    private String logTag;
    private final AtomicBoolean loadInFlight;
    private final AdEventListener adEventListener;

    private void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.debugResult(logTag,
                this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        destroyed.set(true);
        BaseAdCallback listener = this.listener;
        if (listener != null) {
            listener.setController(null);
        }
        AdLoader loader = getLoader();
        if (loader != null) {
            if (!AdRequestManager.getInstance().canRequest(this)) {
                Logger.debugResult(logTag,
                        this + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (loader.isShown()) {
                Logger.debugResult(logTag,
                        this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                destroyLoader(loader);
            }
        }
        context = null;
        adParams = null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940598085L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Handler getMainHandler(AdController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        Handler mainHandler = controller.mainHandler;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940598085L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mainHandler;
    }

    public static AdEventListener getAdEventListener(AdController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener eventListener = controller.adEventListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940598085L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    private void onLoadFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        loadInFlight.compareAndSet(true, false);
        hasLoaded = true;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940598085L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setHasLoaded(AdController2 controller, boolean hasLoaded) {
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

    private void reportLoadFailed(AdFailureInfo failureInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        adEventListener.reportLoadFailed(this, getLoader(), failureInfo);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940598085L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getLoadStartTime(AdController2 controller) {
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
        long currentTimeMillis = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[]{},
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
        if (!isDestroyed() && loadStatus != 0 && positionConfig != null) {
            AdLoader loader = getLoader();
            if (hasLoaded && loader != null) {
                isShowing = true;
                currentLoader = loader;
                show(activity, displayPosition);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708940598085L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            vAdPosId = positionConfig.getVAdPosId();
            adPositionType = positionConfig.getAdPositionType();
            adPositionTypeName = positionConfig.getAdPositionTypeName();
            AdLoader candidate = requestLoader();
            Logger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + candidate);
            // Reuse an unshown loader whose price is not below the position's limit
            if (candidate != null && !candidate.isShown() && !isBelowEcpmLimit(positionConfig, candidate)) {
                Logger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getPositionId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate.getSdkKey()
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
                if (candidate.isCached()) {
                    candidate = candidate.copy(activity, this, adParams, requestId, listener);
                    if (candidate != null) {
                        AdGroup group = adCallback;
                        if (group != null) {
                            candidate.setAdGroup(group);
                        }
                    }
                }
                if (candidate != null) {
                    adEventListener.markRequestStart(this, positionId, requestId);
                    isShowing = true;
                    currentLoader = candidate;
                    AdGroup group = adCallback;
                    String source;
                    if (group != null) {
                        source = group.getSource();
                    } else {
                        source = getDefaultSource();
                    }
                    ShowRecorder.record(positionId, source);
                    candidate.show(activity, displayPosition, true);
                    SourceConfig sourceConfig = getSourceConfig(source);
                    if (sourceConfig != null && sourceConfig.isPreloadEnabled()) {
                        preloadNext(positionConfig);
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1708940598085L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
            }
            requestAndShow(positionConfig, displayPosition);
            if (listener != null) {
                AdFailureInfo failureInfo = new AdFailureInfo();
                failureInfo.setCode(701);
                failureInfo.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                listener.onFailure(failureInfo);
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

    public static void callHandleTimeout(AdController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.handleTimeout();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940598085L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setVAdPosId(AdController2 controller, String vAdPosId) {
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
        loadStatus = 0;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940598084L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
