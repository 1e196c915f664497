package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告加载与展示抽象管理类
 */
public abstract class AbstractAdLoadManager extends AdWaterfall implements Observer {

    public static final int DEFAULT_STATE = 1;
    public boolean isLoading;
    public boolean attached;
    public AdWaterfall adContext;
    private boolean refresh;
    public boolean enableLoaded;
    private boolean cancelled;
    public boolean isDestroyed;
    public AdLoader currentLoader;
    private AdLoader pendingNextLoader;
    public boolean enabled;
    private AdLoader pendingLoader;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 加载并显示广告
     */
    private void chooseAndShowAd() {
        long currentTime = System.currentTimeMillis();
        if (isLoading) {
            if (currentLoader != null) {
                AdLoader previewLoader = peekLoader();
                if (previewLoader != null && previewLoader == currentLoader) {
                    long elapsed = System.currentTimeMillis() - currentTime;
                    if (elapsed > 1708940597999L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (currentLoader.getWaterfall() != null) {
                    currentLoader.getWaterfall().cacheLoader(adSource, currentLoader);
                    if (currentLoader.getConfig() != null) {
                        currentLoader.getConfig().onLoaded(adSource);
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1708940597999L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (!enableLoaded && !isDestroyed && !hasValidChain()) {
            LogUtil.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1708940597999L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader adLoader = !cancelled ? findBestLoader2() : null;
        if (adLoader == null) {
            LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
        }
        AdLoader secondaryLoader = null;
        boolean showCache = false;
        if (!attached) {
            LogUtil.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            // 与已缓存的广告比较价格，决定是否继续展示
            if (adLoader != null) {
                if (adContext != null) {
                    AdLoaderPair settings = adContext.getSettings();
                    AdLoader cachedLoader = settings.secondaryLoader;
                    AdLoader primaryLoader = settings.primaryLoader;
                    double rpm = adLoader.getRpm();
                    if (cachedLoader != null) {
                        double secondaryRpm = cachedLoader.getRpm();
                        LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + cachedLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + secondaryRpm);
                        if (rpm >= secondaryRpm) {
                            LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            showCache = true;
                            secondaryLoader = cachedLoader;
                        } else if (!cachedLoader.loadSuccess) {
                            if (primaryLoader == null) {
                                LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                showCache = true;
                            } else {
                                double loadCacheRrm = primaryLoader.getRpm();
                                LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + primaryLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loadCacheRrm);
                                if (rpm >= loadCacheRrm) {
                                    LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    showCache = true;
                                    secondaryLoader = primaryLoader;
                                }
                            }
                        }
                    } else if (primaryLoader != null) {
                        double loadCacheRrm = primaryLoader.getRpm();
                        LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + primaryLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loadCacheRrm);
                        if (rpm >= loadCacheRrm) {
                            LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            showCache = true;
                            secondaryLoader = primaryLoader;
                        }
                    }
                }
            }
            if (!showCache) {
                long elapsed = System.currentTimeMillis() - currentTime;
                if (elapsed > 1708940597999L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (adLoader != null) {
            LogUtil.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            boolean showAd = false;
            if (!config.isPriceFloorEnabled()) {
                showAd = true;
            }
            boolean priceFloorEnabled = config.isPriceFloorEnabled();
            Double showPrice = config.getPriceFloor();
            if (priceFloorEnabled) {
                // 价格低于底价时放弃本次展示
                if (showPrice != null && adLoader.getEcpm() < showPrice) {
                    LogUtil.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.adSource + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + config.getPriceFloor() + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
                    AdLoader loader = adLoader;
                    while (loader != null) {
                        boolean b = loader.isBidding();
                        if (b) {
                            boolean b1 = loader.isServerBid();
                            if (b1) {
                                loader.reportLoss(adLoader);
                            } else if (loader.loadFinished && loader.loadSuccess) {
                                loader.reportLoss(adLoader);
                            }
                        }
                        loader = loader.getNextLoader();
                    }
                    clearLoaders(false);
                    loadCompleted = true;
                    refresh = false;
                    if (currentLoader != null) {
                        AdWaterfall adWaterfall = currentLoader.getWaterfall();
                        if (adWaterfall != null) {
                            loadLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            adWaterfall.logAndRemove(currentLoader, false);
                        }
                        promoteLoader(currentLoader);
                    }
                } else {
                    LogUtil.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + config.getPriceFloor(), usesBidding);
                    showAd = true;
                }
            }
            if (showAd) {
                if (showCache || (attached && enabled)) {
                    if (showCache) {
                        LogUtil.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
                    }
                    if (attached && enabled) {
                        LogUtil.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
                    }
                    AdLoader adLoader1 = findBestLoader(adLoader);
                    if (secondaryLoader != null && (secondaryLoader.loadFinished && secondaryLoader.loadSuccess)
                            && (adLoader1 == null || secondaryLoader.getEcpm() > adLoader1.getEcpm())) {
                        adLoader1 = secondaryLoader;
                    }
                    adLoader.setBackupLoader(adLoader1);
                    if (adLoader.isBidding() && adLoader.isServerBid()) {
                        refresh = true;
                    }
                    promoteLoader(adLoader);
                } else {
                    LogUtil.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getEcpm(), usesBidding);
                    if (adLoader.getEcpm() >= currentLoader.getEcpm()) {
                        LogUtil.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
                        AdLoader adLoader1 = findBestLoader(adLoader);
                        if (adLoader1 == null || !(adLoader1.getEcpm() > currentLoader.getEcpm())) {
                            adLoader1 = currentLoader;
                        }
                        adLoader.setBackupLoader(adLoader1);
                        if (adLoader.isBidding() && adLoader.isServerBid()) {
                            refresh = true;
                        }
                        promoteLoader(adLoader);
                    } else {
                        LogUtil.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
                        loadCompleted = true;
                        if (config.isPriceFloorEnabled() && config.getPriceFloor() != null
                                && (adLoader.getRpm() >= config.getPriceFloor())) {
                            LogUtil.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + config.getPriceFloor(), usesBidding);
                            loadLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            logAndRemove(adLoader, false);
                            adLoader.setBackupLoader(null);
                            boolean b = adLoader.isServerBid();
                            if (b) {
                                if (!adLoader.loadSuccess) {
                                    isLoading = true;
                                    pendingLoader = adLoader;
                                    final AdLoader tempLoader = adLoader;
                                    mainHandler.postDelayed(() -> handleLoaded(tempLoader), HalfLifeTime);
                                    ((BaseAdLoader) adLoader).requestAd();
                                }
                            } else if (adLoader.loadSuccess) {
                                LogUtil.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
                                cacheLoader(adSource, adLoader);
                                releaseConfigEntry(adLoader);
                            }
                        }
                        if (currentLoader != null) {
                            AdWaterfall adWaterfall = currentLoader.getWaterfall();
                            if (adWaterfall != null) {
                                loadLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                adWaterfall.logAndRemove(currentLoader, false);
                            }
                        }
                        promoteLoader(currentLoader);
                    }
                }
            }
        } else {
            LogUtil.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            if (enabled) {
                loadAd();
                long elapsed = System.currentTimeMillis() - currentTime;
                if (elapsed > 1708940597999L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                LogUtil.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, usesBidding);
                loadCompleted = true;
                if (currentLoader != null) {
                    AdWaterfall adWaterfall = currentLoader.getWaterfall();
                    if (adWaterfall != null) {
                        loadLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adWaterfall.logAndRemove(currentLoader, false);
                    }
                }
                promoteLoader(currentLoader);
            }
        }

        startLoad();
        if (refresh) {
            LogUtil.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            AdLoader next = peekNextLoader();

            if (next == null) {
                if (!loadCompleted) {
                    LogUtil.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                next.markUsed();
            }

            if (next instanceof BaseAdLoader && next.isBidding() && next.isServerBid()) {
                if (!next.loadSuccess) {
                    LogUtil.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
                    this.pendingNextLoader = next;
                    isLoading = true;
                    mainHandler.postDelayed(() -> startLoading(), HalfLifeTime);
                    ((BaseAdLoader) this.pendingNextLoader).requestAd();
                    this.pendingNextLoader.stats.setLoadStartTime(SystemClock.uptimeMillis());
                    long elapsed = System.currentTimeMillis() - currentTime;
                    if (elapsed > 1708940597999L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        AdLoader cache = peekLoader();
        if (cache != null) {
            if (cache.isBidding() || cache.isCacheType()) {
                switchLoader(cache, currentLoader);
            }
            cache.markUsed();
        }
        fillFallback();

        String cacheInfo = cache != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + cache.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + cache.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + cache.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";

        LogUtil.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheInfo, usesBidding);
        LogUtil.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
        tryFill(cache);
        AdLoader filled = peekLoader();
        cacheInfo = filled != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + filled.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + filled.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + filled.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        LogUtil.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheInfo, usesBidding);
        HandlerUtils.postToMain(() -> reportLoaded());
        this.isLoading = true;
        if (config != null) {
            config.onLoaded(adSource);
        }
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940597999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 延迟发送加载消息
     */
    private void postLoaderMessage(AdLoader adLoader) {
        long currentTime = System.currentTimeMillis();
        Message msg = Message.obtain(messageHandler, 1, adLoader);
        messageHandler.sendMessageDelayed(msg, HalfLifeTime);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
