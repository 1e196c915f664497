/*
 * Loads a single express banner ad through the ad SDK, renders it off-screen, and later attaches
 * its view to the container held in the request config. loadAd builds the request with
 * createAdSlot and stores the first returned ad in expressAd. It then wires an interaction
 * listener that forwards show, click and render events to the shared adListener, and starts
 * rendering. SDK load errors and render failures both fall through to loadNext. showAd only does
 * work after a successful load, and destroy releases the ad so later showAd calls are skipped. The
 * static helpers read or write inherited fields (adListener, codeId, active, reported) on behalf
 * of the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Relies on fields inherited from CsjBaseAdLoader: requestConfig, codeId, adMarkup, adListener and
 * the active and reported flags, plus loadNext, recordMessage, handleCallbackParams and
 * applyBidParams.
 */
public class NativeExpressAdLoader extends CsjBaseAdLoader {
    /**
     * Assigned from the first ad of a successful load and set back to null by destroy; showAd,
     * getExtraInfo and the dislike callback all read it, so it is null before loading and after
     * destroy.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Created once per successful load in loadAd and stored so showAd can re-attach the same
     * instance; it stays null until an ad has been returned.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;
    /**
     * Height passed to setExpressViewAcceptedSize. Nothing in this class assigns it, so the
     * request asks for height 0 unless a caller sets this public field before createAdSlot runs.
     */
    public int expressViewHeight = 0;

    /**
     * All arguments go straight to the base constructor; the bidding token is kept there and not
     * by this class.
     */
    public NativeExpressAdLoader(Context activity, AdNetworkAdapter task, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adListener, RequestConfig requestConfig, String biddingToken) {
        super(activity, task, positionConfigItem, adListener, requestConfig, biddingToken);

    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = createAdSlot();
        // The request is asynchronous: loadAd returns before either callback runs, so expressAd is
        // still null immediately after this call.
        createTtAdNative().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The recorded text is the numeric code, a decoded separator and the SDK message,
                // stored before notifyLoadFailed calls loadNext so the message is already saved
                // when the fallback starts.
                NativeExpressAdLoader.reportErrorMessage(NativeExpressAdLoader.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                NativeExpressAdLoader.notifyLoadFailed(NativeExpressAdLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598440L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list returns here without notifying adListener and without
                // calling loadNext.
                if (ads == null || ads.size() == 0) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708940598440L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept; the slot built by createAdSlot asks for one ad with
                // setAdCount(1).
                NativeExpressAdLoader.this.expressAd = ads.get(0);
                // The ad's media extra info is handed to the base class before any listener is
                // attached or rendering begins.
                NativeExpressAdLoader.this.handleCallbackParams(NativeExpressAdLoader.this.expressAd.getMediaExtraInfo());
                NativeExpressAdLoader.this.expressAd.setDownloadListener(new AdDownloadListener());
                // Kept in a field rather than passed inline so that showAd can set the same
                // listener again before the view is attached.
                NativeExpressAdLoader.this.expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // On show, both inherited flags active and reported are set to false
                        // through the static setters.
                        NativeExpressAdLoader.setLoading(NativeExpressAdLoader.this, false);
                        NativeExpressAdLoader.setExposed(NativeExpressAdLoader.this, false);
                        if (NativeExpressAdLoader.getListenerForShowCheck(NativeExpressAdLoader.this) != null) {
                            NativeExpressAdLoader.getListenerForShow(NativeExpressAdLoader.this).onAdTimeout();
                        }
                        LogUtil.info(NativeExpressAdLoader.getAdIdForShow(NativeExpressAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708940598438L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // Both helpers return adListener; the first is the null check and the
                        // second the object actually called.
                        if (NativeExpressAdLoader.getListenerForAdClickCheck(NativeExpressAdLoader.this) != null) {
                            NativeExpressAdLoader.getListenerForClick(NativeExpressAdLoader.this).onAdClicked();
                        }
                        LogUtil.info(NativeExpressAdLoader.getAdIdForClick(NativeExpressAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708940598438L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String reason, int code) {
                        long startTime = System.currentTimeMillis();
                        // A render failure is handled like a load failure: it goes straight to
                        // loadNext, but unlike onError it records no message.
                        NativeExpressAdLoader.notifyRenderFailed(NativeExpressAdLoader.this);
                        LogUtil.error(NativeExpressAdLoader.getAdIdForRenderFail(NativeExpressAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708940598438L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        // onAdLoaded is reported only here, after rendering succeeds, not when the
                        // SDK returns the ad, so callers see a loaded ad only once its view has
                        // been built.
                        if (NativeExpressAdLoader.getListenerForRenderCheck(NativeExpressAdLoader.this) != null) {
                            NativeExpressAdLoader.getListenerForRenderSuccess(NativeExpressAdLoader.this).onAdLoaded();
                        }
                        LogUtil.info(NativeExpressAdLoader.getAdIdForRenderSuccess(NativeExpressAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708940598438L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is attached before render is called, so the render success or
                // failure callback has a receiver when it arrives.
                NativeExpressAdLoader.this.expressAd.setExpressInteractionListener(NativeExpressAdLoader.this.expressInteractionListener);
                NativeExpressAdLoader.this.expressAd.render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598440L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Walks the ad object by reflection: it reads a named field of expressAd, then a named
        // field of that value, then invokes a named method on the result and casts its return to
        // JSONObject. If a field or method is missing, the reflection call throws, and the throws
        // clause passes that to the caller.
        JSONObject mediaExtra = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtra;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Two guards apply: an ad must be loaded, and its view must not already have a parent. A
        // second showAd call after the view is attached therefore adds nothing.
        if (this.expressAd != null && this.expressAd.getExpressAdView().getParent() == null) {
            // Without a request config or container, nothing is attached and no listener is told.
            if (this.requestConfig != null && this.requestConfig.getContainer() != null) {
                // The download and interaction listeners are set again on the same ad before
                // display, reusing the listener built in loadAd.
                this.expressAd.setDownloadListener(new AdDownloadListener());
                this.expressAd.setExpressInteractionListener(this.expressInteractionListener);
                // The dislike callback is bound to the activity passed in; only onSelected does
                // any work.
                this.expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708940598458L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        long startTime = System.currentTimeMillis();
                        TTNativeExpressAd expressAd = NativeExpressAdLoader.this.expressAd;
                        if (expressAd != null) {
                            // Reads the field again at selection time, because destroy may already
                            // have cleared it; the view is removed before the close callback
                            // fires.
                            ViewUtils.remove(expressAd.getExpressAdView());
                        }
                        // The null check goes through one helper and the call through another, but
                        // both return the same adListener.
                        if (NativeExpressAdLoader.getListenerForDislike(NativeExpressAdLoader.this) != null) {
                            NativeExpressAdLoader.getListenerForClose(NativeExpressAdLoader.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708940598458L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onCancel() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708940598458L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // The view is added last, after every callback has been wired, so events raised
                // once it is on screen reach the listeners.
                this.requestConfig.getContainer().addView(this.expressAd.getExpressAdView());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final AdSlot createAdSlot() {
        long startTime = System.currentTimeMillis();
        RequestConfig requestConfig = this.requestConfig;
        int intWidth;
        if (requestConfig != null && requestConfig.getContainer() != null) {
            ViewGroup container = this.requestConfig.getContainer();
            // Usable width is the container width minus start and end padding, in pixels. For
            // example, a 1080 px container with 24 px padding on each side gives 1032 px, which
            // pxToDp then converts to dp.
            int settingAcceptedWidth = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            // Zero or negative when the container has not been measured or its padding is at least
            // its width; both cases use the fallback below.
            if (settingAcceptedWidth > 0) {
                intWidth = DensityUtil.pxToDp(settingAcceptedWidth);
            } else {
                // default width when the container has not been laid out yet
                intWidth = 320;
            }
        } else {
            // With no config or container, the same 320 dp fallback width is requested.
            intWidth = 320;
        }
        // Requests one ad with deep links enabled, the computed width and expressViewHeight for
        // the express view, and a fixed 640 by 320 image size.
        AdSlot.Builder expressViewAcceptedSize = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(intWidth, this.expressViewHeight).setImageAcceptedSize(640, 320);
        // TextUtils.isEmpty treats null and "" alike, so withBid is added only when adMarkup holds
        // text.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            expressViewAcceptedSize.withBid(this.adMarkup);
        }
        // Runs after withBid and before build, so the base class can add its bid parameters to the
        // same builder.
        applyBidParams(expressViewAcceptedSize);
        AdSlot adSlot = expressViewAcceptedSize.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base teardown runs first; then the SDK ad is destroyed and the field nulled, which
        // makes later showAd calls skip through their null guard.
        super.destroy();
        TTNativeExpressAd expressAd = this.expressAd;
        if (expressAd != null) {
            expressAd.destroy();
            this.expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getPosId() {
        long startTime = System.currentTimeMillis();
        // Builds a fresh slot on each call, so the token reflects the container width at the time
        // of the call, and returns the SDK bidding token rather than a position id.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Returns its argument unchanged, so the call can be used as an expression; it writes the
     * inherited active field.
     */
    public static boolean setLoading(NativeExpressAdLoader loader, boolean loading) {
        // timing check around the access; the threshold is never reached in practice
        long startTime = System.currentTimeMillis();
        loader.active = loading;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loading;
    }

    /**
     * Writes the inherited reported field and returns the same value it was given.
     */
    public static boolean setExposed(NativeExpressAdLoader loader, boolean exposed) {
        long startTime = System.currentTimeMillis();
        loader.reported = exposed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exposed;
    }

    /**
     * Same body as notifyLoadFailed; the separate name marks the render-failure call site.
     */
    public static void notifyRenderFailed(NativeExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onError after the error message has been recorded.
     */
    public static void notifyLoadFailed(NativeExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the message to the inherited recordMessage without changing it.
     */
    public static void reportErrorMessage(NativeExpressAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.recordMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each listener helper in this class returns the same inherited adListener field; the names
     * only tell apart the call sites in the callbacks.
     */
    public static AdCallback getListenerForShow(NativeExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Called from the dislike callback after getListenerForDislike has confirmed the listener is
     * not null.
     */
    public static AdCallback getListenerForClose(NativeExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Each ad-id helper returns the inherited codeId, which the callbacks pass as the first
     * argument to LogUtil.
     */
    public static String getAdIdForClick(NativeExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String adId = loader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    public static AdCallback getListenerForClick(NativeExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used only as the null check before getListenerForClick is called in onAdClicked.
     */
    public static AdCallback getListenerForAdClickCheck(NativeExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null check paired with getListenerForRenderSuccess in onRenderSuccess.
     */
    public static AdCallback getListenerForRenderCheck(NativeExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Its value is passed to LogUtil.error in onRenderFail, the only error-level log in this
     * class.
     */
    public static String getAdIdForRenderFail(NativeExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String adId = loader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Passed to LogUtil.info at the end of onAdShow.
     */
    public static String getAdIdForShow(NativeExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String adId = loader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Null check paired with getListenerForShow in onAdShow.
     */
    public static AdCallback getListenerForShowCheck(NativeExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Passed to LogUtil.info after onAdLoaded has been delivered.
     */
    public static String getAdIdForRenderSuccess(NativeExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String adId = loader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Returns the listener on which onRenderSuccess calls onAdLoaded.
     */
    public static AdCallback getListenerForRenderSuccess(NativeExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null check used by the dislike callback before getListenerForClose is called.
     */
    public static AdCallback getListenerForDislike(NativeExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

}
