/*
 * Stand-in for the UROI ad-revenue statistics SDK (com.bytedance.uroi), which no public Maven registry
 * serves. Only what the project uses: the ad networks it reports under.
 */
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public final class UROIAdEnum {

    private UROIAdEnum() {
    }

    /** The ad network an ad came from. */
    public enum ADN {
        bytedance_pangle,
        gdt,
        baidu,
        other
    }
}
