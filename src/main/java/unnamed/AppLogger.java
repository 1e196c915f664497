package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Writes one formatted log line somewhere (logcat, a file handler).
 */
public interface AppLogger {

    /**
     * The tag may be null and the message may not. The level is passed through as the caller gives
     * it.
     */
    void log(int level, @Nullable String tag, @NonNull String message);
}
