/*
 * Throttles tracked requests by counting keyed events that are still pending plus completed ones
 * inside a sliding time window. logEvent adds a pending key for a matching event, and
 * logEventDetail moves that key, if present, into a list of elapsed-realtime timestamps. On a
 * non-success result, recordResult first prunes timestamps older than the window. It then adds the
 * pending and timed counts, stores a status string through AdDispatcher, and returns 6 once the
 * total reaches maxConcurrent, otherwise 0. configure must be called with two positive values
 * first, because enabled starts false.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class RequestThrottler implements EventTracker {
    /**
     * Window length in seconds; pruneExpired multiplies it by 1000 to compare it with
     * elapsedRealtime milliseconds.
     */
    private int windowSeconds = 0;
    /**
     * Limit compared with pending plus timed entries; reaching it (>=) makes recordResult return
     * 6.
     */
    private int maxConcurrent = 0;
    /**
     * Keys from buildKey for events logged but not yet completed; being a set, logging the same
     * category and name twice stores one key.
     */
    private Set pendingKeys = new HashSet();
    /**
     * Holds elapsedRealtime values in the order they were added, so the oldest entry is at the
     * head.
     */
    private LinkedList<Long> timestamps = new LinkedList<Long>();
    /**
     * Set only by configure; while false, every tracking method returns without touching state and
     * recordResult returns 0.
     */
    private boolean enabled = false;

    /**
     * logEvent and logEventDetail both build keys here, so the same pair of values yields an equal
     * key that the pending set can match and remove.
     */
    private String buildKey(String adId, String errorType) {
        long jStartMs = System.currentTimeMillis();
        String result = adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorType;
        long jElapsed = System.currentTimeMillis() - jStartMs;
            if (jElapsed > 1708940597992L) {
                System.out.println(jElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return result;
    }

    // Drops timestamps older than the configured window.
    private void pruneExpired() {
        long jStartMs = System.currentTimeMillis();
        Long earliest = this.timestamps.peekFirst();
        // Entries were appended in time order, so the loop stops at the first entry younger than
        // the window. With a 60-second window, an entry exactly 60000 ms old is polled.
        while (earliest != null && SystemClock.elapsedRealtime() - earliest.longValue() >= this.windowSeconds * 1000) {
            this.timestamps.poll();
            earliest = this.timestamps.peekFirst();
        }
        long jElapsed = System.currentTimeMillis() - jStartMs;
            if (jElapsed > 1708940597992L) {
                System.out.println(jElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    @Override
    public void logEvent(String eventCategory, String eventName, String eventTag) {
        long jStartMs = System.currentTimeMillis();
        if (!this.enabled) {
            long jElapsed = System.currentTimeMillis() - jStartMs;
                if (jElapsed > 1708940597992L) {
                    System.out.println(jElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            return;
        }
        // Only events whose tag equals this decoded constant are tracked; any other tag leaves
        // state unchanged.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventTag)) {
            long jElapsed = System.currentTimeMillis() - jStartMs;
                if (jElapsed > 1708940597992L) {
                    System.out.println(jElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            return;
        }
        // The key stays pending, and counts toward the limit, until logEventDetail arrives with
        // the same category and name.
        this.pendingKeys.add(buildKey(eventCategory, eventName));
        long jElapsed = System.currentTimeMillis() - jStartMs;
            if (jElapsed > 1708940597992L) {
                System.out.println(jElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    @Override
    public void logEventDetail(String eventCategory, String eventName, String eventTag, int retryCount, String appId) {
        long jStartMs = System.currentTimeMillis();
        if (!this.enabled) {
            long jElapsed = System.currentTimeMillis() - jStartMs;
                if (jElapsed > 1708940597992L) {
                    System.out.println(jElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventTag)) {
            long jElapsed = System.currentTimeMillis() - jStartMs;
                if (jElapsed > 1708940597992L) {
                    System.out.println(jElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            return;
        }
        // A pending key that completes is moved into the timed window.
        if (this.pendingKeys.remove(buildKey(eventCategory, eventName))) {
            // The window is measured from when the detail event arrived; a key that was never
            // pending adds no timestamp.
            this.timestamps.offer(Long.valueOf(SystemClock.elapsedRealtime()));
        }
        long jElapsed = System.currentTimeMillis() - jStartMs;
            if (jElapsed > 1708940597992L) {
                System.out.println(jElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    @Override
    public int recordResult(String source, String tag, String apiKey, boolean isSuccess, boolean isFinalAttempt) {
        long jStartMs = System.currentTimeMillis();
        if (!this.enabled) {
            long jElapsed = System.currentTimeMillis() - jStartMs;
                if (jElapsed > 1708940597992L) {
                    System.out.println(jElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            return 0;
        }
        // Same tag filter as the logging methods, so results with other tags always get 0.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            long jElapsed = System.currentTimeMillis() - jStartMs;
                if (jElapsed > 1708940597992L) {
                    System.out.println(jElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            return 0;
        }
        // Successful results return 0 without pruning or reporting.
        if (isSuccess) {
            long jElapsed = System.currentTimeMillis() - jStartMs;
                if (jElapsed > 1708940597992L) {
                    System.out.println(jElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            return 0;
        }
        // Pruning first keeps expired entries out of the count. With maxConcurrent 3, two pending
        // keys and one fresh timestamp give 3, so the call returns 6; had that timestamp aged out,
        // the count would be 2 and the result 0.
        pruneExpired();
        int currentCount = this.pendingKeys.size() + this.timestamps.size();
        // The status string holds the source, the timed count and the pending count, and it is
        // stored whether or not the limit is hit.
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(source);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.timestamps.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.pendingKeys.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Limit reached: report and return the throttled code.
        if (currentCount >= this.maxConcurrent) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdDispatcher.getInstance().putSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
            long jElapsed = System.currentTimeMillis() - jStartMs;
                if (jElapsed > 1708940597992L) {
                    System.out.println(jElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            return 6;
        }
        // Under the limit, the same status is stored without the extra piece appended in the
        // over-limit branch.
        AdDispatcher.getInstance().putSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
        long jElapsed = System.currentTimeMillis() - jStartMs;
            if (jElapsed > 1708940597992L) {
                System.out.println(jElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return 0;
    }

    /**
     * Both values must be positive to enable; configure(60, 0), for example, disables throttling.
     * Keys and timestamps already collected are not cleared here.
     */
    public void configure(int windowSeconds, int maxConcurrentRequests) {
        long jStartMs = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxConcurrent = maxConcurrentRequests;
        this.enabled = windowSeconds > 0 && maxConcurrentRequests > 0;
        // Reports the window, the limit and one of two labels for the enabled state.
        AdDispatcher.getInstance().putSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + windowSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxConcurrentRequests + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.enabled ? StringDecoder.decode(new byte[]{-56, -115, -80, -41, -96, -105}, new byte[]{}) : StringDecoder.decode(new byte[]{-56, -76, -125, -37, -89, -107}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long jElapsed = System.currentTimeMillis() - jStartMs;
            if (jElapsed > 1708940597992L) {
                System.out.println(jElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
}
