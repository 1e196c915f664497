/*
 * Requests, holds and plays one full-screen video ad through the openadsdk TTAdNative API. loadAd
 * builds the request with createAdSlot and hands the SDK a listener. On failure it moves on with
 * loadNext and records the error. On success it stores the ad in fullScreenVideoAd, attaches
 * download and interaction listeners and reports onAdLoaded. The interaction listener turns SDK
 * playback events into adListener calls. showAd plays the stored ad, so it does nothing until a
 * successful load has set that field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAdProvider extends CsjBaseAdLoader {

    /**
     * 全屏视频广告监听
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenListener;
    /**
     * 全屏视频广告
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoAdProvider(Context context, AdNetworkAdapter asyncTask, PositionConfigBean.PositionConfigItem positionConfig, AdCallback callback,
                                     RequestConfig requestConfig, String codeId) {
        super(context, asyncTask, positionConfig, callback, requestConfig, codeId);
    }

    @Override
    public void loadAd() {
        // The slot is built fresh on each load, so any change to adMarkup made before this call is
        // included.
        AdSlot adSlot = createAdSlot();
        //发起广告加载
        TTAdNative adNative = createTtAdNative();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.error(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The next source is tried before the failure text, made of the SDK's error code
                // and message, is recorded.
                FullScreenVideoAdProvider.this.loadNext();
                FullScreenVideoAdProvider.this.recordMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                LogUtil.info(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                // Stored on the provider, not kept local, because showAd and getExtraInfo read
                // this field later.
                FullScreenVideoAdProvider.this.fullScreenVideoAd = fullScreenVideoAd;
                // The ad's media extra info goes to handleCallbackParams before onAdLoaded fires,
                // so callers see it already applied.
                FullScreenVideoAdProvider.this.handleCallbackParams(FullScreenVideoAdProvider.this.fullScreenVideoAd.getMediaExtraInfo());
                FullScreenVideoAdProvider.this.fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
                // Kept in a field so showAd can attach the same listener again just before
                // playback.
                FullScreenVideoAdProvider.this.fullScreenListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);

                        if (adListener != null) {
                            // The show event reaches the listener as onAdTimeout, and a URL is
                            // logged only after it.
                            adListener.onAdTimeout();
                        }

                        ConfigManager instance = ConfigManager.getInstance(context);
                        // A null requestConfig logs an empty string rather than throwing.
                        instance.logMessage(requestConfig != null ? requestConfig.getUrl() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // 回调广告关闭事件
                        if (adListener != null) {
                            // onAdRetry is always called before onAdClosed, and both are skipped
                            // when no listener is set.
                            adListener.onAdRetry();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (adListener != null) {
                            // A finished video counts as a reward, after which the shared
                            // ConfigManager instance is reset.
                            adListener.onAdReward();
                        }

                        ConfigManager instance1 = ConfigManager.getInstance(context);
                        instance1.reset();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                FullScreenVideoAdProvider.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(FullScreenVideoAdProvider.this.fullScreenListener);
                // onAdLoaded fires only after both listeners are attached to the ad.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            // The overload that receives the ad is left empty, so only the no-argument cached
            // callback logs anything.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtil.info(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    /**
     * 创建广告请求参数
     */
    public final AdSlot createAdSlot() {
        // The size is fixed at 500 by 500, deep links are allowed and the orientation is set to 1
        // on every request.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // A non-empty adMarkup is passed through withBid, and an empty or null one leaves the slot
        // as a plain code-id request.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // applyBidParams gets the builder before build, so whatever it sets is part of the
        // returned slot.
        applyBidParams(builder);
        AdSlot adSlot = builder.build();
        return adSlot;
    }


    @Override
    public Object getExtraInfo() throws Throwable {
        // Reads a field of the ad, then a field of that object, then calls a method on the result
        // and casts it to JSONObject. A null ad, a missing member or a result of another type
        // makes the call throw.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void showAd(Activity activity) {
        // A call before a successful load, or with a null activity, does nothing at all.
        if (fullScreenVideoAd != null && activity != null) {
            // Both listeners are set again just before playback, with a new download listener each
            // time.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public String getPosId() {
        // Returns a bidding token from the SDK ad manager, built from the same slot that loadAd
        // would request.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public boolean isReady() {
        // Always reports ready, even when no ad has been loaded yet.
        return true;
    }

}
