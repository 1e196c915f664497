/*
 * Stand-in for the GDT (Tencent) ad SDK, com.qq.e, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public final class GDTAdSdk {

    private static String appId;
    private static Context appContext;
    private static final Manager MANAGER = new Manager();

    private GDTAdSdk() {
    }

    public static synchronized void init(Context context, String id) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appId = id;
    }

    public static Manager getGDTAdManger() {
        return MANAGER;
    }

    /** The SDK's app id, or null before {@link #init}. */
    public static synchronized String getAppId() {
        return appId;
    }

    public static final class Manager {

        /** The buyer id a server-side bid is asked with: none before init. */
        public String getBuyerId(Map<String, Object> extra) {
            return getAppId();
        }

        /** No app was downloaded by the stand-in, so there is no dialog to show (0). */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
            return 0;
        }
    }
}
