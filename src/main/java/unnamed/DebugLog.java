/*
 * Writes debug-level logcat messages under one fixed tag, and logIfEnabled lets callers gate each
 * message on a flag.
 */
package unnamed;

import android.util.Log;

public class DebugLog {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void logIfEnabled(String s, boolean enabled) {
        if (enabled) {
            log(s);
        }
    }

    public static void log(String v) {
        Log.d(TAG, v);
    }
}
