/*
 * Loads one feed ad through the Baidu native SDK and passes it to the surrounding ad framework
 * through the base loader. loadAd starts an asynchronous request. The SDK listener keeps the first
 * response in nativeResponse, reports its ECPM level when isStateFive holds, and picks a video or
 * plain native renderer for the shared adRenderer field before telling adCallback the ad is
 * loaded. Each failure path records a message and then calls loadNext. showAd attaches a display
 * listener that reports a bidding win, while onLowerBidLoaded reports a bidding loss to the same
 * response; the static helpers at the end read one field or forward one call on the given loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Depends on the base-class fields adRenderer, adCallback, logTag and context. The static helpers
 * below read and write these fields from inside the anonymous listeners.
 */
public class BaiduFeedAd2 extends AdLoaderBase {

    /**
     * Created once in the constructor and reused by every loadAd call. It stays bound to the id
     * that getSourceId returned at construction time.
     */
    private BaiduNativeManager baiduNativeManager;
    /**
     * Holds the first response from the latest successful load and is null until onNativeLoad
     * stores one. The renderer, the bidding win or loss, and getTarget all work on this one
     * object.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd2(Context context,
                        AdNetworkAdapter task,
                        PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdCallback listener,
                        RequestConfig config, String adCode) {
        super(context, task, positionConfigItem, listener, config, adCode);
        baiduNativeManager = new BaiduNativeManager(context, getSourceId());
    }

    @Override
    public void loadAd() {

        // Opens the timing wrapper used by every method in this class. The elapsed milliseconds
        // are printed only when they exceed the fixed threshold in the closing check. The wrapper
        // never changes what the method returns or calls.
        long startTime = System.currentTimeMillis();
        // The request parameters come from the base-class builder, so per-position request
        // settings belong there, not here.
        RequestParameters requestParameters = buildRequestParameters().build();
        // Sets the app sid on the manager before each request, using the value the global config
        // returns from getLastLoginTime.
        baiduNativeManager.setAppSid(AppBootstrap.getConfig().getLastLoginTime());
        // loadFeedAd returns immediately and results arrive later through this listener. loadAd
        // itself therefore reports nothing to the framework.
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {

                // This startTime shadows the one in loadAd, so the callback's timing covers only
                // the callback's own work.
                long startTime = System.currentTimeMillis();
                LogUtil.info(getLoadTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as no fill: a message is recorded and loadNext runs.
                // Nothing is stored in nativeResponse, so a response from an earlier load, if any,
                // stays in place.
                if (list == null || list.size() == 0) {
                    setFailMessage(BaiduFeedAd2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishNoAd(BaiduFeedAd2.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708940598372L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are dropped. It
                // must be stored before the lines below, because they all read it back through
                // getNativeResponse.
                setNativeResponse(BaiduFeedAd2.this, list.get(0));
                if (isStateFive()) {
                    // Only when isStateFive is true is the ECPM level turned into a rate by
                    // setRate and passed to setEcpm through reportEcpm. The primitive double is
                    // boxed to Double on the way.
                    double rate = setRate(getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    reportEcpm(BaiduFeedAd2.this, rate);
                }
                // style type 37 is rendered as a video ad
                if (getNativeResponse(BaiduFeedAd2.this).getStyleType() == 37) {
                    // In this branch the renderer receives the loader's context, the response and
                    // adCallback. The cast that follows needs the response to be an
                    // XAdNativeResponse; otherwise a ClassCastException escapes the callback
                    // before onAdLoaded is reached.
                    LogUtil.info(BaiduFeedAd2.this.getVideoLogTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    setVideoRenderer(BaiduFeedAd2.this, new VideoAdRenderer(BaiduFeedAd2.getContext(BaiduFeedAd2.this), getNativeResponse(BaiduFeedAd2.this), BaiduFeedAd2.getLoaderListener(BaiduFeedAd2.this)));
                    ((XAdNativeResponse) getNativeResponse(BaiduFeedAd2.this)).preloadVideoMaterial();
                } else {
                    LogUtil.info(BaiduFeedAd2.this.getVideoFailTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Any other style type gets the plain native renderer. Both branches write the
                    // same adRenderer field, so each load leaves exactly one renderer.
                    setNativeRenderer(BaiduFeedAd2.this, new BaiduNativeAd(getNativeResponse(BaiduFeedAd2.this), getCallbackListener(BaiduFeedAd2.this)));
                }
                // getListener and getAdListener both read adCallback, so this check guards the
                // call that follows. With no callback, the ad is still stored and can be shown,
                // but nothing is told that it loaded.
                if (getListener(BaiduFeedAd2.this) != null) {
                    getAdListener(BaiduFeedAd2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598372L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String str) {

                long startTime = System.currentTimeMillis();
                // The error text is the numeric code, a fixed separator, then the SDK message. For
                // example, code 40 with message "x" gives "40", then the separator, then "x".
                // onNoAd builds its text the same way.
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                LogUtil.error(BaiduFeedAd2.getFailTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                // Despite its name, setVideoFailMessage stores the text through recordMessage, the
                // same call that setFailMessage and setLastError make.
                setVideoFailMessage(BaiduFeedAd2.this, str2);
                // finishFailure is just loadNext, so the base loader handles a hard failure and a
                // no-fill the same way.
                finishFailure(BaiduFeedAd2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598372L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String str) {

                long startTime = System.currentTimeMillis();
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                LogUtil.error(BaiduFeedAd2.getNoAdTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                // onNoAd takes the same two steps as onNativeFail under different helper names:
                // record the text, then call loadNext.
                setLastError(BaiduFeedAd2.this, str2);
                completeLoad(BaiduFeedAd2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598372L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {

                long startTime = System.currentTimeMillis();
                // Landing-page close and the two video download outcomes are only logged. They
                // change no loader state and never reach adCallback.
                LogUtil.info(BaiduFeedAd2.getLpClosedTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598372L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {

                long startTime = System.currentTimeMillis();
                LogUtil.info(BaiduFeedAd2.getDownloadSuccessTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598372L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {

                long startTime = System.currentTimeMillis();
                LogUtil.info(BaiduFeedAd2.getVideoDownloadFailTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598372L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // adRenderer is null until a load succeeds. In that case no listener is attached, but
        // markUsed still runs.
        NativeAd renderer = this.adRenderer;
        if (renderer != null) {
            // The video renderer was built with the loader's context. It receives the showing
            // Activity here, before display.
            if (renderer instanceof VideoAdRenderer) {
                ((VideoAdRenderer) renderer).setContext(activity);
            }
            // The listener wraps adCallback, and super.onAdShown runs first so the base AdListener
            // behaviour comes before the bidding report. The null second argument is passed on
            // unchanged.
            this.adRenderer.setListener(new AdListener(adCallback, null) {
                @Override
                public void onAdShown() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShown();
                    // The win is reported only under isStateFive, the same condition as the ECPM
                    // report in onNativeLoad, and only when a response exists. The value passed to
                    // biddingSuccess is the same ECPM level read from that response.
                    if (BaiduFeedAd2.this.isStateFive() && BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this) != null) {
                        LogUtil.debugLong(BaiduFeedAd2.getLogTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.getSource().getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.getAdPlacementId(BaiduFeedAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                        BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).biddingSuccess(BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708940598382L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // markUsed runs even when there is no renderer, so any showAd call marks the loader used
        // whether or not anything can be displayed.
        markUsed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLowerBidLoaded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The base class handles the event first. The loss report below goes only to the SDK
        // response and is skipped when no response was loaded.
        super.onLowerBidLoaded(adLoader);
        if (this.nativeResponse != null) {
            // The rate label and the tracking map built from the loader passed in are logged
            // together and then handed unchanged to biddingFail.
            String rateLabel = getRateLabel();
            HashMap buildTrackingMap = buildTrackingMap(adLoader);
            LogUtil.debugLong(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rateLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildTrackingMap.toString());
            this.nativeResponse.biddingFail(rateLabel, buildTrackingMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        // Adds nothing to the base validity check except the timing wrapper.
        boolean isValid = super.isValid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isValid;
    }

    // Reads a private field of the SDK response by reflection.
    @Override
    public Object getTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The field name comes from StringDecoder at run time. If the response class has no field
        // of that name, or no response has been loaded yet, the reflective lookup fails with an
        // exception that the declared Throwable lets callers handle.
        Object obj = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always FEED, whichever renderer the load chose.
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * getListener, getCallbackListener, getAdListener and getLoaderListener all return the same
     * adCallback field. They differ only in which call site uses them.
     */
    public static AdCallback getListener(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = baiduFeedAd2.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * setNativeRenderer and setVideoRenderer both overwrite adRenderer and return the value they
     * were given, so each successful load replaces the previous renderer.
     */
    public static NativeAd setNativeRenderer(BaiduFeedAd2 baiduFeedAd2, NativeAd nativeAdRenderer) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.adRenderer = nativeAdRenderer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdRenderer;
    }

    public static NativeAd setVideoRenderer(BaiduFeedAd2 baiduFeedAd2, NativeAd nativeAdRenderer) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.adRenderer = nativeAdRenderer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdRenderer;
    }

    /**
     * Every tag getter in this class returns the same logTag field, so all log lines from this
     * loader share one tag.
     */
    public static String getLogTag(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Forwards the boxed rate to setEcpm on the given loader.
     */
    public static void reportEcpm(BaiduFeedAd2 baiduFeedAd2, Double d) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.setEcpm(d);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getDownloadSuccessTag(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * finishNoAd, finishFailure and completeLoad are each a plain loadNext call; the three names
     * only mark which callback uses them.
     */
    public static void finishNoAd(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null before the first successful load. showAd and onLowerBidLoaded check for null,
     * while onNativeLoad reads it only after storing a response.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduFeedAd2.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static String getVideoDownloadFailTag(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getCallbackListener(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = baiduFeedAd2.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getVideoFailTag(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the stored response so a caller could chain on it; onNativeLoad ignores the return
     * value.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd2 baiduFeedAd2, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Returns the constructor's context, which need not be an Activity; showAd replaces it on the
     * video renderer before display.
     */
    public static Context getContext(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        Context context = baiduFeedAd2.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static void finishFailure(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * setFailMessage, setVideoFailMessage and setLastError all store their text through
     * recordMessage.
     */
    public static void setFailMessage(BaiduFeedAd2 baiduFeedAd2, String str) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.recordMessage(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getAdListener(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = baiduFeedAd2.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static void completeLoad(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getFailTag(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void setVideoFailMessage(BaiduFeedAd2 baiduFeedAd2, String str) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.recordMessage(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoLogTag(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLoadTag(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getNoAdTag(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the same id the manager was created with in the constructor. It appears in the
     * bidding-win log.
     */
    public static String getAdPlacementId(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd2.getSourceId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void setLastError(BaiduFeedAd2 baiduFeedAd2, String str) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.recordMessage(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLpClosedTag(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies the video renderer's listener, the same adCallback that the native renderer
     * receives through getCallbackListener.
     */
    public static AdCallback getLoaderListener(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = baiduFeedAd2.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }
}
