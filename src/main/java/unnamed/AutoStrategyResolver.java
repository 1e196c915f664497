package unnamed;

/**
 * The auto strategy's answer for a position's bidding round.
 */
public class AutoStrategyResolver {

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

        /**
         * create leaves priority at 0.0 and sourceId, extra and range at null.
         */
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

    /** Whether the auto strategy of the id holds a price table for the position type. */
    public static boolean isAvailable(int positionType, String strategyId, Catalog catalog) {
        // A null catalog, or one without a matching strategy that has ranges, gives false.
        return findStrategy(catalog, positionType, strategyId) != null;
    }

    /**
     * The auto strategy's answer for a source's bid: the price range of the strategy's table that holds the price
     * (and names the source, when the range names any); null when the strategy has no such range.
     */
    public static AdInfo2 resolveAd(int positionType, String strategyId, int sourceCount, double price, String source) {
        Catalog.Node strategy = findStrategy(AdConfigCacheManager.loadAppConfig(), positionType, strategyId);
        if (strategy == null) {
            return null;
        }
        // Ranges are tried in list order and the first match wins, so of two overlapping ranges
        // the earlier one applies.
        for (Catalog.Group range : strategy.getGroups()) {
            // A range with null or empty tags accepts any source.
            boolean named = range.getTags() == null || range.getTags().isEmpty() || range.getTags().contains(source);
            // Both bounds are inclusive. With priority 10 and size 20, prices 10 and 20 match and
            // 20.5 does not.
            if (named && price >= range.getPriority() && price <= range.getSize()) {
                // minRate, maxRate and priority all carry the bid price.
                AdInfo2 info = AdInfo2.create(strategyId, price, price, source);
                info.priority = price;
                info.range = range;
                return info;
            }
        }
        return null;
    }

    private static Catalog.Node findStrategy(Catalog catalog, int positionType, String strategyId) {
        if (catalog == null || catalog.getItems() == null) {
            return null;
        }
        for (Catalog.Node node : catalog.getItems()) {
            // A node matches only with the same code, a title equal to strategyId and at least one
            // range. The first match wins, and a null strategyId never matches.
            if (node.getCode() == positionType && node.getTitle() != null && node.getTitle().equals(strategyId)
                    && node.getGroups() != null && !node.getGroups().isEmpty()) {
                return node;
            }
        }
        return null;
    }
}
