/*
 * Gives the process one lazily created ThreadPoolManager, which hands out one lazily created
 * ExecutorPool. That pool builds its ThreadPoolExecutor only on its first execute. Pool sizes come
 * from the CPU count: core is cpus+1 and maximum is 2×cpus+1, with a 30-second keep-alive, a queue
 * bounded at 128 and a discard-oldest policy. All threads come from one shared factory that
 * numbers them from 1. Each method prints its elapsed time only when it is above a fixed
 * threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池
 */
public class ThreadPoolManager {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile ThreadPoolManager instance;
    private volatile ExecutorPool pool;
    /**
     * A zero-length array used only as the monitor that guards creation of pool in getPool.
     */
    private final Byte[] lock = new Byte[0];

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        long mthStartTime = System.currentTimeMillis();
        ThreadPoolManager threadPoolManager2;
        try {
            // The outer check skips locking once the instance exists. The inner check stops two
            // threads that both saw null from each creating one.
            if (instance == null) {
                synchronized (ThreadPoolManager.class) {
                    if (instance == null) {
                        instance = new ThreadPoolManager();
                    }
                }
            }
            // Copied into a local inside try so the timing in finally runs before the value is
            // returned.
            threadPoolManager2 = instance;
        } finally {
            {
                long mthCostTime = System.currentTimeMillis() - mthStartTime;
                if (mthCostTime > 1708940598350L) {
                    System.out.println(mthCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        return threadPoolManager2;
    }

    /**
     * Shared by every ExecutorPool. The AtomicInteger keeps thread numbers unique across
     * concurrent calls, and it starts at 1, so the first thread name ends in 1.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            long mthStartTime = System.currentTimeMillis();
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadCount.getAndIncrement());
            {
                long mthCostTime = System.currentTimeMillis() - mthStartTime;
                if (mthCostTime > 1708940598349L) {
                    System.out.println(mthCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return thread;
        }
    };

    public static ThreadFactory getThreadFactory() {
        long mthStartTime = System.currentTimeMillis();
        ThreadFactory threadFactory2 = threadFactory;
        long mthCostTime = System.currentTimeMillis() - mthStartTime;
        if (mthCostTime > 1708940598350L) {
            System.out.println(mthCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return threadFactory2;
    }

    public ExecutorPool getPool() {
        long mthStartTime = System.currentTimeMillis();
        ExecutorPool thread;
        try {
            if (pool == null) {
                synchronized (lock) {
                    if (pool == null) {
                        // For example, 4 CPUs gives a core size of 5 and a maximum of 9.
                        int cpuCount = DeviceInfoUtils.getCpuCount();
                        int corePoolSize = cpuCount + 1;
                        int maxPoolSize = cpuCount * 2 + 1;
                        long keepAliveMillis = 30000;
                        pool = new ExecutorPool(corePoolSize, maxPoolSize, keepAliveMillis);
                    }
                }
            }
            thread = pool;
        } finally {
            {
                long mthCostTime = System.currentTimeMillis() - mthStartTime;
                if (mthCostTime > 1708940598350L) {
                    System.out.println(mthCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        return thread;
    }

    public static class ExecutorPool {
        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveMillis;
        /**
         * Created inside the synchronized execute, so at most one executor exists per
         * ExecutorPool.
         */
        private volatile ThreadPoolExecutor pool;

        public ExecutorPool(int corePoolSize, int maxPoolSize, long keepAliveMillis) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        /**
         * synchronized so concurrent first calls cannot create two executors; it also serializes
         * every submission.
         */
        public synchronized void execute(Runnable target) {
            long mthStartTime = System.currentTimeMillis();
            if (pool == null) {
                // With a queue bounded at 128, threads beyond the core count start only when the
                // queue is full. For example, with 4 CPUs the 6th busy task is queued, and only
                // after 128 are waiting does the executor grow toward 9 threads. When all 9 are
                // busy and the queue is full, DiscardOldestPolicy drops the oldest queued task to
                // admit the new one.
                pool = new ThreadPoolExecutor(corePoolSize
                        , maxPoolSize
                        , keepAliveMillis
                        , TimeUnit.MILLISECONDS
                        , new LinkedBlockingQueue<>(128)
                        , ThreadPoolManager.getThreadFactory()
                        , new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            pool.execute(target);
            {
                long mthCostTime = System.currentTimeMillis() - mthStartTime;
                if (mthCostTime > 1708940598349L) {
                    System.out.println(mthCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Only a task still waiting in the queue can be removed; one that is already running is
         * unaffected. Nothing happens for a null runnable, or when the executor was never created,
         * is shut down or has terminated. The boolean result of remove is ignored.
         */
        public synchronized void remove(Runnable runnable) {
            long mthStartTime = System.currentTimeMillis();
            if (runnable != null && pool != null && !pool.isShutdown() && !pool.isTerminated()) {
                pool.remove(runnable);
            }
            {
                long mthCostTime = System.currentTimeMillis() - mthStartTime;
                if (mthCostTime > 1708940598349L) {
                    System.out.println(mthCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
