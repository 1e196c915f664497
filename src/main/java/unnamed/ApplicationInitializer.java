/*
 * Extends the base app setup so that a StartupTask runs first, then the base initialization, and
 * then ad options are pushed to the component provider.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class ApplicationInitializer extends AppInitBase {
    public ApplicationInitializer(Application application) {
        super(application);
    }

    @Override
    public void initialize() {
        (new StartupTask()).run();
        super.initialize();
        // The options go out with ads disabled and the current device info, after base
        // initialization has finished.
        AdOptions adOptions = new AdOptions();
        adOptions.enabled = false;
        adOptions.deviceInfo = DeviceInfo.get();
        ComponentManager.Companion.getInstance().getProvider().applyOptions(adOptions);
    }
}
