/*
 * Stand-in for the KuaiShou ad SDK, com.kwad.sdk, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsAdVideoPlayConfig;

public class KSAdVideoPlayConfigImpl implements KsAdVideoPlayConfig {
    private boolean videoSoundEnable;

    @Override
    public void setVideoSoundEnable(boolean enable) {
        this.videoSoundEnable = enable;
    }
}
