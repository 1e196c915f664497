/*
 * Stand-in for the Baidu ad SDK, com.baidu.mobads.sdk.api, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

/**
 * What the stand-in's ads share: the ad place id, the answer on the main thread, the bid members.
 * No price is known without the ad server, so the ECPM level is empty.
 */
abstract class StandInAd {
    static final int ERROR_NOT_INIT = 1040001;
    static final int ERROR_NO_AD_PLACE = 1040002;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    final String adPlaceId;
    String appSid;
    String biddingResult;

    StandInAd(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    /** The failure a load meets (code and message), or null when it loads. */
    String loadError() {
        if (BDAdConfig.appSid() == null && (appSid == null || appSid.isEmpty())) {
            return "Baidu SDK not initialized";
        }
        if (adPlaceId == null || adPlaceId.isEmpty()) {
            return "ad place id is empty";
        }
        return null;
    }

    int loadErrorCode() {
        return adPlaceId == null || adPlaceId.isEmpty() ? ERROR_NO_AD_PLACE : ERROR_NOT_INIT;
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String ecpm) {
        biddingResult = "win:" + ecpm;
    }

    public void biddingFail(String reason) {
        biddingResult = "loss:" + reason;
    }

    /**
     * The params are dropped and only the reason is kept, while the real SDK passes them on with
     * the loss report.
     */
    public void biddingFail(String reason, java.util.HashMap<String, Object> params) {
        biddingFail(reason);
    }
}
