/*
 * Implements waterfall ad loading on top of AbstractAdLoadManager, working on the candidate
 * loaders that the manager keeps, with peekLoader giving the current head. isAvailable replaces a
 * head that is settled, loading or expired and also ready or loadable with the next polled
 * candidate, then re-checks. switchLoader puts a given loader in place and caches the one it
 * displaces. showAd picks a loader to show, tries a substitute when the head is already ready or
 * loadable, checks an eCPM limit, and then shows a new loader or reports the chosen one. When
 * nothing can be shown, showAd dispatches error info instead.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 瀑布流加载器实现类
 */
public class WaterfallAdLoader extends AbstractAdLoadManager {

    /**
     * Builds logPrefix once from unitId, the request label and level, joined with decoded text.
     * These fields are read after super(request) returns, so they hold whatever the superclass
     * constructor assigned.
     */
    public WaterfallAdLoader(AdWaterfallParams request) {
        super(request);
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                request.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{})+ level + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Puts newAd in place of oldAd. oldAd may be null. If oldAd has an owner, that owner's
     * dropLoader runs first, and an unsettled oldAd is cached under adSource. newAd is
     * dereferenced, so it must not be null. Only an unsettled newAd is dropped, cached and
     * promoted, so a settled newAd changes nothing.
     */
    @Override
    public void switchLoader(AdLoader newAd, AdLoader oldAd) {
        // The elapsed time measured here only feeds a console print past a fixed threshold and has
        // no effect on the result.
        long reqAt= System.currentTimeMillis();
        //释放之前的广告
        if (oldAd != null) {
            if (oldAd.getOwner() != null) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                oldAd.getOwner().dropLoader(oldAd);
            }
            if (!oldAd.isSettled()) {
                cacheLoader(adSource, oldAd);
            }
        }
        if (!newAd.isSettled()) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dropLoader(newAd);
            cacheLoader(adSource, newAd);
            promoteLoader(newAd);
        }
        long respAt= System.currentTimeMillis();
        long ms = respAt - reqAt;
        if (ms > 1708940598018L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns false when there is no head. A head that is settled, loading or expired and also
     * ready or LoaderEntry-loadable counts as used up. It is replaced by pollLoader's next
     * candidate, with the expired flag passed on, and the check then runs again on the new head.
     * Any other head returns true with nothing changed.
     */
    @Override
    public boolean isAvailable() {
        long reqAt= System.currentTimeMillis();
        boolean res;
        AdLoader ad = peekLoader();
        if (ad == null) {
            res = false;
        } else if ((ad.isSettled() || ad.isLoading() || ad.isExpired()) && (ad.isReady() || LoaderEntry.isLoadable(ad))) {
            AdLoader newAd = pollLoader(ad.isExpired());
            if (newAd == null) {
                res = false;
            } else {
                LogUtil.infoWithFile(
                        logName,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newAd.getDescription(),
                        usesBidding);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dropLoader(ad);
                promoteLoader(newAd);
                // Each level promotes one replacement. The recursion ends when pollLoader returns
                // null (false) or the new head fails the test above (true).
                res = isAvailable();
            }
        } else {
            res = true;
        }
        long respAt= System.currentTimeMillis();
        long ms = respAt - reqAt;
        if (ms > 1708940598018L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Outcomes: with no candidate, error 509 or 500 is dispatched. A head that is ready or
     * loadable is swapped for a substitute with a recursive retry, or else marked failed with 503.
     * Otherwise a better loader is looked up, the method may stop with a -500 payload, and it ends
     * by showing a new loader or calling reportLoaded.
     */
    @Override
    public void showAd(final Activity activity, final int priority) {
        long reqAt= System.currentTimeMillis();
        LogUtil.infoWithFile(
                logName,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                usesBidding);
        AdLoader newAd = peekLoader();
        if (newAd == null) {
            // Only when nothing is queued is the selector asked for candidates for unitId. Only
            // the first result is used, and filled is set when it exists.
            AdLoader[] newAds = AdLoaderSelector.loadAds(unitId, config, null, true, false);
            if (newAds.length > 0) newAd = newAds[0];
            if (newAd != null) {
                filled = true;
                promoteLoader(newAd);
            } else {
                LogUtil.info(logName,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Read after any promotion above. It is null when loaders is empty and serves as the
        // substitute or comparison candidate below.
        AdLoader newAd2 = loaders.size() > 0 ? loaders.get(0) : null;
        if (newAd != null) {
            newAd.bindTo(this);
            LogUtil.infoWithFile(
                    logName,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    usesBidding);
            boolean ready = newAd.isReady();
            boolean loadable = LoaderEntry.isLoadable(newAd);
            AdLoader newAd1;
            // A ready or loadable head is not shown from here. The code looks for another loader,
            // and the head's state picks which decoded reason text goes into the logs and the
            // failure.
            if (ready || loadable) {
                final String fail = ready ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.infoWithFile(
                        logName,
                        logPrefix + fail + StringDecoder.decode(new byte[]{}, new byte[]{}) + newAd.getDescription(),
                        usesBidding);
                if (newAd2 != null) {
                    LogUtil.infoWithFile(
                            logName,
                            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newAd2.getDescription(),
                            usesBidding);
                } else {
                    // With no queued substitute, newAd is dropped and a new one is polled from
                    // config. The identity check throws away a poll that returns newAd itself, so
                    // the retry never runs on the same object.
                    dropLoader(newAd);
                    newAd2 = pollFromConfig(newAd.isExpired(), true);
                    if (newAd2 == newAd) newAd2 = null;
                    if (newAd2 != null) {
                        LogUtil.infoWithFile(
                                logName,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newAd2.getDescription(),
                                usesBidding);
                    }
                }
                // Removes newAd, promotes the substitute and calls showAd again, so the whole
                // selection reruns with the new head.
                if (newAd2 != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logAndRemove(newAd, false);
                    promoteLoader(newAd2);
                    showAd(activity, priority);
                } else {
                    LogUtil.infoWithFile(
                            logName,
                            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            usesBidding);
                    // With no substitute left, newAd is marked failed with the reason added to a
                    // prefix, and error 503 with that reason is dispatched.
                    newAd.markFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + fail);
                    dispatchMessage(new AdErrorInfo(503, fail));
                }
                long respAt3= System.currentTimeMillis();
                long ms3 = respAt3 - reqAt;
                if (ms3 > 1708940598018L) System.out.println(ms3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Returning here keeps this branch away from the eCPM show step at the end.
                return;
            } else {
                LogUtil.debugLong(
                        logName,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newAd.getDescription());
                // Computed once for the original newAd. Later checks call isCacheFresh again on
                // the newAd current at that point.
                boolean cacheFresh = ImpressionLimitManager.isCacheFresh(newAd);
                if (!cacheEnabled) {
                    // A negative comparison result makes the queued head newAd2 the base for the
                    // search in place of newAd.
                    if (compareLoaders(newAd, newAd2) < 0) {
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        dropLoader(newAd2);
                        promoteLoader(newAd2);
                        newAd = newAd2;
                    }
                    // If findLoader yields an alternative, newAd is dropped and the alternative is
                    // promoted. An unsettled newAd is cached and a show is reported for adSource.
                    newAd1 = findLoader(newAd, cacheFresh);
                    if (newAd1 != null) {
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        dropLoader(newAd);
                        promoteLoader(newAd1);
                        if (!newAd.isSettled()) {
                            cacheLoader(adSource, newAd);
                            getConfig().reportShow(adSource);
                        }
                        LogUtil.debugLong(
                                logName,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newAd1.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newAd.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (ImpressionLimitManager.isCacheFresh(newAd)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.warn(
                                logName,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        filled = false;
                        AdStatReporter.reportWithStatus(newAd.getReportInfo(), 1);
                        if (!newAd.isSettled()) {
                            cacheLoader(adSource, newAd);
                            getConfig().reportShow(adSource);
                        } else {
                            LogUtil.debugLong(
                                    logName,
                                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            newAd.release();
                        }
                        if (requestHandler != null) {
                            requestHandler.setPayload(new AdErrorInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long respAt3= System.currentTimeMillis();
                        long ms3 = respAt3 - reqAt;
                        if (ms3 > 1708940598018L) System.out.println(ms3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    } else {
                        LogUtil.debugLong(
                                logName,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Falls back to showing newAd itself.
                        newAd1 = newAd;
                    }
                } else {
                    // With caching on, the first entry from findAllLoaders is the loader to show
                    // (or null) and the second an extra candidate for the merged load. The array
                    // needs at least two entries.
                    AdLoader[] newAds2= findAllLoaders(newAd, cacheFresh);
                    newAd1 = newAds2[0];
                    AdLoader newAd3 = newAds2[1];
                    if (newAd1 != null) {
                        // Unlike the cache-disabled branch, a settled newAd is released as soon as
                        // an alternative is found, before the drop.
                        if (newAd.isSettled()) {
                            newAd.release();
                        }
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        dropLoader(newAd);
                        promoteLoader(newAd1);
                        if (!newAd.isSettled()) {
                            cacheLoader(adSource, newAd);
                            getConfig().reportShow(adSource);
                        }
                        // Reports status 1 for newAd when its cache is fresh, even though an
                        // alternative was found.
                        if (ImpressionLimitManager.isCacheFresh(newAd)) AdStatReporter.reportWithStatus(newAd.getReportInfo(), 1);
                        LogUtil.debugLong(
                                logName,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newAd1.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newAd.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (ImpressionLimitManager.isCacheFresh(newAd)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.warn(
                                logName,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        filled = false;
                        AdStatReporter.reportWithStatus(newAd.getReportInfo(), 1);
                        if (!newAd.isSettled()) {
                            cacheLoader(adSource, newAd);
                            getConfig().reportShow(adSource);
                        } else {
                            LogUtil.debugLong(
                                    logName,
                                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            newAd.release();
                        }
                        if (requestHandler != null) {
                            requestHandler.setPayload(new AdErrorInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long respAt3= System.currentTimeMillis();
                        long ms3 = respAt3 - reqAt;
                        if (ms3 > 1708940598018L) System.out.println(ms3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    } else {
                        LogUtil.debugLong(
                                logName,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        newAd1 = newAd;
                    }
                    // 合并加载
                    AdPositionController controller = this.config;
                    // When config exists and newAd1 is not below the eCPM limit, the merged load
                    // is dispatched with the chosen, base and extra loaders. It then falls through
                    // to the same check below.
                    if (controller != null && !controller.isBelowEcpmLimit(null, newAd1)) {
                        AdLoadDispatcher.loadAd(newAd1, newAd, newAd3);
                    }
                }
            }
            // Both search branches reach here with newAd1 set. If the eCPM check passes, a new
            // loader is built from newAd1 using this manager's context, config, policy,
            // placementId and requestHandler, bound to this manager and shown. Otherwise,
            // including when config is null, newAd1 is only reported as loaded.
            AdPositionController controller = this.config;
            // 检查 eCPM 限制
            if (controller != null && !controller.isBelowEcpmLimit(null, newAd1)) {
                AdLoader showLoader = newAd1.createLoader(context, getConfig(), policy, placementId, requestHandler);
                showLoader.bindTo(this);
                showLoader.show(activity, priority);
            } else {
                reportLoaded(newAd1);
            }
        } else {
            LogUtil.infoWithFile(
                    logName,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    usesBidding);
            // No loader at all: filled is cleared. The code is 509 when getConfig reports the
            // placement entry expired, otherwise 500.
            filled = false;
            String fail;
            int errorCode;
            if (getConfig().isEntryExpired(placementId)) {
                errorCode = 509;
                fail = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                errorCode = 500;
                fail = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            dispatchMessage(new AdErrorInfo(errorCode, fail));
            long respAt2= System.currentTimeMillis();
            long ms2 = respAt2 - reqAt;
            if (ms2 > 1708940598018L) System.out.println(ms2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Reached only after the show or reportLoaded step. The branches that return early take
        // their own timing before returning.
        long respAt2= System.currentTimeMillis();
        long ms2 = respAt2 - reqAt;
        if (ms2 > 1708940598018L) System.out.println(ms2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
