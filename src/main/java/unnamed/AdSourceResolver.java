package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * The kind of ad a GDT loader delivers, by the position's ad type that the GDT factory builds the loader for.
 */
public final class AdSourceResolver {

    private AdSourceResolver() {
    }

    public static AdSourceType resolve(AdLoader loader) {
        // A loader with no position config has no ad type to map, so it is reported as OTHER.
        if (loader.positionConfigItem == null) {
            return AdSourceType.OTHER;
        }
        switch (loader.positionConfigItem.getAdType()) {
            case 3:
            case 6:
            case 13:
                return AdSourceType.FEED;
            case 7:
                return AdSourceType.INTERACTION;
            case 8:
            case 22:
                return AdSourceType.FULL_VIDEO;
            case 10:
                return AdSourceType.REWARD_VIDEO;
            case 11:
            case 12:
                return AdSourceType.SPLASH;
            case 23:
                return AdSourceType.BANNER;
            // Every ad type not listed above, including any new one, falls back to OTHER.
            default:
                return AdSourceType.OTHER;
        }
    }
}
