/*
 * Delivers filedownloader message snapshots to one listener through a list of workers, each
 * running on its own executor. While any snapshot of an id is pending, later snapshots with that
 * id go to the same worker, so they reach the listener in order. dispatch chooses the worker and
 * records the id under the lock on the workers list, and the worker drops one occurrence of the id
 * after the listener returns.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class MessageDispatcher {

    private final ListenerHolder.SnapshotListener listener;

    private final List<DispatchWorker> workers;

    /**
     * workerSize must be at least 1; with no workers, dispatch has nothing to choose.
     */
    public MessageDispatcher(int workerSize, ListenerHolder.SnapshotListener listener) {
        this.listener = listener;
        this.workers = new ArrayList<>();

        for (int i = 0; i < workerSize; i++) {
            workers.add(new DispatchWorker(i));
        }
    }

    public void dispatch(final MessageSnapshot msg) {
        DispatchWorker runnable = null;
        try {
            synchronized (this.workers) {
                final int id = msg.getId();
                for (DispatchWorker r : workers) {
                    if (r.pendingIds.contains(id)) {
                        runnable = r;
                        break;
                    }
                }

                // When no worker holds the id, the first idle worker is taken; otherwise the
                // worker with the fewest ids is used, so sizes [2,1,3] pick the second. lessId 0
                // serves as "unset" because any size reaching that check is positive.
                if (runnable == null) {
                    int lessId = 0;
                    for (DispatchWorker r : workers) {
                        if (r.pendingIds.size() <= 0) {
                            runnable = r;
                            break;
                        }

                        if (lessId == 0 || r.pendingIds.size() < lessId) {
                            lessId = r.pendingIds.size();
                            runnable = r;
                        }
                    }
                }

                // The id is recorded once per snapshot, so two pending snapshots of id 7 add 7
                // twice, and the worker keeps id 7 until both have run.
                runnable.addId(id);
            }
        } finally {
            // Submitted after the lock is released, so handing the task to the executor never
            // holds up other dispatches.
            runnable.submit(msg);
        }

    }

    public class DispatchWorker {
        private final List<Integer> pendingIds = new ArrayList<>();
        private final Executor executor;

        public DispatchWorker(int id) {
            // Each worker gets an executor made with size 1 and the name Flow-<index>.
            executor = ThreadPools.newFixedThreadPool(1, "Flow-" + id);
        }

        public void submit(final MessageSnapshot snapshot) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onMessage(snapshot);
                    synchronized (workers) {
                        // The cast selects remove(Object), which removes the id value rather than
                        // the element at index id.
                        pendingIds.remove((Integer) snapshot.getId());
                    }
                }
            });
        }

        public void addId(int id) {
            pendingIds.add(id);
        }
    }
}
