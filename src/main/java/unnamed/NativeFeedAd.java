/*
 * Loads one Baidu native feed ad sized to the screen width, keeps the first response and wraps it
 * in a VideoAdRenderer before telling the callback it loaded. A null or empty result, an SDK
 * failure or a no-fill records a message and calls loadNext so the next loader can try. showAd
 * needs a container in requestConfig and attaches a listener that reports a bidding win when the
 * ad is shown, while onLowerBidLoaded reports a bidding loss. loadAd must have stored a response
 * before showAd, onLowerBidLoaded or getTarget can act on it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class NativeFeedAd extends AdLoaderBase {

    /**
     * Built once in the constructor with this loader's source id and reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Set only in onNativeLoad and stays null until a load returns at least one ad.
     */
    private NativeResponse nativeResponse;

    public NativeFeedAd(Context context,
                        AdNetworkAdapter baseTask,
                        PositionConfigBean.PositionConfigItem mPositionConfigItem,
                        AdCallback loadListener,
                        RequestConfig requestConfig,
                        String placementId) {
        super(context, baseTask, mPositionConfigItem, loadListener, requestConfig, placementId);
        nativeManager = new BaiduNativeManager(context, this.getSourceId(), true);
    }

    @Override
    public void loadAd() {
        int width = ScreenUtils.getAppScreenWidth();
        // The height is the width at a 16:9 ratio, truncated by the cast: a width of 1080 gives
        // 1080 / 1.7777778 ≈ 607.5, stored as 607.
        int height = (int) (width / 1.7777778f);
        RequestParameters requestParameters = buildRequestParameters()
                .setWidth(width)
                .setHeight(height)
                .build();

        // This config value is passed as the app sid on every request, before the load starts.
        nativeManager.setAppSid(AppBootstrap.getConfig().getLastLoginTime());

        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty result is handled like a failure, and the return leaves nativeResponse
                // and the renderer unchanged.
                if (list == null || list.size() == 0) {
                    recordMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    return;
                }
                // Only the first response is used and any others are ignored.
                nativeResponse = list.get(0);
                // Only when isStateFive holds is the SDK's ECPM level converted by setRate and
                // stored as this loader's ecpm.
                if (isStateFive()) {
                    double ecpmLevel = setRate(nativeResponse.getECPMLevel());
                    setEcpm(ecpmLevel);
                }

                adRenderer = new VideoAdRenderer(context, nativeResponse, adCallback);
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();

                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int arg0, String arg1) {
                // The error code and message are joined into one string that is both logged and
                // recorded.
                String message = arg0 + StringDecoder.decode(new byte[]{}, new byte[]{}) + arg1;
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                recordMessage(message);
                loadNext();
            }

            @Override
            public void onNoAd(int arg0, String arg1) {
                // A no-fill is handled exactly like a load failure.
                String message = arg0 + StringDecoder.decode(new byte[]{}, new byte[]{}) + arg1;
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                recordMessage(message);
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

    }

    @Override
    public void showAd(Activity activity) {
        // Without a container the show counts as a failure, passes on to the next loader and is
        // not marked used.
        if (requestConfig == null || requestConfig.getContainer() == null) {
            LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            recordMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadNext();
            return;
        }
        // If no ad was loaded there is no renderer, so no listener is attached, yet the loader is
        // still marked used below.
        if (adRenderer != null) {
            // The renderer is switched to the showing activity instead of the context it was built
            // with.
            if (adRenderer instanceof VideoAdRenderer) {
                ((VideoAdRenderer) adRenderer).setContext(activity);
            }
            adRenderer.setListener(new AdListener(adCallback, null) {
                @Override
                public void onAdShown() {
                    super.onAdShown();
                    // A bidding win is reported at impression time, with the ad's own ECPM level
                    // as the price.
                    if (isStateFive() && nativeResponse != null) {
                        LogUtil.debugLong(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getSource().getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        markUsed();
    }

    @Override
    public void onLowerBidLoaded(AdLoader adLoader) {
        super.onLowerBidLoaded(adLoader);
        if (nativeResponse != null) {
            // The loss report carries this loader's rate label and a tracking map built from the
            // loader passed in.
            String eCPM = getRateLabel();
            HashMap biddingMap = buildTrackingMap(adLoader);
            LogUtil.debugLong(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    getSource().getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + eCPM + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingMap.toString());
            nativeResponse.biddingFail(eCPM, biddingMap);
        }
    }

    @Override
    public boolean isValid() {
        // Adds nothing beyond the base class check.
        return super.isValid();
    }

    @Override
    public Object getTarget() throws Throwable {
        // Reads a named field of the stored response by reflection, and any reflection error is
        // thrown to the caller.
        return ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean supportsBidding() {
        // Declares bidding support, in line with the biddingSuccess and biddingFail calls above.
        return true;
    }

}
