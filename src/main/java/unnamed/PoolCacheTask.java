/*
 * Told when an ad loads, given its stat record and its loader.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface PoolCacheTask {
    void onAdLoaded(AdStatRecord record, AdLoader loader);
}
