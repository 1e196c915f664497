/*
 * Wraps an auto-strategy ad loader so that only available loaders are appended, a selected loader
 * goes through caching and promotion, and several hooks give fixed answers. The constructor builds
 * a log prefix that appendLoader and onLoaderSelected put before their messages. On selection, the
 * path depends on whether observable is set. Without it, the loader is only cached under adSource.
 * With it, the loader is logged and removed, cached, then promoted. In both cases the superclass
 * handler runs last.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载包装类
 */
public class AdLoaderWrapper extends AutoStrategyAdLoader {

    /**
     * Builds logPrefix from this.unitId, the page state's label and this.level, which are read
     * after the superclass constructor has returned. The prefix is built only once, so later
     * changes to those values do not show up in it.
     */
    public AdLoaderWrapper(AdWaterfallParams pageState, PositionConfigBean bean) {
        super(pageState, bean);
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{
        }) + this.unitId + StringDecoder.decode(new byte[]{}, new byte[]{
        }) + pageState.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{
        }) + this.level + StringDecoder.decode(new byte[]{}, new byte[]{
        });
    }

    /**
     * Never fills from the given loader: returns false for any input.
     */
    @Override // unnamed.AutoStrategyAdLoader
    public boolean tryFill(AdLoader adLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598017L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * A loader that reports itself unavailable is logged with the prefix and dropped here. Only
     * available loaders reach the superclass.
     */
    @Override // unnamed.AutoStrategyAdLoader
    public void appendLoader(AdLoader adLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (!adLoader.isAvailable()) {
            LogUtil.info(this.logName, this.logPrefix + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1708940598017L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.appendLoader(adLoader);
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1708940598017L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always asks for preloading.
     */
    @Override // unnamed.AutoStrategyAdLoader
    public boolean shouldPreload() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598017L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reports this wrapper as never available, whatever loaders it holds.
     */
    @Override // unnamed.AutoStrategyAdLoader
    public boolean isAvailable() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598017L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override // unnamed.AutoStrategyAdLoader
    public void showAd(Activity activity, int positionId) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598017L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When observable is null, the loader is only cached under adSource. Otherwise these steps run
     * in order: a marker is appended to log, the loader is passed to logAndRemove with false, it
     * is cached under adSource, and it is promoted. The superclass handler runs after either
     * branch, so it sees the loader already cached.
     */
    @Override // unnamed.AutoStrategyAdLoader
    public void onLoaderSelected(AdLoader adLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Logs the selection together with the usesBidding flag.
        LogUtil.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.usesBidding);
        if (this.observable == null) {
            cacheLoader(this.adSource, adLoader);
        } else {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logAndRemove(adLoader, false);
            cacheLoader(this.adSource, adLoader);
            promoteLoader(adLoader);
        }
        super.onLoaderSelected(adLoader);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598017L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
