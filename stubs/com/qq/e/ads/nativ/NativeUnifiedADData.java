/*
 * Stand-in for the GDT (Tencent) ad SDK, com.qq.e, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.StandInAd;

import java.util.Collections;
import java.util.List;

/** A self-render ad for a placement; the stand-in has no material and no app behind it. */
public class NativeUnifiedADData extends StandInAd {
    public static final int AD_PATTERN_VIDEO = 2;

    private NativeADEventListener eventListener;

    NativeUnifiedADData(String posId) {
        super(posId);
    }

    /** The compliance data of the advertised app: none. */
    public AppMiitInfo getAppMiitInfo() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getDesc() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public List<String> getImgList() {
        return Collections.emptyList();
    }

    public int getAdPatternType() {
        return 0;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    /** Binds the ad to its container: the click views report clicks, the binding reports the exposure. */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (eventListener != null) {
                        eventListener.onADClicked();
                    }
                });
            }
        }
        // The exposure is reported at binding, even off screen, where the SDK waits until the ad
        // is shown.
        if (eventListener != null) {
            eventListener.onADExposed();
        }
    }

    public void resume() {
    }

    public void destroy() {
    }

    public interface AppMiitInfo {
        String getAuthorName();

        String getPermissionsUrl();

        String getPrivacyAgreement();

        String getVersionName();
    }
}
