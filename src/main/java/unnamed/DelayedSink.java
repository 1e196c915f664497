/*
 * Hands a fixed value to a wrapped ReadyCallback after a delay on the main thread, unless onResult
 * is called first. The constructor posts deliverTask, and onResult removes that task before
 * forwarding, so a direct call stops the timed one. The optional callback runs only on the timed
 * path, after forwarding.
 */
package unnamed;

public class DelayedSink<T> implements ReadyCallback<T> {
    private final ReadyCallback<T> delegate;
    private final Runnable deliverTask;
    /**
     * Read when the timer fires, so setCallback has effect only if called before the delay
     * elapses.
     */
    private Runnable callback;

    public DelayedSink(ReadyCallback<T> delegate, int delayMs, T data) {
        this.delegate = delegate;
        // Removal in onResult goes by this exact Runnable instance, so the task is stored rather
        // than rebuilt.
        this.deliverTask = () -> deliver(data);
        HandlerUtils.postToMainDelayed(this.deliverTask, delayMs);
    }

    private void deliver(Object data) {
        long startMs = System.currentTimeMillis();
        onResult((T) data);
        if (this.callback != null) {
            this.callback.run();
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1708940598105L) { System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public void onResult(T data) {
        long startMs = System.currentTimeMillis();
        HandlerUtils.removeFromMain(this.deliverTask);
        if (this.delegate != null) {
            this.delegate.onResult(data);
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1708940598105L) { System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void setCallback(Runnable callback) {
        long startMs = System.currentTimeMillis();
        this.callback = callback;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1708940598105L) { System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
}
