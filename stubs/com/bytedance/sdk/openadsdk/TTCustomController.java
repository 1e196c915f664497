/*
 * Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.bytedance.sdk.openadsdk;

/** What the host lets the SDK read; the defaults allow nothing to be handed over. */
public abstract class TTCustomController {

    public String getDevOaid() {
        return null;
    }

    public String getDevImei() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return false;
    }

    public boolean alist() {
        return false;
    }
}
