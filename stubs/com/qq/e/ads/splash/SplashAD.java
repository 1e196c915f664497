/*
 * Stand-in for the GDT (Tencent) ad SDK, com.qq.e, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.StandInAd;
import com.qq.e.comm.util.AdError;

/** A splash for a placement: fetchAdOnly answers the listener; showAd puts an empty view in the container. */
public class SplashAD extends StandInAd {
    private final Context context;
    private final SplashADListener listener;
    private final int fetchDelay;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        super(posId);
        this.context = context;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAdOnly() {
        post(() -> {
            AdError error = loadError();
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            listener.onADLoaded(SystemClock.elapsedRealtime() + fetchDelay);
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null) {
            return;
        }
        FrameLayout view = new FrameLayout(context);
        view.setOnClickListener(v -> listener.onADClicked());
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Neither onADTick nor onADDismissed is ever called here, where the SDK counts down and
        // then dismisses the splash.
        listener.onADPresent();
        listener.onADExposure();
    }
}
