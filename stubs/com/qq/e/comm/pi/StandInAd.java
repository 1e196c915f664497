/*
 * Stand-in for the GDT (Tencent) ad SDK, com.qq.e, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.qq.e.comm.pi;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/**
 * What every ad object of the stand-in shares: the placement it was asked for, the answer on the main
 * thread, and the bid members. No price is known without the ad server, so the ECPM is -1 and the level empty.
 */
public abstract class StandInAd implements IBidding, AdData {
    public static final int ERROR_NOT_INIT = 2003;
    public static final int ERROR_NO_POS_ID = 4001;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String posId;
    private Integer winPrice;
    private Integer lossPrice;

    protected StandInAd(String posId) {
        this.posId = posId;
    }

    /** The failure a load of this placement meets, or null when it loads. */
    protected AdError loadError() {
        if (GDTAdSdk.getAppId() == null) {
            return new AdError(ERROR_NOT_INIT, "GDTAdSdk not initialized");
        }
        if (posId == null || posId.isEmpty()) {
            return new AdError(ERROR_NO_POS_ID, "placement id is empty");
        }
        return null;
    }

    protected static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    @Override
    public int getECPM() {
        return -1;
    }

    @Override
    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        lossPrice = price;
    }
}
