package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 内部使用的实现类
 */
public class DefaultLogger implements LogSink2 {

    @NonNull
    private final ResultCallback8 callback;

    public DefaultLogger() {
        callback = ResultCallbackHolder.getInstance().getCallback();
    }

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String msg) {
        callback.onResult(priority, tag, msg);
    }

    public DefaultLogger(@NonNull ResultCallback8 callback) {
        this.callback = Checks.requireNonNull(callback);
    }

    @Override
    public boolean isLoggable(int priority, @Nullable String tag) {
        return true;
    }
}
