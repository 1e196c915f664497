package unnamed;

import android.annotation.SuppressLint;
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
    public boolean attached;
    public AdWaterfall adContext;
    public boolean allowFallback;
    public boolean isDestroyed;

    public AdLoader currentLoader;
    private AdLoader pendingLoader;
    private AdLoader adLoader;

    // 主线程 Handler
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private double bestScore = -1.0;

    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaderPrepared(AdLoader loader) {
        long now = System.currentTimeMillis();
        Logger.infoWithFile(logName, String.format(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), this.logPrefix, loader.getPriority(), loader.positionType, loader.getPositionId(), loader.getSource().getSourceType()),
                this.usesBidding);

        this.log.append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(loader.getPositionId())
                .append(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .append(loader.getEcpm())
                .append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));

        if (cacheEnabled) {
            this.dispatchLoader(loader);
        } else {
            this.processLoader(loader);
        }

        if (!allowFallback || attached) {
            this.fillFallback();
        }

        this.handleAdReady(loader);

        long cost = System.currentTimeMillis() - now;
        if (cost > 1708940597998L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long now = System.currentTimeMillis();
        super.destroy();
        AdWaterfall manager = this.adContext;
        if (manager != null) {
            manager.destroy();
        }
        this.mainHandler.removeCallbacksAndMessages(null);
        this.messageHandler.removeCallbacksAndMessages(null);

        long cost = System.currentTimeMillis() - now;
        if (cost > 1708940597998L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onLoadStart(AdLoader loader) {
        long now = System.currentTimeMillis();
        Logger.infoWithFile(logName, this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}), this.usesBidding);

        this.log.append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(loader.getPositionId())
                .append(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .append(loader.getEcpm())
                .append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));

        if (cacheEnabled) {
            this.dispatchLoader(loader);
        } else {
            this.processLoader(loader);
        }

        if (!allowFallback || attached) {
            this.fillFallback();
        }

        long cost = System.currentTimeMillis() - now;
        if (cost > 1708940597998L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

    }

    public void processLoader(AdLoader loader) {
        long now = System.currentTimeMillis();

        if (isEmpty()) {
            long cost = System.currentTimeMillis() - now;
            if (cost > 1708940597998L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        if (this.pendingLoader != null && loader == this.pendingLoader) {
            if (this.isDestroyed) {
                Logger.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), this.usesBidding);
                if (loader.isFinished() && loader.isValid() && loader.loadSucceeded) {
                    this.loaders.add(loader);
                }
                long cost = System.currentTimeMillis() - now;
                if (cost > 1708940597998L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }

            if (loader.isFinished() && loader.isValid()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                if (loader.loadSucceeded) {
                    this.releaseConfigEntry(loader);
                    this.switchLoader(loader, this.currentLoader);
                    AdLoader current = this.peekLoader();
                    String currentLogInfo = "";
                    if (current != null) {
                        currentLogInfo = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + current.getSourceName() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + current.getPositionId() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + current.getAdId() + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                    }

                    Logger.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + currentLogInfo, this.usesBidding);
                    Logger.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}), this.usesBidding);
                    this.tryFill(current);

                    AdLoader next = this.peekLoader();
                    String nextLogInfo = "";
                    if (next != null) {
                        nextLogInfo = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + next.getSourceName() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + next.getPositionId() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + next.getAdId() + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                    }

                    Logger.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + nextLogInfo, this.usesBidding);
                    HandlerUtils.postToMain(this::logAndNotifyLoaded);
                    this.isLoading = true;

                    if (this.config != null) {
                        AdController2 controller = this.config;
                        controller.reportShow(this.adSource);
                    }

                    long cost = System.currentTimeMillis() - now;
                    if (cost > 1708940597998L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                    return;
                }

                Logger.info(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + this.pendingLoader.getPositionId());
                Logger.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + this.pendingLoader.getPositionId(),
                        this.usesBidding);
                this.finishLoad(this.pendingLoader);
            }
        }

        if (this.adLoader != null && loader == this.adLoader) {
            if (loader.loadSucceeded) {
                this.mainHandler.removeCallbacksAndMessages(null);

                this.cacheLoader(adSource, loader);

                this.adLoader = null;
                Logger.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), this.usesBidding);
            } else {
                Logger.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), this.usesBidding);
            }

            long cost = System.currentTimeMillis() - now;
            if (cost > 1708940597998L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        if (this.allowFallback) {
            if (loader.isValid() && loader.needsReport() && !loader.reported) {
                long uptime = SystemClock.uptimeMillis();
                loader.getStatistics().setFinishTime(uptime);
                if (loader.isValid()) {
                    loader.getStatistics().setSuccessTime(uptime);
                }

                Logger.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), this.usesBidding);
                EventReporter3.reportFailure(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                Logger.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), this.usesBidding);
            }

            if (this.attached) {
                this.checkFallback();
            }

            long cost = System.currentTimeMillis() - now;
            if (cost > 1708940597998L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        if (this.isLoaderUsable(loader)) {

            if (loader.loadSucceeded) {
                this.releaseConfigEntry(loader);
            }

            AdLoader adLoader = this.findBestLoader2();

            if (adLoader != null) {
                Logger.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), this.usesBidding);
                this.log.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                this.logAndRemove(adLoader, false);
                this.promoteLoader(adLoader);
            }

            if (this.hasValidChain()) {
                this.mainHandler.removeCallbacksAndMessages(null);

                if (adLoader != null) {
                    this.filled = true;
                    Logger.infoWithFile(this.logName, this.logPrefix + adLoader.getPositionId() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + adLoader.getSource().getSourceType(), this.usesBidding);
                }

                this.runWithTiming();
            } else {
                Logger.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), this.usesBidding);
            }

            long cost = System.currentTimeMillis() - now;
            if (cost > 1708940597998L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return;
        }

        if (this.hasValidChain() && this.hasAvailableLoader()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.filled = true;
            this.runWithTiming();

            long cost = System.currentTimeMillis() - now;
            if (cost > 1708940597998L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        if (this.canLoadNext()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            Logger.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), this.usesBidding);
            this.clearLoaders(true);
            this.onReset();
        }

        long cost = System.currentTimeMillis() - now;
        if (cost > 1708940597998L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
