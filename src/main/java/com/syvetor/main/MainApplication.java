package com.syvetor.main;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The app's Application, named in the manifest: it sets the SDK's parts going.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }

}
