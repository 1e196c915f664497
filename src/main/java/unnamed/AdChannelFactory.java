package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** Gives the slot dispatcher the channel that starts a loader. */
public class AdChannelFactory {

    /**
     * One shared channel for every loader.
     */
    private final AdChannel channel = new AdChannel();

    /**
     * Returns the same shared instance whatever loader is passed.
     */
    public AdChannel createChannel(AdLoader loader) {
        return channel;
    }
}
