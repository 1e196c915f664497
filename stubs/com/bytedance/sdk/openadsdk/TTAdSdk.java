/*
 * Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    private static TTAdConfig config;
    private static Context appContext;
    private static TTAdManager manager;

    private TTAdSdk() {
    }

    public static synchronized void init(Context context, TTAdConfig adConfig) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        config = adConfig;
    }

    /** Starts the SDK set up by {@link #init}; fails when init was not called or gave no app id. */
    public static void start(Callback callback) {
        if (callback == null) {
            return;
        }
        if (config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
            callback.fail(4000, "TTAdSdk not initialized with an app id");
        } else {
            callback.success();
        }
    }

    public static synchronized void updateAdConfig(TTAdConfig adConfig) {
        if (adConfig != null) {
            config = adConfig;
        }
    }

    public static synchronized TTAdManager getAdManager() {
        if (manager == null) {
            manager = new TTAdManager();
        }
        return manager;
    }

    static boolean isInitialized() {
        return config != null;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
