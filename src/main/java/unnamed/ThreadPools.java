/*
 * Builds ThreadPoolExecutors whose threads are named from a given prefix, are non-daemon and run
 * at normal priority, and whose idle threads end after 15 seconds.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {
    private static final int DEFAULT_KEEP_ALIVE_SECONDS = 15;

    /**
     * With no core threads and a SynchronousQueue, each task goes to an idle thread or a new one,
     * so the thread count grows with concurrent load and falls to zero when idle.
     */
    public static ThreadPoolExecutor newCachedThreadPool(String name) {
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, DEFAULT_KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new SynchronousQueue<>(), new NamedThreadFactory(name));
    }

    public static ThreadPoolExecutor createThreadPool(int corePoolSize, LinkedBlockingQueue<Runnable> workQueue, String name) {
        // Core and maximum sizes are equal, so with an unbounded queue extra tasks wait instead of
        // adding threads. A corePoolSize of 0 or less makes the constructor throw
        // IllegalArgumentException.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, corePoolSize, DEFAULT_KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, workQueue, new NamedThreadFactory(name));
        // Lets even core threads exit after 15 idle seconds.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static ThreadPoolExecutor newFixedThreadPool(int poolSize, String name) {
        return createThreadPool(poolSize, new LinkedBlockingQueue<>(), name);
    }

    public static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;
        private final ThreadGroup group = Thread.currentThread().getThreadGroup();

        public NamedThreadFactory(String name) {
            this.namePrefix = FileDownloadUtils.getThreadPoolName(name);
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // Names count up per factory from 1, so the first two threads get the prefix followed
            // by 1 and 2; a stack size of 0 leaves the size to the platform.
            Thread thread = new Thread(this.group, runnable, this.namePrefix + this.threadNumber.getAndIncrement(), 0);
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            // New threads inherit daemon status and priority from their creator; this line and the
            // daemon reset force non-daemon threads at Thread.NORM_PRIORITY, which is 5.
            if (thread.getPriority() != 5) {
                thread.setPriority(5);
            }
            return thread;
        }
    }
}
