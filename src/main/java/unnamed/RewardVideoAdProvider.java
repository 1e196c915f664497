/*
 * Loads and plays a rewarded video through the TTAdNative SDK, translating its events into calls
 * on the shared AdCallback. loadAd requests the ad. On success it stores the TTRewardVideoAd,
 * builds one interaction listener and reports onAdLoaded. On error it logs, calls loadNext and
 * records the message. showAd does nothing until a load has succeeded; then it reattaches the
 * listener, registers positionKey with ActivityAdTracker and starts playback. The stored ad, the
 * listener, positionKey and rewardHandled are state carried from loading into the playback events,
 * which also consult the ActivityAdTracker and ConfigManager singletons.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 *
 * 穿山甲激励视频
 */
public class RewardVideoAdProvider extends CsjBaseAdLoader {
    /**
     * Assigned only in onRewardVideoAdLoad and null before that; read by showAd, getExtraInfo and
     * the expiry check in onVideoError.
     */
    public TTRewardVideoAd rewardVideoAd;
    public TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener;
    /**
     * Lets onRewardArrived call onAdShown at most once per provider instance; nothing shown here
     * resets it.
     */
    public final AtomicBoolean rewardHandled = new AtomicBoolean(false);
    public String positionKey;
    public ArrayList<String> trackingKeys;

    public RewardVideoAdProvider(Context context, AdNetworkAdapter reportData, PositionConfigBean.PositionConfigItem adParam, AdCallback callback, RequestConfig adSourceParam, String posId) {
        super(context, reportData, adParam, callback, adSourceParam, posId);
        // Joins a StringDecoder prefix, the position type and this object's hashCode, so the key
        // depends on this instance and not only on the position type.
        positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adParam.getAdPositionType() + hashCode();
        // Holds a single entry, handed to registerClassNames together with positionKey in showAd.
        trackingKeys = new ArrayList<>();
        trackingKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Notifies the callback that the ad could not be played
    private void reportError(int code, String message) {
        if (callback != null) {
            // AdStrategyListener callbacks receive both code and message through setPayload, other
            // callbacks get only the message via onAdFailed, and a null callback drops the error.
            if (callback instanceof AdStrategyListener) {
                ((AdStrategyListener) callback).setPayload(new AdErrorInfo(code, message));
            } else {
                callback.onAdFailed(message);
            }
        }
    }

    @Override
    public void loadAd() {
        // Slots come from buildAdSlot, the same builder getPosId uses for its bidding token.
        TTAdNative adSense = createTtAdNative();
        adSense.loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.error(logTag, RewardVideoAdProvider.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // loadNext runs before the failure, as code and message joined, is recorded.
                loadNext();
                recordMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            // Cache notifications are ignored; readiness is signalled only from
            // onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd t) {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtil.info(logTag, RewardVideoAdProvider.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName());
                rewardVideoAd = ad;
                handleCallbackParams(ad.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AdDownloadListener());

                // Built once per successful load and kept in a field so showAd can attach the same
                // instance again.
                rewardAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        LogUtil.info(logTag, RewardVideoAdProvider.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            // Before the close is forwarded, the tracker's isSamePosition result
                            // is stored in adStatistics; clicks do the same.
                            adStatistics.setFlagged(ActivityAdTracker.getInstance().isSamePosition());
                            callback.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName());

                        // Takes the pending entry for positionKey registered in showAd; the result
                        // becomes the premium flag, and markSeen's result then sets enabled.
                        boolean flagged = ActivityAdTracker.getInstance().consumePendingActivity(positionKey);
                        adStatistics.setPremiumFlag(flagged);
                        boolean samePos = ActivityAdTracker.getInstance().markSeen(StringDecoder.decode(new byte[]{}, new byte[]{}), adStatistics.getAlias());
                        adStatistics.setEnabled(samePos);

                        if (callback != null) {
                            callback.onAdTimeout();
                        }
                        // Falls back to an empty string when no requestConfig is set.
                        ConfigManager.getInstance(context).logMessage(requestConfig != null ? requestConfig.getUrl() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            adStatistics.setFlagged(ActivityAdTracker.getInstance().isSamePosition());
                            callback.onAdClicked();
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extra) {
                        // Missing keys give Bundle defaults: 0 for ints, 0.0f for the float and
                        // null for strings.
                        int errCode = extra.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String errMsg = extra.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String rewordName = extra.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int rewordAmount = extra.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        float rewordRatio = extra.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewordName + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewordAmount + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewordRatio);

                        // Invalid rewards pass errCode and errMsg to setProbability, or call
                        // onAdRendered for other callbacks. Valid type 0 rewards log name and
                        // amount and then call onAdShown. Any other valid type calls onAdShown
                        // without that log. Example: a valid type 0 arrival followed by a valid
                        // type 1 arrival gives one onAdShown, because the second compareAndSet
                        // fails.
                        if (!isRewardValid) {
                            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                            if (callback instanceof AdStrategyListener) {
                                ((AdStrategyListener) callback).setProbability(new AdErrorInfo(errCode, errMsg));
                            } else if (callback != null) {
                                callback.onAdRendered();
                            }
                        } else if (rewardType == 0) {
                            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewordName + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewordAmount);
                            // callback is checked first, so with a null callback && skips
                            // compareAndSet and the flag stays false for a later callback.
                            if (callback != null && rewardHandled.compareAndSet(false, true)) {
                                callback.onAdShown();
                            }
                        } else {
                            if (callback != null && rewardHandled.compareAndSet(false, true)) {
                                callback.onAdShown();
                            }
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean isRewardValid, int rewardType, String rewardName, int rewardAmount, String errMsg) {
                        // Only logs validity; reward handling happens in onRewardArrived.
                        LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid);
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (callback != null) {
                            callback.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.info(logTag, RewardVideoAdProvider.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            callback.onAdReward();
                        }
                        // ConfigManager is reset after completion, and onVideoError resets it as
                        // well.
                        ConfigManager.getInstance(context).reset();
                    }

                    @Override
                    public void onVideoError() {
                        // Clears the pending tracker entry for positionKey as onAdShow does, and
                        // discards the result.
                        ActivityAdTracker.getInstance().consumePendingActivity(positionKey);
                        LogUtil.info(logTag, RewardVideoAdProvider.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName());

                        ConfigManager.getInstance(context).reset();

                        // 广告是否过期
                        boolean expired = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                        // Example: with an expiration timestamp of 1000 and a current time of
                        // 1500, expired is true and the extra suffix is appended; if no ad is
                        // stored, nothing is appended.
                        recordMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + (expired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));

                        // The failure reaches the callback through reportError with the fixed code
                        // -500.
                        reportError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                // Attached right after load, so events are handled even before showAd attaches it
                // again.
                rewardVideoAd.setRewardAdInteractionListener(rewardAdInteractionListener);

                if (callback != null) {
                    // Reported only after the download and interaction listeners are attached.
                    callback.onAdLoaded();
                }
            }
        });
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // Follows two fields by reflection and then calls a method returning the JSONObject; the
        // method declares Throwable, so reflection failures reach the caller.
        Object mediaExtraInfoManager = ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        mediaExtraInfoManager = ReflectUtils.reflect(mediaExtraInfoManager).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject mediaExtraInfo = ReflectUtils.reflect(mediaExtraInfoManager).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return mediaExtraInfo;
    }

    @Override
    public void showAd(Activity activity) {
        // A missing ad or activity makes this a silent no-op with no callback.
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardAdInteractionListener);
            // Registered before playback starts, so onAdShow can consume the entry for
            // positionKey.
            ActivityAdTracker.getInstance().registerClassNames(positionKey, trackingKeys);
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public String getPosId() {
        // Returns the SDK bidding token for a freshly built slot, passing true and 7 as given.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
    }

    @Override
    public boolean supportsBidding() {
        // Always true, which fits getPosId returning a bidding token.
        return true;
    }
}
