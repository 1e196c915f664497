package unnamed;

/**
 * The auto strategy's answer for a position's bidding round.
 */
public class AdLoader2 {

    /** What the auto strategy decided for one bidding source: its strategy, prices and the range it fell in. */
    public static class AdInfo2 {
        /** The auto strategy's id. */
        public String key;
        /** The highest price of the round. */
        public double minRate;
        /** The average price of the round. */
        public double maxRate;
        /** The source that bid the highest price. */
        public String sourceType;
        /** The source whose price stood in for a missing bid. */
        public String sourceId;
        /** The price the strategy asks of the source. */
        public double priority;
        public String extra;
        /** The strategy's bid-price range the price fell in. */
        public Catalog.Group range;

        public static AdInfo2 create(String key, double minRate, double maxRate, String sourceType) {
            AdInfo2 info = new AdInfo2();
            info.key = key;
            info.minRate = minRate;
            info.maxRate = maxRate;
            info.sourceType = sourceType;
            return info;
        }

        public String describe() {
            return key + " " + sourceType + " " + minRate + " " + maxRate + " " + priority;
        }
    }
}
