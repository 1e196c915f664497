/*
 * Loads one Baidu native feed ad for a slot and passes it into the ad framework. loadAd sends a
 * request through the manager. On success the callback keeps the first response, may set its eCPM,
 * wraps it in a BaiduNativeAdItem stored as adRenderer, and signals adCallback. Every failure or
 * empty result records a message and calls loadNext instead. showAd does its work only after a
 * successful load, since adRenderer is set nowhere else; bid wins are reported when the ad is
 * shown and losses in onLowerBidLoaded.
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

public class BaiduFeedAdLoader extends AdLoaderBase {

    /**
     * Built once in the constructor and reused by every loadAd call on this loader.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list; showAd, onLowerBidLoaded and getTarget
     * all read it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context context, AdNetworkAdapter bridge, PositionConfigBean.PositionConfigItem item, AdCallback adListener, RequestConfig requestConfig, String slotId) {
        super(context, bridge, item, adListener, requestConfig, slotId);
        // The manager is bound to getSourceId here, so the ad unit is fixed for the loader's
        // lifetime.
        nativeManager = new BaiduNativeManager(context, this.getSourceId());
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid is set on the manager before each request is sent.
        nativeManager.setAppSid(AppBootstrap.getConfig().getLastLoginTime());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNoAd(int errorCode, String s) {
                // Error code and message are joined into one string, recorded on the loader, and
                // then loadNext moves on.
                String failInfo = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + failInfo);
                logNoAdDetail(BaiduFeedAdLoader.this, failInfo);
                notifyNoAd(BaiduFeedAdLoader.this);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtil.info(getLogTagForLoad(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load; returning here keeps list.get(0)
                // from throwing on an empty list.
                if (list == null || list.size() == 0) {
                    logEmptyLoadReason(BaiduFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyEmptyLoad(BaiduFeedAdLoader.this);
                    return;
                }
                // Only the first response is kept; any further entries in the list are dropped.
                setNativeResponse(BaiduFeedAdLoader.this, list.get(0));
                // eCPM is set only when isStateFive is true; the response's eCPM level goes
                // through setRate first.
                if (isStateFive()) {
                    setEcpmPrice(BaiduFeedAdLoader.this, setRate(getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel()));
                }
                // The wrapper gets the loader context, the kept response and adCallback, and
                // becomes adRenderer, which showAd later reads.
                setBidHandler(BaiduFeedAdLoader.this, new BaiduNativeAdItem(getContext(BaiduFeedAdLoader.this), getNativeResponse(BaiduFeedAdLoader.this), getAdSlotForResponse(BaiduFeedAdLoader.this)));
                // getFeedAdListener and getAdListenerForLoad both return adCallback, so this check
                // guards the onAdLoaded call against a null callback.
                if (getFeedAdListener(BaiduFeedAdLoader.this) != null) {
                    getAdListenerForLoad(BaiduFeedAdLoader.this).onAdLoaded();
                }
            }

            @Override
            public void onLpClosed() {
            }

            // Handled the same way as onNoAd, but the message goes through logFailDetail.
            @Override
            public void onNativeFail(int errorCode, String s) {
                String failInfo = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + failInfo);
                logFailDetail(BaiduFeedAdLoader.this, failInfo);
                notifyNativeFail(BaiduFeedAdLoader.this);
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtil.info(getLogTagForVideoSuccess(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtil.error(getLogTagForVideo(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // If no load succeeded, adRenderer is null and nothing is shown, though markUsed below
        // still runs.
        if (adRenderer != null) {
            // The context is swapped for the showing activity, replacing the one given at
            // construction.
            if (adRenderer instanceof BaiduNativeAdItem) {
                ((BaiduNativeAdItem) adRenderer).setContext(activity);
            }
            // super.onAdShown runs first so the display still reaches adCallback before any bid
            // reporting.
            adRenderer.setListener(new AdListener(adCallback, null) {
                @Override
                public void onAdShown() {
                    super.onAdShown();
                    // A bid win is reported only when isStateFive holds and a response exists; the
                    // price passed is the response's own eCPM level.
                    if (BaiduFeedAdLoader.this.isStateFive() && getNativeResponse(BaiduFeedAdLoader.this) != null) {
                        LogUtil.debugLong(getLogTagForBid(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaiduFeedAdLoader.this.getSource().getText() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getAdUnitId(BaiduFeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAdLoader.this).biddingSuccess(getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    }
                }
            });
        }
        // Runs on every call, whether or not a renderer existed.
        markUsed();
    }

    @Override
    public void onLowerBidLoaded(AdLoader winLoader) {
        // Superclass handling runs first; a loss is reported to the SDK only if a response was
        // loaded.
        super.onLowerBidLoaded(winLoader);
        if (nativeResponse != null) {
            // The rate label and a tracking map built from the winning loader are both passed to
            // biddingFail.
            String failRate = getRateLabel();
            HashMap record = buildTrackingMap(winLoader);
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getText()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + failRate
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + record.toString());
            nativeResponse.biddingFail(failRate, record);
        }
    }

    @Override
    public boolean isValid() {
        return super.isValid();
    }

    @Override
    public Object getTarget() throws Throwable {
        // Reads an internal field of the Baidu response by reflection.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    /**
     * Each log helper stores its message through recordMessage; the notify helpers all call
     * loadNext.
     */
    public static void logNoAdDetail(BaiduFeedAdLoader bid, String failInfo) {
        bid.recordMessage(failInfo);
    }

    public static String getAdUnitId(BaiduFeedAdLoader bid) {
        return bid.getSourceId();
    }

    public static String getLogTag(BaiduFeedAdLoader bid) {
        return bid.logTag;
    }

    public static AdCallback getFeedAdListener(BaiduFeedAdLoader bid) {
        return bid.adCallback;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAdLoader bid) {
        return bid.nativeResponse;
    }

    public static NativeResponse setNativeResponse(BaiduFeedAdLoader bid, NativeResponse response) {
        // Returns the value it just assigned, so a call can also be used as an expression.
        return bid.nativeResponse = response;
    }

    public static void setEcpmPrice(BaiduFeedAdLoader bid, Double rate) {
        bid.setEcpm(rate);
    }

    /**
     * notifyNoAd, notifyEmptyLoad and notifyNativeFail behave the same; each hands control to the
     * next loader through loadNext.
     */
    public static void notifyNoAd(BaiduFeedAdLoader bid) {
        bid.loadNext();
    }

    public static String getLogTagForFail(BaiduFeedAdLoader bid) {
        return bid.logTag;
    }

    public static String getLogTagForVideo(BaiduFeedAdLoader bid) {
        return bid.logTag;
    }

    public static String getLogTagForLoad(BaiduFeedAdLoader bid) {
        return bid.logTag;
    }

    public static AdCallback getAdSlotForResponse(BaiduFeedAdLoader bid) {
        return bid.adCallback;
    }

    public static void logFailDetail(BaiduFeedAdLoader bid, String failInfo) {
        bid.recordMessage(failInfo);
    }

    public static void logEmptyLoadReason(BaiduFeedAdLoader bid, String weaponName) {
        bid.recordMessage(weaponName);
    }

    public static String getLogTagForBid(BaiduFeedAdLoader bid) {
        return bid.logTag;
    }

    public static AdCallback getAdListenerForLoad(BaiduFeedAdLoader bid) {
        return bid.adCallback;
    }

    public static void notifyEmptyLoad(BaiduFeedAdLoader bid) {
        bid.loadNext();
    }

    public static String getLogTagForVideoSuccess(BaiduFeedAdLoader bid) {
        return bid.logTag;
    }

    public static Context getContext(BaiduFeedAdLoader bid) {
        return bid.context;
    }

    public static void notifyNativeFail(BaiduFeedAdLoader bid) {
        bid.loadNext();
    }

    /**
     * Assigns adRenderer, the field showAd checks before rendering.
     */
    public static NativeAd setBidHandler(BaiduFeedAdLoader bid, NativeAd baiduNativeAdItem) {
        return bid.adRenderer = baiduNativeAdItem;
    }
}
