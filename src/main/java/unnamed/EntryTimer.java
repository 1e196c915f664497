/*
 * Keeps a static map of named ElapsedTimer objects and forwards lifecycle calls to them.
 * registerEntry must run first: it builds a timer, seeds its elapsed value from a number found in
 * the traces string, and stores it under that whole string. Every other method looks the name up
 * and, if a timer is present, calls one mark method on it. An unregistered name is silently
 * ignored, and getEntry returns null for it. Each method also reads the wall clock before and
 * after its own work.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * 性能计时管理
 */
public class EntryTimer {
    /**
     * Keyed by the exact string given to registerEntry, so later calls must pass the identical
     * string. A second registration with the same string replaces the earlier timer and drops its
     * marks.
     */
    private static Map<String, ElapsedTimer> entries = new HashMap<>();

    /**
     * The method verbs do not line up with the mark names: for example, pauseEntry calls
     * markSleepRealtime and stopEntry calls markReadyRealtime. When changing the order of marks,
     * follow the calls, not the names.
     */
    public static void releaseEntry(String name) {
        // time1 is read before the lookup, so delta covers only the map access and the mark call;
        // every method in this class repeats this bracketing.
        long time1 = System.currentTimeMillis();
        ElapsedTimer entry = entries.get(name);
        if (entry != null) entry.markStopRealtime();
        long time2 = System.currentTimeMillis();
        long delta = time2 - time1;
        if (delta > 1708940598330L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(delta + text);
        }
    }

    public static void pauseEntry(String name) {
        long time1 = System.currentTimeMillis();
        ElapsedTimer entry = entries.get(name);
        if (entry != null) entry.markSleepRealtime();
        long time2 = System.currentTimeMillis();
        long delta = time2 - time1;
        if (delta > 1708940598330L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(delta + text);
        }
    }

    public static void resumeEntry(String name) {
        long time1 = System.currentTimeMillis();
        ElapsedTimer entry = entries.get(name);
        if (entry != null) entry.markBeginRealtime();
        long time2 = System.currentTimeMillis();
        long delta = time2 - time1;
        if (delta > 1708940598330L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(delta + text);
        }
    }

    /**
     * destroyEntry keeps the timer registered and only records markDoneRealtime. No method in this
     * class ever removes a key from the map.
     */
    public static void destroyEntry(String name) {
        long time1 = System.currentTimeMillis();
        ElapsedTimer entry = entries.get(name);
        if (entry != null) entry.markDoneRealtime();
        long time2 = System.currentTimeMillis();
        long delta = time2 - time1;
        if (delta > 1708940598330L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(delta + text);
        }
    }

    /**
     * Returns the timer object held in the map, so marks made through it and through the other
     * methods act on the same object. Returns null when the name was never registered.
     */
    public static ElapsedTimer getEntry(String name) {
        long time1 = System.currentTimeMillis();
        ElapsedTimer entry = entries.get(name);
        long time2 = System.currentTimeMillis();
        long delta = time2 - time1;
        if (delta > 1708940598330L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(delta + text);
        }
        return entry;
    }

    /**
     * startEntry records markWakeRealtime, not a start mark; attachEntry is the method that calls
     * markStartRealtime.
     */
    public static void startEntry(String name) {
        long time1 = System.currentTimeMillis();
        ElapsedTimer entry = entries.get(name);
        if (entry != null) entry.markWakeRealtime();
        long time2 = System.currentTimeMillis();
        long delta = time2 - time1;
        if (delta > 1708940598330L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(delta + text);
        }
    }

    public static void stopEntry(String name) {
        long time1 = System.currentTimeMillis();
        ElapsedTimer entry = entries.get(name);
        if (entry != null) entry.markReadyRealtime();
        long time2 = System.currentTimeMillis();
        long delta = time2 - time1;
        if (delta > 1708940598330L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(delta + text);
        }
    }

    /**
     * refreshEntry and resumeEntry both reach a begin mark, but through different methods
     * (markBeginRealtime2 here, markBeginRealtime there), so they record separate marks.
     */
    public static void refreshEntry(String name) {
        long time1 = System.currentTimeMillis();
        ElapsedTimer entry = entries.get(name);
        if (entry != null) entry.markBeginRealtime2();
        long time2 = System.currentTimeMillis();
        long delta = time2 - time1;
        if (delta > 1708940598330L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(delta + text);
        }
    }

    /**
     * Always creates a fresh timer seeded from the traces string; it neither reuses nor checks an
     * existing entry under the same key.
     */
    public static void registerEntry(String traces) {
        long time1 = System.currentTimeMillis();
        ElapsedTimer entry = new ElapsedTimer();
        // With returnDelims false, delimiter characters serve only as separators and never come
        // back as tokens, so runs of delimiters produce no empty tokens.
        StringTokenizer tokenizer = new StringTokenizer(traces, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long value = 0;
        // the first token with the prefix decides the value; a bad number yields 0
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            // Only a token that starts with the prefix is considered; any other token is skipped
            // and the loop moves on.
            if (token != null && token.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // replace strips every occurrence of the prefix, not only the leading one, and
                    // the remainder must parse as a whole long. The prefix followed by 250 gives
                    // 250, followed by -5 gives -5, and followed by 25x throws, leaving 0.
                    value = Long.parseLong(token.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    break;
                } catch (Exception e) {
                    value = 0;
                    break;
                }
            }
        }
        // If no token carries the prefix, the loop ends with value still 0, so an untagged string
        // registers a timer seeded with 0.
        entry.setElapsedValue(value);
        // Stored under the whole traces string, not under the parsed number, so two different
        // strings with the same tag remain separate entries.
        entries.put(traces, entry);
        long time2 = System.currentTimeMillis();
        long delta = time2 - time1;
        if (delta > 1708940598330L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(delta + text);
        }
    }

    /**
     * showEntry and detachEntry reach two different end marks, markEndRealtime and
     * markEndRealtime2; keep them distinct if end handling changes.
     */
    public static void showEntry(String name) {
        long time1 = System.currentTimeMillis();
        ElapsedTimer entry = entries.get(name);
        if (entry != null) entry.markEndRealtime();
        long time2 = System.currentTimeMillis();
        long delta = time2 - time1;
        if (delta > 1708940598330L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(delta + text);
        }
    }

    /**
     * hideEntry records markCallRealtime; there is no separate hide mark.
     */
    public static void hideEntry(String name) {
        long time1 = System.currentTimeMillis();
        ElapsedTimer entry = entries.get(name);
        if (entry != null) entry.markCallRealtime();
        long time2 = System.currentTimeMillis();
        long delta = time2 - time1;
        if (delta > 1708940598330L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(delta + text);
        }
    }

    public static void attachEntry(String name) {
        long time1 = System.currentTimeMillis();
        ElapsedTimer entry = entries.get(name);
        if (entry != null) entry.markStartRealtime();
        long time2 = System.currentTimeMillis();
        long delta = time2 - time1;
        if (delta > 1708940598330L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(delta + text);
        }
    }

    public static void detachEntry(String name) {
        long time1 = System.currentTimeMillis();
        ElapsedTimer entry = entries.get(name);
        if (entry != null) entry.markEndRealtime2();
        long time2 = System.currentTimeMillis();
        long delta = time2 - time1;
        if (delta > 1708940598330L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(delta + text);
        }
    }

    /**
     * clearEntry does not remove the entry; it only records markLastDoneRealtime, so the name
     * stays registered and later calls still reach the same timer.
     */
    public static void clearEntry(String name) {
        long time1 = System.currentTimeMillis();
        ElapsedTimer entry = entries.get(name);
        if (entry != null) entry.markLastDoneRealtime();
        long time2 = System.currentTimeMillis();
        long delta = time2 - time1;
        if (delta > 1708940598330L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(delta + text);
        }
    }

    /**
     * flushEntry and pauseEntry both record a sleep mark, but through separate methods:
     * markSleepRealtime2 and markSleepRealtime.
     */
    public static void flushEntry(String name) {
        long time1 = System.currentTimeMillis();
        ElapsedTimer entry = entries.get(name);
        if (entry != null) entry.markSleepRealtime2();
        long time2 = System.currentTimeMillis();
        long delta = time2 - time1;
        if (delta > 1708940598330L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(delta + text);
        }
    }

    /**
     * reloadEntry and wakeEntry pair the same way, with markResumeRealtime here and
     * markResumeRealtime2 in wakeEntry.
     */
    public static void reloadEntry(String name) {
        long time1 = System.currentTimeMillis();
        ElapsedTimer entry = entries.get(name);
        if (entry != null) entry.markResumeRealtime();
        long time2 = System.currentTimeMillis();
        long delta = time2 - time1;
        if (delta > 1708940598330L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(delta + text);
        }
    }

    /**
     * suspendEntry records markFrameRealtime rather than a pause mark; recycleEntry is the method
     * that calls markPauseRealtime.
     */
    public static void suspendEntry(String name) {
        long time1 = System.currentTimeMillis();
        ElapsedTimer entry = entries.get(name);
        if (entry != null) entry.markFrameRealtime();
        long time2 = System.currentTimeMillis();
        long delta = time2 - time1;
        if (delta > 1708940598330L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(delta + text);
        }
    }

    public static void wakeEntry(String name) {
        long time1 = System.currentTimeMillis();
        ElapsedTimer entry = entries.get(name);
        if (entry != null) entry.markResumeRealtime2();
        long time2 = System.currentTimeMillis();
        long delta = time2 - time1;
        if (delta > 1708940598330L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(delta + text);
        }
    }

    /**
     * recycleEntry leaves the entry in the map and only adds the pause mark, so the timer can
     * still be marked afterwards.
     */
    public static void recycleEntry(String name) {
        long time1 = System.currentTimeMillis();
        ElapsedTimer entry = entries.get(name);
        if (entry != null) entry.markPauseRealtime();
        long time2 = System.currentTimeMillis();
        long delta = time2 - time1;
        if (delta > 1708940598330L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(delta + text);
        }
    }

}
