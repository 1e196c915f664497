/*
 * Loads one Pangle feed ad through TTAdNative, wraps it in a CsjNativeAd as the renderer, and
 * reports it loaded, or moves on to the next source through loadNext when the load fails or
 * returns nothing. The AdSlot from buildAdSlot7 serves both the load request and the bidding token
 * in getPosId, so bid parameters and ad markup shape both. getExtraInfo and destroy work on the
 * kept feedAd, so they depend on an earlier successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲 Feed 广告加载器。
 */
public class CsjFeedAdLoader extends CsjBaseAdLoader {

    /**
     * First ad of the last successful load; null before any load and again after destroy.
     */
    public TTFeedAd feedAd;

    public CsjFeedAdLoader(Context context, AdNetworkAdapter asyncTask, PositionConfigBean.PositionConfigItem adConfig, AdCallback callback, RequestConfig requestConfig, String tagName) {
        super(context, asyncTask, adConfig, callback, requestConfig, tagName);
        // Makes buildAdSlot7 call supportRenderControl on every slot it builds.
        renderControlEnabled = true;
    }

    @Override
    public void loadAd() {
        TTAdNative adNativeLoader = createTtAdNative();
        adNativeLoader.loadFeedAd(buildAdSlot7(), new TTAdNative.FeedAdListener() {
            public void onError(int code, String message) {
                LogUtil.info(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId + StringDecoder.decode(new byte[] {}, new byte[] {}) + codeId + StringDecoder.decode(new byte[] {}, new byte[] {}) + code + StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
                // An error counts like an empty result: the next source is tried, and the text
                // "code + separator + message" is recorded.
                loadNext();
                recordMessage(code + StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
            }

            public void onFeedAdLoad(List<TTFeedAd> ads) {
                LogUtil.info(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId + StringDecoder.decode(new byte[] {}, new byte[] {}) + codeId);
                // A null or empty list is treated as a failed load, so onAdLoaded is not called.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    return;
                }
                // Only the first ad is kept; the slot asks for one ad in any case.
                feedAd = ads.get(0);
                // The renderer is created before onAdLoaded fires, so it already exists when the
                // callback runs.
                adRenderer = new CsjNativeAd(feedAd, adCallback, CsjFeedAdLoader.this);
                // 记录 extra 信息
                handleCallbackParams(ads.get(0).getMediaExtraInfo());
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }

            }
        });
    }

    /**
     * Follows three fields down from feedAd and calls a method on the last object; if any step
     * fails, the exception leaves through the throws clause.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        // 通过反射逐层取出广告内部对象，再调用其方法得到 JSON 数据
        JSONObject object = (JSONObject) ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(
                                (Object) ReflectUtils.reflect(feedAd).field(StringDecoder.decode(new byte[] {}, new byte[] {})).get()
                        ).field(StringDecoder.decode(new byte[] {}, new byte[] {})).get()
                ).field(StringDecoder.decode(new byte[] {}, new byte[] {})).get()
        ).method(StringDecoder.decode(new byte[] {}, new byte[] {})).get();
        return object;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Runs after super.destroy; clearing the field makes a second destroy return early.
        TTNativeAd nativeAd = feedAd;
        if (nativeAd == null) {
            return;
        }
        nativeAd.destroy();
        feedAd = null;
    }

    @Override
    public void showAd(Activity activity) {
        super.showAd(activity);
    }

    public final AdSlot buildAdSlot7() {
        AdSlot.Builder adSlot = new AdSlot.Builder().setCodeId(codeId)
                //支持深链
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1到3条
                //设置广告图片期望的宽高，单位为px，不支持0*0的情况
                .setImageAcceptedSize(640, 320) // 这个参数设置即可，不影响模板广告的size
                .setUserID(AppBootstrap.getUserId()) // 用户id,必传参数
                .setMediaExtra(positionId) // 媒体扩展字段
                .setOrientation(1); // 必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
        // Bid parameters are applied before the optional render-control and markup settings.
        applyBidParams(adSlot);
        if (renderControlEnabled) {
            adSlot.supportRenderControl();
        }
        // When an ad markup string is present, the slot carries it through withBid; an empty or
        // null markup leaves it out.
        if (!TextUtils.isEmpty(adMarkup)) {
            adSlot.withBid(adMarkup);
        }
        // 构件广告请求参数AdSlot
        return adSlot.build();
    }

    @Override
    public String getPosId() {
        // Each call builds a new slot, so the token reflects the current codeId, positionId and
        // markup.
        String bidToken7 = TTAdSdk.getAdManager()
                .getBiddingToken(buildAdSlot7(), false, 5);
        return bidToken7;
    }
}
