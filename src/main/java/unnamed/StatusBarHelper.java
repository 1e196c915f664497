package unnamed;

import android.content.Context;
import android.view.DisplayCutout;

/**
 * The height the display's notch takes at the top (DisplayUtils), 0 when it has none.
 */
public class StatusBarHelper {

    public static int getNotchHeight(Context context) {
        DisplayCutout cutout = CutoutHelper.getDisplayCutout(context);
        // Only the top safe inset counts; side and bottom cutouts are ignored.
        return cutout != null ? cutout.getSafeInsetTop() : 0;
    }
}
