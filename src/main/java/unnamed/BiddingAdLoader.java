/*
 * Bidding variant of the ad load manager. It screens ad loaders by readiness and by price against
 * the current bid mode before letting the inherited release and cache steps run. checkPrice is the
 * shared price test. releaseConfigEntry and cacheLoader skip their superclass call when a ready
 * loader passes it, and switchLoader either just drops the outgoing loader or drops, re-caches and
 * promotes it. The mode and prices are read from BidModeConfig on every check, while logPrefix is
 * built once in the constructor.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 竞价加载管理器
 */
public class BiddingAdLoader extends AbstractAdLoadManager {

    public BiddingAdLoader(AdWaterfallParams pageState) {
        super(pageState);
        String head = StringDecoder.decode(new byte[]{}, new byte[]{});
        String price;
        // Modes are tested in this order: locked, media bidding, algorithm, threshold. The first
        // match picks the price label, so a locked mode wins even if another flag is also set.
        // Only threshold mode replaces head. When no mode matches, the price part of the prefix is
        // empty.
        if (BidModeConfig.isLockedMode()) {
            price = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (BidModeConfig.isMediaBiddingMode()) {
            price = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (BidModeConfig.isAlgorithmMode()) {
            price = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (BidModeConfig.isThresholdMode()) {
            price = StringDecoder.decode(new byte[]{}, new byte[]{});
            head = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            price = "";
        }
        // The prefix is assembled once here from the mode that held at construction, together with
        // the inherited unitId and level and the page label.
        logPrefix = head + StringDecoder.decode(new byte[]{}, new byte[]{})
                + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageState.getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + level
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * 判断是否能够保存
     * 根据场景决定
     */
    private boolean checkPrice(AdLoader adLoader) {
        long t1 = System.currentTimeMillis();
        double price = adLoader.getPrice();
        LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        boolean r;
        // Media bidding passes when the loader price is at or below the configured bidding price.
        // A null bidding price counts as 0, so a price of 2.5 fails against null but passes
        // against 3.0.
        if (BidModeConfig.isMediaBiddingMode()) {
            double adPrice = 0;
            if (BidModeConfig.getMediaBiddingPrice() != null) {
                adPrice = BidModeConfig.getMediaBiddingPrice();
            }
            LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPrice);
            r = price <= adPrice;
            long l = System.currentTimeMillis() - t1;
            // The elapsed milliseconds since t1 are printed only when they exceed this fixed
            // constant. Every method in the class ends with the same pattern.
            if (l > 1708940598018L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        } else if (BidModeConfig.isThresholdMode()) {
            Double adPrice = BidModeConfig.getThresholdPrice();
            LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPrice);

            // Threshold mode uses a strict less-than, and a null threshold always fails. A price
            // of 5.0 against a threshold of 5.0 gives false, while 4.9 gives true.
            r = adPrice != null && price < adPrice;
            long l = System.currentTimeMillis() - t1;
            if (l > 1708940598018L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        } else {
            // Locked, algorithm and unmatched modes never pass the price test.
            long l = System.currentTimeMillis() - t1;
            if (l > 1708940598018L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }


    private boolean isLoaderReady(AdLoader loader) {
        long t1 = System.currentTimeMillis();
        // Null-safe check: a loader counts as ready if it is either ready or already loaded.
        boolean r = loader != null && (loader.isReady() || loader.isLoaded());
        long l = System.currentTimeMillis() - t1;
        if (l > 1708940598018L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public boolean tryFill(AdLoader adLoader) {
        long t1 = System.currentTimeMillis();
        long l = System.currentTimeMillis() - t1;
        if (l > 1708940598018L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void releaseConfigEntry(AdLoader releableEntry) {
        long t1 = System.currentTimeMillis();
        LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Because of the short-circuit, checkPrice and its log line run only for a non-null ready
        // or loaded loader. A null or unready entry goes straight to the superclass release.
        boolean keepAdLoader = isLoaderReady(releableEntry) && checkPrice(releableEntry);
        if (keepAdLoader) {
            LogUtil.warn(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + releableEntry.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + releableEntry.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + releableEntry.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - t1;
            if (l > 1708940598018L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning here skips super.releaseConfigEntry, so a ready loader that passes the
            // price test is not handed to the parent release step.
            return;
        }
        super.releaseConfigEntry(releableEntry);
        long l = System.currentTimeMillis() - t1;
        if (l > 1708940598018L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void switchLoader(AdLoader releableEntry, AdLoader newLoader) {
        long t1 = System.currentTimeMillis();
        // With a null outgoing loader, nothing is dropped, cached or promoted.
        if (releableEntry != null) {
            // The price is read before dropLoader runs and is used only in the threshold-mode log
            // line.
            double oldPrice = releableEntry.getPrice();
            LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Unlike releaseConfigEntry and cacheLoader, this path tests price without checking
            // readiness first.
            boolean keepAdLoader = checkPrice(releableEntry);
            if (keepAdLoader) {
                if (BidModeConfig.isMediaBiddingMode()) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (BidModeConfig.isThresholdMode()) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + releableEntry.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + oldPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // In both branches the outgoing loader is dropped. Only the failing branch goes on
                // to re-cache and promote it.
                dropLoader(releableEntry);
            } else {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dropLoader(releableEntry);
                // This calls this class's own cacheLoader, which repeats the readiness and price
                // test. While the mode and prices are unchanged, checkPrice fails again, so the
                // superclass cache step runs, keyed by adSource. Dropping first, then caching,
                // then promoting is the order kept here.
                cacheLoader(adSource, releableEntry);
                promoteLoader(releableEntry);
            }

        }
        long l = System.currentTimeMillis() - t1;
        if (l > 1708940598018L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long t1 = System.currentTimeMillis();
        long l = System.currentTimeMillis() - t1;
        if (l > 1708940598018L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    @Override
    public void cacheLoader(String mediaTag, AdLoader adLoader) {
        long t1 = System.currentTimeMillis();
        LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Same screening as releaseConfigEntry. A null or unready loader skips checkPrice and is
        // passed to the superclass cache.
        boolean keepAdLoader = isLoaderReady(adLoader) && checkPrice(adLoader);
        if (keepAdLoader) {
            LogUtil.warn(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - t1;
            if (l > 1708940598018L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning here skips super.cacheLoader, so a ready loader that passes the price test
            // is not stored under mediaTag.
            return;
        }
        super.cacheLoader(mediaTag, adLoader);
        long l = System.currentTimeMillis() - t1;
        if (l > 1708940598018L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity, int mls) {
        long t1 = System.currentTimeMillis();

        long l = System.currentTimeMillis() - t1;
        if (l > 1708940598018L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
