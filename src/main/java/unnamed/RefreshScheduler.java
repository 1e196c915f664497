/*
 * Static helpers that keep refresh bookkeeping in a SharedPrefsStore: a boolean flag, millisecond
 * timestamps, an int count and an int period, each under a key produced by StringDecoder. The
 * class has no fields, and every call builds a new store from the given Context, so any state
 * between calls lives in that store. refreshIfDayChanged reads the last time and calls
 * forceRefresh when none is stored or the formatted day text differs. forceRefresh writes the flag
 * and then stamps the current time through stampRefreshTime. Readers such as getHoursSinceRefresh
 * and getRefreshPeriodOrDefault turn stored values into derived ones, with fallbacks for values of
 * zero or below.
 */
package unnamed;

public class RefreshScheduler {

    /**
     * Writes the given flag under a decoded key, then records the current time;
     * refreshIfDayChanged calls it with false.
     */
    public static void forceRefresh(android.content.Context appContext, boolean flag) {
        long sm = System.currentTimeMillis();
        new SharedPrefsStore(appContext, StringDecoder.decode(new byte[]{}, new byte[]{})).setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        // The time is stamped after the flag write, so the stored time marks the moment this
        // refresh was recorded.
        stampRefreshTime(appContext);
        long sm5 = System.currentTimeMillis() - sm;
        if (sm5 > 1708940598114L) System.out.println(sm5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the current millisecond time as a long; the steps are the same as in stampRefreshTime
     * and writeRefreshTime.
     */
    public static void updateRefreshTime(android.content.Context c) {
        long t = System.currentTimeMillis();
        new SharedPrefsStore(c, StringDecoder.decode(new byte[]{}, new byte[]{})).setLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long sm5 = System.currentTimeMillis() - t;
        if (sm5 > 1708940598114L) System.out.println(sm5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the long exactly as getLong reports it, with no floor; getClampedLastTime is the
     * variant that floors it at zero.
     */
    public static long getRefreshTimestamp(android.content.Context context) {
        long t = System.currentTimeMillis();
        long r = new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long sm5 = System.currentTimeMillis() - t;
        if (sm5 > 1708940598114L) System.out.println(sm5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Records System.currentTimeMillis() as the refresh time, so a later read of the same key sees
     * this moment.
     */
    public static void stampRefreshTime(android.content.Context context) {
        long sm = System.currentTimeMillis();
        new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{})).setLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long sm2 = System.currentTimeMillis() - sm;
        if (sm2 > 1708940598114L) System.out.println(sm2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Raw read used by refreshIfDayChanged, which treats any value at or below zero as never
     * refreshed.
     */
    public static long getLastRefreshTime(android.content.Context context) {
        long t0 = System.currentTimeMillis();
        long t = new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long sm = System.currentTimeMillis() - t0;
        if (sm > 1708940598114L) System.out.println(sm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return t;
    }

    public static void writeRefreshTime(android.content.Context context) {
        long sm2 = System.currentTimeMillis();
        new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{})).setLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long sm3 = System.currentTimeMillis() - sm2;
        if (sm3 > 1708940598114L) System.out.println(sm3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the int count; decrementRefreshCount and isRefreshCountZero build on this read.
     */
    public static int getRefreshCount(android.content.Context context) {
        long sm = System.currentTimeMillis();
        int r = new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long sm4 = System.currentTimeMillis() - sm;
        if (sm4 > 1708940598114L) System.out.println(sm4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public static void refreshIfDayChanged(android.content.Context context) {
        long sm = System.currentTimeMillis();
        long prev = getLastRefreshTime(context);
        // Zero or below means there is no usable time, so a refresh is forced without any date
        // comparison.
        if (prev <= 0) {
            forceRefresh(context, false);
        } else {
            // If the decoded pattern is invalid, the SimpleDateFormat constructor throws
            // IllegalArgumentException; the catch swallows it, so in that case no refresh happens.
            try {
                // compare the stored and the current time in the decoded date pattern
                java.text.SimpleDateFormat s = new java.text.SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Both times go through the same formatter, so any difference in the formatted
                // text triggers a refresh, while equal text leaves the stored state as it was.
                if (!s.format(prev).equals(s.format(System.currentTimeMillis()))) {
                    forceRefresh(context, false);
                }
            } catch (Exception ignored) {
            }
        }
        long sm2 = System.currentTimeMillis() - sm;
        if (sm2 > 1708940598114L) System.out.println(sm2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the count and then writes it back minus one, in two separate store calls. No floor is
     * applied, so 0 becomes -1, and Integer.MIN_VALUE wraps to Integer.MAX_VALUE.
     */
    public static void decrementRefreshCount(android.content.Context context) {
        long sm_stmt = System.currentTimeMillis();
        setRefreshCount(context, getRefreshCount(context) - 1);
        long sm_stmt_diff = System.currentTimeMillis() - sm_stmt;
        if (sm_stmt_diff > 1708940598114L) System.out.println(sm_stmt_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static long getClampedLastTime(android.content.Context context) {
        long t = System.currentTimeMillis();
        // Math.max floors the stored long at 0, so a stored -5 is returned as 0 and a positive
        // time passes through unchanged.
        long last = Math.max(new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(StringDecoder.decode(new byte[]{}, new byte[]{})), 0L);
        long sm = System.currentTimeMillis() - t;
        if (sm > 1708940598114L) System.out.println(sm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return last;
    }

    public static int getHoursSinceRefresh(android.content.Context context) {
        long sm = System.currentTimeMillis();
        long last = getClampedLastTime(context);
        // When no time is stored (0 after clamping), the result is 0 hours rather than the hours
        // since the epoch.
        if (last <= 0) {
            long sm1 = System.currentTimeMillis() - sm;
            if (sm1 > 1708940598114L) System.out.println(sm1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        // Integer division by 1000 and then by 3600 truncates: 9,000,000 ms elapsed gives 9000 s
        // and then 2 hours. A stored time 5,000,000 ms in the future gives -5000 s, which
        // truncates toward zero to -1.
        int h = (int) ((System.currentTimeMillis() - last) / 1000 / 3600);
        long sm2 = System.currentTimeMillis() - sm;
        if (sm2 > 1708940598114L) System.out.println(sm2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return h;
    }

    public static boolean getRefreshFlag(android.content.Context context) {
        long t = System.currentTimeMillis();
        // false is the fallback handed to getBooleanOr for when the store has no value.
        boolean b = new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{})).getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long sm = System.currentTimeMillis() - t;
        if (sm > 1708940598114L) System.out.println(sm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    /**
     * Writes the count as given, with no range check; decrementRefreshCount relies on this to
     * store negative results.
     */
    public static void setRefreshCount(android.content.Context context, int count) {
        long t0 = System.currentTimeMillis();
        new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{})).setInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        long sm2 = System.currentTimeMillis() - t0;
        if (sm2 > 1708940598114L) System.out.println(sm2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void refreshIfStale(android.content.Context c) {
        long t = System.currentTimeMillis();
        SharedPrefsStore store = new SharedPrefsStore(c, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The current time is written only when the long just read is zero or below; a positive
        // value causes no write.
        if (store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{})) <= 0)
            store.setLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long sm4 = System.currentTimeMillis() - t;
        if (sm4 > 1708940598114L) System.out.println(sm4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static int getRefreshPeriodOrDefault(android.content.Context context) {
        long t = System.currentTimeMillis();
        int period = new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A value of zero or below becomes 24 * 3600 = 86400, the seconds in a day; a stored -1
        // returns 86400, while a stored 7200 returns 7200.
        if (period <= 0) period = 24 * 3600;
        long sm = System.currentTimeMillis() - t;
        if (sm > 1708940598114L) System.out.println(sm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return period;
    }

    /**
     * Performs the same write as setRefreshCount.
     */
    public static void storeRefreshCount(android.content.Context c, int count) {
        long timeIn = System.currentTimeMillis();
        new SharedPrefsStore(c, StringDecoder.decode(new byte[]{}, new byte[]{})).setInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        long rd = System.currentTimeMillis() - timeIn;
        if (rd > 1708940598114L) System.out.println(rd + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isRefreshCountZero(android.content.Context context) {
        long t = System.currentTimeMillis();
        // True for zero and also for any negative count, such as the -1 left by decrementing from
        // 0.
        boolean z = getRefreshCount(context) <= 0;
        long sm = System.currentTimeMillis() - t;
        if (sm > 1708940598114L) System.out.println(sm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return z;
    }

    /**
     * Raw read of a long, without the zero floor that getClampedLastTime applies.
     */
    public static long getLastRefreshMillis(android.content.Context context) {
        long t = System.currentTimeMillis();
        long r = new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long sm = System.currentTimeMillis() - t;
        if (sm > 1708940598114L) System.out.println(sm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
}
