/*
 * Stores and looks up ad loaders by key, passing every call on to the inherited loader-manager
 * methods. Almost every method first prefixes the caller's key with a decoded string, so lookups,
 * counts and removals all land in the same slots of the inherited slots map. putLoader is the
 * exception: it passes the raw key to saveLoader, which adds the prefix once before storing. Each
 * public method runs its work inside try/finally so the elapsed wall-clock time is checked even
 * when the delegated call throws.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Adds no state of its own; all loader storage lives in the AbstractLoaderManager slots map, whose
 * values are ConcurrentSkipListSets of LoaderEntry.
 */
public final class AdLoaderStoreImpl extends AbstractLoaderManager implements AdLoaderStore {
    public AdLoaderStoreImpl() {
        // Only the no-argument constructor extends the inherited log tag; the String constructor
        // at the end of the class passes its argument to super and leaves logTag untouched.
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public AdLoader[] getLoaders(String key, @Nullable AdLoader adLoader, boolean isPreload) {
        long startTime = System.currentTimeMillis();
        try {
            // Builds a request with preload on, null app and unit ids, the caller's loader, the
            // isPreload argument as the test-mode flag and rewarded on, then lets takeLoaders
            // return every matching loader as an array.
            return takeLoaders(AdRequestConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                    .setPreload(true)
                    .setAppId(null)
                    .setAdUnitId(null)
                    .setLoader(adLoader)
                    .setTestMode(isPreload)
                    .setRewarded(true)
                    .build());
        } finally {
            // The finally block runs on normal return and on exceptions alike, so output appears
            // only when the measured milliseconds exceed the fixed threshold, whatever the call's
            // outcome.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598046L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public AdLoader getLoaderOrDefault(String key, @Nullable AdLoader adLoader, boolean isPreload) {
        long startTime = System.currentTimeMillis();
        try {
            // Sets fewer fields than getLoaders and asks takeLoader for a single loader, not an
            // array; getLoader(String) reaches the store through this method.
            return takeLoader(AdRequestConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                    .setPreload(true)
                    .setLoader(adLoader)
                    .setTestMode(isPreload)
                    .build());
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598046L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void putLoader2(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            // Hands the prefixed key and the loader to the inherited removeLoader.
            removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, loader);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598046L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public AdLoader getLoader(String key, String adUnitId, int weightType) {
        long startTime = System.currentTimeMillis();
        try {
            // The unit id and weight type pass through unchanged; only the key gets the prefix.
            return findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, adUnitId, weightType);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598046L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getCacheKey(String key) {
        long startTime = System.currentTimeMillis();
        try {
            // The key is reassigned to its prefixed form, so the slot lookup and the key written
            // into the text below use the same value.
            key = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
            StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A key with no slot yields null here, and the method then returns only the builder's
            // starting text.
            ConcurrentSkipListSet<LoaderEntry> entries = slots.get(key);
            if (entries != null) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(key);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Iterates the skip-list set in its sort order; iteration over a
                // ConcurrentSkipListSet is weakly consistent, so loaders added or removed by other
                // threads meanwhile do not throw ConcurrentModificationException.
                for (LoaderEntry entry : entries) {
                    builder.append(entry.loader.getDescription());
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // For a slot holding two loaders the result is the start text, a separator, the key, a
            // separator, then each loader description followed by its own separator.
            return builder.toString();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598046L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            // Passes the raw key; saveLoader applies the prefix itself, so prefixing here as well
            // would store the loader under a doubly prefixed key.
            saveLoader(key, loader);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598046L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void putChildCache(String key, BaseAdLoaderCache cache) {
        long startTime = System.currentTimeMillis();
        try {
            // The child cache is read with the raw key while the restored slot uses the prefixed
            // key.
            restoreSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, cache.getSet(key));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598046L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean getFlag(String key, boolean isSuccess) {
        long startTime = System.currentTimeMillis();
        try {
            // The isSuccess flag is passed through to the inherited hasLoader unchanged.
            return hasLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, isSuccess);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598046L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public AdLoader getLoader(String key) {
        long startTime = System.currentTimeMillis();
        try {
            // Defaults to no loader and false, and the prefix is applied once inside
            // getLoaderOrDefault, not here.
            return getLoaderOrDefault(key, null, false);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598046L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean isEnabledFlag() {
        long startTime = System.currentTimeMillis();
        try {
            // Returns false on every call.
            return false;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598046L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getLoadCount(String key, boolean isRewarded) {
        long startTime = System.currentTimeMillis();
        try {
            // Counts loaders in the prefixed slot, with isRewarded passed through to the inherited
            // countLoaders.
            return countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, isRewarded);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598046L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public AdLoader removeLoader(String key) {
        long startTime = System.currentTimeMillis();
        try {
            // Same path as getLoaderOrDefault but with preload off and no loader or test-mode
            // value set.
            return takeLoader(AdRequestConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                    .setPreload(false)
                    .build());
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598046L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void clearLoader(String key) {
        long startTime = System.currentTimeMillis();
        try {
            // Clears only the prefixed slot for this key.
            clearSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598046L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public Set<LoaderEntry> getAdSet(String key, boolean withFallback) {
        long startTime = System.currentTimeMillis();
        try {
            // withFallback is passed to getLoaderSet unchanged.
            return getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, withFallback);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598046L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onSlotEmpty(int type) {
        long startTime = System.currentTimeMillis();
        try {
            // The type argument is ignored: any empty slot logs once and asks BottomAdPoolManager
            // to fetch config and load again.
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            BottomAdPoolManager.getInstance().fetchConfigAndLoad();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598046L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getAllSets() {
        long startTime = System.currentTimeMillis();
        try {
            // The inherited collection comes back as a raw Collection and is returned through the
            // wildcard return type.
            Collection collection = super.getAllSets();
            return collection;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598046L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public Set<LoaderEntry> getSet(String key) {
        long startTime = System.currentTimeMillis();
        try {
            // Calls the one-argument inherited getLoaders, which returns a set, not the
            // three-argument array version defined above.
            return getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598046L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void saveLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            // The loader is marked cached before it is added, so it already carries that mark when
            // it becomes visible in the slot.
            loader.markCached();
            addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, loader);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598046L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Unlike the no-argument constructor, this one leaves the log tag as set by super.
     */
    public AdLoaderStoreImpl(String s) {
        super(s);
    }
}
