/*
 * Loads a single express-rendered native ad from the ad SDK, renders it, and later places its view
 * inside the caller's container. The ad slot is sized from the request container's content width.
 * A load error, an empty result or a render failure each hand off to loadNext. The loaded ad, its
 * rendered view, its pixel size and the interaction listener are kept in fields so that showAd can
 * use them. The expected order is loadAd, then onAdLoaded fired on render success, then showAd,
 * and finally destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressNativeAdLoader extends CsjBaseAdLoader {

    /**
     * First ad from the load result; it is null before a load and after destroy, and getExtraInfo
     * and showAd check for that.
     */
    public TTNativeExpressAd mAd;
    /**
     * Set only in onRenderSuccess, so it stays null if rendering fails.
     */
    public View mView;
    /**
     * Kept in a field so that showAd can attach the same listener again before display.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener mExpressAdInteractionListener;
    /**
     * Pixel sizes converted from the dp values reported at render time; they stay 0 until render
     * succeeds, and showAd then falls back to the view's default layout.
     */
    public int mExpressAdWidth;
    public int mExpressAdHeight;

    public ExpressNativeAdLoader(Context context,
                                 AdNetworkAdapter asyncTask,
                                 PositionConfigBean.PositionConfigItem positionConfigItem,
                                 AdCallback adCallback,
                                 RequestConfig requestConfig,
                                 String slotTag) {
        super(context, asyncTask, positionConfigItem, adCallback, requestConfig, slotTag);
    }

    @Override
    public void loadAd() {
        AdSlot adSlot = buildAdSlot5();

        createTtAdNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // Records the error code and message, then moves on to the next source through
                // loadNext.
                recordMessage(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list counts as a failure and moves on to the next source.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    return;
                }
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Only the first ad is used, which matches setAdCount(1) in the slot.
                mAd = list.get(0);
                handleCallbackParams(mAd.getMediaExtraInfo());

                mAd.setDownloadListener(new AdDownloadListener());

                mExpressAdInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        if (adCallback != null) {
                            adCallback.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        if (adCallback != null) {
                            adCallback.onAdShown();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        recordMessage(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        // A render failure after a successful load still moves on to the next
                        // source.
                        loadNext();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        mView = view;
                        // The SDK reports the rendered size in dp; it is converted to pixels here
                        // for the layout params built in showAd.
                        mExpressAdWidth = DensityUtil.dpToPx(width);
                        mExpressAdHeight = DensityUtil.dpToPx(height);
                        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adCallback != null) {
                            // Success is reported only after rendering, not on load, so mView is
                            // already set when the caller goes on to showAd.
                            adCallback.onAdLoaded();
                        }
                    }
                };

                mAd.setExpressInteractionListener(mExpressAdInteractionListener);

                // Rendering finishes through onRenderSuccess or onRenderFail on the listener set
                // just above.
                mAd.render();
            }
        });
    }

    public final AdSlot buildAdSlot5() {
        // The default width of 320 dp applies when there is no container or its content width is
        // not positive, for example before layout. A 1080 px container with 40 px padding on each
        // side gives 1000 px, which is passed to pxToDp.
        int adWidth = 320;
        if (requestConfig != null && requestConfig.getContainer() != null) {
            ViewGroup container = requestConfig.getContainer();
            int devWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (devWidth > 0) {
                adWidth = DensityUtil.pxToDp(devWidth);
            }
        }
        // The height is 0, so no fixed height is requested; the actual height arrives later in
        // onRenderSuccess.
        int adHeight = 0;
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adWidth, adHeight)
                .setImageAcceptedSize(640, 320);

        // Adds the bid response to the slot only when markup is present.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        applyBidParams(builder);

        return builder.build();
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        if(mAd == null){
            return null;
        }

        // Reads the extra JSON through two nested private fields of the ad object.
        Object firstLevel = ReflectUtils.reflect(mAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // Any failure in the reflection chain propagates as a Throwable to the caller.
        Object secondLevel = ReflectUtils.reflect(firstLevel).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // The result is cast to JSONObject, so a value of another type throws ClassCastException.
        JSONObject extraJson = (JSONObject) ReflectUtils.reflect(secondLevel).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return extraJson;
    }

    @Override
    public String getPosId() {
        // Builds the bidding token from the same slot that loadAd uses, so it reflects the
        // container width at the time of the call.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 5);
    }

    @Override
    public void showAd(Activity activity) {
        // Without an activity, the method only logs the error and attaches nothing.
        if (activity == null) {
            LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (mAd != null) {
            mAd.setDownloadListener(new AdDownloadListener());
            mAd.setExpressInteractionListener(mExpressAdInteractionListener);
            // The dislike callback needs an activity, which is why it is registered here and not
            // in loadAd.
            mAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int i, String s, boolean b) {
                    if (mAd != null) {
                        // When the user picks a dislike option, the ad view is removed from its
                        // parent before the close is reported.
                        ViewUtils.remove(mAd.getExpressAdView());
                    }
                    if (adCallback != null) {
                        adCallback.onAdClosed();
                    }

                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {
                }
            });
        }

        // Skips attaching when the view already has a parent, since adding a view that already has
        // a parent throws IllegalStateException; repeated showAd calls therefore add nothing.
        if (mView != null
                && mView.getParent() == null
                && requestConfig != null
                && requestConfig.getContainer() != null) {
            ViewGroup container = requestConfig.getContainer();
            FrameLayout.LayoutParams fParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The wrapper matches the container's width, wraps its height and is centered inside
            // the container.
            FrameLayout container2 = new FrameLayout(activity);
            fParams.gravity = Gravity.CENTER;
            container.addView(container2, fParams);
            // Uses the exact rendered pixel size only when both dimensions are positive.
            if (mExpressAdWidth > 0 && mExpressAdHeight > 0) {
                FrameLayout.LayoutParams indFlParams = new FrameLayout.LayoutParams(mExpressAdWidth, mExpressAdHeight);
                indFlParams.gravity = Gravity.CENTER;
                container2.addView(mView, indFlParams);
            } else {
                container2.addView(mView);
            }

        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The base class is cleaned up first, then the ad is released; mView is not cleared.
        if (mAd == null) {
            return;
        }
        mAd.destroy();
        mAd = null;
    }
}
