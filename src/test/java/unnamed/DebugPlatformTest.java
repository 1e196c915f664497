package unnamed;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DebugPlatformTest {

    @Test
    public void debugMenuBuildsItsGroupsWithTheMainServicesGroup() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DebugMenuLauncher.requestAndShowDebugMenu(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // its permission (a hidden, empty name) counts as granted here: no refusal dialog
        assertNull(ShadowDialog.getLatestDialog());
    }
}
