/*
 * Static logging helpers that all do nothing unless DEBUG is true. DEBUG is read once from
 * AppDebugConfig when the class loads. Three methods forward to Logs, and logError writes directly
 * with Log.e under TAG.
 */
package unnamed;

import android.util.Log;

public class DebugBuildLog {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = AppDebugConfig.isDebug();

    public static void logVerbose(String msg) {
        if (DEBUG) {
            Logs.logError(msg);
        }
    }

    public static void logDebug(String msg) {
        if (DEBUG) {
            Logs.logPlain(msg);
        }
    }

    public static void logError(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }

    public static void logInfo(String msg) {
        if (DEBUG) {
            Logs.setTag(msg);
        }
    }
}
