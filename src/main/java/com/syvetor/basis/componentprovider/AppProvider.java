package com.syvetor.basis.componentprovider;

import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import unnamed.AppContextProvider;

/**
 * What the host app tells the SDK about itself: its channel, its own channel switch, whether it
 * opens the splash again when it comes back to the foreground, and whether it is in the foreground.
 */
public class AppProvider {

    /**
     * Starts false and changes only through onForeground and onBackground.
     */
    private boolean foreground;

    public String getAppChannel() {
        return AppContextProvider.getInstance().getConfig().getAppChannel();
    }

    /** The main business service's own switch (its custom switch), null when it sets none. */
    public Boolean getChannelSwitch() {
        IMainBusinessService main = ComponentManager.getInstance().getMainProvider();
        // Null both when no main service is registered and when it sets no switch, so callers
        // cannot tell which.
        return main != null ? main.getCustomSwitch() : null;
    }

    /** Whether the splash stays shut when the app comes back: the main business service does not enable a second start. */
    public boolean isNavigationBlocked() {
        IMainBusinessService main = ComponentManager.getInstance().getMainProvider();
        // When no main service is registered, this counts as blocked.
        return main == null || !main.isEnableForSecondStart();
    }

    public void onForeground() {
        foreground = true;
    }

    public void onBackground() {
        foreground = false;
    }
}
