/*
 * Every level method goes through logFormatted. It takes and clears the calling thread's one-shot
 * tag, formats the template, and falls back to the shared tag. log then builds the final line and
 * offers it to the sinks in the order they were added. Only a sink whose isLoggable accepts the
 * priority and tag receives it.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The default {@link Logger} of {@link Logs}: formats each call and hands the line to the installed sinks.
 */
public class LogPrinter implements Logger {

    private final List<LogAdapter> sinks = new ArrayList<>();
    /**
     * A per-thread tag set by withTag and used up by the next logging call on that same thread.
     * Threads never consume one another's tag.
     */
    private final ThreadLocal<String> oneShotTag = new ThreadLocal<>();
    @Nullable
    private String tag;
    @Nullable
    private String prefix;

    @Override
    public void addLogSink(@NonNull LogAdapter sink) {
        sinks.add(Checks.checkNotNull(sink));
    }

    @Override
    public Logger withTag(@Nullable String tag) {
        if (tag != null) {
            // A null tag leaves any earlier one-shot tag in place.
            oneShotTag.set(tag);
        }
        return this;
    }

    @Override
    public void setTag(@Nullable String tag) {
        this.tag = tag;
    }

    @Override
    public void setPrefix(@Nullable String prefix) {
        this.prefix = prefix;
    }

    @Override
    public void d(@Nullable Object object) {
        logFormatted(Log.DEBUG, null, String.valueOf(object));
    }

    @Override
    public void verbose(@NonNull String template, @Nullable Object... args) {
        logFormatted(Log.VERBOSE, null, template, args);
    }

    @Override
    public void info(@NonNull String template, @Nullable Object... args) {
        logFormatted(Log.INFO, null, template, args);
    }

    @Override
    public void warning(@NonNull String template, @Nullable Object... args) {
        logFormatted(Log.WARN, null, template, args);
    }

    @Override
    public void error(@NonNull String template, @Nullable Object... args) {
        logFormatted(Log.ERROR, null, template, args);
    }

    @Override
    public void assertion(@NonNull String template, @Nullable Object... args) {
        logFormatted(Log.ASSERT, null, template, args);
    }

    @Override
    public void logWithThrowable(@Nullable Throwable throwable, @NonNull String template, @Nullable Object... args) {
        logFormatted(Log.ERROR, throwable, template, args);
    }

    @Override
    public synchronized void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
        // A null message becomes empty. Example: prefix "[A] ", message "x" and an exception give
        // "[A] x : " followed by the stack trace text.
        String line = message == null ? "" : message;
        if (prefix != null) {
            line = prefix + line;
        }
        if (throwable != null) {
            line = line + " : " + Log.getStackTraceString(throwable);
        }
        // This runs under the instance lock, so lines from different threads reach the sinks one
        // at a time.
        for (LogAdapter sink : sinks) {
            if (sink.isLoggable(priority, tag)) {
                sink.log(priority, tag, line);
            }
        }
    }

    /** Lines go to the sinks as they come, so nothing is held back here. */
    @Override
    public void flush() {
    }

    private void logFormatted(int priority, @Nullable Throwable throwable, @NonNull String template, @Nullable Object... args) {
        String tag = oneShotTag.get();
        // The tag is removed before formatting, so it is gone even if String.format throws.
        oneShotTag.remove();
        // Without arguments the template is used as is, so a literal "%" is kept. With arguments,
        // ("id=%d", 5) gives "id=5".
        String message = args == null || args.length == 0 ? template : String.format(template, args);
        log(priority, tag != null ? tag : this.tag, message, throwable);
    }
}
