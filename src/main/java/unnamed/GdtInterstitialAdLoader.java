/*
 * Loads and shows a full-screen interstitial through the ad SDK's UnifiedInterstitialAD, and links
 * its callbacks to the shared adCallback and to the base loader's fallback chain. requestAd builds
 * the listener, creates the ad with or without extraParam, applies the sound setting and starts
 * the load. A received ad reports its eCPM, applies extras and sets loadSucceeded; a failed load
 * records the error and calls loadNext. interstitialAd is assigned only inside requestAd, so
 * startShow, showAd, onBidResult and destroy do nothing until then, while fetchExtraInfo has no
 * such guard. Bidding outcomes go back to the SDK as win or loss notifications priced in cents.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 插页广告
 */
public class GdtInterstitialAdLoader extends GdtBaseAdLoader {

    /**
     * Stays null when requestAd returns early because no Activity is available, and the null
     * checks in the later methods rely on that.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAdLoader(Context context, AdNetworkAdapter baseAsyncTask,
                            PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdCallback adRequest, RequestConfig requestConfig, String id) {
        super(context, baseAsyncTask, positionConfigItem, adRequest, requestConfig, id);
    }

    @Override
    public void requestAd() {
        // The SDK ad needs an Activity, so without one the failure is logged, recorded and handed
        // to loadNext to try the next source; the toast appears only when the app config enables
        // ad display.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.info(logTag, msg);
            recordMessage(msg);
            loadNext();
            if (AppBootstrap.getConfig().isAdShowEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // SDK callbacks arrive here, and each one that forwards to adCallback checks it for null
        // first, because the loader may run without a callback.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Bid price, level and extras are taken from the ad before loadSucceeded is set
                // and adCallback hears of the load, so they are in place when listeners react.
                reportBidResult(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyExtras(interstitialAd.getExtraInfo());
                loadSucceeded = true;
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }

                // The media listener is attached only after a successful receive, so video events
                // are never tracked for a load that failed.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Finishing the video is the only point that reports onAdReward to the
                        // callback.
                        if (adCallback != null) {
                            adCallback.onAdReward();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (adError != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()) : ""));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onVideoCached() {
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure() {
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adCallback != null) {
                    adCallback.onAdTimeout();
                }
            }

            @Override
            public void onADClicked() {
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adCallback != null) {
                    adCallback.onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adCallback != null) {
                    // The callback receives onAdRetry before onAdClosed, in that order, on every
                    // close.
                    adCallback.onAdRetry();
                    adCallback.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                requestUrl("", 0, 3);
                // The SDK error code and message are recorded so the failure reason travels with
                // the chain, and loadNext then moves on to the next source.
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                recordMessage(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
            }
        };

        Activity activity = getActivity();
        // A null or empty extraParam selects the three-argument constructor; otherwise extraParam
        // is passed with null as the fourth argument.
        if (TextUtils.isEmpty(extraParam)) {
            interstitialAd = new UnifiedInterstitialAD(activity, getSourceId(), listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, getSourceId(), listener, null, extraParam);
        }

        // Video options have to be set after the ad exists and before loadFullScreenAD, or they
        // would not apply to this load.
        applyVideoOption();

        interstitialAd.loadFullScreenAD();
    }

    private void applyVideoOption() {
        // soundMode 0 keeps the SDK defaults. For example, 1 mutes both autoplay and the detail
        // page, and any other value, such as 2, sets both to play with sound.
        if (interstitialAd == null || soundMode == 0) {
            return;
        }

        boolean mute = soundMode == 1;
        VideoOption vo = new VideoOption.Builder()
                .setAutoPlayMuted(mute)
                .setDetailPageMuted(mute)
                .build();
        interstitialAd.setVideoOption(vo);
    }

    @Override
    public void startShow() {
        if (interstitialAd != null) {
            // Tells the SDK this ad won the bid at roundedPriceCents; nothing is sent if requestAd
            // never created the ad.
            interstitialAd.sendWinNotification(roundedPriceCents);
        }
    }

    @Override
    public Object getExtraJson() throws Throwable {
        return fetchExtraInfo();
    }

    /**
     * Reads the SDK's internal extra-info JSON through a chain of private fields.
     */
    public JSONObject fetchExtraInfo() throws Throwable {
        UnifiedInterstitialAD ad = this.interstitialAd;
        // Each step reads one private field by reflection and starts from the class of the
        // previous result, beginning at the ad's grandparent class and ending at the fourth
        // object's superclass. The final value is cast to JSONObject. A null interstitialAd or a
        // null value at any step throws, because getClass is called on each result.
        Object first = ReflectFieldUtils.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object second = ReflectFieldUtils.getFieldValue(first, first.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object third = ReflectFieldUtils.getFieldValue(second, second.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fourth = ReflectFieldUtils.getFieldValue(third, third.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectFieldUtils.getFieldValue(fourth, fourth.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, then the SDK ad is destroyed if requestAd created one.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            // The ad is shown in the Activity passed here, which need not be the one it was loaded
            // with.
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public boolean isReady() {
        // Reports ready without checking loadSucceeded or whether an ad exists.
        return true;
    }

    @Override
    public void onBidResult(String winPriceStr, int roundedPriceCents) {
        if (interstitialAd != null) {
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getText()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPriceStr
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + roundedPriceCents);
            // Reports a loss with the rounded price, reason code 1 and the winning price string,
            // after logging the source and price values.
            interstitialAd.sendLossNotification(roundedPriceCents, 1, winPriceStr);
        }
    }

    @Override
    public boolean isBiddingSupported() {
        // Declares that this loader takes part in bidding, which is what leads to the win and loss
        // notifications above.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
}
