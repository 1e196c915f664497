package com.syvetor.basis.componentprovider;

import android.app.Application;

import unnamed.AppBootstrap;
import unnamed.LaunchStateManager;

/**
 * The app's launch: marked launched before the privacy consent ({@link LaunchStateManager}, which
 * then takes the consent on the launch screen), and once the SDK is up its ads start preloading.
 */
public class StartupService {

    /**
     * The application is not used; only the launched flag is set.
     */
    public void init(Application application) {
        LaunchStateManager.getInstance().setLaunched(true);
    }

    /**
     * Kept apart from init() so that ad preloading waits until the SDK is up.
     */
    public void start() {
        AppBootstrap.initAds();
    }
}
