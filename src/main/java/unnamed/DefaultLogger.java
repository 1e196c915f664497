/*
 * Log adapter that forwards every message, with its priority and tag, to one line handler fixed at
 * construction; isLoggable returns true for every priority and tag, so nothing is filtered here.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 内部使用的实现类
 */
public class DefaultLogger implements LogAdapter {

    @NonNull
    private final LogLineHandler callback;

    /**
     * Without an argument, the handler comes from the shared DefaultLogLineHandler instance.
     */
    public DefaultLogger() {
        callback = DefaultLogLineHandler.getInstance().getCallback();
    }

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String msg) {
        callback.onResult(priority, tag, msg);
    }

    public DefaultLogger(@NonNull LogLineHandler callback) {
        this.callback = Checks.requireNonNull(callback);
    }

    @Override
    public boolean isLoggable(int priority, @Nullable String tag) {
        return true;
    }
}
