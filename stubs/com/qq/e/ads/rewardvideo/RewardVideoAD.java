/*
 * Stand-in for the GDT (Tencent) ad SDK, com.qq.e, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.pi.StandInAd;
import com.qq.e.comm.util.AdError;

/**
 * A reward video for a placement. The stand-in has no video: a show reports the show, the exposure and
 * the close, and no reward (nothing was watched).
 */
public class RewardVideoAD extends StandInAd {
    private final RewardVideoADListener listener;
    private final boolean volumeOn;
    private ServerSideVerificationOptions verificationOptions;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        super(posId);
        this.listener = listener;
        this.volumeOn = volumeOn;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.verificationOptions = options;
    }

    public void loadAD() {
        post(() -> {
            AdError error = loadError();
            if (error != null) {
                listener.onError(error);
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        if (!loaded || shown) {
            return;
        }
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        listener.onADClose();
    }

    public boolean hasShown() {
        return shown;
    }
}
