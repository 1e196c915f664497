/*
 * VersionFilter should offer an update only when its version code is above the installed one and
 * that version is not in UpdateIgnoreStore. A forced update is offered even when its version is
 * ignored.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app-update check. */
@RunWith(RobolectricTestRunner.class)
public class UpdateServicesTest {

    @Test
    public void aNewerVersionIsOfferedUntilTheUserSkipsItUnlessForced() throws Exception {
        VersionFilter filter = new VersionFilter();
        // The installed version code comes from Robolectric's application.
        int installed = filter.getVersionCode(RuntimeEnvironment.getApplication());
        UpdateInfo update = new UpdateInfo();

        update.setVersionCode(installed);
        // An equal version code is not newer, so it is not offered.
        assertFalse(filter.check(update));

        update.setVersionCode(installed + 1);
        assertTrue(filter.check(update));

        UpdateIgnoreStore.addIgnoredVersion(installed + 1);
        // The version is now ignored, so it is no longer offered.
        assertFalse(filter.check(update));

        update.setForced(true);
        assertTrue(filter.check(update));
    }
}
