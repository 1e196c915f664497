/*
 * Loads one native unified ad through the com.qq.e SDK for the configured source id, wraps it in a
 * UnifiedNativeAd renderer and reports the outcome through the inherited AdCallback. requestAd
 * registers a listener and asks the SDK for a single ad. On success the listener stores the first
 * ad, reports its eCPM and level, applies its extra info, builds optional video options from
 * soundMode, creates the renderer, marks the load as succeeded and then notifies onAdLoaded. On no
 * ad it logs the error, calls loadNext and records the message. The later calls startShow,
 * onBidResult, onResume and destroy forward win or loss notices and lifecycle events to the stored
 * ad, skipping them while it is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class Type11AdLoader extends GdtBaseAdLoader {
    /**
     * Null until onADLoaded receives a non-empty list. getNativeAdJson, and therefore
     * getExtraJson, need it to be set.
     */
    private NativeUnifiedADData nativeAd;

    public Type11AdLoader(Context context, AdNetworkAdapter baseAsyncTask, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, RequestConfig requestConfig, String str) {
        super(context, baseAsyncTask, positionConfigItem, adCallback, requestConfig, str);
    }

    /**
     * Static setter that returns the value it stored. The anonymous listener in requestAd uses it
     * to keep the first loaded ad.
     */
    public static NativeUnifiedADData setNativeAd(Type11AdLoader type11AdLoader, NativeUnifiedADData nativeUnifiedADData) {
        long startTime = System.currentTimeMillis();
        type11AdLoader.nativeAd = nativeUnifiedADData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    public static AdCallback getAdListener(Type11AdLoader type11AdLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = type11AdLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Reads soundMode, the same field as getMuteSetting. Its caller treats any non-zero value as
     * "build video options".
     */
    public static int getVideoEnabled(Type11AdLoader type11AdLoader) {
        long startTime = System.currentTimeMillis();
        int i = type11AdLoader.soundMode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Reads soundMode. Its caller treats exactly 1 as muted.
     */
    public static int getMuteSetting(Type11AdLoader type11AdLoader) {
        long startTime = System.currentTimeMillis();
        int i = type11AdLoader.soundMode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static String getTag(Type11AdLoader type11AdLoader) {
        long startTime = System.currentTimeMillis();
        String str = type11AdLoader.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static NativeUnifiedADData getNativeAd(Type11AdLoader type11AdLoader) {
        long startTime = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = type11AdLoader.nativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    /**
     * Sets loadSucceeded and returns the same value.
     */
    public static boolean setAdLoaded(Type11AdLoader type11AdLoader, boolean z) {
        long startTime = System.currentTimeMillis();
        type11AdLoader.loadSucceeded = z;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns getSourceId(), the same value as getUnitId. Both are passed to the UnifiedNativeAd
     * constructor.
     */
    public static String getPlacementId(Type11AdLoader type11AdLoader) {
        long startTime = System.currentTimeMillis();
        String str = type11AdLoader.getSourceId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static NativeAd setDisplayListener(Type11AdLoader type11AdLoader, NativeAd nativeAdRenderer) {
        long startTime = System.currentTimeMillis();
        type11AdLoader.adRenderer = nativeAdRenderer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdRenderer;
    }

    public static AdCallback getLoadListener(Type11AdLoader type11AdLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = type11AdLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getUnitId(Type11AdLoader type11AdLoader) {
        long startTime = System.currentTimeMillis();
        String str = type11AdLoader.getSourceId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Calls loadNext. It is used when the SDK reports success but hands back a null or empty list.
     */
    public static void handleLoadFailure(Type11AdLoader type11AdLoader) {
        long startTime = System.currentTimeMillis();
        type11AdLoader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Also calls loadNext. It is used from onNoAD before the error text is recorded.
     */
    public static void reportFailure(Type11AdLoader type11AdLoader) {
        long startTime = System.currentTimeMillis();
        type11AdLoader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getCallbackListener(Type11AdLoader type11AdLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = type11AdLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Passes the combined error code and message to recordMessage.
     */
    public static void reportError(Type11AdLoader type11AdLoader, String str) {
        long startTime = System.currentTimeMillis();
        type11AdLoader.recordMessage(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        // Built before the SDK object and passed to it. When extraParam is empty, NativeUnifiedAD
        // is created without it, otherwise with it as a fourth argument, and loadData(1) requests
        // one ad.
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failure: loadNext runs, and nativeAd and
                // loadSucceeded stay untouched.
                if (list == null || list.isEmpty()) {
                    Type11AdLoader.handleLoadFailure(Type11AdLoader.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708940597723L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first element is kept, matching the single ad requested by loadData(1).
                Type11AdLoader.setNativeAd(Type11AdLoader.this, list.get(0));
                // Bid values come from the SDK ad's getECPM and getECPMLevel. They are reported
                // before the renderer is built.
                Type11AdLoader.this.reportBidResult(Type11AdLoader.getNativeAd(Type11AdLoader.this).getECPM(), Type11AdLoader.getNativeAd(Type11AdLoader.this).getECPMLevel());
                Type11AdLoader.this.applyExtras(Type11AdLoader.getNativeAd(Type11AdLoader.this).getExtraInfo());
                VideoOption videoOption = null;
                // For example, soundMode 0 leaves videoOption null. soundMode 1 builds options
                // with muted auto-play and a muted detail page. soundMode 2 builds options with
                // both unmuted.
                if (Type11AdLoader.getVideoEnabled(Type11AdLoader.this) != 0) {
                    boolean z = Type11AdLoader.getMuteSetting(Type11AdLoader.this) == 1;
                    videoOption = new VideoOption.Builder().setAutoPlayMuted(z).setDetailPageMuted(z).build();
                }
                // The renderer receives the ad, the video options (possibly null), the source id
                // twice, the source's text and the loader's callback.
                Type11AdLoader.setDisplayListener(Type11AdLoader.this, new UnifiedNativeAd(Type11AdLoader.getNativeAd(Type11AdLoader.this), videoOption, Type11AdLoader.getPlacementId(Type11AdLoader.this), Type11AdLoader.this.getSource().getText(), Type11AdLoader.getUnitId(Type11AdLoader.this), Type11AdLoader.getLoadListener(Type11AdLoader.this)));
                // The flag is set before onAdLoaded fires, so code reacting to the callback
                // already sees a loaded state.
                Type11AdLoader.setAdLoaded(Type11AdLoader.this, true);
                // The null check and the call both read the same adCallback field, through two
                // different accessors.
                if (Type11AdLoader.getAdListener(Type11AdLoader.this) != null) {
                    Type11AdLoader.getCallbackListener(Type11AdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597723L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                Type11AdLoader.this.requestUrl("", 0, 3);
                // Logs the SDK error code and message under the posId tag.
                LogUtil.error(Type11AdLoader.getTag(Type11AdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Moves on with loadNext first, then records the same code and message text
                // through recordMessage.
                Type11AdLoader.reportFailure(Type11AdLoader.this);
                Type11AdLoader.reportError(Type11AdLoader.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597723L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        (TextUtils.isEmpty(this.extraParam) ? new NativeUnifiedAD(this.context, this.getSourceId(), listener) : new NativeUnifiedAD(this.context, this.getSourceId(), listener, this.extraParam)).loadData(1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startShow() {
        long startTime = System.currentTimeMillis();
        // The loaded NativeUnifiedADData is used through its IBidding interface. The win notice
        // carries roundedPriceCents, and nothing is sent if no ad loaded.
        IBidding iBidding = this.nativeAd;
        if (iBidding != null) {
            iBidding.sendWinNotification(this.roundedPriceCents);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Delegates to getNativeAdJson, so the same precondition holds: nativeAd must be set.
        JSONObject nativeAdJson = getNativeAdJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdJson;
    }

    // Reads the ad's raw JSON through a chain of SDK-internal fields via reflection
    public JSONObject getNativeAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // getClass is called on nativeAd and on each intermediate value, so this needs a loaded
        // ad.
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        Object fieldValue = ReflectFieldUtils.getFieldValue(nativeUnifiedADData, nativeUnifiedADData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectFieldUtils.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The third lookup uses the superclass of the second value's class, so that field is
        // looked up on the parent class. The result is cast to JSONObject.
        JSONObject jSONObject = (JSONObject) ReflectFieldUtils.getFieldValue(fieldValue2, fieldValue2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Nothing is drawn here. If a renderer exists it gets an AdListener wrapping adCallback
        // whose onAdClosed only defers to the parent.
        NativeAd<?> nativeAdRenderer = this.adRenderer;
        if (nativeAdRenderer != null) {
            nativeAdRenderer.setListener(new AdListener(this.adCallback, null) {
                @Override
                public void onAdClosed() {
                    long closeStartTime = System.currentTimeMillis();
                    super.onAdClosed();
                    long elapsed = System.currentTimeMillis() - closeStartTime;
                    if (elapsed > 1708940597723L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Stored even when no renderer exists. The weak reference keeps this loader from holding
        // the activity alive.
        activityRef = new java.lang.ref.WeakReference<>(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasActivity() {
        // Always answers true.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Parent cleanup runs first, then the SDK ad is destroyed if one loaded.
        super.destroy();
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBiddingSupported() {
        // Always answers true, so this loader always takes part in bidding.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onBidResult(String str, int i) {
        long startTime = System.currentTimeMillis();
        if (this.nativeAd != null) {
            // Logs the source text, source id, str and i under the posId tag, but only when an ad
            // loaded.
            LogUtil.debugLong(this.posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            // Forwards i, a fixed 1 and str to the SDK's loss notice.
            this.nativeAd.sendLossNotification(i, 1, str);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        long startTime = System.currentTimeMillis();
        // Parent resume runs first, then the SDK ad is resumed if one loaded.
        super.onResume();
        if (this.nativeAd != null) {
            this.nativeAd.resume();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
