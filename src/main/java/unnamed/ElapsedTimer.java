/*
 * Records SystemClock.elapsedRealtime() stamps into separate fields, one mark method per field,
 * and derives spans by subtracting an earlier mark from a later one, clamped at 0 by Math.max.
 * Every method also reads System.currentTimeMillis() before and after its body and prints that
 * span with a StringDecoder.decode suffix only when it exceeds a fixed constant; that check never
 * alters a field or a return value. Fields start at 0, so a getter whose later mark never ran
 * returns 0, while one whose earlier mark never ran returns the whole later stamp. Marks must be
 * called in the order each getter subtracts them.
 */
package unnamed;

import android.os.SystemClock;

public class ElapsedTimer {

    private long beginTime;
    private long pauseTime;
    private long lastTime;
    private long finishTime;
    private long endTime;
    private long frameTime;
    private long startMark;
    private long resumeTime;
    private long stopMark;
    private long lastDoneTime;
    private long elapsedValue;
    private long readyTime;
    private long idleTime;
    private long sleepTime;
    private long wakeTime;
    private long callTime;
    private long resumeRealtime;
    private long startRealtime;
    private long doneTime;

    /**
     * Stamp read by getResumeDelta and by getElapsed, which prefers it over the markPauseRealtime
     * stamp.
     */
    public void markBeginRealtime() {
        long startOffset = System.currentTimeMillis();
        this.startRealtime = SystemClock.elapsedRealtime();
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        // The span covers only two wall-clock reads around one field write; the print happens only
        // when it exceeds this constant.
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Stamp subtracted in getResumeDelta and returned by getLastTime.
     */
    public void markEndRealtime() {
        long startOffset = System.currentTimeMillis();
        this.lastTime = SystemClock.elapsedRealtime();
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Uses markBeginRealtime minus markEndRealtime when positive, otherwise markPauseRealtime
     * minus markEndRealtime, never below 0. Example: end 8000 and begin 9000 give 1000; with begin
     * unset or at 7000 the first difference is not positive, so pause 8600 gives 600 and pause
     * 7900 gives 0.
     */
    public long getResumeDelta() {
        long startOffset = System.currentTimeMillis();
        long diff = this.startRealtime - this.lastTime;
        long result = Math.max(0L, diff > 0L ? diff : this.resumeRealtime - this.lastTime);
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Fallback stamp for getResumeDelta and getElapsed when the markBeginRealtime stamp does not
     * serve.
     */
    public void markPauseRealtime() {
        long startOffset = System.currentTimeMillis();
        this.resumeRealtime = SystemClock.elapsedRealtime();
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Earlier stamp of getStopDelta.
     */
    public void markResumeRealtime() {
        long startOffset = System.currentTimeMillis();
        this.resumeTime = SystemClock.elapsedRealtime();
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Earlier stamp of getResumeDelta2.
     */
    public void markBeginRealtime2() {
        long startOffset = System.currentTimeMillis();
        this.beginTime = SystemClock.elapsedRealtime();
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Later stamp of getIdleDelta.
     */
    public void markSleepRealtime() {
        long startOffset = System.currentTimeMillis();
        this.sleepTime = SystemClock.elapsedRealtime();
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the markEndRealtime stamp as is, 0 before that mark first runs.
     */
    public long getLastTime() {
        long startOffset = System.currentTimeMillis();
        long result = this.lastTime;
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Later stamp of getStopDelta.
     */
    public void markFrameRealtime() {
        long startOffset = System.currentTimeMillis();
        this.startMark = SystemClock.elapsedRealtime();
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Later stamp of getLastDoneDelta.
     */
    public void markCallRealtime() {
        long startOffset = System.currentTimeMillis();
        this.callTime = SystemClock.elapsedRealtime();
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Span from markDoneRealtime to markStopRealtime; done 2000 and stop 2450 give 450, and a stop
     * stamped before the done stamp gives 0.
     */
    public long getStartDelta() {
        long startOffset = System.currentTimeMillis();
        long result = Math.max(0L, this.stopMark - this.doneTime);
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Later stamp of getStartDelta.
     */
    public void markStopRealtime() {
        long startOffset = System.currentTimeMillis();
        this.stopMark = SystemClock.elapsedRealtime();
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Span from markResumeRealtime to markFrameRealtime, clamped at 0.
     */
    public long getStopDelta() {
        long startOffset = System.currentTimeMillis();
        long result = Math.max(0L, this.startMark - this.resumeTime);
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Earlier stamp of getDoneDelta.
     */
    public void markEndRealtime2() {
        long startOffset = System.currentTimeMillis();
        this.endTime = SystemClock.elapsedRealtime();
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns a raw stamp, not a span: the markBeginRealtime stamp unless it is still the default
     * 0, otherwise the markPauseRealtime stamp, itself 0 if never marked.
     */
    public long getElapsed() {
        long startOffset = System.currentTimeMillis();
        long primary = this.startRealtime;
        // Each return path repeats the timing check, so it runs once per call whichever stamp is
        // returned.
        if (primary != 0L) {
            long endOffset = System.currentTimeMillis();
            long elapsed = endOffset - startOffset;
            if (elapsed > 1708940598329L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return primary;
        }
        long fallback = this.resumeRealtime;
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return fallback;
    }

    /**
     * Span from markStartRealtime to markSleepRealtime2, clamped at 0.
     */
    public long getReadyDelta() {
        long startOffset = System.currentTimeMillis();
        long result = Math.max(0L, this.lastDoneTime - this.finishTime);
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Span from markBeginRealtime2 to markResumeRealtime2, clamped at 0.
     */
    public long getResumeDelta2() {
        long startOffset = System.currentTimeMillis();
        long result = Math.max(0L, this.pauseTime - this.beginTime);
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Earlier stamp of getStartDelta.
     */
    public void markDoneRealtime() {
        long startOffset = System.currentTimeMillis();
        this.doneTime = SystemClock.elapsedRealtime();
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Span from markWakeRealtime to markSleepRealtime; wake 5000 and sleep 7500 give 2500, and a
     * wake stamped after the sleep gives 0.
     */
    public long getIdleDelta() {
        long startOffset = System.currentTimeMillis();
        long result = Math.max(0L, this.sleepTime - this.wakeTime);
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Earlier stamp of getIdleDelta.
     */
    public void markWakeRealtime() {
        long startOffset = System.currentTimeMillis();
        this.wakeTime = SystemClock.elapsedRealtime();
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Later stamp of getReadyDelta.
     */
    public void markSleepRealtime2() {
        long startOffset = System.currentTimeMillis();
        this.lastDoneTime = SystemClock.elapsedRealtime();
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Stores a caller-supplied value unchanged for getElapsedValue; it is not a clock reading.
     */
    public void setElapsedValue(long value) {
        long startOffset = System.currentTimeMillis();
        this.elapsedValue = value;
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Earlier stamp of getLastDoneDelta.
     */
    public void markReadyRealtime() {
        long startOffset = System.currentTimeMillis();
        this.readyTime = SystemClock.elapsedRealtime();
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public long getElapsedValue() {
        long startOffset = System.currentTimeMillis();
        long result = this.elapsedValue;
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Later stamp of getResumeDelta2.
     */
    public void markResumeRealtime2() {
        long startOffset = System.currentTimeMillis();
        this.pauseTime = SystemClock.elapsedRealtime();
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Later stamp of getDoneDelta.
     */
    public void markLastDoneRealtime() {
        long startOffset = System.currentTimeMillis();
        this.frameTime = SystemClock.elapsedRealtime();
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Earlier stamp of getReadyDelta.
     */
    public void markStartRealtime() {
        long startOffset = System.currentTimeMillis();
        this.finishTime = SystemClock.elapsedRealtime();
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Span from markEndRealtime2 to markLastDoneRealtime, clamped at 0.
     */
    public long getDoneDelta() {
        long startOffset = System.currentTimeMillis();
        long result = Math.max(0L, this.frameTime - this.endTime);
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Span from markReadyRealtime to markCallRealtime, clamped at 0.
     */
    public long getLastDoneDelta() {
        long startOffset = System.currentTimeMillis();
        long result = Math.max(0L, this.callTime - this.readyTime);
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        if (elapsed > 1708940598329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }
}
