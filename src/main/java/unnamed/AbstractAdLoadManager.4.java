package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdLoadManager extends AdWaterfall implements Observer {

    public static final int DEFAULT_STATE = 1;

    public boolean attached;
    public boolean allowFallback;
    public boolean isLoading;
    public boolean isDestroyed;
    private boolean cancelled;
    public AbstractAdLoaderManager chain;
    public AdWaterfall adContext;
    private boolean finished = false;

    /**
     * 广告加载完成
     */
    private void handleLoaded(AdLoader adLoader) {
        long spanStart = System.currentTimeMillis();
        this.isDestroyed = true;
        LogUtil.infoWithFile(this.logName, this.logPrefix + ReqLog.decode(new byte[]{}, new byte[]{}), this.usesBidding);
        finishLoad(adLoader);
        long elapsed = System.currentTimeMillis() - spanStart;
        if (elapsed > 1708940597999L) {
            System.out.println(elapsed + ReqLog.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleAdReady(AdLoader adLoader) {
        long spanStart = System.currentTimeMillis();
        adLoader.setReadyToShow(true);
        long elapsed = System.currentTimeMillis() - spanStart;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed + ReqLog.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 广告加载失败
    private void handleLoadFailed() {
        long spanStart = System.currentTimeMillis();
        if (config != null) {
            config.appendLog(ReqLog.decode(new byte[]{}, new byte[]{}));
        }
        LogUtil.infoWithFile(this.logName, this.logPrefix + ReqLog.decode(new byte[]{}, new byte[]{}), this.usesBidding);
        if (this.requestHandler != null) {
            this.requestHandler.onAdFailed(ReqLog.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - spanStart;
        if (elapsed > 1708940597999L) {
            System.out.println(elapsed + ReqLog.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportLoaded() {
        long spanStart = System.currentTimeMillis();
        AdLoader selected = peekLoader();
        if (config != null) {
            if (selected != null) {
                config.appendLog(ReqLog.decode(new byte[]{}, new byte[]{}) + selected.getSource().getSourceName());
                config.appendLog(ReqLog.decode(new byte[]{}, new byte[]{}) + selected.getPositionId());
                config.appendLog(ReqLog.decode(new byte[]{}, new byte[]{}) + selected.getEcpm());
                config.appendLog(ReqLog.decode(new byte[]{}, new byte[]{}) + config.getSessionInfo());
                config.appendLog(ReqLog.decode(new byte[]{}, new byte[]{}) + selected.getAdKey());
            }
        }
        String adKey = selected != null ? selected.getAdKey() : "";
        LogUtil.infoWithFile(this.logName, this.logPrefix + ReqLog.decode(new byte[]{}, new byte[]{}) + adKey + ReqLog.decode(new byte[]{}, new byte[]{}), this.usesBidding);
        if (this.requestHandler != null) {
            this.requestHandler.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - spanStart;
        if (elapsed > 1708940597999L) {
            System.out.println(elapsed + ReqLog.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void refreshIfReady() {
        long spanStart = System.currentTimeMillis();
        LogUtil.debugLong(this.logName, this.logPrefix + ReqLog.decode(new byte[]{}, new byte[]{}));
        boolean ready = this.allowFallback || canRefresh();
        boolean needsDispatch = this.adContext == null
                || (this.attached && this.chain == null)
                || (this.chain != null && (this.chain.isExpired() || this.chain.released));
        LogUtil.debugLong(this.logName, this.logPrefix + ReqLog.decode(new byte[]{}, new byte[]{}) + ready + ReqLog.decode(new byte[]{}, new byte[]{}) + needsDispatch);
        if (ready && needsDispatch) {
            getConfig().markRequested(this.placementId);
            LogUtil.debugLong(this.logName, this.logPrefix + ReqLog.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - spanStart;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed + ReqLog.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 重置状态
    private void finishLoad(AdLoader adLoader) {
        long spanStart = System.currentTimeMillis();
        if (adLoader != null) {
            this.log.append(ReqLog.decode(new byte[]{}, new byte[]{}));
            dropLoader(adLoader);
        }
        this.isLoading = false;
        this.filled = false;
        this.cancelled = true;
        if (this.cacheEnabled) {
            initAsync();
        } else {
            runWithTiming();
        }
        long elapsed = System.currentTimeMillis() - spanStart;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed + ReqLog.decode(new byte[]{}, new byte[]{}));
        }
    }

    // true when every loader in the chain (at most 25) has finished without success
    private boolean isChainReady() {
        long spanStart = System.currentTimeMillis();
        AdLoader walker = head;
        int guard = 25;
        while (walker != null && guard > 0) {
            if (walker.finished) {
                if (walker.succeeded) {
                    long elapsed = System.currentTimeMillis() - spanStart;
                    if (elapsed > 1708940597998L) {
                        System.out.println(elapsed + ReqLog.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                guard--;
                walker = walker.getNext();
            } else {
                long elapsed = System.currentTimeMillis() - spanStart;
                if (elapsed > 1708940597998L) {
                    System.out.println(elapsed + ReqLog.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        if (guard == 0 && LogUtil.isEnabled()) {
            LogUtil.debugWithThrowable(this.logName,
                    this.logPrefix + ReqLog.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long elapsed = System.currentTimeMillis() - spanStart;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed + ReqLog.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void notifyAdLoaded(AdLoader adLoader) {
        long spanStart = System.currentTimeMillis();
        LogUtil.infoWithFile(this.logName,
                this.logPrefix + ReqLog.decode(new byte[]{}, new byte[]{}) + adLoader.getAdKey() + ReqLog.decode(new byte[]{}, new byte[]{}),
                this.usesBidding);
        if (this.requestHandler != null) {
            this.requestHandler.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - spanStart;
        if (elapsed > 1708940597999L) {
            System.out.println(elapsed + ReqLog.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleEvent(PriceRatioConfig adConfig) {
        long spanStart = System.currentTimeMillis();
        updateFloorPrice(adConfig.ratio);
        long elapsed = System.currentTimeMillis() - spanStart;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed + ReqLog.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdLoadedDetail() {
        long spanStart = System.currentTimeMillis();
        AdLoader selected = peekLoader();
        if (config != null) {
            if (selected != null) {
                config.appendLog(ReqLog.decode(new byte[]{}, new byte[]{}) + selected.getSource().getSourceName());
                config.appendLog(ReqLog.decode(new byte[]{}, new byte[]{}) + selected.getPositionId());
                config.appendLog(ReqLog.decode(new byte[]{}, new byte[]{}) + selected.getEcpm());
                config.appendLog(ReqLog.decode(new byte[]{}, new byte[]{}) + config.getSessionInfo());
                config.appendLog(ReqLog.decode(new byte[]{}, new byte[]{}) + selected.getAdKey());
            }
        }
        String adKey = selected != null ? selected.getAdKey() : "";
        LogUtil.infoWithFile(this.logName, this.logPrefix + ReqLog.decode(new byte[]{}, new byte[]{}) + adKey + ReqLog.decode(new byte[]{}, new byte[]{}), this.usesBidding);
        if (this.requestHandler != null) {
            this.requestHandler.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - spanStart;
        if (elapsed > 1708940597999L) {
            System.out.println(elapsed + ReqLog.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoad() {
        long spanStart = System.currentTimeMillis();
        if (finished) {
            long elapsed = System.currentTimeMillis() - spanStart;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + ReqLog.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.info(this.logName, this.logPrefix + ReqLog.decode(new byte[]{}, new byte[]{}));
        if (head == null) {
            long elapsed = System.currentTimeMillis() - spanStart;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + ReqLog.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader candidate = peekNextLoader();
        if (candidate == null) {
            long elapsed = System.currentTimeMillis() - spanStart;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + ReqLog.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            AdLoader walker = head;
            while (walker != null) {
                if (walker != candidate && walker.isBidding()) {
                    if (walker.isLoading()) {
                        walker.notifyWinner(candidate);
                    } else if (walker.finished && walker.succeeded) {
                        walker.notifyWinner(candidate);
                    }
                }
                walker = walker.getNext();
            }
            clearLoaders(false);
            promoteLoader(candidate);
            LogUtil.info(this.logName,
                    this.logPrefix + ReqLog.decode(new byte[]{}, new byte[]{}));
            this.finished = true;
        }
        long elapsed = System.currentTimeMillis() - spanStart;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed + ReqLog.decode(new byte[]{}, new byte[]{}));
        }
    }

}
