package com.syvetor.basis.componentprovider;

/**
 * Told each time the ad gate posts its state (AdReportManager); it counts the changes.
 */
public class StatusProvider {

    /**
     * Only counts the changes and does not keep the state; the count wraps after
     * Integer.MAX_VALUE.
     */
    private int changes;

    public void onStatusChanged() {
        changes++;
    }
}
