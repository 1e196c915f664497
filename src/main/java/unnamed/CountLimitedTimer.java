/*
 * A pausable countdown that re-arms itself each time it finishes, repeating for a set number of
 * cycles, or without end when the count is MAX_COUNT. The started flag keeps start from running
 * twice; reset, stop, pause and finish clear it. onFinish decrements the remaining count, starts
 * the next cycle through runCycle (reset, then start) and passes the remaining count to
 * scheduleTick, whose body is empty here so subclasses can override it to see each cycle.
 */
package unnamed;

/**
 * 计数次数的计时器
 */
public class CountLimitedTimer extends PausableCountDownTimer {
    /**
     * True from a start that reaches super.start until reset, stop, pause or finish clears it;
     * while true, start returns without calling super.
     */
    private boolean started = false;

    /**
     * 默认值，表示无限次
     */
    public static final int MAX_COUNT = Integer.MAX_VALUE;

    //剩余周期数
    private int remainingCount;

    public CountLimitedTimer(long millisInFuture,
                             long countDownInterval) {
        // MAX_COUNT selects unlimited mode, since onFinish never decrements that value.
        this(millisInFuture, countDownInterval, MAX_COUNT);
    }

    public CountLimitedTimer(long millisInFuture,
                             long countDownInterval,
                             int totalCount) {
        super(millisInFuture, countDownInterval);
        // With totalCount 3, onFinish reports 2, 1, then 0 and finishes; with 0 or less the first
        // finish drops it below 1 and ends at once.
        remainingCount = totalCount;
    }

    private void runCycle() {
    	long b = java.lang.System.currentTimeMillis();
        // 每次计数都需要重新计时。
        this.reset();
        this.start();

		long bdiff = java.lang.System.currentTimeMillis() - b;
		if (bdiff > 1708940597865L) {
			java.lang.System.out.println(bdiff + StringDecoder.decode(new byte[]{}
																,new byte[]{}
																		));
		}
    }


    @Override
    public synchronized final void reset() {
    	long b = java.lang.System.currentTimeMillis();
    super.reset();
        // Cleared after super.reset so the next start is not blocked.
        started = false;
		long bdiff = java.lang.System.currentTimeMillis() - b;
		if (bdiff > 1708940597865L) {
			java.lang.System.out.println(bdiff + StringDecoder.decode(new byte[]{}
																,new byte[]{}
																		));
		}
    }

    @Override
    public synchronized final PausableCountDownTimer stop() {
    	long b = java.lang.System.currentTimeMillis();
    // Cleared before super.stop so a later start or restart can run.
    started = false;
		PausableCountDownTimer ret = super.stop();
		long bdiff = java.lang.System.currentTimeMillis() - b;
		if (bdiff > 1708940597865L) {
			java.lang.System.out.println(bdiff + StringDecoder.decode(new byte[]{}
																,new byte[]{}
																		));
		}
		return ret;
    }

    @Override
    public synchronized final PausableCountDownTimer start() {
    	long b = java.lang.System.currentTimeMillis();
    // Already running: return this without touching the parent timer.
    if (started) {
			long bdiff = java.lang.System.currentTimeMillis() - b;
			if (bdiff > 1708940597865L) {
				java.lang.System.out.println(bdiff + StringDecoder.decode(new byte[]{}
																,new byte[]{}
																		));
			}
			return this;
        }
        started = true;
		PausableCountDownTimer ret = super.start();
		long bdiff = java.lang.System.currentTimeMillis() - b;
		if (bdiff > 1708940597865L) {
			java.lang.System.out.println(bdiff + StringDecoder.decode(new byte[]{}
																,new byte[]{}
																		));
		}
		return ret;
    }

    /**
     * 每个周期结束时回调
     *
     * @param count 剩余次数
     */
    public void scheduleTick(int count){
    	long b = java.lang.System.currentTimeMillis();
	long bdiff = java.lang.System.currentTimeMillis() - b;
	if (bdiff > 1708940597865L) {
		java.lang.System.out.println(bdiff + StringDecoder.decode(new byte[]{}
															,new byte[]{}
																	));
	}
    }

    @Override
    public void onTick(long millisUntilFinished){
    	long b = java.lang.System.currentTimeMillis(); /** nothing by default */
		long bdiff = java.lang.System.currentTimeMillis() - b;
		if (bdiff > 1708940597865L) {
			java.lang.System.out.println(bdiff + StringDecoder.decode(new byte[]{}
																,new byte[]{}
																		));
		}
	}

    public void restart() {
    	long b = java.lang.System.currentTimeMillis();
    // stop clears started, then runCycle resets and starts again from the full duration.
    stop();
    runCycle();
		long bdiff = java.lang.System.currentTimeMillis() - b;
		if (bdiff > 1708940597865L) {
			java.lang.System.out.println(bdiff + StringDecoder.decode(new byte[]{}
																,new byte[]{}
																		));
		}
	}

    public void finish() {
    	// Only clears started; the parent timer is not stopped or reset here.
    	long b = java.lang.System.currentTimeMillis(); started = false;
		long bdiff = java.lang.System.currentTimeMillis() - b;
		if (bdiff > 1708940597865L) {
			java.lang.System.out.println(bdiff + StringDecoder.decode(new byte[]{}
																,new byte[]{}
																		));
		}
	}

    @Override
    public synchronized final void pause() {
    	long b = java.lang.System.currentTimeMillis(); super.pause();
    // Cleared so that resumeTimer's call to start reaches super.start instead of returning early.
    started = false;
		long bdiff = java.lang.System.currentTimeMillis() - b;
		if (bdiff > 1708940597865L) {
			java.lang.System.out.println(bdiff + StringDecoder.decode(new byte[]{}
																,new byte[]{}
																		));
		}
	}

    /**
     * 暂停后，调用方法可以恢复计时
     */
    public void resumeTimer() {
    	long b = java.lang.System.currentTimeMillis();
    // Works after pause because pause cleared started; while the timer is still running this call
    // does nothing.
    start();
		long bdiff = java.lang.System.currentTimeMillis() - b;
		if (bdiff > 1708940597865L) {
			java.lang.System.out.println(bdiff + StringDecoder.decode(new byte[]{}
																,new byte[]{}
																		));
		}
	}


    @Override
    public final void onFinish(long millisUntilFinished) {
    	long b = java.lang.System.currentTimeMillis();
    // A totalCount equal to MAX_COUNT cannot be told apart from unlimited mode, so that count also
    // repeats without end.
    if (remainingCount == MAX_COUNT) {//默认值，无限次
            runCycle();
            scheduleTick(MAX_COUNT);
        } else {
            // Decrement comes before the test: totalCount 1 becomes 0, so scheduleTick(0) and
            // finish run after the first cycle.
            remainingCount--;
            if (remainingCount > 0) {
                runCycle();
                scheduleTick(remainingCount);
            } else {
                // The final 0 is reported before finish clears started.
                scheduleTick(0);
                finish();
            }
        }
		long bdiff = java.lang.System.currentTimeMillis() - b;
		if (bdiff > 1708940597865L) {
			java.lang.System.out.println(bdiff + StringDecoder.decode(new byte[]{}
																,new byte[]{}
																		));
		}
	}

}
