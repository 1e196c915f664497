package com.yao.guang.adcore.global;

/**
 * The kind of ad a loader delivers, as the position config names it.
 */
public enum AdSourceType {
    /**
     * Reordering these changes each constant's ordinal() and compareTo order.
     */
    ERROR,
    OTHER,
    REWARD_VIDEO,
    FULL_VIDEO,
    FEED,
    INTERACTION,
    SPLASH,
    BANNER,
    NOTIFICATION
}
