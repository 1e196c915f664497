package com.yao.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import unnamed.AdCallback;
import unnamed.BaseAsyncTask;
import unnamed.LogUtil;
import unnamed.RequestConfig;
import unnamed.SessionRecord2;

/**
 * Loads and shows one ad of one network for a position: the base of every network's loader.
 * A position's loaders form a chain ({@link #setNext}): when one fails, the next one loads; when the
 * last one fails, the callback hears of the failure.
 */
public abstract class AdLoader {

    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_FAILED = 3;

    public final String logTag;
    public final Context context;
    public final BaseAsyncTask source;
    public final PositionConfigBean.PositionConfigItem positionConfigItem;
    public final AdCallback adCallback;
    public final RequestConfig requestConfig;
    public final String positionId;

    /** The statistics of this loader's request, reported with its load, show and bid events. */
    public final SessionRecord2 adStatistics = new SessionRecord2();

    /** The network delivered the ad (set by the network's loader before it tells the callback). */
    public boolean loadSucceeded;

    private AdLoader nextLoader;
    private Double ecpm;
    private int loadStatus = STATUS_IDLE;
    private String message;

    public AdLoader(Context context, BaseAsyncTask source, PositionConfigBean.PositionConfigItem item, AdCallback adCallback, RequestConfig requestConfig, String positionId) {
        this.context = context;
        this.source = source;
        this.positionConfigItem = item;
        this.adCallback = adCallback;
        this.requestConfig = requestConfig;
        this.positionId = positionId;
        this.logTag = getClass().getSimpleName();
        if (item != null && item.getThirdEcpm() != null) {
            this.ecpm = item.getThirdEcpm();
        }
    }

    /** Asks the network for the ad; the loader answers with {@link #onLoadSuccess} or {@link #onLoadFailed}. */
    protected abstract void requestAd();

    /** Shows the loaded ad. */
    public abstract void showAd(Activity activity);

    /** The kind of ad this loader delivers. */
    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    /** Starts loading this loader's ad. */
    public void load() {
        loadStatus = STATUS_LOADING;
        message = null;
        requestAd();
    }

    /** Loads the ad again. */
    public void refreshAd() {
        load();
    }

    public boolean isAdCached() {
        return loadStatus == STATUS_LOADED;
    }

    /** The network delivered the ad. */
    public void onLoadSuccess() {
        loadStatus = STATUS_LOADED;
        if (adCallback != null) {
            adCallback.onAdLoaded();
        }
    }

    /** The network gave no ad. */
    public void onLoadFailed(int code, String message) {
        loadStatus = STATUS_FAILED;
        recordMessage(code + ":" + message);
    }

    /** Keeps the reason of this loader's last failure. */
    public void recordMessage(String message) {
        this.message = message;
        LogUtil.debugLong(logTag, positionId + " " + message);
    }

    public String getMessage() {
        return message;
    }

    /** After a failure: the next loader of the chain loads, or, at its end, the callback hears of the failure. */
    public void loadNext() {
        loadStatus = STATUS_FAILED;
        if (nextLoader != null) {
            nextLoader.load();
        } else if (adCallback != null) {
            adCallback.onAdFailed(message);
        }
    }

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public void setNext(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    public BaseAsyncTask getSource() {
        return source;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPositionType() {
        return positionConfigItem != null ? positionConfigItem.getAdPositionType() : 0;
    }

    public String getSourceId() {
        return positionConfigItem != null ? positionConfigItem.getAdId() : null;
    }

    public String getAdPlatform() {
        return positionConfigItem != null ? positionConfigItem.getAdPlatform() : null;
    }

    public int getPriority() {
        return positionConfigItem != null ? positionConfigItem.getPriorityS() : 0;
    }

    /** The price of this loader's ad in yuan per thousand shows (0 when none is known). */
    public double getEcpm() {
        return ecpm != null ? ecpm : 0;
    }

    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm;
    }

    /** Whether this loader's network takes part in bidding. */
    public boolean isBiddingEnabled() {
        return false;
    }

    /** Whether the loaded ad can still be shown. */
    public boolean isValid() {
        return true;
    }

    /** Frees the network's ad. */
    public void destroy() {
    }
}
