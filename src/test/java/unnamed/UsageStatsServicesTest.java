/*
 * Records two uses through the UsageStats singleton. It then checks that the loaded record counts
 * both today and in total, with lastTime within the last minute.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UsageStatsServicesTest {

    @Test
    public void usesAreCountedPerDayAndInTotal() {
        // the framework's clock (DateUtils.isToday) is Robolectric's: set it to the real day
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        UsageStats.INSTANCE.recordUsage();
        UsageStats.INSTANCE.recordUsage();

        UsageRecord record = UsageStats.INSTANCE.load();
        // Both counts of 2 assume the record starts empty, as it does in a fresh Robolectric
        // application.
        assertEquals(2, record.totalCount);
        assertEquals(2, record.dailyCount);
        assertTrue(System.currentTimeMillis() - record.lastTime < 60_000);
    }
}
