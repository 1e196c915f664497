/*
 * Loads one interstitial express ad through TTAdNative, renders it, shows it on an Activity, and
 * reports its events to adCallback. loadAd builds the slot with buildAdSlot4. On success it keeps
 * the first ad in expressAd and the listener in interactionListener, and showAd reuses both, so
 * showing does nothing until a load has stored an ad. A load error, an empty result or a render
 * failure each fall through to loadNext. getPosId builds the same slot to request a bidding token,
 * and destroy releases the stored ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 已弃用
 */
@Deprecated
public class ExpressAdLoader extends CsjBaseAdLoader {

    /**
     * Holds the first ad of the last successful load. It is null before loading and after destroy,
     * and showAd checks for that.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Read once from the position config; buildAdSlot4 maps it to the accepted express view size.
     */
    public int adStyle;
    /**
     * Kept so showAd can attach the same listener again before showing.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;

    public ExpressAdLoader(Context context, AdNetworkAdapter task, PositionConfigBean.PositionConfigItem positionConfig, AdCallback callback, RequestConfig requestConfig, String adMarkup) {
        super(context, task, positionConfig, callback, requestConfig, adMarkup);
        adStyle = positionConfig.getAdStyle();
    }

    @Override
    public void loadAd() {
        AdSlot adSlot = buildAdSlot4();
        TTAdNative ttAdNative = createTtAdNative();
        // Results arrive later in this listener, so loadAd returns before expressAd is set.
        ttAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                recordMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad is used, matching setAdCount(1) in the slot; a null or empty
                // list is treated as a failure.
                if (ads != null && ads.size() != 0) {
                    expressAd = ads.get(0);
                    handleCallbackParams(expressAd.getMediaExtraInfo());
                    expressAd.setDownloadListener(new AdDownloadListener());
                    interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adCallback != null) {
                                adCallback.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdDismiss() {
                            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adCallback != null) {
                                adCallback.onAdClosed();
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adCallback != null) {
                                adCallback.onAdTimeout();
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                            // A render failure moves on to the next source instead of reporting
                            // loaded, even though an ad object was received.
                            loadNext();
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            if (adCallback != null) {
                                // Loaded is reported only after rendering succeeds, not when the
                                // ad list arrives.
                                adCallback.onAdLoaded();
                            }
                        }
                    };
                    expressAd.setExpressInteractionListener(interactionListener);
                    expressAd.render();
                } else {
                    loadNext();
                }
            }
        });
    }

    /**
     * Reads a declared field of the ad object by reflection and invokes a no-argument method on
     * the value, casting the result to JSONObject. This throws if expressAd is null or if either
     * name does not resolve on the runtime classes.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        Class<?> clazz = expressAd.getClass();
        Field field = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object obj = field.get(expressAd);
        Method method = obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) method.invoke(obj);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Nulling the field after destroy keeps showAd from using a released ad, and makes a
        // second destroy call skip this block.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        // A missing ad or a null activity makes this a silent no-op.
        if (expressAd != null && activity != null) {
            expressAd.setDownloadListener(new AdDownloadListener());
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
    }

    public final AdSlot buildAdSlot4() {
        AdSlot.Builder slotBuilder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1);

        // Style 52 gives 350x350, 53 gives 350x525 and 54 gives 350x232; any other style keeps
        // width 350 and height 0.
        int width = 350, height = 0;
        switch (adStyle) {
            case 52:
                width = 350;
                height = 350;
                break;
            case 53:
                width = 350;
                height = 525;
                break;
            case 54:
                width = 350;
                height = 232;
                break;
            default:
                break;
        }
        slotBuilder.setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320);
        // The bid markup is attached only when it is non-empty.
        if (!TextUtils.isEmpty(adMarkup)) {
            slotBuilder.withBid(adMarkup);
        }
        applyBidParams(slotBuilder);

        return slotBuilder.build();
    }

    /**
     * 获取bidding时候的token
     *
     * @return 返回广告的bidding token
     */
    @Override
    public String getPosId() {
        AdSlot adSlot = buildAdSlot4();
        // Builds a fresh slot rather than reusing a loaded ad, so the token request carries the
        // current codeId and adStyle size.
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 2);
    }
}
