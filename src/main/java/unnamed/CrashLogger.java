/*
 * Thin wrappers over Android's Log for the crash reporter.
 */
package unnamed;

import android.util.Log;

/** Logcat helpers of the crash reporter. */
public final class CrashLogger {

    private CrashLogger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void infoWithObject(String tag, String msg, Object source) {
        // The object is joined by string concatenation, so null shows as "null" and any other
        // object by its toString.
        Log.i(tag, msg + " " + source);
    }

    public static void errorWithObject(String tag, String msg, Object source) {
        Log.e(tag, msg + " " + source);
    }

    /**
     * The throwable goes to Log itself, which adds its stack trace to the entry.
     */
    public static void errorWithThrowable(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
