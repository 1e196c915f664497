/*
 * Measures speed in bytes per millisecond. start with end gives a whole-run average, while tick
 * gives a rolling rate over windows of at least interval milliseconds, which setSpeed sets.
 */
package unnamed;

import android.os.SystemClock;

public class SpeedCalculator implements DownloadSpeed.StopwatchListener, DownloadSpeed.SpeedController {

	private int speed;
	private int interval = 1000;
	private long startTime;
	private long startBytes;
	private long lastTime;
	private long lastBytes;

	@Override
	public void setSpeed(int value) {
		interval = value;
	}

	@Override
	public void end(long total) {
		// Without a prior start, speed is left unchanged.
		if (startTime <= 0) {
			return;
		}
		long bytes = total - startBytes;
		// The next tick then opens a fresh window.
		lastTime = 0;
		long endTime = SystemClock.uptimeMillis();
		long realCost = endTime - startTime;
		if (realCost <= 0) {
			speed = (int) bytes;
		} else {
			speed = (int) (bytes / realCost);
		}
	}

	@Override
	public int getSpeed() {
		return speed;
	}

	@Override
	public void tick(long currentByte) {
		if (interval <= 0) {
			return;
		}
		boolean needUpdateLastInfo = true;
		if (lastTime != 0) {
			long currentTime = SystemClock.uptimeMillis();
			long realCost = currentTime - lastTime;
			// With interval 1000, a window opened at 5000 ms with 2,000,000 bytes and a tick at
			// 6000 ms with 3,000,000 bytes gives 1000. While speed is 0, any positive gap counts.
			if (realCost >= interval || (this.speed == 0 && realCost > 0)) {
				this.speed = Math.max(0, (int) ((currentByte - lastBytes) / realCost));
			} else {
				// Keeping the old base lets the window grow until it is long enough.
				needUpdateLastInfo = false;
			}
		}
		if (needUpdateLastInfo) {
			lastBytes = currentByte;
			lastTime = SystemClock.uptimeMillis();
		}
	}

	@Override
	public void reset() {
		speed = 0;
		lastTime = 0;
	}

	@Override
	public void start(long currentByte) {
		startTime = SystemClock.uptimeMillis();
		startBytes = currentByte;
	}
}
