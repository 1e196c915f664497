package com.syvetor.basis.componentprovider;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import unnamed.DeviceInfo;
import unnamed.DeviceInfoUtils;

/**
 * The device ids the SDK sends with its requests: the SDK's own device id first, the Android id
 * second.
 */
public class IdService {

    public String getPrimaryId() {
        return DeviceInfoUtils.getDeviceId(app());
    }

    public String getSecondaryId() {
        return DeviceInfo.getCachedId(app());
    }

    /**
     * Utils.getApp() supplies the Application, so callers pass no context.
     */
    private static Application app() {
        return Utils.getApp();
    }
}
