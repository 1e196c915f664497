package unnamed;

/**
 * The bid mode the ad sources' config sets for the bidding waterfalls (the config's bid type, 1 to 4), and the
 * prices it sets for them.
 */
public final class BidModeConfig {

    private BidModeConfig() {
    }

    /**
     * Read on every call, so a config change shows at the next check. The four modes exclude each
     * other because each one tests a single value.
     */
    private static int bidType() {
        return AdConfigManager.getInstance().getBidType();
    }

    public static boolean isLockedMode() {
        return bidType() == 1;
    }

    public static boolean isMediaBiddingMode() {
        return bidType() == 2;
    }

    public static boolean isAlgorithmMode() {
        return bidType() == 3;
    }

    public static boolean isThresholdMode() {
        return bidType() == 4;
    }

    /** The price a media-bidding ad must not pass to be kept. */
    public static Double getMediaBiddingPrice() {
        return AdConfigManager.getInstance().getBaseRate().doubleValue();
    }

    /** The price a threshold-mode ad must stay under to be kept. */
    public static Double getThresholdPrice() {
        return AdConfigManager.getInstance().getWeight().doubleValue();
    }
}
