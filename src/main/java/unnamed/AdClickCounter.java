/*
 * Keeps a click count that survives restarts: the constructor loads it from an MMKV store, and
 * registerListener writes it back after each increment. registerListener is the only method that
 * changes state. It may skip counting based on a value from UserDataApi; otherwise it increments
 * under the write lock, reports the new count through the listener and saves it. loadAd and
 * getLoadState touch no state, and each of the three overridden methods runs the same elapsed-time
 * check, printing only when the cost exceeds a fixed threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告计数器，计数保存在 MMKV 中
 */
public class AdClickCounter implements AdLoadCallback {
    // 字符串常量
    private static final String TIMESTAMP_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    private static final String LAST_CLICK_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    private static final String COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 读写锁，保护计数的修改
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    
    // 缓存存储
    private final MMKV store;
    
    // 计数缓存
    private int clickCount;

    /**
     * 构造函数
     */
    public AdClickCounter() {
        // The store is opened and the saved count read once here, so clickCount starts from the
        // last persisted value, or 0 when nothing was stored.
        this.store = MmkvStore.openMmkv(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        
        // 读取上次保存的计数
        this.clickCount = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * 不执行任何加载，只做耗时检查
     */
    @Override
    public void loadAd(AdLoader adLoader, LoadResultListener loadResultListener) {
        // 记录开始时间
        long start = System.currentTimeMillis();

        // 计算本次操作耗时
        long cost = System.currentTimeMillis() - start;
        // Neither argument is read, so loadResultListener never gets a callback from this method;
        // cost is just the gap between two back-to-back clock reads.
        if (cost > 1708940598099L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 增加计数并通过监听器回调
     */
    @Override
    public void registerListener(LoadResultListener listener) {
        // 记录开始时间
        long start = System.currentTimeMillis();

        // When UserDataApi is not registered (null), the age check is skipped and the click is
        // always counted.
        UserDataApi userDataApi = ModuleRegistry.getRegistered(UserDataApi.class);

        long ts ;
        if (userDataApi != null) {
            // The value from getUserId is used as a millisecond time: a value 90,000,000 ms before
            // now gives a difference above 86,400,000 (24 hours), so the click is dropped.
            ts = userDataApi.getUserId();

            // 与当前时间的差值
            ts = System.currentTimeMillis() - ts;

            // 差值超过一天则只记录日志并返回，不再计数
            if (ts > 86400000L) {
                LogUtil.debugLong(TIMESTAMP_KEY,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 本次操作耗时
                long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598099L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                // Returning here leaves clickCount and the stored value unchanged, and the
                // listener is not called.
                return;
            }
        }

        // 加写锁，保证并发安全
        lock.writeLock().lock();
        // The write lock makes increment, callback and save one step across threads, so concurrent
        // calls get consecutive counts. If the listener throws, including when it is null, encode
        // is skipped and the stored count falls one behind memory, while finally still releases
        // the lock.
        try {
            // 计数+1
            clickCount ++;
            LogUtil.debugLong(TIMESTAMP_KEY,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + clickCount);

            // 回调通知
            listener.onFailure(String.valueOf(clickCount));

            // 保存最新的计数
            store.encode(COUNT_KEY, clickCount);
        } finally {
            // 释放锁
            lock.writeLock().unlock();
            // 计算耗时
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708940598100L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * 获取加载状态：固定返回 10030
     */
    @Override
    public int getLoadState() {
        // No state is read, so every call returns the same constant.
        long start = System.currentTimeMillis();

        // 计算耗时
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940598100L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        // 固定值 10030
        return 20000 - 9970;
    }

}
