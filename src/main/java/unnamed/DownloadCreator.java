/*
 * Abstract base holding a slot and config pair: setParams fills both and returns this for
 * chaining, show2 hands them to TaskDispatcher, and subclasses implement createAd.
 */
package unnamed;

import android.app.Activity;

public abstract class DownloadCreator {
    public UpdateBuilder adSlot;
    public UpdateInfo adConfig;

    public final void show2() {
        TaskDispatcher.getInstance().launchWithContext(adConfig, adSlot);
    }

    public final DownloadCreator setParams(UpdateBuilder slot, UpdateInfo config) {
        this.adConfig = config;
        this.adSlot = slot;
        return this;
    }

    public abstract UpdateDownloadCallback createAd(UpdateInfo config, Activity activity);
}
