/*
 * These tests cover HandlerUtils' inline, posted, delayed and removed main-thread work, the
 * background pools and HandlerPool, and TaskState's running flag. Main-thread work runs only when
 * Robolectric's paused main looper is idled, while pool work is awaited on a latch with four
 * counts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadsPlatformTest {

    @Test
    public void mainThreadRunsInlineOrPostedAndDelayedWorkCanBeCancelled() {
        List<String> ran = new ArrayList<>();
        // Called from the main thread, this runs the task inline, while postToMain only queues its
        // task until the looper is idled.
        HandlerUtils.runOnMainThread(() -> ran.add("inline"), false);
        HandlerUtils.postToMain(() -> ran.add("posted"));
        assertEquals(List.of("inline"), ran);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("inline", "posted"), ran);

        Runnable late = () -> ran.add("late");
        HandlerUtils.postToMainDelayed(() -> ran.add("delayed"), 1000);
        HandlerUtils.postToMainDelayed(late, 1000);
        // removeFromMain needs the same Runnable instance that was posted; a new lambda would not
        // match it.
        HandlerUtils.removeFromMain(late);
        // Idling for exactly the 1000 ms delay runs the delayed task that was not removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(List.of("inline", "posted", "delayed"), ran);
    }

    @Test
    public void poolsRunWorkOffTheMainThread() throws Exception {
        // There are four counts, one each from HandlerUtils.execute, the fixed pool, the manager's
        // shared pool and the handler pool.
        CountDownLatch done = new CountDownLatch(4);
        AtomicReference<Thread> background = new AtomicReference<>();
        HandlerUtils.execute(() -> { background.set(Thread.currentThread()); done.countDown(); });

        ThreadPoolExecutor pool = ThreadPools.newFixedThreadPool(2, "files");
        AtomicReference<String> poolThread = new AtomicReference<>();
        pool.execute(() -> { poolThread.set(Thread.currentThread().getName()); done.countDown(); });

        ThreadPoolManager.getInstance().getPool().execute(done::countDown);

        HandlerPool handlers = new HandlerPool();
        // The handler pool is started before anything is posted to it.
        handlers.start();
        handlers.post(done::countDown);

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotEquals(Thread.currentThread(), background.get());
        // Thread names in the fixed pool include the name given at creation. The name also serves
        // as the failure message.
        assertTrue(poolThread.get(), poolThread.get().contains("files"));
    }

    /** A task whose state is the running constant reports running; an idle one does not. */
    @Test
    public void aTaskSetRunningIsRunningAndAnIdleOneIsNot() {
        TaskState task = new TaskState();
        task.setState(TaskState.STATE_RUNNING);
        assertTrue(task.isRunning());
        task.setState(TaskState.STATE_IDLE);
        assertFalse(task.isRunning());
    }
}
