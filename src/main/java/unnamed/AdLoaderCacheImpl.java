/*
 * Adapts AbstractLoaderManager's keyed loader slots to the AdLoaderCache interface by putting a
 * fixed decoded prefix before each key passed to the inherited helpers. Fetch methods build an
 * AdRequestConfig with flags set per method and pass it to takeLoader or takeLoaders. Store
 * methods add, remove or restore loaders, and adds and restores notify AdCacheMonitor. onSlotEmpty
 * asks HighEcpmPoolManager for more ads. Each method times itself and prints only above a fixed
 * threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.cacheNoty.AdCacheMonitor;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Cache whose slot keys all carry a fixed prefix before being passed to the shared loader storage.
 */
public final class AdLoaderCacheImpl extends AbstractLoaderManager implements AdLoaderCache {

   public AdLoaderCacheImpl() {
      // The default constructor appends a decoded suffix to the inherited tag. The tagged
      // constructor passes its tag to the superclass and appends nothing.
      logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   public AdLoaderCacheImpl(String tag) {
      super(tag);
   }

   @Override
   public AdLoader getAdLoader(String key, boolean rewarded) {
      long startTime = System.currentTimeMillis();
      // Preload is on, no loader is given for comparison, test mode is off, and only the rewarded
      // flag comes from the caller.
      AdRequestConfig config = AdRequestConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key).setPreload(true).setLoader(null).setTestMode(false).setRewarded(rewarded).build();
      AdLoader loader = takeLoader(config);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708940598047L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return loader;
   }

   @Override
   public AdLoader[] getAdLoaders(String key, @Nullable AdLoader loader, boolean appId) {
      long startTime = System.currentTimeMillis();
      // The appId argument feeds setTestMode. The app id and ad unit id are cleared, and rewarded
      // is always true.
      AdRequestConfig config = AdRequestConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key).setPreload(true).setAppId(null).setAdUnitId(null).setLoader(loader).setTestMode(appId).setRewarded(true).build();
      AdLoader[] loaders = takeLoaders(config);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708940598047L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return loaders;
   }

   @Override
   public void putChildCache(String key, BaseAdLoaderCache childCache) {
      long startTime = System.currentTimeMillis();
      // The restored slot uses the prefixed key, but the child cache is asked with the raw key.
      // The monitor is notified after the restore.
      restoreSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, childCache.getSet(key));
      AdCacheMonitor.onCachesChanged();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708940598047L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void putLoader(String key, AdLoader loader) {
      long startTime = System.currentTimeMillis();
      // The raw key is passed because replaceAdLoader adds the prefix itself; prefixing here would
      // apply it twice.
      replaceAdLoader(key, loader);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708940598047L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public AdLoader getLoader(String key, String name, int index) {
      long startTime = System.currentTimeMillis();
      AdLoader loader = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, name, index);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708940598047L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return loader;
   }

   @Override
   public void clearAds(String key) {
      long startTime = System.currentTimeMillis();
      clearSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708940598047L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public String getCacheKey(String key) {
      long startTime = System.currentTimeMillis();
      // The result is a readable dump of the slot rather than a key: the opening text, then the
      // prefixed key, then each loader's describe() followed by a separator.
      String prefixedKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
      StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
      ConcurrentSkipListSet<LoaderEntry> entries = slots.get(prefixedKey);
      // For a missing slot only the opening text is returned. Loaders are listed in the skip-list
      // set's sort order.
      if (entries != null) {
         builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         builder.append(prefixedKey);
         builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         Iterator<LoaderEntry> iterator = entries.iterator();

         while (iterator.hasNext()) {
            builder.append(iterator.next().loader.describe());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      String result = builder.toString();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708940598047L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   @Override
   public int getAdCount(String key, boolean rewarded) {
      long startTime = System.currentTimeMillis();
      int count = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, rewarded);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708940598047L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return count;
   }

   @Override
   public void cacheAdLoader(String key, AdLoader loader) {
      long startTime = System.currentTimeMillis();
      addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, loader);
      // Listeners are told after the loader is in its slot, so they see the new count.
      AdCacheMonitor.onCachesChanged();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708940598047L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void replaceAdLoader(String key, AdLoader loader) {
      long startTime = System.currentTimeMillis();
      // The loader is marked used before it is taken out of its slot. No monitor notification
      // follows, unlike the add and restore paths.
      loader.markUsed();
      removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, loader);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708940598047L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public Set<LoaderEntry> getAdSet(String key, boolean rewarded) {
      long startTime = System.currentTimeMillis();
      Set<LoaderEntry> entries = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, rewarded);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708940598047L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return entries;
   }

   @Override
   public AdLoader peekAdLoader(String key) {
      long startTime = System.currentTimeMillis();
      // Preload is off and rewarded is left at the builder's default.
      AdRequestConfig config = AdRequestConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key).setPreload(false).setLoader(null).setTestMode(false).build();
      AdLoader loader = takeLoader(config);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708940598047L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return loader;
   }

   @Override
   public void onSlotEmpty(int count) {
      long startTime = System.currentTimeMillis();
      // A zero or negative count does nothing. A positive count goes to the pool as text, so 3
      // becomes "3".
      if (count > 0) {
         LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}));
         HighEcpmPoolManager.getInstance().requestAd(String.valueOf(count));
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708940598047L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public Collection<? extends SortedSet<LoaderEntry>> getAllSets() {
      long startTime = System.currentTimeMillis();
      // The raw Collection from the superclass is returned as the wildcard type.
      Collection sets = super.getAllSets();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708940598047L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return sets;
   }

   @Override
   public Set<LoaderEntry> getSet(String key) {
      long startTime = System.currentTimeMillis();
      Set<LoaderEntry> entries = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708940598047L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return entries;
   }

   @Override
   public AdLoader obtainAdLoader(String key, @Nullable AdLoader loader, boolean appId, boolean rewarded) {
      long startTime = System.currentTimeMillis();
      // The fully parameterized form of getAdLoader: the caller chooses the comparison loader,
      // test mode and the rewarded flag.
      AdRequestConfig config = AdRequestConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key).setPreload(true).setLoader(loader).setTestMode(appId).setRewarded(rewarded).build();
      AdLoader result = takeLoader(config);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708940598047L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   @Override
   public boolean hasAdLoader(String key){
      long startTime = System.currentTimeMillis();
      // Delegates the availability check to the inherited helper under the prefixed key.
      boolean available = hasAvailableLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708940598047L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return available;
   }
}
