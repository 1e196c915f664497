/*
 * Wraps a task together with a delay that callers read from the public field; run executes the
 * task, drops it after success, and catches every throwable.
 */
package unnamed;

public class DelayedRunnable implements Runnable {
    public long delayMillis;
    private Runnable task;

    public DelayedRunnable(Runnable task, long delayMillis) {
        this.task = task;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            if (task != null) {
                task.run();
                task = null;
            }
        } catch (Throwable throwable) {
            if (!(throwable instanceof NoClassDefFoundError)) {
                throwable.printStackTrace();
            }
        }
    }
}
