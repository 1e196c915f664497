package com.syvetor.basis.componentprovider;

import android.app.Application;

import unnamed.DeviceIdResolver;

/**
 * The device's id: resolved off the main thread and kept for the SDK ({@link DeviceIdResolver}).
 */
public class DeviceService {

    public void init(Application application) {
        // Only hands on the application; DeviceIdResolver does the resolving.
        DeviceIdResolver.init(application);
    }
}
