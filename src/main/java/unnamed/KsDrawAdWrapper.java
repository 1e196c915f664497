/*
 * Wraps a Kuaishou draw ad for the bidding flow. loadAd passes the request through runWhenReady,
 * and the load callback keeps the first returned ad along with an interaction listener that
 * forwards show and click events to the callback. showAd later adds that ad's view to the
 * container from requestConfig, and getExtraInfo uses reflection to read the ad's first info
 * entry. Both depend on a successful load, because drawAd stays null until then.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手draw封装
 */
public class KsDrawAdWrapper extends KuaiShouBiddingAd {
    /**
     * Null until onDrawAdLoad receives a non-empty list whose first element is non-null; only that
     * first ad is kept.
     */
    private KsDrawAd drawAd;
    /**
     * Kept in a field so showAd can attach the same listener again just before the view is added.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    public KsDrawAdWrapper(Context context, AdNetworkAdapter biddingCall, PositionConfigBean.PositionConfigItem
            positionConfigItem, AdCallback callback, RequestConfig requestConfig, String appId) {
        super(context, biddingCall, positionConfigItem, callback, requestConfig, appId);
    }

    @Override
    public boolean isServerBid() {
        // Always reports server-side bidding for this ad type.
        return true;
    }

    @Override
    public void loadAd() {
        runWhenReady(() -> this.requestDrawAd());
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // getDeclaredField searches only the runtime class of drawAd, not its superclasses, so
        // this throws NoSuchFieldException if the decoded name is not declared there. It also
        // needs a loaded ad, since drawAd is dereferenced directly.
        Field declaredField = drawAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(drawAd);
        // Returns only the first entry; a null template or an empty adInfoList both give null.
        return adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
    }

    /**
     * 添加一个drawView到container View中
     */
    @Override
    public void showAd(Activity activity) {
        // The parent check stops the same view from being added twice, because ViewGroup.addView
        // throws IllegalStateException for a child that already has a parent.
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null) {
            // Without a container the call does nothing, and the ad stays unshown.
            if (requestConfig != null && requestConfig.getContainer() != null) {
                // The listener is set again here, before the view is attached, so show and click
                // events still reach this wrapper.
                drawAd.setAdInteractionListener(interactionListener);
                requestConfig.getContainer().addView(drawAd.getDrawView(activity));
            }
        }
    }

    /**
     * 快手draw adSDK的请求
     */
    private void requestDrawAd() {
        KsAdSDK.getLoadManager().loadDrawAd(buildScene().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtil.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The next source is tried first, and then the code and message are recorded.
                loadNext();
                recordMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> ksDrawAds) {
                LogUtil.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list and a null first element are all treated as a failed
                // load. Any ads after index 0 are ignored.
                if (ksDrawAds == null || ksDrawAds.size() <= 0 || ksDrawAds.get(0) == null) {
                    loadNext();
                    recordMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    drawAd = ksDrawAds.get(0);
                    // The media extra info is handed to handleExtraData before any callback fires.
                    handleExtraData(drawAd.getMediaExtraInfo());

                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        //1快手收到onAdShow指令，表明曝光成功
                        @Override
                        public void onAdShow() {
                            LogUtil.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (callback != null) {
                                callback.onAdTimeout();
                            }
                        }

                        //2快手收到onVideoPlayStart指令，表明视频播放开始
                        @Override
                        public void onVideoPlayStart() {
                            LogUtil.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        //3快手收到onVideoPlayEnd指令，表明视频正常播放完成
                        @Override
                        public void onVideoPlayEnd() {
                            LogUtil.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        //4快手收到onVideoPlayError指令，表明视频播放失败
                        @Override
                        public void onVideoPlayError() {
                            LogUtil.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        //5快手收到onVideoPlayPause指令，表明视频暂停播放
                        @Override
                        public void onVideoPlayPause() {
                            LogUtil.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        //6快手收到onVideoPlayResume指令，表明视频继续播放
                        @Override
                        public void onVideoPlayResume() {
                            LogUtil.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        //7快手收到onAdClicked指令，表明广告点击成功
                        @Override
                        public void onAdClicked() {
                            LogUtil.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (callback != null) {
                                // Only clicks and onAdShow reach the callback; the video playback
                                // events are just logged.
                                callback.onAdClicked();
                            }
                        }
                    };
                    // The listener is attached before onAdLoaded, so the callback is told only
                    // once events can be delivered.
                    drawAd.setAdInteractionListener(interactionListener);
                    if (callback != null) {
                        callback.onAdLoaded();
                    }
                }
            }
        });
    }
}
