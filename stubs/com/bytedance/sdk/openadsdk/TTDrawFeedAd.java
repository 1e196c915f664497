/*
 * Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    private boolean canInterruptVideoPlay;
    private Activity activityForDownloadApp;

    TTDrawFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        this.canInterruptVideoPlay = canInterrupt;
    }

    public void setActivityForDownloadApp(Activity activity) {
        this.activityForDownloadApp = activity;
    }
}
