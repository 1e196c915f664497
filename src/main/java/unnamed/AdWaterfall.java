/*
 * Keeps an ordered, doubly linked chain of ad loaders for one placement and decides which loader
 * may load, fill or be reported. Loaders enter the chain through appendLoader, attachLoader or
 * promoteLoader and leave through dropLoader or logAndRemove, which keep head, tail and each
 * loader's owner in step. tryFill and the controller-backed lookups swap in loaders built by
 * factories or held in the controller. applyBidPrices turns a map of server bid prices into
 * per-source bid info and passes the result up the parent chain. Loads are posted to the main
 * thread, and chain edits are traced into the shared log buffer, which hasValidChain reports when
 * it cuts a loop.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Subclasses supply loader selection, fallback filling, display and the load callbacks. Everything
 * else here works on the head/tail chain and on the position controller taken from the params
 * object.
 */
public abstract class AdWaterfall {
    
    public final Context context;
    
    /**
     * Position controller from the params object. The constructor calls getGroupName and
     * getCacheKeyPrefix on it, so it must be non-null at construction, although tryFill still
     * checks it for null.
     */
    public final AdPositionController config;
    
    public final String channel;
    
    /**
     * Passed to AutoStrategyResolver.resolveAd for each priced source in applyBidPrices and
     * exposed read-only through getMaxCount.
     */
    private final int maxCount;
    
    /**
     * applyBidPrices writes bid info onto this chain's own loaders only when level is 0.
     */
    public final int level;
    
    /**
     * Passed as the first argument to AutoStrategyResolver.resolveAd for every priced source.
     */
    public final int mediaType;
    
    /**
     * Identifier handed to AdLoaderSelector by findLoader and findAllLoaders. When a source cannot
     * be priced, applyBidPrices reads the parent's value of it.
     */
    public final String unitId;
    
    /**
     * Log tag built from the controller's cache key prefix plus a fixed suffix. Every LogUtil call
     * in this class uses it as the tag.
     */
    public String logName;
    
    /**
     * Prepended to each log message. The constructor does not set it, so Java string concatenation
     * writes null as text until a value is assigned.
     */
    public String logPrefix;
    
    /**
     * The controller's group name. tryFill uses it as the key when it binds a displaced loader
     * back into the controller through cacheLoader.
     */
    public final String adSource;
    
    @Nullable
    public final String bidCurrency;
    
    public final RequestConfig policy;
    
    /**
     * First loader of the chain, reached through getNext links. Null means the chain is empty,
     * which isEmpty, indexOf, clearLoaders and appendLoader all test.
     */
    public AdLoader head;
    
    /**
     * Last loader of the chain. appendLoader links after it, so it must be non-null whenever head
     * is. clearLoaders only nulls head, but appendLoader checks head and then overwrites tail, so
     * a stale tail is replaced on the next append.
     */
    public AdLoader tail;
    
    public List<AdLoader> loaders;
    
    @Nullable
    public AdStrategyListener requestHandler;
    
    /**
     * Waterfall of exactly the same runtime class, which setParent enforces. applyBidPrices shares
     * its bid map up through this link, and destroy cascades up through it.
     */
    public AdWaterfall parent;
    
    public int loadLimit;
    
    public AdWaterfallParams.Lease bidConfig;
    
    /**
     * Trace of chain edits and decisions. StringBuffer synchronizes its appends. hasValidChain
     * sends the whole buffer to AdStatReporter when it cuts a loop, and nothing in this class
     * clears it.
     */
    public StringBuffer log;
    
    public String placementId;
    
    /**
     * Source-to-bid-info map from the last applyBidPrices call. It is null after a call with an
     * empty price map, and the same map object is assigned to every ancestor.
     */
    public Map<String, AutoStrategyResolver.AdInfo2> bidResults;
    
    /**
     * Read once from AdConfigManager in the constructor and never refreshed here.
     */
    public boolean cacheEnabled;
    
    /**
     * Set to true by tryFill on two of its three paths that attach a loader. The path that
     * replaces a lower-priority current loader does not set it.
     */
    public boolean filled;
    
    public boolean bidding;
    
    public boolean autoRefresh;
    
    public boolean prepared;
    
    public boolean usesBidding;
    
    public long lastUpdateTime;
    
    public boolean exhausted;
    
    /**
     * When true, requestLoadReported records each newly requested load in BidRecordCache.
     */
    public boolean reportEnabled;
    
    public boolean initialized;
    
    /**
     * Set by destroy and never reset in this class.
     */
    public boolean destroyed;

    /** How long a server bid may take before the chain goes on without it (ms). */
    public long loadTimeout;

    /**
     * Stores its argument, widened to long, in loadTimeout. The final level field keeps the value
     * the constructor gave it.
     */
    public void setLevel(int overTime) {
        loadTimeout = overTime;
    }
    
    /**
     * Copies the settings out of the params object into fields, each from the getter shown.
     * prepared and initialized start false, and the loader list and log buffer start empty.
     * logPrefix, head and tail stay null until later calls set them.
     */
    public AdWaterfall(AdWaterfallParams pageState) {
        config = pageState.getPolicy();
        placementId = pageState.getKey();
        level = pageState.getHeight();
        unitId = pageState.getTag();
        channel = pageState.getPath();
        adSource = config.getGroupName();
        requestHandler = pageState.getCause();
        policy = pageState.getListener();
        context = pageState.getContext();
        maxCount = pageState.getCount();
        bidConfig = pageState.getTimer();
        loadLimit = pageState.getIndex();
        prepared = false;
        logName = config.getCacheKeyPrefix()
                + StringDecoder.decode(new byte[]{},
                new byte[]{});
        loaders = new ArrayList<>();
        cacheEnabled = AdConfigManager.getInstance().isAdEnabled();
        log = new StringBuffer();
        bidding = pageState.getVisible();
        autoRefresh = pageState.getEnabled();
        bidCurrency = pageState.getTitle();
        mediaType = pageState.getWidth();
        initialized = false;
    }
    
    public abstract void notifyChange();
    
    /**
     * Called by checkFallback, and only on a root waterfall whose chain passed hasValidChain.
     */
    public abstract void fillFallback();
    
    public abstract boolean isAvailable();
    
    public abstract void showAd(Activity activity, int position);
    
    /**
     * Forwards the error info as the request handler's payload. When the params supplied no
     * handler, or after destroy, the message is dropped without any other effect.
     */
    public void dispatchMessage(AdErrorInfo exception) {
        long startMs = System.currentTimeMillis();
        if (requestHandler == null) {
            long spendMs = System.currentTimeMillis() - startMs;
            if (spendMs > 1708940598003L)
                System.out.println(spendMs
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        requestHandler.setPayload(exception);
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598003L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public String getPlacementId() {
        long startMs = System.currentTimeMillis();
        String tmp = placementId;
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598003L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tmp;
    }
    
    /**
     * isHead calls it with false and peekLoader with true. What "prepared" filtering means is left
     * to the subclass.
     */
    public abstract AdLoader fetchLoader(boolean onlyPrepared);
    
    /**
     * Tries to replace the chain with a ready loader from a factory and returns true only when it
     * attached one. With config null, or with its isFlagOne false, nothing is tried. The path
     * taken depends on whether the default factory has a flagged loader, whether that loader
     * belongs to another controller, and whether the caller passed a current loader.
     */
    public boolean tryFill(AdLoader loader) {
        long startMs = System.currentTimeMillis();
        if (config != null) {
            if (config.isFlagOne()) {
                // exact is the default factory's flagged loader for this controller's count text,
                // slot id and unit id. If it already belongs to config, the method only logs and
                // returns false.
                AdLoader exact = AbstractLoaderManager.getDefaultFactory()
                        .buildLoaderWithFlag(config.getCountText(), config.getSlotId(),
                        config.getAdUnitId(), false);
                if (exact != null) {
                    if (exact.getController() != config) {
                        LogUtil.info(logName,
                                logPrefix
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        // No current loader, so a fresh loader from the default factory becomes
                        // the sole chain member and the waterfall is marked filled. If the factory
                        // returns null, control falls through to the final false.
                        if (loader == null) {
                            AdLoader cache = AbstractLoaderManager.getDefaultFactory()
                                    .buildLoader(config.getCountText(), config.getSlotId(),
                                    config.getAdUnitId());
                            if (cache != null) {
                                LogUtil.info(logName,
                                        logPrefix
                                                + StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                log.append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                attachLoader(cache);
                                filled = true;
                                long spendMs = System.currentTimeMillis() - startMs;
                                if (spendMs > 1708940598003L)
                                    System.out.println(spendMs
                                            + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                return true;
                            }
                        } else if (loader.getPriority() < exact.getPriority()) {
                            LogUtil.info(logName,
                                    logPrefix
                                            + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                            AdLoader cache = AbstractLoaderManager.getDefaultFactory()
                                    .buildLoader(config.getCountText(), config.getSlotId(),
                                    config.getAdUnitId());
                            if (cache != null) {
                                log.append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                // Removal comes first so the displaced loader no longer sits in
                                // any chain when the controller gets it back.
                                dropLoader(loader);
                                cacheLoader(adSource, loader);
                                if (loader.getController() != null) {
                                    loader.getController().copyLoaderInfo(loader.getSourceId(),
                                            loader);
                                }
                                log.append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                attachLoader(cache);
                                long spendMs = System.currentTimeMillis() - startMs;
                                if (spendMs > 1708940598003L)
                                    System.out.println(spendMs
                                            + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                return true;
                            }
                        }
                    } else {
                        // The flagged loader already belongs to this controller, so nothing is
                        // swapped.
                        LogUtil.info(logName,
                                logPrefix
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                    }
                } else {
                    LogUtil.info(logName,
                            logPrefix
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    // No flagged loader exists. The bottom pool decides whether this slot may
                    // show, using the slot's cached position config.
                    boolean get = BottomAdPoolManager.getInstance()
                            .canShowAd(config.getSlotId(),
                            AdConfigCacheManager.getPositionConfig(config.getSlotId()));
                    // A loader is taken out of the bundle factory, keyed by the timestamp text,
                    // only when there is no current loader and the pool allows the slot. Because
                    // removeLoader hands it over, it is attached and the waterfall marked filled.
                    if (loader == null && get) {
                        LogUtil.info(logName,
                                logPrefix
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        exact = AbstractLoaderManager.getBundleFactory().removeLoader(config.getTimestampText());
                        if (exact != null) {
                            LogUtil.info(logName,
                                    logPrefix
                                            + StringDecoder.decode(new byte[]{},
                                            new byte[]{})
                                            + exact.getName()
                                            + StringDecoder.decode(new byte[]{},
                                            new byte[]{})
                                            + exact.getSourceName());
                            log.append(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            attachLoader(exact);
                            filled = true;
                            long spendMs = System.currentTimeMillis() - startMs;
                            if (spendMs > 1708940598003L)
                                System.out.println(spendMs
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            return true;
                        }
                    } else if (!get) {
                        // The pool refused the slot. Only the slot id is logged, and the method
                        // ends with false.
                        LogUtil.debugLong(logName,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + config.getSlotId()
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                    }
                }
            } else {
                // The feature flag is off, so no swap is tried.
                LogUtil.info(logName,
                        logPrefix
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                long spendMs = System.currentTimeMillis() - startMs;
                if (spendMs > 1708940598003L)
                    System.out.println(spendMs
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
        // Reached when config is null or when no branch managed to attach a loader.
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598003L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }
    
    /**
     * Orders two loaders by priority, then weight, then order, so the higher value compares as
     * greater. A null loader ranks below a non-null one, and two nulls compare as 0. For two
     * non-null loaders the result is never 0. Example: priority 3 against 3 and weight 1 against 4
     * gives -1.
     */
    public int compareLoaders(AdLoader loader1, AdLoader loader2) {
        long startMs = System.currentTimeMillis();
        if (loader1 == null || loader2 == null) {
            if (loader1 == null && loader2 != null) {
                long spendMs = System.currentTimeMillis() - startMs;
                if (spendMs > 1708940598002L)
                    System.out.println(spendMs
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                return -1;
            }
            // At least one side is null here. Both null gives 0; loader1 non-null with loader2
            // null fails this test and returns 1 below.
            if (loader1 == null || loader2 != null) {
                long spendMs = System.currentTimeMillis() - startMs;
                if (spendMs > 1708940598002L)
                    System.out.println(spendMs
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                return 0;
            }
            long spendMs = System.currentTimeMillis() - startMs;
            if (spendMs > 1708940598002L)
                System.out.println(spendMs
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return 1;
        }
        if (loader1.getPriority() == loader2.getPriority()) {
            if (loader1.getWeight() == loader2.getWeight()) {
                // Last tie-breaker: only a strictly greater order gives 1, so equal orders give
                // -1.
                int v = loader1.getOrder() > loader2.getOrder() ? 1 : -1;
                long spendMs = System.currentTimeMillis() - startMs;
                if (spendMs > 1708940598002L)
                    System.out.println(spendMs
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                return v;
            }
            int v = loader1.getWeight() > loader2.getWeight() ? 1 : -1;
            long spendMs = System.currentTimeMillis() - startMs;
            if (spendMs > 1708940598002L)
                System.out.println(spendMs
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return v;
        }
        int v = loader1.getPriority() > loader2.getPriority() ? 1 : -1;
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }
    
    public abstract void onReset();
    
    public AdPositionController getConfig() {
        long startMs = System.currentTimeMillis();
        AdPositionController config = this.config;
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return config;
    }
    
    public boolean isInitialized() {
        long startMs = System.currentTimeMillis();
        boolean initialized = this.initialized;
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return initialized;
    }
    
    /**
     * Appends each loader's name and a separator, starting at chainHead and stopping after
     * endLoader is written or at the end of the chain. hasValidChain passes the repeated loader as
     * endLoader, so a loop is written only once around.
     */
    public void logChain(AdLoader chainHead, AdLoader endLoader) {
        long startMs = System.currentTimeMillis();
        AdLoader current = chainHead;
        while (current != null) {
            log.append(current.getName());
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (current == endLoader) {
                break;
            }
            current = current.getNext();
        }
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598003L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Links the loader after tail, or makes it head on an empty chain, then claims it and stores
     * its position. The loader's own next link is not cleared, so it should not come straight from
     * another chain. Example: appending to A→B gives the new loader index 2.
     */
    public void appendLoader(AdLoader loader) {
        long startMs = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .append(loader.getName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getOrder())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (head == null) {
            head = loader;
        } else {
            tail.setNext(loader);
            loader.setPrevious(tail);
        }
        tail = loader;
        loader.setOwner(this);
        // indexOf runs after linking, so it counts the steps from head to this loader.
        loader.setIndex(indexOf(loader));
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Empties the chain by dropping head. With unloadLoaders true, every loader is first released
     * through head.releaseChain. tail and the loaders' owners are left as they are; isEmpty and
     * appendLoader look only at head.
     */
    public void clearLoaders(boolean unloadLoaders) {
        long startMs = System.currentTimeMillis();
        if (head == null) {
            long spendMs = System.currentTimeMillis() - startMs;
            if (spendMs > 1708940598002L)
                System.out.println(spendMs
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return;
        }
        if (unloadLoaders) {
            head.releaseChain();
        }
        head = null;
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Asks AdLoaderSelector's quick path for a loader for this unit id and controller, starting
     * from seatResult and using param as given.
     */
    public AdLoader findLoader(AdLoader seatResult, boolean param) {
        long startMs = System.currentTimeMillis();
        AdLoader mTimestampConfig =
                AdLoaderSelector.loadAdQuick(unitId, config, seatResult, param);
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mTimestampConfig;
    }
    
    /**
     * Compares against the subclass's fetchLoader(false) choice, not the head field, so the loader
     * at head can still give false. A null loader never matches.
     */
    public boolean isHead(AdLoader loader) {
        long startMs = System.currentTimeMillis();
        boolean isHead = false;
        AdLoader mTimestampConfig = fetchLoader(false);
        if (mTimestampConfig != null && mTimestampConfig == loader) {
            isHead = true;
        }
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isHead;
    }
    
    /**
     * From the loaders whose load succeeded, picks the highest priority, then weight, then order.
     * A full tie keeps the earlier loader. Example: A(priority 2, weight 1, order 0) and
     * B(priority 2, weight 3, order 1) give B. Returns null for a null or empty list, or when none
     * succeeded.
     */
    public AdLoader selectBest(List<AdLoader> list) {
        long startMs = System.currentTimeMillis();
        if (list == null || list.size() == 0) {
            long spendMs = System.currentTimeMillis() - startMs;
            if (spendMs > 1708940598003L)
                System.out.println(spendMs
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        AdLoader best = null;
        for (AdLoader item : list) {
            if (!item.loadSucceeded) {
                continue;
            }
            // Only strictly better values replace best, which is why ties keep the loader met
            // first.
            if ((best == null) || best.getPriority() < item.getPriority()) {
                best = item;
            } else if (best.getPriority() == item.getPriority()) {
                if (best.getWeight() < item.getWeight()) {
                    best = item;
                } else if ((best.getWeight() == item.getWeight())
                        && best.getOrder() < item.getOrder()) {
                    best = item;
                }
            }
        }
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598003L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return best;
    }
    
    public String getUnitId() {
        long startMs = System.currentTimeMillis();
        String unitId = this.unitId;
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return unitId;
    }
    
    /**
     * Counts one request against this placement id in the controller.
     */
    public void releaseConfigEntry(AdLoader loader) {
        long startMs = System.currentTimeMillis();
        getConfig().incrementRequestCount(placementId);
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598003L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Returns the first loader from head whose load has not finished. Returns null when the chain
     * is empty or every loader has finished.
     */
    public AdLoader findFirstAvailable() {
        long startMs = System.currentTimeMillis();
        AdLoader current = head;
        while (current != null) {
            if (current.loadFinished) {
                current = current.getNext();
                continue;
            }
            break;
        }
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598003L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return current;
    }
    
    /**
     * Unlinks the loader from whichever waterfall owns it and releases it, tracing the removal in
     * log.
     */
    public void dropLoader(final AdLoader loader) {
        long startMs = System.currentTimeMillis();
        logAndRemove(loader, true);
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Passes needDisplay on as pollFromConfig's first argument, limitReached, with false as its
     * second.
     */
    public AdLoader pollLoader(boolean needDisplay) {
        long startMs = System.currentTimeMillis();
        AdLoader loader = pollFromConfig(needDisplay, false);
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }
    
    /**
     * Turns per-source bid prices into bid info and stores it on the chain's loaders, the
     * controller and the ancestors. Sources are resolved only when parent is non-null; otherwise
     * every source maps to null. The caller's price map is changed: an entry holding the average
     * is added under a fixed key.
     */
    public void applyBidPrices(Map<String, Double> prices, AdWaterfall parent) {
        long startMs = System.currentTimeMillis();
        double maxPrice = 0;
        double avgPrice = 0;
        String maxName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        Map<String, AutoStrategyResolver.AdInfo2> map = null;
        AdPositionController.AdHandle handle = new AdPositionController.AdHandle(config);
        AutoStrategyResolver.AdInfo2 main = null;
        // An empty price map skips all of this. bidResults becomes null, and only a summary with
        // zero prices reaches the controller.
        if (prices.size() > 0) {
            map = new HashMap<>();
            int count = 0;
            for (Map.Entry<String, Double> it : prices.entrySet()) {
                final double price = it.getValue();
                String name = it.getKey();
                // Negative prices mean no bid and are left out of the maximum, the sum and the
                // count.
                if (price < 0) {
                    continue;
                }
                count++;
                // The comparison is strict, so on a tie the first source met in map order keeps
                // maxName.
                if (maxPrice < price) {
                    maxName = name;
                    maxPrice = price;
                }
                avgPrice += price;
            }
            // Dividing only when the sum is positive avoids 0/0 when no source bid. Example:
            // a=2.0, b=4.0, c=-1 gives count 2, maximum 4.0 from b, and average 3.0.
            if (avgPrice > 0) {
                avgPrice = avgPrice / count;
            }
            // The added average entry is visited by the loop below as well, so it is resolved and
            // stored like any source.
            prices.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), avgPrice);
            AutoStrategyResolver.AdInfo2 result;
            for (Map.Entry<String, Double> it : prices.entrySet()) {
                String name = it.getKey();
                // Only the logged name changes for this key; resolveAd and the map still use the
                // raw key.
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        .equals(name)) {
                    name = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
                result = null;
                // With no parent, result stays null, so every key is stored with a null value.
                if (parent != null) {
                    double price = it.getValue();
                    // a negative price stands for "no bid" and takes the highest price instead
                    boolean hasEmptyPrice = price < 0;
                    if (hasEmptyPrice) {
                        price = maxPrice;
                    }
                    LogUtil.info(logName,
                            logPrefix
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                                    + bidCurrency
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                                    + name + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + price
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    // Uses the borrowed maximum for a no-bid source, together with the media type,
                    // currency and maxCount.
                    result = AutoStrategyResolver.resolveAd(mediaType, bidCurrency, maxCount, price, it.getKey());
                    // main is replaced while it is still null or when the key is the top source.
                    // It therefore ends as the top source's result, unless that result is null, in
                    // which case map iteration order decides.
                    if (main == null || it.getKey().equals(maxName)) {
                        main = result;
                    }
                    if (result == null) {
                        LogUtil.warn(logName,
                                logPrefix
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + bidCurrency
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + name
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + price
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        // A source the resolver cannot price marks the parent's unit as loaded in
                        // AdConfigManager, and its map entry stays null.
                        AdConfigManager.getInstance().markProductLoaded(parent.getUnitId());
                    } else {
                        // Each resolved entry carries the call's summary: minRate gets the maximum
                        // price, maxRate the average, and sourceType the top source's name.
                        result.minRate = maxPrice;
                        result.maxRate = avgPrice;
                        result.sourceType = maxName;
                        // For a source with no bid, sourceId points at the top source whose price
                        // it borrowed. In the example, c is resolved at 4.0 and gets b here.
                        if (hasEmptyPrice) {
                            result.sourceId = maxName;
                        }
                        LogUtil.info(logName,
                                logPrefix
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + bidCurrency
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + name
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + price
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + result.describe());
                        // Registers the resolved entry on a handle built over this controller; the
                        // handle is new for each call.
                        handle.registerListener(result);
                    }
                }
                // Null is stored for sources with no result, so map.get cannot tell an unpriced
                // source from a missing one.
                map.put(it.getKey(), result);
            }
            // Only a level-0 waterfall writes bid info onto its own loaders. Each loader gets the
            // entry for its source type, or a fresh summary built from the currency, maximum,
            // average and top name when that entry is missing or null.
            if (level == 0) {
                AdLoader current = head;
                while (current != null) {
                    AutoStrategyResolver.AdInfo2 result2 = map.get(current.getAdSource().getSourceType());
                    if (result2 == null) {
                        result2 = AutoStrategyResolver.AdInfo2.create(bidCurrency, maxPrice, avgPrice, maxName);
                    }
                    current.setBidInfo(result2, null);
                    current = current.getNext();
                }
            }
        }
        // bidResults is replaced on every call, with null when the price map was empty.
        bidResults = map;
        // No source produced a result, so the controller receives a summary built from the totals
        // instead.
        if (main == null) {
            main = AutoStrategyResolver.AdInfo2.create(bidCurrency, maxPrice, avgPrice, maxName);
        }
        // The controller gets main for this placement, whether it was resolved or built from the
        // totals.
        if (getConfig() != null) {
            getConfig().applyConfig(placementId, main);
        }
        // Every ancestor shares the same map object. The AutoStrategyAdLoader check runs after
        // stepping up, so the direct parent never gets adResult; ancestors from the grandparent
        // upward do.
        AdWaterfall current = parent;
        while (current != null) {
            current.bidResults = map;
            current = current.parent;
            if (current instanceof AutoStrategyAdLoader) {
                ((AutoStrategyAdLoader) current).adResult = main;
            }
        }
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598003L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public boolean isPrepared() {
        long startMs = System.currentTimeMillis();
        boolean prepared = this.prepared;
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598003L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return prepared;
    }
    
    public abstract void onLoadStart(AdLoader loader);
    
    public abstract void onLoaderPrepared(AdLoader loader);
    
    /**
     * Only a root waterfall, one with no parent, runs fillFallback, and only when hasValidChain
     * passes. That check can cut a loop in the chain before the fallback runs.
     */
    public void checkFallback() {
        long startMs = System.currentTimeMillis();
        if (parent == null && hasValidChain()) {
            LogUtil.debugLong(logName,
                    logPrefix
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            fillFallback();
        }
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598003L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public int getLevel() {
        long startMs = System.currentTimeMillis();
        int level = this.level;
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598003L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return level;
    }
    
    /**
     * Returns the subclass's choice with onlyPrepared set to true.
     */
    public AdLoader peekLoader() {
        long startMs = System.currentTimeMillis();
        AdLoader loader = fetchLoader(true);
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }
    
    /**
     * Looks up a loader held by the controller, keyed by source id, this placement id and seat
     * index.
     */
    public AdLoader findLoaderInConfig(final String sourceId,
                                       final int seatIndex) {
        long startMs = System.currentTimeMillis();
        AdLoader loader = config.getCachedLoader(sourceId, placementId, seatIndex);
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598003L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }
    
    public boolean isEmpty() {
        long startMs = System.currentTimeMillis();
        boolean isEmpty = head == null;
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isEmpty;
    }
    
    /**
     * True when every loader has finished and none succeeded, and also for an empty chain. Returns
     * false at the first loader that is unfinished or succeeded. Example: A failed and B still
     * loading gives false.
     */
    public boolean isSettled() {
        long startMs = System.currentTimeMillis();
        AdLoader current = head;
        while (current != null) {
            if (!current.loadFinished) {
                long spendMs = System.currentTimeMillis() - startMs;
                if (spendMs > 1708940598002L)
                    System.out.println(spendMs
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            if (current.loadSucceeded) {
                long spendMs = System.currentTimeMillis() - startMs;
                if (spendMs > 1708940598002L)
                    System.out.println(spendMs
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                return false;
            }
            current = current.getNext();
        }
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }
    
    /**
     * Returns false at the first loader whose isValid check fails, and true otherwise, including
     * after a loop has been cut. Visited loaders are kept in a HashSet, which compares them with
     * equals and hashCode.
     */
    public boolean hasValidChain() {
        long startMs = System.currentTimeMillis();
        AdLoader current = head;
        Set<AdLoader> set = new HashSet<>();
        boolean changed = false;
        while (current != null) {
            if (!checkLoader(current)) {
                long spendMs = System.currentTimeMillis() - startMs;
                if (spendMs > 1708940598002L)
                    System.out.println(spendMs
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                return false;
            }
            // a loader seen twice means the chain loops: log it and unlink it from its previous loader
            if (set.contains(current)) {
                log.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                logChain(head, current);
                log.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // The link into the repeated loader is cut through that loader's previous pointer,
                // which the chain edits set when linking.
                AdLoader previous = current.getPrevious();
                if (previous != null) {
                    previous.setNext(null);
                }
                changed = true;
                break;
            }
            set.add(current);
            current = current.getNext();
        }
        if (changed) {
            // Reports event type 1 with the whole trace buffer, not just this loop; the buffer
            // keeps its content afterwards.
            AdStatReporter.reportIntAndString(1, log.toString());
        }
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }
    
    /**
     * Counts the steps from head to the loader. For A→B→C, C gives 2. An empty chain gives -1, but
     * a loader absent from a non-empty chain gives the chain length, 3 here, because the walk runs
     * off the end.
     */
    public int indexOf(AdLoader loader) {
        long startMs = System.currentTimeMillis();
        AdLoader current = head;
        if (current == null) {
            long spendMs = System.currentTimeMillis() - startMs;
            if (spendMs > 1708940598002L)
                System.out.println(spendMs
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return -1;
        }
        int idx = 0;
        while (current != null && current != loader) {
            current = current.getNext();
            idx++;
        }
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return idx;
    }
    
    /**
     * Binds the loader in the controller under key. tryFill uses adSource as the key for a loader
     * it displaces.
     */
    public void cacheLoader(String key, AdLoader loader) {
        long startMs = System.currentTimeMillis();
        config.bindLoader(key, loader);
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public int getMaxCount() {
        long startMs = System.currentTimeMillis();
        int maxCount = this.maxCount;
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return maxCount;
    }
    
    /**
     * Starts a loader at most once. loadRequested is checked first, then set after prepareLoad and
     * before onLoadStart, so the callback already sees it set.
     */
    private void requestLoad(AdLoader loader) {
        long startMs = System.currentTimeMillis();
        if (loader.loadRequested) {
            long spendMs = System.currentTimeMillis() - startMs;
            if (spendMs > 1708940598003L)
                System.out.println(spendMs
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        loader.prepareLoad();
        loader.loadRequested = true;
        onLoadStart(loader);
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598003L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Defers requestLoad to the main thread through HandlerUtils. The loadRequested check runs
     * inside the task, so once one posted task has run, later posts for the same loader do
     * nothing.
     */
    public void postLoad(final AdLoader loader) {
        long startMs = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                requestLoad(loader);
            }
        }, false);
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Decides whether a loader may be used now. Every loader ahead of it, up to the first one
     * whose order exceeds the target's, must have finished and, if it succeeded, been consumed.
     * Returns true at once when the loader is head. Example: A(order 0) succeeded but not consumed
     * blocks B(order 1); once A is consumed, B passes.
     */
    public boolean canUseLoader(AdLoader loader) {
        long startMs = System.currentTimeMillis();
        AdLoader current = head;
        while (current != loader) {
            if (!current.loadFinished) {
                long spendMs = System.currentTimeMillis() - startMs;
                if (spendMs > 1708940598002L)
                    System.out.println(spendMs
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                return false;
            }
            // A loader that failed does not block the ones behind it; only an unconsumed success
            // does.
            if (current.loadSucceeded) {
                if (!current.consumed) {
                    long spendMs = System.currentTimeMillis() - startMs;
                    if (spendMs > 1708940598002L)
                        System.out.println(spendMs
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    return false;
                }
            }
            current = current.getNext();
            // The walk stops at the chain's end or at a loader ordered after the target, so
            // loaders past the target's order are never checked.
            if (current == null || current.getOrder() > loader.getOrder()) {
                break;
            }
        }
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }
    
    public boolean isReportEnabled() {
        long startMs = System.currentTimeMillis();
        boolean reportEnabled = this.reportEnabled;
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598003L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return reportEnabled;
    }
    
    /**
     * Accepts only a parent of exactly this runtime class and throws IllegalArgumentException
     * otherwise. A null parent throws from the getClass call.
     */
    public void setParent(AdWaterfall parent) {
        long startMs = System.currentTimeMillis();
        if (parent.getClass() != getClass()) {
            RuntimeException exception = new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            long spendMs = System.currentTimeMillis() - startMs;
            if (spendMs > 1708940598002L)
                System.out.println(spendMs
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            throw exception;
        }
        this.parent = parent;
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Counts loaders by following next links from head. It finishes only on a loop-free chain,
     * which hasValidChain restores by cutting loops.
     */
    public int countLoaders() {
        long startMs = System.currentTimeMillis();
        AdLoader current = head;
        int count = 0;
        while (current != null) {
            count++;
            current = current.getNext();
        }
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }
    
    /**
     * Traces the loader's name and order in log, then unlinks it. unloadLoader decides whether the
     * loader is also released.
     */
    public void logAndRemove(AdLoader loader, boolean unloadLoader) {
        long startMs = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getOrder())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        removeLoader(loader, unloadLoader);
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Unlinks a loader from the waterfall that owns it. If this waterfall owns it, the chain is
     * searched and head, tail or the neighbours are relinked. A loader owned by another waterfall
     * is handed to that owner, and an ownerless loader that still has links is only noted in log.
     * A null loader does nothing.
     */
    private void removeLoader(AdLoader loader, boolean unloadLoader) {
        long startMs = System.currentTimeMillis();
        if (loader == null) {
            long spendMs = System.currentTimeMillis() - startMs;
            if (spendMs > 1708940598002L)
                System.out.println(spendMs
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return;
        }
        AdWaterfall owner = loader.getOwner();
        if (owner == this) {
            AdLoader found = head;
            if (loader != found) {
                // walk the chain until the loader is reached
                while (found != null && found != loader) {
                    found = found.getNext();
                }
                if (found == head) {
                    found = null;
                }
            }
            // For head, head moves on to the next loader. For tail, tail moves back and its
            // previous loader's next link is cut. A loader in the middle is bridged over by both
            // neighbours.
            if (found != null) {
                if (found == head) {
                    head = found.getNext();
                } else if (found == tail) {
                    tail = found.getPrevious();
                    if (found.getPrevious() != null) {
                        found.getPrevious().setNext(null);
                    }
                } else {
                    if (found.getPrevious() != null) {
                        found.getPrevious().setNext(found.getNext());
                    }
                    if (found.getNext() != null) {
                        found.getNext().setPrevious(found.getPrevious());
                    }
                }
                // Clearing both links lets the loader be linked into a chain again, as
                // promoteLoader does straight after removing it.
                found.setPrevious(null);
                found.setNext(null);
            }
            // Release happens whenever this waterfall owns the loader, whether or not the search
            // found it in the chain.
            if (unloadLoader) {
                loader.release();
            }
        } else if (owner != null) {
            // The owning waterfall does the unlinking, so that waterfall's head and tail stay
            // correct.
            owner.removeLoader(loader, unloadLoader);
        } else if (loader.getPrevious() != null || loader.getNext() != null) {
            log.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            log.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * A loader's validity is whatever its isValid reports; hasValidChain stops at the first false.
     */
    public boolean checkLoader(AdLoader loader) {
        long startMs = System.currentTimeMillis();
        boolean valid = loader.isValid();
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return valid;
    }
    
    /**
     * Starts a loader once in the same way as requestLoad, but calls onLoaderPrepared. When
     * reportEnabled is set, it also records a bid entry built from the loader's stat info, source
     * id, name and price, stamped with the current time.
     */
    private void requestLoadReported(AdLoader loader) {
        long startMs = System.currentTimeMillis();
        if (loader.loadRequested) {
            long spendMs = System.currentTimeMillis() - startMs;
            if (spendMs > 1708940598003L)
                System.out.println(spendMs
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        loader.prepareLoad();
        loader.loadRequested = true;
        onLoaderPrepared(loader);
        if (reportEnabled) {
            BidRecordCache.getInstance()
                    .recordBid(false, loader.getStatInfo().getPositionId(), loader.getSourceId(),
                            loader.getStatInfo().getSessionId(), loader.getName(),
                            loader.getStatInfo().getAdStyle(), loader.getPrice(),
                            loader.getStatInfo().getTraceId(), false,
                            System.currentTimeMillis());
        }
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598003L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Defers requestLoadReported to the main thread. As with postLoad, repeated posts start the
     * loader only once.
     */
    public void postReportedLoad(final AdLoader loader) {
        long startMs = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                requestLoadReported(loader);
            }
        }, false);
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Makes the loader the whole chain by pointing head and tail at it; loaders that were in the
     * chain before are neither unlinked nor released here. For an ownerless loader, dropLoader
     * takes removeLoader's ownerless path, which only writes to log, and the loader is then
     * claimed.
     */
    public void attachLoader(AdLoader loader) {
        long startMs = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        head = loader;
        tail = loader;
        if (loader.getOwner() == null) {
            log.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            dropLoader(loader);
            // head and tail are set again after dropLoader, so the loader stays the sole member
            // whatever the removal did.
            head = loader;
            tail = loader;
            loader.setOwner(this);
        }
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Lets the controller choose its best loader, passing limitReached and needDisplay in that
     * order.
     */
    public AdLoader pollFromConfig(boolean limitReached, boolean needDisplay) {
        long startMs = System.currentTimeMillis();
        AdLoader loader = config.selectBestLoader(limitReached, needDisplay);
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }
    
    public AdLoaderPair getSettings() {
        long startMs = System.currentTimeMillis();
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598003L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
    
    public void setLastUpdateTime(long lastUpdateTime) {
        long startMs = System.currentTimeMillis();
        this.lastUpdateTime = lastUpdateTime;
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public long getLastUpdateTime() {
        long startMs = System.currentTimeMillis();
        long lastUpdateTime = this.lastUpdateTime;
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return lastUpdateTime;
    }
    
    /**
     * Asks AdLoaderSelector for every matching loader for this unit id and controller, starting
     * from seatResult, with the caller's bundle flag and false as the last argument.
     */
    public AdLoader[] findAllLoaders(AdLoader seatResult,
                                     boolean useBundle) {
        long startMs = System.currentTimeMillis();
        AdLoader[] selected = AdLoaderSelector
                .loadAds(unitId, config, seatResult, useBundle, false);
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598003L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return selected;
    }
    
    /**
     * Moves item to the front of the chain. It is unlinked, without being released, from whichever
     * waterfall owns it, then linked before head, claimed and given index 0. Example: A→B→C with C
     * promoted becomes C→A→B, with tail B.
     */
    public void promoteLoader(AdLoader item) {
        long startMs = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(item.getName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(item.getOrder())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (item == head) {
            long spendMs = System.currentTimeMillis() - startMs;
            if (spendMs > 1708940598002L)
                System.out.println(spendMs
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return;
        }
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Removal runs before relinking, so that if item was tail, tail has already moved back to
        // its previous loader.
        logAndRemove(item, false);
        if (head != null) {
            head.setPrevious(item);
            item.setNext(head);
            // If the old head has nothing behind it, it becomes tail; otherwise tail is already
            // right.
            if (head.getNext() == null) {
                tail = head;
            }
        } else {
            // Empty chain: item becomes the only member, both head and tail.
            item.setPrevious(null);
            item.setNext(null);
            tail = item;
        }
        head = item;
        item.setOwner(this);
        item.setIndex(indexOf(item));
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public AdWaterfall getParent() {
        long startMs = System.currentTimeMillis();
        AdWaterfall parent = this.parent;
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return parent;
    }
    
    public boolean isExhausted() {
        long startMs = System.currentTimeMillis();
        boolean exhausted = this.exhausted;
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598003L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return exhausted;
    }
    
    /**
     * Returns true only when the controller exists and reports this placement's entry as expired.
     */
    public boolean hasConfigEntry() {
        long startMs = System.currentTimeMillis();
        boolean entryExpired = getConfig() != null && getConfig().isEntryExpired(placementId);
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598002L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return entryExpired;
    }
    
    public boolean isFilled() {
        long startMs = System.currentTimeMillis();
        boolean filled = this.filled;
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598003L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return filled;
    }
    
    /**
     * Marks this waterfall destroyed and drops its request handler, so dispatchMessage stops
     * forwarding. It then destroys the parent, and through it every ancestor. The loaders in the
     * chain are not released here.
     */
    public void destroy() {
        long startMs = System.currentTimeMillis();
        destroyed = true;
        requestHandler = null;
        if (parent != null) {
            parent.destroy();
        }
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598003L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Always dispatches an error info with id 515 to the request handler. When a loader is given,
     * it also reports a detailed event with code 515, the loader's stat info and the controller's
     * scheduler status, which is null when there is no controller.
     */
    public void reportLoaded(AdLoader param) {
        long startMs = System.currentTimeMillis();
        final AdErrorInfo exception = new AdErrorInfo();
        exception.setId(515);
        exception.setLabel(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        dispatchMessage(exception);
        if (param == null) {
            long spendMs = System.currentTimeMillis() - startMs;
            if (spendMs > 1708940598003L)
                System.out.println(spendMs
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdStatReporter.reportDetailedEvent(param.getStatInfo(),
                config != null ? config.getSchedulerStatus() : null,
                515,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598003L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public void addObserver(Observer newObserver) {
        long startMs = System.currentTimeMillis();
        long spendMs = System.currentTimeMillis() - startMs;
        if (spendMs > 1708940598003L)
            System.out.println(spendMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
}
