package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderStore extends BaseAdLoaderCache {
    String STORE_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Save an ad-loader under the given reuseId.
     *
     * @param reuseId reuseId for the ad-loader
     * @param loader  The ad-loader
     */
    void saveLoader(String reuseId, AdLoader loader);

    /**
     * Put an ad-loader under the given reuseId.
     *
     * @param reuseId reuseId for the ad-loader
     * @param loader  The ad-loader
     */
    void putLoader2(String reuseId, AdLoader loader);

    /**
     * Get the ad-loaders.
     *
     * @param reuseId reuseId for the ad-loader
     * @return The ad-loader of array.
     */
    AdLoader[] getLoaders(String reuseId, @Nullable AdLoader callType, boolean clear);

    /**
     * Get the cache counter.
     *
     * @param reuseId reuseId for the ad-loader
     * @return the cache counter.
     */
    int getLoadCount(String reuseId, boolean departmentFilter);

    /**
     * Clear ad-loaders
     *
     * @param reuseId The reuseId for the ad-loaders
     */
    void clearLoader(String reuseId);

    /**
     * Get an ad-loader.
     *
     * @param reuseId The reuseId for the ad-loaders
     * @return The ad-loader.
     */
    AdLoader getLoader(String reuseId);

    /**
     * Get an ad-loader or the defaultLoader.
     *
     * @param reuseId       The reuseId for the ad-loaders
     * @param defaultLoader default ad-loader.
     * @return The ad-loader.
     */
    AdLoader getLoaderOrDefault(String reuseId, @Nullable AdLoader defaultLoader, boolean departmentFilter);

    /**
     * Remove an ad-loader.
     *
     * @param reuseId The reuseId for the ad-loaders
     * @return The ad-loader.
     */
    AdLoader removeLoader(String reuseId);

    /**
     * @param reuseId reuseId for the ad-loader
     */
    boolean getFlag(String reuseId, boolean callType);
}
