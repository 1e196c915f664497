/*
 * Wraps a rewarded-video ad from the SDK behind the bidding-ad base class. loadAd defers
 * requestRewardVideo through runWhenReady, and the load listener either keeps the first returned
 * ad and reports onAdLoaded or moves on with loadNext and a recorded message. showAd then attaches
 * an interaction listener that turns SDK playback events into AdCallback calls and statistics
 * flags. The rewardVideoAd field is the shared state: it stays null until a load succeeds, and
 * showAd and getExtraInfo rely on it. positionKey ties this instance to ActivityAdTracker, which
 * registers it just before display and consumes it when playback starts or fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RewardVideoAdWrapper extends KuaiShouBiddingAd {

    private KsRewardVideoAd rewardVideoAd;
    /**
     * Built from a decoded prefix, the position type and this object's hashCode, so tracker
     * entries for this instance are keyed apart from other wrappers of the same position type.
     */
    private String positionKey;
    /**
     * Class-name list passed to ActivityAdTracker.registerClassNames in showAd; the constructor
     * gives it one decoded entry.
     */
    private ArrayList<String> keys;

    public RewardVideoAdWrapper(Context context,
                                AdNetworkAdapter asyncTask,
                                PositionConfigBean.PositionConfigItem adPosition,
                                AdCallback listener,
                                RequestConfig localRequest,
                                String adCode) {
        super(context, asyncTask, adPosition, listener, localRequest, adCode);
        positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition.getAdPositionType() + hashCode();
        keys = new ArrayList<>();
        keys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void requestRewardVideo() {
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // On a load error the next source is requested with loadNext first, and then the
                // code and message are recorded, joined by a decoded separator.
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
                recordMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad in the list is used. A null list, an empty list or a null
                // first element counts as a failed load and moves on to the next source.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    rewardVideoAd = adList.get(0);
                    // The extra data is handled before onAdLoaded, so it is already in place when
                    // the callback reacts to the load.
                    handleExtraData(rewardVideoAd.getMediaExtraInfo());
                    if (callback != null) {
                        callback.onAdLoaded();
                    }
                } else {
                    loadNext();
                    recordMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adList) {
            }
        });
    }

    /**
     * Strategy listeners get the error as an AdErrorInfo payload instead of an onAdFailed call.
     * Other callbacks get only the message, and with no callback the error is dropped.
     */
    public void notifyError(int code, String message) {
        AdCallback callback = this.callback;
        if (callback != null) {
            if (callback instanceof AdStrategyListener) {
                ((AdStrategyListener) callback).setPayload(new AdErrorInfo(code, message));
            } else {
                callback.onAdFailed(message);
            }
        }
    }

    @Override
    public void loadAd() {
        // The request is not sent here; it goes to runWhenReady, which decides when
        // requestRewardVideo runs.
        runWhenReady(this::requestRewardVideo);
    }

    /**
     * Needs a finished load, because the private field is looked up on the runtime class of
     * rewardVideoAd, which is null before onRewardVideoAdLoad stores an ad.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        // The SDK keeps its AdInfo in a private field, so it is read via reflection.
        Field declaredField = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        AdInfo info = (AdInfo) declaredField.get(rewardVideoAd);
        return info;
    }

    @Override
    public boolean isServerBid() {
        return true;
    }

    /**
     * Reports true even before a load; showAd does its own check of rewardVideoAd and isAdEnable.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Showing needs a loaded ad that the SDK still reports as enabled, plus a non-null
        // activity. Otherwise nothing is shown and no callback fires.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        // The flag is refreshed from the tracker before the click is passed on, so
                        // the statistics match this click.
                        adStatistics.setFlagged(ActivityAdTracker.getInstance().isSamePosition());
                        callback.onAdClicked();
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int ksExtraRewardType) {
                    LogUtil.info(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + ksExtraRewardType);
                    // Only extra reward type 1 sets a Placeholder position, and only on a strategy
                    // listener; every other type is logged as a warning.
                    if (ksExtraRewardType == 1) {
                        if (callback != null && callback instanceof AdStrategyListener) {
                            ((AdStrategyListener) callback).setPosition(new Placeholder());
                        }
                    } else {
                        LogUtil.warn(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + ksExtraRewardType
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        adStatistics.setFlagged(ActivityAdTracker.getInstance().isSamePosition());
                        // On dismiss the flag is refreshed, and then the callback gets onAdRetry
                        // followed by onAdClosed, in that order.
                        callback.onAdRetry();
                        callback.onAdClosed();
                    }
                }

                @Override
                public void onRewardStepVerify(int i, int i1) {
                }

                @Override
                public void onRewardVerify() {
                    LogUtil.info(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) callback.onAdShown();
                }

                @Override
                public void onVideoPlayEnd() {
                    LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        callback.onAdReward();
                    }
                }

                @Override
                public void onVideoPlayError(int whatError, int extraCode) {
                    // A play error consumes the pending tracker entry for positionKey, as a start
                    // does. It then records both codes and reports them through notifyError.
                    ActivityAdTracker.getInstance().consumePendingActivity(positionKey);
                    LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + whatError + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraCode);
                    recordMessage(whatError + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraCode);
                    notifyError(whatError, StringDecoder.decode(new byte[]{}, new byte[]{}) + extraCode);
                }

                @Override
                public void onVideoPlayStart() {
                    LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The pending entry registered in showAd is consumed first and its result
                    // stored as the premium flag. Then markSeen with the statistics alias sets the
                    // enabled flag, and both happen before the callback is told.
                    boolean topActivity = ActivityAdTracker.getInstance().consumePendingActivity(positionKey);
                    adStatistics.setPremiumFlag(topActivity);
                    topActivity = ActivityAdTracker.getInstance().markSeen(StringDecoder.decode(new byte[]{}, new byte[]{}), adStatistics.getAlias());
                    adStatistics.setEnabled(topActivity);
                    if (callback != null) {
                        callback.onAdTimeout();
                    }
                }

                @Override
                public void onVideoSkipToEnd(long l) {
                    LogUtil.info(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) callback.onSkippedVideo();
                }
            });
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // A soundMode of 0 leaves the SDK default. A value of 1 gives
            // setVideoSoundEnable(false), and any other value, for example 2, turns sound on.
            if (soundMode != 0) {
                config.setVideoSoundEnable(!(soundMode == 1));
            }
            // Registration comes just before showRewardVideoAd, so the tracker already holds
            // positionKey when onVideoPlayStart or onVideoPlayError consumes it.
            ActivityAdTracker.getInstance().registerClassNames(positionKey, keys);
            rewardVideoAd.showRewardVideoAd(activity, config);
        }
    }
}
