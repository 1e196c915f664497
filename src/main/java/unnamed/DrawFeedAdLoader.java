/*
 * Loads a single draw-feed ad through the TTAdSdk library on top of the shared loader base. loadAd
 * requests ads for the slot that the base builds. On success it stores the first ad, wraps it as
 * the renderer and fires onAdLoaded. An empty result or an error starts the next load and records
 * a message. showAd and getExtraInfo read the stored ad, destroy releases it, and the static
 * helpers give the anonymous listener access to base-class fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdLoader extends CsjBaseAdLoader {

    /**
     * This is set only when a load returns a non-empty list; showAd and getExtraInfo use it
     * without a null check, so they expect a completed load.
     */
    public TTDrawFeedAd drawFeedAd;

    public DrawFeedAdLoader(Context appContext, AdNetworkAdapter ourHandler, PositionConfigBean.PositionConfigItem config, AdCallback listener, RequestConfig requestConfig, String adId) {
        super(appContext, ourHandler, config, listener, requestConfig, adId);
    }

    @Override
    public void loadAd() {

        createTtAdNative().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {

                // A null or empty list counts as a failure: the next load is started, then a
                // message is recorded, and the callback is never told that an ad loaded.
                if (list == null || list.isEmpty()) {
                    clearLoad(DrawFeedAdLoader.this);
                    reportError(DrawFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    return;
                }

                // Only the first ad is kept; the rest of the list is ignored.
                drawFeedAd = list.get(0);
                handleCallbackParams(drawFeedAd.getMediaExtraInfo());

                drawFeedAd.setCanInterruptVideoPlay(true);

                // The renderer is stored before onAdLoaded fires, so the callback can already use
                // it; getListener and getAdCallback both read the same adCallback field.
                DrawFeedAdLoader.setRenderer(DrawFeedAdLoader.this, new CsjNativeAd(drawFeedAd, getLoadListener(DrawFeedAdLoader.this), DrawFeedAdLoader.this));
                if (getListener(DrawFeedAdLoader.this) != null) {
                    getAdCallback(DrawFeedAdLoader.this).onAdLoaded();
                }

            }

            @Override
            public void onError(int code, String message) {

                resetLoad(DrawFeedAdLoader.this);
                // The message joins the numeric code, a decoded literal and the SDK message.
                failWith(DrawFeedAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                LogUtil.info(getSlotId(DrawFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        });

    }

    @Override
    public Object getExtraInfo() throws Throwable {

        // Reads a field of the ad, then a field of that object, and then calls a method on the
        // result, with every member found by a reflected name; a missing member throws to the
        // caller.
        final Object drawListener = ReflectUtils.reflect((Object) ReflectUtils.reflect(drawFeedAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject result = ReflectUtils.reflect(drawListener).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return result;
    }

    @Override
    public void destroy() {

        // The SDK ad is released before the base class cleans up.
        if (drawFeedAd != null) drawFeedAd.destroy();
        super.destroy();

    }

    @Override
    public void showAd(Activity activity) {

        if (activity != null) drawFeedAd.setActivityForDownloadApp(activity);
        super.showAd(activity);

    }

    @Override
    public NativeAdLayout wrapView(NativeAdLayout nativeRenderView) {

        NativeAdLayout dstWrapper = super.wrapView(nativeRenderView);

        // A wrapper that is already a DrawVideoAdView is kept as it is. Otherwise, and only when
        // the request config supplies a container, the wrapper is replaced by a new
        // DrawVideoAdView placed in that container.
        if (dstWrapper instanceof DrawVideoAdView) return dstWrapper;


        ViewGroup container = null;

        if (requestConfig != null) container = requestConfig.getContainer();

        if (container == null) return dstWrapper;

        dstWrapper = new DrawVideoAdView(context, container);

        // requestConfig is non-null here because the container came from it; getSizes sets the
        // gradient colors, and a nonzero getRetryCount sets the button text color.
        if (requestConfig.getSizes() != null) ((DrawVideoAdView) dstWrapper).setGradientColors(requestConfig.getSizes());

        if (requestConfig.getRetryCount() != 0) ((DrawVideoAdView) dstWrapper).setButtonTextColor(requestConfig.getRetryCount());

        return dstWrapper;

    }

    @Override
    public String getPosId() {

        // Returns the SDK bidding token for this slot rather than an ad id.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);

        return biddingToken;

    }

    public static AdCallback getLoadListener(DrawFeedAdLoader myBaseAdLoader) {

        AdCallback result = myBaseAdLoader.adCallback;

        return result;

    }

    public static AdCallback getListener(DrawFeedAdLoader adLoader) {

        AdCallback data = adLoader.adCallback;

        return data;

    }

    public static String getSlotId(DrawFeedAdLoader base) {

        String posId = base.logTag;

        return posId;

    }

    public static void reportError(DrawFeedAdLoader drawFeedAdLoader, String message) {

        drawFeedAdLoader.recordMessage(message);

    }

    /**
     * resetLoad and clearLoad both just call loadNext, in the same way that reportError and
     * failWith both call recordMessage.
     */
    public static void resetLoad(DrawFeedAdLoader dest) {

        dest.loadNext();

    }

    public static void clearLoad(DrawFeedAdLoader dest) {

        dest.loadNext();

    }

    public static void failWith(DrawFeedAdLoader drawFeedAdLoader, String message) {

        drawFeedAdLoader.recordMessage(message);

    }

    public static AdCallback getAdCallback(DrawFeedAdLoader callback) {

        AdCallback adCallback = callback.adCallback;

        return adCallback;

    }

    public static NativeAd setRenderer(DrawFeedAdLoader myFsImgAdLoader, NativeAd data) {
        myFsImgAdLoader.adRenderer = data;

        return data;

    }
}
