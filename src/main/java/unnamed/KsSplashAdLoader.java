/*
 * Loads a splash-screen ad through KsAdSDK, keeps the returned ad object and later renders its
 * view into the container held by the request config. loadAd defers the request until runWhenReady
 * invokes it. A load error or a null result calls loadNext and records a message. A success stores
 * splashAd, passes its media extra info to handleExtraData and reports onAdLoaded. showAd does
 * nothing until a load has succeeded, and the rendered view's interaction callbacks are forwarded
 * to adListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * 快手开屏广告
 */
public class KsSplashAdLoader extends KuaiShouBiddingAd {


    /**
     * Assigned only in the load callback when a non-null ad arrives, so it stays null after a
     * failed or pending load.
     */
    private KsSplashScreenAd splashAd;

    public KsSplashAdLoader(Context context, AdNetworkAdapter task, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adListener, RequestConfig requestConfig, String positionId) {
        super(context, task, positionConfigItem, adListener, requestConfig, positionId);
    }

    @Override
    public void loadAd() {
        // A method reference is passed, so the request runs when runWhenReady invokes it rather
        // than at this call.
        runWhenReady(this::loadSplashAd);
    }

    private void loadSplashAd() {
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                // On error the code and message are logged, loadNext is called, and the code
                // joined with the message is kept through recordMessage.
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadNext();   //完成广告加载
                recordMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onRequestResult(int size) {

            }

            /**
             * 广告数据加载回调，判断开屏对象是否为空
             */
            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ksSplashScreenAd);
                // A null ad takes the same path as an error: loadNext, then a recorded message,
                // and onAdLoaded is never sent.
                if (ksSplashScreenAd == null) {
                    loadNext();   //完成广告加载
                    recordMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                splashAd = ksSplashScreenAd;
                // handleExtraData runs before adListener hears that the ad loaded.
                handleExtraData(splashAd.getMediaExtraInfo());
                if (adListener != null) adListener.onAdLoaded();
            }
        });
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // 通过反射读取广告模板
        Field field = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible is needed because getDeclaredField may return a non-public field of the
        // ad's class.
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(splashAd);
        AdInfo adInfo = null;
        // Yields null when the template is null or its adInfoList is empty; otherwise the first
        // entry, so a two-item list returns index 0.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        return adInfo;
    }

    private void renderSplashAd(Activity activity, ViewGroup container) {
        // The listener given here receives every interaction event for the returned view.
        View splashView = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) adListener.onAdClicked();
            }

            @Override
            public void onAdShowError(int code, final String msg) {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onAdShowStart() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) adListener.onAdTimeout();

            }

            @Override
            public void onAdShowEnd() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Both a normal end and a skip report onAdClosed, so the listener gets the same
                // close signal either way.
                if (adListener != null) adListener.onAdClosed();
            }

            @Override
            public void onSkippedAd() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) adListener.onAdClosed();
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogCancel() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }
        });
        // A null view leaves the container unchanged.
        if (splashView != null) {
            container.addView(splashView);
        }
    }

    @Override
    public void showAd(Activity activity) {
        // A missing ad, request config or container makes showAd return without rendering or
        // notifying anyone.
        if (splashAd != null && requestConfig != null && requestConfig.getContainer() != null) {
            renderSplashAd(activity, requestConfig.getContainer());
        }
    }

    @Override
    public boolean isServerBid() {
        // Always true for this loader.
        return true;
    }

}
