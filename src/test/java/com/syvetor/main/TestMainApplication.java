package com.syvetor.main;

import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * The app as Robolectric creates it for every test (it takes a "Test" application class in its
 * place): the device's external storage volume that the start's paths read, then the app's start.
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onCreate() {
        // The external storage directory must be registered before super.onCreate, because the
        // start reads paths on it.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        super.onCreate();
    }
}
