/*
 * Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int NETWORK_STATE_2G = 2;
    int NETWORK_STATE_3G = 3;
    int NETWORK_STATE_WIFI = 4;
    int NETWORK_STATE_4G = 5;
    int TITLE_BAR_THEME_DARK = 1;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
