package com.syvetor.basis.componentprovider;

/**
 * Hears the ad gate's outcome (AdReportManager): whether an ad loaded for it and whether its price
 * was reported, or that the wait for the gate's delay timed out. It keeps the last outcome.
 */
public class ResultProvider {

    private boolean loaded;
    private boolean reported;

    /**
     * Both flags are overwritten each time; only the last outcome counts.
     */
    public void onResult(boolean success, boolean reported) {
        this.loaded = success;
        this.reported = reported;
    }

    /**
     * A timeout counts as neither loaded nor reported.
     */
    public void onWaitTimeout() {
        loaded = false;
        reported = false;
    }
}
