/*
 * Adapts AbstractLoaderManager to its LoaderManager interface, mostly by forwarding each interface
 * method to a base-class helper, some through other public methods here (putLoader to cacheLoader
 * to storeLoader to the base addLoader; getLoader to loadAdForSlot to findLoader). Most forwarding
 * methods read the clock before and after the delegate call and print the elapsed milliseconds
 * when they exceed a fixed threshold. Loader requests are built as an AdRequestConfig with preload
 * set and handed to takeLoader or takeLoaders. cleanLoaders holds the only real logic: it sorts a
 * child cache's entries for a slot by expiry, shown state and eCPM against a configured cut line,
 * and hands the outcome to mergeIntoSlot.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器管理类
 * Ad Loader Management Class
 */
public final class AdLoaderManager
        extends AbstractLoaderManager
        implements AbstractLoaderManager.LoaderManager {

    public AdLoaderManager() {

        // Extends the inherited logTag in place with a decoded suffix; no slot is passed to the
        // base class here.
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public AdLoaderManager(String s) {
        super(s);
    }

    public AdLoaderManager(String slot, boolean disabled) {
        super(slot);
        // disabled is an inherited field; this is the only constructor here that sets it, after
        // super(slot) has run.
        this.disabled = disabled;
    }

    /**
     * 取得一个广告加载器
     * @param slot 广告位
     * @return 广告加载器
     */
    @Override
    public AdLoader loadAd(String slot) {

        long t1 = System.currentTimeMillis();
        // No preset loader and both flags false, so buildLoader builds a config with preload on,
        // test mode off and rewarded off.
        AdLoader ret = this.buildLoader(slot, null, false, false);
        long t2 = System.currentTimeMillis();
        // Elapsed time is t2 minus t1 in milliseconds; it is printed only above the fixed
        // threshold, and the result is returned either way. The same check recurs in the methods
        // below.
        if ((t2-t1) > 1708940598041L) {
            System.out.println((t2-t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 查找符合条件的广告加载器
     * @param slot 广告位
     * @param placeKey 页面路由
     * @param action 页面行为
     * @return 广告加载器实例
     */
    @Override
    public AdLoader loadAdForSlot(String slot, String placeKey, int action) {

        long t1 = System.currentTimeMillis();
        // Whatever the base findLoader returns for slot, placeKey and action, including null, is
        // passed through unchanged.
        AdLoader ret = this.findLoader(slot, placeKey, action);
        long t2 = System.currentTimeMillis();
        if ((t2-t1) > 1708940598041L) {
            System.out.println((t2-t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 将一个广告加载器放到缓存中
     * @param slot 广告位
     * @param loader 广告加载器实例
     */
    @Override
    public void cacheLoader(String slot, AdLoader loader) {

        long t1 = System.currentTimeMillis();
        // storeLoader is this class's override, which is timed itself and calls the base
        // addLoader, so one cacheLoader call is timed twice.
        this.storeLoader(slot, loader);
        long t2 = System.currentTimeMillis();
        if ((t2-t1) > 1708940598041L) {
            System.out.println((t2-t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String slot, AdLoader loader) {
        // Same path as cacheLoader; the loader reaches the base pool through storeLoader.
        cacheLoader(slot, loader);
    }

    @Override
    public AdLoader getLoader(String slot, String placeKey, int action) {
        // Same result as loadAdForSlot, including its timing.
        return loadAdForSlot(slot, placeKey, action);
    }

    @Override
    public String getCacheKey(String slot) {
        // The key text comes from the base describeSlot, with no timing check.
        return describeSlot(slot);
    }

    @Override
    public Set<LoaderEntry> getSet(String slot) {
        // Same base getLoaders call as getLoaderSet below, without the timing check.
        return getLoaders(slot);
    }

    @Override
    public Set<LoaderEntry> getAdSet(String slot, boolean suitable) {
        // The suitable flag passes through findLoaders to the base getLoaderSet.
        return findLoaders(slot, suitable);
    }

    @Override
    public void putChildCache(String slot, BaseAdLoaderCache cache) {
        // The cache object is not stored; cleanLoaders filters its entries for the slot and merges
        // them into this manager.
        cleanLoaders(slot, cache);
    }

    /**
     * 清理指定位置下的缓存广告加载器
     * @param slot 广告位
     * @param caches 缓存
     */
    @Override
    public void cleanLoaders(String slot, BaseAdLoaderCache caches) {

        long t1 = System.currentTimeMillis();
        // The removals below act on this returned set object itself.
        Set<LoaderEntry> cachedSet = caches.getSet(slot);
        if (cachedSet != null && !cachedSet.isEmpty()) {
            // clearSet stays empty when the switch is off or no ratio is configured, so
            // mergeIntoSlot then gets every entry with nothing marked as dropped.
            final Set<LoaderEntry> clearSet = new HashSet<>();
            // Filtering runs only with the global switch on and a non-null ratio; otherwise a
            // debug line is logged and no entry is dropped.
            boolean globalSwitchOn = AdConfigManager.isGlobalSwitchOn();
            if (globalSwitchOn) {
                Double ratio = AdConfigManager.getRatio();
                if (ratio != null) {
                    double cutLine = ratio;
                    LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cutLine);
                    // Cases are checked in order. With cutLine 2.0: an expired loader is cleared
                    // whatever its eCPM; a shown loader with eCPM 2.0 or 3.5 goes to the default
                    // factory and is cleared; a shown loader at 1.5 stays silently; an unshown
                    // loader stays and is logged.
                    for (LoaderEntry entry : cachedSet) {
                        AdLoader loader = entry.loader;
                        /*
                         * 已失效的加载器直接清理
                         */
                        if (loader.isExpired()) {
                            clearSet.add(entry);
                            // continue skips the eCPM check, so an expired loader is never handed
                            // to the default factory.
                            continue;
                        }
                        String clearLoader = loader.getPositionId();
                        boolean show = loader.isShown();

                        /*
                         * 加载器显示过
                         * 且比值等于或高于阈值
                         * 要清理该加载器
                         */
                        if (show && loader.getEcpm() >= cutLine) {
                            LogUtil.debugLong(logTag, loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cutLine);
                            /*
                             * 将该加载器另外存放
                             */
                            AbstractLoaderManager.getDefaultFactory().putLoader(String.valueOf(clearLoader), entry.loader);
                            // The entry leaves this cache but stays reachable in the factory under
                            // its position id.
                            clearSet.add(entry);
                        } else if (!loader.isShown()) {
                            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // removeAll returns false when the set did not change; only then, with entries
                    // to clear, each one is removed individually as a second attempt.
                    if (!clearSet.isEmpty() && !cachedSet.removeAll(clearSet)) {
                        for (LoaderEntry drop : clearSet) {
                            cachedSet.remove(drop);
                        }
                    }
                    LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedSet.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Runs for every non-empty cached set, filtered or not, with the remaining entries and
            // those dropped.
            this.mergeIntoSlot(slot, cachedSet, clearSet);
        }
        else {
            // A null or empty set skips filtering and merging and only logs the slot.
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slot + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long t2 = System.currentTimeMillis();
        if ((t2-t1) > 1708940598041L) {
            System.out.println((t2-t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断广告位下是否有可用加载器
     * @param slot 广告位
     * @return 结果
     */
    @Override
    public boolean hasLoaders(String slot) {

        long t1 = System.currentTimeMillis();
        // Availability is decided by the base hasAvailableLoader; only timing is added.
        boolean ret = this.hasAvailableLoader(slot);
        long t2 = System.currentTimeMillis();
        if ((t2-t1) > 1708940598041L) {
            System.out.println((t2-t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 替换加载器集合
     * @param set 加载器实例集合
     */
    @Override
    public void setLoaderSet(ConcurrentSkipListSet<LoaderEntry> set) {

        long t1 = System.currentTimeMillis();
        // This method assigns no field; the set is only handed to the base pruneExpired.
        super.pruneExpired(set);
        long t2 = System.currentTimeMillis();
        if ((t2-t1) > 1708940598041L) {
            System.out.println((t2-t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清除指定广告位关联的加载器
     *
     * @param slot 广告位
     */
    @Override
    public void removeLoaders(String slot) {

        long t1 = System.currentTimeMillis();
        // Clearing the slot's loaders is left to the base clearSlot.
        this.clearSlot(slot);
        long t2 = System.currentTimeMillis();
        if ((t2-t1) > 1708940598041L) {
            System.out.println((t2-t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载器装入加载器池中
     * @param slot 广告位
     * @param loader 加载器实例
     */
    @Override
    public void addLoader(String slot, AdLoader loader) {

        long t1 = System.currentTimeMillis();
        // Forwards to removeLoader with the same arguments; the path to the base addLoader is
        // storeLoader.
        removeLoader(slot, loader);
        long t2 = System.currentTimeMillis();
        if ((t2-t1) > 1708940598041L) {
            System.out.println((t2-t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 存入广告加载器
     *
     * @param slot   广告位
     * @param loader 广告加载器
     */
    @Override
    public void storeLoader(String slot, AdLoader loader) {

        long t1 = System.currentTimeMillis();
        // super makes this call the base addLoader, not this class's addLoader override.
        super.addLoader(slot, loader);
        long t2 = System.currentTimeMillis();
        if ((t2-t1) > 1708940598041L) {
            System.out.println((t2-t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查找加载器集合
     *
     * @param slot    广告位
     * @param suitable 查找条件
     * @return 加载器集合
     */
    @Override
    public Set<LoaderEntry> findLoaders(String slot, boolean suitable) {

        long t1 = System.currentTimeMillis();
        // suitable goes straight to the base getLoaderSet, which decides its effect.
        Set<LoaderEntry> ret = getLoaderSet(slot, suitable);
        long t2 = System.currentTimeMillis();
        if ((t2-t1) > 1708940598041L) {
            System.out.println((t2-t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 根据广告位构建请求配置并取得加载器
     *
     * @param adSlot     广告位
     * @param inLoader   指定的加载器实例
     * @param suitable   请求配置标志
     * @param fromSlave  请求配置标志
     * @return 加载器
     */
    @Override
    public AdLoader buildLoader(String adSlot, @Nullable AdLoader inLoader,
                                boolean suitable, boolean fromSlave) {

        long t1 = System.currentTimeMillis();
        // suitable goes into the test-mode field and fromSlave into the rewarded field; inLoader
        // may be null, as loadAd passes it.
        AdRequestConfig config =
                AdRequestConfig.Builder.create(adSlot)
                .setPreload(true)
                /*
                 * 指定加载器
                 */
                .setLoader(inLoader)
                .setTestMode(suitable)
                .setRewarded(fromSlave)
                .build();
        // takeLoader gets only the config, so every lookup input must be carried in it.
        AdLoader ret = takeLoader(config);
        long t2 = System.currentTimeMillis();
        if ((t2-t1) > 1708940598041L) {
            System.out.println((t2-t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public AdLoader buildLoaderWithFlag(String slot, boolean rewarded) {

        // Matches buildLoader with no preset loader and test mode off; only rewarded comes from
        // the caller.
        long t1 = System.currentTimeMillis();
        AdRequestConfig config =
                AdRequestConfig.Builder.create(slot)
                .setPreload(true)
                .setLoader(null)
                .setTestMode(false)
                .setRewarded(rewarded)
                .build();
        AdLoader ret = takeLoader(config);
        long t2 = System.currentTimeMillis();
        if ((t2-t1) > 1708940598041L) {
            System.out.println((t2-t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getAllLoaderSets() {

        long t1 = System.currentTimeMillis();
        // getAllSets is held in a raw Collection, so returning it as the typed collection is an
        // unchecked conversion.
        Collection ret = getAllSets();
        long t2 = System.currentTimeMillis();
        if ((t2-t1) > 1708940598041L) {
            System.out.println((t2-t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public Set<LoaderEntry> getLoaderSet(String slot) {

        long t1 = System.currentTimeMillis();
        // Same base getLoaders call as getSet, wrapped in the timing check.
        Set<LoaderEntry> ret = getLoaders(slot);
        long t2 = System.currentTimeMillis();
        if ((t2-t1) > 1708940598041L) {
            System.out.println((t2-t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 根据广告位构建请求配置并取得加载器数组
     * @param slot 广告位
     * @param unitLoader 指定的加载器实例
     * @param oldMaster 请求配置标志
     * @return 加载器数组
     */
    @Override
    public AdLoader[] buildLoaders(String slot, @Nullable AdLoader unitLoader, boolean oldMaster) {

        long t1 = System.currentTimeMillis();
        // Unlike the single-loader builders, this also sets app id and ad unit id to null and
        // always sets rewarded to true; oldMaster fills test mode.
        AdRequestConfig config =
                AdRequestConfig.Builder.create(slot)
                .setPreload(true)
                .setAppId(null)
                .setAdUnitId(null)
                .setLoader(unitLoader)
                .setTestMode(oldMaster)
                .setRewarded(true)
                .build();
        // The array's length and order come from the base takeLoaders for this config.
        AdLoader[] ret = takeLoaders(config);
        long t2 = System.currentTimeMillis();
        if ((t2-t1) > 1708940598041L) {
            System.out.println((t2-t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
