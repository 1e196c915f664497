/*
 * Stand-in for the Shuzilm device-identity SDK (cn.shuzilm.core, not served by any registry). The
 * real SDK asks the phone's OAID service; there is no such service here, so each lookup answers its
 * listener, on a thread of its own, that no id is available (null).
 */
package cn.shuzilm.core;

import android.content.Context;

public final class Main {

    private Main() {
    }

    public static void init(Context context, String appKey) {
    }

    public static void setConfig(String name, String value) {
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        answer(listener);
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        answer(listener);
    }

    public static void getQueryID(Context context, String appKey, String channel, int mode, Listener listener) {
        answer(listener);
    }

    private static void answer(Listener listener) {
        new Thread(() -> listener.handler(null), "shuzilm-lookup").start();
    }
}
