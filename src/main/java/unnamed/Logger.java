/*
 * Logging contract implemented by LogPrinter. withTag sets a tag for the next call only, while
 * setTag and setPrefix apply to later lines. The level methods format a template with arguments,
 * and log is the single path that hands lines to the installed sinks.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * What {@link Logs} hands each call to: formats the message and passes it to every installed {@link LogAdapter}.
 */
public interface Logger {

    void addLogSink(@NonNull LogAdapter sink);

    Logger withTag(@Nullable String tag);

    void setTag(@Nullable String tag);

    void setPrefix(@Nullable String prefix);

    void d(@Nullable Object object);

    void verbose(@NonNull String template, @Nullable Object... args);

    void info(@NonNull String template, @Nullable Object... args);

    void warning(@NonNull String template, @Nullable Object... args);

    void error(@NonNull String template, @Nullable Object... args);

    void assertion(@NonNull String template, @Nullable Object... args);

    void logWithThrowable(@Nullable Throwable throwable, @NonNull String template, @Nullable Object... args);

    void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable);

    void flush();
}
