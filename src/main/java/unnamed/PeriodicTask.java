/*
 * Runs a Runnable on a Handler: the first run comes after intervalMillis and sets a persisted
 * loaded flag, then the task repeats every delayMillis. Once the flag is stored, later starts skip
 * the interval and wait only delayMillis. schedule stores the task and timings and then calls
 * start. reset cancels queued runs and re-arms start, and tick runs the task at once without
 * queueing another run.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class PeriodicTask {

    private static final int MSG_RESET = 0;
    private static final int MSG_START = 1;
    private static final int MSG_SCHEDULE = 2;
    private static final int MSG_RUN = 3;
    private long intervalMillis;
    private Runnable task;
    private long delayMillis;

    public class TaskHandler extends Handler {
        private TaskHandler() {}

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START:
                    // the first run carries the interval in arg1 so it can trigger the load
                    Message m = Message.obtain();
                    m.what = MSG_RUN;
                    m.arg1 = (int) intervalMillis;
                    sendMessageDelayed(m, intervalMillis);
                    break;
                case MSG_SCHEDULE:
                    sendEmptyMessageDelayed(MSG_RUN, delayMillis);
                    break;
                case MSG_RUN:
                    task.run();
                    // Only the run posted by MSG_START carries arg1; repeat runs are empty
                    // messages with arg1 0. For example, with interval 5000 and delay 60000, the
                    // first run at 5 s stores the flag, and later runs follow every 60 s.
                    if (msg.arg1 == intervalMillis) {
                        triggerLoad(PeriodicTask.this);
                    }
                    sendEmptyMessageDelayed(MSG_RUN, delayMillis);
                    break;
                case MSG_RESET:
                    // Cancels any queued run so that only one chain stays active, then restarts it
                    // after delayMillis.
                    removeMessages(MSG_RUN);
                    sendEmptyMessageDelayed(MSG_RUN, delayMillis);
                    break;
            }
        }
    }

    public static Runnable getTask(PeriodicTask task) {
        return task.task;
    }

    public static long getIntervalMillis(PeriodicTask task) {
        return task.intervalMillis;
    }

    public static long getDelayMillis(PeriodicTask task) {
        return task.delayMillis;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * every run happens on that thread.
     */
    private Handler handler = new TaskHandler();
    private SharedPrefsStore helper =
            new SharedPrefsStore(AppContextProvider.getInstance().getContextInfo().getApplication(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

    private boolean loaded;

    /**
     * Stops repeated start calls from queueing extra chains until reset sets it again.
     */
    private boolean pendingStart = true;

    public PeriodicTask() {
        // The flag is read from preferences, so after a restart a task that has already loaded
        // begins with the plain delay.
        loaded = helper.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    private void loadAd() {
        loaded = true;
        helper.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    public static void triggerLoad(PeriodicTask task) {
        task.loadAd();
    }

    public void start() {
        if (pendingStart) {
            if (!loaded) {
                handler.sendEmptyMessage(MSG_START);
            } else {
                handler.sendEmptyMessage(MSG_SCHEDULE);
            }
        }
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingStart = false;
    }

    public void tick() {
        // After reset nothing is queued, so runs resume only when start is called again.
        reset();
        task.run();
        if (!loaded) {
            loadAd();
        }
    }

    public void reset() {
        handler.removeMessages(MSG_RUN);
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingStart = true;
    }

    public void schedule(Runnable task, long interval, long delay) {
        this.task = task;
        this.intervalMillis = interval;
        this.delayMillis = delay;
        start();
    }
}
