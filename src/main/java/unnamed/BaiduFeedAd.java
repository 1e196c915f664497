/*
 * Loads a native feed ad through the Baidu SDK and keeps the first returned response. It wraps
 * that response in a BaiduNativeAdItem renderer, which showAd later hands the Activity and a show
 * listener. Bidding results go back to the SDK: a loss when a lower bid is loaded, and a win with
 * the response's ECPM level when the ad is shown. The win is sent only in state five. loadAd must
 * succeed first, because nativeResponse and adRenderer are set only in its load callback. Empty
 * results and errors record a message and move on through loadNext.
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

public class BaiduFeedAd extends AdLoaderBase {

    /** 百度广告管理器 */
    private final BaiduNativeManager nativeManager;

    /**
     * Set from the first item of a successful load and null before that; getTarget and both
     * bidding reports depend on it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context context, AdNetworkAdapter baseAsyncTask, PositionConfigBean.PositionConfigItem model, AdCallback listener, RequestConfig requestConfig, String tag) {
        super(context, baseAsyncTask, model, listener, requestConfig, tag);
        // The manager is bound to this loader's source id once, at construction, and reused by
        // each loadAd.
        nativeManager = new BaiduNativeManager(context, getSourceId());
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public Object getTarget() throws Throwable {
        // Reads a field of the stored response by reflection, so it is only meaningful after a
        // successful load.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public boolean isValid() {
        return super.isValid();
    }

    @Override
    public void onLowerBidLoaded(AdLoader o) {
        super.onLowerBidLoaded(o);
        // The superclass runs first; the SDK loss report is sent only when a response exists.
        if (nativeResponse != null) {
            String rate = getRateLabel();
            HashMap params = buildTrackingMap(o);
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rate + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            // Reports the loss to Baidu with the rate label and the tracking map built from the
            // competing loader.
            nativeResponse.biddingFail(rate, params);
        }
    }

    @Override
    public void showAd(Activity activity) {
        // If loading never produced a renderer, nothing is displayed, but markUsed below still
        // runs.
        if (adRenderer != null) {
            if (adRenderer instanceof BaiduNativeAdItem) {
                ((BaiduNativeAdItem) adRenderer).setContext(activity);
            }
            adRenderer.setListener(new AdListener(adCallback, null) {
                @Override
                public void onAdShown() {
                    super.onAdShown();
                    // The win is reported at show time, not at load time, and only in state five
                    // with a response.
                    if (BaiduFeedAd.this.isStateFive() && nativeResponse != null) {
                        LogUtil.debugLong(BaiduFeedAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getSource().getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        markUsed();
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid is set from the config's getLastLoginTime value before each request.
        nativeManager.setAppSid(AppBootstrap.getConfig().getLastLoginTime());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> adResponse) {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like a failure: the message is recorded and the
                // next source is tried.
                if (adResponse == null || adResponse.size() == 0) {
                    recordMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    return;
                }
                // Only the first response is used; any others in the list are ignored.
                nativeResponse = adResponse.get(0);
                if (isStateFive()) {
                    // In state five, the response's ECPM level is converted by setRate and stored
                    // as this loader's ecpm for bid comparison.
                    double rate = setRate(nativeResponse.getECPMLevel());
                    setEcpm(rate);
                }
                adRenderer = new BaiduNativeAdItem(context, nativeResponse, adCallback);
                // The callback may be null, so the loaded notice is skipped in that case.
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                // Intentional: nop
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                // The error code and message are joined into one string, which is then logged,
                // recorded and followed by loadNext, exactly as in onNativeFail.
                String code = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                recordMessage(code);
                loadNext();
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                String code = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                recordMessage(code);
                loadNext();
            }
        });
    }
}
