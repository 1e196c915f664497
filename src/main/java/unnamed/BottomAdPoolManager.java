/*
 * Keeps bottom ad pools topped up. A configuration lists position types, each with a minimum cache
 * count, and the manager requests ads until each type's pooled count reaches that minimum.
 * Configuration arrives through updateConfig or updateFromHighEcpm, and fetchConfigAndLoad can
 * refresh the high-ECPM config before it calls loadPools. loadPools joins the success and error
 * pool items into one list, and startLoading works through that list one item at a time; each ad
 * callback passes the same list back, so the next request starts only after the previous one
 * answers. When the list runs out, refillIfNeeded rechecks every tracked type and, while some type
 * is still short, schedules a delayed reload up to maxRetry times, while the processing and
 * loading flags stop a second pass from starting during a running pass or a pending retry.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Single shared instance, created eagerly in INSTANCE and reached through getInstance; the private
 * constructor prevents other instances.
 */
public class BottomAdPoolManager {
    private static final String logTag = StringDecoder.decode(new byte[]{},
                                                               new byte[]{});
    private static final BottomAdPoolManager INSTANCE = new BottomAdPoolManager();

    // 默认重试次数
    private static final int initialRetry = 2;
    public static final int retryBase = 2;
    private static final int defaultTimeout = 30000;

    /**
     * Current pool configuration. It stays null until updateConfig or updateFromHighEcpm receives
     * a non-null argument; while it is null, loadPools only warns and getMinCacheCount returns 0.
     */
    private BottomAdPoolConfig poolConfig;
    /**
     * Set by scheduleRetry and cleared by onRetryTimeout, so it is true from the moment a delayed
     * reload is posted until that reload runs; loadPools refuses to start in that window.
     */
    private boolean loading = false;
    /**
     * Number of consecutive refill checks that found some type still short. It is reset to 0 when
     * every type is satisfied or when maxRetry is reached.
     */
    private final AtomicInteger retryCounter = new AtomicInteger(0);
    /**
     * Guards loadCounts: increments and decrements take the write lock, and isLoadLimitReached
     * takes the read lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Position types taken from the success list of the current config. refillIfNeeded checks only
     * these types, and updateFromHighEcpm derives maxRetry from them.
     */
    private final Set<Integer> positionTypes = new HashSet<>();

    /**
     * Retry ceiling. It starts at initialRetry and is only ever raised, by updateFromHighEcpm;
     * nothing in this class lowers it.
     */
    private int maxRetry = initialRetry;
    /**
     * Requests started and not yet answered, keyed by the position type as a decimal string; for
     * example, type 3 is stored under "3".
     */
    private final Map<String, Integer> loadCounts = new HashMap<>();
    /**
     * True while startLoading is working through an item list. Only reaching an empty list sets it
     * back to false, and loadPools skips while it is set.
     */
    private final AtomicBoolean processing = new AtomicBoolean(false);

    private BottomAdPoolManager() {}

    /**
     * Reports whether HighEcpmPoolManager judges the cached high-ECPM config expired; when it is,
     * fetchConfigAndLoad fetches a fresh config before loading.
     */
    private boolean canLoad() {
        // Each method times itself and prints the elapsed milliseconds only when they exceed the
        // fixed threshold in the comparison.
        long traceStartTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean highEcpmConfig = AdConfigCacheManager.loadHighEcpmConfig();
        boolean shouldRequest = HighEcpmPoolManager.getInstance().isConfigExpired(highEcpmConfig);
        long traceEndTime = System.currentTimeMillis();
        long traceExecTime = traceEndTime - traceStartTime;
        if(traceExecTime > 1708940598031L) {
            System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return shouldRequest;
    }

    /**
     * Runs on the main thread after the delay posted by scheduleRetry; it ends the pending-retry
     * window and starts a new pass over all pool items.
     */
    private void onRetryTimeout() {
        long traceStartTime = System.currentTimeMillis();
        // Must come before loadPools, because loadPools returns early while loading is still true
        // and this retry would be rejected.
        loading = false;
        LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{},
                                                        new byte[]{}));
        loadPools();
        long traceEndTime = System.currentTimeMillis();
        long traceExecTime = traceEndTime - traceStartTime;
        if(traceExecTime > 1708940598031L) {
            System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Records one more in-flight request for posKey under the write lock. An absent key starts at
     * 1, so the first call for "5" stores 1 and the second stores 2.
     */
    private void incrementLoadCount(String posKey) {
        long traceStartTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Integer currentCount = loadCounts.get(posKey);

            int newCount;
            if(currentCount != null) {
                newCount = currentCount + 1;
            } else {
                newCount = 1;
            }

            loadCounts.put(posKey, newCount);
        } finally {
            lock.writeLock().unlock();
            long traceEndTime = System.currentTimeMillis();
            long traceExecTime = traceEndTime - traceStartTime;
            if(traceExecTime > 1708940598031L) {
                System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * True when the requests in flight for posKey already reach the type's minimum cache count, in
     * which case loadPool starts no further request. Example: with minimum 2, a stored count of 2
     * gives true and a count of 1 gives false. A missing key counts as 0, so a type with minimum 0
     * is always reported as reached, since 0 >= 0.
     */
    private boolean isLoadLimitReached(String posKey, int posType) {
        long traceStartTime = System.currentTimeMillis();

        boolean altResult;

        try {
            this.lock.readLock().lock();
            Integer currentCount = loadCounts.get(posKey);
            int loadedCount = (currentCount != null) ? currentCount : 0;
            int minCacheCount = getMinCacheCount(posType);

            altResult = loadedCount >= minCacheCount;
        } finally {
            this.lock.readLock().unlock();
            long traceEndTime = System.currentTimeMillis();
            long traceExecTime = traceEndTime - traceStartTime;
            if(traceExecTime > 1708940598031L) {
                System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return altResult;
    }

    /**
     * Rebuilds positionTypes from the success list only. Error items never enter the set, so
     * refillIfNeeded and the maxRetry update ignore types that appear only among error items;
     * repeated types collapse into one entry.
     */
    private void collectPositionTypes(BottomAdPoolConfig poolConfig) {
        long traceStartTime = System.currentTimeMillis();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = poolConfig.poolConfigs;
        // Cleared before the null check, so a config without a success list also drops the
        // previous types.
        positionTypes.clear();

        if(poolConfigs != null) {
            Iterator configIterator = poolConfigs.iterator();

            while(configIterator.hasNext()) {
                PositionConfigBean bean = (PositionConfigBean)configIterator.next();
                int adPositionType = bean.getAdPositionType();
                positionTypes.add(adPositionType);
                LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{},
                                                                new byte[]{}) + adPositionType);
            }
        }

        long traceEndTime = System.currentTimeMillis();
        long traceExecTime = traceEndTime - traceStartTime;
        if(traceExecTime > 1708940598031L) {
            System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Handles the head of items: it either starts one ad request for that item or skips it, and in
     * both cases removes it from the shared list. The list must be non-empty; startLoading checks
     * this before calling.
     */
    private void loadPool(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long traceStartTime = System.currentTimeMillis();
        // Only the head is read; the remaining items wait for later calls in the chain.
        final BottomAdPoolConfig.BottomAdPoolConfigItem current = items.get(0);
        final int positionType = current.getAdPositionType();
        final String adPoolId = current.getAdPoolId();
        LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{},
                                                        new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{},
                                                                                                         new byte[]{}) + positionType);
        // The callbacks use this same decimal-string key, so the increment and the later release
        // meet on one map entry.
        final String desc = String.valueOf(positionType);
        // needsMoreAds compares the pooled count with the minimum. When it returns false, the
        // in-flight check is skipped and the item is treated as exceeded.
        final boolean sufficient = needsMoreAds(positionType);
        boolean needsLoad = sufficient;
        // Example: minimum 3, pool holding 1, one request in flight. needsMoreAds gives true, the
        // limit check compares 1 with 3 and gives false, so a request starts. If the pool held 3,
        // the item would be skipped without reading loadCounts.
        final boolean exceeded = !needsLoad ? true : isLoadLimitReached(desc, positionType);
        if(!exceeded) {
            // Counted before the request starts so later limit checks see it; each callback below
            // releases it again.
            incrementLoadCount(desc);
            AdPositionId adPoolIdHolder = new AdPositionId(adPoolId);
            // The controller gets the application context, the pool id, a default RequestConfig
            // and a listener. Both outcomes release the in-flight count and continue with the same
            // list, so the items load one after another, each started from the previous one's
            // callback.
            new AdPositionController(AppBootstrap.getApplication(), adPoolIdHolder, new RequestConfig(), new AdListenerStub() {
                // A failed request still moves the chain forward: the count for this type is
                // released and the remaining items are processed.
                @Override
                public void onAdFailed(String errorMsg) {
                    long traceStartTime = System.currentTimeMillis();
                    super.onAdFailed(errorMsg);
                    releaseLoadCount(BottomAdPoolManager.this, desc);
                    LogUtil.info(StringDecoder.decode(new byte[]{},
                                                       new byte[]{}), StringDecoder.decode(new byte[]{},
                                                                                            new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{},
                                                                                                                                             new byte[]{}) + positionType);
                    BottomAdPoolManager.resumeLoad(BottomAdPoolManager.this, items);
                    long traceEndTime = System.currentTimeMillis();
                    long traceExecTime = traceEndTime - traceStartTime;
                    if(traceExecTime > 1708940598031L) {
                        System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                // Same steps as the failure path, so loadCounts does not tell success from
                // failure.
                @Override
                public void onAdLoaded() {
                    long traceStartTime = System.currentTimeMillis();
                    super.onAdLoaded();
                    releaseLoadCount(BottomAdPoolManager.this, desc);
                    LogUtil.info(StringDecoder.decode(new byte[]{},
                                                       new byte[]{}), StringDecoder.decode(new byte[]{},
                                                                                            new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{},
                                                                                                                                             new byte[]{}) + positionType);
                    BottomAdPoolManager.resumeLoad(BottomAdPoolManager.this, items);
                    long traceEndTime = System.currentTimeMillis();
                    long traceExecTime = traceEndTime - traceStartTime;
                    if(traceExecTime > 1708940598031L) {
                        System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            }).applyAdConfig(new BottomAdPoolItemHolder(current));
            // Removed from the list that the callbacks hand back to startLoading, so the chain
            // carries on from the following item.
            items.remove(current);
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{},
                                                       new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{},
                                                                                                        new byte[]{}) + positionType);
        } else {
            // reason only tells the log whether the pool was already at its minimum or the
            // in-flight limit was hit.
            String reason = !sufficient ? StringDecoder.decode(new byte[]{},
                                                                new byte[]{}) : StringDecoder.decode(new byte[]{},
                                                                                                      new byte[]{});
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{},
                                                       new byte[]{}) + reason + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionType);
            // With no request to wait for, the next item is handled at once through a direct call,
            // so each skipped item adds one startLoading and loadPool pair to the call stack.
            items.remove(current);
            startLoading(items);
        }

        long traceEndTime = System.currentTimeMillis();
        long traceExecTime = traceEndTime - traceStartTime;
        if(traceExecTime > 1708940598031L) {
            System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the eagerly created shared instance.
     */
    public static BottomAdPoolManager getInstance() {
        long traceStartTime = System.currentTimeMillis();
        BottomAdPoolManager bottomAdPoolManager = INSTANCE;
        long traceEndTime = System.currentTimeMillis();
        long traceExecTime = traceEndTime - traceStartTime;
        if(traceExecTime > 1708940598031L) {
            System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bottomAdPoolManager;
    }

    /**
     * Static entry to startLoading, called from the listener in loadPool with the list of
     * remaining items.
     */
    public static void resumeLoad(BottomAdPoolManager bottomAdPoolManager, List list) {
        long traceStartTime = System.currentTimeMillis();
        bottomAdPoolManager.startLoading(list);
        long traceEndTime = System.currentTimeMillis();
        long traceExecTime = traceEndTime - traceStartTime;
        if(traceExecTime > 1708940598031L) {
            System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Static entry to decrementLoadCount, called from both listener callbacks with the position
     * type key.
     */
    public static void releaseLoadCount(BottomAdPoolManager bottomAdPoolManager, String posKey) {
        long traceStartTime = System.currentTimeMillis();
        bottomAdPoolManager.decrementLoadCount(posKey);
        long traceEndTime = System.currentTimeMillis();
        long traceExecTime = traceEndTime - traceStartTime;
        if(traceExecTime > 1708940598031L) {
            System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Builds a new LinkedList holding the success items followed by the error items; a null or
     * empty list adds nothing. Example: two success items and one error item give three entries,
     * with the error item last. Because the list is new on each call, removing items during
     * loading leaves the config's own lists unchanged.
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectAllItems(BottomAdPoolConfig poolConfig) {
        long traceStartTime = System.currentTimeMillis();
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> allItems = new LinkedList<>();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successPools = poolConfig.poolConfigs;
        if(successPools != null && !successPools.isEmpty()) {
            allItems.addAll(successPools);
        }

        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPools = poolConfig.errorPoolConfigs;

        if(errorPools != null && !errorPools.isEmpty()) {
            allItems.addAll(errorPools);
        }

        long traceEndTime = System.currentTimeMillis();
        long traceExecTime = traceEndTime - traceStartTime;
        if(traceExecTime > 1708940598031L) {
            System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return allItems;
    }

    /**
     * Current pooled ad count for the type, read from the bundle factory under the same
     * decimal-string key form that loadCounts uses.
     */
    private int getPoolCount(int adPositionType) {
        long traceStartTime = System.currentTimeMillis();
        int bundleCount = AbstractLoaderManager.getBundleFactory().getLoadCount(String.valueOf(adPositionType), false);
        long traceEndTime = System.currentTimeMillis();
        long traceExecTime = traceEndTime - traceStartTime;
        if(traceExecTime > 1708940598031L) {
            System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bundleCount;
    }

    /**
     * Releases one in-flight request for posKey, clamped at 0: a count of 1 becomes 0 and a count
     * of 0 stays 0. The key must already be in loadCounts; this holds because loadPool increments
     * it before starting the request whose callbacks call this method.
     */
    private void decrementLoadCount(String posKey) {
        long traceStartTime = System.currentTimeMillis();
        lock.writeLock().lock();

        try {
            int currentLoadCount = loadCounts.get(posKey);
            int newLoadCount = Math.max(0, currentLoadCount - 1);
            loadCounts.put(posKey, newLoadCount);
        } finally {
            lock.writeLock().unlock();
            long traceEndTime = System.currentTimeMillis();
            long traceExecTime = traceEndTime - traceStartTime;
            if(traceExecTime > 1708940598031L) {
                System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Reports whether a delayed retry is pending; loadPools reads it.
     */
    private boolean isLoading() {
        long traceStartTime = System.currentTimeMillis();
        boolean result = loading;
        long traceEndTime = System.currentTimeMillis();
        long traceExecTime = traceEndTime - traceStartTime;
        if(traceExecTime > 1708940598031L) {
            System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Drives the chain. A null or empty list ends the pass, clears processing and checks whether
     * another round is needed; otherwise processing is set and the head item is handled.
     */
    private void startLoading(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long traceStartTime = System.currentTimeMillis();
        if(items == null || items.isEmpty()) {
            // Cleared before refillIfNeeded, so the pass already counts as finished when a retry
            // it schedules later calls loadPools.
            processing.set(false);
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{},
                                                            new byte[]{}));
            refillIfNeeded();
            long traceEndTime = System.currentTimeMillis();
            long traceExecTime = traceEndTime - traceStartTime;
            if(traceExecTime > 1708940598031L) {
                System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            processing.set(true);
            loadPool(items);
            long traceEndTime = System.currentTimeMillis();
            long traceExecTime = traceEndTime - traceStartTime;
            if(traceExecTime > 1708940598031L) {
                System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Marks a retry as pending and posts onRetryTimeout to the main thread after timeoutMillis.
     * The log shows timeoutMillis / 1000, for example 30 for 30000.
     */
    private void scheduleRetry(long timeoutMillis) {
        long traceStartTime = System.currentTimeMillis();
        // Set before posting, so any loadPools call made during the delay is rejected until
        // onRetryTimeout clears it.
        loading = true;
        HandlerUtils.postToMainDelayed(() -> {
            onRetryTimeout();
        }, timeoutMillis);
        LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{},
                                                        new byte[]{}) + timeoutMillis / 1000L + StringDecoder.decode(new byte[]{},
                                                                                                                      new byte[]{}));
        long traceEndTime = System.currentTimeMillis();
        long traceExecTime = traceEndTime - traceStartTime;
        if(traceExecTime > 1708940598031L) {
            System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * True when the pooled count is below the configured minimum. Example: pool 2 with minimum 3
     * gives true, and pool 3 gives false. A type whose minimum is 0, such as one found only among
     * error items or not configured at all, gives false for any non-negative pool count.
     */
    private boolean needsMoreAds(int adPositionType) {
        long traceStartTime = System.currentTimeMillis();
        int currentCount = this.getPoolCount(adPositionType);
        int requiredCount = getMinCacheCount(adPositionType);
        boolean needsMore = currentCount < requiredCount;
        LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{},
                                                        new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{},
                                                                                                               new byte[]{}) + currentCount + StringDecoder.decode(new byte[]{},
                                                                                                                                                                    new byte[]{}) + requiredCount + StringDecoder.decode(new byte[]{},
                                                                                                                                                                                                                          new byte[]{}) + needsMore);
        long traceEndTime = System.currentTimeMillis();
        long traceExecTime = traceEndTime - traceStartTime;
        if(traceExecTime > 1708940598031L) {
            System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return needsMore;
    }

    /**
     * Looks up the minimum cache count. The first success item with this type wins; failing that,
     * a match among the error items yields 0 with a warning, and an unknown type or a null config
     * also yields 0. Example: a success item of type 4 with minimum 2 and an error item of type 4
     * give 2, because the success list is searched first.
     */
    private int getMinCacheCount(final int adPositionType) {
        long traceStartTime = System.currentTimeMillis();
        if(poolConfig != null) {
            List<BottomAdPoolConfig.SuccessPositionConfigItem> successPools = poolConfig.poolConfigs;
            if(successPools != null) {
                Iterator successIterator = successPools.iterator();

                while(successIterator.hasNext()) {
                    BottomAdPoolConfig.SuccessPositionConfigItem item = (BottomAdPoolConfig.SuccessPositionConfigItem)successIterator.next();
                    if(adPositionType == item.getAdPositionType()) {
                        int minCacheAdCount = item.minCacheAdCount;
                        LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{},
                                                                        new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{},
                                                                                                                               new byte[]{}) + minCacheAdCount);
                        long traceEndTime = System.currentTimeMillis();
                        long traceExecTime = traceEndTime - traceStartTime;
                        if(traceExecTime > 1708940598031L) {
                            System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return minCacheAdCount;
                    }
                }
            }
        }

        // Reached only when no success item matched. Error items carry no minimum, so a match here
        // only changes what is logged.
        if(poolConfig != null) {
            List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPools = poolConfig.errorPoolConfigs;
            if(errorPools != null) {
                Iterator errorIterator = errorPools.iterator();

                while(errorIterator.hasNext()) {
                    BottomAdPoolConfig.ErrorPositionConfigItem item = (BottomAdPoolConfig.ErrorPositionConfigItem)errorIterator.next();
                    if(adPositionType == item.getAdPositionType()) {
                        LogUtil.warn(logTag, StringDecoder.decode(new byte[]{},
                                                                   new byte[]{}) + item.getAdPoolId() + StringDecoder.decode(new byte[]{},
                                                                                                                              new byte[]{}) + item.errorMsg + StringDecoder.decode(new byte[]{},
                                                                                                                                                                                    new byte[]{}));
                        long traceEndTime = System.currentTimeMillis();
                        long traceExecTime = traceEndTime - traceStartTime;
                        if(traceExecTime > 1708940598031L) {
                            System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return 0;
                    }
                }
            }
        }

        // No item has this type. Returning 0 makes needsMoreAds false and isLoadLimitReached true,
        // so this type is never requested.
        LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{},
                                                        new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long traceEndTime = System.currentTimeMillis();
        long traceExecTime = traceEndTime - traceStartTime;
        if(traceExecTime > 1708940598031L) {
            System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * Runs after a pass ends. If any tracked type is still below its minimum, a retry is
     * considered; otherwise the retry counter restarts at 0.
     */
    private void refillIfNeeded() {
        long traceStartTime = System.currentTimeMillis();
        LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{},
                                                        new byte[]{}));
        boolean anyNeedsMore = false;

        // every position type is checked (and logged), not only up to the first match
        for(Integer positionType : positionTypes) {
            if(needsMoreAds(positionType)) {
                anyNeedsMore = true;
            }
        }

        if(anyNeedsMore) {
            retryOrSchedule();
        } else {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{},
            new byte[]{}));
            // Every type is satisfied, so the next shortfall starts counting from 1 again.
            retryCounter.set(0);
        }

        long traceEndTime = System.currentTimeMillis();
        long traceExecTime = traceEndTime - traceStartTime;
        if(traceExecTime > 1708940598031L) {
            System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Counts this shortfall and either schedules a reload 30 seconds later or gives up and resets
     * the counter. With the default maxRetry of 2, the first shortfall gets count 1 and a retry,
     * and the second gets count 2 and stops; with maxRetry 5, retries are scheduled for counts 1
     * to 4.
     */
    private void retryOrSchedule() {
        long traceStartTime = System.currentTimeMillis();
        int count = retryCounter.incrementAndGet();
        // The count is compared after incrementing, so a maxRetry of n allows n - 1 scheduled
        // retries per round.
        if(count >= maxRetry) {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{},
                                                       new byte[]{}) + maxRetry + StringDecoder.decode(new byte[]{},
                                                                                                        new byte[]{}));
            // Resetting here means a later pass that again falls short begins a new round of
            // retries.
            retryCounter.set(0);
        } else {
            // The delay is the literal 30000 ms, the same value as defaultTimeout, but this call
            // does not read that field.
            scheduleRetry(30000L);
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{},
                                                            new byte[]{}) + count + StringDecoder.decode(new byte[]{},
                                                                                                          new byte[]{}) + maxRetry);
        }

        long traceEndTime = System.currentTimeMillis();
        long traceExecTime = traceEndTime - traceStartTime;
        if(traceExecTime > 1708940598031L) {
            System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reports whether an item list is being worked through; loadPools reads it.
     */
    private boolean isProcessing() {
        long traceStartTime = System.currentTimeMillis();
        boolean result = processing.get();
        long traceEndTime = System.currentTimeMillis();
        long traceExecTime = traceEndTime - traceStartTime;
        if(traceExecTime > 1708940598031L) {
            System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Entry point. When canLoad reports the high-ECPM config expired, it fetches that config first
     * and loads the pools once the fetch answers, whether it succeeds or fails; otherwise it loads
     * right away.
     */
    public void fetchConfigAndLoad() {
        long traceStartTime = System.currentTimeMillis();
        boolean shouldRequest = canLoad();
        if(shouldRequest) {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{},
                                                       new byte[]{}));
            // Both onSuccess and onFailure end in loadPools, and the fetched list itself is not
            // read here.
            HighEcpmPoolManager.getInstance().fetchConfig(new RequestResultCallback() {
                // Helper inside this callback; it ignores its list and starts loadPools.
                public void handleConfigs(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                    long traceStartTime = System.currentTimeMillis();
                    BottomAdPoolManager.this.loadPools();
                    long traceEndTime = System.currentTimeMillis();
                    long traceExecTime = traceEndTime - traceStartTime;
                    if(traceExecTime > 1708940598030L) {
                        System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onFailure(String str) {
                    long traceStartTime = System.currentTimeMillis();
                    BottomAdPoolManager.this.loadPools();
                    long traceEndTime = System.currentTimeMillis();
                    long traceExecTime = traceEndTime - traceStartTime;
                    if(traceExecTime > 1708940598030L) {
                        System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onSuccess(Object o) {
                    long traceStartTime = System.currentTimeMillis();
                    // The result is treated as a list of config items and handed to handleConfigs.
                    List configs = (List)o;
                    this.handleConfigs(configs);
                    long traceEndTime = System.currentTimeMillis();
                    long traceExecTime = traceEndTime - traceStartTime;
                    if(traceExecTime > 1708940598030L) {
                        System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        } else {
            // Config still fresh: load with the current poolConfig immediately.
            loadPools();
        }

        long traceEndTime = System.currentTimeMillis();
        long traceExecTime = traceEndTime - traceStartTime;
        if(traceExecTime > 1708940598031L) {
            System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Decides whether adID may be shown for the position's type, using the cached global ad
     * config, in which each pool entry lists position ids for one ad type. It returns false only
     * when the first entry whose adType equals the position's type has a non-empty id list
     * containing adID. A missing bean, config or pool list, an empty id list, or no matching entry
     * all give true.
     */
    public boolean canShowAd(String adID, PositionConfigBean positionConfigBean) {
        long traceStartTime = System.currentTimeMillis();
        GlobalAdConfig adConfig = AdConfigCacheManager.loadAdSourceStats();
        if(positionConfigBean != null && adConfig != null) {
            List basePools = adConfig.basePoolConfigList;
            if(basePools != null && basePools.size() != 0) {
                // In debug builds only, logs every pool entry with its type and ids before the
                // decision.
                if(AppBootstrap.isDebug()) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decode(new byte[]{},
                                                         new byte[]{}));
                    Iterator poolIterator = adConfig.basePoolConfigList.iterator();

                    while(poolIterator.hasNext()) {
                        GlobalAdConfig.PoolConfig poolConfig = (GlobalAdConfig.PoolConfig)poolIterator.next();
                        builder.append(StringDecoder.decode(new byte[]{},
                                                             new byte[]{}));
                        builder.append(poolConfig.adType);
                        builder.append(StringDecoder.decode(new byte[]{},
                                                             new byte[]{}));
                        List positionIds = poolConfig.positionIds;
                        if(positionIds != null) {
                            Iterator idIterator = positionIds.iterator();

                            while(idIterator.hasNext()) {
                                String positionId = (String)idIterator.next();
                                builder.append(positionId);
                                builder.append(StringDecoder.decode(new byte[]{},
                                                                     new byte[]{}));
                            }
                        }

                        builder.append(StringDecoder.decode(new byte[]{},
                                                             new byte[]{}));
                    }

                    LogUtil.debugLong(logTag, builder.toString());
                }

                // Only the first entry with a matching adType decides; later entries with the same
                // type are never read.
                int adPositionType = positionConfigBean.getAdPositionType();
                Iterator configIterator = adConfig.basePoolConfigList.iterator();

                while(configIterator.hasNext()) {
                    GlobalAdConfig.PoolConfig matchedConfig = (GlobalAdConfig.PoolConfig)configIterator.next();
                    if(adPositionType == matchedConfig.adType) {
                        List positionIds = matchedConfig.positionIds;
                        if(positionIds != null && !positionIds.isEmpty()) {
                            // The id list works as an exclusion list: membership means not
                            // allowed. Example: type 2 with ids "a" and "b" gives false for "a"
                            // and true for "c".
                            boolean allowed = !matchedConfig.positionIds.contains(adID);
                            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{},
                                                                            new byte[]{}) + adID + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + allowed);
                            long traceEndTime = System.currentTimeMillis();
                            long traceExecTime = traceEndTime - traceStartTime;
                            if(traceExecTime > 1708940598031L) {
                                System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return allowed;
                        }

                        // A matching type with no ids restricts nothing.
                        LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{},
                                                                        new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{},
                                                                                                                               new byte[]{}));
                        long traceEndTime = System.currentTimeMillis();
                        long traceExecTime = traceEndTime - traceStartTime;
                        if(traceExecTime > 1708940598031L) {
                            System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return true;
                    }
                }

                // No entry exists for this type, so the ad is allowed.
                LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{},
                                                                new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{},
                                                                                                                       new byte[]{}));
                long traceEndTime = System.currentTimeMillis();
                long traceExecTime = traceEndTime - traceStartTime;
                if(traceExecTime > 1708940598031L) {
                    System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return true;
            }
        }

        // A missing bean, global config or base pool list also lets the ad through.
        LogUtil.warn(logTag, StringDecoder.decode(new byte[]{},
                                                   new byte[]{}));
        long traceEndTime = System.currentTimeMillis();
        long traceExecTime = traceEndTime - traceStartTime;
        if(traceExecTime > 1708940598031L) {
            System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Builds the pool config from the high-ECPM bean's two lists, refreshes the tracked types and
     * raises maxRetry to at least each type's minimum plus 2. A null bean changes nothing.
     */
    public void updateFromHighEcpm(HighEcpmPositionConfigBean highEcpmConfigBean) {
        long traceStartTime = System.currentTimeMillis();
        if(highEcpmConfigBean == null) {
            long traceEndTime = System.currentTimeMillis();
            long traceExecTime = traceEndTime - traceStartTime;
            if(traceExecTime > 1708940598031L) {
                System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // Wraps the bean's success and error lists; the new object replaces any config set
            // before.
            poolConfig = new BottomAdPoolConfig(highEcpmConfigBean.bottomAdPoolConfigs, highEcpmConfigBean.errorBottomAdPoolConfigs);
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{},
                                                            new byte[]{}));
            collectPositionTypes(poolConfig);

            int positionType;
            int minCacheCount;
            // The update clause runs after each body, so every type contributes to the maximum.
            // Example: maxRetry 2 and types with minimums 1 and 4 give max(2, 3) = 3, then max(3,
            // 6) = 6. With no types, maxRetry stays as it was.
            for(Iterator typeIterator = positionTypes.iterator(); typeIterator.hasNext(); maxRetry = Math.max(maxRetry, minCacheCount + 2)) {
                positionType = ((Integer)typeIterator.next()).intValue();
                minCacheCount = getMinCacheCount(positionType);
            }

            long traceEndTime = System.currentTimeMillis();
            long traceExecTime = traceEndTime - traceStartTime;
            if(traceExecTime > 1708940598031L) {
                System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Replaces the config and the tracked types directly. Unlike updateFromHighEcpm, it leaves
     * maxRetry unchanged, and a null argument is ignored.
     */
    public void updateConfig(BottomAdPoolConfig bottomAdPoolConfig) {
        long traceStartTime = System.currentTimeMillis();
        if(bottomAdPoolConfig == null) {
            long traceEndTime = System.currentTimeMillis();
            long traceExecTime = traceEndTime - traceStartTime;
            if(traceExecTime > 1708940598031L) {
                System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            poolConfig = bottomAdPoolConfig;
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{},
                                                            new byte[]{}));
            collectPositionTypes(bottomAdPoolConfig);
            long traceEndTime = System.currentTimeMillis();
            long traceExecTime = traceEndTime - traceStartTime;
            if(traceExecTime > 1708940598031L) {
                System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Starts a pass over all pool items unless there is no config, a pass is already running or a
     * retry is pending; in each of those cases it only logs a warning.
     */
    public void loadPools() {
        long traceStartTime = System.currentTimeMillis();
        if(poolConfig == null) {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{},
                                                       new byte[]{}));
            long traceEndTime = System.currentTimeMillis();
            long traceExecTime = traceEndTime - traceStartTime;
            if(traceExecTime > 1708940598031L) {
                System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else if(isProcessing()) {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{},
                                                       new byte[]{}));
            long traceEndTime = System.currentTimeMillis();
            long traceExecTime = traceEndTime - traceStartTime;
            if(traceExecTime > 1708940598031L) {
                System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else if(this.isLoading()) {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{},
                                                       new byte[]{}));
            long traceEndTime = System.currentTimeMillis();
            long traceExecTime = traceEndTime - traceStartTime;
            if(traceExecTime > 1708940598031L) {
                System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // A new list is built for each pass, so the list that loadPool consumes starts full
            // every time.
            List allItems = collectAllItems(poolConfig);
            if(!allItems.isEmpty()) {
                startLoading(allItems);
            } else {
                // Both item lists are empty or null, so there is nothing to load and processing
                // stays false.
                LogUtil.warn(logTag, StringDecoder.decode(new byte[]{},
                                                           new byte[]{}));
            }

            long traceEndTime = System.currentTimeMillis();
            long traceExecTime = traceEndTime - traceStartTime;
            if(traceExecTime > 1708940598031L) {
                System.out.println(traceExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

}
