/*
 * Callback contract reporting whether an ad loader finished loading or failed.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderListener {
    void onAdLoaded(AdLoader loader);
    void onAdFailed();
}
