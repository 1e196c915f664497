package com.syvetor.basis.componentprovider.syh.bean;

/**
 * The kind of ad a host's ad component loaded, as the host side names it (the ad core's
 * AdSourceType, one for one).
 */
public enum AInfoAdSourceType {
    ERROR,
    OTHER,
    REWARD_VIDEO,
    FULL_VIDEO,
    FEED,
    INTERACTION,
    SPLASH,
    BANNER,
    NOTIFICATION;

    /** The kind as the web page gets it. */
    public String getType() {
        // The constant's own name, so renaming a constant changes the string the web page
        // receives.
        return name();
    }
}
