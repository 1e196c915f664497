/*
 * Stand-in for the KuaiShou ad SDK, com.kwad.sdk, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static SdkConfig config;
    private static KsLoadManager loadManager;
    private static boolean personalRecommend = true;

    private KsAdSDK() {
    }

    /** Starts the SDK; without an app id it stays off and {@link #getLoadManager()} gives null. */
    public static synchronized boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        if (sdkConfig == null || sdkConfig.appId == null || sdkConfig.appId.isEmpty()) {
            loadManager = null;
            return false;
        }
        loadManager = new KsLoadManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return true;
    }

    public static synchronized KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static void setPersonalRecommend(boolean enable) {
        personalRecommend = enable;
    }
}
