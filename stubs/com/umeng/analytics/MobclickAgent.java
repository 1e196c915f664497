/*
 * Stand-in for the Umeng analytics agent (com.umeng.analytics, Umeng's own repository only): it
 * keeps the page collection mode; there is no Umeng service behind it.
 */
package com.umeng.analytics;

public final class MobclickAgent {

    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static PageMode pageMode = PageMode.AUTO;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
