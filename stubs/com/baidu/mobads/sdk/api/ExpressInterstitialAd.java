/*
 * Stand-in for the Baidu ad SDK, com.baidu.mobads.sdk.api, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

/** An interstitial for an ad place. Nothing to display: a show reports the exposure and the close. */
public class ExpressInterstitialAd extends StandInAd {
    private ExpressInterstitialListener listener;
    private RequestParameters requestParameters;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        super(adPlaceId);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
        this.requestParameters = parameters;
    }

    public void load() {
        post(() -> {
            String error = loadError();
            if (listener == null) {
                return;
            }
            if (error != null) {
                listener.onAdFailed(loadErrorCode(), error);
                return;
            }
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready || listener == null) {
            return;
        }
        ready = false;
        listener.onADExposed();
        listener.onAdClose();
    }
}
