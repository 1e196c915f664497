/*
 * A static logging front end over android.util.Log in which every public method funnels into
 * printLog with a fixed priority. Two volatile flags control output: enabled gates every message,
 * and debugEnabled also gates debug calls. Both flags can be flipped from any thread, and the
 * change is seen by later calls.
 */
package unnamed;

import android.util.Log;

public final class AppLogger2 {
    private static final String TAG = "";
    private static volatile boolean enabled = true;
    private static volatile boolean debugEnabled = false;

    private AppLogger2() {
    }

    @Deprecated
    public static void enable() {
        setEnabled(true);
    }

    @Deprecated
    public static void disable() {
        setEnabled(false);
    }

    public static void setEnabled(boolean enabled) {
        AppLogger2.enabled = enabled;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void debug(String message, Object... args) {
        // Debug output needs both flags: this check plus the enabled check inside printLog.
        if (debugEnabled) {
            printLog(Log.DEBUG, null, message, args);
        }
    }

    public static void info(String message, Object... args) {
        printLog(Log.INFO, null, message, args);
    }

    public static void warn(String message, Object... args) {
        printLog(Log.WARN, null, message, args);
    }

    public static void error(String message, Object... args) {
        printLog(Log.ERROR, null, message, args);
    }

    public static void errorWith(Throwable throwable, String message, Object... args) {
        printLog(Log.ERROR, throwable, message, args);
    }

    public static void errorThrowable(Throwable throwable) {
        // Passes a null message and no args, so printLog falls back to the throwable's own
        // message.
        printLog(Log.ERROR, throwable, null);
    }

    private static void printLog(int priority, Throwable throwable, String message, Object... args) {
        if (!enabled) {
            return;
        }
        // Formatting only happens when arguments are given, so a message with a literal percent
        // sign and no args is printed unchanged.
        if (args.length > 0) {
            message = String.format(message, args);
        }
        if (throwable != null) {
            // Only reached with a throwable; a null message is replaced by the throwable's message
            // before the stack trace is appended.
            if (message == null) {
                message = throwable.getMessage();
            }
            message = String.format("", message, Log.getStackTraceString(throwable));
        }
        Log.println(priority, TAG, message);
    }
}
