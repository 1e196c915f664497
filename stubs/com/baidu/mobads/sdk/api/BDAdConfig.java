/*
 * Stand-in for the Baidu ad SDK, com.baidu.mobads.sdk.api, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private static String initializedAppSid;

    private final String appName;
    private final String appsid;

    private BDAdConfig(String appName, String appsid) {
        this.appName = appName;
        this.appsid = appsid;
    }

    public void init() {
        synchronized (BDAdConfig.class) {
            initializedAppSid = appsid;
        }
    }

    /** The app sid the SDK was started with, or null before {@link #init}. */
    static synchronized String appSid() {
        return initializedAppSid;
    }

    public static class Builder {
        private String appName;
        private String appsid;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appName, appsid);
        }
    }
}
