/*
 * Wraps a cached thread pool as a process-wide singleton: getInstance returns the one instance
 * held by InstanceHolder. Work passed to execute or executeInBackground runs on pool threads that
 * are created when needed and reused when idle. Each method measures its own elapsed milliseconds
 * and prints to standard output only when they exceed a fixed threshold.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {
    /**
     * A cached pool has no upper bound on thread count; idle threads are reused, and they end
     * after a period of disuse.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private BackgroundExecutor() {
    }

    public static void executeInBackground(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        BackgroundExecutor backgroundExecutor = BackgroundExecutor.getInstance();
        backgroundExecutor.execute(runnable);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if(totalTime > 1708940598348L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static class InstanceHolder {
        /**
         * Set up when InstanceHolder is first loaded. The JVM does this once and in a thread-safe
         * way, so no locking is needed.
         */
        private static final BackgroundExecutor instance = new BackgroundExecutor();

        private InstanceHolder() {
        }

        public static BackgroundExecutor get() {
            long startTime = System.currentTimeMillis();
            BackgroundExecutor executor = instance;
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            if(totalTime > 1708940598348L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return executor;
        }
    }

    public static BackgroundExecutor getInstance() {
        long startTime = System.currentTimeMillis();
        BackgroundExecutor backgroundExecutor = InstanceHolder.get();
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if(totalTime > 1708940598348L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return backgroundExecutor;
    }

    public void execute(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // Returns at once. The runnable runs later on a pool thread, so exceptions it throws never
        // reach the caller.
        executor.execute(runnable);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if(totalTime > 1708940598348L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

}
