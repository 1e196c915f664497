/*
 * Stand-in for the GDT (Tencent) ad SDK, com.qq.e, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.pi.StandInAd;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * An interstitial for a placement. Loading answers the listener; the stand-in has nothing to display,
 * so a show reports the opening, the exposure and the close.
 */
public class UnifiedInterstitialAD extends StandInAd {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> params, String token) {
        super(posId);
        this.listener = listener;
    }

    public void loadAD() {
        post(() -> {
            AdError error = loadError();
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        post(() -> {
            AdError error = loadError();
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void show(Activity activity) {
        if (!loaded) {
            return;
        }
        listener.onADOpened();
        listener.onADExposure();
        listener.onADClosed();
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void setVideoOption(VideoOption option) {
        this.videoOption = option;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        this.mediaListener = listener;
    }

    public void destroy() {
        loaded = false;
    }
}
