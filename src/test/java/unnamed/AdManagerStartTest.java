package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/** The SDK's config from the host (AdManager) and the SDK's start on it. */
// A package of its own to instrument (it holds no class) gives this class a sandbox of its own, so the SDK
// started here does not stay started for the other test classes.
@Config(instrumentedPackages = "unnamed.adManagerStartTest")
@RunWith(RobolectricTestRunner.class)
public class AdManagerStartTest {

    /** buildRequest builds the config once: the start's (AppInitializer's launcher activity) stays. */
    @Test
    public void adManagerBuildsTheConfigOnceFromTheStartsOptions() {
        // Options with another activity class change nothing: the config built first, with
        // MainActivity, is the one returned.
        AdOptions other = new AdOptions();
        other.activityClass = Activity.class;
        assertEquals(MainActivity.class, AdManager.getInstance().buildRequest(other).getActivityClass());
    }

    /** AppBootstrap.init runs through on a config whose Strings nothing set (release: debug off), and holds it. */
    @Test
    public void appBootstrapStartsOnTheHostsConfig() {
        ShadowEnvironment.addExternalDir("external"); // a device's storage volume
        SdkInitConfig config = SdkInitConfig.createHolder().setPriority(7).build();

        AppBootstrap.init(RuntimeEnvironment.getApplication(), config);

        assertSame(config, AppBootstrap.getConfig());
        // The priority set on the holder comes back as the version code: 7 in, 7 out.
        assertEquals(7, AppBootstrap.getVersionCode());
    }
}
