/*
 * Stand-in for the GDT (Tencent) ad SDK, com.qq.e, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.StandInAd;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/** A banner view for a placement: loadAD answers the listener; once shown on screen it reports the exposure. */
public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final Ad ad;
    private final UnifiedBannerADListener listener;
    private int refresh;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params, String token) {
        super(activity);
        this.ad = new Ad(posId);
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked());
    }

    /**
     * The seconds are kept but never read, so this stub never rotates the banner; the SDK reloads
     * it at this interval.
     */
    public void setRefresh(int seconds) {
        this.refresh = seconds;
    }

    public void loadAD() {
        ad.load();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure();
    }

    public int getECPM() {
        return ad.getECPM();
    }

    public String getECPMLevel() {
        return ad.getECPMLevel();
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void sendWinNotification(int price) {
        ad.sendWinNotification(price);
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        ad.sendLossNotification(price, reason, adnId);
    }

    public void destroy() {
        removeAllViews();
    }

    private final class Ad extends StandInAd {
        Ad(String posId) {
            super(posId);
        }

        void load() {
            post(() -> {
                AdError error = loadError();
                if (error != null) {
                    listener.onNoAD(error);
                } else {
                    listener.onADReceive();
                }
            });
        }
    }
}
