/*
 * Robolectric tests of the main business service that ComponentManager serves. They cover starting
 * MainActivity, the permission screen, the module config, usage counting on stop, and full-screen
 * toggling. The listener appends each callback's name to told, so the order of permission events
 * is checked as a list. UsageStats, FlagHolder2 and UserGroupTestManager are shared singletons
 * that the service writes to.
 */
package com.syvetor.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.WindowManager;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.answer.permission.AnswerCheckPermissionActivity;
import com.syvetor.answer.router.AnswerMainBusinessService;
import com.syvetor.answer.util.UserGroupTestManager;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import unnamed.FlagHolder2;
import unnamed.PermissionRequestListener;
import unnamed.UsageStats;

@RunWith(RobolectricTestRunner.class)
public class AnswerServiceTest {

    /**
     * Filled by the listener below, in the order the callbacks arrive.
     */
    private final List<String> told = new ArrayList<>();

    private final PermissionRequestListener listener = new PermissionRequestListener() {
        @Override
        public void onRequestStart() {
            told.add("start");
        }

        @Override
        public void onPermissionGranted() {
            told.add("granted");
        }

        @Override
        public void onPermissionDenied() {
            told.add("denied");
        }
    };

    /**
     * Looked up on each call; the tests expect an AnswerMainBusinessService behind it.
     */
    private IMainBusinessService service() {
        return ComponentManager.getInstance().getMainProvider();
    }

    @Test
    public void mainActivityRunsTheServiceHooksAndTheHiddenFragmentRouteIsRefused() {
        // setup creates, starts and resumes MainActivity, which is where the service's hooks run.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(service() instanceof AnswerMainBusinessService);
        // The first activity that MainActivity starts is the permission check screen.
        assertEquals(AnswerCheckPermissionActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        boolean refused = false;
        // The refused route shows up only as a HandlerException logged under the MainActivity tag;
        // one such entry is enough to pass.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
            refused |= item.throwable instanceof HandlerException;
        }
        assertTrue(refused);
        // Pausing and stopping the activity counts one use, read back through UsageStats.
        controller.pause().stop();
        assertEquals(1, UsageStats.INSTANCE.load().totalCount);
        controller.destroy();
    }

    @Test
    public void permissionScreenAllowsAndDeniesThroughItsDispatcher() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        int granted = PackageManager.PERMISSION_GRANTED;
        int denied = PackageManager.PERMISSION_DENIED;

        // requestPermission reports start at once; grant and deny arrive later, from the screen's
        // permission results.
        service().requestPermission(listener);
        assertEquals(List.of("start"), told);
        // Built with get() and not created, because creating it throws, as the next test shows.
        AnswerCheckPermissionActivity screen = Robolectric.buildActivity(AnswerCheckPermissionActivity.class).get();
        // Request code 1 with every permission granted, then with every one denied; each result
        // reaches the listener set by requestPermission.
        screen.onRequestPermissionsResult(1, permissions, new int[]{granted, granted, granted});
        screen.onRequestPermissionsResult(1, permissions, new int[]{denied, denied, denied});
        assertEquals(List.of("start", "granted", "denied"), told);
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void permissionScreenBoldsPastItsHiddenText() {
        // onCreate sets a bold span over characters 0..5 of a hidden (empty) text
        Robolectric.buildActivity(AnswerCheckPermissionActivity.class).create();
    }

    @Test
    public void moduleConfigSetsTheUserGroupsAndMainStopCountsUsage() throws Exception {
        // Group A and group C both take the same comma list from the config.
        service().doRequestModuleConfigResult(new JSONObject().put("", new JSONObject().put("", "1,2")));
        assertEquals("1,2", UserGroupTestManager.Companion.getInstance().getTestGroupA());
        assertEquals("1,2", UserGroupTestManager.Companion.getInstance().getTestGroupC());

        // With the flag pending, the first onMainStop leaves it true and the second clears it; the
        // total use count then reads 2.
        FlagHolder2.INSTANCE.setPendingValue(true);
        service().onMainStop(null);
        assertEquals(Boolean.TRUE, FlagHolder2.INSTANCE.getPendingValue());
        service().onMainStop(null);
        assertEquals(Boolean.FALSE, FlagHolder2.INSTANCE.getPendingValue());
        assertEquals(2, UsageStats.INSTANCE.load().totalCount);
        // The default channel is not a special one.
        assertFalse(service().isSpecialChannel());
    }

    @Test
    public void fullScreenOnAndOff() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        service().setFullScreenForActivity(activity);
        // Masking with FLAG_FULLSCREEN tests that one bit alone, whatever other window flags are
        // set.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        service().clearFullScreenForActivity(activity);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
