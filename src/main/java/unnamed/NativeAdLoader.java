/*
 * Loads one native feed ad through the openadsdk library and connects it to the shared loader
 * base. loadAd builds an ad slot, asks the SDK for ads and, on success, keeps the first ad, wraps
 * it as a CsjNativeAd and reports onAdLoaded. On an error or an empty result it calls loadNext
 * before recording the message. The static helpers give the anonymous listener access to inherited
 * members, and destroy releases the SDK ad before the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲 信息流
 */
public class NativeAdLoader extends CsjBaseAdLoader {

    /**
     * Set only after a successful load; it stays null until then, which destroy checks for.
     */
    public TTNativeAd nativeAd;

    public NativeAdLoader(Context context, AdNetworkAdapter taskController, PositionConfigBean.PositionConfigItem item, AdCallback callback, RequestConfig requestConfig, String adTag) {
        super(context, taskController, item, callback, requestConfig, adTag);
    }

    public static String getAdTag(NativeAdLoader loader) {
        return loader.logTag;
    }

    /**
     * Both this and clearAdStateOnFailure only call loadNext.
     */
    public static void clearAdState(NativeAdLoader loader) {
        loader.loadNext();
    }

    public static AdCallback getListener(NativeAdLoader loader) {
        return loader.adCallback;
    }

    public static AdCallback getCallback(NativeAdLoader loader) {
        return loader.adCallback;
    }

    public static AdCallback getLifecycleListener(NativeAdLoader loader) {
        return loader.adCallback;
    }

    /**
     * Stores the wrapper as the renderer used by the base loader and returns the same object.
     */
    public static NativeAd<?> setAdInteractionListener(NativeAdLoader loader, NativeAd<?> nativeAdData) {
        loader.adRenderer = nativeAdData;
        return nativeAdData;
    }

    public static void reportLoadFailure(NativeAdLoader loader, String message) {
        loader.recordMessage(message);
    }

    public static void reportLoadError(NativeAdLoader loader, String message) {
        loader.recordMessage(message);
    }

    public static void clearAdStateOnFailure(NativeAdLoader loader) {
        loader.loadNext();
    }

    @Override
    public void loadAd() {
        AdSlot adSlot = buildAdSlot3();

        TTAdNative adNativeLoader = createTtAdNative();
        adNativeLoader.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                // loadNext runs before the failure message is recorded, in both failure paths.
                clearAdState(NativeAdLoader.this);
                String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                reportLoadError(NativeAdLoader.this, errorMsg);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // A null or empty list is treated as a failed load, not as success.
                if (ads == null || ads.isEmpty()) {
                    clearAdStateOnFailure(NativeAdLoader.this);
                    String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    reportLoadFailure(NativeAdLoader.this, errorMsg);
                    return;
                }

                // Only the first ad is used, matching the single-ad count requested in the slot.
                nativeAd = ads.get(0);
                handleCallbackParams(nativeAd.getMediaExtraInfo());
                // The wrapper gets the same callback the listener uses, so later show and click
                // events reach the caller.
                setAdInteractionListener(NativeAdLoader.this, new CsjNativeAd(nativeAd, getLifecycleListener(NativeAdLoader.this), NativeAdLoader.this));
                LogUtil.info(getAdTag(NativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onAdLoaded fires only when a callback is present; without one the ad is still
                // stored.
                if (getListener(NativeAdLoader.this) != null) {
                    getCallback(NativeAdLoader.this).onAdLoaded();
                }

            }
        });
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // 通过反射读取广告内部的 JSON 数据
        return (JSONObject) ReflectUtils.reflect((Object)
                ReflectUtils.reflect((Object)
                        ReflectUtils.reflect(
                                nativeAd)
                                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .get())
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
    }

    @Override
    public void destroy() {
        // The SDK ad is released before the base cleanup runs; with no ad loaded only the base
        // cleanup runs.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
    }

    @Override
    public void showAd(Activity activity) {
        super.showAd(activity);
    }

    @Override
    public String getPosId() {
        // Builds the same slot as loadAd and returns the SDK bidding token for it, not the code
        // id.
        AdSlot adSlot = buildAdSlot3();
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, false, 1);
    }

    public final AdSlot buildAdSlot3() {
        // Requests one native ad of type 1, with deep links allowed and an accepted image size of
        // 600 by 257.
        AdSlot.Builder slotBuilder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(600, 257).setNativeAdType(1).setAdCount(1);
        // The bid markup is attached only when it is non-empty.
        if (!TextUtils.isEmpty(adMarkup)) {
            slotBuilder.withBid(adMarkup);
        }
        applyBidParams(slotBuilder);
        return slotBuilder.build();
    }

}
