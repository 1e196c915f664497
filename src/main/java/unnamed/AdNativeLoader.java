/*
 * Loads one native feed ad through the TTAdNative SDK, keeps it for display and reports the
 * outcome to the callback inherited from CsjBaseAdLoader. loadAd builds the slot with buildAdSlot2
 * and hands an anonymous listener to the SDK. That listener reaches the loader's inherited fields
 * and methods only through the static helpers at the bottom of the class. On success the first
 * returned ad is stored in nativeAd and wrapped in a CsjNativeAd held as adRenderer, and
 * getExtraInfo and destroy then work from that ad. On an error or an empty fill the loader moves
 * on with loadNext and records a message. Most methods also time themselves and print the elapsed
 * milliseconds only when it passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 原生信息流广告加载器
 */
@Deprecated
public class AdNativeLoader extends CsjBaseAdLoader {

    /**
     * Set only by a successful onNativeAdLoad and still null after an error or an empty fill, so
     * getExtraInfo depends on an earlier successful load, while destroy checks for null first.
     */
    public TTNativeAd nativeAd;

    public AdNativeLoader(Context context, AdNetworkAdapter baseAsyncTask, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback AdCallback, RequestConfig requestConfig, String adMarkup) {
        super(context, baseAsyncTask, positionConfigItem, AdCallback, requestConfig, adMarkup);
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The SDK answers later through the listener below, so this method returns before any
        // result is known and reports nothing itself.
        createTtAdNative().loadNativeAd(buildAdSlot2(), new TTAdNative.NativeAdListener() {
            // resetLoadState triggers loadNext before notifyLoadError records the error code
            // joined to the SDK message, so the message is recorded after the next load has
            // already been started.
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                resetLoadState(AdNativeLoader.this);
                notifyLoadError(AdNativeLoader.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long spend = System.currentTimeMillis() - startTime;
                if (spend > 1708940598449L) {
                    System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as no fill and follows the same two steps as
                // onError, loadNext and then recordMessage, but with a fixed message instead of
                // the SDK code.
                if (ads == null || ads.isEmpty()) {
                    onNoFill(AdNativeLoader.this);
                    notifyLoadFailed(AdNativeLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long spend = System.currentTimeMillis() - startTime;
                    if (spend > 1708940598449L) {
                        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The slot asks for a single ad, so only the first element is used and any further
                // elements are ignored.
                nativeAd = ads.get(0);

                // The ad's media extra info goes to the base class before the wrapper is created.
                handleCallbackParams(nativeAd.getMediaExtraInfo());

                // The wrapper receives the same callback object and this loader, and it is stored
                // in the inherited adRenderer field.
                setAdWrapper(AdNativeLoader.this,
                        new CsjNativeAd(nativeAd, getLoadCallback(AdNativeLoader.this), AdNativeLoader.this));
                LogUtil.info(getAdUnitId(AdNativeLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // getLoadHandle and getLoadListener both read the same callback field, so this
                // check guards the onAdLoaded call that follows; with no callback the ad stays
                // stored but nobody is told it loaded.
                if (getLoadHandle(AdNativeLoader.this) != null) {
                    getLoadListener(AdNativeLoader.this).onAdLoaded();
                }
                long spend = System.currentTimeMillis() - startTime;
                if (spend > 1708940598449L) {
                    System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708940598459L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks two fields down from nativeAd by reflection and calls a no-argument method on the
     * innermost object, returning its JSONObject result; a missing field or method, or a result of
     * another type, surfaces as the declared Throwable.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object obj = ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        obj = ReflectUtils.reflect(obj)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        JSONObject json = ReflectUtils.reflect(obj)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708940598459L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Releases the SDK ad first and then lets the base class clean up; after a failed load
     * nativeAd is null and only super.destroy runs.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708940598459L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds nothing beyond timing, so display is left entirely to the base class.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.showAd(activity);
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708940598459L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 图片尺寸 600x257，单次请求 1 条广告
     */
    public final AdSlot buildAdSlot2() {
        long startTime = System.currentTimeMillis();
        // Deep links are allowed and native ad type 2 is requested; the adMarkup passed to the
        // constructor is attached as a bid only when it is neither null nor empty, and otherwise
        // the request is a plain one.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // applyBidParams runs after withBid and before build, so the base class can add its bid
        // settings to the same builder.
        applyBidParams(builder);
        AdSlot adSlot = builder.build();
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708940598459L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public String getPosId() {
        long startTime = System.currentTimeMillis();
        // Builds a fresh slot with the same settings loadAd uses and returns the SDK bidding token
        // for it, creating a new AdSlot on each call.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), false, 2);
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708940598459L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * The static helpers from here down let the anonymous listener reach this loader by passing it
     * explicitly; this one returns codeId, which the success log is tagged with.
     */
    public static String getAdUnitId(AdNativeLoader obj) {
        long startTime = System.currentTimeMillis();
        String ret = obj.codeId;
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708940598459L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Used on the error path, and identical in effect to onNoFill: both only call loadNext.
     */
    public static void resetLoadState(AdNativeLoader obj) {
        long startTime = System.currentTimeMillis();
        obj.loadNext();
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708940598459L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getLoadHandle(AdNativeLoader obj) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = obj.callback;
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708940598459L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Same effect as notifyLoadFailed: the text is handed to recordMessage.
     */
    public static void notifyLoadError(AdNativeLoader obj, String errorMessage) {

        long startTime = System.currentTimeMillis();

        obj.recordMessage(errorMessage);
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708940598459L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static AdCallback getLoadListener(AdNativeLoader obj) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = obj.callback;
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708940598459L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdCallback getLoadCallback(AdNativeLoader obj) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = obj.callback;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940598459L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Stores the wrapper in adRenderer and returns that same object; onNativeAdLoad ignores the
     * return value.
     */
    public static NativeAd setAdWrapper(AdNativeLoader obj, NativeAd nativeAd) {
        long startTime = System.currentTimeMillis();
        obj.adRenderer = nativeAd;
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708940598459L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    public static void notifyLoadFailed(AdNativeLoader obj, String errorMessage) {
        long startTime = System.currentTimeMillis();
        obj.recordMessage(errorMessage);
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708940598459L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onNoFill(AdNativeLoader obj) {
        long startTime = System.currentTimeMillis();
        obj.loadNext();
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708940598459L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
