/*
 * Builds the ordered list of ad slots for one placement. Each configured position item becomes an
 * AdSlotState, and the list is sorted by eCPM price from highest to lowest. Items that share a
 * price get the same tier number, and a loader is then built for each item. loadAds runs this
 * chain off the calling thread and hands the surviving slots to the callback on the main thread.
 * The constructor fixes the configuration, request context and bidding flag, while
 * setPositionConfig and recordEvent replace the configuration and log labels between runs.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdBatchLoader implements AdListManager {

    public PositionConfigBean positionConfig;
    public AdWaterfall requestContext;
    public AdWaterfallParams listener;
    public boolean biddingEnabled;
    /**
     * Set only by recordEvent; until then both logTag and logPrefix are null.
     */
    public String logTag;
    public String logPrefix;


    public AdBatchLoader(AdWaterfall requestContext, PositionConfigBean positionConfig, AdWaterfallParams listener, boolean biddingEnabled) {
        this.biddingEnabled = biddingEnabled;
        this.positionConfig = positionConfig;
        this.requestContext = requestContext;
        this.listener = listener;
    }




    /**
     * 批量加载广告 loadAds
     */
    private void dispatchAdsAsync(ListResultCallback<List<AdSlotState>> callback) {
        LogUtil.debugLong(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // 1. 获取广告列表 按价格排序并计算层级
        List<AdSlotState> requestStates = dedupeAds(sortAds(getAds(),
                new PriceComparator()));
        LogUtil.debugLong(logTag, logPrefix + StringDecoder.decode(
                new byte[]{}, new byte[]{}) + requestStates.size());

        final List<AdSlotState> adList = filterAds(requestStates);
        // The result is built on the worker thread, but delivery is posted back to the main
        // thread.
        HandlerUtils.postToMain(() -> callback.onResult(adList));
    }


    /**
     * 记录广告日志
     */
    public void logSortedAds(List<AdSlotState> list) {
        LogUtil.debugLong(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * 在后台线程加载广告，完成后在主线程回调
     */
    @Override
    public void loadAds(@MainThread ListResultCallback<List<AdSlotState>> callback) {
        HandlerUtils.execute(() -> dispatchAdsAsync(callback));
    }

    /**
     * 绑定加载器
     */
    public void bindLoader(AdSlotState requestState, AdLoader loader) {
        // Must run after dedupeAds, because that is where the tier is written into retryCount; the
        // slot keeps the loader so filterAds can later read its source and tier for logging.
        loader.retryCount = requestState.retryCount;
        requestState.adLoader = loader;
    }

    /**
     * 获取广告 这里获取到当前层级所有的广告
     */
    @Override
    public List<AdSlotState> getAds() {
        // A fresh mutable list, so sortAds can sort it in place; a null or empty ad config yields
        // an empty list, and nothing downstream is loaded.
        final List<AdSlotState> requestStateList = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : adConfig) {
                AdSlotState requestState = new AdSlotState();
                requestState.positionItem = item;
                requestStateList.add(requestState);
            }
        }
        return requestStateList;
    }

    /**
     * 按价格从高到低排序（忽略传入的比较器）
     */
    @Override
    public List<AdSlotState> sortAds(List<AdSlotState> list,
                                         Comparator<AdSlotState> comparator) {
        // Sorting happens in place, so the returned list is the same object that was passed in.
        Collections.sort(list, new PriceComparator());
        return list;
    }

    /**
     * 为每个广告创建加载器，返回创建成功的广告
     */
    @Override
    public List<AdSlotState> filterAds(List<AdSlotState> list) {
        LogUtil.debugLong(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        List<AdSlotState> requestStateList = new ArrayList<>();
        // Fetched once and shared by every item in the loop, as is the load request built below.
        GlobalAdConfig.PositionConfig config = AdConfigManager.getInstance().getSourceConfig(requestContext.getMaxCount());
        // The platform filter exists only in debug builds; in release builds null is passed, which
        // buildLoaderResult accepts as @Nullable.
        DisabledPlatformFilter trace = AppBootstrap.isDebug() ? new DisabledPlatformFilter() : null;

        AdLoadTracker tracker = new AdLoadTracker(requestContext.getUnitId());
        boolean needTip = false;
        AdChainBuilder.LoadConfig request = buildRequest();
        for (AdSlotState requestState : list) {
            AdChainBuilder.ItemResult result = buildLoaderResult(requestState.positionItem, config, request, trace);
            // If any item reports handled, a single toast is shown after the loop rather than one
            // per item.
            needTip |= result.handled;
            AdLoader loader = result.loader;
            // Items without a loader are dropped, so the returned list can be shorter than the
            // input.
            if (loader == null) {
                continue;
            }
            bindLoader(requestState, loader);
            requestStateList.add(requestState);
            tracker.onAdLoaded(loader);
            requestContext.appendLoader(loader);
        }

        if (needTip) {
            HandlerUtils.postToMain(() -> Toast.makeText(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{},
                    new byte[]{}), Toast.LENGTH_SHORT).show());
        }

        //记录广告日志
        if (LogUtil.isEnabled() && requestStateList.size() > 0) {
            for (AdSlotState item : requestStateList) {
                LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + item.positionItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        item.adLoader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.adLoader.retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Callers cannot add or remove slots, but the slot objects themselves stay mutable.
        List<AdSlotState> statelist = Collections.unmodifiableList(requestStateList);
        logSortedAds(statelist);
        return statelist;
    }

    /**
     * 按价格分层：价格相同的相邻广告处于同一层级
     */
    @Override
    public List<AdSlotState> dedupeAds(List<AdSlotState> list) {
        // Example: sorted prices 10, 10, 8, 8, 5 yield tiers 1, 1, 2, 2, 3, because the tier grows
        // each time a price differs from the previous item's price.
        int newRetryCount = 0;
        // Starting value, so the first item normally opens tier 1.
        double line = -999.0;
        for (int it = 0; it < list.size(); it++) {
            AdSlotState requestState = list.get(it);
            double curEcpm = requestState.positionItem.getEcpmPrice();
            if (line != curEcpm) {
                newRetryCount++;
            }
            // The tier is stored in retryCount, which bindLoader later copies onto the loader.
            requestState.retryCount = newRetryCount;
            if (LogUtil.isEnabled()) {
                LogUtil.debugLong(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + requestState.positionItem.getAdId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + curEcpm + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + newRetryCount);
            }
            line = curEcpm;
        }
        return list;
    }

    @Override
    public void setPositionConfig(PositionConfigBean bean) {
        this.positionConfig = bean;
    }

    /**
     * 构建Loader对象，这里返回的是Result
     */
    public AdChainBuilder.ItemResult buildLoaderResult(PositionConfigBean.PositionConfigItem curItem,
                                                       GlobalAdConfig.PositionConfig config,
                                                       AdChainBuilder.LoadConfig request,
                                                       @Nullable PositionFilter filter) {
        AdChainBuilder.ItemResult itemResult = AdChainBuilder.loadSingleItem(request, curItem,
                config, filter);
        // The same result is returned whether or not a loader was built; only a failure with a
        // non-empty message is logged.
        if (itemResult.loader == null) {
            if (!TextUtils.isEmpty(itemResult.message)) {
                LogUtil.debugLong(logTag, logPrefix + itemResult.message);
            }
            return itemResult;
        }
        return itemResult;
    }

    public AdChainBuilder.LoadConfig buildRequest() {
        AdChainBuilder.LoadConfig request = new AdChainBuilder.LoadConfig();
        request.positionId = requestContext.placementId;
        // The bidding flag chosen at construction becomes the request's preload setting.
        request.preload = biddingEnabled;
        request.context = requestContext.context;
        request.positionConfig = positionConfig;
        request.adParams = requestContext.config;
        // Both the listener and the request time come from the context's bid configuration, not
        // from this class's listener field.
        request.listener = requestContext.bidConfig.getOwner();
        request.requestTime = requestContext.bidConfig.getDeadline();
        return request;
    }

    @Override
    public void recordEvent(String logTag, String logPrefix) {
        this.logPrefix = logPrefix;
        this.logTag = logTag;
    }

    public static final class PriceComparator implements Comparator {

        @Override
        public int compare(Object o, Object t1) {
            // The raw Comparator casts its arguments, so sorting anything other than AdSlotState
            // objects throws ClassCastException.
            return comparePrice((AdSlotState) o, (AdSlotState) t1);
        }

        public int comparePrice(AdSlotState obj1, AdSlotState obj2) {
            double aEcpm = obj1.positionItem.getEcpmPrice();
            double bEcpm = obj2.positionItem.getEcpmPrice();
            // The identity check ensures a slot always compares equal to itself.
            if (obj1 == obj2) {
                return 0;
            }
            // This gives descending order: for prices 5 and 3 it returns -1, placing 5 first; for
            // 3 versus 5, Double.compare(5, 3) is positive, placing 3 after.
            if (aEcpm > bEcpm) {
                return -1;
            }
            return Double.compare(bEcpm, aEcpm);
        }
    }

}
