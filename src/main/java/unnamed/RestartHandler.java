package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Re-runs an update flow started with UpdateBuilder.load(delay): stored with the builder, it
 * hears the flow's ends (through UpdateFlowCallback) and {@link #reportCrash()} dispatches the builder
 * again after the delay, until {@link #cancel()}.
 */
public abstract class RestartHandler {

    /**
     * Bound to the main looper, so the rerun always dispatches on the main thread, whatever thread
     * calls reportCrash.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reads the builder when it runs, so a cancel after posting turns the rerun into a no-op.
     */
    private final Runnable rerun = () -> {
        if (getBuilder() != null) {
            getBuilder().dispatch();
        }
    };
    private UpdateBuilder builder;
    private long delayMillis;

    public void store(UpdateBuilder builder, long delayMillis) {
        this.builder = builder;
        this.delayMillis = delayMillis;
    }

    public void cancel() {
        handler.removeCallbacks(rerun);
        // After cancel, reportCrash does nothing until store is called again.
        builder = null;
    }

    protected UpdateBuilder getBuilder() {
        return builder;
    }

    protected void reportCrash() {
        if (builder == null) {
            return;
        }
        // Removing the rerun first keeps at most one pending. A repeated report within the delay
        // moves it later instead of stacking runs.
        handler.removeCallbacks(rerun);
        handler.postDelayed(rerun, delayMillis);
    }

    /** The user ignored this version. */
    public void onEventStarted(UpdateInfo info) {
    }

    /** The download is complete. */
    public void onFileReady(File file) {
    }

    /** The download failed. */
    public void onErrorCaught(Throwable error) {
    }

    /** The user cancelled. */
    public void onSessionEnd() {
    }

    /** The check failed. */
    public void onFailure(Throwable error) {
    }

    /** The check found no update. */
    public void onFinish() {
    }
}
