/*
 * Loads one express-style native ad through the Tencent ad SDK, reports its bid price, and later
 * renders it into a caller-supplied container. requestAd builds an SDK listener whose callbacks
 * store the first returned ad view in nativeAdView, set the inherited loadSucceeded flag and
 * forward load, exposure, click and close events to the inherited adCallback. On a failed or empty
 * load the listener calls loadNext so another source can be tried. show must run after a
 * successful load, since every later step (render, win or loss notice, raw JSON lookup) acts on
 * the stored view, and removing the view from its wrapper destroys it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Adapter for one ad slot, built on GdtBaseAdLoader, which supplies adCallback, logTag,
 * requestConfig, context, extraParam, posId and roundedPriceCents. The static accessors below let
 * the anonymous listener in requestAd reach that state through one named helper per event.
 */
public class NativeExpressAd extends GdtBaseAdLoader {

    /**
     * The single ad view kept from the last successful load; null until onADLoaded receives a
     * non-empty list. It is also the object that receives render, win, loss and destroy calls.
     */
    private NativeExpressADView nativeAdView;

    /**
     * Each of these listener getters returns the same adCallback field, so every event is
     * delivered to one callback object, which may be null.
     */
    public static AdCallback getClosedListener(NativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdCallback getExposureListener(NativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdCallback getClosedListenerRef(NativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Passes the SDK's error text to the inherited recordMessage; onNoAD calls it only after
     * loadNext has already run.
     */
    public static void reportError(NativeExpressAd ad, String str) {
        long startTime = System.currentTimeMillis();
        ad.recordMessage(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the inherited success flag and returns the same value, so a caller can use the
     * assignment as an expression.
     */
    public static boolean setLoaded(NativeExpressAd ad, boolean z) {
        long startTime = System.currentTimeMillis();
        ad.loadSucceeded = z;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static AdCallback getLoadedListenerRef(NativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the stored view, which is null before the first non-empty load.
     */
    public static NativeExpressADView getNativeAdView(NativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        NativeExpressADView nativeExpressADView = ad.nativeAdView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeExpressADView;
    }

    public static AdCallback getLoadedListener(NativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdCallback getExposureListenerRef(NativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Like the other tag getters, returns the shared logTag, so every listener event logs under
     * one tag.
     */
    public static String getClosedLogTag(NativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        String str = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getRenderSuccessLogTag(NativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        String str = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getClickListener(NativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static String getClickLogTag(NativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        String str = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getClickListenerRef(NativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Failure path used by onNoAD: asks the base loader to move on to the next source through
     * loadNext.
     */
    public static void handleLoadFailure(NativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getExposureLogTag(NativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        String str = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getNoAdLogTag(NativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        String str = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Empty-result path used by onADLoaded when the SDK returns a null or empty list; it takes the
     * same loadNext route as an outright failure.
     */
    public static void handleEmptyLoad(NativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLoadedLogTag(NativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        String str = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the view and returns it, the counterpart of getNativeAdView.
     */
    public static NativeExpressADView setNativeAdView(NativeExpressAd ad, NativeExpressADView nativeExpressADView) {
        long startTime = System.currentTimeMillis();
        ad.nativeAdView = nativeExpressADView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeExpressADView;
    }

    public static String getRenderFailLogTag(NativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        String str = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Runs from the removal watcher set up in show; the null check keeps it harmless if no ad was
     * ever loaded.
     */
    private void destroyNativeAd() {
        long startTime = System.currentTimeMillis();
        if (nativeAdView != null) {
            nativeAdView.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLeftAppLogTag(NativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        String str = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Hands every argument to the base loader unchanged; no request starts here, so requestAd has
     * to be called separately.
     */
    public NativeExpressAd(Context context, AdNetworkAdapter task, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, RequestConfig requestConfig, String str) {
        super(context, task, positionConfigItem, adCallback, requestConfig, str);
    }

    // Reads the ad's raw JSON through the SDK's internal fields.
    public JSONObject getRawAdJson() throws Throwable {
        // Needs a loaded ad: with nativeAdView still null, the first getClass call throws
        // NullPointerException, which reaches the caller along with any reflection failure.
        long startTime = System.currentTimeMillis();
        NativeExpressADView nativeExpressADView = nativeAdView;
        // Step one of four field reads, each applied to the result of the one before. A null
        // result at any step makes the next getClass call throw.
        Object fieldValue = ReflectFieldUtils.getFieldValue(nativeExpressADView, nativeExpressADView.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectFieldUtils.getFieldValue(fieldValue, fieldValue.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // From here on the field is looked up on the superclass of the runtime class, so these
        // reads depend on which SDK class declares the field.
        Object fieldValue3 = ReflectFieldUtils.getFieldValue(fieldValue2, fieldValue2.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last value is cast to JSONObject, so a value of any other type throws
        // ClassCastException instead of being returned.
        JSONObject jSONObject = (JSONObject) ReflectFieldUtils.getFieldValue(fieldValue3, fieldValue3.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public Object getExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject rawAdJson = getRawAdJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawAdJson;
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onBidResult(String reason, int roundedPriceCents) {
        long startTime = System.currentTimeMillis();
        if (nativeAdView != null) {
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getText()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + roundedPriceCents);
            // The rounded price in cents and the reason string are passed to the SDK along with
            // the constant 1.
            nativeAdView.sendLossNotification(roundedPriceCents, 1, reason);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        // Each callback below first logs its event under logTag. Only load, exposure, click, no-ad
        // and close events change state or notify adCallback.
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.info(NativeExpressAd.getLoadedLogTag(NativeExpressAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as no fill and takes the loadNext route instead of
                // reporting success.
                if (list != null && !list.isEmpty()) {
                    // loadAD(1) requests one ad, so only the first entry is kept and any extra
                    // entries are ignored.
                    NativeExpressAd.setNativeAdView(NativeExpressAd.this, list.get(0));
                    AdData boundData = NativeExpressAd.getNativeAdView(NativeExpressAd.this).getBoundData();
                    // The eCPM and its level are reported only when the SDK supplied bound data,
                    // so an ad without it is still marked loaded but leaves the bid price
                    // unreported.
                    if (boundData != null) {
                        NativeExpressAd.this.reportBidResult(boundData.getECPM(), boundData.getECPMLevel());
                    }
                    NativeExpressAd nativeExpressAd = NativeExpressAd.this;
                    // Extra info from the SDK view goes to the base loader's applyExtras before
                    // the loaded flag is set.
                    nativeExpressAd.applyExtras(NativeExpressAd.getNativeAdView(nativeExpressAd).getExtraInfo());
                    // The flag is set before onAdLoaded fires, so a callback that checks
                    // loadSucceeded already sees true.
                    NativeExpressAd.setLoaded(NativeExpressAd.this, true);
                    if (NativeExpressAd.getLoadedListener(NativeExpressAd.this) != null) {
                        NativeExpressAd.getLoadedListenerRef(NativeExpressAd.this).onAdLoaded();
                    }
                } else {
                    NativeExpressAd.handleEmptyLoad(NativeExpressAd.this);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597729L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                LogUtil.info(NativeExpressAd.getRenderSuccessLogTag(NativeExpressAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597729L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                LogUtil.info(NativeExpressAd.getExposureLogTag(NativeExpressAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An exposure is forwarded to the callback's onAdTimeout method; callers that
                // count impressions hook in there.
                if (NativeExpressAd.getExposureListenerRef(NativeExpressAd.this) != null) {
                    NativeExpressAd.getExposureListener(NativeExpressAd.this).onAdTimeout();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597729L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                LogUtil.info(NativeExpressAd.getClickLogTag(NativeExpressAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Clicks reach the callback's onAdClicked when a callback is set.
                if (NativeExpressAd.getClickListener(NativeExpressAd.this) != null) {
                    NativeExpressAd.getClickListenerRef(NativeExpressAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597729L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                LogUtil.info(NativeExpressAd.getNoAdLogTag(NativeExpressAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On no fill it first calls requestUrl with an empty string, 0 and 3, then falls
                // through to the next source, and finally records the error code and message.
                NativeExpressAd.this.requestUrl("", 0, 3);
                NativeExpressAd.handleLoadFailure(NativeExpressAd.this);
                // The message joins the SDK's numeric error code and its text.
                NativeExpressAd.reportError(NativeExpressAd.this, adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597729L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                LogUtil.info(NativeExpressAd.getLeftAppLogTag(NativeExpressAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597729L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                LogUtil.info(NativeExpressAd.getRenderFailLogTag(NativeExpressAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597729L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                LogUtil.info(NativeExpressAd.getClosedLogTag(NativeExpressAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Closing is forwarded to onAdClosed; the view itself is destroyed later, when the
                // removal watcher sees it leave its wrapper.
                if (NativeExpressAd.getClosedListenerRef(NativeExpressAd.this) != null) {
                    NativeExpressAd.getClosedListener(NativeExpressAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597729L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        RequestConfig requestConfig = this.requestConfig;
        // Fallback ad width in dp, used when there is no container or its inner width is not yet
        // positive, such as before layout.
        int dp2px = 320;
        // Prefers the hosting activity; without one it falls back to the application context,
        // which the cast treats as a ContextWrapper.
        ContextWrapper context = getActivity();
        if (context == null) {
            context = (ContextWrapper) this.context.getApplicationContext();
        }
        if (!(requestConfig == null || requestConfig.getContainer() == null)) {
            ViewGroup container = this.requestConfig.getContainer();
            // Inner width is the width minus both paddings, converted from px to dp. Example: 1080
            // px wide with 24 px padding on each side gives 1032 px, which at density 3.0 becomes
            // 344 dp.
            int width = (container.getWidth() - container.getPaddingLeft()) - container.getPaddingRight();
            if (width > 0) {
                dp2px = SizeUtils.px2dp(width);
            }
        }
        NativeExpressAD expressAD;
        // The SDK constructor that takes the extra parameter is used only when extraParam is
        // non-empty; a null or empty value takes the shorter constructor.
        if (TextUtils.isEmpty(extraParam)) {
            // The height of -2 is the SDK's auto-height value, so only the width is fixed.
            expressAD = new NativeExpressAD(context, new ADSize(dp2px, -2), getSourceId(), listener);
        } else {
            expressAD = new NativeExpressAD(context, new ADSize(dp2px, -2), getSourceId(), listener, extraParam);
        }
        // Video ads are set to start muted and use auto-play policy value 0.
        expressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());
        // Asks for exactly one ad, which is why onADLoaded keeps only the first entry.
        expressAD.loadAD(1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        FrameLayout frameLayout = nativeAdView;
        // The no-parent check stops a second call from adding the same view again, which Android's
        // addView rejects with IllegalStateException. With no ad, no config or no container, the
        // call does nothing.
        if (frameLayout != null && frameLayout.getParent() == null && requestConfig != null) {
            ViewGroup container = requestConfig.getContainer();
            if (container != null) {
                // Render is started before the view is attached; its outcome only reaches the log
                // callbacks.
                nativeAdView.render();
                // The wrapper fills the container's width with wrapped height and is centred, then
                // the ad view is centred inside it at its own wrapped size.
                FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(-1, -2);
                FrameLayout wrapperLayout = new FrameLayout(activity);
                containerParams.gravity = Gravity.CENTER;
                container.addView(wrapperLayout, containerParams);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = Gravity.CENTER;
                wrapperLayout.addView(this.nativeAdView, layoutParams);
                // Destroys the ad view once it is removed from the wrapper.
                RemoveListenerHelper.watchChildRemoval(wrapperLayout, this.nativeAdView, () -> destroyNativeAd());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startShow() {
        long startTime = System.currentTimeMillis();
        IBidding iBidding = nativeAdView;
        if (iBidding != null) {
            iBidding.sendWinNotification(roundedPriceCents);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
