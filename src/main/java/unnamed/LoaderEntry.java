/*
 * Pairs an AdLoader with a start time on the SystemClock.elapsedRealtime clock, decides whether
 * that loader has outlived its hold time, and orders loaders for sorting. The constructor writes
 * the start time into the loader's cache time, so isLoadable can later rebuild an entry from the
 * loader alone and run isExpired on it. isExpired picks a hold time in minutes, either a bid cache
 * setting or the loader's own expiry, and compares it with the time elapsed since the start. For
 * idle loaders that a controller already holds, it then rechecks with the loader's own expiry.
 * compareEntries ranks by pool and priority, idle state, load state, sort index and finally hash
 * code.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * Implements raw Comparable, so compareTo accepts any Object and casts it to LoaderEntry; anything
 * else in the same sorted collection fails with ClassCastException.
 */
public class LoaderEntry implements Comparable {
    /**
     * Log tag made of a decoded prefix plus the loader's own tag; every debug log in isExpired
     * uses it.
     */
    private final String tag;
    public final AdLoader loader;
    /**
     * Milliseconds on the elapsedRealtime clock; isExpired and getRemainingTime subtract it from
     * elapsedRealtime, so a value from another clock would give meaningless elapsed times.
     */
    private final long startTime;
    /**
     * Only set by setReady and read by isReady; nothing else in this class consults it.
     */
    private boolean ready;

    /**
     * Private, so entries come only from create or createNow.
     */
    private LoaderEntry(AdLoader loader, long startTime) {
        this.loader = loader;
        this.startTime = startTime;
        // Storing the start time on the loader lets isLoadable reconstruct an equivalent entry
        // later from getCacheTime without keeping this object.
        loader.setCacheTime(startTime);
        ready = false;
        tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderTag();
    }

    /**
     * Returns false for a null loader or a cache time of 0, meaning no entry was ever created for
     * it. Otherwise it returns isExpired for an entry rebuilt from the stored cache time.
     */
    public static boolean isLoadable(AdLoader loader) {
        final long start = System.currentTimeMillis();

        if (loader == null || loader.getCacheTime() == 0) {
            final long end = System.currentTimeMillis() - start;
            if (end > 1708940598049L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // create calls setCacheTime again with the value just read, so the loader's cache time is
        // left unchanged.
        LoaderEntry entry = create(loader, loader.getCacheTime());
        final boolean returnValue = entry.isExpired();

        final long end = System.currentTimeMillis() - start;
        if (end > 1708940598049L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnValue;
    }

    /**
     * Idle means a non-null loader whose load state is 0; a null loader counts as not idle.
     */
    private boolean isIdle(AdLoader loader) {
        final long start = System.currentTimeMillis();

        boolean returnValue = loader != null
                && (loader.getLoadState() == 0);

        final long end = System.currentTimeMillis() - start;
        if (end > 1708940598049L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnValue;
    }

    /**
     * The caller chooses the start time; isExpired expects it to be an elapsedRealtime reading.
     */
    public static LoaderEntry create(AdLoader loader, long currentTime) {
        final long start = System.currentTimeMillis();

        LoaderEntry returnValue = new LoaderEntry(loader, currentTime);
        final long end = System.currentTimeMillis() - start;
        if (end > 1708940598049L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnValue;
    }

    /**
     * Stamps the entry with the current elapsedRealtime, which makes the expiry clock start now.
     */
    public static LoaderEntry createNow(AdLoader loader) {
        final long start = System.currentTimeMillis();

        LoaderEntry returnValue = create(loader, SystemClock.elapsedRealtime());
        final long end = System.currentTimeMillis() - start;
        if (end > 1708940598049L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnValue;
    }

    public long getStartTime() {
        final long start = System.currentTimeMillis();

        long returnValue = startTime;
        final long end = System.currentTimeMillis() - start;
        if (end > 1708940598049L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnValue;
    }

    /**
     * A negative result puts this entry first, so higher priority sorts earlier. Two entries
     * sharing one loader instance compare equal.
     */
    public int compareEntries(LoaderEntry other) {
        final long start = System.currentTimeMillis();

        AdLoader loader1 = this.loader;
        AdLoader loader2 = other.loader;
        int returnValue;

        // Reference equality only; distinct loaders with identical fields continue to the later
        // rules.
        if (loader1 == loader2) {
            returnValue = 0;
            final long end = System.currentTimeMillis() - start;
            if (end > 1708940598049L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return returnValue;
        }

        // 1. 优先级比较
        if ((loader1.isFromExclusivePool() && loader2.isFromExclusivePool()) ||
                (loader1.isFromSharedPool() && loader2.isFromSharedPool()) ||
                (loader1.isFromFilterPool() && loader2.isFromFilterPool())) {
            // Within a shared pool type (exclusive, shared or filter), higher priority wins
            // outright; e.g. priorities 5 and 3 give -1 for this entry.
            if (loader1.getPriority() > loader2.getPriority()) {
                returnValue = -1;
                final long end = System.currentTimeMillis() - start;
                if (end > 1708940598049L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return returnValue;
            } else if (loader1.getPriority() < loader2.getPriority()) {
                returnValue = 1;
                final long end = System.currentTimeMillis() - start;
                if (end > 1708940598049L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return returnValue;
            }
            // 3. 开始时间比较（先加入的优先级更高）
            long otherStartTime = other.getStartTime();
            // With equal priority the earlier start time sorts first; if start times also match,
            // hash codes decide, and two loaders with equal hash codes compare as 0.
            returnValue = startTime != otherStartTime ? Long.compare(startTime, otherStartTime) : Integer.compare(loader1.hashCode(), loader2.hashCode());
            final long end = System.currentTimeMillis() - start;
            if (end > 1708940598049L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return returnValue;
        }

        // 2. 空闲状态比较
        if ((isIdle(loader1) || isIdle(loader2)) && loader1.getPriority() != loader2.getPriority()) {
            // Across different pools, priority decides only when at least one loader is idle and
            // the priorities differ.
            returnValue = loader1.getPriority() > loader2.getPriority() ? -1 : 1;
            final long end = System.currentTimeMillis() - start;
            if (end > 1708940598049L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return returnValue;
        }

        // 3. 其他状态按加载状态排序
        if (loader1.getLoadState() < loader2.getLoadState()) {
            // Otherwise the lower load state sorts first; e.g. states 0 and 2 give -1.
            returnValue = -1;
            final long end = System.currentTimeMillis() - start;
            if (end > 1708940598049L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return returnValue;
        } else if (loader1.getLoadState() > loader2.getLoadState()) {
            returnValue = 1;
            final long end = System.currentTimeMillis() - start;
            if (end > 1708940598049L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return returnValue;
        }

        // 4. 排序序号比较
        if (loader1.getSortIndex() < loader2.getSortIndex()) {
            // Equal load states fall back to ascending sort index.
            returnValue = -1;
            final long end = System.currentTimeMillis() - start;
            if (end > 1708940598049L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return returnValue;
        } else if (loader1.getSortIndex() > loader2.getSortIndex()) {
            returnValue = 1;
            final long end = System.currentTimeMillis() - start;
            if (end > 1708940598049L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return returnValue;
        }

        // 5. 如果所有条件都相等，使用哈希码作为后备比较
        returnValue = Integer.compare(loader1.hashCode(), loader2.hashCode());
        // Last tie-break by hash code; equal hash codes yield 0 even for distinct loaders.
        final long end = System.currentTimeMillis() - start;
        if (end > 1708940598049L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnValue;
    }

    public boolean isReady() {
        final long start = System.currentTimeMillis();

        boolean returnValue = ready;
        final long end = System.currentTimeMillis() - start;
        if (end > 1708940598049L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnValue;
    }

    @Override
    public int compareTo(Object o) {
        final long start = System.currentTimeMillis();

        // Delegates to compareEntries, so the ordering rules above define the natural order.
        int returnValue = compareEntries((LoaderEntry) o);
        final long end = System.currentTimeMillis() - start;
        if (end > 1708940598049L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnValue;
    }

    /**
     * Returns true once the elapsed time reaches the chosen hold time in minutes. Example: start
     * 1,000,000 ms, now 1,400,000 ms, hold time 5 minutes (300,000 ms) gives diff 400,000, so it
     * is expired.
     */
    public boolean isExpired() {
        final long start = System.currentTimeMillis();

        boolean idle = isIdle(loader);
        int expireTime;
        // The bid cache time from the stats replaces the loader's expiry only for idle loaders
        // when ads are enabled and stats are present; in every other case the loader's own expiry
        // minutes apply.
        if (idle && AdConfigManager.getInstance().isAdEnabled()) {
            // loadAdSourceStats is called twice, once for the null check and once for the read.
            if (AdConfigCacheManager.loadAdSourceStats() != null) {
                expireTime = AdConfigCacheManager.loadAdSourceStats().bidCacheTime;
            } else {
                expireTime = loader.getExpireMinutes();
            }
        } else {
            expireTime = loader.getExpireMinutes();
        }
        long now = SystemClock.elapsedRealtime();

        // Using the monotonic elapsedRealtime clock keeps the difference unaffected by wall-clock
        // changes.
        long diff = now - startTime;

        // 1. 首先判断保持时间是否结束
        boolean returnValue = diff >= TimeUnit.MINUTES.toMillis(expireTime);
        LogUtil.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(hashCode())
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + idle
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (diff / 1000)
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only consulted for idle loaders that the first check already found expired.
        AdPositionController controller = loader.getController();

        // A loader that has not yet reached the first hold time is returned as not expired without
        // any controller checks.
        if (returnValue) {
            // A non-idle expired loader keeps the first result, which was based on its own expiry
            // minutes.
            if (idle) {
                // 2. 判断控制器存在且没有任何标志
                boolean result = controller != null
                        && !controller.hasPendingFlag()
                        && !controller.isNativeReady()
                        && !controller.isFailed()
                        && !controller.isFlagFour()
                        && !controller.isFlag64Set()
                        && !controller.hasFlag2048();

                // When the loader's own controller exists and none of its six checked flags is
                // set, the loader may be held by the linked controller or, if none is linked, its
                // own controller. Otherwise only the linked controller is checked.
                if (result) {
                    // 3. 优先检查关联的控制器，没有时检查当前控制器
                    AdPositionController target;
                    if (loader.getLinkedController() != null) {
                        target = loader.getLinkedController();
                    } else {
                        target = loader.getController();
                    }
                    // The result is true only when the chosen controller exists and still contains
                    // this loader.
                    result = target != null && target.containsLoader(loader);
                    LogUtil.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                } else {
                    // 4. 否则只检查关联的控制器
                    result = loader.getLinkedController() != null
                            && loader.getLinkedController().containsLoader(loader);
                    LogUtil.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                }

                // A loader still held by a controller gets a second check against its own expiry.
                // Example: bid cache time 5 minutes, loader expiry 30 minutes, diff 400,000 ms
                // gives 400,000 < 1,800,000, so it is not expired.
                if (result) {
                    // 5. 如果当前 loader 已经在链表中了，就只用当前 loader 配置的保持时间
                    expireTime = loader.getExpireMinutes();
                    returnValue = diff >= TimeUnit.MINUTES.toMillis(expireTime);
                    LogUtil.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + expireTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + returnValue);
                } else {
                    LogUtil.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // 6. 当前 loader 不是空闲状态，就只用当前 loader 配置保持时间
                LogUtil.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        final long end = System.currentTimeMillis() - start;
        if (end > 1708940598049L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnValue;
    }

    /**
     * Just stores the flag; no validation or side effects.
     */
    public void setReady(boolean b) {
        final long start = System.currentTimeMillis();

        ready = b;
        final long end = System.currentTimeMillis() - start;
        if (end > 1708940598049L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Uses only the loader's expiry minutes, never the bid cache time, so it can disagree with
     * isExpired for idle loaders.
     */
    public long getRemainingTime() {
        final long start = System.currentTimeMillis();

        // 使用系统启动时间计算剩余保持时间
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - startTime;
        // The 60L factor makes the product long before it can overflow; e.g. 10 minutes gives
        // 600,000 ms.
        long configDuration = loader.getExpireMinutes() * 60L * 1000L;
        // Clamped at zero; e.g. 600,000 ms configured with 450,000 ms elapsed leaves 150,000, and
        // 700,000 elapsed leaves 0.
        long returnValue = Math.max(0, configDuration - elapsed);
        final long end = System.currentTimeMillis() - start;
        if (end > 1708940598049L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnValue;

    }

    @Override
    public String toString() {
        final long start = System.currentTimeMillis();

        // Concatenates the loader's name, load state, sort index, source id, cache time and
        // priority, plus the controller's placement id, or an empty string when there is no
        // controller.
        String returnValue = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getLoaderName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getLoadState() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getSortIndex() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getSourceId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getCacheTime() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getPriority() + '}' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (loader.getController() == null ? "" : loader.getController().getPlacementId2()) +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        final long end = System.currentTimeMillis() - start;
        if (end > 1708940598049L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnValue;
    }

}
