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

public class BaseAdLoader2 extends KuaiShouBiddingAd {
    private KsNativeAd nativeAd;

    // Reads the SDK's ad info from the native ad through reflection
    @Override
    public Object getExtraInfo() throws Throwable {
        long j = System.currentTimeMillis();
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
        runWhenReady(() -> loadNativeAd());
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isServerBid() {
        long j = System.currentTimeMillis();
        boolean booleanValue = true;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return booleanValue;
    }

    public static String getPositionId(BaseAdLoader2 baseAdLoader2) {
        long j = System.currentTimeMillis();
        String str = baseAdLoader2.positionId;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void requestFallback(BaseAdLoader2 baseAdLoader2) {
        long j = System.currentTimeMillis();
        baseAdLoader2.loadNext();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadNativeAd() {
        long j = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadNativeAd(buildScene().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int i, String str) {
                long j = System.currentTimeMillis();
                LogUtil.info(BaseAdLoader2.getPositionId(BaseAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                BaseAdLoader2.onLoadFinished(BaseAdLoader2.this);
                BaseAdLoader2.reportLoadError(BaseAdLoader2.this, i + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + str);
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1708940598400L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                long j = System.currentTimeMillis();
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    BaseAdLoader2.requestFallback(BaseAdLoader2.this);
                    BaseAdLoader2.reportEmptyResult(BaseAdLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    BaseAdLoader2.setNativeAd(BaseAdLoader2.this, list.get(0));
                    BaseAdLoader2 baseAdLoader2 = BaseAdLoader2.this;
                    baseAdLoader2.handleExtraData(BaseAdLoader2.getNativeAd(baseAdLoader2).getMediaExtraInfo());
                    BaseAdLoader2.setAdResultHandler(BaseAdLoader2.this, new AdLoadResult(BaseAdLoader2.getNativeAd(BaseAdLoader2.this), BaseAdLoader2.getAdParams(BaseAdLoader2.this)));
                    if (BaseAdLoader2.getAdSession(BaseAdLoader2.this) != null) {
                        BaseAdLoader2.getAdListener(BaseAdLoader2.this).onAdLoaded();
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

    public static NativeAdRenderer setAdResultHandler(BaseAdLoader2 baseAdLoader2, NativeAdRenderer nativeAdRenderer) {
        long j = System.currentTimeMillis();
        baseAdLoader2.adRenderer = nativeAdRenderer;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdRenderer;
    }

    public static KsNativeAd setNativeAd(BaseAdLoader2 baseAdLoader2, KsNativeAd ksNativeAd) {
        long j = System.currentTimeMillis();
        baseAdLoader2.nativeAd = ksNativeAd;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }

    public static KsNativeAd getNativeAd(BaseAdLoader2 baseAdLoader2) {
        long j = System.currentTimeMillis();
        KsNativeAd ksNativeAd = baseAdLoader2.nativeAd;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }

    public static void reportLoadError(BaseAdLoader2 baseAdLoader2, String str) {
        long j = System.currentTimeMillis();
        baseAdLoader2.recordMessage(str);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getAdListener(BaseAdLoader2 baseAdLoader2) {
        long j = System.currentTimeMillis();
        AdCallback adCallback = baseAdLoader2.adCallback;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static void reportEmptyResult(BaseAdLoader2 baseAdLoader2, String str) {
        long j = System.currentTimeMillis();
        baseAdLoader2.recordMessage(str);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getAdParams(BaseAdLoader2 baseAdLoader2) {
        long j = System.currentTimeMillis();
        AdCallback adCallback = baseAdLoader2.adCallback;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback getAdSession(BaseAdLoader2 baseAdLoader2) {
        long j = System.currentTimeMillis();
        AdCallback adCallback = baseAdLoader2.adCallback;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static void onLoadFinished(BaseAdLoader2 baseAdLoader2) {
        long j = System.currentTimeMillis();
        baseAdLoader2.loadNext();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940598400L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public BaseAdLoader2(Context context, BaseAsyncTask baseAsyncTask, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, RequestConfig requestConfig, String str) {
        super(context, baseAsyncTask, positionConfigItem, adCallback, requestConfig, str);
    }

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
