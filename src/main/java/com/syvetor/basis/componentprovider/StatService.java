package com.syvetor.basis.componentprovider;

import unnamed.AppBootstrap;
import unnamed.EventReporter2;

/**
 * The app's own statistics: an app open is the SDK's launch event, an activation its install event
 * ({@link EventReporter2}, which keeps them until the privacy consent allows sending).
 */
public class StatService {

    public void openApp() {
        EventReporter2.getInstance(AppBootstrap.getApplication()).reportLaunch();
    }

    public void reportActivation() {
        EventReporter2.getInstance(AppBootstrap.getApplication()).reportInstall();
    }
}
