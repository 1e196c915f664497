/*
 * Builds a linked chain of ad-loading managers for one ad position from its configuration.
 * buildChain first decides whether local bidding applies, turns each bid item into a loader
 * through loadWithPlatform and the ItemFilter checks, and collects the bidding-enabled ones under
 * one head manager whose class depends on the preload flag. It then walks the regular items,
 * building each loader with loadSingleItem and grouping runs of equal priority into AdWaterfall
 * stages that are linked one to the next. The first stage is attached behind the head with
 * setParent2. createLoader tries two factories before falling back to a FeedAdLoader, which
 * loadWithPlatform reports as a failure and turns into null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * Constructs the ordered ad loading chain (waterfall or bidding) from
 * the position config, skip-rules, and ecpm thresholds.
 */
public class AdChainBuilder {

    /**
     * Input bundle for buildChain and loadSingleItem; buildChain reads every field and
     * loadSingleItem reads all but sourceKey. positionConfig and adParams are dereferenced without
     * null checks, so both must be set.
     */
    public static final class LoadConfig {
        public String positionId;
        public boolean preload;
        public Context context;
        /**
         * Source of the bid and regular item lists, strategy flags, ecpm limit and fill target
         * used while building the chain.
         */
        public PositionConfigBean positionConfig;
        /**
         * Supplies the slot id, ad listener, request config and the direct-mode price floor read
         * by loadSingleItem.
         */
        public AdPositionController adParams;
        /**
         * Becomes the owner of the shared lease and is handed to every loader through
         * setTextHolder.
         */
        public AdPositionId listener;
        /**
         * Used both as the lease deadline and as each loader's request time.
         */
        public long requestTime;
        /**
         * Stored on every stage's parameters through setPath; no other use in this class.
         */
        public String sourceKey;
    }

    /**
     * Returns the bidding head when at least one bid loader survived, with the first regular stage
     * attached behind it; otherwise returns the first regular stage, or null when neither loop
     * produced anything.
     */
    public static AdWaterfall buildChain(LoadConfig c) {
        long start = System.currentTimeMillis();
        String positionId = c.positionId;
        boolean preLoad = c.preload;
        Context context = c.context;
        PositionConfigBean positionConfig = c.positionConfig;
        AdPositionController adController = c.adParams;
        String slotId = adController.getSlotId();
        String key = c.sourceKey;
        AdStrategyListener adSource = adController.getAdListener();
        RequestConfig requestConfig = adController.getAdSlot();
        AdPositionId callback = c.listener;
        long requestTime = c.requestTime;
        int autoStrategyType = positionConfig.getAutoStrategyType();
        boolean autoStrategy = positionConfig.isAutoStrategy();
        boolean localBidding = positionConfig.isBidStrategy();

        // Local bidding is used only when bidding is flagged, the bid list is non-empty and the
        // config was not loaded from cache; for example bidding on, 3 bid items, cached config
        // gives false.
        boolean useLocalBidding = false;
        if (localBidding) {
            if(positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().size() > 0){
                if(!positionConfig.isConfigFromCache()){
                    useLocalBidding = true;
                }
            }
        }

        if (LogUtil.isEnabled()) {
            // Warns only when bidding was configured but rejected; the else branch therefore
            // covers a null or empty bid list.
            if (localBidding && !useLocalBidding) {
                // Bidding is configured but not usable here
                if(positionConfig.isConfigFromCache()){
                    LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        String autoStrategyId = positionConfig.getAutoStrategyId();
        // Records each regular loader as it is built; its data is applied to the chain head at the
        // end, and only when auto strategy is off.
        AdLoadTracker tracker = new AdLoadTracker(slotId);
        int positionType = positionConfig.getAdPositionType();
        // expireTime is passed to every loader, and overTime becomes the level of every manager
        // and stage and the load level on loader statistics.
        GlobalAdConfig.PositionConfig sourceConfig = AdConfigManager.getInstance().getSourceConfig(positionType);
        int expireTime = sourceConfig.expireTime;
        int overTime = sourceConfig.overTime;
        // Null item lists become empty lists so both loops below simply run zero times.
        ArrayList<PositionConfigBean.PositionConfigItem> phaseConfigs = positionConfig.getBidConfigs() != null ? positionConfig.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> regulars = positionConfig.getAdConfig() != null ? positionConfig.getAdConfig() : new ArrayList<>();
        // With local bidding, the regular list is replaced by a single blank item; since
        // isSpokesman is then true, no loader is made for it and the second loop creates exactly
        // one stage.
        if (useLocalBidding) {
            regulars = new ArrayList<>();
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            regulars.add(item);
        }
        // Only debug builds filter items; anything it accepts is dropped and a toast is shown once
        // the chain is built.
        PositionFilter adFilter = null;
        if (AppBootstrap.isDebug()) {
            adFilter = new DisabledPlatformFilter();
        }

        // One lease carrying the callback owner and request deadline is shared by every parameter
        // group built below.
        AdWaterfallParams.Lease lease = new AdWaterfallParams.Lease();
        lease.setOwner(callback);
        lease.setDeadline(requestTime);
        // Both heads are created lazily by the first bidding loader of the matching preload mode
        // and stay null when none qualifies.
        WaterfallAdLoader waterfallLoadMgr = null;
        BiddingAdLoader waterfallHead = null;
        boolean anyBidderSkipped = false;
        for (PositionConfigBean.PositionConfigItem item : phaseConfigs) {
            if (adFilter != null && adFilter.accept(item)) {
                anyBidderSkipped = true;
                continue;
            }
            // A null loader means the platform had no adapter or only the FeedAdLoader fallback
            // existed; loadWithPlatform has already reported the failure.
            final AdLoader loader = loadWithPlatform(positionId, context, item, adSource, requestConfig, callback, requestTime, slotId, adController, expireTime);
            if (loader == null) {
                String adPlatformLabel = item.getAdPlatform();
                LogUtil.error(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatformLabel);
                LogUtil.error(null,adPlatformLabel + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            loader.setPositionConfig(positionConfig);
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());
            // The three checks run in order skipped, disabled, filtered; each uploads its event
            // code 1, 2 or 3 on the already created loader's stats and drops the item.
            ItemFilter itemFilter = new ItemFilter();
            if (itemFilter.isSkipped(item)) {
                AdStatReporter.uploadEvent(loader.getStatBean(), 1);
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            if (itemFilter.isDisabled(item)) {
                AdStatReporter.uploadEvent(loader.getStatBean(), 2);
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            if (itemFilter.isFiltered(item)) {
                AdStatReporter.uploadEvent(loader.getStatBean(), 3);
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only bidding-enabled loaders join the head; other loaders built from the bid list
            // fall out here without being reported.
            if (loader.isBiddingEnabled()){
                // A parameter group is built for every qualifying loader, but it is consumed only
                // when a head is first constructed; later groups are discarded.
                AdWaterfallParams strategyGroup = new AdWaterfallParams();
                strategyGroup.setPolicy(adController);
                // Height 0 marks the bidding group, whereas regular stages use the item priority
                // as height.
                strategyGroup.setHeight(0);
                strategyGroup.setTag(slotId);
                strategyGroup.setPath(key);
                strategyGroup.setCause(adSource);
                strategyGroup.setContext(context);
                strategyGroup.setListener(requestConfig);
                strategyGroup.setLabel(positionConfig.getStgId());
                strategyGroup.setCount(positionType);
                strategyGroup.setKey(positionId);
                strategyGroup.setIndex(positionConfig.getFillAdTargetNum());
                strategyGroup.setTimer(lease);
                strategyGroup.setVisible(autoStrategy);
                strategyGroup.setWidth(autoStrategyType);
                strategyGroup.setTitle(autoStrategyId);
                strategyGroup.setEnabled(localBidding);
                if (preLoad) {
                    // In preload mode a loader that cannot preload is switched off, reported with
                    // code 508 and left out of the head.
                    if(loader.isPreloadSupported()){
                        if (waterfallHead == null) {
                            waterfallHead = new BiddingAdLoader(strategyGroup);
                            waterfallHead.setLevel(overTime);
                            // The head's callback strategy depends on the auto strategy and local
                            // bidding flags; see createStrategy.
                            waterfallHead.setCallback(createStrategy(waterfallHead, autoStrategy, useLocalBidding));
                        }
                        waterfallHead.appendLoader(loader);
                        // The loader's statistics record the level the head reports, which was set
                        // from overTime when the head was made.
                        loader.getStatBean().setLoadLevel(waterfallHead.getLevel());
                    } else {
                        loader.setPreload(false);
                        AdStatReporter.reportFailure(loader.getStatBean(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.error(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
                    }

                } else {
                    if (waterfallLoadMgr == null) {
                        waterfallLoadMgr = new WaterfallAdLoader(strategyGroup);
                        waterfallLoadMgr.setLevel(overTime);
                        waterfallLoadMgr.setCallback(createStrategy(waterfallLoadMgr, autoStrategy, useLocalBidding));
                    }
                    waterfallLoadMgr.appendLoader(loader);
                    loader.getStatBean().setLoadLevel(waterfallLoadMgr.getLevel());
                }
            }
        }
        // The -1 start makes the first item open a new stage unless its own priority is -1;
        // leading keeps the first stage and preStrategy the most recent one.
        int askedPriority = -1;
        AdWaterfall leading = null;
        AdWaterfall preStrategy = null;
        // A new stage opens whenever an item's priority differs from the previous item's, without
        // sorting; priorities 1, 1, 2, 1 give three stages holding two, one and one loaders.
        for (PositionConfigBean.PositionConfigItem item : regulars) {
            boolean isSpokesman = false;
            // With auto strategy or local bidding no loader is built per item and every priority
            // is forced to 1, so all items collapse into a single stage.
            if (autoStrategy || useLocalBidding) {
                isSpokesman = true;
            }
            final AdLoader positionConfig3;
            if (!isSpokesman) {
                // handled is set only when the debug filter dropped the item, so it feeds the same
                // toast flag as the bid loop.
                ItemResult itemResult = loadSingleItem(c, item, sourceConfig, adFilter);
                anyBidderSkipped |= itemResult.handled;
                positionConfig3 = itemResult.loader;
                if (positionConfig3 == null) {
                    continue;
                }
                // Only loaders that passed every check in loadSingleItem are recorded by the
                // tracker.
                tracker.onAdLoaded(positionConfig3);
            } else {
                positionConfig3 = null;
            }
            int priority = item.getPriorityS();
            if(isSpokesman) {
                priority = 1;
            }
            if (askedPriority != priority) {
                // Same parameters as the bidding group except the height, which carries this
                // stage's priority.
                AdWaterfallParams strategyGroup = new AdWaterfallParams();
                strategyGroup.setPolicy(adController);
                strategyGroup.setHeight(priority);
                strategyGroup.setTag(slotId);
                strategyGroup.setPath(key);
                strategyGroup.setCause(adSource);
                strategyGroup.setContext(context);
                strategyGroup.setListener(requestConfig);
                strategyGroup.setLabel(positionConfig.getStgId());
                strategyGroup.setKey(positionId);
                strategyGroup.setTimer(lease);
                strategyGroup.setCount(positionType);
                strategyGroup.setIndex(positionConfig.getFillAdTargetNum());
                strategyGroup.setTimer(lease);
                strategyGroup.setVisible(autoStrategy);
                strategyGroup.setWidth(autoStrategyType);
                strategyGroup.setTitle(autoStrategyId);
                strategyGroup.setEnabled(localBidding);

                AdWaterfall positionCorp;
                // The stage class follows the flags: auto strategy takes precedence over local
                // bidding, and each of the three branches picks a preload or non-preload class.
                if (autoStrategy) { // 自动策略
                    if(preLoad){
                        positionCorp = new AdLoaderWrapper(strategyGroup, positionConfig);
                    } else {
                        positionCorp = new PositionAd(strategyGroup, positionConfig);
                    }
                } else if(useLocalBidding){
                    if(preLoad){
                        positionCorp = new PositionAdLoader(strategyGroup, positionConfig);
                    } else {
                        positionCorp = new FallbackPositionRule(strategyGroup, positionConfig);
                    }
                } else { // 普通广告策略
                    if(preLoad){
                        positionCorp = new AdLoaderAdapter(strategyGroup);
                    } else {
                        positionCorp = new AdDisplayController(strategyGroup);
                    }
                }
                // The head of the matching preload mode may be null when no bid loader qualified,
                // in which case the stage gets no parent here.
                AbstractAdLoadManager parent;
                if (preLoad) {
                    parent = waterfallHead;
                } else {
                    parent = waterfallLoadMgr;
                }
                if (parent != null) {
                    // Every new stage is first given the head as parent; the previous stage's
                    // setParent call below then points it at the next stage instead.
                    positionCorp.setParent(parent);
                }
                positionCorp.setLevel(overTime);
                // The first stage is kept so it can be attached behind the head or returned alone;
                // later stages are linked from the stage before them.
                if (leading == null) {
                    leading = positionCorp;
                } else {
                    preStrategy.setParent(positionCorp);
                }
                askedPriority = priority;
                preStrategy = positionCorp;
            }
            // Adds the loader to the current stage, which is either the one just opened or the
            // previous one when priorities were equal.
            if (!isSpokesman) {
                if(positionConfig3 != null){
                    preStrategy.appendLoader(positionConfig3);
                }
            }
        }
        // Shown once, however many items the debug filter dropped in either loop.
        if(anyBidderSkipped){
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AbstractAdLoadManager chainHead;
        if (preLoad) {
            chainHead = waterfallHead;
        } else {
            chainHead = waterfallLoadMgr;
        }
        // The tracker is applied even when the head is null; with auto strategy it is skipped, and
        // the tracker then holds no loaders anyway.
        if (!autoStrategy) {
            tracker.applyToChain(chainHead, slotId);
        }
        if (chainHead != null) {
            if (leading != null) {
                // The regular stages are attached behind the bidding head, so the caller receives
                // a single entry point.
                chainHead.setParent2(leading);
            }
            // The elapsed build time is printed to standard output only when it exceeds the fixed
            // threshold; every method here repeats this check before each return.
            long end = System.currentTimeMillis();
            long costPayTime = end - start;
            if(costPayTime > 1708940598021L){
                System.out.println(costPayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return chainHead;
        }
        long end = System.currentTimeMillis();
        long costPayTime = end - start;
        if(costPayTime > 1708940598021L){
            System.out.println(costPayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return leading;
    }

    /**
     * loader is non-null only when the item passed every check; message carries the reason for a
     * rejection, and handled marks the debug-filter case.
     */
    public static final class ItemResult {
        public boolean handled;
        public AdLoader loader;
        public String message;
    }

    /**
     * Runs the checks in this order: debug filter, direct-mode price floor, loader creation,
     * preload support, the three ItemFilter checks, then the show-count cap; the first failure
     * returns with loader left null.
     */
    public static ItemResult loadSingleItem(LoadConfig c, PositionConfigBean.PositionConfigItem item, GlobalAdConfig.PositionConfig sourceConfig, @Nullable PositionFilter positionFilter) {
        long start = System.currentTimeMillis();
        ItemResult result = new ItemResult();

        String positionId = c.positionId;
        boolean preLoad = c.preload;
        Context context = c.context;
        PositionConfigBean positionConfig = c.positionConfig;
        AdPositionController adController = c.adParams;
        String slotId = adController.getSlotId();
        AdStrategyListener adSource = adController.getAdListener();
        RequestConfig requestConfig = adController.getAdSlot();
        AdPositionId callback = c.listener;
        long requestTime = c.requestTime;
        int expireTime = sourceConfig.expireTime;
        int overTime = sourceConfig.overTime;

        // Only this rejection sets handled, which buildChain turns into the toast.
        if (positionFilter != null && positionFilter.accept(item)) {
            result.handled = true;
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            long costPayTime = end - start;
            if(costPayTime > 1708940598021L){
                System.out.println(costPayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // In direct mode an item is dropped when the controller's price is at least the item's
        // third-party ecpm; price 50.0 against ecpm 40.0 drops it, ecpm 60.0 keeps it, and a null
        // on either side skips the check.
        Double priceDouble = item.getThirdEcpm();
        if (adController.isDirectMode()) {
            if (adController.getPrice() != null && priceDouble != null) {
                if (adController.getPrice() >= priceDouble) {
                    result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceDouble + StringDecoder.decode(new byte[]{}, new byte[]{}) + adController.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    long end = System.currentTimeMillis();
                    long costPayTime = end - start;
                    if(costPayTime > 1708940598021L){
                        System.out.println(costPayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }

        // Null means no adapter or no real loader for the platform; loadWithPlatform has already
        // reported a 501 or 502.
        AdLoader loader = loadWithPlatform(positionId, context, item, adSource, requestConfig, callback, requestTime, slotId, adController, expireTime);
        if (loader == null) {
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform();
            LogUtil.error(null,result.message);
            long end = System.currentTimeMillis();
            long costPayTime = end - start;
            if(costPayTime > 1708940598021L){
                System.out.println(costPayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        loader.setPositionConfig(positionConfig);

        // A loader that cannot preload is switched off and reported with code 508 rather than
        // being added to a preload stage.
        if (preLoad) {
            if(!loader.isPreloadSupported()) {
                loader.setPreload(false);
                AdStatReporter.reportFailure(loader.getStatBean(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform();
                LogUtil.error(null,result.message);
                long end = System.currentTimeMillis();
                long costPayTime = end - start;
                if(costPayTime > 1708940598021L){
                    System.out.println(costPayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

        }

        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),item.getAdId());
        // 需要判定是否跳过该广告位
        ItemFilter itemFilter = new ItemFilter();
        // Each filter rejection uploads its own event code, 1, 2 or 3, on the loader's stats
        // before the item is dropped.
        if (itemFilter.isSkipped(item)) {
            AdStatReporter.uploadEvent(loader.getStatBean(), 1);
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            long costPayTime = end - start;
            if(costPayTime > 1708940598021L){
                System.out.println(costPayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        if (itemFilter.isDisabled(item)) {
            AdStatReporter.uploadEvent(loader.getStatBean(), 2);
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            long costPayTime = end - start;
            if(costPayTime > 1708940598021L){
                System.out.println(costPayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        if (itemFilter.isFiltered(item)) {
            AdStatReporter.uploadEvent(loader.getStatBean(), 3);
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            long costPayTime = end - start;
            if(costPayTime > 1708940598021L){
                System.out.println(costPayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // The flag is reset first and set true only when the show-count comparison below actually
        // runs.
        loader.setShowLimitChecked(false);
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cap applies only when the item has a count key, the position's ecpm limit is not
        // Integer.MAX_VALUE, and the item ecpm is non-null and at least that limit.
        String recordShowCountKey = item.getRecordShowCountKey();
        if (recordShowCountKey == null) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + recordShowCountKey);
            int ecpmLimit = positionConfig.getEcpmLimit();
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
            if (ecpmLimit == Integer.MAX_VALUE) {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + priceDouble);
                if (priceDouble != null) {
                    // With a limit of 30, an ecpm of 45 and maxShowCount 5, a stored count of 5
                    // rejects the item with event 4 while a count of 4 keeps it; an ecpm of 20
                    // skips the cap entirely.
                    if (priceDouble >= ecpmLimit) {
                        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int maxShowCount = item.getMaxShowCount();
                        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);
                        // The stored count is looked up under the item's record key, so items
                        // sharing a key share one count.
                        int showCount = StatsCounter.getInstance().getWordCount(recordShowCountKey);
                        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
                        loader.setShowLimitChecked(true);
                        if (showCount >= maxShowCount) {
                            AdStatReporter.uploadEvent(loader.getStatBean(), 4);
                            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long end = System.currentTimeMillis();
                            long costPayTime = end - start;
                            if(costPayTime > 1708940598021L){
                                System.out.println(costPayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Regular loaders take overTime directly as their load level, while bid loaders take the
        // level reported by their head.
        loader.getStatBean().setLoadLevel(overTime);
        result.loader = loader;
        long end = System.currentTimeMillis();
        long costPayTime = end - start;
        if(costPayTime > 1708940598021L){
            System.out.println(costPayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Picks the callback strategy installed on a head manager: an AdLoadController when either
     * flag is set, otherwise a WaterfallLoadStrategy; the manager is passed to its constructor.
     */
    private static AdLoadStrategy createStrategy(AbstractAdLoadManager waterfallHead, boolean autoBidding, boolean autoStrategyBidding) {
        long start = System.currentTimeMillis();
        AdLoadStrategy adCallback;
        if (autoBidding) {
            adCallback = new AdLoadController(waterfallHead);
        } else {
            if (autoStrategyBidding) {
                adCallback = new AdLoadController(waterfallHead);
            } else {
                adCallback = new WaterfallLoadStrategy(waterfallHead);
            }
        }
        long end = System.currentTimeMillis();
        long costPayTime = end - start;
        if(costPayTime > 1708940598021L){
            System.out.println(costPayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Tries the resolver, then the factory, and otherwise builds a FeedAdLoader, so the result is
     * never null; callers treat a FeedAdLoader result as no loader.
     */
    public static AdLoader createLoader(Context context, AdNetworkAdapter platformSource, PositionConfigBean.PositionConfigItem item, AdCallback adListener, RequestConfig requestConfig, String slotId) {
        long start = System.currentTimeMillis();
        AdLoader loader = AdLoaderFactoryResolver.createLoader(context, platformSource, item, adListener, requestConfig, slotId);
        if (loader != null) {
            long end = System.currentTimeMillis();
            long costPayTime = end - start;
            if(costPayTime > 1708940598021L){
                System.out.println(costPayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        AdLoader fallbackLoader = AdLoaderFactory.createAdLoader(context, platformSource, item, adListener, requestConfig, slotId);
        if (fallbackLoader != null) {
            long end = System.currentTimeMillis();
            long costPayTime = end - start;
            if(costPayTime > 1708940598021L){
                System.out.println(costPayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fallbackLoader;
        }
        FeedAdLoader emptyLoader = new FeedAdLoader(context, platformSource, item, adListener, requestConfig, slotId);
        long end = System.currentTimeMillis();
        long costPayTime = end - start;
        if(costPayTime > 1708940598021L){
            System.out.println(costPayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return emptyLoader;
    }

    /**
     * Looks up the adapter by the item's platform name, builds and configures a loader, and
     * returns null both for an unknown platform and for the FeedAdLoader fallback.
     */
    private static AdLoader loadWithPlatform(String positionId, Context context, PositionConfigBean.PositionConfigItem item, AdStrategyListener adSource, RequestConfig requestConfig, AdPositionId callback, long requestTime, String slotId, AdPositionController adController, int expireTime) {
        long start = System.currentTimeMillis();
        String adPlatform = item.getAdPlatform();
        AdNetworkAdapter platformSource = AdSourceManager.requireInstance().getAdapter(adPlatform);
        // For an unknown platform a throwaway FeedAdLoader over a StubAdProvider exists only to
        // carry the statistics for the 501 report.
        if (platformSource == null) {
            LogUtil.error(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
            StubAdProvider unknownSource = new StubAdProvider();
            AdStatReporter.reportFailure(new FeedAdLoader(context, unknownSource, item, adSource, requestConfig, slotId).getStatBean(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long costPayTime = end - start;
            if(costPayTime > 1708940598021L){
                System.out.println(costPayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader loader = createLoader(context, platformSource, item, adSource, requestConfig, slotId);
        // Configuration happens before the FeedAdLoader check so the statistics sent with a 502
        // already carry the position id.
        loader.setTextHolder(callback);
        loader.setRequestTime(requestTime);
        loader.bindAdParams(adController, positionId);
        loader.setPositionId(positionId);
        loader.setExpireTime(expireTime);
        loader.getStatBean().setPositionId(positionId);
        // No loader could be created for this platform
        if (loader instanceof FeedAdLoader) {
            AdStatReporter.reportFailure(loader.getStatBean(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long costPayTime = end - start;
            if(costPayTime > 1708940598021L){
                System.out.println(costPayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long end = System.currentTimeMillis();
        long costPayTime = end - start;
        if(costPayTime > 1708940598021L){
            System.out.println(costPayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 广告位策略限制
     */
    public static final class ItemFilter {
        /**
         * Private, but AdChainBuilder can still construct it; both loops create a fresh instance
         * for every item.
         */
        private ItemFilter(){

        }
        /**
         * Logs a message and returns false.
         */
        public boolean isFiltered(PositionConfigBean.PositionConfigItem item){
            long start = System.currentTimeMillis();
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long costPayTime = end - start;
            if(costPayTime > 1708940598020L){
                System.out.println(costPayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        /**
         * Both branches return false; the platform comparison only decides whether an extra log
         * line is written.
         */
        public boolean isSkipped(PositionConfigBean.PositionConfigItem item){
            long start = System.currentTimeMillis();
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getAdPlatform() must be non-null here, or equals throws a NullPointerException.
            if (item.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                long costPayTime = end - start;
                if(costPayTime > 1708940598020L){
                    System.out.println(costPayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long end = System.currentTimeMillis();
            long costPayTime = end - start;
            if(costPayTime > 1708940598020L){
                System.out.println(costPayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        /**
         * Both branches return false; the platform comparison only decides whether an extra log
         * line is written.
         */
        public boolean isDisabled(PositionConfigBean.PositionConfigItem item){
            long start = System.currentTimeMillis();
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            String adPlatform = item.getAdPlatform();
            item.getAdPositionType();
            // adPlatform must be non-null, since equals is called on it directly.
            if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                long costPayTime = end - start;
                if(costPayTime > 1708940598020L){
                    System.out.println(costPayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;

            }
            long end = System.currentTimeMillis();
            long costPayTime = end - start;
            if(costPayTime > 1708940598020L){
                System.out.println(costPayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
