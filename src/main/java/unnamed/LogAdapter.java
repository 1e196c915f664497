package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A destination of {@link Logs}' lines, asked first whether it takes a line of that level and tag.
 */
public interface LogAdapter {

    /**
     * Asked before every line; false skips only this sink.
     */
    boolean isLoggable(int priority, @Nullable String tag);

    void log(int priority, @Nullable String tag, @NonNull String message);
}
