package com.syvetor.basis.componentprovider;

import unnamed.AppUtils3;
import unnamed.SensorsTracker;

/**
 * The app's own statistics on the SDK's Sensors reporter ({@link SensorsTracker}): an app open
 * reports the app's info (channel, version), an activation the install event. Before Sensors is
 * started the calls reach an instance that keeps nothing.
 */
public class StatService {

    public void openApp() {
        // A call made before Sensors starts loses the report; it is not queued.
        SensorsTracker.reportAppInfo(AppUtils3.getApplication());
    }

    public void reportActivation() {
        SensorsTracker.trackAppInstall();
    }
}
