package com.syvetor.basis.componentprovider.ad;

/**
 * The result codes an ad component reports with its CodeName: success, or the ad core's error
 * code (503, 506, 509, -500 ...).
 */
public class AdCodes {
    /**
     * Only success is named here; any other code is one of the ad core's error codes.
     */
    private static final int SUCCESS = 0;

    public int getSuccessCode() {
        return SUCCESS;
    }
}
