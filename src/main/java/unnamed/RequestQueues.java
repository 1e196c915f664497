/*
 * Supplies shared Volley request queues and the executors behind them. The primary and secondary
 * queues are each created once, lazily, under the class lock, and then reused, while createQueue
 * builds a fresh, started queue on every call. Queues from createQueue deliver responses through
 * serialExecutor, which feeds callbacks one at a time into the shared thread pool. The secondary
 * queue keeps Volley's default delivery. The timing lines around each method only print and never
 * change a result.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueues {
    private static RequestQueue secondaryQueue;
    private static RequestQueue primaryQueue;

    private static final int KEEP_ALIVE_SECONDS = 1;
    /**
     * Pool sizes follow the processor count: with 4 processors the core size is 5 and the maximum
     * is 9.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    /**
     * Names each pool thread with a fixed prefix plus a counter that starts at 1 and rises by one
     * per thread, so names stay distinct within the process.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            long currentTime = System.currentTimeMillis();
            Thread thread = new Thread(runnable, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + threadCounter.getAndIncrement());
            long endTime = System.currentTimeMillis() - currentTime;
            if (endTime > 1708940598325L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return thread;
        }
    };

    /**
     * Bounded to 128 tasks. ThreadPoolExecutor adds threads beyond the core size only once this
     * queue is full, and rejects a task when both the queue and the maximum pool are full.
     */
    private static final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>(128);
    public static final Executor serialExecutor = new SerialExecutor();
    /**
     * Static fields initialize in textual order, so taskQueue and threadFactory must stay declared
     * above this line or they would be passed as null. serialExecutor, declared earlier, reaches
     * the pool only at run time through getThreadPool, when this field is already set.
     */
    private static final Executor threadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, taskQueue, threadFactory);

    /**
     * Network dispatcher thread count used when the primary queue is first built.
     */
    private static int defaultThreadCount = 3;

    private RequestQueues() {}

    /**
     * Synchronized so that concurrent first calls create a single primary queue. Later calls
     * return the same instance and ignore the context passed in.
     */
    public static synchronized RequestQueue obtainPrimaryQueue(Context context) {
        long currentTime = System.currentTimeMillis();
        if (primaryQueue == null) {
            primaryQueue = createQueue(context, defaultThreadCount);
        }
        RequestQueue restul = primaryQueue;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1708940598325L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return restul;
    }

    /**
     * Builds a started queue with a disk cache in a subdirectory of the app cache directory, a
     * HurlStack-backed network and threadCount dispatcher threads. Nothing stores the result, so
     * each call yields a separate queue that the caller owns.
     */
    public static RequestQueue createQueue(Context context, int threadCount) {
        long currentTime = System.currentTimeMillis();
        File cacheDirectory = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        HurlStack noOpCache = new HurlStack();
        BasicNetwork basicNetwork = new BasicNetwork(noOpCache);
        // ExecutorDelivery with serialExecutor runs response callbacks on pool threads, one after
        // another in the order they arrive.
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheDirectory), basicNetwork, threadCount, new ExecutorDelivery(serialExecutor));
        requestQueue.start();
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1708940598325L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return requestQueue;
    }

    // Deletes the marker file if it exists, otherwise creates it
    private static void touchMarkerFile(File cacheDirectory) {
        long currentTime = System.currentTimeMillis();
        HandlerUtils.execute(() -> {
            long currentTime2 = System.currentTimeMillis();
            File file = new File(cacheDirectory, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (file.exists()) {
                file.delete();
            } else {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long endTime = System.currentTimeMillis() - currentTime2;
            if (endTime > 1708940598325L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1708940598325L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns the shared pool that SerialExecutor hands its tasks to.
     */
    public static Executor getThreadPool() {
        long currentTime = System.currentTimeMillis();
        Executor result = threadPool;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1708940598325L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    private static RequestQueue createSecondaryQueue(Context context) {
        long currentTime = System.currentTimeMillis();
        BasicNetwork basicNetwork = new BasicNetwork(new HurlStack());
        File cacheDirectory = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Thread count is MAX_POOL_SIZE clamped to 4..6: 1 processor gives max(3,4)=4, 2 give 5,
        // and 3 or more give at least 7, capped to 6. This constructor leaves response delivery to
        // Volley's default.
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheDirectory), basicNetwork, Math.min(6, Math.max(MAX_POOL_SIZE, 4)));
        requestQueue.start();
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1708940598325L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return requestQueue;
    }

    /**
     * Applies the same lazy, lock-guarded reuse as obtainPrimaryQueue, here for the secondary
     * queue.
     */
    public static synchronized RequestQueue getSecondaryQueue(Context context) {
        long currentTime = System.currentTimeMillis();
        if (secondaryQueue == null) {
            secondaryQueue = createSecondaryQueue(context);
        }
        RequestQueue result = secondaryQueue;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1708940598325L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    // Runs submitted tasks one after another on the shared thread pool
    public static class SerialExecutor
            implements Executor {
        /**
         * The task currently handed to the pool, or null when the chain is idle. execute checks
         * for null to know it must start the chain.
         */
        public Runnable active;
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

        private SerialExecutor() {
        }

        @Override
        public synchronized void execute(final Runnable runnable) {
            long currentTime = System.currentTimeMillis();
            // Wraps the task so that finishing it, even by throwing, pulls the next queued task.
            // This keeps tasks in FIFO order with at most one running at a time.
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    long currentTime2 = System.currentTimeMillis();
                    try {
                        runnable.run();
                    } finally {
                        scheduleNext();
                        long endTime = System.currentTimeMillis() - currentTime2;
                        if (endTime > 1708940598325L) {
                            System.out.println(endTime + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                }
            });
            // Starts the chain only when nothing is running. Otherwise the running wrapper's
            // finally block will reach this task in turn.
            if (active == null) {
                scheduleNext();
            }
            long endTime = System.currentTimeMillis() - currentTime;
            if (endTime > 1708940598325L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
        }

        /**
         * Runs under the executor's lock, called from execute and from each finishing wrapper on a
         * pool thread. When the deque is empty, active becomes null and the next execute restarts
         * the chain.
         */
        public synchronized void scheduleNext() {
            long currentTime = System.currentTimeMillis();
            if ((active = tasks.poll()) != null) {
                RequestQueues.getThreadPool().execute(active);
                
            }
            long endTime = System.currentTimeMillis() - currentTime;
            if (endTime > 1708940598325L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
