/*
 * Adapter over AbstractAdLoaderManager whose own fill, availability and show paths do no work:
 * tryFill and isAvailable return false, and showAd only times itself. The live paths are
 * appendLoader, which lets only ready loaders reach the superclass, and onLoaderSelected, which
 * caches the chosen loader before delegating upward, and also removes and promotes it when an
 * observable is set. Both reuse logPrefix, which the constructor builds once from the bidding
 * mode, unit id, source label and level.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 不主动发起加载的AdLoaderMgr：只转交已就绪的加载器，并在加载器被选中时记录日志
 */
public class AdLoaderAdapter extends AbstractAdLoaderManager {

    /**
     * The mode checks run in a fixed order, so if several BidModeConfig modes report true, the
     * first match picks pinStr: locked, then media bidding, then algorithm, then threshold.
     */
    public AdLoaderAdapter(AdWaterfallParams sourceMgr) {
        super(sourceMgr);
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pinStr;
        if (BidModeConfig.isLockedMode()) {
            byte[] contentParms = new byte[]{};
            byte[] mKey = new byte[]{};
            pinStr = StringDecoder.decode(contentParms, mKey);
        } else if (BidModeConfig.isMediaBiddingMode()) {
            byte[] contentParms = new byte[]{};
            byte[] mKey = new byte[]{};
            pinStr = StringDecoder.decode(contentParms, mKey);
        } else if (BidModeConfig.isAlgorithmMode()) {
            byte[] contentParms = new byte[]{};
            byte[] mKey = new byte[]{};
            pinStr = StringDecoder.decode(contentParms, mKey);
        } else if (BidModeConfig.isThresholdMode()) {
            byte[] contentParms = new byte[]{};
            byte[] mKey = new byte[]{};
            pinStr = StringDecoder.decode(contentParms, mKey);

            contentParms = new byte[]{};
            byte[] mValue = new byte[]{};
            s = StringDecoder.decode(contentParms, mValue);
        } else {
            // With no recognised mode pinStr is empty, and the prefix keeps all its other
            // segments.
            pinStr = "";
        }
        // Segments are joined in this order: s, unitId, the source label, level, pinStr, with a
        // decoded piece after each.
        logPrefix = s;
        logPrefix += StringDecoder.decode(new byte[]{}, new byte[]{});
        logPrefix += unitId;
        logPrefix += StringDecoder.decode(new byte[]{}, new byte[]{});
        logPrefix += sourceMgr.getLabel();
        logPrefix += StringDecoder.decode(new byte[]{}, new byte[]{});
        logPrefix += level;
        logPrefix += StringDecoder.decode(new byte[]{}, new byte[]{});
        logPrefix += pinStr;
        logPrefix += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean tryFill(AdLoader adLoader) {
        long begin = System.currentTimeMillis();
        // Nothing sets present, so this manager never fills a loader.
        boolean present = false;

        long cost = System.currentTimeMillis() - begin;
        // Elapsed milliseconds are printed only past the fixed limit; the check never changes the
        // result.
        if (cost > 1708940598022L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return present;
    }

    @Override
    public void appendLoader(AdLoader loader) {
        long begin = System.currentTimeMillis();
        // A loader that is not ready is only logged, as the prefix plus its string form, and never
        // reaches the superclass.
        if (!loader.isReady()) {
            String mOffset = logPrefix;
            mOffset += loader;
            mOffset += StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.info(logName, mOffset);
        } else {
            super.appendLoader(loader);
        }

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1708940598022L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {

        long begin = System.currentTimeMillis();
        // Always reports unavailable.
        boolean present = false;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1708940598022L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return present;
    }

    @Override
    public void showAd(Activity activity, int resultCode) {

        // Nothing is shown; activity and resultCode are ignored.
        long begin = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1708940598022L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderSelected(AdLoader loader) {
        long stTime = System.currentTimeMillis();
        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);

        // Without an observable the loader is only cached. With one, it is first logged and
        // removed with the flag false, then cached, then promoted, so it is already cached when
        // promoteLoader runs.
        if (observable==null) {
            cacheLoader(adSource, loader);
        } else {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logAndRemove(loader, false);
            cacheLoader(adSource, loader);
            promoteLoader(loader);
        }
        // The superclass hook runs last on both branches.
        super.onLoaderSelected(loader);

        long cost = System.currentTimeMillis() - stTime;
        if (cost > 1708940598022L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
