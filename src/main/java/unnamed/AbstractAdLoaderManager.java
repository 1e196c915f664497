/*
 * Runs one level of an ad waterfall. It starts every loader in the chain, collects their results,
 * picks the loader that fills the slot, and reports success or failure to the request callback.
 * Loader results arrive through onLoadStart and onLoaderPrepared, which both go into handleLoader.
 * That method caches a result, promotes it at once, or keeps the best-priced one in currentLoader,
 * then lets checkLoadCount decide whether to hand off. While observers are attached, decisions go
 * out as WaterfallEvent objects; otherwise the manager fills itself and posts callbacks to the
 * main thread. A child level returns control through onReset to parent.notifyChange, while the top
 * level (parent == null) ends the request through requestLoad.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Observable;
import java.util.Observer;

public abstract class AbstractAdLoaderManager extends AdWaterfall {
    /**
     * Secondary and primary loader pair, filled by isBidding and notifyChange; getLoaderHolder may
     * return an ancestor's pair instead of this one.
     */
    public final AdLoaderPair loaderHolder = new AdLoaderPair();
    /**
     * Created on the first addObserver call. While it holds observers, every decision point sends
     * a WaterfallEvent instead of filling and reporting locally.
     */
    public AdObservable observable;
    /**
     * Bound to the main looper, so the delayed performLoad always runs on the UI thread.
     * removeCallbacksAndMessages(null) on this handler cancels that pending task whenever a loader
     * wins or the manager is destroyed.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set after a loader is promoted through the canUseLoader path, or after the top level
     * finishes in onReset. Both promotion branches test it, so a later result cannot take over the
     * slot; nothing here sets it back to false.
     */
    public boolean fallbackShown;
    /**
     * Best candidate so far among successful loaders that were not promoted. A newer loader
     * replaces it only on a strictly higher eCPM, so 12.0 replaces 10.0 but a second 10.0 does
     * not.
     */
    public AdLoader currentLoader;
    /**
     * Stays -1 until notifyChange records the bid price of the last loader in the chain; onReset
     * only attaches it to an event when it is zero or more.
     */
    public double bidPrice = -1;
    public volatile boolean isRunning = false;

    public AbstractAdLoaderManager(AdWaterfallParams pageState) {
        super(pageState);
    }

    /**
     * True when the shared slot is positive and no greater than this level: slot 2 at level 3
     * gives true, slot 0 gives false. notifyChange skips scheduling the delayed load when this is
     * true.
     */
    private boolean isInTimeWindow() {
        long startTime = System.currentTimeMillis();
        boolean result = bidConfig.getSlot() > 0 && bidConfig.getSlot() <= level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs when the delayed task from scheduleLoad fires, meaning the chain did not settle in
     * time. It first looks for a cached loader for adSource; a loader held by config for the same
     * placement takes precedence. If neither exists, only the top level searches the ad groups for
     * a fallback. Finally it hands off through onReset if nothing was filled.
     */
    private void performLoad() {
        long startTime = System.currentTimeMillis();
        // From here on, handleLoader treats new successes as late arrivals and routes them to
        // addLoader, and failures no longer call tryShowLoader.
        reportEnabled = true;
        filled = false;

        AdLoader loader = findLoaderInConfig(adSource, 0);
        AdLoader configLoader = config.getLoader();
        // The config loader overrides the cached one only when its position id equals this
        // placement.
        if (configLoader != null && configLoader.getPositionId().equals(placementId)) {
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            loader = configLoader;
        }

        if (loader != null) {
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId(), usesBidding);
            promoteLoader(loader);
            filled = true;
            onLoaderSelected(loader);
            LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            fillFallback();
        } else {
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            // A child level does not search here; it leaves filled false, so the check at the end
            // calls onReset and the parent takes over.
            if (parent == null) {
                AdWaterfall waterfall = getConfig().getAdGroup();
                // Walks from the config's ad group up through its parents and takes the best
                // loader from the first non-empty group that yields one. That group's loaders list
                // is cleared after the pick.
                while (waterfall != null) {
                    if (waterfall.loaders.size() > 0) {
                        AdLoader bestLoader = selectBest(waterfall.loaders);
                        if (bestLoader != null) {
                            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdId(), usesBidding);
                            promoteLoader(bestLoader);
                            filled = true;
                            loaders.clear();
                            onLoaderSelected(bestLoader);
                            break;
                        }
                    }
                    waterfall = waterfall.getParent();
                }
                LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                fillFallback();
            }
        }

        // Hands off when nothing was filled, and also when the revision count is still below
        // loadLimit even after a fill: revision 1 with loadLimit 3 still calls onReset.
        if (!filled || bidConfig.getRevision() < loadLimit) {
            onReset();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Posted to the main thread by onLoaderSelected. It writes diagnostic lines for the peeked
     * loader into config, then calls onAdLoaded; the callback still fires with an empty id when no
     * loader is found.
     */
    private void reportCurrentLoader() {
        long startTime = System.currentTimeMillis();
        if (config != null) {
            AdLoader loader = peekLoader();
            if (loader != null) {
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + level);
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.isPaused());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
            }
        }

        String adId;
        AdLoader selectedLoader = peekLoader();
        if (selectedLoader != null) {
            adId = selectedLoader.getAdId();
        } else {
            adId = "";
        }
        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
        // Reads the field once into a local, so the null check and the call see the same handler.
        AdCallback requestHandler = this.requestHandler;
        if (requestHandler != null) {
            requestHandler.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted to the main thread by requestLoad when the top level ends with no loader to report.
     */
    private void notifyAdFailed() {
        long startTime = System.currentTimeMillis();
        if (config != null) {
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
        AdCallback requestHandler = this.requestHandler;
        if (requestHandler != null) {
            requestHandler.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by requestLoad with the loader it peeked. The lambda captures that loader, so the
     * report names it even if the cache changes before the post runs.
     */
    private void notifyAdLoaded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
        AdCallback requestHandler = this.requestHandler;
        if (requestHandler != null) {
            requestHandler.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes in a successful loader that arrived after performLoad set reportEnabled. The loader
     * moves into the adSource cache, the exhausted flag is set, and it is added to this level's
     * loaders list. A null loader is only logged, but checkFallback runs in both cases.
     */
    public void addLoader(final AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader != null) {
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getAdId(), usesBidding);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dropLoader(adLoader);
            cacheLoader(adSource, adLoader);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendLoader(adLoader);
            exhausted = true;
            loaders.add(adLoader);
            if (hasConfigEntry()) {
                config.reportShow(adSource);
            }
        } else {
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
        }

        checkFallback();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void stopTimer() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delays performLoad by lastUpdateTime milliseconds. Any removeCallbacksAndMessages(null) on
     * mainHandler cancels it before it runs.
     */
    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        mainHandler.postDelayed(() -> {
            performLoad();
        }, lastUpdateTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Recurses up through ancestors that are AbstractAdLoaderManager instances and returns the
     * pair of the topmost one whose secondaryLoader is set, otherwise this level's own pair. With
     * levels A above B above C: if only B's pair has a secondary, C gets B's pair; if A's does
     * too, C gets A's.
     */
    public AdLoaderPair getLoaderHolder() {
        long startTime = System.currentTimeMillis();
        if (parent != null && (parent instanceof AbstractAdLoaderManager)) {
            AbstractAdLoaderManager parentManager = (AbstractAdLoaderManager) this.parent;
            AdLoaderPair parentHolder = parentManager.getLoaderHolder();
            if (parentHolder.secondaryLoader != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598001L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parentHolder;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.loaderHolder;
    }

    /**
     * Central handler for one loader's result. When this level is already filled, a successful,
     * valid result is only cached. Otherwise a success increments the shared revision and then, in
     * order: goes to addLoader after a timeout, wins at once when another level already holds the
     * slot, wins through canUseLoader if nothing was shown yet, or becomes the priced candidate. A
     * failure calls tryShowLoader unless the timeout already fired.
     */
    public void handleLoader(final AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (this.isFilled()) {
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            if (adLoader.loadSucceeded && !adLoader.isInvalid()) {
                dropLoader(adLoader);
                cacheLoader(adSource, adLoader);
                if (hasConfigEntry()) {
                    config.reportShow(adSource);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598001L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Refreshes the loader pair from the current chain before this result is judged.
        isBidding();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(adLoader.getAdId());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(adLoader.getEcpm());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adLoader.loadSucceeded) {
            releaseConfigEntry(adLoader);
            // Each success counts toward the revision that checkLoadCount and performLoad compare
            // against loadLimit.
            bidConfig.incrementRevision();
            if (reportEnabled) {
                addLoader(adLoader);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598001L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Another level already recorded its level in the slot. This loader is promoted
            // without onLoaderSelected, so no load or selection report is sent for it.
            if (isCountChanged()) {
                LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadLimit
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidConfig.getRevision());
                // Cancels the pending performLoad, because a winner now exists.
                mainHandler.removeCallbacksAndMessages(null);
                filled = true;
                dropLoader(adLoader);
                cacheLoader(adSource, adLoader);
                promoteLoader(adLoader);
                this.currentLoader = adLoader;
                if (hasConfigEntry()) {
                    config.reportShow(adSource);
                }
            } else if (!fallbackShown && canUseLoader(adLoader)) {
                mainHandler.removeCallbacksAndMessages(null);
                filled = true;
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dropLoader(adLoader);
                cacheLoader(adSource, adLoader);
                promoteLoader(adLoader);
                LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId(), usesBidding);
                this.currentLoader = adLoader;
                onLoaderSelected(adLoader);
                fallbackShown = true;
                // Records this level in the shared slot. Any other level then sees isCountChanged
                // return true, and isInTimeWindow returns true for levels at or above this one.
                bidConfig.setSlot(level);
            } else {
                if (this.currentLoader == null
                        || isHigherPrice(adLoader, this.currentLoader)) {
                    this.currentLoader = adLoader;
                }
                LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId(), usesBidding);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dropLoader(adLoader);
                cacheLoader(adSource, adLoader);
            }
            // Decides whether to hand off to the next level; the three success branches above all
            // reach this call.
            checkLoadCount(adLoader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598001L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId(), usesBidding);
        LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadLimit
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidConfig.getRevision());
        // After the timeout, a failure only logs; performLoad has already chosen the outcome.
        if (reportEnabled) {
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598001L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        tryShowLoader(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When filled and the chain has a head, returns the head's chain loader. When filled with no
     * head and shouldPeek is true, it polls a cached loader, promotes it and calls itself again so
     * the result is read back through the first branch. In every other case it returns null.
     */
    public AdLoader getReadyLoader(final boolean shouldPeek) {
        long startTime = System.currentTimeMillis();
        if (filled && head != null) {
            AdLoader nextLoader = head.peekChainLoader();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598000L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return nextLoader;
        } else if (filled && shouldPeek) {
            AdLoader adLoader = pollLoader(false);
            if (adLoader != null) {
                LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId(), usesBidding);
                filled = true;
                promoteLoader(adLoader);
                AdLoader readyLoader = getReadyLoader(shouldPeek);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598000L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return readyLoader;
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598000L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598000L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Strict comparison, so equal eCPMs return false and the existing candidate is kept.
     */
    public boolean isHigherPrice(AdLoader first, AdLoader second) {
        long startTime = System.currentTimeMillis();
        boolean result = first.getEcpm() > second.getEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Ends this level's turn. Observers get the recorded bidPrice when there is one. A child
     * clears its log and makes the parent start its own chain through notifyChange. The top level
     * completes the request through requestLoad.
     */
    @Override
    public void onReset() {
        long startTime = System.currentTimeMillis();
        if (hasObservers() && bidPrice >= 0) {
            WaterfallEvent aid = new WaterfallEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            aid.ratio = bidPrice;
            observable.notifyObservers(aid);
        }
        if (parent != null) {
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            log.setLength(0);
            parent.notifyChange();
        } else {
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            requestLoad();
            // Set after requestLoad, so later successes at the top level cannot be promoted
            // through the canUseLoader branches.
            fallbackShown = true;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void isBidding() {
        long startTime = System.currentTimeMillis();
        // Pick the secondary loader from the ready part of the chain
        AdLoader adLoader = head;
        // Walks only the leading run of ready loaders and stops at the first one not ready. The
        // first ready loader becomes secondary; a later one replaces it only while the current
        // secondary has not succeeded and the later one has not expired. Example: A ready but not
        // succeeded, B ready and unexpired, C not ready gives secondary B.
        while (adLoader != null && adLoader.isReady()) {
            if (loaderHolder.secondaryLoader != null) {
                if (!loaderHolder.secondaryLoader.loadSucceeded && !adLoader.isExpired()) {
                    loaderHolder.secondaryLoader = adLoader;
                }
            } else {
                loaderHolder.secondaryLoader = adLoader;
            }
            adLoader = adLoader.getNextLoader();
        }

        // Then pick the primary loader
        if (loaderHolder.secondaryLoader != null) {
            // Primary is the priced candidate if one exists, otherwise the loader after the
            // secondary, and as a last resort the parent's head.
            if (currentLoader != null) {
                loaderHolder.primaryLoader = currentLoader;
            } else {
                adLoader = loaderHolder.secondaryLoader.getNextLoader();
                if (adLoader != null) {
                    loaderHolder.primaryLoader = adLoader;
                } else if (parent != null && parent.head != null) {
                    loaderHolder.primaryLoader = parent.head;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Completes the request at the top level. Observers get an event only. Without observers it
     * fills, then posts notifyAdLoaded or notifyAdFailed to the main thread depending on whether a
     * loader can be peeked, and reports the show to config.
     */
    public void requestLoad() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            WaterfallEvent aid = new WaterfallEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observable.notifyObservers(aid);
        } else {
            // Marks the level filled if tryFill succeeds. A loader found by peekLoader below also
            // sets filled and prepared, even when tryFill returned false.
            if (tryFill(null)) {
                filled = true;
            }
            AdLoader reportLoader = peekLoader();
            if (reportLoader != null) {
                prepared = true;
                filled = true;
                LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
                HandlerUtils.postToMain(() -> {
                    notifyAdLoaded(reportLoader);
                });
            } else {
                LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
                HandlerUtils.postToMain(this::notifyAdFailed);
            }
            if (config != null) {
                config.reportShow(adSource);
            }
        }
        stopTimer();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when some other level has recorded itself in the slot: slot 2 at level 3 gives true,
     * slot 3 at level 3 or slot 0 gives false.
     */
    public boolean isCountChanged() {
        long startTime = System.currentTimeMillis();
        boolean result = bidConfig.getSlot() > 0 && bidConfig.getSlot() != level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the live buffer, not a copy, so callers see the appends made here and the clearing
     * that onReset does with setLength(0).
     */
    public StringBuffer getLogBuffer() {
        long startTime = System.currentTimeMillis();
        StringBuffer result = log;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Asks this level first and then each parent in turn through the same method, returning null
     * only when no level up to the top has a ready loader.
     */
    @Override
    public AdLoader fetchLoader(boolean translate) {
        long startTime = System.currentTimeMillis();
        AdLoader readyLoader = getReadyLoader(translate);
        if (readyLoader != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598000L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return readyLoader;
        }
        if (parent != null) {
            AdLoader result = parent.fetchLoader(translate);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598000L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598000L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Hands off to the next level through onReset when the revision count is below loadLimit and
     * the chain is valid. Otherwise it only logs. Example: loadLimit 3 with revision 1 hands off;
     * with revision 3 it only logs.
     */
    public void checkLoadCount(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (bidConfig.getRevision() < loadLimit && hasValidChain()) {
            LogUtil.infoBlock(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + bidConfig.getRevision()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadLimit
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onReset();
        } else {
            if (hasValidChain() && loadLimit > 1 && bidConfig.getRevision() >= loadLimit) {
                LogUtil.infoBlock(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bidConfig.getRevision()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadLimit
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (hasValidChain() && loadLimit <= 1) {
                LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes through getLoaderHolder, so the returned pair may belong to an ancestor level.
     */
    @Override
    public AdLoaderPair getSettings() {
        long startTime = System.currentTimeMillis();
        AdLoaderPair result = getLoaderHolder();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Announces the winning loader. With observers, the event carries this manager as its callback
     * so the observer can call back into it. Without observers, the peeked loader is marked ready
     * to show, tryFill runs, the load report is posted to the main thread and the show is reported
     * to config.
     */
    public void onLoaderSelected(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            if (loadLimit > 1) {
                LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadLimit
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidConfig.getRevision());
            }
            WaterfallEvent aid = new WaterfallEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            aid.callback = this;
            observable.notifyObservers(aid);
        } else {
            AdLoader selectedLoader = peekLoader();
            if (selectedLoader != null) {
                selectedLoader.setReadyToShow(true);
            }
            tryFill(selectedLoader);
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            HandlerUtils.postToMain(this::reportCurrentLoader);
            if (config != null) {
                config.reportShow(adSource);
            }
        }
        stopTimer();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called after a failed loader result. If a priced candidate exists and nothing was shown yet,
     * that candidate wins just as in handleLoader's canUseLoader branch. If the chain is settled
     * with no candidate, the timeout is cancelled, the level is marked unfilled, its loaders are
     * cleared, and it hands off unless the timeout already fired.
     */
    public void tryShowLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (currentLoader != null && !fallbackShown && canUseLoader(currentLoader)) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdId(), usesBidding);
            promoteLoader(currentLoader);
            onLoaderSelected(currentLoader);
            fallbackShown = true;
            bidConfig.setSlot(level);
            checkLoadCount(adLoader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598001L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isSettled() && currentLoader == null) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = false;
            stopLogging();
            clearLoaders(true);
            if (!reportEnabled) {
                LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
                onReset();
            }
        }
        checkFallback();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the result with its bid price and passes it to handleLoader. If the timeout has not
     * fired, an empty chain is announced to observers and a non-empty one goes to fillFallback.
     */
    @Override
    public void onLoaderPrepared(final AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getBidPrice(), usesBidding);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getTag())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoader(adLoader);
        if (!reportEnabled) {
            if (head == null) {
                if (hasObservers()) {
                    WaterfallEvent aid = new WaterfallEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observable.notifyObservers(aid);
                }
            } else {
                fillFallback();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether to mark this placement as requested in config, testing the cases in order. A
     * child level marks only when it has a cached loader after the timeout, or a valid chain that
     * is already filled. A settled child or an unfilled child with a valid chain marks nothing.
     */
    @Override
    public void fillFallback() {
        long startTime = System.currentTimeMillis();
        // With observers attached, the decision goes to them and no marking happens here.
        if (hasObservers()) {
            WaterfallEvent aid = new WaterfallEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observable.notifyObservers(aid);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598001L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isSettled()) {
            if (parent == null) {
                getConfig().markRequested(placementId);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598001L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (hasValidChain() && !filled) {
            if (parent == null) {
                getConfig().markRequested(placementId);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598001L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (reportEnabled) {
            AdLoader selectedLoader = peekLoader();
            if (selectedLoader != null) {
                getConfig().markRequested(placementId);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598001L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (parent == null) {
                getConfig().markRequested(placementId);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598001L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (hasValidChain()) {
            getConfig().markRequested(placementId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598001L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same path as onLoaderPrepared without the bid price in the log: handleLoader, then a check
     * of the empty chain or fillFallback while the timeout has not fired.
     */
    @Override
    public void onLoadStart(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getTag())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoader(adLoader);
        if (!reportEnabled) {
            if (head == null) {
                if (hasObservers()) {
                    WaterfallEvent aid = new WaterfallEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observable.notifyObservers(aid);
                }
            } else {
                fillFallback();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts this level, usually because a child's onReset called it. An already filled level
     * passes straight on through onReset. Otherwise every loader in the chain starts and
     * increments the placement counter once, and bidPrice takes the last loader's bid price. The
     * delayed performLoad is scheduled unless isInTimeWindow says a level at or below this one
     * already holds the slot.
     */
    @Override
    public void notifyChange() {
        long startTime = System.currentTimeMillis();
        // Clears the loaders left from a previous run before any new results arrive.
        loaders.clear();
        if (isFilled()) {
            onReset();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598000L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = head;
        while (loader != null) {
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLevel())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loader.startLoad();
            getConfig().incrementCounter(placementId);
            AdLoader nextLoader = loader.getNextLoader();
            if (nextLoader == null) {
                bidPrice = loader.getBidPrice();
            }
            loader = nextLoader;
        }
        if (!isInTimeWindow()) {
            scheduleLoad();
        } else {
            LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The head becomes primary after the loop, replacing any primary that isBidding set
        // earlier.
        loaderHolder.primaryLoader = head;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // 清理 Handler 相关的延迟任务及回调
        mainHandler.removeCallbacksAndMessages(null);
        // 清理 AdObservable
        if (observable != null) {
            observable.deleteObservers();
        }
        // Runs after the pending task is removed, so a delayed performLoad cannot fire on a
        // torn-down manager.
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void stopLogging() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the observable on first use. From then on hasObservers is true, which switches
     * onReset, requestLoad, onLoaderSelected and fillFallback to sending events.
     */
    @Override
    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        if (observable == null) {
            observable = new AdObservable();
        }
        observable.addObserver(observer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the field once into a local. The result is false before any observer is added and
     * again after destroy removes them, so methods fall back to local handling.
     */
    public boolean hasObservers() {
        long startTime = System.currentTimeMillis();
        Observable currentObservable = this.observable;
        boolean result = currentObservable != null && currentObservable.countObservers() > 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
