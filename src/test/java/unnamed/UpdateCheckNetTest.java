/*
 * Checks UpdateBuilder.load with a 1000 ms re-run delay. The first check must reach onFailure with
 * an IllegalArgumentException. After the main looper's clock moves 1000 ms, a second failure must
 * arrive. Failures go into a CopyOnWriteArrayList because the test thread reads it while the
 * callback may add from another thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The update check started with a re-run delay (UpdateBuilder.load). */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckNetTest {

    @Test
    public void aFailedCheckReachesTheCallbackAndRunsAgainAfterTheDelay() throws Exception {
        List<Throwable> failures = new CopyOnWriteArrayList<>();
        UpdateBuilder builder = UpdateBuilder.createFrom(new UpdateConfig()).setRequest(new UpdateCheckCallback() {
            public void onStart() { }
            public void onSuccess(UpdateInfo updateInfo) { }
            public void onFailure(Throwable error) { failures.add(error); }
            public void onCancel() { }
            public void onProgress(UpdateInfo updateInfo) { }
            public void onFinish() { }
        });

        builder.load(1000);
        awaitFailures(failures, 1);
        assertTrue(failures.get(0) instanceof IllegalArgumentException);
        // Exactly one failure is allowed before the delay has passed.
        assertEquals(1, failures.size());

        // Moves Robolectric's main-looper clock forward by the delay, so the posted re-run becomes
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        awaitFailures(failures, 2);
        builder.release();
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and idling the main looper each time, which is about 5
     * seconds. It asserts at least count failures, since a further re-run may already have added
     * another.
     */
    private static void awaitFailures(List<Throwable> failures, int count) throws InterruptedException {
        for (int i = 0; i < 500 && failures.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("failures: " + failures.size(), failures.size() >= count);
    }
}
