package com.syvetor.basis.componentprovider;

import unnamed.AppContextProvider;

/**
 * The SDK component as a whole: ready once the start has handed it the Application.
 */
public class ComponentProvider {

    public boolean isReady() {
        return AppContextProvider.getInstance().getContextInfo() != null;
    }
}
