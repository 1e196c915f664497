/*
 * Runs the show step of an ad waterfall for one ad unit, plus an availability check that the
 * manager's callers can query first. performShow takes the manager's ready loader, falls back to
 * the loader selector when there is none, and then either swaps in a better loader and shows again
 * through showAd, hands the ready loader to a loader built for display, or reports an error code
 * to the request handler. The shared state it reads and changes on the manager is the loaders
 * list, the filled flag, the text log, the promoted loader and the optional parent manager, which
 * takes over when this level has no loader at all.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class AdDisplayController extends AbstractAdLoaderManager {
    /**
     * Builds the log prefix from the unit id, the page label and the level, so every later log
     * line of this manager can be told apart from those of other levels and units.
     */
    public AdDisplayController(AdWaterfallParams pageState) {
        super(pageState);
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageState.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.level + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns null for an empty list. On a full tie in priority, price and timestamp the strict
     * comparisons keep the earlier entry, so list order breaks the last tie.
     */
    private static AdLoader pickBestLoader(List<AdLoader> list) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = null;
        // Highest priority wins, then highest price, then latest timestamp
        for (AdLoader candidate : list) {
            // For example, candidates (priority 2, price 5), (priority 2, price 8) and (priority
            // 1, price 9) pick the second: priority decides first, so price 9 at priority 1 never
            // wins against priority 2.
            if (adLoader == null || (adLoader.getPriority() == candidate.getPriority() ? adLoader.getPrice() == candidate.getPrice() ? adLoader.getTimestamp() < candidate.getTimestamp() : adLoader.getPrice() < candidate.getPrice() : adLoader.getPriority() < candidate.getPriority())) {
                adLoader = candidate;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[]{}));
        }
        return adLoader;
    }

    /**
     * The int argument is passed through unchanged to showAd and show, so a re-entry after a swap
     * or a hand-off to the parent receives the same value.
     */
    public static void performShow(AbstractAdLoaderManager manager, Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        LogUtil.info(manager.logName, manager.logPrefix + StringDecoder.decode(new byte[0], new byte[]{}));
        // bestLoader is taken from the list before any fallback runs, so a loader added by the
        // fallback below is not part of this choice.
        AdLoader readyLoader = manager.getReadyLoader(true);
        AdLoader bestLoader = pickBestLoader(manager.loaders);
        if (manager.loaders.size() > 0) {
            // Reported only when the manager still holds loaders; with an empty list this call is
            // skipped.
            manager.getConfig().reportShow(manager.adSource);
        }
        if (readyLoader == null) {
            // Fallback when the manager has no ready loader; only the first returned candidate is
            // used and any others are ignored.
            AdLoader[] candidates = AdLoaderSelector.loadAds(manager.unitId, manager.config, null, true, false);
            if (candidates.length > 0) {
                readyLoader = candidates[0];
            }
            if (readyLoader != null) {
                // A loader found here marks the manager as filled and is promoted before the
                // shared path below binds it.
                manager.filled = true;
                manager.promoteLoader(readyLoader);
            } else {
                LogUtil.info(manager.logName, manager.logPrefix + StringDecoder.decode(new byte[0], new byte[]{}));
            }
        }
        if (readyLoader != null) {
            // Binding comes first so that callbacks from the loader, including those after a later
            // swap or failure, reach this manager.
            readyLoader.bindManager(manager);
            LogUtil.info(manager.logName, manager.logPrefix + StringDecoder.decode(new byte[0], new byte[]{}));
            boolean isLoaded = readyLoader.isLoaded();
            boolean isLoadable = LoaderEntry.isLoadable(readyLoader);
            // This branch handles a loader that is loaded, or that LoaderEntry reports as
            // loadable, by replacing it rather than showing it; reason starts with one text and
            // switches to another only when the loader is not loaded.
            if (isLoaded || isLoadable) {
                String reason = StringDecoder.decode(new byte[0], new byte[]{});
                if (!isLoaded) {
                    reason = StringDecoder.decode(new byte[0], new byte[]{});
                }
                LogUtil.info(manager.logName, manager.logPrefix + reason + StringDecoder.decode(new byte[0], new byte[]{}) + readyLoader.getSourceName());
                if (bestLoader != null) {
                    // A candidate from the manager's own list is taken out of that list so it
                    // cannot be chosen again after it is promoted.
                    manager.loaders.remove(bestLoader);
                    LogUtil.infoWithFile(manager.logName, manager.logPrefix + StringDecoder.decode(new byte[0], new byte[]{}) + bestLoader.getSourceName(), manager.usesBidding);
                } else {
                    manager.dropLoader(readyLoader);
                    // With no candidate in the list, the ready loader is dropped first and a new
                    // one is pulled from the config for the same bidding kind.
                    bestLoader = manager.pollFromConfig(readyLoader.isBidding(), true);
                    // If the config hands back the loader just dropped, it is treated as no
                    // replacement, which stops the swap-then-show step below from re-entering with
                    // the same loader.
                    if (bestLoader == readyLoader) {
                        bestLoader = null;
                    }
                    if (bestLoader != null) {
                        LogUtil.infoWithFile(manager.logName, manager.logPrefix + StringDecoder.decode(new byte[0], new byte[]{}) + bestLoader.getSourceName(), manager.usesBidding);
                    }
                }
                if (bestLoader != null) {
                    LogUtil.info(manager.logName, manager.logPrefix + StringDecoder.decode(new byte[0], new byte[]{}) + bestLoader.getSourceName());
                    manager.log.append(StringDecoder.decode(new byte[0], new byte[]{}));
                    // The old loader is logged and removed before the new one is promoted, and
                    // showAd then runs the whole show step again with the new loader as the ready
                    // one.
                    manager.logAndRemove(readyLoader, false);
                    manager.promoteLoader(bestLoader);
                    manager.showAd(activity, i);
                } else {
                    LogUtil.info(manager.logName, manager.logPrefix + StringDecoder.decode(new byte[0], new byte[]{}));
                    // With nothing to swap in, the ready loader is marked failed with the chosen
                    // reason and the request handler receives code 503 carrying that same reason.
                    readyLoader.markFailed(StringDecoder.decode(new byte[0], new byte[]{}) + reason);
                    AdStrategyListener adStrategyListener = manager.requestHandler;
                    if (adStrategyListener != null) {
                        adStrategyListener.setPayload(new AdErrorInfo(503, reason));
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598022L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[]{}));
                }
                return;
            }
            LogUtil.debugLong(manager.logName, manager.logPrefix + StringDecoder.decode(new byte[0], new byte[]{}) + readyLoader.getSourceName());
            // The cache result decides whether findLoader and findAllLoaders look for a strict
            // match.
            boolean strictMatch = ImpressionLimitManager.isCached(readyLoader);
            AdLoader nextLoader;
            // Without caching, only one alternative is searched; with caching, findAllLoaders
            // returns a pair whose second entry is passed on to AdLoadDispatcher.
            if (!manager.cacheEnabled) {
                nextLoader = manager.findLoader(readyLoader, strictMatch);
                if (nextLoader != null) {
                    manager.log.append(StringDecoder.decode(new byte[0], new byte[]{}));
                    manager.dropLoader(readyLoader);
                    manager.promoteLoader(nextLoader);
                    // A loader that is not showing is put in the cache for the ad source instead
                    // of being thrown away, and another show is reported for that source.
                    if (!readyLoader.isShowing()) {
                        manager.cacheLoader(manager.adSource, readyLoader);
                        manager.getConfig().reportShow(manager.adSource);
                    }
                    LogUtil.debugLong(manager.logName, manager.logPrefix + StringDecoder.decode(new byte[0], new byte[]{}) + nextLoader.getPriority() + StringDecoder.decode(new byte[0], new byte[]{}) + readyLoader.getPriority() + StringDecoder.decode(new byte[0], new byte[]{}));
                } else {
                    // With no alternative and a fresh cache entry, the ready loader is retired:
                    // cached if idle, released if showing. The manager then becomes unfilled and
                    // reports -500 to the handler.
                    if (ImpressionLimitManager.isCacheFresh(readyLoader)) {
                        StringDecoder.decode(new byte[0], new byte[]{});
                        LogUtil.warn(manager.logName, manager.logPrefix + StringDecoder.decode(new byte[0], new byte[]{}));
                        AdStatReporter.reportWithStatus(readyLoader.getReportId(), 1);
                        if (!readyLoader.isShowing()) {
                            manager.log.append(StringDecoder.decode(new byte[0], new byte[]{}));
                            manager.dropLoader(readyLoader);
                            manager.cacheLoader(manager.adSource, readyLoader);
                            manager.getConfig().reportShow(manager.adSource);
                        } else {
                            LogUtil.debugLong(manager.logName, manager.logPrefix + StringDecoder.decode(new byte[0], new byte[]{}));
                            readyLoader.release();
                        }
                        manager.filled = false;
                        AdStrategyListener adStrategyListener2 = manager.requestHandler;
                        if (adStrategyListener2 != null) {
                            adStrategyListener2.setPayload(new AdErrorInfo(-500, StringDecoder.decode(new byte[0], new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708940598022L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[]{}));
                        }
                        return;
                    }
                    LogUtil.debugLong(manager.logName, manager.logPrefix + StringDecoder.decode(new byte[0], new byte[]{}));
                    // With no alternative and no fresh cache entry, the ready loader itself goes
                    // on to the display step below.
                    nextLoader = readyLoader;
                }
            } else {
                AdLoader[] foundLoaders = manager.findAllLoaders(readyLoader, strictMatch);
                // Both indexes are read straight away, so findAllLoaders must return an array of
                // at least two entries; either entry may be null.
                nextLoader = foundLoaders[0];
                AdLoader extraLoader = foundLoaders[1];
                if (nextLoader != null) {
                    // Release runs before the isShowing check a few lines down, so that check sees
                    // the loader's state after release.
                    if (readyLoader.isShowing()) {
                        readyLoader.release();
                    }
                    manager.log.append(StringDecoder.decode(new byte[0], new byte[]{}));
                    manager.dropLoader(readyLoader);
                    manager.promoteLoader(nextLoader);
                    if (!readyLoader.isShowing()) {
                        manager.cacheLoader(manager.adSource, readyLoader);
                        manager.getConfig().reportShow(manager.adSource);
                    }
                    if (ImpressionLimitManager.isCacheFresh(readyLoader)) {
                        AdStatReporter.reportWithStatus(readyLoader.getReportId(), 1);
                    }
                    LogUtil.debugLong(manager.logName, manager.logPrefix + StringDecoder.decode(new byte[0], new byte[]{}) + nextLoader.getPriority() + StringDecoder.decode(new byte[0], new byte[]{}) + readyLoader.getPriority() + StringDecoder.decode(new byte[0], new byte[]{}));
                } else {
                    if (ImpressionLimitManager.isCacheFresh(readyLoader)) {
                        StringDecoder.decode(new byte[0], new byte[]{});
                        LogUtil.warn(manager.logName, manager.logPrefix + StringDecoder.decode(new byte[0], new byte[]{}));
                        AdStatReporter.reportWithStatus(readyLoader.getReportId(), 1);
                        if (!readyLoader.isShowing()) {
                            manager.log.append(StringDecoder.decode(new byte[0], new byte[]{}));
                            manager.dropLoader(readyLoader);
                            manager.cacheLoader(manager.adSource, readyLoader);
                            manager.getConfig().reportShow(manager.adSource);
                        } else {
                            LogUtil.debugLong(manager.logName, manager.logPrefix + StringDecoder.decode(new byte[0], new byte[]{}));
                            readyLoader.release();
                        }
                        manager.filled = false;
                        AdStrategyListener adStrategyListener3 = manager.requestHandler;
                        if (adStrategyListener3 != null) {
                            adStrategyListener3.setPayload(new AdErrorInfo(-500, StringDecoder.decode(new byte[0], new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708940598022L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[]{}));
                        }
                        return;
                    }
                    LogUtil.debugLong(manager.logName, manager.logPrefix + StringDecoder.decode(new byte[0], new byte[]{}));
                    nextLoader = readyLoader;
                }
                // The extra load through AdLoadDispatcher runs only when a config exists and the
                // chosen loader is not below its eCPM limit.
                if (manager.getConfig() != null && !manager.getConfig().isBelowEcpmLimit(null, nextLoader)) {
                    AdLoadDispatcher.loadAd(nextLoader, readyLoader, extraLoader);
                }
            }
            // With no config, or with the chosen loader below the eCPM limit, the loader is only
            // reported as loaded. Otherwise a fresh loader is built from it with the manager's
            // context, config, policy, placement and handler, bound to this manager and shown.
            if (manager.getConfig() == null || manager.getConfig().isBelowEcpmLimit(null, nextLoader)) {
                manager.reportLoaded(nextLoader);
            } else {
                AdLoader showLoader = nextLoader.createLoader(manager.context, manager.getConfig(), manager.policy, manager.placementId, manager.requestHandler);
                showLoader.bindManager(manager);
                showLoader.show(activity, i);
            }
        } else if (manager.parent != null) {
            LogUtil.info(manager.logName, manager.logPrefix + StringDecoder.decode(new byte[0], new byte[]{}));
            manager.parent.showAd(activity, i);
        } else {
            LogUtil.info(manager.logName, manager.logPrefix + StringDecoder.decode(new byte[0], new byte[]{}));
            manager.filled = false;
            // Code 500 is the default. It becomes 509 when the config reports the placement's
            // entry as expired, and each code has its own message.
            int code = 500;
            String message = StringDecoder.decode(new byte[0], new byte[]{});
            if (manager.getConfig().isEntryExpired(manager.placementId)) {
                code = 509;
                message = StringDecoder.decode(new byte[0], new byte[]{});
            }
            AdStrategyListener adStrategyListener4 = manager.requestHandler;
            if (adStrategyListener4 != null) {
                adStrategyListener4.setPayload(new AdErrorInfo(code, message));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[]{}));
        }
    }

    /**
     * Answers whether this manager, or a parent above it, can serve a show, swapping in
     * replacement loaders as needed.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        AdLoader readyLoader = getReadyLoader(true);
        if (readyLoader != null) {
            // Because && binds tighter than ||, the test reads (not showing, not loading and not
            // bidding) or (not loaded and not loadable); either case counts as available.
            if (!readyLoader.isShowing() && !readyLoader.isLoading() && !readyLoader.isBidding()
                    || !readyLoader.isLoaded() && !LoaderEntry.isLoadable(readyLoader)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598022L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[]{}));
                }
                return true;
            }
            // Otherwise a replacement of the same bidding kind is polled. If one exists, it is
            // swapped in and the check runs again on the new ready loader; if none exists, the
            // answer is false.
            AdLoader nextLoader = pollLoader(readyLoader.isBidding());
            if (nextLoader != null) {
                LogUtil.infoWithFile(this.logName, this.logPrefix + StringDecoder.decode(new byte[0], new byte[]{}) + nextLoader.getSourceName(), this.usesBidding);
                this.log.append(StringDecoder.decode(new byte[0], new byte[]{}));
                dropLoader(readyLoader);
                promoteLoader(nextLoader);
                boolean isAvailable = isAvailable();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598022L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[]{}));
                }
                return isAvailable;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598022L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[]{}));
            }
            return false;
        }
        // With no ready loader the answer comes from the parent, or is false when there is no
        // parent.
        if (this.parent != null) {
            boolean isAvailable = this.parent.isAvailable();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598022L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[]{}));
            }
            return isAvailable;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[]{}));
        }
        return false;
    }

    /**
     * Every show on this manager, including the re-entries performShow makes after a swap, goes
     * through the shared performShow logic.
     */
    @Override
    public void showAd(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        performShow(this, activity, i);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[]{}));
        }
    }
}
