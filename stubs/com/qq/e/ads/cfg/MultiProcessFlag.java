/*
 * Stand-in for the GDT (Tencent) ad SDK, com.qq.e, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.qq.e.ads.cfg;

public final class MultiProcessFlag {
    private static boolean multiProcess;

    private MultiProcessFlag() {
    }

    public static void setMultiProcess(boolean multi) {
        multiProcess = multi;
    }
}
