package com.syvetor.basis.componentprovider;

import android.app.Application;

import unnamed.DeviceIdReporter;

/**
 * The device's ids: the OAID lookup and its report ({@link DeviceIdReporter}, on MiitHelper or
 * OaidFetcher).
 */
public class DeviceService {

    public void init(Application application) {
        DeviceIdReporter.getInstance(application).load(application, () -> { });
    }
}
