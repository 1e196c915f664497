/*
 * Loads the ad for one position. It never asks for a preload and decides availability from its
 * current ready loader, swapping in a replacement when that loader is used up. When there is no
 * ready loader, the answer comes from the parent waterfall. Showing is handed to
 * AdDisplayController. The constructor only builds the log prefix from the unit id, page label and
 * level set by the superclass.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class PositionAd extends AutoStrategyAdLoader {
    public PositionAd(AdWaterfallParams pageState, PositionConfigBean positionConfigBean) {
        super(pageState, positionConfigBean);
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageState.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.level + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Always reports that no preload is wanted.
     */
    @Override
    public boolean shouldPreload() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598016L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Three cases, chosen by the ready loader from getReadyLoader(true). With no loader, it
     * returns the parent waterfall's answer, or false if there is no parent. If the loader is
     * shown, failed or bidding, it tries a replacement. Any other state returns true.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader readyLoader = getReadyLoader(true);
        if (readyLoader == null) {
            AdWaterfall adWaterfall = this.parent;
            if (adWaterfall != null) {
                boolean isAvailable = adWaterfall.isAvailable();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708940598016L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return isAvailable;
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708940598016L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (readyLoader.isShown() || readyLoader.isLoadFailed() || readyLoader.isBidding()) {
            // A used loader is replaced only if it is expired or LoaderEntry.isLoadable accepts
            // it; otherwise it still counts as available and true is returned.
            if (readyLoader.isExpired() || LoaderEntry.isLoadable(readyLoader)) {
                // Passes the old loader's isBidding, so the replacement is polled as a bidding or
                // non-bidding loader to match.
                AdLoader pollLoader = pollLoader(readyLoader.isBidding());
                if (pollLoader != null) {
                    LogUtil.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollLoader.getSourceId(), this.usesBidding);
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The old loader is dropped and the polled one promoted before the recursive
                    // call runs the same checks again. Each pass that finds a replacement recurses
                    // once more, and the chain returns at the first pass that reaches a return
                    // value.
                    dropLoader(readyLoader);
                    promoteLoader(pollLoader);
                    boolean isAvailable2 = isAvailable();
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis4 > 1708940598016L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return isAvailable2;
                }
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1708940598016L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1708940598016L) {
                System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis7 > 1708940598016L) {
                System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    @Override
    public void showAd(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Display is delegated entirely; this loader, the activity and the int argument are passed
        // on unchanged.
        AdDisplayController.performShow(this, activity, i);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598016L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
