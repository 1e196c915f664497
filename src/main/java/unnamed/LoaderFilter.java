package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Which cached loaders may not serve a request that puts them into a waterfall: a bidding ad answers the one bid it
 * was loaded for, unless its network lets it be cached.
 */
public final class LoaderFilter {

    private LoaderFilter() {
    }

    /**
     * A non-bidding loader is never filtered, cacheable or not.
     */
    public static boolean isFiltered(AdLoader loader) {
        return loader.isBidding() && !loader.isCacheable();
    }
}
