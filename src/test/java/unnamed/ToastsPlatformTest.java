/*
 * Robolectric tests of the toast helpers and the permission tip. AppToastUtils must reuse one
 * Toast across messages. The two hooks must leave a toast showable. TipManager must start
 * PermissionTipActivity after a delay and finish it on dismissTip.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.basis.R;
import com.yao.guang.pack.activity.PermissionTipActivity;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastsPlatformTest {

    @Test
    public void showToastReusesOneToastForEachMessage() {
        AppToastUtils.showToast(RuntimeEnvironment.getApplication(), "first");
        // The first toast is kept so its identity can be compared after the second message.
        Toast toast = AppToastUtils.getToast();
        AppToastUtils.showToast(RuntimeEnvironment.getApplication(), "second");
        assertSame(toast, AppToastUtils.getToast());
        assertEquals("second", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hooksLeaveTheToastShowable() {
        // The TN field names are hidden strings (empty here): the hooks find no field and change nothing.
        Toast toast = Toast.makeText(RuntimeEnvironment.getApplication(), "hooked", Toast.LENGTH_SHORT);
        ToastHook.hookToast(toast);
        ToastHandlerHook.replaceHandler(toast);
        toast.show();
        assertEquals("hooked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionTipShowsAfterAMomentAndGoesOnDismiss() {
        TipManager tips = new TipManager();
        tips.setPendingText("Storage keeps your videos");
        // Advances the paused main looper by 500 ms so that a delayed start runs. The test
        // therefore needs that delay to be no more than 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // getNextStartedActivity gives null if nothing was started, which would then fail on the
        // next line with a NullPointerException.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PermissionTipActivity.class.getName(), started.getComponent().getClassName());

        // Builds the activity from the very intent TipManager started, so it sees whatever that
        // intent carries.
        PermissionTipActivity tip = Robolectric.buildActivity(PermissionTipActivity.class, started).setup().get();
        assertEquals("Storage keeps your videos", ((TextView) tip.findViewById(R.id.tv_permission_tip)).getText().toString());
        tips.dismissTip();
        // Runs the work the dismiss posted to the main looper before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tip.isFinishing());
    }
}
