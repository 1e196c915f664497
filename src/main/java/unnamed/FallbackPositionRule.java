/*
 * Ad slot rule that moves along a chain of loaders when the current one can't serve. isAvailable
 * checks the ready loader. If that loader fails the check, it polls the next loader, logs the
 * switch, drops the current loader, promotes the new one and re-runs the check recursively. When
 * there is no ready loader, it defers to the parent waterfall. Preloading is off, and showing is
 * handed to AdDisplayController.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告位规则：当前加载器不可用时切换到下一个加载器
 */
public class FallbackPositionRule extends AdSlotView {

    /**
     * Never asks for preloading.
     */
    @Override
    public boolean shouldPreload() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598017L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getReadyLoader(true);
        if (loader != null) {
            // && binds tighter than ||, so this passes in two cases: when the loader is not
            // loading, not failed and not bidding, or when it is not cached and
            // LoaderEntry.isLoadable returns false.
            if (!loader.isLoading() && !loader.isLoadFailed() && !loader.isBidding()
                    || !loader.isCached() && !LoaderEntry.isLoadable(loader)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940598017L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return true;
            }
            // The current loader's bidding flag is passed to pollLoader; a null result means no
            // loader is left, and the rule reports unavailable.
            AdLoader nextLoader = pollLoader(loader.isBidding());
            if (nextLoader != null) {
                LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName(), usesBidding);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The current loader is dropped before the next is promoted, and only then is the
                // check repeated; recursion goes one level deeper for each replaced loader.
                dropLoader(loader);
                promoteLoader(nextLoader);
                boolean result = isAvailable();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940598017L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } else {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940598017L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }
        }
        // With no ready loader, the answer comes from the parent waterfall, or is false if there
        // is no parent.
        AdWaterfall delegateRule = this.parent;
        if (delegateRule != null) {
            boolean available = delegateRule.isAvailable();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598017L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return available;
        } else {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598017L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }

    /**
     * 构造函数
     *
     * @param pageState          页面状态
     * @param positionConfigBean 广告位对应的配置
     */
    public FallbackPositionRule(AdWaterfallParams pageState, PositionConfigBean positionConfigBean) {
        // Builds the prefix for the switch log in isAvailable from the unit id, the page label and
        // the level, joined by fixed text.
        super(pageState, positionConfigBean);
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageState.getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.level + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void showAd(Activity activity, int timeout) {
        long currentTimeMillis = System.currentTimeMillis();
        // Display, including the timeout, is handled entirely by AdDisplayController.performShow.
        AdDisplayController.performShow(this, activity, timeout);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598017L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
