/*
 * Static front for logging that forwards every call to one replaceable Logger, which starts as a
 * LogPrinter. Each method reads the shared static field at call time, so setLogger changes where
 * all later calls go. setTag, setPrefix and installLogSink act on the logger that is current when
 * they run, not on one installed later.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Logs {
    @NonNull
    private static Logger logger = new LogPrinter();

    /**
     * These levels use the same numbers as android.util.Log's priorities, from 2 for verbose up to
     * 7 for assert.
     */
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_ASSERT = 7;

    /**
     * A private constructor means the class is used only through its static methods.
     */
    private Logs() {
    }

    public static void setLogger(@NonNull Logger pLogger) {
        logger = Checks.checkNotNull(pLogger);
    }

    /**
     * Takes the throwable path with a null throwable instead of a level-specific method.
     */
    public static void logPlain(@NonNull String pTemplate, @Nullable Object... pArgs) {
        logger.logWithThrowable(null, pTemplate, pArgs);
    }

    public static void logVerbose(@NonNull String pTemplate, @Nullable Object... pArgs) {
        logger.verbose(pTemplate, pArgs);
    }

    /**
     * Takes a single object instead of a template with arguments.
     */
    public static void logDebug(@Nullable Object pObject) {
        logger.d(pObject);
    }

    public static void logInfo(@NonNull String pTemplate, @Nullable Object... pArgs) {
        logger.info(pTemplate, pArgs);
    }

    public static void logWarning(@NonNull String pTemplate, @Nullable Object... pArgs) {
        logger.warning(pTemplate, pArgs);
    }

    public static void logError(@NonNull String pTemplate, @Nullable Object... pArgs) {
        logger.error(pTemplate, pArgs);
    }

    public static void logAssert(@NonNull String pTemplate, @Nullable Object... pArgs) {
        logger.assertion(pTemplate, pArgs);
    }

    public static void logThrowable(@Nullable Throwable pThrowable, @NonNull String pTemplate, @Nullable Object... pArgs) {
        logger.logWithThrowable(pThrowable, pTemplate, pArgs);
    }

    /**
     * The result comes from the current logger's withTag, and the logger that Logs itself uses is
     * not replaced.
     */
    public static Logger getTaggedLogger(@Nullable String pTag) {
        return logger.withTag(pTag);
    }

    public static void logLine(int pPriority, @Nullable String pTag, @Nullable String pMessage, @Nullable Throwable pThrowable) {
        logger.log(pPriority, pTag, pMessage, pThrowable);
    }

    public static void setTag(@Nullable String pTag) {
        logger.setTag(pTag);
    }

    public static void setPrefix(@Nullable String pPrefix) {
        logger.setPrefix(pPrefix);
    }

    public static void installLogSink(@NonNull LogAdapter pLogSink) {
        logger.addLogSink(Checks.checkNotNull(pLogSink));
    }

    public static void flush() {
        logger.flush();
    }
}
