/*
 * Checks four small pieces under Robolectric: values written through one RefreshTimer or
 * TimedStorage are read back through a new instance, PeriodicTask runs on the main looper's
 * virtual clock, RecordSyncHelper answers fixed argument sets, and StatsCounter counts a load by
 * an AdLoader built with null network arguments. The timing test advances the paused looper in
 * exact steps, so each run count is checked at a known virtual time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountersPlatformTest {

    /**
     * Advances the main looper's virtual clock by millis and runs every task due by then, so
     * scheduled work runs without real waiting.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void timeStampsOutliveTheirHolder() {
        // Each read uses a fresh instance, so these assertions pass only if the value is kept
        // beyond the instance that wrote it.
        new RefreshTimer().setValue(1234L);
        assertEquals(1234L, new RefreshTimer().getValue());
        assertEquals(30000L, new RefreshTimer().getIntervalMillis());

        new TimedStorage().putValue("session-7");
        assertEquals("session-7", new TimedStorage().getValue());
    }

    @Test
    public void periodicTaskWaitsTheIntervalOnceThenRepeatsAtTheDelay() {
        AtomicInteger runs = new AtomicInteger();
        PeriodicTask first = new PeriodicTask();
        first.schedule(runs::incrementAndGet, 1000, 300);
        // 999 ms is one short of the 1000 ms interval, so nothing has run yet; the next
        // millisecond reaches it and gives the first run.
        idle(999);
        assertEquals(0, runs.get());
        idle(1);
        assertEquals(1, runs.get());
        // 600 ms more at a 300 ms delay gives runs at 1300 and 1600, for 3 in all.
        idle(600);
        assertEquals(3, runs.get());
        first.reset();
        // 5000 ms pass after reset with the count still 3, so reset stops the repeats.
        idle(5000);
        assertEquals(3, runs.get());

        // the first run is remembered: a later task starts at the delay
        AtomicInteger later = new AtomicInteger();
        new PeriodicTask().schedule(later::incrementAndGet, 1000, 300);
        idle(300);
        assertEquals(1, later.get());
    }

    @Test
    public void recordRulesPickTheDayAndCountTheServerNamed() {
        assertTrue(RecordSyncHelper.isEligible(0, 0, 2, 2));
        assertFalse(RecordSyncHelper.isEligible(0, 0, 1, 2));
        assertTrue(RecordSyncHelper.isEligible(0, 1, 3, 1));
        assertTrue(RecordSyncHelper.isEligible(1, 2, 1, 9));
        assertFalse(RecordSyncHelper.isEligible(1, 1, 1, 2));
        assertTrue(RecordSyncHelper.isEligible(2, 0, 7, 2));
        assertTrue(RecordSyncHelper.isEligible(2, 2, 0, 0));
        assertFalse(RecordSyncHelper.isEligible(3, 0, 2, 2));
        // nothing recorded yet: no sync
        assertFalse(RecordSyncHelper.sync(true));
    }

    @Test
    public void aLoadWithoutItsNetworkIsStillCounted() {
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), null, null, null, null, "pos-1") {};
        // The counter is a shared singleton, so the check compares before and after and holds
        // whatever earlier tests added.
        int loads = StatsCounter.getInstance().getTextKeyCount(0);
        StatsCounter.getInstance().recordLoad(loader);
        assertEquals(loads + 1, StatsCounter.getInstance().getTextKeyCount(0));
    }
}
