package com.syvetor.basis.componentprovider;

import unnamed.AppContextProvider;

/**
 * What the host app tells the SDK about itself: its channel.
 */
public class AppProvider {

    public String getAppChannel() {
        return AppContextProvider.getInstance().getConfig().getAppChannel();
    }
}
