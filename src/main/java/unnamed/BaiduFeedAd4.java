/*
 * Loads one Baidu feed ad through BaiduNativeManager, wraps the first returned NativeResponse in a
 * BaiduNativeAdItem renderer, and later shows it and reports bidding outcomes back to the SDK.
 * loadAd registers a listener whose callbacks store the response, optionally report its ECPM,
 * build the renderer and notify adCallback; every empty, no-ad or failure path records a message
 * and calls loadNext. showAd must follow a successful load, since it works on the renderer and
 * response set there. The static helpers at the end give the anonymous listeners access to this
 * instance's fields and inherited methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd4 extends AdLoaderBase
{
    /**
     * Created once in the constructor with the source id; every loadAd call reuses this manager.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Null until onNativeLoad receives a non-empty list, so onLowerBidLoaded, onAdShown and
     * getTarget all depend on a load having succeeded first.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd4(Context context, AdNetworkAdapter task, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, RequestConfig requestConfig, String source)
    {
        super(context, task, positionConfigItem, adCallback, requestConfig, source);
        // getSourceId is read after super has run, so it reflects the configuration passed to the
        // base constructor.
        this.nativeManager = new BaiduNativeManager(context, getSourceId());
    }

    @Override
    public void loadAd()
    {
        final RequestParameters parameters = buildRequestParameters()
                .build();
        // The app sid is set on the manager before loadFeedAd is issued, and is refreshed on every
        // load.
        nativeManager.setAppSid(AppBootstrap.getConfig()
                .getLastLoginTime());
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener()
        {
            @Override
            public void onNativeLoad(List<NativeResponse> list)
            {
                LogUtil.info(getLoadPositionId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A null list and an empty list are treated the same way: the message is recorded
                // and loading moves on through loadNext, with no renderer built.
                if (list == null || list.size() == 0)
                {
                    setEmptyLoadError(BaiduFeedAd4.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadEmpty(BaiduFeedAd4.this);
                    return;
                }
                // Only the first response is kept; with a list of three, indexes 1 and 2 are
                // dropped.
                nativeResponse = list.get(0);
                // The ECPM level is converted by setRate and stored only when isStateFive holds;
                // otherwise no price is recorded for this load.
                if (isStateFive())
                {
                    final double ecpm = setRate(getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                    reportEcpm(BaiduFeedAd4.this, ecpm);
                }
                // The renderer starts with the loader's context; showAd later replaces it with the
                // showing Activity.
                adRenderer = new BaiduNativeAdItem(getHostContext(BaiduFeedAd4.this), getNativeResponse(BaiduFeedAd4.this), getAdPositionListener(BaiduFeedAd4.this));
                // getAdShowListener and getAdLoadedListener both return adCallback, so this checks
                // and calls the same field.
                if (getAdShowListener(BaiduFeedAd4.this) != null)
                {
                    getAdLoadedListener(BaiduFeedAd4.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int code, String msg)
            {
                // The error code and SDK message are joined into one string, which is both logged
                // and stored through setNoAdError.
                final String message = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;

                LogUtil.error(getNoAdPositionId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Recording the message comes before loadNext, so the stored text matches this
                // failure when the next source is tried.
                setNoAdError(BaiduFeedAd4.this, message);
                notifyNoAdFailure(BaiduFeedAd4.this);
            }

            @Override
            public void onNativeFail(int code, String msg)
            {
                // Built the same way as in onNoAd, but stored through setFailError and followed by
                // notifyLoadFailure; both helpers end in recordMessage and loadNext.
                final String message = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;

                LogUtil.error(getPositionId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setFailError(BaiduFeedAd4.this, message);
                notifyLoadFailure(BaiduFeedAd4.this);
            }

            @Override
            public void onLpClosed()
            {
                LogUtil.info(getClosePositionId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getAdListener and getAdClosedListener return the same adCallback, so onAdClosed
                // fires only when that callback is set.
                if (getAdListener(BaiduFeedAd4.this) != null)
                {
                    getAdClosedListener(BaiduFeedAd4.this).onAdClosed();
                }
            }

            @Override
            public void onVideoDownloadSuccess()
            {
                LogUtil.info(getVideoSuccessPositionId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed()
            {
                LogUtil.error(getVideoFailPositionId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void onLowerBidLoaded(AdLoader loader)
    {
        // The base handling runs first, then the SDK is told it lost, but only if a response was
        // actually loaded.
        super.onLowerBidLoaded(loader);
        if (nativeResponse != null)
        {
            final String rateLabel = getRateLabel();
            final HashMap trackingMap = buildTrackingMap(loader);
            LogUtil.debugLong(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rateLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + trackingMap.toString());
            // The rate label and tracking map built from the competing loader are passed to
            // biddingFail unchanged.
            nativeResponse.biddingFail(rateLabel, trackingMap);
        }
    }

    @Override
    public boolean isValid()
    {
        return super.isValid();
    }

    @Override
    public void showAd(Activity activity)
    {
        if (adRenderer != null)
        {
            // Only a BaiduNativeAdItem takes the Activity as its context; other renderer types
            // keep their own context.
            if (adRenderer instanceof BaiduNativeAdItem)
            {
                ((BaiduNativeAdItem) adRenderer).setContext(activity);
            }
            // The new listener wraps adCallback, so the base show handling still reaches it before
            // the bidding win is reported.
            adRenderer.setListener(new AdListener(adCallback, null)
            {
                @Override
                public void onAdShown()
                {
                    super.onAdShown();
                    // Report the bidding win to the SDK once the ad is shown
                    if (BaiduFeedAd4.this.isStateFive() && getNativeResponse(BaiduFeedAd4.this) != null)
                    {
                        LogUtil.debugLong(getBidPositionId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd4.this.getSource().getText() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                           + getPlacementId(BaiduFeedAd4.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAd4.this).biddingSuccess(getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                    }
                }
            });
        }
        // markUsed runs even when no renderer exists, so a show call always consumes this loader.
        markUsed();
    }

    /**
     * Throws if the reflected field is missing or nativeResponse is null, so callers must handle
     * Throwable.
     */
    @Override
    public Object getTarget() throws Throwable
    {
        // Reads the ad object wrapped by the SDK response through reflection
        return ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public AdSourceType getAdSourceType()
    {
        return AdSourceType.FEED;
    }

    /**
     * These static helpers only read or write fields and forward to inherited methods on the given
     * instance; getAdListener, getAdLoadedListener, getAdShowListener, getAdClosedListener and
     * getAdPositionListener all return adCallback, and the position-id getters all return
     * positionId.
     */
    public static void setNoAdError(BaiduFeedAd4 baiduFeedAd4, String string) {
        baiduFeedAd4.recordMessage(string);
    }

    public static AdCallback getAdListener(BaiduFeedAd4 baiduFeedAd4) {
        return baiduFeedAd4.adCallback;
    }

    public static AdCallback getAdLoadedListener(BaiduFeedAd4 baiduFeedAd4) {
        return baiduFeedAd4.adCallback;
    }

    public static String getPositionId(BaiduFeedAd4 baiduFeedAd4) {
        return baiduFeedAd4.positionId;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd4 baiduFeedAd4) {
        return baiduFeedAd4.nativeResponse;
    }

    public static AdCallback getAdShowListener(BaiduFeedAd4 baiduFeedAd4) {
        return baiduFeedAd4.adCallback;
    }

    public static AdCallback getAdClosedListener(BaiduFeedAd4 baiduFeedAd4) {
        return baiduFeedAd4.adCallback;
    }

    public static NativeResponse setNativeResponse(BaiduFeedAd4 baiduFeedAd4, NativeResponse nativeResponse) {
        baiduFeedAd4.nativeResponse = nativeResponse;
        return baiduFeedAd4.nativeResponse;
    }

    public static void reportEcpm(BaiduFeedAd4 baiduFeedAd4, Double d) {
        baiduFeedAd4.setEcpm(d);
    }

    /**
     * notifyNoAdFailure, notifyLoadEmpty and notifyLoadFailure all do the same thing, calling
     * loadNext.
     */
    public static void notifyNoAdFailure(BaiduFeedAd4 baiduFeedAd4) {
        baiduFeedAd4.loadNext();
    }

    public static String getNoAdPositionId(BaiduFeedAd4 baiduFeedAd4) {
        return baiduFeedAd4.positionId;
    }

    public static AdCallback getAdPositionListener(BaiduFeedAd4 baiduFeedAd4) {
        return baiduFeedAd4.adCallback;
    }

    public static String getVideoFailPositionId(BaiduFeedAd4 baiduFeedAd4) {
        return baiduFeedAd4.positionId;
    }

    public static String getLoadPositionId(BaiduFeedAd4 baiduFeedAd4) {
        return baiduFeedAd4.positionId;
    }

    /**
     * Returns the source id, which is the id the manager was built with in the constructor.
     */
    public static String getPlacementId(BaiduFeedAd4 baiduFeedAd4) {
        return baiduFeedAd4.getSourceId();
    }

    public static void setFailError(BaiduFeedAd4 baiduFeedAd4, String string) {
        baiduFeedAd4.recordMessage(string);
    }

    public static void setEmptyLoadError(BaiduFeedAd4 baiduFeedAd4, String string) {
        baiduFeedAd4.recordMessage(string);
    }

    public static String getClosePositionId(BaiduFeedAd4 baiduFeedAd4) {
        return baiduFeedAd4.positionId;
    }

    public static Context getHostContext(BaiduFeedAd4 baiduFeedAd4) {
        return baiduFeedAd4.context;
    }

    public static void notifyLoadEmpty(BaiduFeedAd4 baiduFeedAd4) {
        baiduFeedAd4.loadNext();
    }

    public static String getVideoSuccessPositionId(BaiduFeedAd4 baiduFeedAd4) {
        return baiduFeedAd4.positionId;
    }

    public static String getBidPositionId(BaiduFeedAd4 baiduFeedAd4) {
        return baiduFeedAd4.positionId;
    }

    public static void notifyLoadFailure(BaiduFeedAd4 baiduFeedAd4) {
        baiduFeedAd4.loadNext();
    }

    /**
     * Assigns adRenderer and returns the value just stored.
     */
    public static NativeAd setRenderer(BaiduFeedAd4 baiduFeedAd4, NativeAd nativeAdRenderer) {
        baiduFeedAd4.adRenderer = nativeAdRenderer;
        return baiduFeedAd4.adRenderer;
    }
}
