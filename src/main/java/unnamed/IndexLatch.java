/*
 * Waits until a fixed number of distinct integer indices have been reported complete, so reporting
 * the same index again counts only once. complete records each index in a SparseBooleanArray and
 * counts the CountDownLatch down only on the first report of that index. await and awaitTimeout
 * block on that same latch.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class IndexLatch {
    private final CountDownLatch latch;
    private final SparseBooleanArray completed;

    public IndexLatch(int count) {
        latch = new CountDownLatch(count);
        completed = new SparseBooleanArray();
    }

    /**
     * Only called from inside the synchronized complete, so every access to the map happens under
     * that lock.
     */
    private void markDone(int index) {
        long startTime = System.currentTimeMillis();
        completed.put(index, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598116L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    private boolean isDone(int index) {
        long startTime = System.currentTimeMillis();
        boolean result = completed.get(index);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598116L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
return result;
    }

    /**
     * Example with count 3: complete(0), complete(0), complete(2) leave the count at 1, because on
     * the second call index 0 is already marked. After the count reaches 0, further countDown
     * calls have no effect.
     */
    public synchronized void complete(int index) {
        long startTime = System.currentTimeMillis();
        if (!isDone(index)) {
            markDone(index);
            latch.countDown();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598116L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Returns false if the timeout elapses before enough distinct indices are complete, and true
     * otherwise.
     */
    public boolean awaitTimeout(long timeout, TimeUnit unit) throws Exception {
        long startTime = System.currentTimeMillis();
        boolean result = latch.await(timeout, unit);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598116L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
return result;
    }

    public void await() throws Exception {
        long startTime = System.currentTimeMillis();
        latch.await();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598116L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
}
