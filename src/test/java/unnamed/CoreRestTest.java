package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The files of the SDK core that came in last (H8). */
@RunWith(RobolectricTestRunner.class)
public class CoreRestTest {

    /** Abnormal-mode loads: below the risk eCPM (500 without config) nothing is fetched; above it the
     *  abnormal sources are asked for (hidden host) and the request's failure frees the next run. */
    @Test
    public void abnormalLoadsRunOnlyAboveTheRiskEcpmAndEndOnTheRequestFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The config held before the test is put back at the end, so later tests see it unchanged.
        SdkInitConfig previous = AppBootstrap.getConfig();
        AppBootstrap.setConfig(SdkInitConfig.createHolder().build()); // as AppBootstrap.init does
        ClassMappingRegistrar.registerAll();
        ModuleRegistry.initAll(app);
        // The private static flag is read by reflection, so renaming the field breaks this test.
        Field field = AdLoadManager.class.getDeclaredField("loading");
        field.setAccessible(true);
        AtomicBoolean loading = (AtomicBoolean) field.get(null);

        // 499 and 501 sit just under and just over the risk eCPM of 500 that applies without
        // config.
        AdLoadManager.loadAds(app, 499);
        assertFalse(loading.get());

        AdLoadManager.loadAds(app, 501);
        assertTrue(loading.get());
        // Waits up to 100 rounds of 50 ms for the request's failure to clear the flag.
        for (int i = 0; i < 100 && loading.get(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertFalse(loading.get());
        AppBootstrap.setConfig(previous);
    }
}
