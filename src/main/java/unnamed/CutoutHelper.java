/*
 * Detects display cutouts: presence for a view through its window insets from API 28, and the size
 * of the first cutout through the default display from API 29. Below those levels, and for null
 * input, each method reports no cutout.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * The display cutout (notch) that DisplayUtils takes off the usable screen size.
 */
public class CutoutHelper {

    public static boolean hasCutout(Activity activity) {
        return activity != null && hasCutoutForView(activity.getWindow().getDecorView());
    }

    public static boolean hasCutoutForView(View view) {
        if (view == null || Build.VERSION.SDK_INT < 28) {
            return false;
        }
        // Root insets are null while the view is not attached to a window, so a detached view
        // reports no cutout.
        WindowInsets insets = view.getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    /** Width and height of the display's first cutout, {0, 0} when it has none. */
    public static int[] getCutoutSize(Context context) {
        DisplayCutout cutout = getDisplayCutout(context);
        if (cutout == null || cutout.getBoundingRects().isEmpty()) {
            return new int[]{0, 0};
        }
        // Only the first bounding rect is measured; for example, a rect from (400,0) to (680,80)
        // gives {280, 80}.
        Rect rect = cutout.getBoundingRects().get(0);
        return new int[]{rect.width(), rect.height()};
    }

    static DisplayCutout getDisplayCutout(Context context) {
        if (Build.VERSION.SDK_INT < 29) {
            return null;
        }
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        return display.getCutout();
    }
}
