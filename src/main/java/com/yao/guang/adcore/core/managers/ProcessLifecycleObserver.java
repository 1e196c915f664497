/*
 * Tells whether any of the app's activities is started, by counting activity starts minus stops on
 * one shared instance; init() must register that instance with the application first, and
 * isForeground() then reads the count.
 */
package com.yao.guang.adcore.core.managers;

import com.blankj.utilcode.util.Utils;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;


/**
 * Whether the app's process is in the foreground: counts its started activities once the start
 * has called {@link #init()}.
 */
public final class ProcessLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    private static final ProcessLifecycleObserver INSTANCE = new ProcessLifecycleObserver();

    private int started;

    private ProcessLifecycleObserver() {
    }

    /**
     * Only starts and stops after this registration change the count.
     */
    public static void init() {
        Utils.getApp().registerActivityLifecycleCallbacks(INSTANCE);
    }

    /**
     * Example: two starts then one stop leave 1, so this returns true; a second stop makes it
     * false.
     */
    public static boolean isForeground() {
        return INSTANCE.started > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
