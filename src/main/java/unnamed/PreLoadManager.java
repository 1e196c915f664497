/*
 * Coordinates ad loading for one shared manager: fetching a preload config, starting its positions
 * a few at a time, requesting single ads on demand, and attaching a record built from a cached
 * loader to a cloned controller. A set of position ids that are currently loading, guarded by a
 * read-write lock, keeps the preload path and the on-demand path from starting the same id twice;
 * every listener removes its id when the ad loads or fails. Preloaded beans move from the config's
 * list into adConfigList while in flight, and each finished load starts the next bean. When
 * adConfigList drains and isLogin is true, control passes once to the high-eCPM pool through
 * startLoading. Three AtomicBoolean flags make auto load, the config fetch and that handoff
 * one-shot, and inside this class only a failed config fetch clears its flag.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 预加载管理器
 * 负责广告的预加载、自动加载和按需加载
 */
public class PreLoadManager {

    /**
     * Tag passed to most LogUtil calls in this class; the on-demand path instead builds its log
     * tag by appending the seat's ad source.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Lazy-holder singleton: the JVM initializes Holder, and with it the single instance, on first
     * access, so creation happens once and is thread-safe without an explicit lock.
     */
    public static class Holder {
        private static final PreLoadManager instance = new PreLoadManager();

        private Holder() {}

        /**
         * Returns the one instance created when Holder was initialized.
         */
        public static PreLoadManager get() {
            long threadId = System.currentTimeMillis();
            PreLoadManager manager = instance;
            long _thread_end = System.currentTimeMillis();
            long _thread_time = _thread_end - threadId;
            if (_thread_time > 1708940598023L) {
                System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return manager;
        }
    }

    /**
     * 广告加载中的位置集合（由读写锁保护）
     */
    private final Set<String> loadingPosIds = new HashSet<>();

    /**
     * 加载队列（线程安全）
     */
    private final List<PreLoadBean.AdConfigBean> adConfigList = new CopyOnWriteArrayList<>();

    /**
     * 读写锁
     */
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();

    /**
     * 标记是否正在加载预加载队列
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * 防止重复启动预加载
     */
    private final AtomicBoolean preloadStarted = new AtomicBoolean(false);

    /**
     * 防止重复启动自动加载
     */
    private final AtomicBoolean autoLoadStarted = new AtomicBoolean(false);

    /**
     * 当前预加载队列大小
     */
    private int maxLoadCount = 3;

    /**
     * Public entry point; every caller in this class reaches the same instance through Holder.get.
     */
    public static PreLoadManager getInstance() {
        long threadId = System.currentTimeMillis();
        PreLoadManager manager = Holder.get();
        long _thread_end = System.currentTimeMillis();
        long _thread_time = _thread_end - threadId;
        if (_thread_time > 1708940598024L) {
            System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    // ========== 预加载相关 ==========

    /**
     * 启动自动加载
     */
    public void startAutoLoad() {
        long threadId = System.currentTimeMillis();
        // Only the first caller across all threads wins this compareAndSet and triggers
        // fetchConfigAndLoad. The flag is never cleared in this class, so later calls do nothing.
        if (autoLoadStarted.compareAndSet(false, true)) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            BottomAdPoolManager.getInstance().fetchConfigAndLoad();
        }
        long _thread_end = System.currentTimeMillis();
        long _thread_time = _thread_end - threadId;
        if (_thread_time > 1708940598024L) {
            System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否正在加载预加载队列
     */
    public boolean isLoading() {
        long threadId = System.currentTimeMillis();
        // True once startLoading has handed off to the high-eCPM pool. It is never reset here, so
        // it stays true after the first handoff, not only while that load runs.
        boolean result = loading.get();
        long _thread_end = System.currentTimeMillis();
        long _thread_time = _thread_end - threadId;
        if (_thread_time > 1708940598024L) {
            System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 直接开始加载预加载队列
     */
    public void forceLoad() {
        long threadId = System.currentTimeMillis();
        // Skips the isLogin and empty-queue checks of loadIfNeeded but still goes through the
        // loading flag, so it has no effect after any earlier handoff.
        startLoading();
        long _thread_end = System.currentTimeMillis();
        long _thread_time = _thread_end - threadId;
        if (_thread_time > 1708940598024L) {
            System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 拉取预加载配置
     */
    public void startPreload() {
        long threadId = System.currentTimeMillis();
        // Passes isLogin as true, so an empty position list or a drained in-flight list can go on
        // to hand off to the high-eCPM pool.
        fetchPreloadConfig(true);
        long _thread_end = System.currentTimeMillis();
        long _thread_time = _thread_end - threadId;
        if (_thread_time > 1708940598024L) {
            System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 拉取预加载配置
     */
    public void fetchPreloadConfig(boolean isLogin) {
        long threadId = System.currentTimeMillis();
        // Allows one config request at a time. On failure the flag is cleared so a later call can
        // retry. On success it stays set, so every further call only logs a warning.
        if (preloadStarted.compareAndSet(false, true)) {
            AdConfigManager.getInstance().touch();
            // The callback's onSuccess casts the result to PreLoadBean and forwards it to
            // onConfigLoaded, which reaches processPreLoad through handlePreLoad with the isLogin
            // value captured here.
            PositionConfigManager.getInstance(AppBootstrap.getApplication()).loadPreLoadConfig(new RequestResultCallback() {
                public void onConfigLoaded(PreLoadBean preLoadBean) {
                    long threadId2 = System.currentTimeMillis();
                    handlePreLoad(PreLoadManager.this, preLoadBean, isLogin);
                    long _thread_end2 = System.currentTimeMillis();
                    long _thread_time2 = _thread_end2 - threadId2;
                    if (_thread_time2 > 1708940598023L) {
                        System.out.println(_thread_time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String msg) {
                    long threadId2 = System.currentTimeMillis();
                    // Clearing the flag is what lets fetchPreloadConfig or startPreload send a new
                    // request after a failed fetch.
                    preloadStarted.set(false);
                    long _thread_end2 = System.currentTimeMillis();
                    long _thread_time2 = _thread_end2 - threadId2;
                    if (_thread_time2 > 1708940598023L) {
                        System.out.println(_thread_time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long threadId2 = System.currentTimeMillis();
                    // A non-PreLoadBean result throws ClassCastException here. A null passes the
                    // cast and is first dereferenced in processPreLoad, after that method's
                    // initialization check.
                    onConfigLoaded((PreLoadBean) result);
                    long _thread_end2 = System.currentTimeMillis();
                    long _thread_time2 = _thread_end2 - threadId2;
                    if (_thread_time2 > 1708940598023L) {
                        System.out.println(_thread_time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long _thread_end = System.currentTimeMillis();
        long _thread_time = _thread_end - threadId;
        if (_thread_time > 1708940598024L) {
            System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否正在预加载
     */
    public boolean isPreloading() {
        long threadId = System.currentTimeMillis();
        // Reads the fetch guard, which is set when a request starts and stays set after success,
        // so this reports true both during and after a successful fetch.
        boolean result = preloadStarted.get();
        long _thread_end = System.currentTimeMillis();
        long _thread_time = _thread_end - threadId;
        if (_thread_time > 1708940598024L) {
            System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 处理预加载配置
     */
    private void processPreLoad(PreLoadBean preLoadBean, boolean isLogin) {
        long threadId = System.currentTimeMillis();
        // Returns before touching the bean when the app is not initialized. preloadStarted stays
        // set in that case, so a later fetchPreloadConfig call only logs a warning and does not
        // refetch.
        if (!AppBootstrap.isInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _thread_end2 = System.currentTimeMillis();
            long _thread_time2 = _thread_end2 - threadId;
            if (_thread_time2 > 1708940598024L) {
                System.out.println(_thread_time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Overwrites the default queue size of 3 with the configured value; this same number is
        // later passed to HighEcpmPoolManager.startPreload. Zero or a negative value makes the
        // start loop below run no times.
        maxLoadCount = preLoadBean.adLoadQueueSize;
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoadCount);

        // This is the config's own list, and loadPosition removes entries from it as positions
        // start; callbacks later pull further entries from it. A null list would throw on
        // toString.
        List<PreLoadBean.AdConfigBean> posBeanList = preLoadBean.positionList;
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posBeanList.toString());

        // With no positions to preload, the flow goes straight to the handoff check, which with
        // isLogin true and nothing in flight starts the high-eCPM pool.
        if (posBeanList.isEmpty()) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadIfNeeded(isLogin);
            long _thread_end2 = System.currentTimeMillis();
            long _thread_time2 = _thread_end2 - threadId;
            if (_thread_time2 > 1708940598024L) {
                System.out.println(_thread_time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Caps how many positions start in this pass. Example: queue size 3 and positions A–E with
        // loaders already present for A. Iteration one drops A and, through loadNextPosition,
        // starts B. Iterations two and three start C and D. E waits until a callback pulls it. One
        // iteration can consume several entries this way.
        int count = Math.min(maxLoadCount, posBeanList.size());
        for (int i = 0; i < count; i++) {
            // Skipped positions recurse through loadNextPosition and can drain the list in fewer
            // than count iterations, so the loop stops early instead of calling get(0) on an empty
            // list.
            if (posBeanList.isEmpty()) {
                long _thread_end2 = System.currentTimeMillis();
                long _thread_time2 = _thread_end2 - threadId;
                if (_thread_time2 > 1708940598024L) {
                    System.out.println(_thread_time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Always takes the head because every branch of loadPosition removes the bean it was
            // given, so the head moves forward after each call.
            PreLoadBean.AdConfigBean bean = posBeanList.get(0);
            loadPosition(posBeanList, bean, isLogin);
        }
        long _thread_end = System.currentTimeMillis();
        long _thread_time = _thread_end - threadId;
        if (_thread_time > 1708940598024L) {
            System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载指定位置的广告
     */
    private void loadPosition(List<PreLoadBean.AdConfigBean> posBeanList, PreLoadBean.AdConfigBean bean, boolean isLogin) {
        long threadId = System.currentTimeMillis();
        // Starts one preload position or, if it is not needed, moves on to the next bean in the
        // list. In every branch the bean is removed from posBeanList before the method returns.
        String adPosId = bean.adPosId;
        String vAdPosId = bean.vAdPosId;
        // The in-flight key prefers vAdPosId. A null or empty vAdPosId falls back to adPosId.
        final String posId = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;

        // Positions whose id already has loaders count as done. They are dropped and the next one
        // starts at once; no listener is made, and neither loadingPosIds nor adConfigList is
        // touched.
        if (AbstractLoaderManager.getValueFactory().hasLoaders(posId)) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            posBeanList.remove(bean);
            loadNextPosition(posBeanList, isLogin);
            long _thread_end2 = System.currentTimeMillis();
            long _thread_time2 = _thread_end2 - threadId;
            if (_thread_time2 > 1708940598024L) {
                System.out.println(_thread_time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // requestAd uses the same set, so an id already being requested on demand under the same
        // string is skipped here and the chain moves on.
        if (isLoadingPos(posId)) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            posBeanList.remove(bean);
            loadNextPosition(posBeanList, isLogin);
        } else {
            // Marks the id before the controller is built and started; both listener callbacks
            // below remove it again.
            addLoadingPos(posId);

            // The controller is always built from adPosId, even when posId came from vAdPosId;
            // vAdPosId only chooses the start method further down.
            AdPositionId adSlot2 = new AdPositionId(adPosId);
            AdPositionController adController2 = new AdPositionController(AppBootstrap.getApplication(), adSlot2, new RequestConfig(), new AdListenerStub() {
                @Override
                public void onAdFailed(String errorMessage) {
                    long threadId2 = System.currentTimeMillis();
                    // Success and failure run the same steps: release the in-flight id, drop the
                    // bean from adConfigList, start the next bean from the same posBeanList, then
                    // hand off if nothing is left in flight. One outcome per position therefore
                    // keeps the chain going.
                    super.onAdFailed(errorMessage);
                    removeLoadingTimed(PreLoadManager.this, posId);
                    // 移除当前位置
                    adConfigList.remove(bean);
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigList.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigList.toString());
                    loadList(PreLoadManager.this, posBeanList, isLogin);
                    loadAds(PreLoadManager.this, isLogin);
                    long _thread_end3 = System.currentTimeMillis();
                    long _thread_time3 = _thread_end3 - threadId2;
                    if (_thread_time3 > 1708940598023L) {
                        System.out.println(_thread_time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long threadId2 = System.currentTimeMillis();
                    // Mirrors onAdFailed, so the queue advances the same way whether the position
                    // loaded or not.
                    super.onAdLoaded();
                    removeLoadingTimed(PreLoadManager.this, posId);
                    // 移除当前位置
                    adConfigList.remove(bean);
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigList.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigList.toString());
                    loadList(PreLoadManager.this, posBeanList, isLogin);
                    loadAds(PreLoadManager.this, isLogin);
                    long _thread_end3 = System.currentTimeMillis();
                    long _thread_time3 = _thread_end3 - threadId2;
                    if (_thread_time3 > 1708940598023L) {
                        System.out.println(_thread_time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // The bean moves from the pending list to the in-flight list before loading begins, so
            // even a callback raised during the start call itself finds and removes it.
            posBeanList.remove(bean);
            adConfigList.add(bean);

            // A non-empty vAdPosId starts the controller with resetAndReload; otherwise reset3 is
            // used.
            if (!TextUtils.isEmpty(vAdPosId)) {
                adController2.resetAndReload();
            } else {
                adController2.reset3();
            }
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigList.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigList.toString());
        }

        long _thread_end = System.currentTimeMillis();
        long _thread_time = _thread_end - threadId;
        if (_thread_time > 1708940598024L) {
            System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载下一个预加载位置
     */
    private void loadNextPosition(List<PreLoadBean.AdConfigBean> beanList, boolean isLogin) {
        long threadId = System.currentTimeMillis();
        // Starts at most one position. An empty list ends the chain. Each skipped position adds
        // one more loadPosition/loadNextPosition frame before a real start is reached.
        if (!beanList.isEmpty()) {
            PreLoadBean.AdConfigBean bean = beanList.get(0);
            loadPosition(beanList, bean, isLogin);
        }
        long _thread_end = System.currentTimeMillis();
        long _thread_time = _thread_end - threadId;
        if (_thread_time > 1708940598024L) {
            System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载队列为空时开始加载预加载队列
     */
    private void loadIfNeeded(boolean isLogin) {
        long threadId = System.currentTimeMillis();
        // Three cases: isLogin with nothing in flight starts the handoff; not logged in only logs;
        // logged in with beans still in flight logs and waits. Example: three positions in flight;
        // after two finish, size is 1 and nothing happens; when the third finishes, size is 0 and
        // startLoading runs.
        if (isLogin && adConfigList.isEmpty()) {
            startLoading();
        } else if (!isLogin) {
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long _thread_end = System.currentTimeMillis();
        long _thread_time = _thread_end - threadId;
        if (_thread_time > 1708940598024L) {
            System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始加载预加载队列
     */
    private void startLoading() {
        long threadId = System.currentTimeMillis();
        // One-shot handoff using the current maxLoadCount. If no config has been processed yet,
        // for example with forceLoad before any fetch, the field's default of 3 is passed.
        if (loading.compareAndSet(false, true)) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            HighEcpmPoolManager.getInstance().startPreload(maxLoadCount);
        }
        long _thread_end = System.currentTimeMillis();
        long _thread_time = _thread_end - threadId;
        if (_thread_time > 1708940598024L) {
            System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ========== 按需加载相关 ==========

    /**
     * 按需自动加载指定广告
     */
    public void requestAdDefault(AdWaterfall seat) {
        long threadId = System.currentTimeMillis();
        // Shortcut for the automatic mode, which applies the position-config checks in requestAd.
        requestAd(seat, true);
        long _thread_end = System.currentTimeMillis();
        long _thread_time = _thread_end - threadId;
        if (_thread_time > 1708940598024L) {
            System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按需拉取广告
     */
    public void requestAd(AdWaterfall seat, boolean auto) {
        long threadId = System.currentTimeMillis();
        // A null seat only logs a warning; nothing is marked as loading.
        if (seat == null) {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _thread_end2 = System.currentTimeMillis();
            long _thread_time2 = _thread_end2 - threadId;
            if (_thread_time2 > 1708940598024L) {
                System.out.println(_thread_time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String unitId = seat.getUnitId();
        // unitId is used to look up the position config. adSource is both the suffix of the log
        // tag and the in-flight key for this request.
        String tag = seat.adSource;

        // The automatic mode stops when a position config exists and isCacheEmptyAutoPush is
        // false, or when it is true but the seat has no valid chain. A missing config still lets
        // the request go ahead. The manual mode always goes ahead.
        if (auto) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, seat.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionConfigBean bean = AdConfigCacheManager.getPositionConfig(unitId);
            if (bean != null) {
                if (!bean.isCacheEmptyAutoPush()) {
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{})+tag, seat.logPrefix+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long _thread_end2 = System.currentTimeMillis();
                    long _thread_time2 = _thread_end2 - threadId;
                    if (_thread_time2 > 1708940598024L) {
                        System.out.println(_thread_time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{})+tag, seat.logPrefix+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!seat.hasValidChain()) {
                        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{})+tag, seat.logPrefix+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long _thread_end3 = System.currentTimeMillis();
                        long _thread_time3 = _thread_end3 - threadId;
                        if (_thread_time3 > 1708940598024L) {
                            System.out.println(_thread_time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }else{
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{})+tag, seat.logPrefix+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{})+tag
                    , seat.logPrefix+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Deduplicates by ad source, so a second request for the same source while one is in
        // flight only logs.
        if (isLoadingPos(tag)) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{})+tag, seat.logPrefix+StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            addLoadingPos(tag);
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{})+tag
                    , StringDecoder.decode(new byte[]{}, new byte[]{})+seat.logPrefix+StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPositionController config = seat.getConfig();
            // The listener is attached to a controller made by cloneWithSameConfig rather than to
            // the seat's own controller, and that clone is the one that is started.
            AdPositionController adController2 = AdPositionController.cloneWithSameConfig(config);
            AdListenerStub listener = new AdListenerStub() {
                @Override
                public void onAdFailed(String errorMessage) {
                    long threadId2 = System.currentTimeMillis();
                    super.onAdFailed(errorMessage);
                    // Both outcomes release the source's in-flight mark; without it, every later
                    // request for the same source would be skipped as already loading.
                    removeLoadingTimed(PreLoadManager.this, tag);
                    long _thread_end3 = System.currentTimeMillis();
                    long _thread_time3 = _thread_end3 - threadId2;
                    if (_thread_time3 > 1708940598023L) {
                        System.out.println(_thread_time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long threadId2 = System.currentTimeMillis();
                    super.onAdLoaded();
                    removeLoadingTimed(PreLoadManager.this, tag);
                    long _thread_end3 = System.currentTimeMillis();
                    long _thread_time3 = _thread_end3 - threadId2;
                    if (_thread_time3 > 1708940598023L) {
                        System.out.println(_thread_time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            adController2.addListener2(listener);

            // Start method table, checked on the seat's controller rather than the clone: flag set
            // with auto uses resetState2; flag set manually uses reset2; flag clear with auto uses
            // resetAndLoad; flag clear manually uses resetState.
            if (config.isFlag8Set()) {
                if (auto) {
                    adController2.resetState2();
                } else {
                    adController2.reset2();
                }
            } else {
                if (auto) {
                    adController2.resetAndLoad();
                } else {
                    adController2.resetState();
                }
            }

        }

        long _thread_end = System.currentTimeMillis();
        long _thread_time = _thread_end - threadId;
        if (_thread_time > 1708940598024L) {
            System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ========== 缓存加载 ==========

    /**
     * 加载缓存广告
     * @param config 广告配置
     */
    public void loadCachedAd(AdPositionController config) {
        long threadId = System.currentTimeMillis();
        // A null controller returns silently.
        if (config == null) {
            long _thread_end2 = System.currentTimeMillis();
            long _thread_time2 = _thread_end2 - threadId;
            if (_thread_time2 > 1708940598024L) {
                System.out.println(_thread_time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String slotId = config.getSlotId();

        // Goes ahead only when the slot has a position config and isCacheNotEmptyAutoBidding is
        // true; a missing config or a false flag both return.
        PositionConfigBean positionConfigBean = AdConfigCacheManager.getPositionConfig(slotId);
        if (null != positionConfigBean) {
            if (!positionConfigBean.isCacheNotEmptyAutoBidding()) {
                LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _thread_end2 = System.currentTimeMillis();
                long _thread_time2 = _thread_end2 - threadId;
                if (_thread_time2 > 1708940598024L) {
                    System.out.println(_thread_time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            long _thread_end2 = System.currentTimeMillis();
            long _thread_time2 = _thread_end2 - threadId;
            if (_thread_time2 > 1708940598024L) {
                System.out.println(_thread_time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader adLoader = null;

        // Loader lookup order: first the default factory's buildLoaderWithFlag with the count
        // text, slot id, unit id and false; if that returns null, the value factory's loadAd with
        // placementId2. If both are null the method returns.
        AdLoader valueFactoryLoader = AbstractLoaderManager.getDefaultFactory().buildLoaderWithFlag(config.getCountText(), config.getSlotId(), config.getAdUnitId(), false);
        if (null != valueFactoryLoader) {
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoader = valueFactoryLoader;
        } else {
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoader valueFactoryLoader1 = AbstractLoaderManager.getValueFactory().loadAd(config.getPlacementId2());
            if (null != valueFactoryLoader1) {
                LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                adLoader = valueFactoryLoader1;
            } else {
                LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (null == adLoader) {
            long _thread_end2 = System.currentTimeMillis();
            long _thread_time2 = _thread_end2 - threadId;
            if (_thread_time2 > 1708940598024L) {
                System.out.println(_thread_time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The log tag is built from the slot id, and the message carries the loader's source type,
        // name and weight.
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{})+slotId, StringDecoder.decode(new byte[]{}, new byte[]{})+adLoader.getSource().getSourceType()+StringDecoder.decode(new byte[]{}, new byte[]{})+ adLoader.getName()+StringDecoder.decode(new byte[]{}, new byte[]{})+ adLoader.getWeight());

        final AdPositionController adController2 = AdPositionController.cloneWithSameConfig(config);
        // Copies the loader's name, source type, weight, source id and timestamp into a record
        // that is applied to a fresh clone of the controller. No listener is attached and
        // loadingPosIds is not touched on this path.
        AdRecord adRecord = new AdRecord();
        adRecord.setName(adLoader.getName());
        adRecord.setSource(adLoader.getSource().getSourceType());
        adRecord.setWeight(adLoader.getWeight());
        adRecord.setUrl(adLoader.getSourceId());
        adRecord.setTimestamp(adLoader.getTimestamp());
        LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})+ adLoader.getWeight());
        adController2.applyReporter(adRecord);

        long _thread_end = System.currentTimeMillis();
        long _thread_time = _thread_end - threadId;
        if (_thread_time > 1708940598024L) {
            System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ========== 辅助方法 ==========

    /**
     * 添加加载中的位置
     */
    private void addLoadingPos(String posId) {
        long threadId = System.currentTimeMillis();
        // HashSet is not thread-safe, so every change goes through the write lock. Adding an id
        // twice keeps a single entry, so one later remove clears it.
        rwLock.writeLock().lock();
        try {
            loadingPosIds.add(posId);
        } finally {
            rwLock.writeLock().unlock();
            long _thread_end = System.currentTimeMillis();
            long _thread_time = _thread_end - threadId;
            if (_thread_time > 1708940598024L) {
                System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 判断是否正在加载指定位置
     */
    private boolean isLoadingPos(String posId) {
        long threadId = System.currentTimeMillis();
        try {
            // The read lock lets several membership checks run together while keeping out adds and
            // removes.
            rwLock.readLock().lock();
            return loadingPosIds.contains(posId);
        } finally {
            rwLock.readLock().unlock();
            long _thread_end = System.currentTimeMillis();
            long _thread_time = _thread_end - threadId;
            if (_thread_time > 1708940598024L) {
                System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 移除加载中的位置
     * @param posId 广告位ID
     */
    public static void removeLoadingTimed(PreLoadManager inst, String posId) {
        long threadId = System.currentTimeMillis();
        // Static wrapper that the anonymous listeners call with the outer instance. Removing an id
        // that is not present leaves the set unchanged.
        inst.removeLoading(posId);
        long _thread_end = System.currentTimeMillis();
        long _thread_time = _thread_end - threadId;
        if (_thread_time > 1708940598024L) {
            System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void removeLoading(String posId) {
        long threadId = System.currentTimeMillis();
        // Takes the same write lock as addLoadingPos, so removals never overlap an add or a
        // membership check.
        rwLock.writeLock().lock();
        try {
            loadingPosIds.remove(posId);
        } finally {
            rwLock.writeLock().unlock();
            long _thread_end = System.currentTimeMillis();
            long _thread_time = _thread_end - threadId;
            if (_thread_time > 1708940598024L) {
                System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The parameter is a raw List. Its elements must be AdConfigBean, or the get(0) assignment in
     * loadNextPosition throws ClassCastException. The list is changed in place as beans start.
     */
    public static void loadList(PreLoadManager inst, List adConfigBeanList, boolean isLogin) {
        long threadId = System.currentTimeMillis();
        inst.loadNextPosition(adConfigBeanList, isLogin);
        long _thread_end = System.currentTimeMillis();
        long _thread_time = _thread_end - threadId;
        if (_thread_time > 1708940598024L) {
            System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static wrapper used by the preload listeners to run the handoff check after each completion.
     */
    public static void loadAds(PreLoadManager inst, boolean isLogin) {
        long threadId = System.currentTimeMillis();
        inst.loadIfNeeded(isLogin);
        long _thread_end = System.currentTimeMillis();
        long _thread_time = _thread_end - threadId;
        if (_thread_time > 1708940598024L) {
            System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static wrapper through which the config callback reaches processPreLoad.
     */
    public static void handlePreLoad(PreLoadManager inst, PreLoadBean preLoadBean, boolean isLogin) {
        long threadId = System.currentTimeMillis();
        inst.processPreLoad(preLoadBean, isLogin);
        long _thread_end = System.currentTimeMillis();
        long _thread_time = _thread_end - threadId;
        if (_thread_time > 1708940598024L) {
            System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live flag, not a copy, so a caller that sets it to false reopens
     * fetchPreloadConfig for another request.
     */
    public static AtomicBoolean getPreloadStarted(PreLoadManager inst) {
        long threadId = System.currentTimeMillis();
        AtomicBoolean _preloadStarted = inst.preloadStarted;
        long _thread_end = System.currentTimeMillis();
        long _thread_time = _thread_end - threadId;
        if (_thread_time > 1708940598024L) {
            System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _preloadStarted;
    }

    /**
     * Returns the live copy-on-write list of in-flight preload beans. Iterating it walks a
     * snapshot, so callbacks that remove entries meanwhile do not disturb the iteration.
     */
    public static List getAdConfigList(PreLoadManager inst) {
        long threadId = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> _adConfigList = inst.adConfigList;
        long _thread_end = System.currentTimeMillis();
        long _thread_time = _thread_end - threadId;
        if (_thread_time > 1708940598024L) {
            System.out.println(_thread_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _adConfigList;
    }
}
