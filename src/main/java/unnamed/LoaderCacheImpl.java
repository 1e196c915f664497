/*
 * Wraps the loader cache inherited from AbstractLoaderManager behind the LoaderCache interface.
 * Each method turns the caller's id into a slot key by prefixing a decoded string, then calls an
 * inherited slot method. Store calls mark the loader cached and then notify AdCacheMonitor. Build
 * calls assemble an AdRequestConfig and hand it to takeLoader or takeLoaders. The inherited slots
 * map is the shared state behind all these calls, and every overridden method times its own body,
 * printing the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.cacheNoty.AdCacheMonitor;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class LoaderCacheImpl extends AbstractLoaderManager implements AbstractLoaderManager.LoaderCache {

    public LoaderCacheImpl() {
        // The inherited logTag gets a decoded suffix, so debug lines from this cache carry an
        // extended tag.
        this.logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * @return true 命中缓存， 否则 false
     */
    @Override
    public boolean containsLoader(String adId, String extraKey) {
        long startTime = System.currentTimeMillis();
        // A null extraKey is a miss at once, and the slots map is not touched.
        if (extraKey == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            // The elapsed time is printed only when it exceeds this constant; below it nothing is
            // written.
            if (elapsed > 1708940598043L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The slot key comes from extraKey, while adId is used later only to match controllers, so
        // one slot can hold loaders for several placements.
        String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + extraKey;
        if (this.slots.containsKey(cacheKey)) {
            Set<LoaderEntry> set2 = this.slots.get(cacheKey);
            if (set2 != null && !set2.isEmpty()) {
                // Pruning in place assumes the slot sets are ConcurrentSkipListSet instances; any
                // other Set type would fail this cast.
                pruneExpired((ConcurrentSkipListSet)set2);
            }
            if (AppBootstrap.isDebug()) {
                LogUtil.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + set2.toString());
            }
            Set<LoaderEntry> set = set2;
            // When ads are enabled, the scan runs over a copy that drops the entries
            // isExpiredLoader flags, and the stored slot is left as it is. Otherwise the pruned
            // slot set itself is scanned.
            if (AdConfigManager.getInstance().isAdEnabled()) {
                set = new HashSet<LoaderEntry>();
                for (LoaderEntry loaderEntry : set2) {
                    if (isExpiredLoader(loaderEntry.loader)) {
                        continue;
                    }
                    set.add(loaderEntry);
                }
            }
            final Iterator<LoaderEntry> iterator = set.iterator();
            while (iterator.hasNext()) {
                AdPositionController controller = iterator.next().loader.getController();
                // A hit needs a non-null controller whose getPlacementId2 equals adId. For
                // example, with loaders for placements A and B in the slot, an adId of B returns
                // true on the B entry. A null adId never matches, because equals(null) is false.
                if (controller != null && controller.getPlacementId2().equals(adId)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708940598043L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        // Reached when the slot is absent or no entry's controller matches adId.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public AdLoader createLoader(String adId, String requestId, int cacheSize) {
        long startTime = System.currentTimeMillis();
        // Only adId gets the prefix; requestId and cacheSize pass to findLoader unchanged.
        AdLoader loader = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId, requestId, cacheSize);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public String describeCache(String adId) {
        long startTime = System.currentTimeMillis();
        // The builder starts with a decoded header, so a missing slot still yields that header
        // alone.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        Set<LoaderEntry> loaders = this.slots.get(cacheKey);
        if (loaders != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(cacheKey);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each loader's describe() text is followed by a separator, in the set's iteration
            // order.
            for (LoaderEntry loader : loaders) {
                builder.append(loader.loader.describe());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String description = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public void storeLoader(String suffix, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader is marked cached before addLoader, so it already carries that state when it
        // becomes visible in the slot and when AdCacheMonitor is told the caches changed.
        loader.markCached();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix, loader);
        AdCacheMonitor.onCachesChanged();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String adId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // putLoader only forwards to storeLoader, so its elapsed time includes storeLoader's own
        // timing and possible print.
        storeLoader(adId, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills the slot for {@code customKey} with the loaders that {@code loaderCache} holds for it.
     */
    @Override
    public void storeLoaders(String customKey, BaseAdLoaderCache loaderCache) {
        long startTime = System.currentTimeMillis();
        // restoreSlot receives the set that loaderCache holds under the raw customKey, while the
        // slot written here uses the prefixed key.
        restoreSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + customKey, loaderCache.getSet(customKey));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader buildLoader(String adId, @Nullable String adUnitName, @Nullable String cacheKey) {
        long startTime = System.currentTimeMillis();
        // This request has preload off. adUnitName feeds setAppId and cacheKey feeds setAdUnitId,
        // with no loader, test mode or rewarded flag set.
        AdRequestConfig request = AdRequestConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId)
                .setPreload(false)
                .setAppId(adUnitName)
                .setAdUnitId(cacheKey)
                .build();
        AdLoader loader = takeLoader(request);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader buildLoaderFull(String adId, @Nullable String adUnitName, @Nullable String cacheKey, @Nullable AdLoader dispatcher, boolean isWarmup, boolean isPriority) {
        long startTime = System.currentTimeMillis();
        // Preload is on, and every argument is passed: dispatcher goes to setLoader, isWarmup to
        // setTestMode and isPriority to setRewarded.
        AdRequestConfig request = AdRequestConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId)
                .setPreload(true)
                .setAppId(adUnitName)
                .setAdUnitId(cacheKey)
                .setLoader(dispatcher)
                .setTestMode(isWarmup)
                .setRewarded(isPriority)
                .build();
        AdLoader loader = takeLoader(request);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader buildLoaderWithFlag(String adId, @Nullable String adUnitName, @Nullable String cacheKey, boolean isPriority) {
        long startTime = System.currentTimeMillis();
        // Same as buildLoaderFull except that no dispatcher or test mode is set; isPriority still
        // drives setRewarded.
        AdRequestConfig request = AdRequestConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId)
                .setPreload(true)
                .setAppId(adUnitName)
                .setAdUnitId(cacheKey)
                .setRewarded(isPriority)
                .build();
        AdLoader loader = takeLoader(request);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader[] buildLoaders(String adId, @Nullable String adUnitName, @Nullable String cacheKey, @Nullable AdLoader dispatcher, boolean isWarmup) {
        long startTime = System.currentTimeMillis();
        // Rewarded is always true here, and takeLoaders returns an array instead of a single
        // loader.
        AdRequestConfig request = AdRequestConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId)
                .setPreload(true)
                .setAppId(adUnitName)
                .setAdUnitId(cacheKey)
                .setLoader(dispatcher)
                .setTestMode(isWarmup)
                .setRewarded(true)
                .build();
        AdLoader[] loaders = takeLoaders(request);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public Set<LoaderEntry> getLoaders(String adId, boolean isWarmup) {
        long startTime = System.currentTimeMillis();
        // isWarmup is forwarded unchanged to the inherited getLoaderSet alongside the prefixed
        // key.
        Set<LoaderEntry> set = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId, isWarmup);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    @Override
    public boolean hasLoader(String adId, @Nullable String customKey, @Nullable String cacheKey) {
        long startTime = System.currentTimeMillis();
        // Only adId gains the prefix; customKey and cacheKey reach hasLoaderFor as given, nulls
        // included.
        boolean hasLoader = hasLoaderFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId, customKey, cacheKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoader;
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getAllLoaderSets() {
        long startTime = System.currentTimeMillis();
        // No key is built here; the result is whatever the inherited getAllSets returns, each slot
        // typed as a SortedSet.
        Collection<? extends SortedSet<LoaderEntry>> allSets = getAllSets();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allSets;
    }

    @Override
    public Set<LoaderEntry> getLoaderSet(String adId) {
        long startTime = System.currentTimeMillis();
        // This calls the inherited one-argument getLoaders, which is distinct from this class's
        // two-argument getLoaders(String, boolean).
        Set<LoaderEntry> loaders = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public void addLoaderToSet(String traceId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Hands the prefixed traceId key and the loader to the inherited removeLoader; unlike
        // storeLoader, this path neither calls markCached nor notifies AdCacheMonitor.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + traceId, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeLoaders(String adId) {
        long startTime = System.currentTimeMillis();
        // The whole slot under the prefixed adId key is handed to clearSlot, with no per-loader
        // step and no monitor notification.
        clearSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
