/*
 * Counts elapsed time up to a fixed total, calling onTick with the elapsed milliseconds at
 * interval-aligned points and onFinish once the total is reached. start records a realtime mark
 * and posts a tick message. On each tick the Handler adds the realtime since the previous mark to
 * elapsed and schedules the next tick. pause, stop and reset act on the same elapsed,
 * startRealtime and paused fields under the instance lock. Every method also times its own body
 * and prints the cost only when it exceeds a fixed constant.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class PausableCountDownTimer {
    /**
     * Total milliseconds to count; once elapsed reaches it the timer finishes.
     */
    private final long millisInFuture;
    /**
     * Tick spacing; must be positive, because the handler takes elapsed modulo it and steps
     * negative delays up by it.
     */
    private final long countDownInterval;
    /**
     * Accumulated running time, grown by each tick and by stop, cleared by reset.
     */
    private long elapsed = 0;
    /**
     * elapsedRealtime at the last point where time was folded into elapsed; elapsedRealtime is not
     * affected by wall-clock changes.
     */
    private long startRealtime;
    /**
     * While true, a delivered tick returns without rescheduling.
     */
    private boolean paused = false;
    private static final int MSG_TICK = 1;

    public PausableCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Cancels the pending tick, folds the time since the last mark into elapsed and reports it
     * through onTick. It neither sets paused nor calls onFinish, and a later start resumes from
     * the updated elapsed.
     */
    public synchronized PausableCountDownTimer stop() {
        long startTime = System.currentTimeMillis();
        mHandler.removeMessages(MSG_TICK);
        long realtime = SystemClock.elapsedRealtime();
        elapsed += (realtime - startRealtime);
        startRealtime = realtime;
        onTick(elapsed);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940597864L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public synchronized PausableCountDownTimer start() {
        long startTime = System.currentTimeMillis();

        paused = false;

        // Already at or past the total: finish at once and post no tick.
        if (millisInFuture <= elapsed) {
            onFinish(elapsed);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708940597864L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        // A fresh mark, so the immediate tick below adds almost nothing and onTick fires right
        // away with the current elapsed.
        startRealtime = SystemClock.elapsedRealtime();
        mHandler.sendMessage(mHandler.obtainMessage(MSG_TICK));

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940597864L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Created with the no-argument constructor, so it runs on the Looper of the thread that
     * constructs the timer, which must have one.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            try {
                // Takes the same lock as the public methods so a concurrent pause or stop cannot
                // interleave with this update.
                synchronized (PausableCountDownTimer.this) {
                    // Returning without a new message ends the loop until start posts again.
                    if (isPaused(PausableCountDownTimer.this))
                        return;
                    long lastTick = getStartRealtime(PausableCountDownTimer.this);
                    // The mark moves before the difference is taken, so the next tick measures
                    // only from here.
                    setStartRealtime(PausableCountDownTimer.this, SystemClock.elapsedRealtime());

                    long elapsedDiff = getStartRealtime(PausableCountDownTimer.this) - lastTick;
                    addElapsed(PausableCountDownTimer.this, elapsedDiff);

                    // Reaching the total calls onFinish and schedules nothing more.
                    if (getMillisInFuture(PausableCountDownTimer.this) <= getElapsed(PausableCountDownTimer.this)) {
                        onFinish(getElapsed(PausableCountDownTimer.this));
                    } else {
                        onTick(getElapsed(PausableCountDownTimer.this));
                        // Remaining time; when it is at most one interval it is used as is, so the
                        // last wait ends exactly at the total.
                        long delay = getMillisInFuture(PausableCountDownTimer.this) - getElapsed(PausableCountDownTimer.this);
                        // 剩余时间超过一个间隔时，对齐到下一个间隔点
                        if (delay > getCountDownInterval(PausableCountDownTimer.this))
                            delay = getStartRealtime(PausableCountDownTimer.this) + getCountDownInterval(PausableCountDownTimer.this) - SystemClock.elapsedRealtime() - getElapsed(PausableCountDownTimer.this) % getCountDownInterval(PausableCountDownTimer.this);
                        while (delay < 0) delay += getCountDownInterval(PausableCountDownTimer.this);
                        // Example with a 1000 ms interval and elapsed 2300: if onTick returns at
                        // once the delay is 1000 - 300 = 700, so the next tick lands at elapsed
                        // 3000. If onTick took 1200 ms, the delay is -500, which the loop raises
                        // to 500, skipping the missed point and landing at 4000.
                        sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                    }
                }
            } finally {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1708940597864L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    };

    public abstract void onTick(long millisElapsed);

    public abstract void onFinish(long totalTime);

    /**
     * Adds the span since the last mark to the folded elapsed, giving the running total between
     * ticks without changing any state.
     */
    public synchronized final long getElapsedTime() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = elapsed + SystemClock.elapsedRealtime() - startRealtime;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940597864L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsedTime;
    }

    /**
     * Drops the pending tick and sets paused; the time since the last mark is not folded into
     * elapsed here, and start later sets a new mark.
     */
    public synchronized void pause() {
        long startTime = System.currentTimeMillis();
        paused = true;
        mHandler.removeMessages(MSG_TICK);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940597864L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears elapsed and paused only; a queued tick stays queued and startRealtime keeps its
     * value.
     */
    public synchronized void reset() {
        long startTime = System.currentTimeMillis();
        elapsed = 0;
        paused = false;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940597864L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors used by the handler, which already holds the instance lock; they take no
     * lock themselves. This one returns the value just stored.
     */
    public static long setStartRealtime(PausableCountDownTimer timer, long realtime) {
        long startTime = System.currentTimeMillis();
        timer.startRealtime = realtime;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940597864L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return realtime;
    }

    public static long getStartRealtime(PausableCountDownTimer timer) {
        long startTime = System.currentTimeMillis();
        long realtime = timer.startRealtime;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940597864L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return realtime;
    }

    public static long getCountDownInterval(PausableCountDownTimer timer) {
        long startTime = System.currentTimeMillis();
        long interval = timer.countDownInterval;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940597864L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interval;
    }

    public static boolean isPaused(PausableCountDownTimer timer) {
        long startTime = System.currentTimeMillis();
        boolean isPaused = timer.paused;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940597864L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isPaused;
    }

    /**
     * Returns the new total.
     */
    public static long addElapsed(PausableCountDownTimer timer, long delta) {
        long startTime = System.currentTimeMillis();
        long newElapsed = timer.elapsed += delta;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940597864L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newElapsed;
    }

    public static long getMillisInFuture(PausableCountDownTimer timer) {
        long startTime = System.currentTimeMillis();
        long total = timer.millisInFuture;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940597864L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return total;
    }

    public static long getElapsed(PausableCountDownTimer timer) {
        long startTime = System.currentTimeMillis();
        long elapsedValue = timer.elapsed;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940597864L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsedValue;
    }
}
