/*
 * Stand-in for the KuaiShou ad SDK, com.kwad.sdk, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.kwad.sdk.api;

/** What the host lets the SDK read; the defaults allow nothing to be handed over. */
public abstract class KsCustomController {
    public boolean canReadInstalledPackages() {
        return false;
    }

    public boolean canUseOaid() {
        return false;
    }

    public boolean canUsePhoneState() {
        return false;
    }

    public String getAndroidId() {
        return null;
    }

    public String getImei() {
        return null;
    }

    public String getOaid() {
        return null;
    }
}
