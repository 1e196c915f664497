package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LogWrapper implements LogSink2 {

    @NonNull
    private final ResultCallback8 callback;

    public LogWrapper(@NonNull ResultCallback8 callback) {
        this.callback = Checks.checkNotNull(callback);
    }

    public LogWrapper() {
        this.callback = ResultCallbackHolder.getInstance().getCallback();
    }

    @Override
    public boolean isLoggable(int level, @Nullable String tag) {
        return true;
    }

    @Override
    public void log(int level, @Nullable String tag, @NonNull String msg) {
        callback.onResult(level, tag, msg);
    }

}
