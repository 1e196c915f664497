package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastsPlatformTest {

    @Test
    public void showToastReusesOneToastForEachMessage() {
        ToastUtils2.showToast(RuntimeEnvironment.getApplication(), "first");
        Toast toast = ToastUtils2.getToast();
        ToastUtils2.showToast(RuntimeEnvironment.getApplication(), "second");
        assertSame(toast, ToastUtils2.getToast());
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
}
