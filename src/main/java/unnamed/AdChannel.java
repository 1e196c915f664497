package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * How the slot dispatcher ({@link AdSlotDispatcher}) starts one slot's loader: a loader that is not
 * busy may start; starting it asks its network for the ad (a forced start even while it loads).
 */
public class AdChannel {

    /**
     * A loader may start only when it exists, is not loading and has not finished a load.
     */
    public boolean isReady(AdLoader loader) {
        return loader != null && !loader.isLoading() && !loader.loadFinished;
    }

    /** The channel's name, as the dispatcher's log shows it. */
    public String getChannelName() {
        return getClass().getSimpleName();
    }

    /**
     * Starts the loader unless it is already loading; a forced call starts it anyway.
     */
    public void notifyResult(AdLoader loader, boolean forced) {
        if (forced || !loader.isLoading()) {
            loader.load();
        }
    }
}
