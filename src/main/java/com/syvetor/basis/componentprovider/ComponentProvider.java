package com.syvetor.basis.componentprovider;

import unnamed.AdOptions;
import unnamed.AppContextProvider;

/**
 * The SDK component as a whole: ready once the start has handed it the Application; it keeps the
 * options the start applies to it ({@code ApplicationInitializer}).
 */
public class ComponentProvider {

    /**
     * Starts as a default instance, so getKind() works before any options are applied.
     */
    private AdOptions options = new AdOptions();

    public boolean isReady() {
        // Being ready means only that the context info is set.
        return AppContextProvider.getInstance().getContextInfo() != null;
    }

    public void applyOptions(AdOptions options) {
        this.options = options;
    }

    /** The device info the applied options carry, which the SDK's config reads when it asks. */
    public String getKind() {
        return options.deviceInfo;
    }
}
