package com.syvetor.basis.componentprovider.main;

/**
 * Base of the main business services.
 */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    /**
     * An empty default, so subclasses need not override onMainDestroy.
     */
    @Override
    public void onMainDestroy() {
    }
}
