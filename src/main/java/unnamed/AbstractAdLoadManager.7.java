package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdLoadManager extends AdWaterfall implements Observer {

    public static final int DEFAULT_STATE = 1;
    public boolean isLoading;
    public boolean attached;
    public AdWaterfall adContext;
    private boolean needsRefresh;
    public boolean allowFallback;
    private boolean cancelled;
    public AdWaterfallChain chain;
    private AdCallback3 callback;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    @Override
    public void fillFallback() {
        long start = System.currentTimeMillis();

        if (cacheEnabled) {
            refreshIfReady();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 检查父Waterfall链
        if (chain != null) {
            if (!attached) {
                LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (!chain.reportEnabled && !chain.hasValidChain()) {
                LogUtil.debugLong(logName,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        } else if (!attached && !allowFallback) {
            LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (needsRefresh) {
            if (isLoading && peekLoader() != null) {
                LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getConfig().markRequested(placementId);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (!cancelled) {
                LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        if (allowFallback || hasValidChain()) {
            LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getConfig().markRequested(placementId);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 异步加载数据
     */
    public void initAsync() {
        long start = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(this::performLoad, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setParent2(AdWaterfall val) {
        long start = System.currentTimeMillis();
        adContext = val;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void loadAd() {
        long start = System.currentTimeMillis();
        fillFallback();

        tryFill(null);

        AdLoader peek = peekLoader();
        if (peek != null) {
            prepared = true;
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            HandlerUtils.postToMain(() -> notifyAdLoaded(peek));
        } else {
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, usesBidding);
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            HandlerUtils.postToMain(this::handleLoadFailed);
        }
        isLoading = true;
        if (config != null) {
            config.reportShow(adSource);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * @return 如果有可用的loader则返回true，否则返回false
     */
    public boolean hasAvailableLoader() {
        long start = System.currentTimeMillis();
        boolean b = findBestLoader2() != null;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    @Override
    public void onReset() {
        long start = System.currentTimeMillis();
        callback.reset();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public AdLoader findBestLoader() {
        long start = System.currentTimeMillis();
        AdLoader currentLoader = head;
        if (currentLoader == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        int i;
        AdLoader next = null;
        for (i = 25; currentLoader != null && i > 0; currentLoader = currentLoader.getNextLoader(), i--) {
            if (!isLoaderUsable(currentLoader)) {
                continue;
            }
            if (currentLoader.loadFinished && currentLoader.loadSucceeded) {
                // 是否有价格信息
                if (next == null && currentLoader.price != null ||
                        (currentLoader.price != null &&
                                currentLoader.price > next.price)) {
                    next = currentLoader;
                }
            }
        }
        if (i == 0 && LogUtil.isEnabled()) {
            LogUtil.debugWithThrowable(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return next;
    }

    public AdLoader peekNextLoader() {
        long start = System.currentTimeMillis();
        if (filled && head != null) {
            AdLoader adLoader = head.peekChainLoader();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adLoader;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public AdWaterfall getParent2() {
        long start = System.currentTimeMillis();
        AdWaterfall availableLoaders = adContext;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return availableLoaders;
    }

    public void setCallback(AdCallback3 callback) {
        long start = System.currentTimeMillis();
        this.callback = callback;
        initialized = callback instanceof BiddingCallback || callback instanceof AdLoadController;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public void handleLoader(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        if (allowFallback) {
            adLoader.setBidFloor(0.0);
        }
        adLoader.prepare();
        handleAdReady(adLoader);
        if (cacheEnabled) {
            dispatchLoader(adLoader);
        } else {
            dispatchDirect(adLoader);
        }
        if (allowFallback) {
            adLoader.setStatus(2);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdLoader fetchLoader(boolean force) {
        long start = System.currentTimeMillis();
        AdLoader adLoader = null;
        if (filled && head != null) {
            adLoader = head.fetchChainLoader();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adLoader;
        }
        if (filled && force) {
            adLoader = pollLoader(false);
            if (adLoader != null) {
                LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getDescription(), usesBidding);
                promoteLoader(adLoader);
                AdLoader peekLoader = peekLoader();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return peekLoader;
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public boolean isChainReady2() {
        long start = System.currentTimeMillis();
        AdLoader current = head;
        int availableLoaderCount = 25;

        while (current != null && availableLoaderCount > 0) {
            Boolean loaderParticipating = loaderStates.get(current);
            boolean loaderReadyAndParticipating = current.isReady()
                    && Boolean.TRUE.equals(loaderParticipating);

            if (current.loadFinished || loaderReadyAndParticipating) {
                availableLoaderCount--;
                current = current.getNextLoader();
                continue;
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (availableLoaderCount == 0 && LogUtil.isEnabled()) {
            LogUtil.debugWithThrowable(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Throwable());
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }


    public boolean isLoaderUsable(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader.isActive() && loader.isReady() && loader.isAvailable() && !loader.consumed) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        boolean b = loader.loadFinished && loader.loadSucceeded;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }
}
