/*
 * Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/** A splash ad for a slot: an empty view the host shows; showing it reports the show. */
public class CSJSplashAd {
    private final AdSlot slot;
    private final FrameLayout splashView;
    private SplashAdListener splashAdListener;
    private SplashClickEyeListener clickEyeListener;
    private TTAppDownloadListener downloadListener;

    CSJSplashAd(Context context, AdSlot slot) {
        this.slot = slot;
        this.splashView = new FrameLayout(context);
        this.splashView.setOnClickListener(v -> {
            if (splashAdListener != null) {
                splashAdListener.onSplashAdClick(this);
            }
        });
    }

    /**
     * The stub's splash view is an empty FrameLayout with no creative in it, unlike the SDK's,
     * which shows the loaded ad.
     */
    public View getSplashView() {
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        if (splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        container.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (splashAdListener != null) {
            splashAdListener.onSplashAdShow(this);
        }
    }

    public void showSplashClickEyeView(ViewGroup container) {
        showSplashView(container);
        if (clickEyeListener != null) {
            clickEyeListener.onSplashClickEyeReadyToShow(this);
        }
    }

    public int[] getSplashClickEyeSizeToDp() {
        return new int[]{(int) slot.getExpressViewAcceptedWidth(), (int) slot.getExpressViewAcceptedHeight()};
    }

    /**
     * This stub always gives 0 here, while the SDK reports the loaded ad's own interaction type.
     */
    public int getInteractionType() {
        return 0;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.splashAdListener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        this.clickEyeListener = listener;
    }

    /**
     * The stub stores the download listener but never calls it, so no download events reach the
     * host.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        /**
         * This stub never calls onSplashAdClose, so a host that waits for the close to move on
         * never gets it.
         */
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }
}
