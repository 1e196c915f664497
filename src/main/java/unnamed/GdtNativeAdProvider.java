/*
 * Adapts a single Tencent GDT native unified ad to the loader framework. requestAd builds an SDK
 * listener and loads one ad; on success the first ad is kept in nativeAdData, wrapped in a
 * UnifiedNativeAd renderer, and the callback is told. On failure or an empty list, loadNext is
 * called. Later calls to show, bid-result, resume, destroy and style filling all act on that
 * stored ad, and each skips the SDK call while it is still null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

/**
 * 转化广点通的NativeUniAd
 *
 */
public class GdtNativeAdProvider extends GdtBaseAdLoader {
    /**
     * Set only by a successful onADLoaded, so it stays null until an ad arrives.
     */
    private NativeUnifiedADData nativeAdData;

    public GdtNativeAdProvider(Context context, AdNetworkAdapter adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback listener, RequestConfig statsListener, String posId) {
        super(context, adConfig, positionConfigItem, listener, statsListener, posId);
    }

    @Override
    public void requestAd() {
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // The SDK returns a list; anything past the first item is ignored, since loadData
                // asks for one.
                if (list != null && !list.isEmpty()) {
                    nativeAdData = list.get(0);
                    //上报竞价结果
                    reportBidResult(nativeAdData.getECPM(), nativeAdData.getECPMLevel());
                    // 更新extras
                    applyExtras(nativeAdData.getExtraInfo());
                    adRenderer = new UnifiedNativeAd(nativeAdData, getSourceId(), getPlacementId(), getSourceId(), adCallback);
                    loadSucceeded = true;
                    if (adCallback != null) {
                        adCallback.onAdLoaded();
                    }
                    // Returning here keeps a successful load from also falling through to
                    // loadNext.
                    return;
                }
                // A null or empty list is treated like a failure and moves on to the next loader.
                loadNext();
            }

            @Override
            public void onNoAD(AdError adError) {
                requestUrl("", 0, 3);
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                recordMessage(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // After the failure is logged and recorded, control passes to the next loader.
                loadNext();
            }
        };

        NativeUnifiedAD nativeUnifiedAD;
        // With no extraParam, the three-argument constructor is used; otherwise extraParam goes to
        // the SDK as a fourth argument.
        if (TextUtils.isEmpty(extraParam)) {
            nativeUnifiedAD = new NativeUnifiedAD(context, getSourceId(), nativeADUnifiedListener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(context, getSourceId(), nativeADUnifiedListener, extraParam);
        }
        // Requests exactly one ad, which matches list.get(0) in onADLoaded.
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public void showAd(Activity activity) {
        // The listener is attached only when a renderer was built, but reportShowUrl below runs
        // either way.
        NativeAd<?> adContainer = this.adRenderer;
        if (adContainer != null) {
            adContainer.setListener(new AdListener(adCallback, null) {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }
            });
        }
        reportShowUrl();
    }

    @Override
    public Object getExtraJson() throws Throwable {
        return getRawJson();
    }

    @Override
    public void startShow() {
        // Sends the win price in roundedPriceCents to the SDK; before a load this does nothing.
        if (nativeAdData != null) {
            nativeAdData.sendWinNotification(roundedPriceCents);
        }
    }

    @Override
    public boolean isBiddingSupported() {
        return true;
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, then the SDK ad is released if one was loaded.
        super.destroy();
        if (nativeAdData != null) {
            nativeAdData.destroy();
        }
    }

    @Override
    public NativeAdLayout wrapListener(NativeAdLayout adContainer) {
        // Only NativeAdStyle29 layouts get the app-info fields before the base wrapping.
        if (adContainer instanceof NativeAdStyle29) {
            fillStyleAppInfo((NativeAdStyle29) adContainer);
        }
        return super.wrapListener(adContainer);
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (nativeAdData != null) {
            nativeAdData.resume();
        }
    }

    // Reads the SDK's raw ad JSON through its internal fields
    public JSONObject getRawJson() throws Throwable {
        // Follows two nested objects, then reads the final field from the superclass of the second
        // one. It needs nativeAdData to be set, or getClass() throws NullPointerException.
        Object object1 = ReflectFieldUtils.getFieldValue(nativeAdData, nativeAdData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object appItemDataBridge = ReflectFieldUtils.getFieldValue(object1, object1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectFieldUtils.getFieldValue(appItemDataBridge, appItemDataBridge.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onBidResult(String winECPM, int loseType) {
        if (nativeAdData != null) {
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winECPM + StringDecoder.decode(new byte[]{}, new byte[]{}) + loseType);
            // Reports a loss with the given type and winning price; with no loaded ad it is
            // skipped.
            nativeAdData.sendLossNotification(loseType, 1, winECPM);
        }
    }

    public void fillStyleAppInfo(NativeAdStyle29 adStyle) {
        // Nothing is copied unless the ad has app info, so the style keeps its earlier values.
        if (nativeAdData != null && nativeAdData.getAppMiitInfo() != null) {
            adStyle.setVersionName(nativeAdData.getAppMiitInfo().getVersionName());
            adStyle.setAuthorName(nativeAdData.getAppMiitInfo().getAuthorName());
            adStyle.setPrivacyAgreement(nativeAdData.getAppMiitInfo().getPrivacyAgreement());
            adStyle.setPermissionsUrl(nativeAdData.getAppMiitInfo().getPermissionsUrl());
        }
    }
}
