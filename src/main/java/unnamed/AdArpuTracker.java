/*
 * Counts ad shows and sums a per-show value, saved as JSON in an MMKV store. From the sum it
 * derives a rounded figure and passes that figure to a listener when it changes. loadAd passes
 * each loader's ecpm to reportRevenue. reportRevenue stops once a day has passed since the
 * UserDataApi time; otherwise it hands the value to AdRevenueTracker, whose callback runs
 * recordRevenue. recordRevenue updates the count, sum and figure under the write lock and saves a
 * RevenueSnapshot, which the constructor reads back on the next start.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdArpuTracker implements AdLoadCallback {
    private static final String logFileName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The write lock serializes recordRevenue, so the count, sum, figure and saved snapshot change
     * together.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final MMKV storage = MmkvStore.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Sum of every value passed to recordRevenue; it is saved under the accumulativeEcpm JSON key.
     */
    private BigDecimal totalRevenue;
    /**
     * Last derived figure; it is saved under the accumulativeArpu key and compared against to
     * detect a change.
     */
    private BigDecimal lastEcpm;
    private int showCount = 0;

    /**
     * JSON shape of the saved state; the annotations fix the key names, so renaming the Java
     * fields does not change stored data.
     */
    public static class RevenueSnapshot {

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        private RevenueSnapshot() {
        }

        /**
         * Arguments map to the count, then accumulativeEcpm, then accumulativeArpu, the order the
         * constructor reads them back in; swapping the two strings would exchange the sum and the
         * figure after a restart.
         */
        public static String toJsonString(int i, String str, String str2) {
            long startTime = System.currentTimeMillis();
            RevenueSnapshot revenueSnapshot = new RevenueSnapshot();
            revenueSnapshot.currentAdShowCount = i;
            revenueSnapshot.accumulativeEcpm = str;
            revenueSnapshot.accumulativeArpu = str2;
            String string = JSON.toJSONString(revenueSnapshot);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598098L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        }
    }

    public AdArpuTracker() {
        RevenueSnapshot revenueSnapshot;
        String string = this.storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(string) && (revenueSnapshot = JSON.parseObject(string, RevenueSnapshot.class)) != null) {
            this.showCount = revenueSnapshot.currentAdShowCount;
            // The key names cross: accumulativeEcpm holds the sum and accumulativeArpu the figure,
            // matching toJsonString.
            this.totalRevenue = new BigDecimal(revenueSnapshot.accumulativeEcpm);
            this.lastEcpm = new BigDecimal(revenueSnapshot.accumulativeArpu);
        }
        // Zero defaults cover an empty store or a snapshot that parses to null, so the later add
        // and compareTo calls have a value.
        if (this.totalRevenue == null) {
            this.totalRevenue = new BigDecimal(0);
        }
        if (this.lastEcpm == null) {
            this.lastEcpm = new BigDecimal(0);
        }
    }

    private void recordRevenue(String str, UserDataApi userDataApi, LoadResultListener loadResultListener, BigDecimal bigDecimal) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            LogUtil.debugLong(logFileName, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            LogUtil.debugLong(logFileName, StringDecoder.decode(new byte[]{}, new byte[]{}) + bigDecimal);
            LogUtil.debugLong(logFileName, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showCount);
            LogUtil.debugLong(logFileName, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.totalRevenue.toString());
            LogUtil.debugLong(logFileName, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lastEcpm.toString());
            this.showCount = this.showCount + 1;
            this.totalRevenue = this.totalRevenue.add(bigDecimal);
            LogUtil.debugLong(logFileName, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showCount);
            LogUtil.debugLong(logFileName, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.totalRevenue.toString());
            // Sum times 100 divided by 1000 at three decimals, rounded away from zero; a sum of
            // 12.5 gives 1.250, and a sum of 0.0001 gives 0.00001, rounded up to 0.001.
            BigDecimal bigDecimalDivide = this.totalRevenue.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            LogUtil.debugLong(logFileName, StringDecoder.decode(new byte[]{}, new byte[]{}) + bigDecimalDivide.toString());
            // Without a UserDataApi the listener is not called, but the count, sum and figure are
            // still updated and saved.
            if (userDataApi != null) {
                // the listener is only notified within one day of the user's recorded time
                if (System.currentTimeMillis() - userDataApi.getUserId() > 86400000) {
                    LogUtil.debugLong(logFileName, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (bigDecimalDivide.compareTo(this.lastEcpm) != 0) {
                    LogUtil.debugLong(logFileName, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (loadResultListener != null) {
                        loadResultListener.onFailure(bigDecimalDivide.toString());
                    }
                }
            }
            LogUtil.debugLong(logFileName, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The figure is stored whether or not the listener was called, so the next comparison
            // is against the latest figure.
            this.lastEcpm = bigDecimalDivide;
            String jsonString = RevenueSnapshot.toJsonString(this.showCount, this.totalRevenue.toString(), this.lastEcpm.toString());
            this.storage.encode(storageKey, jsonString);
        } finally {
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598098L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void reportRevenue(final String str, double d, final LoadResultListener loadResultListener) {
        long startTime = System.currentTimeMillis();
        final UserDataApi userDataApi = ModuleRegistry.getRegistered(UserDataApi.class);
        // This is the same 86400000 ms check as in recordRevenue, applied first so that nothing is
        // counted or saved after the first day.
        if (userDataApi != null && System.currentTimeMillis() - userDataApi.getUserId() > 86400000) {
            LogUtil.debugLong(logFileName, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598098L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // recordRevenue receives the BigDecimal that AdRevenueTracker produces from d, plus the
        // UserDataApi looked up here.
        AdRevenueTracker.getInstance().dispatchValue(d, bigDecimal -> recordRevenue(str, userDataApi, loadResultListener, bigDecimal));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(AdLoader adLoader, LoadResultListener loadResultListener) {
        long startTime = System.currentTimeMillis();
        reportRevenue(adLoader.getPositionId(), adLoader.getEcpm(), loadResultListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void registerListener(LoadResultListener loadResultListener) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLoadState() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }
}
