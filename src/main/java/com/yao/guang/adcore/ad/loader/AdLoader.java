package com.yao.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import unnamed.AdPositionController;
import unnamed.AutoStrategyResolver;
import unnamed.AdRequestState;
import unnamed.AdStrategyListener;
import unnamed.AdViewFactory;
import unnamed.AdWaterfall;
import unnamed.AdCallback;
import unnamed.AdNetworkAdapter;
import unnamed.LogUtil;
import unnamed.NativeAdLayout;
import unnamed.NativeAd;
import unnamed.RequestConfig;
import unnamed.AdStatRecord;
import unnamed.TaskScheduler;
import unnamed.AdPositionId;
import unnamed.ViewHolderFactory;

/**
 * Loads and shows one ad of one network for a position: the base of every network's loader.
 * A position's loaders form a chain ({@link #setNext}): when one fails, the next one loads; when the
 * last one fails, the callback hears of the failure. The loader hands its networks' code a callback
 * ({@link #adCallback}) that keeps the load and show state before it tells the position's listener.
 */
public abstract class AdLoader {

    /**
     * A loader's load states: idle before it loads, then loading, then loaded or failed.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_FAILED = 3;

    public final String logTag;
    public final Context context;
    public final AdNetworkAdapter source;
    public final PositionConfigBean.PositionConfigItem positionConfigItem;
    /** The callback the network's code answers: it keeps this loader's state, then tells {@link #listener}. */
    public final AdCallback adCallback;
    public AdCallback listener;
    public final RequestConfig requestConfig;
    public String positionId;
    /** This loader's report record: load and show times, ids, prices. */
    public final AdStatRecord adStatistics = new AdStatRecord();

    /** The price in yuan per thousand shows: from the config, or the network's bid. */
    public Double ecpm;
    /**
     * Volatile, because the finish flags are read on threads other than the one the network
     * answers on.
     */
    public volatile boolean loadFinished;
    public volatile boolean loadSucceeded;
    public boolean loadRequested;
    public boolean active;
    public boolean failed;
    public boolean consumed;
    public boolean bidLoaded;
    public boolean reported;
    public int retryCount;
    public String trackingKey;
    public int trackerId;
    /** The callback, under the names the network loaders use for it. */
    public final AdCallback callback;
    public final AdCallback adListener;
    /** The log tag, under the name the network loaders use for it. */
    public final String tag;
    /** The network's own id of this ad (the position item's ad id). */
    public final String codeId;
    /** The loaded native ad, for the views that show it. */
    public NativeAd<?> adRenderer;
    /** The sound of the network's video player: 0 the network's default, else the network's own setting. */
    public int soundMode;

    private AdLoader nextLoader;
    private AdLoader previousLoader;
    private AdLoader backupLoader;
    private PositionConfigBean positionConfig;
    private AdPositionId textHolder;
    private int loadStatus = STATUS_IDLE;
    private String message;
    private boolean shown;
    private boolean timeout;
    private boolean cached;
    /**
     * True until set otherwise, so a new loader counts as a preload.
     */
    private boolean preload = true;
    private boolean showLimitChecked;
    private boolean released;
    private boolean readyToShow;
    /** Marked by the abnormal-mode reload ({@code AdLoadManager}) on the cached loaders it picks. */
    private boolean enabled;
    private int pool;
    private int index;
    private int loadedCount;
    private int expireMinutes;
    private long requestTime;
    private long loadTime;
    private long cacheTime;
    private double bidFloor;
    private int bidStatus;
    private int competitorBidStatus;

    public AdLoader(Context context, AdNetworkAdapter source, PositionConfigBean.PositionConfigItem item, AdCallback adCallback, RequestConfig requestConfig, String positionId) {
        this.context = context;
        this.source = source;
        this.positionConfigItem = item;
        // The position's listener is kept apart from adCallback. StateCallback reads this field at
        // each event, so replacing it (see copy) sends later events to the new listener.
        this.listener = adCallback;
        this.adCallback = new StateCallback();
        this.requestConfig = requestConfig;
        this.positionId = positionId;
        this.logTag = getClass().getSimpleName();
        // With no price in the config, ecpm stays null and getEcpm reads it as 0.
        if (item != null && item.getThirdEcpm() != null) {
            this.ecpm = item.getThirdEcpm();
        }
        // Both names hold the same StateCallback object, so events sent through either one keep
        // the state.
        this.callback = this.adCallback;
        this.adListener = this.adCallback;
        this.tag = logTag;
        this.codeId = item != null ? item.getAdId() : null;
    }

    /** Asks the network for the ad; the loader answers through {@link #adCallback} or {@link #loadNext}. */
    public void requestAd() {
        loadAd();
    }

    /** The network's load (the loaders write it under this name or as {@link #requestAd}). */
    public void loadAd() {
    }

    /** Shows the loaded ad (the loaders write it under this name or as {@link #show(Activity)}). */
    public void showAd(Activity activity) {
    }

    /**
     * Shows the loaded ad; a self-rendered ad ({@link #adRenderer}) is then drawn into the request's container,
     * in the host's view ({@link RequestConfig#getListener}) or else in the SDK's style for the position's ad style.
     */
    public void show(Activity activity) {
        showAd(activity);
        // The network's show runs first; the drawing below applies only to a self-rendered ad with
        // a container.
        ViewGroup container = requestConfig != null ? requestConfig.getContainer() : null;
        if (adRenderer == null || container == null) return;
        int style = positionConfigItem != null ? positionConfigItem.getAdStyle() : 0;
        ViewHolderFactory factory = requestConfig.getListener();
        // The host's view holder comes first; without one the SDK's timed view is used. Either way
        // a network may wrap the view.
        NativeAdLayout view = wrapView(factory != null ? factory.createViewHolder(style, container.getContext(), container, adRenderer)
                : AdViewFactory.createTimedAdView(style, container.getContext(), container, adRenderer));
        view.setNativeDate(adRenderer);
        container.addView(view.getMediaContainer());
    }

    /** Shows the ad at a place of the page; the ad counts as shown from here on. */
    public void show(Activity activity, int position) {
        // Marked shown before the show runs, so peekChainLoader skips this loader even if the show
        // fails.
        shown = true;
        show(activity);
    }

    public void show(Activity activity, int position, boolean fromCache) {
        show(activity, position);
    }

    /** The kind of ad this loader delivers. */
    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    /** Starts loading this loader's ad. */
    public void load() {
        // Resets the finish flags, so isLoaded stays false until this attempt succeeds.
        loadStatus = STATUS_LOADING;
        loadFinished = false;
        loadSucceeded = false;
        active = true;
        // Cleared, so a failure reported later carries this attempt's reason and not an older one.
        message = null;
        // Uptime clock, like loadTime, so the two can be subtracted.
        requestTime = SystemClock.uptimeMillis();
        requestAd();
    }

    public void prepareLoad() { load(); }
    public void startLoad() { load(); }

    /** Loads the ad again. */
    public void refreshAd() {
        load();
    }

    public boolean isAdCached() {
        return loadStatus == STATUS_LOADED;
    }

    /** The network delivered the ad. */
    public void onLoadSuccess() {
        // Goes through adCallback, so the state is kept before the listener hears of it.
        adCallback.onAdLoaded();
    }

    /** The network gave no ad. */
    public void onLoadFailed(int code, String message) {
        // Marks the failure and keeps the reason, e.g. code 3 with "no ad" gives "3:no ad". It
        // neither tells the listener nor loads the next loader; that takes loadNext.
        finishFailed();
        recordMessage(code + ":" + message);
    }

    private void finishFailed() {
        loadStatus = STATUS_FAILED;
        loadFinished = true;
        loadSucceeded = false;
        active = false;
    }

    /** Keeps the reason of this loader's last failure. */
    public void recordMessage(String message) {
        this.message = message;
        LogUtil.debugLong(logTag, positionId + " " + message);
    }

    public String getMessage() {
        return message;
    }

    public void markFailed(String reason) {
        failed = true;
        recordMessage(reason);
    }

    /** After a failure: the next loader of the chain loads, or, at its end, the callback hears of the failure. */
    public void loadNext() {
        // Marks this loader failed before the next one starts, so the chain never has two loaders
        // loading at once from here.
        finishFailed();
        if (nextLoader != null) {
            nextLoader.load();
        } else {
            // Only the last loader's reason reaches the listener; the earlier reasons stay on
            // their own loaders.
            adCallback.onAdFailed(message);
        }
    }

    // chain

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public AdLoader getNext() { return nextLoader; }

    public void setNext(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public AdLoader getPrevious() { return previousLoader; }
    public void setPrevious(AdLoader previousLoader) { this.previousLoader = previousLoader; }

    /** The loader a cache keeps for this one: the first of its chain whose ad is ready, this one once loaded. */
    public AdLoader getCacheLoader() { return peekChainLoader(); }
    public void setBackupLoader(AdLoader backupLoader) { this.backupLoader = backupLoader; }

    /** The first loader from here on along the chain that holds an ad ready to show. */
    public AdLoader peekChainLoader() {
        for (AdLoader l = this; l != null; l = l.getNextLoader()) {
            // Skips loaders that failed, are still loading, have been shown or were taken. Expiry
            // is not checked here.
            if (l.isLoaded() && !l.isShown() && !l.consumed) return l;
        }
        return null;
    }

    /** Like {@link #peekChainLoader}, and takes the loader found. */
    public AdLoader fetchChainLoader() {
        AdLoader l = peekChainLoader();
        // Marks the loader taken before returning it, so the next fetch moves on to the following
        // loader.
        if (l != null) l.markUsed();
        return l;
    }

    public void releaseChain() {
        // Releases this loader and those after it; loaders before it in the chain are left alone.
        for (AdLoader l = this; l != null; l = l.getNextLoader()) l.release();
    }

    public void setPositionConfig(PositionConfigBean positionConfig) { this.positionConfig = positionConfig; }
    public PositionConfigBean getPositionConfig() { return positionConfig; }
    /** The id of the position's strategy this loader was set up under. */
    public String getStrategyKey() { return positionConfig != null ? positionConfig.getStgId() : null; }

    public AdPositionId getTextHolder() { return textHolder; }
    public void setTextHolder(AdPositionId textHolder) { this.textHolder = textHolder; }

    public void setIndex(int index) { this.index = index; }
    public void setPosition(int index) { this.index = index; }
    /** The place of this loader in its waterfall. */
    public int getOrder() { return index; }
    public int getSortIndex() { return index; }
    public int getGroupIndex() { return index; }

    // identity

    public AdNetworkAdapter getSource() {
        return source;
    }

    public AdNetworkAdapter getAdSource() { return getSource(); }
    public AdNetworkAdapter getTask() { return getSource(); }

    /** The name of the ad network this loader loads from. */
    public String getSourceName() { return getSource() != null ? getSource().getText() : null; }
    public String getName() { return getSourceName(); }
    public String getPlatformName() { return getSourceName(); }
    public String getLoaderName() { return getSourceName(); }
    public String getLoaderTag() { return getSourceName(); }
    public String getTag() { return getSourceName(); }

    /** Network, ad id and price, for the logs. */
    public String getDescription() { return getSourceName() + " " + getSourceId() + " " + getEcpm(); }
    public String describe() { return getDescription(); }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) { this.positionId = positionId; }

    public int getPositionType() {
        return positionConfigItem != null ? positionConfigItem.getAdPositionType() : 0;
    }

    public int getAdPosType() { return getPositionType(); }

    public int getAdType() { return positionConfigItem != null ? positionConfigItem.getAdType() : 0; }

    /** The network's id of the ad this loader loads. */
    public String getSourceId() {
        return positionConfigItem != null ? positionConfigItem.getAdId() : null;
    }

    public String getAdId() { return getSourceId(); }
    public String getSourceAdId() { return getSourceId(); }
    public String getAdPositionId() { return getSourceId(); }
    public String getAdUnitId() { return getSourceId(); }
    public String getAdKey() { return getSourceId(); }
    public String getKey() { return getSourceId(); }
    public String getLoadKey() { return getSourceId(); }
    public String getLoadId() { return getSourceId(); }
    public String getTrackingKey() { return trackingKey; }

    /** The network's app id of this loader's source. */
    public String getAppId() { return String.valueOf(getSourceName()); }

    public String getAdPlatform() {
        return positionConfigItem != null ? positionConfigItem.getAdPlatform() : null;
    }

    public int getPriority() {
        return positionConfigItem != null ? positionConfigItem.getPriorityS() : 0;
    }

    public int getWeight() {
        return positionConfigItem != null ? positionConfigItem.getWeightL() : 0;
    }

    public AdStatRecord getStatBean() { return adStatistics; }
    public AdStatRecord getStatInfo() { return adStatistics; }
    public AdStatRecord getStatistics() { return adStatistics; }
    public AdStatRecord getTracker() { return adStatistics; }
    public AdStatRecord getSession() { return adStatistics; }
    public AdStatRecord getSessionRecord() { return adStatistics; }
    public AdStatRecord getReportInfo() { return adStatistics; }
    public AdStatRecord getReportId() { return adStatistics; }

    // price

    /** The price of this loader's ad in yuan per thousand shows (0 when none is known). */
    public double getEcpm() {
        // A null price reads as 0.
        return ecpm != null ? ecpm : 0;
    }

    public double getPrice() { return getEcpm(); }
    public double getScore() { return getEcpm(); }
    public double getCompareScore() { return getEcpm(); }
    public double getRpm() { return getEcpm(); }

    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm;
    }

    /** The bid's price and notice links are set: the ad loads with them. */
    public void onBidInfoSet() {
        // Calls loadAd, not load, so the status, finish flags and request time are left as they
        // are.
        loadAd();
    }

    /** The network's own data of the loaded ad (read from the SDK's ad object), or null. */
    public Object getExtraInfo() throws Throwable {
        return null;
    }

    /** Hands the loaded ad's data ({@link #getExtraInfo}) to the statistics. */
    public void reportExtras() {
    }

    /** Sends the bid's notice links when this loader's bid is dropped. */
    public void sendTrackingBeacons() {
    }

    public boolean isCacheable() {
        return false;
    }

    /** The view the loaded native ad shows in (a network may wrap it in its own). */
    public NativeAdLayout wrapView(NativeAdLayout view) {
        return view;
    }

    /** The price this loader bid, when it bids. */
    public Double getBidPrice() { return isBidding() ? ecpm : null; }

    public void setBidFloor(double bidFloor) { this.bidFloor = bidFloor; }

    /** The auto strategy's answer for this loader's source: the price it asks becomes the loader's bid floor. */
    public void setBidInfo(AutoStrategyResolver.AdInfo2 info, String reason) {
        // A null info leaves the current bid floor unchanged.
        if (info != null) setBidFloor(info.priority);
    }

    /** The bid result of this loader and of its competitor, as the bidding reports them. */
    public void setBidStatus(int bidStatus) { this.bidStatus = bidStatus; }
    public void setCompetitorBidStatus(int competitorBidStatus) { this.competitorBidStatus = competitorBidStatus; }
    public int getBidStatus() { return bidStatus; }

    /** Before the bidding loader asks for its bid. */
    public void beforeLoad() {
        active = true;
    }

    /** The load time counts from here. */
    public void startLoadTimer() { requestTime = SystemClock.uptimeMillis(); }

    // bidding

    public boolean supportsBidding() { return false; }
    /**
     * Unless a loader overrides one of them, every bidding query below leads back to
     * supportsBidding. Overriding that one method turns them all on.
     */
    public boolean isBiddingSupported() { return supportsBidding(); }
    /** Whether this loader's network bids for the show (the bidding loaders say so). */
    public boolean isBiddingEnabled() { return isBiddingSupported(); }
    public boolean isBidding() { return isBiddingEnabled(); }
    public boolean isBiddingType() { return isBidding(); }
    public boolean isFixedPrice() { return !isBidding(); }
    /** Whether the bid goes through the ad server (server-to-server bidding). */
    public boolean isServerBid() { return false; }
    public boolean isHeaderBidding() { return isServerBid(); }

    /** This loader won the bidding; {@code nextLoader} came second. */
    public void onHigherBidLoaded(AdLoader nextLoader) {
    }

    /** This loader lost the bidding to {@code higherLoader}. */
    public void onLowerBidLoaded(AdLoader higherLoader) {
    }

    public void reportLoss(AdLoader higherLoader) { onLowerBidLoaded(higherLoader); }
    public void notifyWinner(AdLoader higherLoader) { onLowerBidLoaded(higherLoader); }

    // state

    public int getLoadStatus() {
        return loadStatus;
    }

    public int getLoadState() { return loadStatus; }
    public int getStatus() { return loadStatus; }
    /**
     * Changes only the status: isLoaded and isFinished read the flags, which keep their values.
     */
    public void setStatus(int loadStatus) { this.loadStatus = loadStatus; }

    public boolean isLoading() { return loadStatus == STATUS_LOADING; }
    /**
     * Reads the flag, not loadStatus, so it agrees with isFinished and not with setStatus.
     */
    public boolean isLoaded() { return loadSucceeded; }
    public boolean isFinished() { return loadFinished; }
    public boolean isSettled() { return loadFinished; }
    public boolean isLoadFailed() { return loadFinished && !loadSucceeded; }
    public int getLoadedCount() { return loadedCount; }
    /**
     * True both before the first load (0) and after it (1).
     */
    public boolean isFirstLoad() { return loadedCount <= 1; }

    /** Prepares a new load: no result yet. */
    public void prepare() {
        // Leaves shown, taken, the message and the load time as they are.
        loadStatus = STATUS_IDLE;
        loadFinished = false;
        loadSucceeded = false;
    }

    /** Ready for its next step: loaded and not shown yet (a bidding loader: ready to bid). */
    public boolean isReady() { return loadSucceeded && !shown; }

    /** Loaded, still valid and not taken yet. */
    public boolean isAvailable() { return loadSucceeded && isValid() && !consumed; }

    /** The waterfall has taken this loaded ad to show. */
    public void setReadyToShow(boolean readyToShow) { this.readyToShow = readyToShow; }

    public boolean isShown() { return shown; }
    public boolean isShowing() { return shown; }
    public boolean hasShown() { return shown; }

    /**
     * Minutes; 0 or below means the ad never expires (see isExpired).
     */
    public void setExpireTime(int expireMinutes) { this.expireMinutes = expireMinutes; }
    public int getExpireMinutes() { return expireMinutes; }
    public long getRequestTime() { return requestTime; }
    public void setRequestTime(long requestTime) { this.requestTime = requestTime; }
    /** When the ad arrived (uptime ms, 0 before). */
    public long getTimestamp() { return loadTime; }
    public long getLoadTime() { return loadTime; }
    public long getCacheTime() { return cacheTime; }
    public void setCacheTime(long cacheTime) { this.cacheTime = cacheTime; }

    /** The loaded ad is older than the position's expiry time. */
    public boolean isExpired() {
        // E.g. expireMinutes 30 gives 1,800,000 ms after the load. The long literal keeps the
        // product from overflowing int. An ad that never loaded (loadTime 0) never expires. Uptime
        // does not count deep sleep, so time asleep does not age the ad.
        return expireMinutes > 0 && loadTime > 0 && SystemClock.uptimeMillis() - loadTime > expireMinutes * 60_000L;
    }

    public boolean isStale() { return isExpired(); }
    public boolean isCacheValid() { return !isExpired(); }
    /** The ad can still be shown (the networks' loaders add their ad's own check). */
    public boolean isValid() { return !isExpired(); }
    public boolean isInvalid() { return !isValid(); }

    public boolean isPreloadSupported() { return true; }
    public boolean isPreloaded() { return preload; }
    public void setPreload(boolean preload) { this.preload = preload; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setShowLimitChecked(boolean showLimitChecked) { this.showLimitChecked = showLimitChecked; }
    public boolean isShowLimitChecked() { return showLimitChecked; }

    public boolean isCached() { return cached; }
    public void markCached() { cached = true; }
    /**
     * 1 for a cached loader, else 0.
     */
    public int getCacheType() { return cached ? 1 : 0; }

    public boolean isUsed() { return consumed; }
    public void markUsed() { consumed = true; }
    public void consume() { markUsed(); }
    public void markTaken() { markUsed(); }

    public void markTimeout() { timeout = true; }
    public boolean isTimeout() { return timeout; }

    /** Which pool of the cache holds the loader: 1 shared, 2 filter, 3 exclusive, 4 high-ecpm. */
    public void markSharedPool() { pool = 1; }
    /**
     * Pool 0, the default, is none of them.
     */
    public void markFilterPool() { pool = 2; }
    public void markExclusivePool() { pool = 3; }
    public boolean isFromSharedPool() { return pool == 1; }
    public boolean isFromFilterPool() { return pool == 2; }
    public boolean isFromExclusivePool() { return pool == 3; }
    public boolean isFromHighEcpmPool() { return pool == 4; }

    /** The waterfall this loader loads in; its controller owns the loader. */
    private AdWaterfall waterfall;
    /** The controller that set this loader up, and the one that took it from the cache for its own request. */
    private AdPositionController controller;
    private AdPositionController linkedController;
    private String groupName;

    public void setWaterfall(AdWaterfall waterfall) { this.waterfall = waterfall; }
    public AdWaterfall getWaterfall() { return waterfall; }
    public AdWaterfall getOwner() { return waterfall; }
    public void setOwner(AdWaterfall waterfall) { setWaterfall(waterfall); }
    public void bindTo(AdWaterfall waterfall) { setWaterfall(waterfall); }
    public void bindManager(AdWaterfall waterfall) { setWaterfall(waterfall); }
    public void setParent(AdWaterfall waterfall) { setWaterfall(waterfall); }

    /** Joins the controller that set this loader up for a position. */
    public void bindAdParams(AdPositionController controller, String positionId) {
        this.controller = controller;
        this.positionId = positionId;
    }

    public AdPositionController getController() { return controller; }
    public AdPositionController getAdController() { return controller; }
    public AdPositionController getLinkedController() { return linkedController; }
    public AdPositionController getParentController() { return linkedController; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getGroupName() { return groupName; }

    /** What the host learns of this loader's ad. */
    public AdRequestState getRequestState() {
        AdRequestState state = new AdRequestState();
        state.setAdSourceId(getSourceId());
        state.setPrice(getEcpm());
        state.setPriority(getPriority());
        state.setSourceType(getAdSourceType());
        state.setRequestTag(getSourceName());
        return state;
    }

    /** A cached loader taken by another controller's request: it joins that controller's waterfall and serves the request itself. */
    public AdLoader copy(Context context, AdPositionController owner, RequestConfig config, String requestId, AdStrategyListener listener) {
        // Returns this same loader, not a new one. The original controller stays in controller,
        // and the taker is kept apart.
        linkedController = owner;
        // A null listener keeps the current one, so its events go on to the old listener.
        if (listener != null) this.listener = listener;
        return this;
    }

    public AdLoader createLoader(Context context, AdPositionController owner, RequestConfig config, String requestId, AdStrategyListener listener) {
        return copy(context, owner, config, requestId, listener);
    }

    public void release() {
        // Marked released before destroy runs, so isReleased is already true while the network
        // frees its ad.
        released = true;
        destroy();
    }

    public boolean isReleased() { return released; }

    /** Frees the network's ad. */
    public void destroy() {
    }

    /**
     * Keeps the loader's state as its network's code answers, then tells the position's listener.
     * A show (passed on as onAdShown by some loaders, as onAdTimeout by others) and a click also go
     * to the SDK's counters ({@link TaskScheduler}: its onAdLoaded takes the shown ad, its onAdFailed a click).
     */
    private class StateCallback implements AdCallback {
        /**
         * One flag per loader, reset on each load, so every loaded ad counts one show.
         */
        private boolean showCounted;

        /** One loaded ad's show counts once, though a reward video's loader also passes its reward on as onAdShown. */
        private void countShow() {
            // A reward video's loader sends onAdShown again for the reward; this return keeps that
            // from counting a second show.
            if (showCounted) return;
            showCounted = true;
            TaskScheduler.getInstance().onAdLoaded(AdLoader.this);
        }

        @Override
        public void onAdLoaded() {
            // The state is set before the listener is called, so a listener that asks isLoaded or
            // getLoadTime sees this load.
            loadStatus = STATUS_LOADED;
            loadFinished = true;
            loadSucceeded = true;
            active = false;
            loadedCount++;
            loadTime = SystemClock.uptimeMillis();
            // A fresh ad has not been counted yet, even if the previous one was.
            showCounted = false;
            if (listener != null) listener.onAdLoaded();
        }

        @Override
        public void onAdFailed(String errMessage) {
            finishFailed();
            if (listener != null) listener.onAdFailed(errMessage);
        }

        @Override
        public void onAdShown() {
            // Only onAdShown marks the loader shown; the onAdTimeout path below counts the show
            // but leaves shown false.
            shown = true;
            countShow();
            if (listener != null) listener.onAdShown();
        }

        @Override
        public void onAdTimeout() {
            // Counted through the same flag as onAdShown, so a loader that sends both still counts
            // one show.
            timeout = true;
            countShow();
            if (listener != null) listener.onAdTimeout();
        }

        @Override
        public void onAdClicked() {
            TaskScheduler.getInstance().onAdFailed();
            if (listener != null) listener.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            if (listener != null) listener.onAdClosed();
        }

        @Override
        public void onAdReward() {
            if (listener != null) listener.onAdReward();
        }

        @Override
        public void onSkippedVideo() {
            if (listener != null) listener.onSkippedVideo();
        }

        @Override
        public void onAdRendered() {
            if (listener != null) listener.onAdRendered();
        }

        @Override
        public void onAdRetry() {
            if (listener != null) listener.onAdRetry();
        }
    }
}
