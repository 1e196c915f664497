/*
 * Opens the Room stat database on Robolectric's application and checks that its event table starts
 * empty. It then expects the DAO insert of a stat built by StatHelper to throw
 * IllegalArgumentException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.database.Cursor;

import androidx.room.Room;

import com.yao.guang.statistics.cache.repository.Stat;
import com.yao.guang.statistics.cache.repository.StatDatabase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatsServicesTest {

    /** StatRepository opens the queue the same way; its DAO's SQL is hidden, so the insert has no slots. */
    @Test
    public void statQueueOpensButItsHiddenInsertStatementTakesNoValues() throws Exception {
        // The test runs on the main thread, and Room refuses queries there unless
        // allowMainThreadQueries is set.
        StatDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), StatDatabase.class, "stat_queue")
                .allowMainThreadQueries().build();
        try (Cursor rows = db.query("SELECT count(*) FROM table_stat_event", null)) {
            // count(*) always returns exactly one row, so moveToFirst lands on the count.
            rows.moveToFirst();
            assertEquals(0, rows.getInt(0));
        }
        Stat stat = StatHelper.createStat("open", new JSONObject().put("page", "main"));

        assertThrows(IllegalArgumentException.class, () -> db.statDao().insert(stat));
    }
}
