/*
 * Wraps a single ad loader in a waterfall subclass whose head and tail fields both start at that
 * loader, then lets it be swapped for a replacement when it can no longer serve. Load callbacks
 * (onLoaderPrepared, onLoadStart, and notifyChange via reloadCurrentAd) all funnel into
 * dispatchLoadResult, which sets the shared filled flag and posts a success or failure notice to
 * requestHandler on the main thread. isAvailable and showAd inspect the front loader; when it is
 * spent and expired or reloadable, they drop it, promote a polled replacement and call themselves
 * again. showAd then picks the loader to present, possibly a cached alternative, and presents a
 * fresh loader built from it. The create factory seats the first loader before any other call, and
 * showAd only presents after a successful result has set filled.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 链式广告加载器
 *
 * 作用: 持有当前广告加载器,当前加载器不可用时切换到下一个可用加载器
 * 功能:
 * - 管理链表中的广告加载器(头节点与尾节点)
 * - 当前加载器不可用时自动尝试下一个
 * - 处理广告加载结果的派发和广告展示
 *
 * 继承关系: AdWaterfall → AdChainLoader
 */
public class AdChainLoader extends AdWaterfall {

    /**
     * 构造函数
     * @param turnTableInfo 页面状态信息
     */
    public AdChainLoader(AdWaterfallParams turnTableInfo) {
        // The superclass constructor runs first; the prefix below reads config, unitId and level,
        // which this class never assigns itself.
        super(turnTableInfo);

        // 运行标记: 按配置选择日志后缀
        String runtDefault = StringDecoder.decode(new byte[]{}, new byte[]{});
        // One of two suffixes is chosen by config.isFlag64Set(). The prefix built from it is
        // computed once here and reused by every log line in this class.
        String runtBidding = config.isFlag64Set() ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                runtDefault;

        // 构建日志前缀
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + turnTableInfo.getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}) + runtBidding
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 静态工厂方法 - 创建 AdChainLoader 实例
     * @param pageState 页面状态信息
     * @param adLoader 第一个要加载的广告加载器
     * @return 新的 AdChainLoader
     */
    public static AdChainLoader create(AdWaterfallParams pageState, AdLoader adLoader) {
        // 创建链式加载器
        AdChainLoader chainLoader = new AdChainLoader(pageState);

        // 设置当前加载器为第一个
        chainLoader.setCurrentLoader(adLoader);

        // The returned instance has head and tail both referencing adLoader. It has not loaded
        // anything yet, so filled is not set by this path.
        return chainLoader;
    }

    /**
     * 派发加载结果
     * 判断加载是否成功,并在主线程通知上层
     *
     * @param adLoader 完成加载的广告加载器
     */
    private void dispatchLoadResult(AdLoader adLoader) {
        // 如果容器为空,直接返回
        if (isEmpty()) return;

        // 检查加载结果
        if (adLoader.loadSucceeded) {
            // 成功: 广告已填充
            filled = true;

            // 构建当前首个加载器信息(如果有)
            String nextAdInfo = "";
            // On success, the extra log detail describes whichever loader is currently at the
            // front, which is not necessarily the one that reported. When peekLoader returns null,
            // that detail is left as the blank literal.
            AdLoader nextAdLoader = peekLoader();
            if (nextAdLoader != null) {
                nextAdInfo = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + nextAdLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + nextAdLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + nextAdLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // 记录日志
            LogUtil.infoWithFile(logName,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId(), usesBidding);

            // 输出首个加载器信息
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextAdInfo, usesBidding);

            // 派发到主线程,通知广告已加载
            HandlerUtils.postToMain(() -> notifyAdLoaded());
        } else {
            // 失败: 广告未填充
            filled = false;

            // 派发到主线程,通知广告加载失败
            HandlerUtils.postToMain(() -> notifyAdFailed());
        }
    }

    /**
     * 通知广告加载失败
     * 在 dispatchLoadResult() 中派发到主线程调用
     */
    private void notifyAdFailed() {
        // requestHandler may be unset. In that case the failure is only reflected in filled being
        // false, and no callback fires.
        if (requestHandler != null) {
            requestHandler.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知广告加载成功
     * 在 dispatchLoadResult() 中派发到主线程调用
     */
    private void notifyAdLoaded() {
        // 记录加载成功日志
        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);

        // 通知广告填充成功
        if (requestHandler != null) {
            // As with the failure path, no handler means the success is recorded only through
            // filled having been set to true.
            requestHandler.onAdLoaded();
        }
    }

    /**
     * 重新处理当前加载器
     * 在 notifyChange() 中派发到主线程调用
     */
    private void reloadCurrentAd() {
        // head is passed through onLoaderPrepared, which returns at once on null. Otherwise it
        // re-dispatches head's current loadSucceeded state.
        onLoaderPrepared(head);
    }

    /**
     * 设置当前加载器
     * 初始化链表的第一个节点
     *
     * @param adLoader 要设置为当前(第一个)的广告加载器
     */
    private void setCurrentLoader(AdLoader adLoader) {
        // 设置头节点和尾节点都为这一个加载器
        tail = head = adLoader;

        // 如果加载器还未关联到链式加载器
        if (adLoader.getWaterfall() == null || !(adLoader.getWaterfall() instanceof AdChainLoader)) {
            // 记录日志
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 清理该加载器
            dropLoader(adLoader);

            // 设置头和尾
            head = tail = adLoader;

            // 将自己设置为该加载器的所有者
            adLoader.setOwner(this);
        }
    }

    // ========== 重写父类的方法 ==========

    /**
     * 空实现
     */
    @Override
    public void fillFallback() {
    }

    /**
     * 空实现
     */
    @Override
    public void onReset() {
    }

    /**
     * 检查广告是否可用
     * 如果当前加载器不可用,会尝试切换到下一个加载器
     *
     * @return true 表示广告可用; false 表示不可用
     */
    @Override
    public boolean isAvailable() {
        // 获取当前加载器
        AdLoader adLoader = peekLoader();

        // 没有加载器
        if (adLoader == null) {
            // An empty chain is never available. No polling is tried in this case, unlike the
            // spent-loader branch below.
            return false;
        }

        // 检查当前加载器状态
        if ((adLoader.isShown() ||
                        adLoader.isLoadFailed() ||
                        adLoader.isBidding()) &&
                (adLoader.isExpired() ||
                        LoaderEntry.isLoadable(adLoader))) {

            // 尝试查找下一个可用加载器
            AdLoader nextAdLoader = pollLoader(adLoader.isBidding());

            // 如果找到了下一个可用加载器
            if (nextAdLoader != null) {
                // 记录切换日志
                LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextAdLoader.getSourceId(), usesBidding);

                // 记录切换日志
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 清理当前加载器
                dropLoader(adLoader);

                // 提升下一个为首个
                promoteLoader(nextAdLoader);

                // 递归调用,检查下一个加载器是否可用
                return isAvailable();
            }

            // 找不到下一个可用加载器,返回不可用
            return false;
        }

        // 当前加载器可用
        return true;
    }

    /**
     * 展示广告
     * 如果当前广告不可用,会尝试切换到备选加载器
     *
     * @param activity Activity 容器
     * @param position 广告显示位置
     */
    @Override
    public void showAd(Activity activity, int position) {
        // 记录展示日志
        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);

        // 如果广告已准备好
        if (filled) {
            // 获取当前要展示的加载器
            AdLoader adLoader = peekLoader();

            // 没有可用加载器
            if (adLoader == null) {
                // A filled chain with no front loader has two outcomes. If config exists, not all
                // nodes are ready, and a handler exists, a 506 payload is set and the call returns
                // quietly. Otherwise it falls through to the 509 dispatch, including when
                // requestHandler is null.
                if (getConfig() != null && !getConfig().isAllNodesReady()) {
                    // 如果可以等待,通知上层
                    if (requestHandler != null) {
                        requestHandler
                                .setPayload(new AdErrorInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));

                        // The early return skips the 509 dispatch, so the caller only sees the
                        // payload.
                        return;
                    }
                }

                // 记录异常日志
                LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);

                // 派发错误
                dispatchMessage(new AdErrorInfo(509, StringDecoder.decode(new byte[]{}, new byte[]{})));

                // Returning here keeps the code below from dereferencing the null adLoader.
                return;
            }

            // 将自己设置为该加载器的所有者
            adLoader.setOwner(this);

            // 记录日志
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);

            // 检查广告是否过期
            boolean isExpired = adLoader.isExpired();

            // 检查广告是否应该重新加载
            boolean shouldReload = LoaderEntry.isLoadable(adLoader);

            // 如果广告已过期或应该重新加载
            if (isExpired || shouldReload) {
                // 构建错误原因
                String reason = isExpired ?
                        StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{});

                // 记录过期日志
                LogUtil.infoWithFile(logName, logPrefix + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId(), usesBidding);

                // 清理过期加载器
                dropLoader(adLoader);

                // 查找链表中下一个可用加载器
                AdLoader nextAdLoader = pollFromConfig(adLoader.isBidding(), true);
                // pollFromConfig can hand back the loader that was just dropped. Treating that as
                // no replacement means the recursion below only proceeds with a different loader.
                if (nextAdLoader == adLoader) {
                    nextAdLoader = null;
                }

                // 如果找到了下一个可用加载器
                if (nextAdLoader != null) {
                    LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextAdLoader.getSourceId(), usesBidding);

                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // The old loader is both dropped and passed to logAndRemove before the
                    // replacement is promoted. The recursive showAd then reruns every check on the
                    // new front loader, with filled still true.
                    logAndRemove(adLoader, false);

                    // 提升为首个
                    promoteLoader(nextAdLoader);

                    // 递归调用展示流程
                    showAd(activity, position);
                } else {
                    // No replacement leaves two outcomes. The wait path records a note on the
                    // loader and sets a 506 payload. Otherwise a note with the reason is recorded
                    // and a 503 carrying that reason is dispatched.
                    LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);

                    // 查找失败,检查是否可以等待
                    if (getConfig() != null && !getConfig().isAllNodesReady() && requestHandler != null) {
                        // 如果可以等待,通知上层
                        adLoader.recordMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        requestHandler
                                .setPayload(new AdErrorInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));

                        return;
                    }

                    // 记录异常
                    adLoader.recordMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);

                    // 派发错误
                    dispatchMessage(new AdErrorInfo(503, reason));
                }

                // Both branches end here, so an expired or reloadable loader is never presented.
                return;
            }

            // 广告可用,记录日志
            LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId());

            // 检查当前加载器是否有缓存
            boolean hasCached = ImpressionLimitManager.isCached(adLoader);

            // Which branch assigns this depends on cacheEnabled. In both branches it ends up
            // either as a found alternative or as adLoader itself.
            AdLoader lastAdLoader; // 最终要展示的加载器

            // 如果缓存功能已禁用
            if (!cacheEnabled) {
                // An alternative may be found from the current loader and its cache state. When
                // one is found, the current loader is dropped and the alternative promoted. The
                // original is cached under adSource and reported as shown only if it has not been
                // shown yet.
                lastAdLoader = findLoader(adLoader, hasCached);

                if (lastAdLoader != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    dropLoader(adLoader);

                    promoteLoader(lastAdLoader);

                    // 缓存原加载器
                    if (!adLoader.isShown()) {
                        cacheLoader(adSource, adLoader);

                        getConfig().reportShow(adSource);
                    }

                    LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastAdLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no alternative, a fresh cache entry for the current loader blocks the
                    // show. A shown loader is marked used, status 1 is reported, filled is cleared
                    // and a -500 payload is set.
                    if (ImpressionLimitManager.isCacheFresh(adLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});

                        LogUtil.warn(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (adLoader.isShown()) {
                            LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                            adLoader.markUsed();
                        }

                        AdStatReporter.reportWithStatus(adLoader.getStatBean(), 1);

                        // Clearing filled makes later showAd calls take the -500 dispatch branch
                        // and makes fetchLoader return null, until a new successful load result
                        // arrives.
                        filled = false;

                        if (requestHandler != null) {
                            requestHandler
                                    .setPayload(new AdErrorInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        return;
                    }

                    LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // Without a fresh-cache block, the current loader itself is the one presented.
                    lastAdLoader = adLoader;
                }
            } else {
                // The result must hold at least two slots. Index 0 is the loader to present, or
                // null, and index 1 is passed to AdLoadDispatcher as the preload loader.
                AdLoader[] results = findAllLoaders(adLoader, hasCached);

                lastAdLoader = results[0];
                AdLoader preloadAdLoader = results[1];

                if (lastAdLoader != null) {
                    // Unlike the non-cache branch, a shown loader is marked used before it is
                    // dropped. The fresh-cache status report also fires even when an alternative
                    // was found.
                    if (adLoader.isShown()) {
                        adLoader.markUsed();
                    }

                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    dropLoader(adLoader);

                    promoteLoader(lastAdLoader);

                    if (!adLoader.isShown()) {
                        cacheLoader(adSource, adLoader);

                        getConfig().reportShow(adSource);
                    }

                    if (ImpressionLimitManager.isCacheFresh(adLoader)) {
                        AdStatReporter.reportWithStatus(adLoader.getStatBean(), 1);
                    }

                    LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastAdLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Same refusal as the non-cache branch. The return skips both the load
                    // dispatch and the presentation below.
                    if (ImpressionLimitManager.isCacheFresh(adLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});

                        LogUtil.warn(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (adLoader.isShown()) {
                            LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                            adLoader.markUsed();
                        }

                        AdStatReporter.reportWithStatus(adLoader.getStatBean(), 1);

                        filled = false;

                        if (requestHandler != null) {
                            requestHandler
                                    .setPayload(new AdErrorInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        return;
                    }

                    LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    lastAdLoader = adLoader;
                }

                // 配置存在且未低于 eCPM 限制时加载
                if (config != null && !config.isBelowEcpmLimit(null, lastAdLoader)) {
                    // A follow-up load is triggered only in the cache-enabled branch, and only
                    // under the same eCPM check that gates presentation.
                    AdLoadDispatcher.loadAd(lastAdLoader, adLoader, preloadAdLoader);
                }
            }

            // 配置存在且未低于 eCPM 限制时展示广告
            if (config != null && !config.isBelowEcpmLimit(null, lastAdLoader)) {
                // A new loader is built from the chosen one with this chain's context, config,
                // policy, placement and handler. That new instance is the one shown, not
                // lastAdLoader itself.
                AdLoader presentAdLoader = lastAdLoader.createLoader(context, getConfig(), policy, placementId, requestHandler);
                // The presented loader is owned by this chain, matching the setOwner call made on
                // the front loader earlier in showAd.
                presentAdLoader.setOwner(this);
                presentAdLoader.show(activity, position);
            } else {
                // When config is null or the loader falls below the eCPM limit, nothing is shown
                // and the loader is only reported as loaded.
                reportLoaded(lastAdLoader);
            }
        } else {
            // 广告未准备好,记录异常日志
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);

            // 派发错误
            dispatchMessage(new AdErrorInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * 获取首个广告加载器
     *
     * @param force 是否强制从链表中查找可用加载器
     * @return 可用的广告加载器,或 null 表示无法加载
     */
    @Override
    public AdLoader fetchLoader(boolean force) {
        // Whatever head holds, an unfilled chain yields null.
        if (filled) {
            // With a head present, the head's own chain loader is returned rather than head
            // itself. force is consulted only when head is null, and then it polls non-bidding
            // loaders.
            if (head != null) {
                // 返回首个加载器
                return head.peekChainLoader();
            }

            // 如果强制查找
            if (force) {
                // 查找下一个可用加载器
                AdLoader nextAdLoader = pollLoader(false);

                if (nextAdLoader != null) {
                    // 找到了可用加载器
                    LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextAdLoader.getSourceId(), usesBidding);

                    // 提升为首个
                    promoteLoader(nextAdLoader);

                    // 返回首个加载器
                    return peekLoader();
                }
            }
        }

        // 没有可用加载器
        return null;
    }

    /**
     * 广告准备完成,派发加载结果
     *
     * @param adLoader 准备完成的广告加载器
     */
    @Override
    public void onLoaderPrepared(AdLoader adLoader) {
        // A null loader is ignored without logging, which also makes reloadCurrentAd harmless on
        // an empty chain.
        if (adLoader == null) return;

        // 记录准备完成日志
        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);

        dispatchLoadResult(adLoader);
    }

    /**
     * 记录日志并派发加载结果
     *
     * @param adLoader 广告加载器
     */
    @Override
    public void onLoadStart(AdLoader adLoader) {
        // 记录日志
        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);

        // This takes the same path as onLoaderPrepared, reading loadSucceeded as it stands now.
        // adLoader must be non-null, since its source name is read before any check.
        dispatchLoadResult(adLoader);
    }

    /**
     * 通知广告状态变化,需要重新处理当前加载器
     */
    @Override
    public void notifyChange() {
        // An empty container returns before head is read for the log line and before any
        // main-thread work is queued.
        if (isEmpty()) return;

        // 记录通知日志
        LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getSourceId());

        // 运行到主线程执行 reloadCurrentAd()
        HandlerUtils.runOnMainThread(() -> reloadCurrentAd(), false);
    }
}
