/*
 * Loads one Baidu native feed ad for a configured position and hands it to the shared loader flow.
 * The constructor binds a BaiduNativeManager to the source id, and loadAd requests ads
 * asynchronously. The listener stores the first response, sets eCPM in state five, picks a
 * renderer and signals onAdLoaded. Failures or empty results record a message and move on with
 * loadNext. Later, showAd attaches a listener that reports a bidding win when the ad is shown, and
 * onLowerBidLoaded reports a bidding loss, so both rely on nativeResponse set by a successful
 * load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd3 extends AdLoaderBase {

    /**
     * Created once in the constructor for this loader's source id and reused by every loadAd call.
     */
    private BaiduNativeManager nativeManager;

    /**
     * First response of the latest successful load, null until onNativeLoad receives a non-empty
     * list. It is read by the shown callback, onLowerBidLoaded and getTarget.
     */
    private NativeResponse nativeResponse;

    
    public BaiduFeedAd3(Context context, AdNetworkAdapter baseAsyncTask, PositionConfigBean.PositionConfigItem object, AdCallback adCallback, RequestConfig requestConfig, String str) {
        super(context, baseAsyncTask, object, adCallback, requestConfig, str);
        nativeManager = new BaiduNativeManager(context, getSourceId());
    }

    @Override
    public void loadAd() {
        // Returns before any result arrives, because loadFeedAd delivers outcomes only through the
        // listener callbacks below.
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters.Builder requestParameters = buildRequestParameters();
        // Width stays 0 when there is no request config or container, and an unlaid-out view also
        // reports 0. Only a positive width is passed on, so a 1080 px container sends
        // setWidth(1080) while a 0 leaves the builder's default.
        int i = 0;
        ViewGroup container;
        if (this.requestConfig != null && (container = this.requestConfig.getContainer()) != null) {
            i = container.getWidth();
        }
        if (i > 0) {
            requestParameters.setWidth(i);
        }
        // The app sid is set on the shared manager before every request, taking the value from the
        // global bootstrap config.
        this.nativeManager.setAppSid(AppBootstrap.getConfig().getLastLoginTime());
        this.nativeManager.loadFeedAd(requestParameters.build(), new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeFail(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                LogUtil.error(BaiduFeedAd3.this.getSourceId(), StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                BaiduFeedAd3.this.recordMessage(str2);
                BaiduFeedAd3.this.loadNext();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708940598375L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(BaiduFeedAd3.this.getSourceId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like a failure: record a message, call loadNext,
                // and return without creating a renderer.
                if (list == null || list.size() == 0) {
                    BaiduFeedAd3.this.recordMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd3.this.loadNext();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1708940598375L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first response is kept, and any further entries in the list are
                // ignored.
                BaiduFeedAd3.this.nativeResponse = list.get(0);
                // In state five the response's eCPM level is passed through setRate and the result
                // is stored as this loader's eCPM.
                if (BaiduFeedAd3.this.isStateFive()) {
                    double rate = BaiduFeedAd3.this.setRate(BaiduFeedAd3.this.nativeResponse.getECPMLevel());
                    BaiduFeedAd3.this.setEcpm(rate);
                }
                // Style type 37 gets a VideoAdRenderer and an early video preload. The cast
                // assumes such responses are XAdNativeResponse instances, otherwise a
                // ClassCastException is thrown inside the callback. All other styles use
                // BaiduNativeAd.
                if (BaiduFeedAd3.this.nativeResponse.getStyleType() == 37) {
                    LogUtil.info(BaiduFeedAd3.this.getSourceId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd3.this.adRenderer = new VideoAdRenderer(BaiduFeedAd3.this.context, BaiduFeedAd3.this.nativeResponse, BaiduFeedAd3.this.adCallback);
                    ((XAdNativeResponse) BaiduFeedAd3.this.nativeResponse).preloadVideoMaterial();
                } else {
                    LogUtil.info(BaiduFeedAd3.this.getSourceId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd3.this.adRenderer = new BaiduNativeAd(BaiduFeedAd3.this.nativeResponse, BaiduFeedAd3.this.adCallback);
                }
                // Fired only after adRenderer is assigned, so a showAd triggered by this callback
                // finds a renderer.
                if (BaiduFeedAd3.this.adCallback != null) {
                    BaiduFeedAd3.this.adCallback.onAdLoaded();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1708940598375L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                LogUtil.error(BaiduFeedAd3.this.getSourceId(), StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                BaiduFeedAd3.this.recordMessage(str2);
                BaiduFeedAd3.this.loadNext();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708940598375L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(BaiduFeedAd3.this.getSourceId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708940598375L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(BaiduFeedAd3.this.getSourceId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708940598375L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(BaiduFeedAd3.this.getSourceId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708940598375L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598369L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adRenderer != null) {
            // Video renderers get the showing Activity as context, not the Context given at
            // construction.
            if (this.adRenderer instanceof VideoAdRenderer) {
                ((VideoAdRenderer) this.adRenderer).setContext(activity);
            }
            // The listener wraps adCallback, so events still reach the caller. Only onAdShown adds
            // work.
            this.adRenderer.setListener(new AdListener(this.adCallback, null) {

                @Override
                public void onAdShown() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // super is called first so the caller hears about the impression before the
                    // bidding report.
                    super.onAdShown();
                    // A bidding win is reported with the response's own eCPM level, and only in
                    // state five with a loaded response.
                    if (BaiduFeedAd3.this.isStateFive() && BaiduFeedAd3.this.nativeResponse != null) {
                        LogUtil.debugLong(BaiduFeedAd3.this.getSourceId(), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.this.getSource().getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.this.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.this.nativeResponse.getECPMLevel());
                        BaiduFeedAd3.this.nativeResponse.biddingSuccess(BaiduFeedAd3.this.nativeResponse.getECPMLevel());
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1708940598379L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Marks this loader as used whether or not a renderer existed.
        markUsed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598369L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLowerBidLoaded(AdLoader object) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onLowerBidLoaded(object);
        if (this.nativeResponse != null) {
            // The rate label and a tracking map built from the other loader are sent with the loss
            // report. The same values are logged first.
            String rateLabel = getRateLabel();
            HashMap buildTrackingMap = buildTrackingMap(object);
            LogUtil.debugLong(this.getSourceId(), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getText()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rateLabel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildTrackingMap.toString());
            this.nativeResponse.biddingFail(rateLabel, buildTrackingMap);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598369L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean valid = super.isValid();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598369L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public Object getTarget() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object target = ReflectUtils.reflect(this.nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598369L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598369L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
