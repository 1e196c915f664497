/*
 * Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A self-render ad loaded for a slot. The stand-in has no material: title, texts and images are empty;
 * registering the host's views reports the show, and a click on them reports the click.
 */
public class TTNativeAd {
    final Context context;
    final AdSlot slot;
    private View adView;
    private TTAppDownloadListener downloadListener;

    TTNativeAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public String getTitle() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public TTImage getIcon() {
        return null;
    }

    public List<TTImage> getImageList() {
        return new ArrayList<>();
    }

    public String getButtonText() {
        return null;
    }

    public String getSource() {
        return null;
    }

    public View getAdView() {
        if (adView == null) {
            adView = new FrameLayout(context);
        }
        return adView;
    }

    public int getInteractionType() {
        return 0;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        bindClicks(clickViews, v -> listener.onAdClicked(v, this));
        bindClicks(creativeViews, v -> listener.onAdCreativeClick(v, this));
        // The show is reported at registration, before the views are on screen, while the real SDK
        // waits until the ad is seen.
        listener.onAdShow(this);
    }

    private static void bindClicks(List<View> views, View.OnClickListener onClick) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(onClick);
            }
        }
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void destroy() {
        adView = null;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
