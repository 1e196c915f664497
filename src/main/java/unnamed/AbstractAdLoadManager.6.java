package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdLoadManager extends AdWaterfall implements Observer {
    public static final int DEFAULT_STATE = 1;
    public boolean isLoading;
    public boolean allowFallback;
    private AdCallback3 callback;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    private void logAndNotifyLoaded() {
        long startTime = System.currentTimeMillis();
        if (config != null) {
            AdLoader loader = peekLoader();
            if (loader != null) {
                config.appendLog(budu2_struct.decodeText(new byte[]{}, new byte[]{}) + loader.getItem().getId());
                config.appendLog(budu2_struct.decodeText(new byte[]{},
                        new byte[]{}) + loader.getSource());
                config.appendLog(budu2_struct.decodeText(new byte[]{},
                        new byte[]{}) + loader.getNetworkName());
                config.appendLog(budu2_struct.decodeText(new byte[]{},
                        new byte[]{}) + config.isPaused());
                config.appendLog(budu2_struct.decodeText(new byte[]{}, new byte[]{}) + loader.getKey());
            }
        }
        if (requestHandler != null) {
            AdLoader loader = peekLoader();
            String key = loader != null ? loader.getKey() : "";
            LogUtil.infoWithFile(logName,
                    logPrefix + budu2_struct.decodeText(new byte[]{}, new byte[]{}) + key
                    + budu2_struct.decodeText(new byte[]{}, new byte[]{}), usesBidding);
            requestHandler.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597999L) {
            System.out.println(elapsed
                    + budu2_struct.decodeText(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + budu2_struct.decodeText(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        Boolean isPending = loaderStates.get(loader);
        if (loader.active) {
            boolean replaceLoader = false;
            // A pending bidding loader, or a ready/stale one while fallback is allowed, is dropped and cached
            if (loader.isBidding() && Boolean.TRUE.equals(isPending)) {
                loaderStates.remove(loader);
                replaceLoader = true;
            } else if ((loader.isReady() || loader.isStale()) && allowFallback) {
                replaceLoader = true;
            }

            if (replaceLoader) {
                LogUtil.warn(logName, logName + budu2_struct.decodeText(new byte[]{}, new byte[]{}) + loader.getKey());
                log.append(budu2_struct.decodeText(new byte[]{}, new byte[]{}));
                dropLoader(loader);
                cacheLoader(adSource, loader);

                if (isLoading && (config != null)) {
                    config.reportShow(adSource);
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597998L) {
                    System.out.println(elapsed + budu2_struct.decodeText(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }
        if (allowFallback) {
            if (loader.isBidding() && loader.isBiddable() && !loaderStates.containsKey(loader)) {
                long uptimeMillis = SystemClock.uptimeMillis();
                loader.getTracker().setStartTime(uptimeMillis);
                if (loader.isBidding()) {
                    loader.getTracker().setEndTime(uptimeMillis);
                }
                LogUtil.infoWithFile(logName, logPrefix + budu2_struct.decodeText(new byte[]{},
                        new byte[]{}), usesBidding);
                eventReporter.reportFailure(loader.getTracker(), 500, budu2_struct.decodeText(new byte[]{},
                        new byte[]{}));
            } else {
                LogUtil.infoWithFile(logName, logPrefix + budu2_struct.decodeText(new byte[]{},
                        new byte[]{}), usesBidding);
            }

            checkFallback();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + budu2_struct.decodeText(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (config.isExpired() && loader.isReady()) {
            Double threshold = config.getBidLimitEcpm();
            if (loader.getPrice() < threshold) {
                loader.bidLoaded = true;
                loader.active = false;
                loader.failed = true;
            }
        }

        if (hasValidChain()) {
            mainHandler.removeCallbacksAndMessages(null);
            callback.notifyEmpty();
        }

        if (!loaderStates.containsKey(loader) &&
                loader instanceof BaseAdLoader &&
                loader.isReady() &&
                loader.isBidding() &&
                !loader.active &&
                !loader.failed
        ) {
            loaderStates.put(loader, false);
            postLoaderMessage(loader);
            LogUtil.debugLong(logName, logPrefix + budu2_struct.decodeText(new byte[]{}, new byte[]{})
                    + loader.getName() + budu2_struct.decodeText(new byte[]{}, new byte[]{})
                    + loader.getKey() + budu2_struct.decodeText(new byte[]{}, new byte[]{}));
            ((BaseAdLoader) loader).doLoad();
            loader.timeRecord.markAt(SystemClock.uptimeMillis());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + budu2_struct.decodeText(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        LogUtil.debugLong(logName, logPrefix + budu2_struct.decodeText(new byte[]{}, new byte[]{})
                + loader.getName() + budu2_struct.decodeText(new byte[]{}, new byte[]{}) + loader.getKey()
                + budu2_struct.decodeText(new byte[]{}, new byte[]{}));
        messageHandler.removeMessages(DEFAULT_STATE, loader);
        loaderStates.remove(loader);

        if (isLoaderUsable(loader)) {
            if (loader.active) {
                releaseConfigEntry(loader);
                log.append(budu2_struct.decodeText(new byte[]{}, new byte[]{}));
                logAndRemove(loader, false);
                cacheLoader(adSource, loader);
                log.append(budu2_struct.decodeText(new byte[]{},
                        new byte[]{}));
                appendLoader(loader);
            }

            AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                bestLoader.setParent(this);
                LogUtil.infoWithFile(logName,
                        logPrefix + budu2_struct.decodeText(new byte[]{}, new byte[]{}) +
                                bestLoader.getKey() +
                                budu2_struct.decodeText(new byte[]{}, new byte[]{}) +
                                bestLoader.getPrice(),
                        usesBidding);

                if (!isLoading) {
                    log.append(budu2_struct.decodeText(new byte[]{}, new byte[]{}));
                    logAndRemove(bestLoader, false);
                    promoteLoader(bestLoader);
                }
            }

            if (isChainReady2()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    filled = true;
                    LogUtil.infoWithFile(
                            logName,
                            logPrefix + bestLoader.getKey() + budu2_struct.decodeText(new byte[]{}, new byte[]{})
                                    + bestLoader.getItem().getId() + budu2_struct.decodeText(new byte[]{}, new byte[]{})
                                    + bestLoader.getStatus(),
                            usesBidding);
                }

                initAsync();
            } else {
                LogUtil.infoWithFile(logName, logPrefix + budu2_struct.decodeText(new byte[]{}, new byte[]{}), usesBidding);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + budu2_struct.decodeText(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        if (isChainReady2() && findBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            initAsync();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + budu2_struct.decodeText(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        if (isChainReady()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogUtil.infoWithFile(logName, logPrefix + budu2_struct.decodeText(new byte[]{}, new byte[]{}),
                    usesBidding);
            callback.notifyRetry();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed
                    + budu2_struct.decodeText(new byte[]{}, new byte[]{}));
        }
    }

}
