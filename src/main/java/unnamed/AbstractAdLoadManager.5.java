package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载器管理类
 */
public abstract class AbstractAdLoadManager extends AdWaterfall implements Observer {
    // region 常量
    
    /** 默认状态 */
    public static final int DEFAULT_STATE = 1;
    
    // endregion
    
    // region 成员变量

    /** 填充流程是否已执行 */
    public boolean isLoading;
    
    /** 数据源链 */
    public AbstractAdLoaderManager chain;
    
    /** 数据源链中是否没有可用的广告源 */
    public boolean enabled;
    
    /** 数据源链提供的广告源 */
    public AdLoader currentLoader;
    
    public boolean allowFallback;
    
    /** 广告链数据源是否已设置 */
    public boolean attached;
    
    /** 广告源加载状态 */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    
    /** 拦截标准价，未设置时为 -1 */
    private double bestScore = -1.0;
    
    // endregion
    
    // region 成员方法
    
    /**
     * 更新广告源状态
     */
    private void reportLoaderState() {
        long start = System.currentTimeMillis();
        AdLoader adLoader = peekLoader();

        if (adLoader != null) {
            if (adLoader.isBiddingLoader() || adLoader.isCachedLoader()) {
                switchLoader(adLoader, currentLoader);
            }
            adLoader.markUsed();
        }

        String prefix = "";
        String loaderStatePrefix = adLoader != null ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) : "";

        Logger.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderStatePrefix, usesBidding);

        Logger.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);

        fillFallback();
        tryFill(adLoader);

        AdLoader newAdLoader = peekLoader();
        String newLoaderStatePrefix = newAdLoader != null ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) + newAdLoader.getSourceName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + newAdLoader.getPositionId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + newAdLoader.getEcpm() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) : "";

        Logger.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoaderStatePrefix, usesBidding);
        
        HandlerUtils.postToMain(() -> notifyAdLoadedDetail());
        isLoading = true;
        
        AdLoadReporter reporter = config;
        if (reporter != null) {
            reporter.reportShow(adSource);
        }

        AdLoader newAdLoader2 = peekLoader();
        String newLoaderStateMsg = newAdLoader2 != null ? newAdLoader2.getPositionId() : prefix;
        Logger.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoaderStateMsg + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告链，并据此决定后续的加载方式
     */
    private void applyDataSource(AbstractAdLoaderManager abstractAdManager) {
        long start = System.currentTimeMillis();
        this.chain = abstractAdManager;
        attached = true;
        if (abstractAdManager == null) {
            enabled = true;
        } else {
            this.currentLoader = abstractAdManager.peekLoader();
            this.enabled = this.currentLoader == null;
        }

        if (!hasValidChain() && !allowFallback) {
            Logger.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
        } else if (cacheEnabled) {
            initAsync();
        } else {
            runWithTiming();
        }
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查询可用且出价最高的广告源
     */
    private AdLoader findHighestPriceLoader() {
        long start = System.currentTimeMillis();
        AdLoader adLoader = head;
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader adLoader2 = null;
        while (adLoader != null) {
            if (isLoaderUsable(adLoader)) {
                boolean better = true;
                if (adLoader2 != null || adLoader.bidPrice == null) {
                    Double d = adLoader.bidPrice;
                    better = d != null && d > adLoader2.bidPrice;
                }
                if (better) {
                    adLoader2 = adLoader;
                }
            }
            adLoader = adLoader.getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader2;
    }

    /**
     * 更新拦截标准价
     * @param floorPrice 拦截标准价
     */
    private void updateFloorPrice(double floorPrice) {
        long start = System.currentTimeMillis();
        this.bestScore = floorPrice;
        if (isLoading) {
            Logger.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (allowFallback) {
            Logger.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!isChainReady()) {
            Logger.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader bestLoader = findBestLoader();

        if (bestLoader == null) {
            Logger.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (bestLoader.getEcpm() >= floorPrice && floorPrice >= 0.0d) {
            Logger.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            promoteLoader(bestLoader);
            reportLoaderState();
        } else {
            Logger.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Map getLoaderStates(AbstractAdLoadManager abstractAdLoadManager) {
        long start = System.currentTimeMillis();
        Map<AdLoader, Boolean> map = abstractAdLoadManager.loaderStates;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940597999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * 追加广告链的日志描述信息
     * @param abstractAdLoadManager 广告链
     */
    private void appendDescription(AbstractAdLoaderManager abstractAdLoadManager) {
        long start = System.currentTimeMillis();
        StringBuffer description = abstractAdLoadManager != null ? abstractAdLoadManager.getLogBuffer() : null;
        if (description != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(description);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // endregion
}
