/*
 * These tests drive the countdown timers by advancing the main looper's clock, and check the
 * number, date, HTTP-date and lenient JSON helpers. RecordingTimer subclasses
 * PausableCountDownTimer to log each elapsed value passed to onTick and the total passed to
 * onFinish.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimersAndFormatsTest {

    static class RecordingTimer extends PausableCountDownTimer {
        final List<Long> ticks = new ArrayList<>();
        /**
         * -1 means onFinish has not run yet, since any real total is zero or more.
         */
        long finishedAt = -1;

        RecordingTimer(long millisInFuture, long interval) {
            super(millisInFuture, interval);
        }

        @Override
        public void onTick(long millisElapsed) {
            ticks.add(millisElapsed);
        }

        @Override
        public void onFinish(long totalTime) {
            finishedAt = totalTime;
        }
    }

    @Test
    public void pausableTimerTicksStopsWhilePausedAndFinishes() {
        RecordingTimer timer = new RecordingTimer(3000, 1000);
        timer.start();
        // After 1500 ms with a 1000 ms interval, at least two ticks are expected, so the first
        // tick comes before the 1000 ms mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        int ticksBeforePause = timer.ticks.size();
        assertTrue(ticksBeforePause >= 2);

        timer.pause();
        // Five seconds is longer than the whole 3 s countdown, so a timer that kept running during
        // the pause would have ticked or finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(ticksBeforePause, timer.ticks.size());
        assertEquals(-1, timer.finishedAt);

        // Calling start again resumes the countdown, and 10 s of idling is ample for it to finish
        // with a total of at least 3000.
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertTrue(timer.finishedAt >= 3000);
    }

    @Test
    public void timerAlreadyPastItsTimeFinishesAtOnce() {
        // With zero time left, start calls onFinish synchronously with total 0 and no tick.
        RecordingTimer timer = new RecordingTimer(0, 1000);
        timer.start();
        assertEquals(0, timer.finishedAt);
        assertTrue(timer.ticks.isEmpty());
    }

    @Test
    public void numberRules() {
        // A delta of 0 demands exactly 2.5 from 2.45. The helper must round that value up to one
        // decimal, not down.
        assertEquals(2.5, NumberFormatUtils.roundToOneDecimal(2.45), 0);
        assertEquals(9, NumberFormatUtils.maxOf(new int[]{3, 9, -1}));
        assertTrue(NumberFormatUtils.isNumeric("0123"));
        assertFalse(NumberFormatUtils.isNumeric("12a"));
        assertFalse(NumberFormatUtils.isNumeric(null));
        // sizes step by 1024, rounded half up to the digits asked for
        assertEquals("1.50", NumberFormatUtils.formatSize(1536, 2));
        // 2*1024*1024 divided by 1024 twice is 2, shown with one digit as "2.0"; likewise
        // 1536/1024 = 1.5 becomes "1.50".
        assertEquals("2.0", NumberFormatUtils.formatSize(2 * 1024 * 1024, 1));
    }

    @Test
    public void samePatternFormatsInEachLocaleAsked() {
        // The same pattern gives each locale's own month name, so the helper uses the locale it is
        // passed.
        Date may = new GregorianCalendar(2024, Calendar.MAY, 15).getTime();
        assertEquals("May", DateFormatUtils.formatDate(may, "MMMM", Locale.US));
        assertEquals("Mai", DateFormatUtils.formatDate(may, "MMMM", Locale.GERMANY));
    }

    @Test
    public void httpDateIsReadInGmtWhateverTheLocalZone() {
        TimeZone previous = TimeZone.getDefault();
        // The default zone is moved eight hours off GMT, so a parser using the local zone would be
        // off by that much. The finally block restores the zone for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals(10_000L, HttpDateUtils.parseDate("Thu, 01 Jan 1970 00:00:10 GMT").getTime());
        } finally {
            TimeZone.setDefault(previous);
        }
    }

    /** restart() runs the count-limited timer again from zero: it keeps ticking afterwards. */
    @Test
    public void countLimitedTimerTicksAgainAfterRestart() {
        List<Long> ticks = new ArrayList<>();
        // The timer runs 3000 ms in total with a 1000 ms interval, and only onTick is overridden.
        CountLimitedTimer timer = new CountLimitedTimer(3000, 1000, 1) {
            @Override
            public void onTick(long millisElapsed) {
                ticks.add(millisElapsed);
            }
        };
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        timer.restart();
        int ticksAtRestart = ticks.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(ticks.size() > ticksAtRestart);
        // The restart comes at 1500 ms, followed by another 1500 ms of idling. Without the restart
        // the elapsed value would reach about 3000, so a last value under 1500 shows the count
        // began again at the restart.
        assertTrue(ticks.get(ticks.size() - 1) < 1500);
    }

    /** A JSON array string reads into a JsonArray (the reader passes over one leading mark first). */
    @Test
    public void jsonArrayReadsFromItsString() throws Exception {
        JsonArray array = new JsonArray(" [\"a\",\"b\"]");
        assertEquals(2, array.size());
        assertEquals("b", array.get(1));
    }

    /** A literal that fits an int reads as an Integer, a larger one as a Long. */
    @Test
    public void smallJsonNumbersReadAsIntegers() throws Exception {
        // 0x10 is 16, within int range, so an Integer comes back. 0x100000000 is 2^32, above
        // Integer.MAX_VALUE, so it comes back as a Long.
        assertEquals(16, new LenientJsonReader(" 0x10").nextValue());
        assertEquals(0x100000000L, new LenientJsonReader(" 0x100000000").nextValue());
    }
}
