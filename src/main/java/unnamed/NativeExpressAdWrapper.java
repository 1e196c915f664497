/*
 * Loads one express draw-feed ad through the ad SDK's TTAdNative, renders it, and later attaches
 * its view to the request's container. loadAd builds an AdSlot sized to the container (or to the
 * app screen) and hands the SDK a listener. On an error or an empty result, that listener moves to
 * the next source with loadNext. Otherwise it keeps the first ad in expressAd, wires the download
 * and interaction listeners, and starts rendering. Render success reports onAdLoaded to the shared
 * adCallback, while render failure logs, loads the next source and records the message. The static
 * helpers take the wrapper as an argument so the anonymous listeners can reach adCallback, logTag,
 * loadNext and recordMessage through NativeExpressAdWrapper.this.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdWrapper extends CsjBaseAdLoader {
    /**
     * First ad from the last successful load; it is null before loading and after destroy, and
     * showAd, getExtraInfo and destroy all read it.
     */
    public TTNativeExpressAd expressAd;

    public NativeExpressAdWrapper(Context context, AdNetworkAdapter adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, RequestConfig requestConfig, String adSource) {
        super(context, adConfig, positionConfigItem, adCallback, requestConfig, adSource);
    }

    /**
     * Starts the next ad source; used when the SDK reports success but hands back a null or empty
     * list.
     */
    public static void callLoadFallback(NativeExpressAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the error text through recordMessage; onError passes the numeric code and the SDK
     * message joined into one string.
     */
    public static void callLoadFailure(NativeExpressAdWrapper wrapper, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.recordMessage(error);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared adCallback, which may be null; onAdClicked null-checks with this getter
     * and then calls through getAdListenerAlt, and both read the same field.
     */
    public static AdCallback getAdListener(NativeExpressAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = wrapper.adCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback getAdListenerAlt(NativeExpressAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = wrapper.adCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static void callLoadFallbackAlt(NativeExpressAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the logTag used as the LogUtil tag when the SDK reports a load error.
     */
    public static String getAdTag(NativeExpressAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Used by onAdShow to null-check and reach the shared adCallback; getShowListenerAlt reads the
     * same field.
     */
    public static AdCallback getShowListener(NativeExpressAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = wrapper.adCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback getShowListenerAlt(NativeExpressAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = wrapper.adCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Starts the next ad source after a render failure, so a loaded but unrenderable ad still lets
     * the chain continue.
     */
    public static void callRenderFallback(NativeExpressAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getRenderTag(NativeExpressAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Used by onRenderSuccess to reach the shared adCallback; it returns null when no callback was
     * supplied.
     */
    public static AdCallback getLoadListener(NativeExpressAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = wrapper.adCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback getLoadListenerAlt(NativeExpressAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = wrapper.adCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Records the render failure text; onRenderFail calls it after the fallback has already
     * started, the reverse of the order used in onError.
     */
    public static void reportRenderFailure(NativeExpressAdWrapper wrapper, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.recordMessage(error);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the ad and returns at once; every outcome arrives later through the SDK listener
     * below, which either continues the fallback chain or ends in a render callback.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The slot reads the container's size at this moment, so a container that is not yet laid
        // out gives a slot sized to the app screen.
        AdSlot adSlot = buildAdSlot8();
        createTtAdNative().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs first, then records the failure, then moves to the next source, so the
                // message is stored before the fallback load begins.
                LogUtil.error(getAdTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                callLoadFailure(NativeExpressAdWrapper.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                callLoadFallbackAlt(NativeExpressAdWrapper.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940598425L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list counts as a failed load, but unlike onError no message is
                // recorded before falling back.
                if (ads == null || ads.size() == 0) {
                    callLoadFallback(NativeExpressAdWrapper.this);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708940598425L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used; the slot asks for one ad with setAdCount(1).
                expressAd = ads.get(0);
                // The ad's media extra info goes to handleCallbackParams before any listener is
                // attached or rendering starts.
                handleCallbackParams(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new AdDownloadListener());
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Clicks are forwarded only when a callback was supplied; without one they
                        // are dropped silently.
                        if (getAdListener(NativeExpressAdWrapper.this) != null) {
                            getAdListenerAlt(NativeExpressAdWrapper.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1708940598427L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (getShowListenerAlt(NativeExpressAdWrapper.this) != null) {
                            getShowListener(NativeExpressAdWrapper.this).onAdTimeout();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1708940598427L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.error(getRenderTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        callRenderFallback(NativeExpressAdWrapper.this);
                        reportRenderFailure(NativeExpressAdWrapper.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1708940598427L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // onAdLoaded fires only here, after rendering succeeds, not when the SDK
                        // returns the ad list, so callers are told of a load only once a rendered
                        // view exists.
                        if (getLoadListenerAlt(NativeExpressAdWrapper.this) != null) {
                            getLoadListener(NativeExpressAdWrapper.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1708940598427L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Rendering results come back through onRenderSuccess or onRenderFail on the
                // listener set just above, which is why that listener must be attached first.
                expressAd.render();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940598425L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks two fields into the SDK ad object and calls a method there that yields a JSONObject.
    @Override
    public Object getExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Any failure while reflecting propagates to the caller as a Throwable, and the cast
        // throws ClassCastException if the reached method returns something other than a
        // JSONObject.
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Releases the base loader first, then the SDK ad; clearing the field makes later destroy or
     * showAd calls do nothing for this ad.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The view is added only if it has no parent, because Android's addView throws when a
        // child already belongs to another parent; a repeated showAd therefore leaves the view
        // where it is.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null && requestConfig != null && requestConfig.getContainer() != null) {
            requestConfig.getContainer().addView(expressAd.getExpressAdView());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the slot size: the container's pixel size if both dimensions are positive, otherwise
     * the app screen size. For example, a container that is 1080 wide but 0 high (not laid out
     * yet) falls back to the screen width and the screen height together, never one of each.
     */
    public final AdSlot buildAdSlot8() {
        long currentTimeMillis = System.currentTimeMillis();
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        if (requestConfig != null) {
            ViewGroup container = requestConfig.getContainer();
            if (container != null) {
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                if (containerWidth > 0 && containerHeight > 0) {
                    width = containerWidth;
                    height = containerHeight;
                }
            }
        }
        // The express view size is given in dp through pxToDp, while the image size stays in raw
        // pixels.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(DensityUtil.pxToDp(width), DensityUtil.pxToDp(height)).setImageAcceptedSize(width, height).setOrientation(1);
        // TextUtils.isEmpty treats null as empty, so the bid markup is attached only when a
        // non-empty adMarkup was received; otherwise the slot is built for an ordinary load.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Bid parameters are applied after the markup and before build, so they act on the fully
        // configured builder.
        applyBidParams(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Returns the SDK bidding token for a slot built the same way as in loadAd, so the token
     * reflects the current container size and any adMarkup.
     */
    @Override
    public String getPosId() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 9);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
