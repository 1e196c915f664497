/*
 * Loads one KuaiShou native ad through KsAdSDK's load manager and exposes it as a KuaiShouNativeAd
 * renderer. loadAd defers the request through runWhenReady. If the SDK reports an error or returns
 * no usable ad, the listener moves on to the next source with loadNext and records a message.
 * Otherwise it stores the first ad, passes the ad's media extra info to handleExtraData, wraps the
 * ad with the callback as the renderer, and calls onAdLoaded. The static helpers take the loader
 * as an argument and read or write its inherited fields. Each helper times itself and prints only
 * above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * positionId, adCallback, adRenderer, loadNext and recordMessage come from KuaiShouBiddingAd; the
 * listener reaches them through the static helpers below.
 */
public class KsNativeAdLoader extends KuaiShouBiddingAd {
    /**
     * Stays null until onNativeAdLoad stores the first ad of a non-empty list. Calling
     * getExtraInfo before then throws a NullPointerException.
     */
    private KsNativeAd nativeAd;

    // Reads the SDK's ad info from the native ad through reflection
    @Override
    public Object getExtraInfo() throws Throwable {
        long j = System.currentTimeMillis();
        // Looks up a field by a decoded name on the ad's runtime class. If that class does not
        // declare the field, NoSuchFieldException is thrown, and the cast below can throw
        // ClassCastException. Both go to the caller through throws Throwable.
        Field field = this.nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdInfo obj = (AdInfo) field.get(this.nativeAd);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public void loadAd() {
        long j = System.currentTimeMillis();
        // The SDK request is wrapped and handed to runWhenReady instead of being started here.
        runWhenReady(() -> loadNativeAd());
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isServerBid() {
        long j = System.currentTimeMillis();
        // Always true, so this loader always reports itself as server-bid.
        boolean booleanValue = true;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return booleanValue;
    }

    /**
     * Lets the anonymous listener read the inherited positionId for its log tag.
     */
    public static String getPositionId(KsNativeAdLoader baseAdLoader2) {
        long j = System.currentTimeMillis();
        String str = baseAdLoader2.positionId;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Only calls loadNext, which gives the same effect as onLoadFinished.
     */
    public static void requestFallback(KsNativeAdLoader baseAdLoader2) {
        long j = System.currentTimeMillis();
        baseAdLoader2.loadNext();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadNativeAd() {
        long j = System.currentTimeMillis();
        // The request is the built scene. The listener below calls back into this loader only
        // through the static helpers.
        KsAdSDK.getLoadManager().loadNativeAd(buildScene().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int i, String str) {
                long j = System.currentTimeMillis();
                // On error, the loader logs under the position id, moves on to the next source,
                // and then records the SDK code and message joined by a decoded separator.
                LogUtil.info(KsNativeAdLoader.getPositionId(KsNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                KsNativeAdLoader.onLoadFinished(KsNativeAdLoader.this);
                KsNativeAdLoader.reportLoadError(KsNativeAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + str);
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1708940598400L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                long j = System.currentTimeMillis();
                // A null list, an empty list and a list whose first entry is null all take the
                // fallback path. Otherwise only the first ad is used, and any later entries are
                // ignored.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    KsNativeAdLoader.requestFallback(KsNativeAdLoader.this);
                    KsNativeAdLoader.reportEmptyResult(KsNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // The ad must be stored first, because the next two lines read it back through
                    // getNativeAd.
                    KsNativeAdLoader.setNativeAd(KsNativeAdLoader.this, list.get(0));
                    KsNativeAdLoader baseAdLoader2 = KsNativeAdLoader.this;
                    baseAdLoader2.handleExtraData(KsNativeAdLoader.getNativeAd(baseAdLoader2).getMediaExtraInfo());
                    // The renderer is given adCallback by way of getAdParams, which returns the
                    // same field as getAdListener and getAdSession.
                    KsNativeAdLoader.setAdResultHandler(KsNativeAdLoader.this, new KuaiShouNativeAd(KsNativeAdLoader.getNativeAd(KsNativeAdLoader.this), KsNativeAdLoader.getAdParams(KsNativeAdLoader.this)));
                    // onAdLoaded is called only when adCallback is non-null. Without a callback,
                    // the renderer is still set but no one is notified.
                    if (KsNativeAdLoader.getAdSession(KsNativeAdLoader.this) != null) {
                        KsNativeAdLoader.getAdListener(KsNativeAdLoader.this).onAdLoaded();
                    }
                }
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1708940598400L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns its argument, which lets a caller use the assignment inline; setNativeAd works the
     * same way.
     */
    public static NativeAd setAdResultHandler(KsNativeAdLoader baseAdLoader2, NativeAd nativeAdRenderer) {
        long j = System.currentTimeMillis();
        baseAdLoader2.adRenderer = nativeAdRenderer;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdRenderer;
    }

    public static KsNativeAd setNativeAd(KsNativeAdLoader baseAdLoader2, KsNativeAd ksNativeAd) {
        long j = System.currentTimeMillis();
        baseAdLoader2.nativeAd = ksNativeAd;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }

    public static KsNativeAd getNativeAd(KsNativeAdLoader baseAdLoader2) {
        long j = System.currentTimeMillis();
        KsNativeAd ksNativeAd = baseAdLoader2.nativeAd;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }

    /**
     * Only records the text through recordMessage, exactly as reportEmptyResult does.
     */
    public static void reportLoadError(KsNativeAdLoader baseAdLoader2, String str) {
        long j = System.currentTimeMillis();
        baseAdLoader2.recordMessage(str);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getAdListener, getAdParams and getAdSession all return the same adCallback field.
     */
    public static AdCallback getAdListener(KsNativeAdLoader baseAdLoader2) {
        long j = System.currentTimeMillis();
        AdCallback adCallback = baseAdLoader2.adCallback;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static void reportEmptyResult(KsNativeAdLoader baseAdLoader2, String str) {
        long j = System.currentTimeMillis();
        baseAdLoader2.recordMessage(str);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getAdParams(KsNativeAdLoader baseAdLoader2) {
        long j = System.currentTimeMillis();
        AdCallback adCallback = baseAdLoader2.adCallback;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback getAdSession(KsNativeAdLoader baseAdLoader2) {
        long j = System.currentTimeMillis();
        AdCallback adCallback = baseAdLoader2.adCallback;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Only calls loadNext; the error path uses it to fall back to the next source.
     */
    public static void onLoadFinished(KsNativeAdLoader baseAdLoader2) {
        long j = System.currentTimeMillis();
        baseAdLoader2.loadNext();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes all six arguments unchanged to KuaiShouBiddingAd, which keeps the fields that the
     * helpers read.
     */
    public KsNativeAdLoader(Context context, AdNetworkAdapter baseAsyncTask, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, RequestConfig requestConfig, String str) {
        super(context, baseAsyncTask, positionConfigItem, adCallback, requestConfig, str);
    }

    /**
     * Adds only a timing check around the superclass's showAd.
     */
    @Override
    public void showAd(Activity activity) {
        long j = System.currentTimeMillis();
        super.showAd(activity);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
