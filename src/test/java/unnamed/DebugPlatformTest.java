/*
 * Drives the debug menu from a started MainActivity. Requesting the menu fills the models held by
 * DebugModelManager and shows an ExpandDialog. The dialog's texts are collected to find a group
 * header followed by its first item. The test ends by removing a model through the manager and
 * checking that both the shared list and the id lookup drop it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.main.MainActivity;
import com.yao.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DebugPlatformTest {

    /**
     * Depth-first walk that records text in view order, so a group header comes right before its
     * items; a TextView's children are not visited and other leaf views add nothing.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void debugMenuShowsItsGroupsWithTheirItems() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // its permission (a hidden, empty name) counts as granted here
        DebugMenuLauncher.requestAndShowDebugMenu(activity);
        // Runs the posted work that builds and shows the dialog.
        shadowOf(Looper.getMainLooper()).idle();

        List<DebugModel> models = DebugModelManager.getInstance(activity).getModels();
        assertEquals(8, models.size()); // seven menu groups and the main services' group
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof ExpandDialog && menu.isShowing());
        List<String> texts = new ArrayList<>();
        collectTexts(menu.getWindow().getDecorView(), texts);
        int group = texts.indexOf("Switches");
        assertEquals("Log output", texts.get(group + 1));

        // Index 6 is the switches group in the manager's order. getModels hands back the list it
        // holds, so the removal below shrinks this same reference to 7.
        DebugModel switches = models.get(6);
        assertSame(switches, DebugModelManager.getInstance(activity).getModelById(switches.getId()));
        DebugModelManager.getInstance(activity).remove(switches);
        assertEquals(7, models.size());
        assertNull(DebugModelManager.getInstance(activity).getModelById(switches.getId()));
    }
}
