/*
 * Sends debug messages to the Android log under one fixed tag, optionally gated by a condition.
 */
package unnamed;

import android.util.Log;

public class CacheLogger {

    private static final String TAG = "CacheWebView";

    public static void logIf(String text, boolean condition) {
        if (condition) log(text);
    }

    public static void log(String text) {
        Log.d(TAG, text);
    }
}
