/*
 * Keeps per-position ad caches filled up to each config item's minCacheCount, using a
 * HighEcpmPositionConfigBean that is read from AdConfigCacheManager while fresh and otherwise
 * fetched through PositionConfigManager. In the batch path, startPreload sets the preloading flag
 * and stores every config item as pendingItems. refillPool then drops the items whose cache is
 * already full and starts up to maxCount loads through processItem; each finished load calls
 * advancePending, which starts the next pending item. Once no items are pending and no request is
 * in flight, the flag is cleared and control passes to PreLoadManager.startAutoLoad. In the
 * single-position path, requestAd, preloadPosition and triggerLoad load one position through
 * loadItem. In both paths, a load that ends with the cache still short gets a delayed retry whose
 * delay grows with an attempt count kept in positionCounts, while loadingKeys and processingKeys
 * stop a position from being requested or scheduled twice.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A single shared instance is reached through getInstance. Only loadingKeys (through rwLock) and
 * processingKeys (a synchronized set) have guarded access; pendingItems, positionCounts, listeners
 * and the timestamps are plain fields read and written directly by the methods and callbacks
 * below.
 */
public final class HighEcpmPoolManager {

    /**
     * Log tag passed to most LogUtil calls in this class; some callbacks pass their own decoded
     * tag as the first argument instead.
     */
    private static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Set only when a remote config fetch succeeds. isConfigExpired measures its 12-hour window
     * from here, so while it still holds its initial 0 the cached config always counts as expired
     * and loadConfig goes to the network.
     */
    private long configTime;
    /**
     * Stamped whenever a config load finishes, whether from fresh cache, a remote success or a
     * remote failure. It is passed with requestTime to every AdPositionController through
     * setConfig.
     */
    private long successTime;
    /**
     * Items still waiting to be loaded in the current batch. startPreload replaces the whole list
     * through setPendingItemsOn, and refillPool and processItem remove entries from it as they are
     * handled; refillPool also treats null as empty.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems =
            new ArrayList<>();
    /**
     * Position keys (the item's ad position type as a string) that have an ad request in flight. A
     * key is added after setConfig starts a load and removed first thing in either load callback;
     * it is read and written only under rwLock.
     */
    private final Set<String> loadingKeys = new HashSet<>();
    /**
     * Retry attempt count per position key. It is reset to 0 on a successful load or when a
     * scheduled run finds the cache full, and written with the new attempt number when a scheduled
     * retry actually fires.
     */
    private final Map<String, Integer> positionCounts = new HashMap<>();
    // positions that already have a delayed reload scheduled
    private final Set<String> processingKeys = Collections.synchronizedSet(new HashSet<>());
    /**
     * Guards loadingKeys only; reads take the read lock and add or remove take the write lock.
     */
    private final ReadWriteLock rwLock =
            new ReentrantReadWriteLock();
    /**
     * Callbacks told about each successful ad load, from both loadItem and processItem; failures
     * are not reported here.
     */
    private final List<ValueConsumer<AdLoaderInfo>> listeners =
            new ArrayList<>();
    /**
     * True from startPreload until the batch drains (refillPool or advancePending) or the config
     * load fails. triggerLoad ignores all calls while it is set.
     */
    private final AtomicBoolean preloading = new AtomicBoolean(false);
    /**
     * Stamped at the start of every loadConfig and fetchConfig call, before the cache read or
     * network request.
     */
    private long requestTime;

    /**
     * Checks, under the read lock, whether the given position type already has a request in
     * flight.
     */
    private boolean isLoadingKey(String positionType) {
        long v0 = System.currentTimeMillis();
        rwLock.readLock().lock();
        try {
            return loadingKeys.contains(positionType);
        } finally {
            rwLock.readLock().unlock();
            long v2 = System.currentTimeMillis() - v0;
            if (v2 > 1708940598009L) {
                System.out.println(v2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Makes sure positionCounts holds a non-null value for the key. A missing key or a key mapped
     * to null both become 0, and an existing number is left unchanged, so getCount can unbox the
     * result.
     */
    private void initCount(String positionKey) {
        long v0 = System.currentTimeMillis();
        if (positionCounts.containsKey(positionKey)) {
            Integer count = positionCounts.get(positionKey);
            if (count == null) {
                positionCounts.put(positionKey, 0);
            }
        } else {
            positionCounts.put(positionKey, 0);
        }
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598008L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Starts the batch for the freshly set pendingItems. maxCount caps how many loads are started
     * here; further loads are started one by one from advancePending as each finishes. Example: 5
     * pending items, 2 already full and maxCount 2: the 2 full items are removed, 3 remain, toLoad
     * is 2, and processItem runs twice on the head of the list.
     */
    private void refillPool(int maxCount) {
        long v0 = System.currentTimeMillis();
        // Nothing to load: the batch ends at once, the preloading flag is cleared and automatic
        // loading takes over.
        if (pendingItems == null || pendingItems.isEmpty()) {
            LogUtil.info(
                    TAG,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            preloading.compareAndSet(true, false);
            PreLoadManager.getInstance().startAutoLoad();
            long v2 = System.currentTimeMillis() - v0;
            if (v2 > 1708940598008L) {
                System.out.println(v2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        // Full items are gathered in a separate list and removed afterwards with removeAll,
        // because removing them from pendingItems while iterating over it would make the for-each
        // iterator throw ConcurrentModificationException.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> satisfied = new ArrayList<>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {
            if (isCacheEnough(item)) {
                satisfied.add(item);
            }
        }

        pendingItems.removeAll(satisfied);
        // Every pending item already had enough cached ads, so the batch ends here the same way as
        // for an empty list.
        if (pendingItems.isEmpty()) {
            LogUtil.info(
                    TAG,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            PreLoadManager.getInstance().startAutoLoad();
            preloading.compareAndSet(true, false);
            long v15 = System.currentTimeMillis() - v0;
            if (v15 > 1708940598008L) {
                System.out.println(v15 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        int remaining = pendingItems.size();
        // Takes the smaller of the remaining count and maxCount, so a maxCount of 0 or less starts
        // no loads and leaves the items pending.
        int toLoad = remaining < maxCount ? remaining : maxCount;
        for (int idx = 0; idx < toLoad; idx++) {
            // processItem can chain through advancePending into further processItem calls and use
            // up the list before this loop reaches toLoad, so the list is checked again on every
            // pass.
            if (pendingItems.isEmpty()) {
                long v9 = System.currentTimeMillis() - v0;
                if (v9 > 1708940598008L) {
                    System.out.println(v9 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return;
            }
            // Always takes the head: processItem removes the item it is given on both of its
            // paths, so the next pass sees the next item.
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = pendingItems.get(0);
            processItem(item);
        }
        long v9 = System.currentTimeMillis() - v0;
        if (v9 > 1708940598008L) {
            System.out.println(v9 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Loads one position on its own, for requestAd and preloadPosition. Unlike processItem, it
     * leaves pendingItems untouched, passes no RequestConfig, sets no extra tag, and its callbacks
     * do not call advancePending, so it never moves a batch forward.
     */
    private void loadItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long v0 = System.currentTimeMillis();
        String positionKey = String.valueOf(item.getAdPositionType());
        String poolId = item.getAdPoolId();
        AdPositionId textHolder = new AdPositionId(poolId);
        // A request for this position type is already in flight, so this call only logs and
        // returns without starting a second one.
        if (isLoadingKey(positionKey)) {
            LogUtil.info(
                    TAG,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + positionKey + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + poolId
            );
            long v2 = System.currentTimeMillis() - v0;
            if (v2 > 1708940598009L) {
                System.out.println(v2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        AdPositionController controller = new AdPositionController(
                AppBootstrap.getApplication(),
                textHolder,
                null
        );
        // In both callbacks the loading key is removed before applyLoadResult runs, so the delayed
        // retry it may schedule is not later turned away by isLoadingKey. On success, listeners
        // get the controller's ad info before applyLoadResult resets the attempt count.
        controller.addListener2(new AdListenerStub() {
            @Override
            public void onAdLoaded() {
                long v0 = System.currentTimeMillis();
                LogUtil.info(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + poolId
                );
                removeLoadingKeyOn(HighEcpmPoolManager.this, positionKey);
                notifyListenersOn(
                        HighEcpmPoolManager.this,
                        controller.getAdInfo(),
                        item.getAdPositionType()
                );
                applyLoadResultOn(
                        HighEcpmPoolManager.this,
                        true,
                        positionKey,
                        item
                );
                long v7 = System.currentTimeMillis() - v0;
                if (v7 > 1708940598007L) {
                    System.out.println(v7 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }

            // A failure is not reported to listeners; applyLoadResult with false keeps the attempt
            // count, so any retry it schedules gets a longer delay than the one before.
            @Override
            public void onAdFailed(String code) {
                long v0 = System.currentTimeMillis();
                LogUtil.info(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + poolId
                );
                removeLoadingKeyOn(HighEcpmPoolManager.this, positionKey);
                applyLoadResultOn(
                        HighEcpmPoolManager.this,
                        false,
                        positionKey,
                        item
                );
                long v7 = System.currentTimeMillis() - v0;
                if (v7 > 1708940598007L) {
                    System.out.println(v7 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }
        });
        LogUtil.info(
                TAG,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + poolId
        );
        // setConfig gives the controller the item and both config timestamps; the position then
        // counts as in flight until one of the callbacks above removes its key.
        controller.setConfig(item, requestTime, successTime);
        addLoadingKey(positionKey);
        long v9 = System.currentTimeMillis() - v0;
        if (v9 > 1708940598009L) {
            System.out.println(v9 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Loads one item from the batch. A position already in flight is dropped from pendingItems and
     * the batch moves on, so each pending item is either started or discarded and is never left at
     * the head of the list.
     */
    private void processItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long v0 = System.currentTimeMillis();
        String positionKey = String.valueOf(item.getAdPositionType());
        String poolId = item.getAdPoolId();
        if (isLoadingKey(positionKey)) {
            LogUtil.info(
                    TAG,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + positionKey + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + poolId
            );
            // Removing the item before advancePending is what keeps advancePending from picking
            // the same item up again and recursing forever.
            pendingItems.remove(item);
            advancePending();
            long v2 = System.currentTimeMillis() - v0;
            if (v2 > 1708940598008L) {
                System.out.println(v2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        AdPositionId textHolder = new AdPositionId(poolId);
        AdPositionController controller = new AdPositionController(
                AppBootstrap.getApplication(),
                textHolder,
                new RequestConfig()
        );
        // On success the key is freed, advancePending starts the next pending item (one finished,
        // one started, so the number in flight stays level), listeners are told, and then
        // applyLoadResult resets the count and checks whether another load is needed.
        controller.addListener2(new AdListenerStub() {
            @Override
            public void onAdLoaded() {
                long v0 = System.currentTimeMillis();
                LogUtil.info(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + positionKey + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + poolId
                );
                removeLoadingKeyOn(HighEcpmPoolManager.this, positionKey);
                checkCompleteOn(HighEcpmPoolManager.this);
                notifyListenersOn(
                        HighEcpmPoolManager.this,
                        controller.getAdInfo(),
                        item.getAdPositionType()
                );
                applyLoadResultOn(
                        HighEcpmPoolManager.this,
                        true,
                        positionKey,
                        item
                );
                long v7 = System.currentTimeMillis() - v0;
                if (v7 > 1708940598006L) {
                    System.out.println(v7 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }

            // A failure frees the key and moves the batch on in the same way as a success, but a
            // retry is scheduled only when the item has at least one adConfig or bidConfigs entry.
            @Override
            public void onAdFailed(String code) {
                long v0 = System.currentTimeMillis();
                LogUtil.warn(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + positionKey + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + poolId
                );
                removeLoadingKeyOn(HighEcpmPoolManager.this, positionKey);
                checkCompleteOn(HighEcpmPoolManager.this);
                ArrayList<PositionConfigBean.PositionConfigItem> adList = item.getAdConfig();
                ArrayList<PositionConfigBean.PositionConfigItem> bidList = item.getBidConfigs();
                // True when either list exists and holds at least one entry; an item with both
                // lists null or empty gets no retry after failing.
                boolean notEmpty =
                        (adList != null && !adList.isEmpty())
                                || (bidList != null && !bidList.isEmpty());
                if (notEmpty) {
                    applyLoadResultOn(
                            HighEcpmPoolManager.this,
                            false,
                            positionKey,
                            item
                    );
                }
                long v9 = System.currentTimeMillis() - v0;
                if (v9 > 1708940598006L) {
                    System.out.println(v9 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }
        });
        LogUtil.info(
                TAG,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + positionKey + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + poolId
        );
        // The controller is tagged with a decoded string followed by the pool id; loadItem sets no
        // such tag.
        controller.setExtraTag(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + poolId);
        // The item leaves pendingItems before its key is marked loading, so refillPool and
        // advancePending never see it again once this call has started its load.
        controller.setConfig(item, requestTime, successTime);
        pendingItems.remove(item);
        addLoadingKey(positionKey);
        long v9 = System.currentTimeMillis() - v0;
        if (v9 > 1708940598008L) {
            System.out.println(v9 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Builds a fresh AdLoaderInfo for every listener from the state, the constant 2 and the
     * position type. It iterates the ArrayList directly, so a listener must not add or remove
     * listeners inside accept, or the iterator throws ConcurrentModificationException.
     */
    private void notifyListeners(AdRequestState state, int positionType) {
        long v0 = System.currentTimeMillis();
        for (ValueConsumer<AdLoaderInfo> listener : listeners) {
            listener.accept(new AdLoaderInfo(state, 2, positionType));
        }
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598008L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Loads a single position, and is also the call made by scheduled retries. It acts only while
     * PreLoadManager reports that it is loading; otherwise it logs and returns, which also ends
     * any retry chain for that key. The config comes through loadConfig, so a fresh cache is used
     * without a network call.
     */
    public void requestAd(String positionKey) {
        long v0 = System.currentTimeMillis();
        if (!PreLoadManager.getInstance().isLoading()) {
            LogUtil.warn(
                    TAG,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + positionKey + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            long v2 = System.currentTimeMillis() - v0;
            if (v2 > 1708940598008L) {
                System.out.println(v2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        LogUtil.info(
                TAG,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + positionKey
        );
        loadConfig(new RequestResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long v0 = System.currentTimeMillis();
                // An empty or null item list means the config has no positions, so this key cannot
                // be loaded.
                if (items == null || items.isEmpty()) {
                    LogUtil.info(
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ),
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + positionKey + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                    );
                    long v5 = System.currentTimeMillis() - v0;
                    if (v5 > 1708940598006L) {
                        System.out.println(v5 + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    return;
                }

                // The first item whose position type, turned into a string, equals positionKey
                // decides the outcome; later items with the same type are ignored. Example: type 3
                // matches key "3" but not "03".
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    String adPositionType = String.valueOf(item.getAdPositionType());
                    if (positionKey.equals(adPositionType)) {
                        // The load starts only when the cache is short; a full cache just logs.
                        // Either way the search stops at this item.
                        if (!isCacheEnoughOn(HighEcpmPoolManager.this, item)) {
                            loadItemOn(HighEcpmPoolManager.this, item);
                        } else {
                            LogUtil.debugLong(
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ),
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ) + item.getAdPositionType() + StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    )
                            );
                        }
                        long v5 = System.currentTimeMillis() - v0;
                        if (v5 > 1708940598006L) {
                            System.out.println(v5 + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                        return;
                    }
                }
                // No item in the config has this position type.
                LogUtil.info(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + positionKey + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
                long v5 = System.currentTimeMillis() - v0;
                if (v5 > 1708940598006L) {
                    System.out.println(v5 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }

            @Override
            public void onFailure(String msg) {
                long v0 = System.currentTimeMillis();
                LogUtil.info(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + msg
                );
                long v2 = System.currentTimeMillis() - v0;
                if (v2 > 1708940598006L) {
                    System.out.println(v2 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }
        });
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598008L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Delivers the config items to the callback, taking them from the cache when isConfigExpired
     * allows and from the network otherwise. On the cache path the callback runs before this
     * method returns; on the network path it runs later, from PositionConfigManager's callback.
     */
    private void loadConfig(RequestResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long v0 = System.currentTimeMillis();
        requestTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cached =
                AdConfigCacheManager.loadHighEcpmConfig();
        if (!isConfigExpired(cached)) {
            // Fresh cache: the success time is stamped and BottomAdPoolManager is updated before
            // the items reach the caller, while configTime stays unchanged.
            successTime = System.currentTimeMillis();
            BottomAdPoolManager.getInstance()
                    .updateFromHighEcpm(cached);
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> itemList =
                    collectItems(cached);
            callback.onSuccess(itemList);
        } else {
            PositionConfigManager.getInstance(
                    AppBootstrap.getApplication()
            ).loadHighEcpmConfig(new RequestResultCallback<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean result) {
                    long v0 = System.currentTimeMillis();
                    // A remote success stamps configTime and successTime, updates
                    // BottomAdPoolManager, delivers the items and only then saves the bean to the
                    // cache, so a callback that reads the cache during onSuccess still sees the
                    // older saved copy.
                    setConfigTimeOn(
                            HighEcpmPoolManager.this,
                            System.currentTimeMillis()
                    );
                    setSuccessTimeOn(
                            HighEcpmPoolManager.this,
                            System.currentTimeMillis()
                    );
                    BottomAdPoolManager.getInstance()
                            .updateFromHighEcpm(result);
                    callback.onSuccess(convertHighEcpmOn(
                            HighEcpmPoolManager.this,
                            result
                    ));
                    AdConfigCacheManager.saveHighEcpmConfig(result);
                    long v4 = System.currentTimeMillis() - v0;
                    if (v4 > 1708940598007L) {
                        System.out.println(v4 + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                }

                @Override
                public void onFailure(String message) {
                    long v0 = System.currentTimeMillis();
                    // A remote failure still stamps successTime but not configTime, so the next
                    // loadConfig tries the network again. An ApiResult carrying the message is
                    // uploaded before any fallback is tried.
                    setSuccessTimeOn(
                            HighEcpmPoolManager.this,
                            System.currentTimeMillis()
                    );
                    ApiResult report = new ApiResult();
                    report.errorType = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                    report.resultInfo = message;
                    AdStatReporter.uploadBean(report);
                    // cached was read before the request started, so an expired but non-null copy
                    // still serves as the fallback; only when no copy exists does the caller get
                    // onFailure.
                    if (cached != null) {
                        BottomAdPoolManager.getInstance()
                                .updateFromHighEcpm(cached);
                        callback.onSuccess(convertHighEcpmOn(
                                HighEcpmPoolManager.this,
                                cached
                        ));
                    } else {
                        callback.onFailure(message);
                    }
                    long v6 = System.currentTimeMillis() - v0;
                    if (v6 > 1708940598007L) {
                        System.out.println(v6 + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                }
            });
        }
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598009L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Flattens the bean into one list: poolConfigs first, then errorPoolConfigs, with null or
     * empty lists skipped. Example: 2 success items and 1 error item give 3 items with the success
     * ones first. The result is a new list and never null, but bean itself must not be null.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean bean) {
        long v0 = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successList = bean.poolConfigs;
        if (successList != null && !successList.isEmpty()) {
            result.addAll(successList);
        }
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorList =
                bean.errorPoolConfigs;
        if (errorList != null && !errorList.isEmpty()) {
            result.addAll(errorList);
        }
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598009L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Runs after every finished load to decide whether to schedule another. A success resets the
     * count to 0, so the next attempt number is always 1 after a success. A full cache or an
     * already scheduled retry ends the method without scheduling.
     */
    private void applyLoadResult(boolean success, String positionKey, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long v0 = System.currentTimeMillis();
        if (success) {
            resetCount(positionKey);
        }
        if (isCacheEnough(item)) {
            LogUtil.debugLong(
                    TAG,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + item.getAdPositionType() + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            long v4 = System.currentTimeMillis() - v0;
            if (v4 > 1708940598008L) {
                System.out.println(v4 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        if (processingKeys.contains(positionKey)) {
            LogUtil.warn(
                    TAG,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + positionKey + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            long v3 = System.currentTimeMillis() - v0;
            if (v3 > 1708940598008L) {
                System.out.println(v3 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        // The new attempt number is only computed here; it is written to positionCounts when the
        // retry fires, in runScheduledLoad. Example: after a success the count is 0, the attempt
        // is 1 and the delay is the item's minDuration in milliseconds.
        int currentCount = getCount(positionKey) + 1;
        int delay = calcDelayMillis(currentCount, item);
        LogUtil.info(
                TAG,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + positionKey + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + delay + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + currentCount
        );
        // The task runs on the main thread after delay milliseconds and carries the attempt number
        // it was scheduled with, so later changes to the stored count do not affect it.
        HandlerUtils.postToMainDelayed(() -> {
            runScheduledLoad(
                    item,
                    positionKey,
                    currentCount
            );
        }, delay);
        // The key is marked only after posting. From then until the task runs, further results for
        // this position cannot schedule a second retry.
        processingKeys.add(positionKey);
        long v9 = System.currentTimeMillis() - v0;
        if (v9 > 1708940598008L) {
            System.out.println(v9 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Body of a delayed retry. If the cache filled up in the meantime, the count is reset and the
     * mark cleared with no request. Otherwise the attempt number is stored, the mark is cleared
     * and requestAd loads the position again.
     */
    private void runScheduledLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String positionKey, int incrementedCount) {
        long v0 = System.currentTimeMillis();
        LogUtil.debugLong(
                TAG,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + item.getAdPositionType() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        if (isCacheEnough(item)) {
            LogUtil.debugLong(
                    TAG,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + item.getAdPositionType() + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            // A full cache ends the retry chain, so the next shortage starts again from attempt 1
            // and the shortest delay.
            resetCount(positionKey);
            processingKeys.remove(positionKey);
            long v4 = System.currentTimeMillis() - v0;
            if (v4 > 1708940598009L) {
                System.out.println(v4 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        putCount(positionKey, incrementedCount);
        // The mark is cleared before requestAd, so that when this new load fails applyLoadResult
        // can schedule the next, longer retry.
        processingKeys.remove(positionKey);
        requestAd(positionKey);
        long v10 = System.currentTimeMillis() - v0;
        if (v10 > 1708940598009L) {
            System.out.println(v10 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Moves the batch forward: starts the next pending item if one remains. When none remains and
     * no request is in flight, it clears the preloading flag and starts automatic loading. When
     * none remains but some requests are still in flight, it does nothing and leaves the finish to
     * a later call.
     */
    private void advancePending() {
        long v0 = System.currentTimeMillis();
        if (!pendingItems.isEmpty()) {
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item =
                    pendingItems.get(0);
            processItem(item);
        } else if (!hasPendingItems()) {
            LogUtil.debugLong(
                    TAG,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            preloading.compareAndSet(true, false);
            PreLoadManager.getInstance().startAutoLoad();
        }
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598008L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Sets the attempt count for the key back to 0, so the next retry uses the shortest delay.
     */
    private void resetCount(String positionKey) {
        long v0 = System.currentTimeMillis();
        positionCounts.put(positionKey, 0);
        LogUtil.debugLong(
                TAG,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + positionKey + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598008L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Marks a position as in flight under the write lock; adding a key that is already present
     * leaves the set unchanged.
     */
    private void addLoadingKey(String positionKey) {
        long v0 = System.currentTimeMillis();
        rwLock.writeLock().lock();
        try {
            loadingKeys.add(positionKey);
        } finally {
            rwLock.writeLock().unlock();
            long v2 = System.currentTimeMillis() - v0;
            if (v2 > 1708940598009L) {
                System.out.println(v2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Clears the in-flight mark under the write lock; removing a key that is absent does nothing.
     */
    private void removeLoadingKey(String positionKey) {
        long v0 = System.currentTimeMillis();
        rwLock.writeLock().lock();
        try {
            loadingKeys.remove(positionKey);
        } finally {
            rwLock.writeLock().unlock();
            long v2 = System.currentTimeMillis() - v0;
            if (v2 > 1708940598009L) {
                System.out.println(v2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Reports, under the read lock, whether any position still has a request in flight from
     * loadItem or processItem; pendingItems is not consulted.
     */
    private boolean hasPendingItems() {
        long v0 = System.currentTimeMillis();
        rwLock.readLock().lock();
        try {
            boolean b = loadingKeys.size() > 0;
            return b;
        } finally {
            rwLock.readLock().unlock();
            long v3 = System.currentTimeMillis() - v0;
            if (v3 > 1708940598009L) {
                System.out.println(v3 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * initCount runs first so the map always holds a non-null value for the key, and the unboxing
     * below then has a number to read.
     */
    private int getCount(String positionKey) {
        long v0 = System.currentTimeMillis();
        initCount(positionKey);
        Integer count = positionCounts.get(positionKey);
        int value = count;
        long v3 = System.currentTimeMillis() - v0;
        if (v3 > 1708940598008L) {
            System.out.println(v3 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return value;
    }

    /**
     * Overwrites the stored count for the key; called only from runScheduledLoad with the attempt
     * number.
     */
    private void putCount(String positionKey, int value) {
        long v0 = System.currentTimeMillis();
        positionCounts.put(positionKey, value);
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598008L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Asks the request factory how many ads are held for this position type and compares that with
     * the item's minCacheCount. Example: minCacheCount 2 and 2 held means enough, and 1 held means
     * load more; a minCacheCount of 0 is met by any count of 0 or more.
     */
    private boolean isCacheEnough(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long v0 = System.currentTimeMillis();
        String positionType = String.valueOf(item.getAdPositionType());
        int cachedCount = AbstractLoaderManager.getRequestFactory()
                .getAdCount(positionType, true);
        boolean satisfied = cachedCount >= item.minCacheCount;
        LogUtil.debugLong(
                TAG,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + positionType + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + cachedCount + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + item.minCacheCount
        );
        long v6 = System.currentTimeMillis() - v0;
        if (v6 > 1708940598008L) {
            System.out.println(v6 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return satisfied;
    }

    /**
     * Maps an attempt number to a retry delay that grows linearly from minDuration to maxDuration
     * in stepCount steps, capped at maxDuration and returned in milliseconds. Example: min 10, max
     * 60, stepCount 6 gives steps 5 and interval 10, so attempt 1 waits 10000 ms, attempt 3 waits
     * 30000 ms and attempt 8 computes 80 and is capped to 60000 ms.
     */
    public static int calcDelayMillis(int count, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long v0 = System.currentTimeMillis();
        // A stepCount of 2 or less is treated as one step, so the interval is the whole span and
        // attempt 2 already reaches maxDuration.
        int steps = Math.max(1, item.stepCount - 1);
        int maxTime = (int) item.maxDuration;
        int minTime = (int) item.minDuration;
        // Integer division drops the remainder. Example: min 10, max 25, steps 4 gives interval 3,
        // so attempt 5 reaches 22 and attempt 6 is capped at 25.
        int interval = (maxTime - minTime) / steps;
        int seconds = minTime + (count - 1) * interval;
        int finalSeconds = Math.min(seconds, maxTime);
        LogUtil.debugLong(
                TAG,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + item.minDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + item.maxDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + item.stepCount + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + interval + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + finalSeconds + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        // The computed value is in seconds; multiplying by 1000 gives the milliseconds that
        // HandlerUtils.postToMainDelayed expects.
        int result = finalSeconds * 1000;
        long v13 = System.currentTimeMillis() - v0;
        if (v13 > 1708940598009L) {
            System.out.println(v13 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Looks up the item for a position key in the cached config only, with no network call. It
     * returns null when the cache is missing or counts as expired (which includes any time before
     * the first remote success), or when no item has that position type; otherwise it returns the
     * first match.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItem(String positionKey) {
        long v0 = System.currentTimeMillis();
        HighEcpmPositionConfigBean bean =
                AdConfigCacheManager.loadHighEcpmConfig();
        if (isConfigExpired(bean)) {
            long v2 = System.currentTimeMillis() - v0;
            if (v2 > 1708940598009L) {
                System.out.println(v2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return null;
        }
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : collectItems(bean)) {
            if (String.valueOf(item.getAdPositionType()).equals(positionKey)) {
                long v7 = System.currentTimeMillis() - v0;
                if (v7 > 1708940598009L) {
                    System.out.println(v7 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return item;
            }
        }
        long v6 = System.currentTimeMillis() - v0;
        if (v6 > 1708940598009L) {
            System.out.println(v6 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return null;
    }

    /**
     * Returns the single instance held by InstanceHolder; the JVM creates it once, the first time
     * the holder class is initialised.
     */
    public static HighEcpmPoolManager getInstance() {
        long v0 = System.currentTimeMillis();
        HighEcpmPoolManager result =
                InstanceHolder.getInstance();
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598008L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Holder class for the instance; class initialisation runs once, so INSTANCE is created once
     * on first use without explicit locking.
     */
    public static class InstanceHolder {
        private static final HighEcpmPoolManager INSTANCE =
                new HighEcpmPoolManager();

        public static HighEcpmPoolManager getInstance() {
            long v0 = System.currentTimeMillis();
            HighEcpmPoolManager result = INSTANCE;
            long v2 = System.currentTimeMillis() - v0;
            if (v2 > 1708940598008L) {
                System.out.println(v2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return result;
        }
    }

    /**
     * Static pass-through to isCacheEnough on the given instance, used by the anonymous callbacks
     * in requestAd and preloadPosition.
     */
    public static boolean isCacheEnoughOn(HighEcpmPoolManager gate, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long v0 = System.currentTimeMillis();
        boolean enough = gate.isCacheEnough(item);
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598009L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return enough;
    }

    /**
     * Static pass-through to loadItem on the given instance, used once a callback has found the
     * matching config item.
     */
    public static void loadItemOn(HighEcpmPoolManager gate, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long v0 = System.currentTimeMillis();
        gate.loadItem(item);
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598009L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Static pass-through to removeLoadingKey, called first in each ad load callback.
     */
    public static void removeLoadingKeyOn(HighEcpmPoolManager gate, String positionType) {
        long v0 = System.currentTimeMillis();
        gate.removeLoadingKey(positionType);
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598009L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Static pass-through to applyLoadResult, which decides whether to schedule a retry after a
     * load.
     */
    public static void applyLoadResultOn(HighEcpmPoolManager gate, boolean success, String positionKey, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long v0 = System.currentTimeMillis();
        gate.applyLoadResult(success, positionKey, item);
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598009L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Static pass-through to notifyListeners, used only on successful loads.
     */
    public static void notifyListenersOn(HighEcpmPoolManager gate, AdRequestState state, int positionType) {
        long v0 = System.currentTimeMillis();
        gate.notifyListeners(state, positionType);
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598009L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Static pass-through to refillPool; the argument becomes the cap on loads started in that
     * call.
     */
    public static void refillPoolOn(HighEcpmPoolManager gate, int currentLoading) {
        long v0 = System.currentTimeMillis();
        gate.refillPool(currentLoading);
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598009L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Static pass-through to advancePending, called after each processItem load finishes so the
     * batch keeps moving.
     */
    public static void checkCompleteOn(HighEcpmPoolManager gate) {
        long v0 = System.currentTimeMillis();
        gate.advancePending();
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598009L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Static pass-through to collectItems that returns the flattened list as a raw List; the bean
     * must not be null.
     */
    public static List convertHighEcpmOn(HighEcpmPoolManager gate, HighEcpmPositionConfigBean bean) {
        long v0 = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = gate.collectItems(bean);
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598009L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return items;
    }

    /**
     * Replaces the pending list with the given one, which from then on is changed in place by
     * refillPool and processItem.
     */
    public static List setPendingItemsOn(HighEcpmPoolManager gate, List pendingItems) {
        long v0 = System.currentTimeMillis();
        gate.pendingItems = pendingItems;
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598009L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return pendingItems;
    }

    /**
     * Sets configTime, which restarts the 12-hour window of isConfigExpired; returns the value
     * passed in.
     */
    public static long setConfigTimeOn(HighEcpmPoolManager gate, long configTime) {
        long v0 = System.currentTimeMillis();
        gate.configTime = configTime;
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598009L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return configTime;
    }

    /**
     * Sets successTime, which is passed to controllers on later loads; returns the value passed
     * in.
     */
    public static long setSuccessTimeOn(HighEcpmPoolManager gate, long successTime) {
        long v0 = System.currentTimeMillis();
        gate.successTime = successTime;
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598009L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return successTime;
    }

    /**
     * Returns the flag object itself, so callers can change it with compareAndSet.
     */
    public static AtomicBoolean getPreloadingFlag(HighEcpmPoolManager gate) {
        long v0 = System.currentTimeMillis();
        AtomicBoolean flag = gate.preloading;
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598009L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return flag;
    }

    /**
     * Removes the first registered listener equal to the argument and reports whether one was
     * found.
     */
    public boolean removeListener(ValueConsumer<AdLoaderInfo> listener) {
        long v0 = System.currentTimeMillis();
        boolean removed = listeners.remove(listener);
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598008L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return removed;
    }

    /**
     * Appends the listener without checking for duplicates, so a listener added twice is called
     * twice for each successful load.
     */
    public void addListener(ValueConsumer<AdLoaderInfo> listener) {
        long v0 = System.currentTimeMillis();
        listeners.add(listener);
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598008L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Loads a single position like requestAd, but does not check PreLoadManager and always fetches
     * the config from the network through fetchConfig; the cache is used only when that fetch
     * fails.
     */
    public void preloadPosition(String positionKey) {
        long v0 = System.currentTimeMillis();
        LogUtil.info(
                TAG,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + positionKey
        );
        fetchConfig(new RequestResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long v0 = System.currentTimeMillis();
                // No items in the fetched or fallback config, so nothing can be loaded for this
                // key.
                if (items == null || items.isEmpty()) {
                    LogUtil.info(
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ),
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + positionKey + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                    );
                    long v5 = System.currentTimeMillis() - v0;
                    if (v5 > 1708940598007L) {
                        System.out.println(v5 + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    return;
                }
                // As in requestAd, the first item whose position type string equals the key
                // decides the outcome, and the cache check picks between loading and just logging.
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    String adPositionType = String.valueOf(item.getAdPositionType());
                    if (positionKey.equals(adPositionType)) {
                        if (!isCacheEnoughOn(HighEcpmPoolManager.this, item)) {
                            loadItemOn(HighEcpmPoolManager.this, item);
                        } else {
                            LogUtil.debugLong(
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ),
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ) + positionKey + StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    )
                            );
                        }
                        long v5 = System.currentTimeMillis() - v0;
                        if (v5 > 1708940598007L) {
                            System.out.println(v5 + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                        return;
                    }
                }
                // No item in the config matches this position type.
                LogUtil.info(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + positionKey + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
                long v5 = System.currentTimeMillis() - v0;
                if (v5 > 1708940598007L) {
                    System.out.println(v5 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }

            @Override
            public void onFailure(String msg) {
                long v0 = System.currentTimeMillis();
                LogUtil.info(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + msg
                );
                long v2 = System.currentTimeMillis() - v0;
                if (v2 > 1708940598007L) {
                    System.out.println(v2 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }
        });
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598009L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * The config counts as expired when the bean is null or configTime is more than 43200000 ms
     * (12 hours) old. With configTime still at 0 the difference is the full epoch time, so it
     * always counts as expired.
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean bean) {
        long v0 = System.currentTimeMillis();
        long refreshInterval = 43200000L;
        boolean expired =
                (System.currentTimeMillis() - configTime) > refreshInterval
                        || bean == null;
        long v6 = System.currentTimeMillis() - v0;
        if (v6 > 1708940598009L) {
            System.out.println(v6 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return expired;
    }

    /**
     * Decides whether a position should be loaded, from the adType pools in the cached global
     * config. The answer is true when either config is missing or holds no pools, when no pool
     * matches the type, or when the matching pool lists no ids. Otherwise it is true only if the
     * key is not listed. Example: a pool with adType 3 and ids "a" and "b" gives false for key "a"
     * and true for key "c".
     */
    public boolean shouldLoadPosition(String positionKey, PositionConfigBean remoteConfig) {
        long v0 = System.currentTimeMillis();
        GlobalAdConfig localConfig =
                AdConfigCacheManager.loadAdSourceStats();
        if (remoteConfig == null
                || localConfig == null
                || localConfig.highPoolConfigList == null
                || localConfig.highPoolConfigList.size() == 0) {
            LogUtil.warn(
                    TAG,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            long v3 = System.currentTimeMillis() - v0;
            if (v3 > 1708940598009L) {
                System.out.println(v3 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return true;
        }

        // Builds and logs a dump of every pool's adType and position ids, only in debug builds; it
        // does not affect the result.
        if (AppBootstrap.isDebug()) {
            StringBuilder log = new StringBuilder();
            log.append(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            for (GlobalAdConfig.PoolConfig pool : localConfig.highPoolConfigList) {
                log.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                log.append(pool.adType);
                log.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                if (pool.positionIds != null) {
                    for (String id : pool.positionIds) {
                        log.append(id);
                        log.append(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                }
                log.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            LogUtil.debugLong(TAG, log.toString());
        }

        int adPositionType =
                remoteConfig.getAdPositionType();
        // The first pool whose adType equals the remote config's position type decides the result,
        // and later pools with the same type are ignored.
        for (GlobalAdConfig.PoolConfig pool : localConfig.highPoolConfigList) {
            if (adPositionType == pool.adType) {
                if (pool.positionIds == null
                        || pool.positionIds.isEmpty()) {
                    LogUtil.debugLong(
                            TAG,
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + adPositionType + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                    );
                    long v17 = System.currentTimeMillis() - v0;
                    if (v17 > 1708940598009L) {
                        System.out.println(v17 + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    return true;
                }

                boolean shouldLoad =
                        !pool.positionIds.contains(positionKey);
                LogUtil.debugLong(
                        TAG,
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + positionKey + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + adPositionType + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + shouldLoad
                );
                long v18 = System.currentTimeMillis() - v0;
                if (v18 > 1708940598009L) {
                    System.out.println(v18 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return shouldLoad;
            }
        }

        LogUtil.debugLong(
                TAG,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + adPositionType + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        long v28 = System.currentTimeMillis() - v0;
        if (v28 > 1708940598009L) {
            System.out.println(v28 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return true;
    }

    /**
     * Starts a batch preload. compareAndSet only raises the flag; it does not turn away a second
     * call while one is running, which would still load the config and replace pendingItems.
     */
    public void startPreload(int currentLoading) {
        long v0 = System.currentTimeMillis();
        LogUtil.info(
                TAG,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        preloading.compareAndSet(false, true);
        loadConfig(new RequestResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                long v0 = System.currentTimeMillis();
                // The pending list must be set before refillPool runs, because refillPool reads
                // only that field; currentLoading then caps how many loads it starts at once.
                setPendingItemsOn(HighEcpmPoolManager.this, result);
                refillPoolOn(HighEcpmPoolManager.this, currentLoading);
                long v3 = System.currentTimeMillis() - v0;
                if (v3 > 1708940598006L) {
                    System.out.println(v3 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }

            @Override
            public void onFailure(String message) {
                long v0 = System.currentTimeMillis();
                LogUtil.info(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + message
                );
                // A config failure only clears the flag; unlike the other batch endings, automatic
                // loading is not started here.
                getPreloadingFlag(HighEcpmPoolManager.this)
                        .compareAndSet(true, false);
                long v5 = System.currentTimeMillis() - v0;
                if (v5 > 1708940598006L) {
                    System.out.println(v5 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }
        });
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598008L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Always requests the config from the network, with no expiry check. The cached copy is read
     * first only to serve as the fallback when the request fails; otherwise it behaves like the
     * network branch of loadConfig.
     */
    public void fetchConfig(RequestResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long v0 = System.currentTimeMillis();
        requestTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cached =
                AdConfigCacheManager.loadHighEcpmConfig();
        PositionConfigManager.getInstance(
                AppBootstrap.getApplication()
        ).loadHighEcpmConfig(new RequestResultCallback<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean result) {
                long v0 = System.currentTimeMillis();
                setConfigTimeOn(
                        HighEcpmPoolManager.this,
                        System.currentTimeMillis()
                );
                setSuccessTimeOn(
                        HighEcpmPoolManager.this,
                        System.currentTimeMillis()
                );
                BottomAdPoolManager.getInstance()
                        .updateFromHighEcpm(result);
                callback.onSuccess(convertHighEcpmOn(
                        HighEcpmPoolManager.this,
                        result
                ));
                // The bean is saved to the cache only after the caller has received the items.
                AdConfigCacheManager.saveHighEcpmConfig(result);
                long v4 = System.currentTimeMillis() - v0;
                if (v4 > 1708940598008L) {
                    System.out.println(v4 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }

            @Override
            public void onFailure(String message) {
                long v0 = System.currentTimeMillis();
                setSuccessTimeOn(
                        HighEcpmPoolManager.this,
                        System.currentTimeMillis()
                );
                ApiResult report = new ApiResult();
                report.errorType = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                report.resultInfo = message;
                AdStatReporter.uploadBean(report);
                // The copy read before the request is used as the fallback whatever its age; the
                // caller gets onFailure only when no cached copy exists.
                if (cached != null) {
                    LogUtil.info(
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ),
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                    );
                    BottomAdPoolManager.getInstance()
                            .updateFromHighEcpm(cached);
                    callback.onSuccess(convertHighEcpmOn(
                            HighEcpmPoolManager.this,
                            cached
                    ));
                } else {
                    LogUtil.info(
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ),
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                    );
                    callback.onFailure(message);
                }
                long v6 = System.currentTimeMillis() - v0;
                if (v6 > 1708940598008L) {
                    System.out.println(v6 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }
        });
        long v2 = System.currentTimeMillis() - v0;
        if (v2 > 1708940598009L) {
            System.out.println(v2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Loads a position on demand unless a batch preload is running or a retry for it is already
     * scheduled. It checks the cached item and, when that item is missing or short of ads, hands
     * the key to preloadPosition; pool is used only in the log message.
     */
    public void triggerLoad(String positionKey, String pool) {
        long v0 = System.currentTimeMillis();
        if (preloading.get()) {
            LogUtil.warn(
                    TAG,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            long v3 = System.currentTimeMillis() - v0;
            if (v3 > 1708940598008L) {
                System.out.println(v3 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        if (processingKeys.contains(positionKey)) {
            LogUtil.warn(
                    TAG,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + positionKey + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            long v4 = System.currentTimeMillis() - v0;
            if (v4 > 1708940598008L) {
                System.out.println(v4 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item =
                findItem(positionKey);
        // A missing item (no fresh cache or no matching type) is treated the same as a short
        // cache, so preloadPosition gets the chance to fetch the config from the network.
        if (item == null || !isCacheEnough(item)) {
            LogUtil.debugLong(
                    TAG,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + pool + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + positionKey + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            HighEcpmPoolManager.getInstance().preloadPosition(positionKey);
        }
        long v13 = System.currentTimeMillis() - v0;
        if (v13 > 1708940598008L) {
            System.out.println(v13 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
