/*
 * Writes printf-style messages under a fixed tag at error or debug level. The public static
 * debugEnabled flag gates both, starts true, and when false skips formatting too.
 */
package unnamed;

import android.util.Log;

public final class UpdateLog {
    private static final String TAG = "UpdatePluginLog";
    public static boolean debugEnabled = true;

    public static void logError(Throwable e, String format, Object... args) {
        if (debugEnabled) {
            String msg = String.format(format, args);
            Log.e(TAG, msg, e);
        }
    }

    public static void logDebug(String format, Object... args) {
        if (debugEnabled) {
            String msg = String.format(format, args);
            Log.d(TAG, msg);
        }
    }
}
