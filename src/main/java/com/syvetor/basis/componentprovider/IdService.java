package com.syvetor.basis.componentprovider;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import unnamed.DeviceInfo;
import unnamed.DeviceInfo3;

/**
 * The device ids the SDK sends with its requests: the SDK's own device id first, the Android id
 * second.
 */
public class IdService {

    public String getPrimaryId() {
        return DeviceInfo3.getDeviceId(app());
    }

    public String getSecondaryId() {
        return DeviceInfo.getCachedId(app());
    }

    private static Application app() {
        return Utils.getApp();
    }
}
