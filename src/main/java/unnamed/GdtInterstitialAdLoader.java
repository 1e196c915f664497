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
public class GdtInterstitialAdLoader extends RewardVideoAdapter {

    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAdLoader(Context context, BaseAsyncTask baseAsyncTask,
                            PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdCallback adRequest, RequestConfig requestConfig, String id) {
        super(context, baseAsyncTask, positionConfigItem, adRequest, requestConfig, id);
    }

    @Override
    public void loadAd() {
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.info(tag, msg);
            markFinished();
            reportFailure(msg);
            if (AppBootstrap.getConfig().isAdShowEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceName + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportBidResult(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyExtras(interstitialAd.getExtraInfo());
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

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
                        if (adListener != null) {
                            adListener.onAdReward();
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
                if (adListener != null) {
                    adListener.onAdTimeout();
                }
            }

            @Override
            public void onADClicked() {
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdRetry();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                requestUrl("", 0, 3);
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                markFinished();
                reportFailure(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };

        Activity activity = getActivity();
        if (TextUtils.isEmpty(posId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, listener, null, posId);
        }

        applyVideoOption();

        interstitialAd.loadFullScreenAD();
    }

    private void applyVideoOption() {
        if (interstitialAd == null || videoMuteMode == 0) {
            return;
        }

        boolean mute = videoMuteMode == 1;
        VideoOption vo = new VideoOption.Builder()
                .setAutoPlayMuted(mute)
                .setDetailPageMuted(mute)
                .build();
        interstitialAd.setVideoOption(vo);
    }

    @Override
    public void startShow() {
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public Object getExtraInfoJson() throws Throwable {
        return fetchExtraInfo();
    }

    /**
     * Reads the SDK's internal extra-info JSON through a chain of private fields.
     */
    public JSONObject fetchExtraInfo() throws Throwable {
        UnifiedInterstitialAD ad = this.interstitialAd;
        Object first = ReflectUtil.readField(ad, ad.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object second = ReflectUtil.readField(first, first.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object third = ReflectUtil.readField(second, second.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fourth = ReflectUtil.readField(third, third.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtil.readField(fourth, fourth.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public boolean isReady3() {
        return true;
    }

    @Override
    public void onBidResult(String winPriceStr, int winPrice) {
        if (interstitialAd != null) {
            LogUtil.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAsyncTask().getText()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPriceStr
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            interstitialAd.sendLossNotification(winPrice, 1, winPriceStr);
        }
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
}
