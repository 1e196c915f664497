/*
 * LogAdapter that accepts every level and tag and forwards each line to a LogLineHandler: the one
 * passed in, checked non-null, or else the default handler's callback.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LogWrapper implements LogAdapter {

    @NonNull
    private final LogLineHandler callback;

    public LogWrapper(@NonNull LogLineHandler callback) {
        this.callback = Checks.checkNotNull(callback);
    }

    public LogWrapper() {
        this.callback = DefaultLogLineHandler.getInstance().getCallback();
    }

    @Override
    public boolean isLoggable(int level, @Nullable String tag) {
        // Filtering is left to the handler, since nothing is rejected here.
        return true;
    }

    @Override
    public void log(int level, @Nullable String tag, @NonNull String msg) {
        callback.onResult(level, tag, msg);
    }

}
