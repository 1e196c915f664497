/*
 * An ad slot built from one position config that collects loaders and caches the selected one, but
 * never fills, shows or reports itself ready. Every method wraps its work in the same timing
 * block. The only real behavior is the loader filter in appendLoader and the caching in
 * onLoaderSelected. In both, the superclass call comes after this class's own work.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class PositionAdLoader extends AdSlotView {
    public PositionAdLoader(AdWaterfallParams showType, PositionConfigBean ad) {
        super(showType, ad);
        // Built after super() returns, so unitId and level hold whatever the superclass
        // constructor set. The result serves as both the tag and the message prefix for this
        // slot's log lines.
        logName = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + showType.getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.level + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Always false whatever the loader, so no loader is ever filled through this slot directly.
     */
    @Override
    public boolean tryFill(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // timing check; the threshold is far beyond any real duration
        if (elapsed > 1708940598017L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A loader rejected by LoaderEntry.isLoadable is logged with its toString and returned
        // early. It never reaches super.appendLoader, so the slot never holds it.
        if (!LoaderEntry.isLoadable(adLoader)) {
            LogUtil.info(this.logName, logName + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598017L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        super.appendLoader(adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598017L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true, so preloading still runs for this slot.
     */
    @Override
    public boolean shouldPreload() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598017L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always false, so callers checking availability never treat this slot as ready.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598017L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Ignores both the activity and the height; nothing is displayed here.
     */
    @Override
    public void showAd(Activity activity, int height) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598017L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderSelected(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.infoWithFile(this.logName, logName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.usesBidding);
        // Without an observable, the loader is only cached. With one, a decoded entry is appended
        // to the log buffer first. Then logAndRemove runs with false before cacheLoader, and
        // promoteLoader runs after it.
        if (this.observable == null) {
            cacheLoader(adSource, adLoader);
        } else {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logAndRemove(adLoader, false);
            cacheLoader(adSource, adLoader);
            promoteLoader(adLoader);
        }
        // Superclass handling runs last, once this class has cached the loader in either branch.
        super.onLoaderSelected(adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598017L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
