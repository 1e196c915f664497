/*
 * Runs Runnables on the main thread or on one lazily started background HandlerThread, with
 * immediate, delayed and cancelling variants. Both Handlers are created on first use and kept in
 * static fields shared by all callers. Creation is guarded by the class monitor, which the
 * synchronized blocks and the synchronized static ensureMainHandler both use. Null runnables are
 * ignored everywhere, and each method prints its elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class HandlerUtils {
    /**
     * Bound to backgroundThread's Looper, so every task posted through it runs one at a time on
     * that single thread.
     */
    private static Handler backgroundHandler;
    private static Handler mainHandler;
    private static HandlerThread backgroundThread;

    /**
     * Cancels pending posts of this exact Runnable instance from the background handler. If
     * nothing was ever posted to the background, the handler is still null and nothing happens.
     */
    public static void removeFromBackground(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (runnable != null && backgroundHandler != null) {
            backgroundHandler.removeCallbacks(runnable);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708940598349L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1708940598349L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The outer null check skips the lock once the handler exists, and the inner check stops two
     * racing threads from each starting a HandlerThread.
     */
    private static void ensureBackgroundHandler() {
        long startTime = System.currentTimeMillis();
        if (backgroundHandler == null) {
            synchronized (HandlerUtils.class) {
                if (backgroundHandler == null) {
                    backgroundThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The thread must be started before getLooper, which waits until the thread
                    // has prepared its Looper.
                    backgroundThread.start();
                    backgroundHandler = new Handler(backgroundThread.getLooper());
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708940598349L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always posts, even when already on the main thread, so the runnable runs after the current
     * message finishes rather than inline.
     */
    public static void postToMain(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        runOnMainThread(runnable, true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708940598349L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static synchronized void ensureMainHandler() {
        long startTime = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708940598349L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the runnable to BackgroundExecutor rather than to backgroundHandler, so
     * removeFromBackground cannot cancel it.
     */
    public static void execute(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708940598349L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        BackgroundExecutor.executeInBackground(runnable);
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1708940598349L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The delay counts from now in uptime milliseconds, as Handler.postDelayed measures it; the
     * first call starts the background thread.
     */
    public static void postToBackgroundDelayed(Runnable runnable, long delayMillis) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708940598349L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        ensureBackgroundHandler();
        backgroundHandler.postDelayed(runnable, delayMillis);
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1708940598349L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postToMainDelayed(Runnable runnable, long delayMillis) {
        long currentTimeMillis = System.currentTimeMillis();
        if (runnable == null) {
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1708940598349L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        ensureMainHandler();
        mainHandler.postDelayed(runnable, delayMillis);
        long duration2 = System.currentTimeMillis() - currentTimeMillis;
        if (duration2 > 1708940598349L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When alwaysPost is false and the caller is already on the main thread, the runnable finishes
     * before this method returns; otherwise it is queued and runs later.
     */
    public static void runOnMainThread(Runnable runnable, boolean alwaysPost) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708940598349L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Same lazy creation as ensureMainHandler, done inline under the same class lock.
        if (mainHandler == null) {
            synchronized (HandlerUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // Already on the main thread and posting not forced: run inline.
        if (Looper.myLooper() == Looper.getMainLooper() && !alwaysPost) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1708940598349L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing if the main handler was never created; otherwise it removes pending posts of
     * this Runnable instance, including delayed ones not yet run.
     */
    public static void removeFromMain(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (runnable != null && mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1708940598349L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long duration2 = System.currentTimeMillis() - currentTimeMillis;
        if (duration2 > 1708940598349L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
