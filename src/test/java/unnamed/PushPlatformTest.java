/*
 * Checks how a raw push message drives app start. sendRawMessage parses the payload, may open the
 * activity set in SdkInitConfig, and ends at the launcher activity. The shadow application records
 * started activities and hands them back most recent first. Config and base URL are global in
 * AppBootstrap, so each test's changes are undone after it runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.syvetor.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** A push message opens the app. */
@RunWith(RobolectricTestRunner.class)
public class PushPlatformTest {

    /**
     * Target activity given to the config; Robolectric only records the intent that starts it.
     */
    public static class PushTarget extends Activity { }

    /**
     * Captured when the test instance is built, before any test changes the globals, so restore
     * can put back the earlier values.
     */
    private final SdkInitConfig previousConfig = AppBootstrap.getConfig();
    private final String previousBaseUrl = AppBootstrap.getBaseUrl();

    @After
    public void restore() {
        AppBootstrap.setConfig(previousConfig);
        AppBootstrap.setBaseUrl(previousBaseUrl);
    }

    @Test
    public void pushMessageOpensTheConfiguredActivityThenTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        AppBootstrap.setConfig(SdkInitConfig.createHolder().setActivityClass(PushTarget.class).build());
        // every key is hidden (empty), so the one "" entry is read as base url, push id and "open" flag
        AppBootstrap.sendRawMessage(app, "{\"\":{\"\":true}}");

        // most recent first: no host receiver took it, so the chain's last link opened the launcher
        ShadowApplication shadow = shadowOf(app);
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        Intent opened = shadow.getNextStartedActivity();
        assertEquals(PushTarget.class.getName(), opened.getComponent().getClassName());
        // Started from an Application context, so the intent carries FLAG_ACTIVITY_NEW_TASK; the
        // mask checks only that bit.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertNull(shadow.getNextStartedActivity());
        // The payload's value overwrote the global base URL; restore undoes this for later tests.
        assertEquals("true", AppBootstrap.getBaseUrl());
    }

    @Test
    public void unreadableMessageStillOpensTheLauncherOnly() {
        Application app = RuntimeEnvironment.getApplication();
        AppBootstrap.setConfig(SdkInitConfig.createHolder().setActivityClass(PushTarget.class).build());
        // An unparseable payload skips the configured activity but still reaches the launcher.
        AppBootstrap.sendRawMessage(app, "not json");

        ShadowApplication shadow = shadowOf(app);
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());
    }
}
