/*
 * Stand-in for the Baidu ad SDK, com.baidu.mobads.sdk.api, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Map;

/** A reward video for an ad place. No video: a show reports the show and the close, and no reward. */
public class RewardVideoAd extends StandInAd {
    private final RewardVideoAdListener listener;
    private String userId;
    private Map<String, String> extraInfo;
    private RequestParameters requestParameters;
    private boolean loaded;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this(context, adPlaceId, listener, true);
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        super(adPlaceId);
        this.listener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtraInfo(Map<String, String> extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setRequestParameters(RequestParameters parameters) {
        this.requestParameters = parameters;
    }

    public void load() {
        post(() -> {
            String error = loadError();
            if (error != null) {
                listener.onAdFailed(error);
                return;
            }
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onAdShow();
        listener.onAdClose(0f);
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String message);

        void onAdLoaded();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean rewardVerify);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }
}
