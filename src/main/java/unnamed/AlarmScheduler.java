/*
 * Schedules one-shot and repeating alarms through the system AlarmManager, each firing a broadcast
 * that carries this scheduler's action and the caller's integer id. The constructor registers an
 * inner receiver for that action, so a scheduler listens as soon as it exists. Scheduling builds a
 * PendingIntent keyed by the id, hands it to AlarmManager and stores an entry with the listener in
 * a SparseArray. The receiver looks the id up in that same array, drops one-shot entries, re-arms
 * repeating ones on API 23 and above, then calls the listener.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {

    /**
     * Matches the -1 default the receiver uses when an incoming broadcast has no id extra.
     */
    public static final int INVALID_ID = -1;

    /**
     * Key under which each scheduling call stores the alarm id in its broadcast Intent.
     */
    private static final String EXTRA_ALARM_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;

    /**
     * Live alarms keyed by caller id; scheduling again under an existing id replaces that entry,
     * and the receiver reads and prunes this same array.
     */
    private SparseArray<AlarmEntry> entries = new SparseArray<>();

    private Context context;

    private String action;

    /**
     * Registration happens here, so every alarm scheduled later already has a receiver listening
     * for its action.
     */
    public AlarmScheduler(Context context, String action) {
        this.context = context;

        this.alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.receiver = new AlarmReceiver();

        this.action = action;

        register();
    }

    /**
     * Static accessors let the inner receiver reach the scheduler's fields; each reads its field
     * between two clock readings and prints the elapsed milliseconds only when they exceed the
     * literal threshold.
     */
    public static AlarmManager getAlarmManager(AlarmScheduler scheduler) {
        long start = System.currentTimeMillis();
        AlarmManager manager = scheduler.alarmManager;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    public static SparseArray getEntries(AlarmScheduler scheduler) {
        long start = System.currentTimeMillis();
        SparseArray<AlarmEntry> array = scheduler.entries;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return array;
    }

    public static String getAction(AlarmScheduler scheduler) {
        long start = System.currentTimeMillis();
        String action = scheduler.action;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return action;
    }

    private void register() {
        long start = System.currentTimeMillis();
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);

        // On API 33 and later the receiver is registered as not exported, so other apps cannot
        // send to it, while the app's own alarm PendingIntents still reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, filter);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelAll() {
        long start = System.currentTimeMillis();

        // Only the system alarms are cancelled; the entries stay in the array, so isScheduled
        // still reports these ids afterwards.
        int size = entries.size();
        /**
         * 将闹铃都移除
         */
        for (int i = 0; i < size; i++) {
            AlarmEntry entry = entries.valueAt(i);
            alarmManager.cancel(entry.pendingIntent);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置一个重复的闹铃
     *
     * @param id              闹铃id
     * @param delayInMillisec 闹铃第一次出发的时间
     * @param intervalMillis  闹铃重复的间隔
     * @param listener        闹铃监听器
     */
    public void scheduleRepeating(int id, long delayInMillisec, long intervalMillis, boolean isWakeup,
                                  AlarmListener listener) {
        long start = System.currentTimeMillis();

        // A null listener is rejected before any alarm exists, because the receiver calls the
        // listener without a null check once it finds an entry.
        if (listener == null) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598142L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }

        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ALARM_ID, id);

            // The helper calls surround getBroadcast so it sees the intent before and the
            // PendingIntent after; using the id as request code with FLAG_UPDATE_CURRENT makes
            // rescheduling the same id update the existing PendingIntent instead of creating a
            // second one.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Times are wall-clock: a delay of 5000 ms at current time T gives a trigger of T +
            // 5000, so changing the system clock shifts when the alarm fires.
            long trigger = delayInMillisec + System.currentTimeMillis();

            int type = isWakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

            // From API 23 only a single exact alarm is set, and repetition comes from the receiver
            // re-arming it after each firing; API 19 to 22 pass the interval as setWindow's window
            // length, e.g. 60000 ms lets delivery fall anywhere in the minute after the trigger.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// for doze mode.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, trigger, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, trigger, intervalMillis, pendingIntent);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, trigger, intervalMillis, pendingIntent);
            }

            // The entry is recorded only if every step above succeeded, since any exception jumps
            // to the catch and is printed rather than thrown to the caller.
            entries.put(id, new AlarmEntry(pendingIntent, listener, true, type, intervalMillis));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unknown ids are ignored; a known id loses both its system alarm and its entry.
     */
    public void cancel(int id) {
        long start = System.currentTimeMillis();
        AlarmEntry entry = entries.get(id);
        if (entry != null) {
            alarmManager.cancel(entry.pendingIntent);
            entries.remove(id);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True from scheduling until cancel(id) or, for a one-shot alarm, until it fires; cancelAll
     * does not change the result.
     */
    public boolean isScheduled(int id) {
        long start = System.currentTimeMillis();
        boolean scheduled = entries.get(id) != null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scheduled;
    }

    /**
     * Shares the PendingIntent setup of scheduleRepeating, but passes the requested type to set,
     * so isWakeup decides whether a sleeping device is woken; on API 19 and later set is inexact,
     * so delivery can be deferred.
     */
    public void scheduleOnce(int id, long delayInMillisec, boolean isWakeup, AlarmListener listener) {
        long start = System.currentTimeMillis();
        if (listener == null) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598142L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }

        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ALARM_ID, id);

            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            long trigger = delayInMillisec + System.currentTimeMillis();

            int type = isWakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            alarmManager.set(type, trigger, pendingIntent);

            // Repeating false with interval 0 tells the receiver to remove this entry after the
            // first firing.
            entries.put(id, new AlarmEntry(pendingIntent, listener, false, 0, 0));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns alarm broadcasts back into listener calls; as an inner class it reaches the
     * scheduler's state through the static accessors.
     */
    public class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context c, Intent i) {
            long start = System.currentTimeMillis();

            PushAutoTrackHelper.onBroadcastReceiver(this, c, i);
            String action = i.getAction();
            // Comparing from the scheduler's action means a broadcast with a null action yields
            // false instead of throwing.
            if (getAction(AlarmScheduler.this).equals(action)) {
                // A missing id extra yields -1, which finds no entry unless a caller scheduled
                // under -1.
                int id = i.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                AlarmEntry entry = (AlarmEntry) getEntries(AlarmScheduler.this).get(id);
                if (entry != null) {
                    // One-shot entries are removed before the listener runs, so a listener can
                    // reschedule the same id without its new entry being deleted afterwards.
                    if (!entry.repeating) {
                        getEntries(AlarmScheduler.this).remove(id);
                    } else {
                        try {
                            // The next firing is counted from now, not from the previous trigger:
                            // a 60000 ms interval delivered at T re-arms for T + 60000, so
                            // delivery delays add up; failures here are swallowed and the listener
                            // still runs.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// for doze mode.
                                long triggerTime = System.currentTimeMillis() + entry.interval;
                                getAlarmManager(AlarmScheduler.this).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, entry.pendingIntent);
                            }
                        } catch (Throwable t) {
                            // ignore
                        }
                    }
                    // Runs inside onReceive, on the main thread because the receiver was
                    // registered without a handler, so long work here delays other broadcasts.
                    entry.listener.onAlarm(id);
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598141L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Only the enclosing scheduler creates the receiver, in its constructor.
         */
        private AlarmReceiver() {}
    }

    /**
     * Per-id record holding the PendingIntent needed to cancel, the listener to call, and for
     * repeating alarms the interval used to re-arm.
     */
    public class AlarmEntry {
        public AlarmEntry(PendingIntent pendingIntent, AlarmListener listener, boolean repeating, int alarmType, long intervalMillis) {
            this.pendingIntent = pendingIntent;
            this.listener = listener;
            this.repeating = repeating;
            this.alarmType = alarmType;
            this.interval = intervalMillis;
        }

        public PendingIntent pendingIntent;
        public boolean repeating;
        public int alarmType;
        public long interval;
        public AlarmListener listener;
    }

    public interface AlarmListener {
        void onAlarm(int id);
    }
}
