/*
 * Stand-in for the Umeng crash SDK (com.umeng.umcrash, Umeng's own repository only): it keeps the
 * app version and the callback whose text a crash report would carry; nothing is uploaded.
 */
package com.umeng.umcrash;

public final class UMCrash {

    private static String versionName;
    private static String subVersion;
    private static String buildId;
    private static UMCrashCallback callback;

    private UMCrash() {
    }

    public static void setAppVersion(String version, String sub, String build) {
        versionName = version;
        subVersion = sub;
        buildId = build;
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }
}
