/*
 * Stand-in for the Baidu ad SDK, com.baidu.mobads.sdk.api, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The SDK's self-render ad for an ad place. Registering the host's views reports the exposure; clicks report clicks. */
public class XAdNativeResponse extends StandInAd implements NativeResponse {
    private boolean impressionRecorded;

    XAdNativeResponse(String adPlaceId) {
        super(adPlaceId);
    }

    public void preloadVideoMaterial() {
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getDesc() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getBaiduLogoUrl() {
        return null;
    }

    @Override
    public String getBrandName() {
        return null;
    }

    @Override
    public int getAdActionType() {
        return 0;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public String getPublisher() {
        return null;
    }

    @Override
    public String getAppVersion() {
        return null;
    }

    @Override
    public String getAppPermissionLink() {
        return null;
    }

    @Override
    public String getAppPrivacyLink() {
        return null;
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        View.OnClickListener onClick = v -> listener.onAdClick();
        for (List<View> views : java.util.Arrays.asList(clickViews, creativeViews)) {
            if (views != null) {
                for (View view : views) {
                    if (view != null) {
                        view.setOnClickListener(onClick);
                    }
                }
            }
        }
        // Exposure is reported at registration, before the views are on screen, while the real SDK
        // waits until the ad is seen.
        listener.onADExposed();
    }

    @Override
    public void recordImpression(View view) {
        impressionRecorded = true;
    }

    @Override
    public void biddingFail(String reason, HashMap<String, Object> params) {
        biddingFail(reason);
    }
}
