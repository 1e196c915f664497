/*
 * Loads and shows a Baidu reward video ad for one ad position. It wraps the SDK's RewardVideoAd
 * and turns each listener event into a call on the shared adCallback. load() builds the ad with
 * its listener, sets the app id, user id, extra info and request parameters, and then starts the
 * request. Failures record a message and hand control to loadNext(), so the chain moves on to the
 * next source. Because this loader reports bidding support, a shown ad is reported to the SDK as a
 * bidding win and onLowerBidLoaded reports a bidding loss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Adapter for Baidu's reward video ads.
 */
public class BaiduRewardVideoAdLoader extends AdLoaderBase {
    /**
     * Assigned only in load(), so it stays null until then; show() must be called after load().
     */
    private RewardVideoAd rewardVideoAd;

    public BaiduRewardVideoAdLoader(final Context context, final AdNetworkAdapter baseTask, final PositionConfigBean.PositionConfigItem config,
                               final AdCallback callback, final RequestConfig requestConfig, final String posId) {
        super(context, baseTask, config, callback, requestConfig, posId);
    }

    @Override
    public void load() {
        // The anonymous listener reads this field rather than a local copy, so its callbacks see
        // the instance assigned on this line.
        rewardVideoAd = new RewardVideoAd(context, getSourceId(), new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onAdShow() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When the ad is shown, the callback receives onAdTimeout, and the SDK is then
                // told this ad won its bid.
                if (adCallback != null) {
                    adCallback.onAdTimeout();
                }
                if (rewardVideoAd != null) {
                    LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                    // The win is reported at the ad's own eCPM level as the price.
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
            }

            @Override
            public void onAdFailed(String msg) {
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The SDK message is recorded before loadNext(), so the failure reason is kept
                // when the chain moves on to the next source.
                recordMessage(msg);
                loadNext();
            }

            @Override
            public void onAdSkip(float percentage) {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adCallback != null) {
                    adCallback.onSkippedVideo();
                }
            }

            @Override
            public void onAdLoaded() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The SDK's eCPM level is passed through setRate and stored as this loader's eCPM
                // only when isStateFive() holds; otherwise no eCPM is set here.
                if (isStateFive()) {
                    setEcpm(setRate(rewardVideoAd.getECPMLevel()));
                }
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
            }

            @Override
            public void onAdClick() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adCallback != null) {
                    adCallback.onAdClicked();
                }
            }

            @Override
            public void onAdClose(float playScale) {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adCallback != null) {
                    // On close the callback gets onAdRetry first, then onAdClosed.
                    adCallback.onAdRetry();
                    adCallback.onAdClosed();
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A video download failure is handled like a load failure: a message is recorded
                // and the next source is tried.
                recordMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
            }

            @Override
            public void playCompletion() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adCallback != null) {
                    // Finishing playback grants the reward through onAdReward.
                    adCallback.onAdReward();
                }
            }

            @Override
            public void onRewardVerify(boolean verify) {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + verify);
                if (adCallback != null) {
                    // There are three outcomes: a verified reward reports onAdShown; an unverified
                    // one gives an AdStrategyListener callback an AdErrorInfo with code -500
                    // through setProbability; any other callback gets onAdRendered.
                    if (verify) {
                        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adCallback.onAdShown();
                    } else if (adCallback instanceof AdStrategyListener) {
                        ((AdStrategyListener) adCallback).setProbability(new AdErrorInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    } else {
                        adCallback.onAdRendered();
                    }
                }
            }
        }, false);
        // Every setter runs before load() below, so the SDK sends these values with the request.
        rewardVideoAd.setAppSid(AppBootstrap.getConfig().getAccessToken());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(AppBootstrap.getUserId());
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        rewardVideoAd.load();
    }

    @Override
    public void show(final Activity activity) {
        // Throws a NullPointerException if load() has not run yet.
        rewardVideoAd.show();
    }

    @Override
    public void onLowerBidLoaded(final AdLoader adLoader) {
        // The base class does its own handling first. The SDK is then told this ad lost, using the
        // rate label and a tracking map built from the given adLoader.
        super.onLowerBidLoaded(adLoader);
        if (rewardVideoAd != null) {
            final String rateLabel = getRateLabel();
            final HashMap trackingMap = buildTrackingMap(adLoader);
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rateLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + trackingMap.toString());
            rewardVideoAd.biddingFail(rateLabel, trackingMap);
        }
    }

    @Override
    public boolean isValid(){
        return super.isValid();
    }

    @Override
    public Object getTarget() throws Throwable {
        // Reads a field of the SDK ad object through reflection, then reads a field of that value,
        // and returns the result; any reflection error goes to the caller as the declared
        // Throwable.
        final Object target = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return target;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }
}
