/*
 * Holds two AdLoader references as public fields for callers to fill.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderPair {
    public AdLoader primaryLoader;

    public AdLoader secondaryLoader;
}
