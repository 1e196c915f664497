/*
 * Contract for loading an ad through an AdLoader, registering failure listeners that receive a
 * message, and reporting an integer load state.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoadCallback {
    void loadAd(AdLoader adLoader, LoadResultListener loadResultListener);
    void registerListener(LoadResultListener loadResultListener);
    int getLoadState();

    interface LoadResultListener {
        void onFailure(String msg);
    }
}
