/*
 * An ad chain for one position that, when its config asks for auto strategy type 1, holds loading
 * until AdStrategyManager is ready. awaitStrategyIfNeeded either finishes at once through
 * onLoadFinished or registers a one-shot DelayedSink with the manager. While that wait stands,
 * isCacheExpired returns true and keeps a placeholder in adResult, which onRefresh hands to
 * getConfig().applyConfig. onLoadFinished pushes availability for placementId, applies a zero
 * price for each configured platform and sets loadFinished. Most methods also time their body and
 * print the elapsed milliseconds only above a fixed threshold, which leaves results unchanged.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 位置式广告加载器，负责广告状态分发和竞价价格映射的应用
 */
public abstract class AutoStrategyAdLoader extends AbstractAdChain {
    /**
     * Built once in the constructor from a fixed prefix plus placementId as it stands after the
     * base constructor.
     */
    public final String logTag;
    public final PositionConfigBean positionConfig;  // 广告位置配置对象
    /**
     * Null until isCacheExpired takes its waiting branch; onRefresh passes whatever it holds.
     */
    public AutoStrategyResolver.AdInfo2 adResult;  // 跳过加载时生成的广告信息
    /**
     * Once true, awaitStrategyIfNeeded no longer waits, and it is never cleared; calls before that
     * can each register a wait.
     */
    private boolean loadFinished;

    public AutoStrategyAdLoader(AdWaterfallParams pageState, PositionConfigBean positionConfig) {
        super(pageState, positionConfig);
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        this.positionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig = positionConfig;
        this.manager.logError(this.positionKey);
        requester = new AdBatchLoader(this, positionConfig, pageState, shouldPreload());
    }

    /**
     * 构建广告平台-竞价价格映射，所有配置平台的价格初始为0.0
     * @return 平台-竞价价格映射表
     */
    private Map<String, Double> buildPlatformMap() {
        // Duplicate platforms collapse to one key, and a missing config or item list gives an
        // empty map. For example, items A, B, A give {A=0.0, B=0.0}.
        long start = System.currentTimeMillis();
        Map<String, Double> map = new HashMap<>();
        PositionConfigBean bean = positionConfig;

        if (bean != null && bean.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : bean.getAdConfig()) {
                map.put(item.getAdPlatform(), 0.0);
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * 将广告是否可用的状态同步给监听者
     * @param available 广告是否可用
     */
    private void dispatchLoadState(boolean available) {
        long start = System.currentTimeMillis();
        if (getConfig() != null) {
            // Written under placementId; skipped when there is no config.
            getConfig().setSceneFlag(placementId, available);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 先把结果交给回调，再触发通知
     * @param callback 广告状态回调
     * @param value 回调结果
     */
    private void resolveCallback(ReadyCallback<Boolean> callback, Boolean value) {
        long start = System.currentTimeMillis();
        // The result goes to the callback first, so notifyChange runs only after onLoadFinished
        // has set loadFinished.
        callback.onResult(value);
        this.notifyChange();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载完成：分发可用状态，应用竞价价格映射，并标记加载完成
     * @param available 回调结果（未使用）
     */
    private void onLoadFinished(Boolean available) {
        long start = System.currentTimeMillis();
        // Availability is worked out again from mediaType, bidCurrency and the cached app config
        // as read at this moment.
        this.dispatchLoadState(AutoStrategyResolver.isAvailable(mediaType, bidCurrency, AdConfigCacheManager.loadAppConfig()));
        // Every configured platform is applied with the price 0.0.
        this.applyBidPrices(buildPlatformMap(), this);
        // Set after both dispatches; later calls to awaitStrategyIfNeeded then return false at
        // once.
        this.loadFinished = true;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回构造时生成的日志Tag
     */
    @Override
    public String getTag() {
        long start = System.currentTimeMillis();
        String tag = this.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * 需要等待策略时，用默认参数生成广告信息并直接返回true；否则按基类逻辑判断
     */
    @Override
    public boolean isCacheExpired() {
        long start = System.currentTimeMillis();
        // awaitStrategyIfNeeded may run onLoadFinished itself and return false, in which case the
        // base class decides below.
        if (awaitStrategyIfNeeded()) {
            // A placeholder with bidCurrency and two zero values stands as the result while the
            // strategy is awaited.
            adResult = AutoStrategyResolver.AdInfo2.create(
                    bidCurrency,
                    0.0,
                    0.0,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598004L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Reports expired without asking the base class while the wait is registered.
            return true;
        }

        boolean expired = super.isCacheExpired();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * 刷新时把当前广告信息通知给监听者
     */
    @Override
    public void onRefresh() {
        long start = System.currentTimeMillis();
        if (getConfig() != null) {
            // adResult may still be null here if isCacheExpired never waited.
            getConfig().applyConfig(placementId, adResult);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return true=没有任何广告结果，false=至少有一个广告结果
     */
    @Override
    public boolean isFilled2() {
        long start = System.currentTimeMillis();
        if (super.bidResults == null || super.bidResults.size() == 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598004L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        boolean allEmpty = true;
        // One non-null entry is enough to count as filled; a map holding only nulls returns true
        // and logs a warning.
        for (AutoStrategyResolver.AdInfo2 ad : super.bidResults.values()) {
            if (ad != null) {
                allEmpty = false;
                break;
            }
        }

        if (allEmpty) {
            LogUtil.warn(logName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allEmpty;
    }

    /**
     * 判断是否需要等待广告策略就绪
     * @return true=已注册等待回调，false=无需等待
     */
    public boolean awaitStrategyIfNeeded() {
        long start = System.currentTimeMillis();
        // Waits only for auto strategy of type 1 that hasn't finished; any other case returns
        // false below.
        if (positionConfig.isAutoStrategy()
                && positionConfig.getAutoStrategyType() == 1
                && !loadFinished) {

            LogUtil.debug(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ReadyCallback<Boolean> onFinished = (availableIl) -> this.onLoadFinished(availableIl);
            Catalog catalog = AdConfigCacheManager.loadAppConfig();

            // Either a cached config or a loaded strategy resolves now with catalog != null. For
            // example, a loaded manager with no cache runs onLoadFinished(false) and returns
            // false.
            if (catalog != null || AdStrategyManager.getInstance().isLoaded()) {
                // 已有配置或策略已就绪，直接回调
                onFinished.onResult(catalog != null);

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708940598004L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // 策略未就绪：包装回调保证只执行一次，60秒超时时以false回调
            ReadyCallback<Boolean> resolving = (availableIl) -> this.resolveCallback(onFinished, availableIl);
            // resolving adds a notifyChange after onLoadFinished, which the immediate path above
            // does not call.
            OnceCallback<Boolean> once = new OnceCallback<>(resolving);
            DelayedSink<Boolean> delay = new DelayedSink<>(once, 60, false);
            // The hook given to the delay unregisters it from AdStrategyManager.
            delay.setCallback(
                    () -> {
                        long start2 = System.currentTimeMillis();
                        AdStrategyManager.getInstance().removeReadyCallback(delay);
                        long elapsed2 = System.currentTimeMillis() - start2;
                        if (elapsed2 > 1708940598004L) {
                            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
            );
            // Registered after the hook is set; the true below then tells isCacheExpired to use
            // its placeholder.
            AdStrategyManager.getInstance().whenReady(delay);

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598004L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyChange() {
        long start = System.currentTimeMillis();
        // Also reached from resolveCallback after a delayed strategy result.
        super.notifyChange();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
