/*
 * Contract for a store of ad loaders: sets of loader entries looked up by key, sorted sets for a
 * walk over all of them, child caches per unit id, and loaders per unit, placement and layer.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface BaseAdLoaderCache {

    Set<LoaderEntry> getSet(String key);

    Collection<? extends SortedSet<LoaderEntry>> getAllSets();

    Set<LoaderEntry> getAdSet(String key, boolean create);

    void putChildCache(String unitId, BaseAdLoaderCache cache);

    String getCacheKey(String unitId);

    AdLoader getLoader(String adUnitId, String PlacementId, int layerNumber);

    void putLoader(String key, AdLoader loader);

}
