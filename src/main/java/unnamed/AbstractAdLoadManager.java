/*
 * Runs one ad placement's waterfall. notifyChange starts every loader in the chain from head. Each
 * loader callback (onLoadStart, onLoaderPrepared, handleLoader) goes to dispatchLoader when
 * cacheEnabled is set, or to processLoader otherwise, and once the chain settles those methods
 * rerun selection on the main thread: initAsync runs the score-based performLoad, and
 * runWithTiming runs the ecpm-based chooseAndShowAd. Selection weighs the best finished loader
 * against the attached chain's currentLoader, cached competitors from adContext or a floor, hands
 * the winner to promoteLoader, then fills and reports loaded or failed to requestHandler. Observer
 * events arriving in update attach a data-source chain, set the score floor or force reselection.
 * Flags such as isLoading, filled, finished, attached, enabled, cancelled and allowFallback gate
 * most steps, and two main-looper Handlers carry the per-loader timeouts, so destroy clears both.
 */
package unnamed;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 广告加载与展示抽象管理类
 */
public abstract class AbstractAdLoadManager extends AdWaterfall implements Observer {
    /**
     * Shares the value 1 with DEFAULT_STATE: postLoaderMessage sends what 1, messageHandler acts
     * only on what 1, and dispatchLoader cancels those messages through DEFAULT_STATE.
     */
    public static final int MSG_MARK_LOADER = 1;
    private static final int MAX_WAIT_COUNT = 25;
    public static final int INVALID_VALUE = -1;
    public boolean hasStarted;
    /** A loader of the chain has come back from the cache or the network. */
    public boolean hasCache;
    /**
     * Fallback mode. performLoad, refreshIfReady and fillFallback go on without a valid chain.
     * dispatchLoader and processLoader report incoming loaders and defer to checkFallback instead
     * of comparing prices, and handleLoader zeroes each loader's bid floor.
     */
    public boolean allowFallback;
    public AdWaterfall parentWaterfall;
    /**
     * When true, chooseAndShowAd skips findBestLoader and handles the round as having no winner.
     * When false while needsRefresh is set, fillFallback stops before requesting. finishLoad
     * forces it to true.
     */
    private boolean cancelled;

    public boolean shouldAbort() {
        return cancelled;
    }

    /**
     * Apart from finishLoad, which forces the flag on, this is the only place that writes
     * cancelled.
     */
    public void setAborted(boolean cancelled) {
        this.cancelled = cancelled;
    }
    /** 数据源链中是否没有可用的广告源 */
    public boolean enabled;
    /**
     * Read only by fillFallback. When set, fillFallback marks the placement requested and stops if
     * a round is showing with a loader queued; it stops without requesting while cancelled is
     * false.
     */
    private boolean needsRefresh;
    /**
     * Set through setParent2. chooseAndShowAd reads its settings' primary and secondary loaders as
     * cached competitors, refreshIfReady counts null as a reason to request again, and destroy
     * tears it down too.
     */
    public AdWaterfall adContext;
    private AdLoadController loadController;
    /**
     * Set to true when a delayed server-bid task fires (startLoading, handleLoaded). After that,
     * processLoader only files a late pendingLoader result into loaders, and chooseAndShowAd no
     * longer stops for a missing valid chain.
     */
    public boolean isDestroyed;
    /** 数据源链提供的广告源 */
    public AdLoader currentLoader;
    /**
     * The server-bid loader whose request is in flight. processLoader matches incoming results
     * against it, startLoading drops it through finishLoad when its wait runs out, and performLoad
     * may set it to the next first-load bidding loader.
     */
    private AdLoader pendingLoader;
    public boolean hasShown;
    private AdLoader lastLoader;
    /**
     * Set once a round is closed: by startLoad after promoting its candidate, or by
     * chooseAndShowAd after a floor loss or when it keeps currentLoader. startLoad returns at once
     * while it is set, and chooseAndShowAd's refresh step warns about a missing next loader only
     * while it is clear.
     */
    private boolean finished = false;
    // 主线程 Handler
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Receives the delayed what==1 messages queued by postLoaderMessage. When one fires, its
     * loader is marked TRUE in loaderStates, so isChainReady2 counts it as settled and
     * dispatchLoader drops and caches its result if it arrives while still active.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            long currentTimeMillis = System.currentTimeMillis();
            if (message.what == 1) {
                // Remember the loader carried by the message and log it
                AdLoader adLoader = (AdLoader) message.obj;
                // Goes through the static accessor because this code runs inside the anonymous
                // Handler subclass. TRUE records that loadTimeout passed before the loader's
                // result was handled.
                AbstractAdLoadManager.getLoaderStates(AbstractAdLoadManager.this).put(adLoader, Boolean.TRUE);
                LogUtil.infoWithFile(AbstractAdLoadManager.this.logName,
                        AbstractAdLoadManager.this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader.getSource().getSourceType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AbstractAdLoadManager.this.usesBidding);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940597997L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    };
    /** 广告源加载状态 */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    //出价分数阈值，小于0时不做出价比较
    private double bestScore = -1.0;
    /** 填充流程是否已执行 */
    public boolean isLoading = false;

    /** 默认状态 */
    public static final int DEFAULT_STATE = 1;
    /** 广告链数据源是否已设置 */
    public boolean attached;
    /**
     * Set in chooseAndShowAd when the chosen loader is a server-side bid, and cleared on a floor
     * loss. It makes chooseAndShowAd request the next server-bid loader before filling.
     */
    private boolean refresh;
    /**
     * Read only by chooseAndShowAd: with this flag or isDestroyed set, selection goes on even when
     * hasValidChain() is false.
     */
    public boolean enableLoaded;
    private AdLoader pendingNextLoader;

    /**
     * Set by performLoad when the promoted winner is a bidding loader on its first load. At the
     * end of performLoad it makes filled be recomputed and may record the next first-load bidding
     * loader as pendingLoader.
     */
    private boolean needLoadNextBidding;
    /** 数据源链 */
    public AbstractAdLoaderManager chain;
    // 用于保存广告回调
    private AdLoadStrategy callback;
    // 用于保存广告加载器
    private AdLoader adLoader;

    /**
     * Every field beyond what AdWaterfall keeps starts empty. setCallback must run before
     * notifyChange, onReset or dispatchLoader, which call callback without a null check.
     */
    public AbstractAdLoadManager(AdWaterfallParams pageState) {
        super(pageState);
    }

    /**
     * Walks the loader chain, skipping {@code excluded}. Returns the first ready loader that beats
     * the best finished one, otherwise the finished, successful loader with the highest ecpm.
     */
    private AdLoader findBestLoader(AdLoader excluded) {
        long currentTimeMillis = System.currentTimeMillis();
        // The chain is a singly linked list that starts at head and is followed through
        // getNextLoader.
        AdLoader current = head;
        AdLoader best = null;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        // Example: A finished with ecpm 3, B finished with ecpm 5, C a preloaded bidding loader
        // with ecpm 4. best becomes A, then B; C does not beat 5, so the walk reaches the end and
        // B is returned. Had C offered 6, C would have been returned on the spot.
        while (true) {
            if (current == null) {
                // The walk reached the end without an early exit, so the answer is the best
                // finished loader, or null if none finished successfully with an ecpm.
                current = best;
                break;
            }
            // chooseAndShowAd passes the loader it already chose as excluded, so the result is a
            // runner-up for setBackupLoader.
            if (current != excluded) {
                // The preloaded-bidding test comes before the finished test. Such a loader is
                // returned as soon as its ecpm beats the best finished loader seen so far, even if
                // a later loader would pay more.
                if (current.isBiddingType() && current.isPreloaded()) {
                    if (best == null && current.ecpm != null) {
                        break;
                    }
                    Double ecpm = current.ecpm;
                    if (ecpm != null && ecpm > best.ecpm) {
                        break;
                    }
                }
                if (current.loadFinished && current.loadSucceeded) {
                    if (best != null || current.ecpm == null) {
                        Double ecpm = current.ecpm;
                        if (ecpm != null && ecpm > best.ecpm) {
                            best = current;
                        }
                    } else {
                        best = current;
                    }
                }
            }
            current = current.getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Returns true only when every loader in the chain has completed without success
     * and none of them has a usable cached ad.
     */
    private boolean canLoadNext() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = head;
        while (loader != null) {
            // A preloaded bidding loader with a valid cache counts as usable whatever its load
            // state, so it ends the check before loadFinished is looked at.
            if (loader.isBiddingType() && loader.isPreloaded() && loader.isCacheValid()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940597998L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            // An unfinished loader also returns false, because the chain has not settled yet.
            if (loader.loadFinished) {
                if (loader.loadSucceeded) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708940597998L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }
                loader = loader.getNextLoader();
                continue;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Delayed task posted by chooseAndShowAd's refresh step for the next server-bid loader. It
     * reads pendingLoader when it fires, not when it was posted, and finishLoad drops that loader
     * and reruns selection.
     */
    private void startLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        // Set before finishLoad so the reselection it schedules and any late result in
        // processLoader both see the timeout.
        isDestroyed = true;
        LogUtil.infoWithFile(logName,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
        finishLoad(pendingLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940597999L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载并显示广告
     */
    private void chooseAndShowAd() {
        long currentTime = System.currentTimeMillis();
        // While a round is already showing, the held currentLoader is cached back into its own
        // waterfall, and its controller counter incremented, unless peekLoader still returns that
        // very loader, in which case nothing changes.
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
                    if (currentLoader.getController() != null) {
                        currentLoader.getController().incrementCounter(adSource);
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1708940597999L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (!enableLoaded && !isDestroyed && !hasValidChain()) {
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1708940597999L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With cancelled set, which finishLoad always leaves behind, the search is skipped and the
        // round falls into the no-winner handling.
        AdLoader adLoader = !cancelled ? findBestLoader() : null;
        if (adLoader == null) {
            LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
        }
        // Ends up as the cached competitor the winner matched or beat; later it can become the
        // backup if it has loaded successfully.
        AdLoader secondaryLoader = null;
        boolean showCache = false;
        // Before a data-source chain is attached, a winner is shown only if its rpm is at least
        // that of a cached competitor from adContext. Otherwise the method returns and waits for
        // applyDataSource or a later event.
        if (!attached) {
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            // 与已缓存的广告比较价格，决定是否继续展示
            if (adLoader != null) {
                if (adContext != null) {
                    AdLoaderPair settings = adContext.getSettings();
                    AdLoader cachedLoader = settings.secondaryLoader;
                    AdLoader primaryLoader = settings.primaryLoader;
                    // Example: winner rpm 8 and secondary rpm 6 give showCache with the secondary
                    // as competitor. If the secondary has rpm 10 and has not loaded successfully,
                    // a primary with rpm 7 is used instead; with no primary, showCache is set with
                    // no competitor. Ties go to the winner, because each test uses >=.
                    double rpm = adLoader.getRpm();
                    if (cachedLoader != null) {
                        double secondaryRpm = cachedLoader.getRpm();
                        LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + cachedLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + secondaryRpm);
                        if (rpm >= secondaryRpm) {
                            LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            showCache = true;
                            secondaryLoader = cachedLoader;
                        } else if (!cachedLoader.loadSucceeded) {
                            if (primaryLoader == null) {
                                LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                showCache = true;
                            } else {
                                double loadCacheRrm = primaryLoader.getRpm();
                                LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + primaryLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loadCacheRrm);
                                if (rpm >= loadCacheRrm) {
                                    LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    showCache = true;
                                    secondaryLoader = primaryLoader;
                                }
                            }
                        }
                    } else if (primaryLoader != null) {
                        double loadCacheRrm = primaryLoader.getRpm();
                        LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + primaryLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loadCacheRrm);
                        if (rpm >= loadCacheRrm) {
                            LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            showCache = true;
                            secondaryLoader = primaryLoader;
                        }
                    }
                }
            }
            // attached is false here, so without showCache there is nothing to compare the winner
            // against.
            if (!showCache) {
                long elapsed = System.currentTimeMillis() - currentTime;
                if (elapsed > 1708940597999L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (adLoader != null) {
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            boolean showAd = false;
            // Flag64 turns on the floor from getBidLimitEcpm. With the flag off the winner is
            // always shown; with it on, it is shown unless a non-null floor lies above the
            // winner's ecpm.
            if (!config.isFlag64Set()) {
                showAd = true;
            }
            boolean priceFloorEnabled = config.isFlag64Set();
            Double showPrice = config.getBidLimitEcpm();
            if (priceFloorEnabled) {
                // 价格低于底价时放弃本次展示
                if (showPrice != null && adLoader.getEcpm() < showPrice) {
                    LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + config.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
                    // The walk starts at the winner itself, not at head. Each bidding loader from
                    // there on reports a loss against the winner: server bids without condition,
                    // client bids only if they finished successfully.
                    AdLoader loader = adLoader;
                    while (loader != null) {
                        boolean b = loader.isBidding();
                        if (b) {
                            boolean b1 = loader.isServerBid();
                            if (b1) {
                                loader.reportLoss(adLoader);
                            } else if (loader.loadFinished && loader.loadSucceeded) {
                                loader.reportLoss(adLoader);
                            }
                        }
                        loader = loader.getNextLoader();
                    }
                    // The round ends without a winner. Loaders are cleared, finished makes
                    // startLoad return at once, refresh blocks the server-bid follow-up, and the
                    // held currentLoader is removed from its waterfall and promoted instead.
                    clearLoaders(false);
                    finished = true;
                    refresh = false;
                    if (currentLoader != null) {
                        AdWaterfall adWaterfall = currentLoader.getWaterfall();
                        if (adWaterfall != null) {
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            adWaterfall.logAndRemove(currentLoader, false);
                        }
                        promoteLoader(currentLoader);
                    }
                } else {
                    LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + config.getBidLimitEcpm(), usesBidding);
                    showAd = true;
                }
            }
            if (showAd) {
                // Either a cached competitor passed the rpm test, or the attached chain held no
                // loader of its own (enabled). Either way the winner is promoted without an ecpm
                // contest against currentLoader.
                if (showCache || (attached && enabled)) {
                    if (showCache) {
                        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
                    }
                    if (attached && enabled) {
                        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
                    }
                    // The backup is the best other loader. The cached competitor replaces it when
                    // that competitor has loaded successfully and either no rival exists or it has
                    // the higher ecpm. Example: runner-up ecpm 4 against a loaded competitor with
                    // ecpm 5 makes the competitor the backup.
                    AdLoader adLoader1 = findBestLoader(adLoader);
                    if (secondaryLoader != null && (secondaryLoader.loadFinished && secondaryLoader.loadSucceeded)
                            && (adLoader1 == null || secondaryLoader.getEcpm() > adLoader1.getEcpm())) {
                        adLoader1 = secondaryLoader;
                    }
                    adLoader.setBackupLoader(adLoader1);
                    // A server-side bid winner sets refresh, so the next server-bid loader is
                    // requested after startLoad.
                    if (adLoader.isBidding() && adLoader.isServerBid()) {
                        refresh = true;
                    }
                    promoteLoader(adLoader);
                } else {
                    LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getEcpm(), usesBidding);
                    // Example: winner 5 against current 5 promotes the winner, a tie going to the
                    // new loader. current becomes the backup unless another loader pays more than
                    // 5; a runner-up at 6 would be the backup instead.
                    if (adLoader.getEcpm() >= currentLoader.getEcpm()) {
                        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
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
                        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
                        finished = true;
                        // If the floor is on and the losing winner's rpm still reaches it, the
                        // loader is taken out of the chain without a backup. A server bid that has
                        // not loaded is requested again with a timeout; a client bid that already
                        // loaded is cached for later and its config entry released.
                        if (config.isFlag64Set() && config.getBidLimitEcpm() != null
                                && (adLoader.getRpm() >= config.getBidLimitEcpm())) {
                            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + config.getBidLimitEcpm(), usesBidding);
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            logAndRemove(adLoader, false);
                            adLoader.setBackupLoader(null);
                            boolean b = adLoader.isServerBid();
                            if (b) {
                                if (!adLoader.loadSucceeded) {
                                    // isLoading is raised before requestAd, so chooseAndShowAd and
                                    // performLoad take their early exits until finishLoad clears
                                    // it. That happens either through handleLoaded after
                                    // loadTimeout or through processLoader when the result fails.
                                    isLoading = true;
                                    pendingLoader = adLoader;
                                    final AdLoader tempLoader = adLoader;
                                    // handleLoaded gets the loader captured here, so a later
                                    // change of pendingLoader does not change which loader the
                                    // timeout drops.
                                    mainHandler.postDelayed(() -> handleLoaded(tempLoader), loadTimeout);
                                    ((BaseAdLoader) adLoader).requestAd();
                                }
                            } else if (adLoader.loadSucceeded) {
                                LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
                                cacheLoader(adSource, adLoader);
                                releaseConfigEntry(adLoader);
                            }
                        }
                        if (currentLoader != null) {
                            AdWaterfall adWaterfall = currentLoader.getWaterfall();
                            if (adWaterfall != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                adWaterfall.logAndRemove(currentLoader, false);
                            }
                        }
                        promoteLoader(currentLoader);
                    }
                }
            }
        } else {
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            if (enabled) {
                loadAd();
                long elapsed = System.currentTimeMillis() - currentTime;
                if (elapsed > 1708940597999L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, usesBidding);
                finished = true;
                if (currentLoader != null) {
                    AdWaterfall adWaterfall = currentLoader.getWaterfall();
                    if (adWaterfall != null) {
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adWaterfall.logAndRemove(currentLoader, false);
                    }
                }
                promoteLoader(currentLoader);
            }
        }

        // Runs for every path that gets this far. It does nothing once finished is set, and also
        // while filled is clear, because peekNextLoader then returns null.
        startLoad();
        // After a server-bid winner, the next loader from peekNextLoader is marked used. If it is
        // a server-side bidding BaseAdLoader that has not loaded, it is requested with
        // startLoading as its timeout, and the method returns before filling, so its result comes
        // back through processLoader.
        if (refresh) {
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            AdLoader next = peekNextLoader();

            if (next == null) {
                if (!finished) {
                    LogUtil.warn(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                next.markUsed();
            }

            if (next instanceof BaseAdLoader && next.isBidding() && next.isServerBid()) {
                if (!next.loadSucceeded) {
                    LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
                    this.pendingLoader = next;
                    isLoading = true;
                    mainHandler.postDelayed(() -> startLoading(), loadTimeout);
                    ((BaseAdLoader) this.pendingLoader).requestAd();
                    this.pendingLoader.getStatBean().setLoadStartTime(SystemClock.uptimeMillis());
                    long elapsed = System.currentTimeMillis() - currentTime;
                    if (elapsed > 1708940597999L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        // Fill stage. The queued loader replaces currentLoader through switchLoader only if it is
        // a bidding or cached loader; it is marked used either way before fillFallback and
        // tryFill.
        AdLoader cache = peekLoader();
        if (cache != null) {
            if (cache.isBidding() || cache.isCached()) {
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

        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheInfo, usesBidding);
        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
        // tryFill may change what peekLoader returns, so the queue head is read again for the
        // second log line.
        tryFill(cache);
        AdLoader filled = peekLoader();
        cacheInfo = filled != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + filled.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + filled.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + filled.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheInfo, usesBidding);
        // isLoading is set right after the loaded report is handed to the main thread, so later
        // chooseAndShowAd and performLoad calls return early until finishLoad clears it.
        HandlerUtils.postToMain(() -> reportLoaded());
        this.isLoading = true;
        if (config != null) {
            // This fill stage counts the show with incrementCounter; reportLoaderState, its
            // counterpart for performLoad, calls reportShow instead.
            config.incrementCounter(adSource);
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
        // Starts the per-loader wait. After loadTimeout, messageHandler marks the loader TRUE in
        // loaderStates, unless dispatchLoader has already cancelled the message with
        // removeMessages because the result arrived first.
        Message msg = Message.obtain(messageHandler, 1, adLoader);
        messageHandler.sendMessageDelayed(msg, loadTimeout);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 比较各候选广告，选出要展示的广告
     */
    private void performLoad() {
        long startTime = System.currentTimeMillis();
        // A round already in progress is not restarted; the controller is told through
        // onLoadSkipped that this load was skipped.
        if (isLoading) {
            LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (getConfig() != null) {
                getConfig().onLoadSkipped(adSource);
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708940597999L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Unlike chooseAndShowAd, only allowFallback can override a missing valid chain here.
        if (!allowFallback && !hasValidChain()) {
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), usesBidding);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708940597999L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // Both locals come from the same search over the same chain, so they name the same loader.
        AdLoader bestOnlineLoader = findBestLoader();
        AdLoader bestLoader = findBestLoader();
        if (bestLoader == null) {
            LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bestLoader.getScore());
        }

        //是否需要展示出价广告
        //true-需要展示 false-不需要展示
        boolean biddingPk = false;
        //是否继续展示当前广告
        boolean platformPk = false;

        // Before a chain is attached, a winner is taken only if updateFloorPrice has set a floor
        // (bestScore >= 0) and the best loader's score reaches it. Example: floor 2.0 with score
        // 2.5 sets biddingPk; the initial floor of -1 returns at once.
        if (!attached) {
            LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            //出价分数达到阈值时展示出价广告
            double currBestScore;
            if (bestScore >= 0 && bestLoader != null && (currBestScore = bestLoader.getScore()) >= bestScore) {
                LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currBestScore
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bestScore
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                biddingPk = true;
            }
            if (!biddingPk) {
                //出价不符合条件，则结束
                LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis() - startTime;
                if (end > 1708940597999L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        } else {
            // Attached: the held currentLoader is kept when the chain had one (enabled false, so
            // applyDataSource found a currentLoader) and its compare score is strictly above the
            // best online score. Example: 7.0 against 6.5 keeps the current ad; 6.5 against 6.5
            // does not.
            if (bestOnlineLoader != null && !enabled
                    && currentLoader.getCompareScore() > bestOnlineLoader.getScore()) {
                //当前广告分数高于最优在线广告，则保留当前广告
                platformPk = true;
            }

            if (platformPk) {
                LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + currentLoader.getCompareScore() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bestOnlineLoader.getScore() + StringDecoder.decode(new byte[]{},
                        new byte[]{}), usesBidding);
            } else {
                if (bestOnlineLoader == null) {
                    LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

        }


        if (platformPk) {
            //当前待展示的品阶更好
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentLoader.getCompareScore() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestOnlineLoader.getScore()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}), usesBidding);

            // filled is raised before promoting, so peekNextLoader and fetchLoader read from the
            // chain head afterwards.
            filled = true;
            AdWaterfall source = currentLoader.getWaterfall();
            if (source != null) {
                log.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                source.logAndRemove(currentLoader, false);
            }

            //当前待展示升级为展示
            promoteLoader(currentLoader);
        } else if (biddingPk) {
            //最佳加载为出价广告，则直接展示
            if (bestLoader.isBidding() && bestLoader.isFirstLoad()) {
                needLoadNextBidding = true;
            }
            promoteLoader(bestLoader);
        } else {
            // Without a score winner, the method continues only when isChainReady reports that
            // every walked loader finished without success, or when fallback is allowed.
            if (!isChainReady() && !allowFallback) {
                //责任链未准备好且不允许回退，则结束
                LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), usesBidding);
                long end3 = System.currentTimeMillis() - startTime;
                if (end3 > 1708940597999L) {
                    System.out.println(end3 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }

            // With the attached chain empty (enabled) the best loader wins outright; otherwise it
            // must score at least as high as currentLoader.
            if (bestLoader != null) {
                LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), usesBidding);
                if (attached && enabled) {
                    LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);

                    if (bestLoader.isBidding() && bestLoader.isFirstLoad()) {
                        needLoadNextBidding = true;
                    }
                    promoteLoader(bestLoader);
                } else {
                    //最佳广告分数不低于当前广告时替换
                    LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getScore()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + currentLoader.getScore(), usesBidding);
                    // Example: best 3.0 against current 3.0 promotes the best loader; best 2.9
                    // keeps currentLoader, which is removed from its waterfall and promoted with
                    // filled set.
                    if (bestLoader.getScore() >= currentLoader.getScore()) {
                        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);

                        if (bestLoader.isBidding() && bestLoader.isFirstLoad()) {
                            needLoadNextBidding = true;
                        }
                        promoteLoader(bestLoader);
                    } else {
                        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{},
                                new byte[]{}), usesBidding);
                        filled = true;

                        if (currentLoader != null) {
                            AdWaterfall source = currentLoader.getWaterfall();
                            if (source != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                source.logAndRemove(currentLoader, false);
                            }
                        }

                        //当前待展示升级为展示
                        promoteLoader(currentLoader);
                    }
                }
            } else {
                //没有最佳广告
                LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), usesBidding);
                // No usable loader: loadAd reports whatever tryFill yields when the chain held no
                // loader; otherwise the held currentLoader is promoted.
                if (enabled) {
                    loadAd();
                    long end4 = System.currentTimeMillis() - startTime;
                    if (end4 > 1708940597999L) {
                        System.out.println(end4 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                } else {
                    LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + unitId, usesBidding);
                    filled = true;
                    if (currentLoader != null) {
                        AdWaterfall source = currentLoader.getWaterfall();
                        if (source != null) {
                            log.append(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            source.logAndRemove(currentLoader, false);
                        }
                    }
                    //当前待展示升级为展示
                    promoteLoader(currentLoader);
                }
            }
        }

        // filled is recomputed first, from whether findBestLoader still finds a loader, because
        // peekNextLoader returns null while filled is clear.
        if (needLoadNextBidding) {
            boolean bb = findBestLoader() != null;
            filled = bb;

            // A next loader that is a first-load bidding BaseAdLoader becomes pendingLoader, so
            // processLoader treats its result as the server-bid follow-up.
            AdLoader nextValidLoader = peekNextLoader();
            if (nextValidLoader != null && (nextValidLoader instanceof BaseAdLoader)) {
                if (nextValidLoader.isBidding() && nextValidLoader.isFirstLoad()) {
                    pendingLoader = nextValidLoader;
                }
            }
        }

        // The shared fill stage runs for every path that promoted something above; the early
        // returns skip it.
        reportLoaderState();

        long end5 = System.currentTimeMillis() - startTime;
        if (end5 > 1708940597999L) {
            System.out.println(end5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载完成
     */
    private void handleLoaded(AdLoader adLoader) {
        long spanStart = System.currentTimeMillis();
        // Timeout posted by chooseAndShowAd for a re-requested server bid. It takes the same steps
        // as startLoading, but for the loader captured when the task was posted.
        this.isDestroyed = true;
        LogUtil.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.usesBidding);
        finishLoad(adLoader);
        long elapsed = System.currentTimeMillis() - spanStart;
        if (elapsed > 1708940597999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the loader ready to show. onLoaderPrepared calls it after dispatch, while handleLoader
     * calls it before dispatch.
     */
    private void handleAdReady(AdLoader adLoader) {
        long spanStart = System.currentTimeMillis();
        adLoader.setReadyToShow(true);
        long elapsed = System.currentTimeMillis() - spanStart;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 广告加载失败
    private void handleLoadFailed() {
        // Posted by loadAd when tryFill leaves nothing queued; the failure goes to the controller
        // log and, if one is set, to requestHandler.
        long spanStart = System.currentTimeMillis();
        if (config != null) {
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogUtil.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.usesBidding);
        if (this.requestHandler != null) {
            this.requestHandler.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - spanStart;
        if (elapsed > 1708940597999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by chooseAndShowAd after filling. It logs the queue head's source, position, ecpm,
     * placement and key to the controller; with nothing queued the logged key is empty, but
     * onAdLoaded still fires.
     */
    private void reportLoaded() {
        long spanStart = System.currentTimeMillis();
        AdLoader selected = peekLoader();
        if (config != null) {
            if (selected != null) {
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getSource().getSourceName());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getPositionId());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getEcpm());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getPlacementId());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getAdKey());
            }
        }
        String adKey = selected != null ? selected.getAdKey() : "";
        LogUtil.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}), this.usesBidding);
        if (this.requestHandler != null) {
            this.requestHandler.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - spanStart;
        if (elapsed > 1708940597999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cache-mode branch of fillFallback: asks the controller to request this placement again only
     * when a request can succeed (fallback or a valid chain) and the data source needs replacing.
     */
    private void refreshIfReady() {
        long spanStart = System.currentTimeMillis();
        LogUtil.debugLong(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean ready = this.allowFallback || hasValidChain();
        // A data source needs replacing when adContext is unset, when attached is set without a
        // chain, or when the chain is exhausted or destroyed.
        boolean needsDispatch = this.adContext == null
                || (this.attached && this.chain == null)
                || (this.chain != null && (this.chain.isExhausted() || this.chain.destroyed));
        LogUtil.debugLong(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + ready + StringDecoder.decode(new byte[]{}, new byte[]{}) + needsDispatch);
        if (ready && needsDispatch) {
            getConfig().markRequested(this.placementId);
            LogUtil.debugLong(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - spanStart;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 重置状态
    private void finishLoad(AdLoader adLoader) {
        long spanStart = System.currentTimeMillis();
        // Drops the given loader, if any, then reopens the round: isLoading and filled are cleared
        // and selection runs again through performLoad or chooseAndShowAd, depending on
        // cacheEnabled.
        if (adLoader != null) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dropLoader(adLoader);
        }
        this.isLoading = false;
        this.filled = false;
        // With cancelled true, the chooseAndShowAd rerun skips findBestLoader and goes straight to
        // the no-winner handling.
        this.cancelled = true;
        if (this.cacheEnabled) {
            initAsync();
        } else {
            runWithTiming();
        }
        long elapsed = System.currentTimeMillis() - spanStart;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // true when every loader in the chain (at most 25) has finished without success
    private boolean isChainReady() {
        long spanStart = System.currentTimeMillis();
        AdLoader walker = head;
        // The cap of 25 bounds the walk. When it runs out, the chain counts as ready and a debug
        // trace with a new Throwable is logged; a chain of 30 failed loaders returns true after
        // the first 25.
        int guard = 25;
        while (walker != null && guard > 0) {
            // One successful or one unfinished loader is enough to return false.
            if (walker.loadFinished) {
                if (walker.loadSucceeded) {
                    long elapsed = System.currentTimeMillis() - spanStart;
                    if (elapsed > 1708940597998L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                guard--;
                walker = walker.getNext();
            } else {
                long elapsed = System.currentTimeMillis() - spanStart;
                if (elapsed > 1708940597998L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        if (guard == 0 && LogUtil.isEnabled()) {
            LogUtil.debugWithThrowable(this.logName,
                    this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long elapsed = System.currentTimeMillis() - spanStart;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Posted by loadAd with the loader peeked at that moment, so the logged key belongs to the
     * loader present when loadAd ran.
     */
    private void notifyAdLoaded(AdLoader adLoader) {
        long spanStart = System.currentTimeMillis();
        LogUtil.infoWithFile(this.logName,
                this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                this.usesBidding);
        if (this.requestHandler != null) {
            this.requestHandler.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - spanStart;
        if (elapsed > 1708940597999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread, posted from update; the event's ratio becomes the new floor through
     * updateFloorPrice.
     */
    private void handleEvent(WaterfallEvent adConfig) {
        long spanStart = System.currentTimeMillis();
        updateFloorPrice(adConfig.ratio);
        long elapsed = System.currentTimeMillis() - spanStart;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by reportLoaderState. Same log and onAdLoaded steps as reportLoaded, reading the
     * queue head when it runs.
     */
    private void notifyAdLoadedDetail() {
        long spanStart = System.currentTimeMillis();
        AdLoader selected = peekLoader();
        if (config != null) {
            if (selected != null) {
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getSource().getSourceName());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getPositionId());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getEcpm());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getPlacementId());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getAdKey());
            }
        }
        String adKey = selected != null ? selected.getAdKey() : "";
        LogUtil.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}), this.usesBidding);
        if (this.requestHandler != null) {
            this.requestHandler.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - spanStart;
        if (elapsed > 1708940597999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Closes a round at most once. When filled is set and the chain yields a next loader, every
     * other bidding loader that is still loading or has loaded successfully is told that loader
     * won, the loaders are cleared and the candidate is promoted.
     */
    private void startLoad() {
        long spanStart = System.currentTimeMillis();
        if (finished) {
            long elapsed = System.currentTimeMillis() - spanStart;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.info(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (head == null) {
            long elapsed = System.currentTimeMillis() - spanStart;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // peekNextLoader returns null unless filled is set, so this step does nothing before
        // selection has filled.
        AdLoader candidate = peekNextLoader();
        if (candidate == null) {
            long elapsed = System.currentTimeMillis() - spanStart;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            AdLoader walker = head;
            while (walker != null) {
                // Loaders that failed or never started are not notified.
                if (walker != candidate && walker.isBidding()) {
                    if (walker.isLoading()) {
                        walker.notifyWinner(candidate);
                    } else if (walker.loadFinished && walker.loadSucceeded) {
                        walker.notifyWinner(candidate);
                    }
                }
                walker = walker.getNext();
            }
            clearLoaders(false);
            promoteLoader(candidate);
            LogUtil.info(this.logName,
                    this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.finished = true;
        }
        long elapsed = System.currentTimeMillis() - spanStart;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // region 成员方法
    
    /**
     * 更新广告源状态
     */
    private void reportLoaderState() {
        long start = System.currentTimeMillis();
        // Fill stage used by performLoad and updateFloorPrice. It mirrors chooseAndShowAd's:
        // switch and mark the queue head, fill, post the loaded report, set isLoading and report
        // the show to the controller.
        AdLoader adLoader = peekLoader();

        if (adLoader != null) {
            if (adLoader.isBidding() || adLoader.isCached()) {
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

        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderStatePrefix, usesBidding);

        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);

        // fillFallback runs before tryFill, so a request for more loaders is placed before the
        // queue is filled from the current head.
        fillFallback();
        tryFill(adLoader);

        AdLoader newAdLoader = peekLoader();
        String newLoaderStatePrefix = newAdLoader != null ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) + newAdLoader.getSourceName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + newAdLoader.getPositionId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + newAdLoader.getEcpm() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) : "";

        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoaderStatePrefix, usesBidding);
        
        HandlerUtils.postToMain(() -> notifyAdLoadedDetail());
        // Set right after posting the report; performLoad and chooseAndShowAd return early until
        // finishLoad clears it.
        isLoading = true;
        
        AdPositionController reporter = config;
        if (reporter != null) {
            reporter.reportShow(adSource);
        }

        AdLoader newAdLoader2 = peekLoader();
        // prefix is empty, so with nothing queued the log carries no position id.
        String newLoaderStateMsg = newAdLoader2 != null ? newAdLoader2.getPositionId() : prefix;
        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoaderStateMsg + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
        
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
        // Attaching sets attached even for a null chain. enabled then records whether the chain
        // offered no loader of its own, which later lets a winner be promoted without an ecpm or
        // score contest.
        this.chain = abstractAdManager;
        attached = true;
        if (abstractAdManager == null) {
            enabled = true;
        } else {
            this.currentLoader = abstractAdManager.peekLoader();
            this.enabled = this.currentLoader == null;
        }

        // Selection starts at once unless there is neither a valid chain nor fallback.
        if (!hasValidChain() && !allowFallback) {
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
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
                // best only ever holds a loader with a non-null price, so the comparison never
                // unboxes null. The first usable loader with a price is taken at once; after that
                // only a strictly higher price replaces it. Example: prices 2, null, 4, 4 keep the
                // first 4.
                if (adLoader2 != null || adLoader.getBidPrice() == null) {
                    Double d = adLoader.getBidPrice();
                    better = d != null && d > adLoader2.getBidPrice();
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
        // The floor is stored before any early return, so a later performLoad compares scores
        // against it even when nothing is promoted here.
        this.bestScore = floorPrice;
        // No promotion while a round is showing, in fallback mode, or before isChainReady reports
        // that every loader finished without success.
        if (isLoading) {
            LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (allowFallback) {
            LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!isChainReady()) {
            LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader bestLoader = findBestLoader();

        if (bestLoader == null) {
            LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (bestLoader.getEcpm() >= floorPrice && floorPrice >= 0.0d) {
            LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            promoteLoader(bestLoader);
            reportLoaderState();
        } else {
            LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used by messageHandler's anonymous class. It returns the live map itself, so
     * writes go straight into this manager's state.
     */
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
        // Copies the attached chain's log buffer into this manager's log between two fixed
        // markers; a null chain or null buffer adds nothing.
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

    private void logAndNotifyLoaded() {
        long startTime = System.currentTimeMillis();
        // Posted by processLoader after a pendingLoader success. Unlike reportLoaded, nothing is
        // logged through LogUtil and nothing is sent when requestHandler is null.
        if (config != null) {
            AdLoader loader = peekLoader();
            if (loader != null) {
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
                config.appendLog(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getSource());
                config.appendLog(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getSourceName());
                config.appendLog(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + config.isPaused());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey());
            }
        }
        if (requestHandler != null) {
            AdLoader loader = peekLoader();
            String key = loader != null ? loader.getKey() : "";
            LogUtil.infoWithFile(logName,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            requestHandler.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597999L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles one loader result when cacheEnabled is set, with checks in this order. An active
     * loader whose wait already fired, or in fallback mode a ready or stale one, is dropped and
     * cached. Fallback mode otherwise reports and defers to checkFallback. A ready loader under
     * the floor is marked failed. A ready, inactive, unfailed bidding loader gets a timeout and
     * doLoad. Anything else cancels the loader's wait and, once the chain settles, reruns
     * selection or calls callback.onStart.
     */
    public void dispatchLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // null means no wait was ever started for this loader, FALSE means one is pending, and
        // TRUE means it has already fired.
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
                LogUtil.warn(logName, logName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey());
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dropLoader(loader);
                cacheLoader(adSource, loader);

                // The show is reported only while a round is already showing, so the cached result
                // is still counted.
                if (isLoading && (config != null)) {
                    config.reportShow(adSource);
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597998L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }
        if (allowFallback) {
            // A bidding loader with bidding enabled that never had a wait is reported as failure
            // code 500; both tracker times get the same uptime value.
            if (loader.isBidding() && loader.isBiddingEnabled() && !loaderStates.containsKey(loader)) {
                long uptimeMillis = SystemClock.uptimeMillis();
                loader.getTracker().setStartTime(uptimeMillis);
                if (loader.isBidding()) {
                    loader.getTracker().setEndTime(uptimeMillis);
                }
                LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), usesBidding);
                AdStatReporter.reportFailure(loader.getTracker(), 500, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), usesBidding);
            }

            checkFallback();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Example: limit 3.0 and price 2.5 mark the loader failed and inactive, so the doLoad
        // branch below skips it.
        if (config.isFlag64Set() && loader.isReady()) {
            Double threshold = config.getBidLimitEcpm();
            if (loader.getPrice() < threshold) {
                loader.bidLoaded = true;
                loader.active = false;
                loader.failed = true;
            }
        }

        // With a valid chain, pending main-thread tasks are cancelled and callback.onError runs;
        // processing then continues below.
        if (hasValidChain()) {
            mainHandler.removeCallbacksAndMessages(null);
            callback.onError();
        }

        // Only a ready, inactive, unfailed bidding BaseAdLoader with no map entry gets here. FALSE
        // marks it waiting, its timeout message is queued, doLoad starts it, and the method
        // returns to wait for the next callback.
        if (!loaderStates.containsKey(loader) &&
                loader instanceof BaseAdLoader &&
                loader.isReady() &&
                loader.isBidding() &&
                !loader.active &&
                !loader.failed
        ) {
            loaderStates.put(loader, false);
            postLoaderMessage(loader);
            LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BaseAdLoader) loader).doLoad();
            loader.getStatBean().setLoadStartTime(SystemClock.uptimeMillis());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The pending timeout message for this loader is cancelled and its state forgotten, so a
        // late message cannot mark it afterwards.
        messageHandler.removeMessages(DEFAULT_STATE, loader);
        loaderStates.remove(loader);

        // A usable loader that is still active has its config entry released and is moved from the
        // chain into the cache, then appended back.
        if (isLoaderUsable(loader)) {
            if (loader.active) {
                releaseConfigEntry(loader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logAndRemove(loader, false);
                cacheLoader(adSource, loader);
                log.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                appendLoader(loader);
            }

            // The best finished loader gets this manager as parent and, unless a round is showing,
            // is removed from the chain and promoted.
            AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                bestLoader.setParent(this);
                LogUtil.infoWithFile(logName,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                bestLoader.getKey() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                bestLoader.getPrice(),
                        usesBidding);

                if (!isLoading) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logAndRemove(bestLoader, false);
                    promoteLoader(bestLoader);
                }
            }

            // isChainReady2 counts a loader as settled when it finished or when its wait fired
            // while it was ready. Once all of them (up to 25) are settled, tasks are cancelled,
            // filled is set if a winner exists, and performLoad is scheduled.
            if (isChainReady2()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    filled = true;
                    LogUtil.infoWithFile(
                            logName,
                            logPrefix + bestLoader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + bestLoader.getStatus(),
                            usesBidding);
                }

                initAsync();
            } else {
                LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // Not usable itself, but the chain has settled and a successful loader exists, so
        // selection reruns with filled set.
        if (isChainReady2() && findBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            initAsync();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // Every loader finished without success, so pending tasks are cancelled and
        // callback.onStart runs.
        if (isChainReady()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    usesBidding);
            callback.onStart();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether to ask the controller, through markRequested, for another request of this
     * placement. Cache mode hands over to refreshIfReady. An attached chain must itself be
     * reportable or valid, an unattached manager needs fallback, and needsRefresh adds its own
     * stops. Finally a request is made only with fallback or a valid chain.
     */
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
            // The attached chain is checked here, not this manager: a chain that neither reports
            // nor holds a valid chain stops the request.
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
        // With needsRefresh, a showing round with a queued loader requests once and stops, and
        // nothing is requested while cancelled is false.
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
        // Cache-mode counterpart of runWithTiming: each hands selection to the main thread,
        // performLoad here and chooseAndShowAd there.
        HandlerUtils.runOnMainThread(this::performLoad, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sets adContext: the waterfall whose primary and secondary loaders chooseAndShowAd weighs as
     * cached competitors and which destroy also tears down.
     */
    public void setParent2(AdWaterfall val) {
        long start = System.currentTimeMillis();
        adContext = val;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * No-winner path. After fillFallback and tryFill(null), whatever peekLoader returns is
     * reported as loaded, or failure is reported when the queue is empty; either way isLoading is
     * set and the show is reported to the controller.
     */
    public void loadAd() {
        long start = System.currentTimeMillis();
        fillFallback();

        tryFill(null);

        AdLoader peek = peekLoader();
        if (peek != null) {
            // prepared is set only when tryFill left a loader queued.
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
        // True when findBestLoader finds a usable loader that finished successfully with an ecpm;
        // processLoader uses it to decide on a rerun of selection.
        long start = System.currentTimeMillis();
        boolean b = findBestLoader() != null;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    /**
     * Forwards to callback.onStop. processLoader calls it after clearLoaders(true) once every
     * loader has failed.
     */
    @Override
    public void onReset() {
        long start = System.currentTimeMillis();
        callback.onStop();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Walks at most 25 loaders from head and returns the usable one that finished successfully
     * with the highest non-null ecpm; ties keep the earlier loader. Null for an empty chain or
     * when none qualifies. Example: ecpm values 2, null, 5, 5 return the first 5.
     */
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
                if (next == null && currentLoader.ecpm != null ||
                        (currentLoader.ecpm != null &&
                                currentLoader.ecpm > next.ecpm)) {
                    next = currentLoader;
                }
            }
        }
        // i is 0 after 25 steps, including a chain of exactly 25 loaders; a debug trace is then
        // logged.
        if (i == 0 && LogUtil.isEnabled()) {
            LogUtil.debugWithThrowable(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return next;
    }

    /**
     * Returns head.peekChainLoader() only after filled is set; before that it returns null, which
     * makes startLoad and chooseAndShowAd's refresh step do nothing.
     */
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

    /**
     * initialized is true only when the callback is also an AdLoadController. The callback must be
     * set before notifyChange, dispatchLoader or onReset use it.
     */
    public void setCallback(AdLoadStrategy callback) {
        long start = System.currentTimeMillis();
        this.callback = callback;
        initialized = callback instanceof AdLoadController;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * In fallback mode the bid floor is zeroed before prepare and the status is set to 2 after
     * dispatch. Readiness is marked before the result is dispatched, the reverse of
     * onLoaderPrepared.
     */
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
            processLoader(adLoader);
        }
        if (allowFallback) {
            adLoader.setStatus(2);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Once filled, loaders come from head.fetchChainLoader(). With filled set and no head, force
     * polls a loader, promotes it and returns the new queue head; in every other case it returns
     * null.
     */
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

    /**
     * Like isChainReady, but a loader counts as settled when it finished, with success or not, or
     * when it is ready and its wait has fired (TRUE). The walk stops with false at the first
     * unsettled loader; when the cap of 25 runs out it returns true with a debug trace.
     */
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

    /**
     * Usable means active, ready, available and not consumed, or else finished with success.
     * Example: a consumed loader still counts if it finished successfully.
     */
    public boolean isLoaderUsable(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader.active && loader.isReady() && loader.isAvailable() && !loader.consumed) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        boolean b = loader.loadFinished && loader.loadSucceeded;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940597998L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    /**
     * Loader callback. It logs the loader, appends its position and ecpm to log, routes it to
     * dispatchLoader or processLoader by cacheEnabled, may ask fillFallback for another request,
     * and only then marks it ready to show.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaderPrepared(AdLoader loader) {
        long now = System.currentTimeMillis();
        LogUtil.infoWithFile(logName, String.format(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), this.logPrefix, loader.getPriority(), loader.getPositionType(), loader.getPositionId(), loader.getSource().getSourceType()),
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

        // Skipped only when fallback is allowed and no chain is attached yet.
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

    /**
     * The base teardown runs first, then adContext is destroyed, then both handlers drop their
     * queued timeouts and messages so none runs against a destroyed manager.
     */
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

    /**
     * Same routing and fillFallback rule as onLoaderPrepared, but the loader is not marked ready
     * to show.
     */
    @Override
    public void onLoadStart(AdLoader loader) {
        long now = System.currentTimeMillis();
        LogUtil.infoWithFile(logName, this.logPrefix + StringDecoder.decode(new byte[]{},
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

    /**
     * Handles a loader result when cacheEnabled is off, with checks in this order. A pendingLoader
     * result is filed after a timeout, shown at once on success, or ends the round. Fallback mode
     * reports and defers to checkFallback. A usable loader triggers promotion of the best one and,
     * with a valid chain, a rerun of chooseAndShowAd. Otherwise the chain is reset once every
     * loader has failed.
     */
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
            // The wait already ran out: only a finished, valid, successful result is kept in
            // loaders, and no selection happens.
            if (this.isDestroyed) {
                LogUtil.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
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

            // Pending tasks are cancelled before either outcome. A failure then goes through
            // finishLoad and falls through to the checks below with the same loader.
            if (loader.isFinished() && loader.isValid()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                // The server-bid result replaces currentLoader at once and is filled and
                // announced, with no ecpm comparison against other loaders.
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

                    LogUtil.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + currentLogInfo, this.usesBidding);
                    LogUtil.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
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

                    LogUtil.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + nextLogInfo, this.usesBidding);
                    // Posted before isLoading is set; later chooseAndShowAd and performLoad calls
                    // return early until finishLoad clears it.
                    HandlerUtils.postToMain(this::logAndNotifyLoaded);
                    this.isLoading = true;

                    if (this.config != null) {
                        AdPositionController controller = this.config;
                        controller.reportShow(this.adSource);
                    }

                    long cost = System.currentTimeMillis() - now;
                    if (cost > 1708940597998L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                    return;
                }

                LogUtil.info(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + this.pendingLoader.getPositionId());
                LogUtil.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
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
                LogUtil.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), this.usesBidding);
            } else {
                LogUtil.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), this.usesBidding);
            }

            long cost = System.currentTimeMillis() - now;
            if (cost > 1708940597998L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // In fallback mode, a valid loader that is still loading and has not reported is logged as
        // failure code 500 with equal finish and success times; checkFallback runs only once a
        // chain is attached.
        if (this.allowFallback) {
            if (loader.isValid() && loader.isLoading() && !loader.reported) {
                long uptime = SystemClock.uptimeMillis();
                loader.getStatistics().setFinishTime(uptime);
                if (loader.isValid()) {
                    loader.getStatistics().setSuccessTime(uptime);
                }

                LogUtil.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), this.usesBidding);
                AdStatReporter.reportFailure(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                LogUtil.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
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

        // A usable result. A successful loader releases its config entry, then the best finished
        // loader is removed from the chain and promoted.
        if (this.isLoaderUsable(loader)) {

            if (loader.loadSucceeded) {
                this.releaseConfigEntry(loader);
            }

            AdLoader adLoader = this.findBestLoader();

            if (adLoader != null) {
                LogUtil.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), this.usesBidding);
                this.log.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                this.logAndRemove(adLoader, false);
                this.promoteLoader(adLoader);
            }

            // With a valid chain, pending tasks are cancelled, filled is set when a winner exists,
            // and chooseAndShowAd is scheduled.
            if (this.hasValidChain()) {
                this.mainHandler.removeCallbacksAndMessages(null);

                if (adLoader != null) {
                    this.filled = true;
                    LogUtil.infoWithFile(this.logName, this.logPrefix + adLoader.getPositionId() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + adLoader.getSource().getSourceType(), this.usesBidding);
                }

                this.runWithTiming();
            } else {
                LogUtil.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), this.usesBidding);
            }

            long cost = System.currentTimeMillis() - now;
            if (cost > 1708940597998L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return;
        }

        // Not usable itself, but an earlier successful loader exists, so selection reruns with
        // filled set.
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

        // canLoadNext is true only when every loader failed and none holds a valid preloaded bid
        // cache; the loaders are then cleared and callback.onStop runs through onReset.
        if (this.canLoadNext()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            LogUtil.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{},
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

    // 带有计时功能的执行方法
    public void runWithTiming() {
        // 记录当前时间戳
        long startTime = System.currentTimeMillis();
        // 在主线程中选择和展示广告
        HandlerUtils.runOnMainThread(this::chooseAndShowAd, false);
        // 计算函数执行所需的时间并输出
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940597998L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 依次启动各广告加载器并记录日志
    @Override
    public void notifyChange() {
        // 记录当前时间戳
        long startTime = System.currentTimeMillis();
        // 清空广告加载器列表
        loaders.clear();
        // 回调未就绪时直接返回
        if (!callback.isReady()) {
            // 输出函数执行所需的时间并输出
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708940597998L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 获取当前广告加载器列表中的第一个加载器
        AdLoader loader = head;
        // 输出相关信息
        LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (cacheEnabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
        // 循环遍历广告加载器列表，输出相关信息并启动加载
        while (loader != null) {
            // The first matching state wins: loaded, then failed, then loading, otherwise the
            // fourth label.
            String tail = loader.isLoaded() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isLoadFailed() ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isLoading() ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + tail + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            // 启动广告加载器
            loader.load();
            // Each started loader also marks the placement requested, so a chain of three loaders
            // makes three markRequested calls.
            getConfig().markRequested(placementId);
            loader = loader.getNextLoader();
        }
        // 延迟投递回调提供的任务
        mainHandler.postDelayed(callback.createTask(), lastUpdateTime);
        new AdPositionController.AdHandle(config).release();
        // 输出函数执行所需的时间并输出
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940597998L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Observer entry. Only WaterfallEvent arguments are handled, and unitId is compared against
     * four fixed keys: rerun selection and fillFallback, attach the event's chain, apply its ratio
     * as the floor on the main thread, or rerun selection alone. An unmatched key does nothing.
     */
    @Override
    public void update(Observable o, Object arg) {
        long startTime = System.currentTimeMillis();
        if (!(arg instanceof WaterfallEvent)) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708940597998L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        WaterfallEvent config = (WaterfallEvent) arg;
        String key = config.unitId;
        // equals is called on the fixed key, so a null unitId simply matches none of the branches.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cacheEnabled) {
                initAsync();
            } else {
                runWithTiming();
            }
            fillFallback();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            // The description is appended before attaching, so the log shows the chain's buffer
            // ahead of the selection that applyDataSource starts.
            appendDescription(config.callback);
            applyDataSource(config.callback);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.ratio);
            // The event is captured and handled later on the main thread, so the floor changes
            // after this call returns.
            HandlerUtils.postToMain(() -> handleEvent(config));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cacheEnabled) {
                initAsync();
            } else {
                runWithTiming();
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940597998L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclasses decide how a newly chosen loader replaces the one held now. The new loader comes
     * first and currentLoader second, from the fill stages and from processLoader's server-bid
     * success.
     */
    abstract public void switchLoader(AdLoader MaterialA, AdLoader MaterialB);
}
