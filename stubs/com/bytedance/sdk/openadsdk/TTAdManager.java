/*
 * Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The token a server-side bid is asked with: the slot's code id; none before init. */
    public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) {
        if (!TTAdSdk.isInitialized() || adSlot == null) {
            return null;
        }
        return adSlot.getCodeId();
    }
}
