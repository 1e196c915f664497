/*
 * Routes DownloadListener tasks to onConnected() by one of three paths: at once on the caller's
 * thread when isPending() is true, on a five-thread pool when isInvalid() is true, or on the main
 * thread through a Handler. Main-thread tasks go either as one message each or through a queue
 * released in timed batches; one batch list is in flight at a time, and handling a batch schedules
 * the next. The static maxQueued and maxPerBatch, read on each call, choose the mode.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class DownloadMessageStation {

    public static final int MSG_SINGLE = 1;
    public static final int MSG_BATCH = 2;
    public static final int DEFAULT_MAX_QUEUED = 10;
    public static final int DEFAULT_MAX_PER_BATCH = 5;
    /**
     * Pool for tasks whose isInvalid() returns true, so their onConnected() runs off the main
     * thread.
     */
    private static final Executor blockCompletedExecutor = ThreadPools.newFixedThreadPool(5, "BlockCompleted");
    /**
     * Positive values turn batching on and are also the delay in milliseconds before each batch is
     * delivered; 0 or below sends every task as its own message.
     */
    public static int maxQueued = DEFAULT_MAX_QUEUED;
    public static int maxPerBatch = 5;

    private final Object lock = new Object();
    /**
     * Passed as the MSG_BATCH payload itself; scheduleBatch will not fill it again until
     * dispatchBatch has emptied it.
     */
    private final ArrayList<DownloadListener> pendingBatch = new ArrayList<>();
    private final Handler handler;
    private final LinkedBlockingQueue<DownloadListener> queue = new LinkedBlockingQueue<>();

    private void offerToQueue(final DownloadListener task) {
        synchronized (lock) {
            queue.offer(task);
        }
        scheduleBatch();
    }

    public static boolean offerIfNotBusy(DownloadListener task) {
        return runIfReady(task);
    }

    public static boolean hasCapacity() {
        return maxQueued > 0;
    }

    private void postSingle(DownloadListener task) {
        handler.sendMessage(handler.obtainMessage(MSG_SINGLE, task));
    }

    private static boolean runIfReady(final DownloadListener task) {
        boolean ready = task.isInvalid();
        if (ready) {
            blockCompletedExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    task.onConnected();
                }
            });
        }
        return ready;
    }

    private void scheduleBatch() {
        int delay = 0;
        synchronized (lock) {
            if (!pendingBatch.isEmpty()) return;
            if (queue.isEmpty()) return;
            if (!hasCapacity()) {
                queue.drainTo(pendingBatch);
            } else {
                delay = maxQueued;
                // With the defaults, a task arriving alone goes out as a one-task batch 10 ms
                // later; seven more queued meanwhile follow as a batch of five, then one of two,
                // each scheduled when the previous batch is handled.
                for (int i = 0, size = Math.min(queue.size(), maxPerBatch); i < size; i++) {
                    pendingBatch.add(queue.remove());
                }
            }
        }
        handler.sendMessageDelayed(handler.obtainMessage(MSG_BATCH, pendingBatch), delay);
    }

    public static DownloadMessageStation getInstance() {
        return InstanceHolder.get();
    }

    public void enqueue(DownloadListener task) {
        enqueueInternal(task, false);
    }

    public void enqueueInternal(DownloadListener task, boolean synchronous) {
        // Pending tasks skip all queuing and run synchronously on the calling thread.
        if (task.isPending()) {
            task.onConnected();
            return;
        }
        if (runIfReady(task)) return;
        // When batching is off, tasks left in the queue are posted first so they reach the main
        // thread ahead of the new task.
        if (!hasCapacity() && !queue.isEmpty()) {
            synchronized (lock) {
                if (!queue.isEmpty()) {
                    for (DownloadListener queued : queue) {
                        postSingle(queued);
                    }
                }
                queue.clear();
            }
        }
        if (!hasCapacity() || synchronous) {
            postSingle(task);
            return;
        }
        offerToQueue(task);
    }

    private DownloadMessageStation() {
        this.handler = new Handler(Looper.getMainLooper(), new MessageCallback());

    }

    public static void drain(DownloadMessageStation scheduler) {
        scheduler.scheduleBatch();
    }

    public static final class InstanceHolder {

        private static final DownloadMessageStation instance = new DownloadMessageStation();

        public static DownloadMessageStation get() {
            return instance;
        }

        private InstanceHolder() {
        }

    }

    public static class MessageCallback implements Handler.Callback {

        private MessageCallback() {
        }

        private void dispatchBatch(ArrayList<DownloadListener> tasks) {
            for (final DownloadListener task : tasks) {
                boolean dispatched = offerIfNotBusy(task);
                // Tasks not taken by the pool run here, on the main thread.
                if (!dispatched) task.onConnected();
            }
            tasks.clear();
        }

        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_BATCH:
                    dispatchBatch((ArrayList<DownloadListener>) message.obj);
                    // Emptying the list above is what lets this call form the next batch from the
                    // queue.
                    drain(getInstance());
                    break;
                case MSG_SINGLE:
                    ((DownloadListener) message.obj).onConnected();
                    break;
            }
            return true;
        }

    }

}
