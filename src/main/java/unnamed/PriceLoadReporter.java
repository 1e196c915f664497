package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * One of the load handlers of {@link TaskScheduler}: reports a loaded ad that came without a
 * price (its position id, under this handler's code).
 */
public class PriceLoadReporter implements AdLoadCallback {

    @Override
    public void loadAd(AdLoader adLoader, LoadResultListener loadResultListener) {
        // Only ads with an eCPM of zero or below are reported, by position id; priced ads get no
        // callback.
        if (adLoader.getEcpm() <= 0) {
            loadResultListener.onFailure(adLoader.getPositionId());
        }
    }

    @Override
    public void registerListener(LoadResultListener loadResultListener) {
    }

    @Override
    public int getLoadState() {
        return 10030;
    }
}
