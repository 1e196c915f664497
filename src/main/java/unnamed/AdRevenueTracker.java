/*
 * Keeps a per-day ad revenue total and saves it in an MMKV store so the totals outlast a restart.
 * Callers get the single instance through getInstance and report each ad through loadAd. loadAd
 * passes the position id and eCPM through trackRevenue and dispatchValue to recordRevenue. Under a
 * write lock, recordRevenue resets the counters when the stored day stamp no longer matches the
 * current formatted time, adds the eCPM, derives a scaled total, may pass it to the listener, and
 * saves all state as JSON. The constructor restores the counters from a JSON string read from the
 * store.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker implements AdLoadCallback {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastDateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Only the write side is used, and only by recordRevenue, so updates to the counters and the
     * saved JSON run one at a time.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * A change in the formatted current time is what counts as a new day, both for the reset check
     * and for the saved day stamp.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    private final MMKV kvStore = MmkvStore.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Number of ads recorded since the last reset, restored from the cache at start-up.
     */
    private int showCount = 0;
    private BigDecimal accumulativeRevenue;
    /**
     * Holds the scaled total from the previous recordRevenue call, not a raw eCPM sum;
     * getLastRevenue returns it.
     */
    private BigDecimal lastRevenue;
    /**
     * Formatted time of the last recordRevenue call, stored as cacheDayArpu; empty or null forces
     * a reset on the next record.
     */
    private String cacheDay;

    public interface DecimalCallback {
        void onResult(BigDecimal value);
    }

    public static class CacheData {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;


        private CacheData() {

        }

        /**
         * Packs the four state values into a CacheData object and serializes it with fastjson,
         * using the JSONField names as the JSON keys.
         */
        public static String toJsonString(int currentAdShowCount, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu) {
            long s = System.currentTimeMillis();
            CacheData cacheData = new CacheData();
            cacheData.currentAdShowCount = currentAdShowCount;
            cacheData.accumulativeEcpm = accumulativeEcpm;
            cacheData.accumulativeArpu = accumulativeArpu;
            cacheData.cacheDayArpu = cacheDayArpu;
            String s1 = JSON.toJSONString(cacheData);
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1708940598095L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s1;
        }

    }

    /**
     * Holder class: the JVM creates INSTANCE when this class is first initialized, so the tracker
     * is built once, on first use.
     */
    public static class SingletonHolder {
        private static final AdRevenueTracker INSTANCE = new AdRevenueTracker();

        private SingletonHolder() {
        }

        public static AdRevenueTracker getInstance() {
            long s = System.currentTimeMillis();
            AdRevenueTracker tracker = INSTANCE;
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1708940598095L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tracker;
        }
    }

    public static AdRevenueTracker getInstance() {
        long s = System.currentTimeMillis();
        AdRevenueTracker instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1708940598096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Both amount strings in the stored JSON must be present and numeric, or the BigDecimal
     * constructor throws; an empty or missing string leaves the fields at their defaults.
     */
    private AdRevenueTracker() {
        String cachedDataStr = kvStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(cachedDataStr)) {
            CacheData cacheData = JSON.parseObject(cachedDataStr, CacheData.class);
            if (cacheData != null) {
                showCount = cacheData.currentAdShowCount;
                accumulativeRevenue = new BigDecimal(cacheData.accumulativeEcpm);
                lastRevenue = new BigDecimal(cacheData.accumulativeArpu);
                cacheDay = cacheData.cacheDayArpu;
            }
        }
        // Ensures both amounts are non-null even with no cache, so recordRevenue can call add and
        // compareTo without null checks.
        if (accumulativeRevenue == null) accumulativeRevenue = new BigDecimal(0);
        if (lastRevenue == null) lastRevenue = new BigDecimal(0);
    }

    /**
     * Returns false for a null or empty stamp, which makes recordRevenue treat the first record
     * after start-up with no cache as a new day.
     */
    private boolean isSameDay(String lastDateStr) {
        long s = System.currentTimeMillis();
        if (TextUtils.isEmpty(lastDateStr)) {
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1708940598096L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean result = lastDateStr.equals(dateFormat.format(Long.valueOf(System.currentTimeMillis())));
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1708940598096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * With no stored date it stores the current one and returns true; otherwise it returns whether
     * the stored date equals today, and it never rewrites a date that is already stored.
     */
    private boolean isFirstToday() {
        long s = System.currentTimeMillis();
        String lastDateStr = kvStore.getString(lastDateKey, null);
        if (TextUtils.isEmpty(lastDateStr)) {
            kvStore.putString(lastDateKey, dateFormat.format(Long.valueOf(System.currentTimeMillis())));
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1708940598096L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean result = lastDateStr.equals(dateFormat.format(Long.valueOf(System.currentTimeMillis())));
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1708940598096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs while holding the write lock, so showCount, both amounts and cacheDay change together
     * and the saved JSON matches them.
     */
    private void recordRevenue(String posNum, LoadResultListener listener, BigDecimal income) {
        long s = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posNum);
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + income);
            // On a new day all three counters start again from zero before this ad is added.
            if (!isSameDay(cacheDay)) {
                showCount = 0;
                accumulativeRevenue = new BigDecimal(0);
                lastRevenue = new BigDecimal(0);
            }
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeRevenue.toString());
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastRevenue.toString());
            showCount += 1;
            accumulativeRevenue = accumulativeRevenue.add(income);
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeRevenue.toString());
            // 累计收益 * 100 / 1000，保留三位小数并向上取整
            BigDecimal cur = accumulativeRevenue.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cur.toString());
            // Example: a raw total of 12.3456 becomes 1234.5600 times 100, divided by 1000 is
            // 1.23456, rounded up to 1.235; if isFirstToday is true and 1.235 differs from
            // lastRevenue, the listener receives "1.235".
            if (isFirstToday()) {
                LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cur.compareTo(lastRevenue) != 0) {
                    LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        listener.onFailure(cur.toString());
                    }
                }
            }else {
                LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Must follow the comparison above, since that comparison needs the previous scaled
            // total.
            lastRevenue = cur;
            // Refreshes the day stamp on every call, so the next isSameDay check compares against
            // the date of this record.
            cacheDay = dateFormat.format(Long.valueOf(System.currentTimeMillis()));
            String cacheDataStr = CacheData.toJsonString(showCount, accumulativeRevenue.toString(), lastRevenue.toString(), cacheDay);
            // The whole state is written again after each ad, replacing the previous JSON under
            // cacheKey.
            kvStore.putString(cacheKey, cacheDataStr);
        }finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1708940598096L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void trackRevenue(String EngineStr, double ecpm, LoadResultListener listener) {
        long s = System.currentTimeMillis();
        // The callback runs at once on the caller's thread, so recordRevenue has finished before
        // trackRevenue returns.
        dispatchValue(ecpm, (DecimalCallback) value -> recordRevenue(EngineStr, listener, value));
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1708940598096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(final AdLoader request, LoadResultListener listener) {
        long s = System.currentTimeMillis();
        // A null request is ignored: nothing is counted, saved or reported.
        if (request == null) {
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1708940598096L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        trackRevenue(request.getPositionId(), request.getEcpm(), listener);
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1708940598096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void registerListener(LoadResultListener listener) {
        long s = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1708940598096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchValue(double value, DecimalCallback callback) {
        long s = System.currentTimeMillis();
        // BigDecimal.valueOf goes through Double.toString, so an eCPM of 0.1 is added as exactly
        // 0.1 rather than its long binary expansion.
        callback.onResult(BigDecimal.valueOf(value));
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1708940598096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    @Override
    public int getLoadState() {
        long s = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1708940598096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10;
    }

    /**
     * 返回当前累计的ARPU
     */
    public BigDecimal getLastRevenue() {
        long s = System.currentTimeMillis();
        // Read without taking the lock, so a call made during recordRevenue may see the value from
        // before or after that update.
        BigDecimal revenue = lastRevenue;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1708940598096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return revenue;
    }

}
