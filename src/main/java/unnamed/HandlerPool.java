/*
 * Spreads Runnables over two HandlerThreads, sending each one to the handler that currently has
 * the fewest pending messages. CountingHandler keeps that count by incrementing in
 * sendMessageAtTime, which Handler's post and send methods all route through, and by decrementing
 * after each dispatch. start() must run before any post, because it is what fills the handler
 * array.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class HandlerPool {
    private static final int THREAD_COUNT = 2;
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private final CountingHandler[] handlers;

    public static class CountingHandler extends Handler {
        /**
         * Messages queued but not yet finished. A delayed message counts from the moment it is
         * sent, not from when it becomes due.
         */
        private int pendingCount;

        public CountingHandler(Looper looper) {
            super(looper);
            pendingCount = 0;
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Decremented after super returns, so a message that is running still counts as
            // pending.
            pendingCount--;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }

    public HandlerPool() {
        handlers = new CountingHandler[THREAD_COUNT];
    }

    public void start() {
        for (int i = 0; i < THREAD_COUNT; i++) {
            HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + i);
            thread.start();
            // getLooper() blocks until the new thread has prepared its looper, so the handler can
            // be used as soon as it is stored.
            handlers[i] = new CountingHandler(thread.getLooper());
        }
    }

    /**
     * Only a strictly smaller count replaces best, so ties keep the earlier handler: counts [1,1]
     * pick index 0, and [3,2] pick index 1.
     */
    private CountingHandler pickLeastBusy() {
        if (handlers.length == 0) {
            return null;
        }
        CountingHandler best = handlers[0];
        for (CountingHandler h : handlers) {
            if (h.pendingCount < best.pendingCount) {
                best = h;
            }
        }
        return best;
    }

    public void post(Runnable task) {
        postOrRun(task, false);
    }

    public void postDelayed(Runnable task, long delayMs) {
        if (task == null) {
            return;
        }
        final CountingHandler handler = pickLeastBusy();
        if (handler != null) {
            handler.postDelayed(task, delayMs);
        }
    }

    public void removeCallbacks(Runnable task) {
        if (task == null) {
            return;
        }
        // A task may sit on either thread, so every handler is asked to remove it.
        for (CountingHandler handler : handlers) {
            handler.removeCallbacks(task);
        }
    }

    public void postOrRun(Runnable task, boolean forcePost) {
        if (task == null) {
            return;
        }
        final CountingHandler handler = pickLeastBusy();
        if (handler != null) {
            // Runs inline only when the caller is already on the chosen handler's looper. A caller
            // on thread 0 whose least busy handler is thread 1 still has its task posted to thread
            // 1, and forcePost true always queues.
            if (Looper.myLooper() == handler.getLooper() && !forcePost) {
                task.run();
            } else {
                handler.post(task);
            }
        }
    }
}
