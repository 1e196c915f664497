/*
 * Picks which ad loader an ad position should switch to. Candidates come from up to four sources
 * (request, default, cache and bundle), and each source is queried only when its own gate allows
 * it. loadAd keeps the single highest-priced candidate through nested pickHigherPrice calls.
 * loadAds ranks every candidate in a TreeSet of PricedAdLoader and also returns a runner-up. Both
 * then use the same rule against the current loader: they decline when nothing is found or the
 * winner is the current loader, refuse a lower price, break a price tie with priorityOf, and
 * consume the winner unless useBackup is set. getSortedCandidates returns every loader from the
 * enabled sources, sorted by ScoreComparator, and the class keeps no state between calls.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 广告加载器选择器
 * Provides methods to load and select the best ad from multiple cache sources.
 */
public class AdLoaderSelector {

    /**
     * 给广告加载器优先级打分，价格相等时用于决定是否替换
     *
     * @param loader 要评估的加载器
     * @return 优先级分数；null 时为 -1
     */
    private static int priorityOf(@Nullable AdLoader loader) {
        // 统计方法执行时间开始
        long startTime = System.currentTimeMillis();
        // A null loader scores -1, below the 5 to 9 any real loader gets, so in a price tie a null
        // current loader always loses to a non-null candidate.
        if (loader == null) {
            // 统计方法执行时间结束
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if(elapsedTime > 1708940598037L){
                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        // The three flags are read once so that isReady and the branches below all judge the same
        // snapshot of the loader's state.
        boolean isUsed = loader.isShowing();
        boolean isPending = loader.isLoading();
        boolean isError = loader.isLoadFailed();
        // Ready means available with none of the showing, loading or failed flags set; an
        // available loader that is not ready must have at least one flag set and falls into the 8,
        // 7 or 6 branch.
        boolean isReady = loader.isAvailable() && !isUsed && !isPending && !isError;

        int priority = 0;
        // Branch order decides overlaps. An unavailable loader gets 5 whatever its flags are. A
        // loader that is both showing and loading gets 8 because showing is tested first, and
        // failed (6) only applies when neither showing nor loading is set.
        if (!loader.isAvailable()) {
            priority = 5;  // 不可用
        } else if (isReady) {
            priority = 9;  // 可用且空闲
        } else if (isUsed) {
            priority = 8;  // 正在使用
        } else if (isPending) {
            priority = 7;  // 正在加载
        } else if (isError) {
            priority = 6;  // 加载失败
        }
        // 统计方法执行时间结束
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if(elapsedTime > 1708940598037L){
            System.out.println(elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * 选择价格更高的广告加载器
     *
     * @param best 当前最佳选择
     * @param next 下一个候选
     * @return 价格更高的加载器；价格相等时保留 best
     */
    private static AdLoader pickHigherPrice(AdLoader best, AdLoader next) {
        // 统计方法执行时间开始
        long startTime = System.currentTimeMillis();
        // A null next leaves best unchanged, so two nulls give null and a non-null best passes
        // through untouched.
        if (next != null) {
            // The first non-null candidate seen simply becomes the best, with no price check.
            if (best == null) {
                // 统计方法执行时间结束
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if(elapsedTime > 1708940598037L){
                    System.out.println(elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return next;
            }

            // 旧价格不低于新价格时保留旧的
            if (best.getPrice() >= next.getPrice()) {
                // 统计方法执行时间结束
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if(elapsedTime > 1708940598037L){
                    System.out.println(elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return best;
            }
            // 统计方法执行时间结束
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if(elapsedTime > 1708940598037L){
                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return next;
        }
        // 统计方法执行时间结束
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if(elapsedTime > 1708940598037L){
            System.out.println(elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * 将广告加载器添加到候选列表中
     *
     * @param vCandidateList 候选列表
     * @param cacheHolder 缓存容器
     */
    private static void addCandidates(List<AdLoaderInfo> vCandidateList, Set<LoaderEntry> cacheHolder) {
        // 统计方法执行时间开始
        long startTime = System.currentTimeMillis();
        // A null or empty set adds nothing, so a source with no loaders contributes no entries to
        // the list.
        if (cacheHolder == null || cacheHolder.size() == 0){
            // 统计方法执行时间结束
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if(elapsedTime > 1708940598037L){
                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Entries are appended in the set's iteration order, and duplicates are not checked, so a
        // loader held by two sources is listed twice.
        for (LoaderEntry vLoaderEntry : cacheHolder){
            vCandidateList.add(new AdLoaderInfo(vLoaderEntry.loader));
        }
        // 统计方法执行时间结束
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if(elapsedTime > 1708940598037L){
            System.out.println(elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将多个非空广告加载器添加到集合中
     *
     * @param pool 目标集合
     * @param loaders 加载器数组
     */
    private static void addLoaders(Collection<PricedAdLoader> pool, AdLoader... loaders) {
        // 统计方法执行时间开始
        long startTime = System.currentTimeMillis();
        // A null array and null elements are both skipped, so a source that returned nothing, or
        // the varargs call with a null current loader, adds nothing.
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    // The pool here is a TreeSet, and a TreeSet does not add an element whose
                    // compareTo against an existing element returns 0. Among loaders that
                    // PricedAdLoader orders as equal, the one added first stays.
                    pool.add(new PricedAdLoader(loader));
                }
            }
        }
        // 统计方法执行时间结束
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if(elapsedTime > 1708940598037L){
            System.out.println(elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 从各来源取出价格最高的 loader，并与当前缓存比较决定是否返回
     *
     * @param posId        广告位 ID
     * @param adController 当前广告控制器（提供各来源的 key 与日志标签）
     * @param vCurLoader   当前缓存的 loader（可能为 null）
     * @param ignoreEnable 传给各来源；为 true 且当前缓存仍有效时跳过价格比较
     * @param useBackup    为 true 时不调用 consume
     * @return 新候选 loader；返回 null 表示不替换，保持现状
     */
    public static AdLoader loadAd(String posId, AdPositionController adController, AdLoader vCurLoader, boolean ignoreEnable, boolean useBackup) {
        // 统计方法执行时间开始
        long startTime = System.currentTimeMillis();
        // 读取当前缓存价格；若无缓存则视为最低档
        double vCurLoaderPrice = vCurLoader == null ? -1 : vCurLoader.getPrice();
        // 获取当前广告位最新配置
        PositionConfigBean vPositionConfig = AdConfigCacheManager.getPositionConfig(posId);

        // 各来源使用的 key 与日志标签
        String vAdUnitId = adController.getAdUnitId();
        String vIndex = adController.getIndex();
        String vPlatformName = adController.getCountText();
        String vChannelName = adController.getTimestampText();
        String vCacheKeyPrefix = adController.getCacheKeyPrefix();
        // Each source variable stays null when its gate is closed or the factory finds nothing;
        // pickHigherPrice treats those nulls as absent candidates.
        AdLoader vLatestRequestAd = null;
        /*****************请求来源*****************/
        boolean isPlatformAllow = HighEcpmPoolManager.getInstance().shouldLoadPosition(posId, vPositionConfig);
        // The request source is queried only when HighEcpmPoolManager allows this position with
        // its current config, which may be null.
        if (isPlatformAllow) {
            LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Every factory call receives the current loader and ignoreEnable, so what each source
            // returns can already depend on them.
            vLatestRequestAd = AbstractLoaderManager.getRequestFactory().obtainAdLoader(vIndex, vCurLoader, ignoreEnable, true);
            if (vLatestRequestAd != null) {
                LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + vLatestRequestAd.getAdId());
                LogUtil.debugLong(vCacheKeyPrefix,StringDecoder.decode(new byte[]{}, new byte[]{}) + vLatestRequestAd.getPrice());
            } else {
                LogUtil.debugLong(vCacheKeyPrefix,StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.debugLong(vCacheKeyPrefix,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /*****************默认来源*****************/
        AdLoader vLatestDefaultAd = null;
        // The default source depends only on the global switch, not on the position config.
        if (AdConfigManager.isGlobalSwitchOn()) {
            LogUtil.debugLong(vCacheKeyPrefix,StringDecoder.decode(new byte[]{}, new byte[]{}));
            vLatestDefaultAd = AbstractLoaderManager.getDefaultFactory().buildLoaderFull(vPlatformName, posId, adController.getAdUnitId(), vCurLoader, ignoreEnable, true);
            if (vLatestDefaultAd != null) {
                LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + vLatestDefaultAd.getAdId());
                LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + vLatestDefaultAd.getPrice());
            } else {
                LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.debugLong(vCacheKeyPrefix,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /*****************缓存来源*****************/

        AdLoader vLatestCacheAd = null;
        // A missing position config disables the cache source, as does a config with caching
        // turned off.
        if (vPositionConfig != null && vPositionConfig.isEnableCache()) {
            LogUtil.debugLong(vCacheKeyPrefix,StringDecoder.decode(new byte[]{}, new byte[]{}));
            vLatestCacheAd = AbstractLoaderManager.getValueFactory().buildLoader(vAdUnitId, vCurLoader, ignoreEnable, true);
            if (vLatestCacheAd != null) {
                LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + vLatestCacheAd.getAdId());
                LogUtil.debugLong(vCacheKeyPrefix,StringDecoder.decode(new byte[]{}, new byte[]{}) + vLatestCacheAd.getPrice());
            } else {
                LogUtil.debugLong(vCacheKeyPrefix,StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.debugLong(vCacheKeyPrefix,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        /*****************捆绑来源*****************/
        AdLoader vLastConfigAd = null;
        // The bundle source is gated by BottomAdPoolManager, which receives the same position and
        // config as the request gate.
        if(BottomAdPoolManager.getInstance().canShowAd(posId, vPositionConfig)){
            LogUtil.debugLong(vCacheKeyPrefix,StringDecoder.decode(new byte[]{}, new byte[]{}));
            vLastConfigAd = AbstractLoaderManager.getBundleFactory().getLoaderOrDefault(vChannelName, vCurLoader, ignoreEnable);
            if (vLastConfigAd != null) {
                LogUtil.debugLong(vCacheKeyPrefix,StringDecoder.decode(new byte[]{}, new byte[]{}) + vLastConfigAd.getAdId());
                LogUtil.debugLong(vCacheKeyPrefix,StringDecoder.decode(new byte[]{}, new byte[]{}) + vLastConfigAd.getPrice());
            } else {
                LogUtil.debugLong(vCacheKeyPrefix,StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.debugLong(vCacheKeyPrefix,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The nested calls give ties to cache, then request, then bundle, then default. Example:
        // cache 5.0, request 5.0, bundle 3.0, default null. pick(bundle, default) gives bundle,
        // request 5.0 beats 3.0, and cache 5.0 >= 5.0 keeps cache.
        AdLoader nonNullAdToUpdate;
        // 选择最终方案
        nonNullAdToUpdate = pickHigherPrice(vLatestCacheAd, pickHigherPrice(vLatestRequestAd, pickHigherPrice(vLastConfigAd, vLatestDefaultAd)));

        // 若无候选
        if (nonNullAdToUpdate == null) {
            // 统计方法执行时间结束
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if(elapsedTime > 1708940598037L){
                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Null here means no source produced anything; callers see the same null as a declined
            // replacement.
            return null;
        }

        // 如果新方案就是当前缓存，不做更新
        if (nonNullAdToUpdate == vCurLoader) {
            // 无需更新，沿用旧的
            LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 统计方法执行时间结束
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if(elapsedTime > 1708940598037L){
                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The comparison is by reference, so only the very same loader object counts as the
            // current one. An equal but distinct loader goes on to the price checks.
            return null;
        }

        // 读取新方案价格
        double nonNullAdToUpdatePrice = nonNullAdToUpdate.getPrice();
        // From here on the winner's price is compared with vCurLoaderPrice, which is -1 when there
        // is no current loader, so any candidate priced 0 or more passes the price check.
        LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + nonNullAdToUpdate.getPlatformName()+ StringDecoder.decode(new byte[]{}, new byte[]{}) + nonNullAdToUpdate.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nonNullAdToUpdatePrice);

        // ignoreEnable 为 true 且当前缓存仍有效时，跳过价格比较
        if (ignoreEnable && vCurLoader != null && ImpressionLimitManager.isCacheFresh(vCurLoader)) {
            // When ignoreEnable is set and ImpressionLimitManager reports the current loader as
            // fresh, both the lower-price and the tie checks are skipped, and the winner is
            // returned even when it is cheaper.
            LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + nonNullAdToUpdatePrice);
        } else {
            // 与当前缓存比较价格
            if (nonNullAdToUpdatePrice < vCurLoaderPrice) {
                // 如果价格低于当前缓存，则不更新
                LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + nonNullAdToUpdatePrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + vCurLoaderPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 统计方法执行时间结束
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if(elapsedTime > 1708940598037L){
                    System.out.println(elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A strictly cheaper winner never replaces the current loader unless the freshness
                // branch above was taken.
                return null;
            }else if (nonNullAdToUpdatePrice == vCurLoaderPrice) {
                // 价格相等时，比较优先级
                int newPriority = priorityOf(nonNullAdToUpdate);
                int curPriority = priorityOf(vCurLoader);

                // The current loader is kept unless the newcomer scores strictly higher. Example:
                // new idle (9) against current showing (8) gives 8 >= 9, false, so the newcomer is
                // used. Two idle loaders give 9 >= 9, true, so the current one stays.
                if (curPriority >= newPriority) {
                    // 新 ad 优先级不高于当前缓存，不更新
                    LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + nonNullAdToUpdatePrice + StringDecoder.decode(new byte[]{}, new byte[]{})  + nonNullAdToUpdate.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + vCurLoader.getAdId() +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 统计方法执行时间结束
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if(elapsedTime > 1708940598037L){
                        System.out.println(elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }
        }
        // useBackup 为 false 时消费该 loader
        if(!useBackup) {
            // consume is called only on a loader that is actually being returned, never on a
            // declined one; a backup lookup leaves it unconsumed.
            nonNullAdToUpdate.consume();
        }
        // 统计方法执行时间结束
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if(elapsedTime > 1708940598037L){
            System.out.println(elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nonNullAdToUpdate;
    }

    /**
     * 返回两个广告：[0] 为选中的新 loader，[1] 为第二候选
     */
    public static AdLoader[] loadAds(String posId, AdPositionController adController, AdLoader vCurLoader, boolean ignoreEnable, boolean useBackup) {
        // 统计方法执行时间开始
        long startTime = System.currentTimeMillis();
        // 读取当前缓存价格；若无缓存则视为最低档
        double vCurLoaderPrice = vCurLoader == null ? -1 : vCurLoader.getPrice();
        // 获取当前广告位最新配置
        PositionConfigBean vPositionConfig = AdConfigCacheManager.getPositionConfig(posId);

        // 各来源使用的 key 与日志标签
        String vAdUnitId = adController.getAdUnitId();
        String vIndex = adController.getIndex();
        String vPlatformName = adController.getCountText();
        String vChannelName = adController.getTimestampText();
        String vCacheKeyPrefix = adController.getCacheKeyPrefix();
        // Each source here yields an array. Only element 0 is checked for logging, but every
        // non-null element later joins the ranking.
        AdLoader[] vLatestRequestAds = null;
        /*****************请求来源*****************/
        boolean isPlatformAllow = HighEcpmPoolManager.getInstance().shouldLoadPosition(posId, vPositionConfig);
        if (isPlatformAllow) {
            LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The request factory gets no trailing flag here, unlike obtainAdLoader in loadAd.
            vLatestRequestAds = AbstractLoaderManager.getRequestFactory().getAdLoaders(vIndex, vCurLoader, ignoreEnable); // 从当前渠道请求新广告
            if (vLatestRequestAds != null && vLatestRequestAds[0] != null) {
                AdLoader vLatestRequestAd = vLatestRequestAds[0];
                LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + vLatestRequestAd.getAdId());
                LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + vLatestRequestAd.getPrice());
            } else {
                LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /*****************默认来源*****************/
        AdLoader[] vLatestDefaultAds = null;
        if (AdConfigManager.isGlobalSwitchOn()) {
            LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            vLatestDefaultAds = AbstractLoaderManager.getDefaultFactory().buildLoaders(vPlatformName, posId, adController.getAdUnitId(), vCurLoader, ignoreEnable);
            if (vLatestDefaultAds != null && vLatestDefaultAds[0] != null) {
                AdLoader vLatestDefaultAd = vLatestDefaultAds[0];
                LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + vLatestDefaultAd.getAdId());
                LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + vLatestDefaultAd.getPrice());
            } else {
                LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /*****************缓存来源*****************/

        AdLoader[] vLatestCacheAds = null;
        if (vPositionConfig != null && vPositionConfig.isEnableCache()) {
            LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            vLatestCacheAds = AbstractLoaderManager.getValueFactory().buildLoaders(vAdUnitId, vCurLoader, ignoreEnable);
            if (vLatestCacheAds != null && vLatestCacheAds[0] != null) {
                AdLoader vLatestCacheAd = vLatestCacheAds[0];
                LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + vLatestCacheAd.getAdId());
                LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + vLatestCacheAd.getPrice());
            } else {
                LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        /*****************捆绑来源*****************/
        AdLoader[] vLastConfigAds = null;
        if (BottomAdPoolManager.getInstance().canShowAd(posId, vPositionConfig)) {
            LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            vLastConfigAds = AbstractLoaderManager.getBundleFactory().getLoaders(vChannelName, vCurLoader, ignoreEnable);
            if (vLastConfigAds != null && vLastConfigAds[0] != null) {
                AdLoader vLastConfigAd = vLastConfigAds[0];
                LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + vLastConfigAd.getAdId());
                LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + vLastConfigAd.getPrice());
            } else {
                LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Slot 0 is filled only when the winner replaces the current loader; slot 1 carries the
        // runner-up and is returned on every path.
        AdLoader[] vFilterAds = new AdLoader[2];
        AdLoader nonNullAdToUpdate = null;
        AdLoader secondBestAd = null;

        // 按 PricedAdLoader 的顺序排列的广告集合
        NavigableSet<PricedAdLoader> sortedAds = new TreeSet<>();

        // Sources are added in cache, request, bundle, default order, so when PricedAdLoader ranks
        // two loaders as equal, the earlier source keeps its place.
        addLoaders(sortedAds, vLatestCacheAds);
        addLoaders(sortedAds, vLatestRequestAds);
        addLoaders(sortedAds, vLastConfigAds);
        addLoaders(sortedAds, vLatestDefaultAds);

        // 不含 vCurLoader 时排在最前的广告
        PricedAdLoader bestPricedAd = sortedAds.isEmpty() ? null : sortedAds.first();

        // The winner is taken before the current loader is added, so the current loader can never
        // be picked as the winner from this set unless a source itself returned it.
        nonNullAdToUpdate = bestPricedAd != null ? bestPricedAd.loader : null;

        // 加入 vCurLoader 后取紧随最佳广告之后的一个
        addLoaders(sortedAds, vCurLoader);

        PricedAdLoader secondBestPricedAd = null;
        if (bestPricedAd != null && !sortedAds.isEmpty()) {
            // higher gives the next element after the winner in PricedAdLoader order. With the
            // current loader now in the set, that runner-up can be the current loader itself. It
            // is null when the winner is the last element.
            secondBestPricedAd = sortedAds.higher(bestPricedAd);
        }

        secondBestAd = secondBestPricedAd != null ? secondBestPricedAd.loader : null;

        // 设置返回结果数组
        vFilterAds[0] = null;
        // The runner-up is stored before any early return, so even a declined replacement still
        // reports it.
        vFilterAds[1] = secondBestAd;


        // 若无候选
        if (nonNullAdToUpdate == null) {
            // 统计方法执行时间结束
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if(elapsedTime > 1708940598037L){
                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // With no candidate, both slots are null, since no winner also means no runner-up was
            // looked up.
            return vFilterAds;
        }

        // 如果新方案就是当前缓存，不做更新
        if (nonNullAdToUpdate == vCurLoader) {
            // 无需更新，沿用旧的
            LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 统计方法执行时间结束
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if(elapsedTime > 1708940598037L){
                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // When the winner is the current loader, slot 0 stays null and slot 1 keeps the loader
            // ranked after it.
            return vFilterAds;
        }

        // 读取新方案价格
        double nonNullAdToUpdatePrice = nonNullAdToUpdate.getPrice();
        LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + nonNullAdToUpdate.getPlatformName()+ StringDecoder.decode(new byte[]{}, new byte[]{}) + nonNullAdToUpdate.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nonNullAdToUpdatePrice);

        // ignoreEnable 为 true 且当前缓存仍有效时，跳过价格比较
        if (ignoreEnable && vCurLoader != null && ImpressionLimitManager.isCacheFresh(vCurLoader)) {
            LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + nonNullAdToUpdatePrice);
        } else {
            // 与当前缓存比较价格
            if (nonNullAdToUpdatePrice < vCurLoaderPrice) {
                // 价格低于当前缓存时不更新，只作为第二候选返回
                LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + nonNullAdToUpdatePrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + vCurLoaderPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A cheaper winner replaces the runner-up in slot 1, so the caller receives it as
                // the fallback instead of the element found by higher.
                vFilterAds[1] = nonNullAdToUpdate;
                // 统计方法执行时间结束
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if(elapsedTime > 1708940598037L){
                    System.out.println(elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return vFilterAds;
            }else if (nonNullAdToUpdatePrice == vCurLoaderPrice) {
                // 价格相等时，比较优先级
                int newPriority = priorityOf(nonNullAdToUpdate);
                int curPriority = priorityOf(vCurLoader);

                // On a tie that the current loader wins, slot 1 keeps the runner-up found by
                // higher; it is not replaced by the winner as in the cheaper case.
                if (curPriority >= newPriority) {
                    // 新 ad 优先级不高于当前缓存，不更新
                    LogUtil.debugLong(vCacheKeyPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + nonNullAdToUpdatePrice + StringDecoder.decode(new byte[]{}, new byte[]{})  + nonNullAdToUpdate.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + vCurLoader.getAdId() +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 统计方法执行时间结束
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if(elapsedTime > 1708940598037L){
                        System.out.println(elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return vFilterAds;
                }
            }
        }
        // useBackup 为 false 时消费该 loader
        if(!useBackup) {
            // The same consume rule as in loadAd applies: a returned winner is consumed only when
            // useBackup is false.
            nonNullAdToUpdate.consume();
        }
        // Slot 0 is set only after every check has passed, so a non-null slot 0 always means the
        // caller should switch to that loader.
        vFilterAds[0] = nonNullAdToUpdate;
        // 统计方法执行时间结束
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if(elapsedTime > 1708940598037L){
            System.out.println(elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vFilterAds;
    }
    /**
     * 收集各已启用来源中的全部 loader，排序后返回
     *
     * @param adPositionType 广告位
     * @param type 作为请求、捆绑、默认来源查询用的 key
     *
     * @return 排序后的候选列表
     */
    public static List<AdLoaderInfo> getSortedCandidates(@NonNull String adPositionType, int type) {
        // 统计方法执行时间开始
        long startTime = System.currentTimeMillis();

        // ------------ 1. 判断广告位配置 ------------
        PositionConfigBean vPositionConfig =
            AdConfigCacheManager.getPositionConfig(adPositionType);

        // The cache source is keyed by the config's position id. It falls back to adPositionType
        // when the config is missing or the id is null or empty.
        String vAdUnitId = vPositionConfig != null ? vPositionConfig.getVAdPosId() : null;
        if (TextUtils.isEmpty(vAdUnitId)) {
            vAdUnitId = adPositionType;
        }
        // The numeric type, as a string, is the single key shared by the request, bundle and
        // default sources.
        String vIndex = String.valueOf(type);
        String vPlatformName = String.valueOf(type);
        String vChannelName = String.valueOf(type);
        List<AdLoaderInfo> vCandidateList = new ArrayList<>();
        // ------------ 2. 判断各来源是否启用 ------------
        boolean isPlatformAllow = HighEcpmPoolManager.getInstance().shouldLoadPosition(adPositionType, vPositionConfig);
        // The four gates match those used in loadAd and loadAds, so the same sources are
        // consulted, only their full sets are read instead of one chosen loader.
        boolean isGlobalSwitchOn = AdConfigManager.isGlobalSwitchOn();
        boolean isCacheEnabled =
            vPositionConfig != null && vPositionConfig.isEnableCache();
        boolean vLastConfigReady = BottomAdPoolManager.getInstance().canShowAd(adPositionType, vPositionConfig);

        // ------------ 3. 收集已启用来源的 Loader ------------
        if (isCacheEnabled) {
            // Each enabled source's whole set is appended; a disabled source and an empty set both
            // add nothing.
            Set<LoaderEntry> cacheHolder = AbstractLoaderManager.getValueFactory().findLoaders(vAdUnitId, true);
            addCandidates(vCandidateList, cacheHolder);
        }
        if (isPlatformAllow) {
            Set<LoaderEntry> cacheHolder = AbstractLoaderManager.getRequestFactory().getAdSet(vIndex, true);
            addCandidates(vCandidateList, cacheHolder);
        }
        if (vLastConfigReady) {
            Set<LoaderEntry> cacheHolder = AbstractLoaderManager.getBundleFactory().getAdSet(vChannelName, true);
            addCandidates(vCandidateList, cacheHolder);
        }
        if (isGlobalSwitchOn) {
            Set<LoaderEntry> cacheHolder = AbstractLoaderManager.getDefaultFactory().getLoaders(vPlatformName, true);
            addCandidates(vCandidateList, cacheHolder);
        }

        // Collections.sort is stable, so candidates that ScoreComparator ranks as equal keep their
        // collection order of cache, request, bundle, default.
        Collections.sort(vCandidateList, new ScoreComparator());
        // 统计方法执行时间结束
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if(elapsedTime > 1708940598037L){
            System.out.println(elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vCandidateList;
    }
    /**
     * 以 useBackup = false 调用 loadAd
     */
    public static AdLoader loadAdQuick(String posId, AdPositionController adController, AdLoader vCurLoader, boolean ignoreEnable) {
        // 统计方法执行时间开始
        long startTime = System.currentTimeMillis();
        // useBackup is fixed to false, so any loader returned here has already been consumed.
        AdLoader loader = loadAd(posId, adController, vCurLoader, ignoreEnable, false);
        // 统计方法执行时间结束
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if(elapsedTime > 1708940598037L){
            System.out.println(elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
