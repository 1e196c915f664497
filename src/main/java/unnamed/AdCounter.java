/*
 * Counts how many ad loaders of types 6 or 4 pass through loadAd and persists the running total in
 * an MMKV store, so the count survives restarts. The count starts from the stored value when an
 * instance is created. A write lock guards each increment together with its notification and
 * write-back. Every public method times its own body and prints the elapsed milliseconds when they
 * pass a fixed threshold; registerListener keeps nothing and getLoadState always reports 5.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCounter implements AdLoadCallback {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final MMKV store = MmkvStore.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Loaded once per instance, defaulting to 0 when the store has no entry, so a new instance
     * continues from the last persisted total.
     */
    private int count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    @Override
    public void loadAd(AdLoader ad, AdLoadCallback.LoadResultListener listener) {
        long startTime = System.currentTimeMillis();
        try {
            if (ad == null) {
                return;
            }
            int adAge = ad.getAdType();
            // only loaders in state 6 or 4 are counted
            if (adAge == 6 || adAge == 4) {
                // Increment, listener call and encode happen under one write lock, so concurrent
                // calls each see a distinct count and the last value written is the highest; e.g.
                // a stored 3 followed by two calls reports "4" then "5" and leaves 5 stored.
                lock.writeLock().lock();
                try {
                    count++;
                    String adId = ad.getSourceId();

                    LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                    LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                    // The listener is called while the lock is held, so a listener that blocks
                    // delays every other counting thread.
                    listener.onFailure(String.valueOf(count));
                    store.encode(COUNT_KEY, count);
                } finally {
                    lock.writeLock().unlock();
                }
            }
        } finally {
            // Runs on every exit, including the early return for a null loader.
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708940598101L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void registerListener(AdLoadCallback.LoadResultListener listener) {
        long startTime = System.currentTimeMillis();
        try {
            // no op
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708940598101L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getLoadState() {
        long startTime = System.currentTimeMillis();
        try {
            return 5;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708940598101L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
