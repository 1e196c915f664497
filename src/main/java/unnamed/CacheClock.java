package unnamed;

import java.util.Calendar;

/**
 * The time stamps put on cached records.
 */
public final class CacheClock {

    private CacheClock() {
    }

    /** Server time minus this device's time, from the last server time stamp seen. */
    private static volatile long offset;

    /**
     * Before any setLastTime the offset is 0, so this is plain device time.
     */
    public static long currentTime() {
        return System.currentTimeMillis() + offset;
    }

    /** Takes the server's time stamp as the current time. */
    public static void setLastTime(long serverTime) {
        // Only the latest server stamp counts, because each call replaces the offset.
        offset = serverTime - System.currentTimeMillis();
    }

    /** Whether a record stamped at {@code time} is still current at {@code now}: both fall on the same day. */
    public static boolean isExpired(long now, long time) {
        // True when both stamps fall on one calendar day in the default time zone. For example,
        // 23:59 and 00:01 of the next day give false.
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(now);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(time);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
