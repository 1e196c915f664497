package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window helpers for the main screen.
 */
public class WindowUtils {

    /** Lays the activity's window out over the whole screen, status bar hidden. */
    public static void applyFullScreen(Activity activity) {
        // The flag stays until clearFlags removes it, and adding it twice changes nothing.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
