package com.syvetor.basis.componentprovider;

import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import unnamed.AppContextProvider;

/**
 * What the host app tells the SDK about itself: its channel, and its own channel switch.
 */
public class AppProvider {

    public String getAppChannel() {
        return AppContextProvider.getInstance().getConfig().getAppChannel();
    }

    /** The main business service's own switch (its custom switch), null when it sets none. */
    public Boolean getChannelSwitch() {
        IMainBusinessService main = ComponentManager.getInstance().getMainProvider();
        return main != null ? main.getCustomSwitch() : null;
    }
}
