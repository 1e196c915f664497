/*
 * Static logging facade that writes through android.util.Log under a tag made of a fixed prefix
 * plus the caller's simple class name. Each public level method funnels into printLog, which
 * formats the message and its arguments with FileDownloadUtils.formatString before printing.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import android.util.Log;

public class DownloadLog {

    private static final String TAG = "FileDownloader.";
    /**
     * Global switch; while false, only priorities 5 and above (Log.WARN and Log.ERROR) get past
     * printLog, so verbose, debug and info calls print nothing.
     */
    public static boolean enabled = false;

    public static void logNotice(Object context, String message, Object... args) {
        logAt(5, context, message, args);
    }

    public static void logDebug(Object context, String message, Object... args) {
        logAt(3, context, message, args);
    }

    public static void logError(Object context, Throwable error, String message, Object... args) {
        printLog(6, context, error, message, args);
    }

    private static void logAt(int level, Object context, String message, Object... args) {
        printLog(level, context, null, message, args);
    }

    public static void logInfo(Object context, String message, Object... args) {
        logAt(4, context, message, args);
    }

    public static void logWarning(Object context, String message, Object... args) {
        // Logs at priority 6, the same level logError uses.
        logAt(6, context, message, args);
    }

    public static void logVerbose(Object context, String message, Object... args) {
        logAt(2, context, message, args);
    }

    private static void printLog(int priority, Object context, Throwable error, String message, Object... args) {
        boolean shouldLog = priority >= 5 || enabled;// public enabled 打印
        if (!shouldLog) return;
        message = FileDownloadUtils.formatString(message, args);
        Log.println(priority, buildTag(context), message);
        // The throwable goes to standard error through printStackTrace, separately from the Log
        // line.
        if (error != null) {
            error.printStackTrace();
        }
    }

    private static String buildTag(Object context) {
        StringBuilder sb = new StringBuilder();
        sb.append(TAG);
        String name = "";
        // A Class argument is named by itself, so static code can pass X.class; any other object
        // is named by its runtime class, so passing a DownloadMessageStation gives the tag
        // FileDownloader.DownloadMessageStation. A null context throws NullPointerException here.
        if (context instanceof Class) name = ((Class)context).getSimpleName();
        else name = context.getClass().getSimpleName();
        sb.append(name);
        return sb.toString();
    }

}
