package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class AdSourceBase extends AdLoaderBase {
    private ExpressInterstitialAd expressAd;

    public AdSourceBase(Context context, BaseAsyncTask baseAsyncTask, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, RequestConfig requestConfig, String str) {
        super(context, baseAsyncTask, positionConfigItem, adCallback, requestConfig, str);
    }

    public static String getPosId(AdSourceBase adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = adSourceBase.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getAdPosId(AdSourceBase adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = adSourceBase.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getCloseCallback(AdSourceBase adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = adSourceBase.adCallback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static void reloadAd(AdSourceBase adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        adSourceBase.loadNext();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getClickCheckCallback(AdSourceBase adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = adSourceBase.adCallback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback getCloseCheckCallback(AdSourceBase adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = adSourceBase.adCallback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getSlotId(AdSourceBase adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = adSourceBase.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598372L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getUnitId(AdSourceBase adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = adSourceBase.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getPlacementId(AdSourceBase adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = adSourceBase.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getExposeCallback(AdSourceBase adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = adSourceBase.adCallback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback getExposeCheckCallback(AdSourceBase adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = adSourceBase.adCallback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getCodeId(AdSourceBase adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = adSourceBase.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getRequestId(AdSourceBase adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = adSourceBase.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void setEcpm(AdSourceBase adSourceBase, Double d) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        adSourceBase.setEcpm(d);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdKey(AdSourceBase adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = adSourceBase.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLoaderKey(AdSourceBase adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = adSourceBase.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void failLoadNoAd(AdSourceBase adSourceBase, int i, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        adSourceBase.onLoadFailed(i, str);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getLoadCheckCallback(AdSourceBase adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = adSourceBase.adCallback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback getClickCallback(AdSourceBase adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = adSourceBase.adCallback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback getLoadCallback(AdSourceBase adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = adSourceBase.adCallback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getTagId(AdSourceBase adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = adSourceBase.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static ExpressInterstitialAd getExpressAd(AdSourceBase adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ExpressInterstitialAd expressInterstitialAd = adSourceBase.expressAd;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressInterstitialAd;
    }

    public static String getSourceId(AdSourceBase adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = adSourceBase.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598372L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void reloadAdOnNoAd(AdSourceBase adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        adSourceBase.loadNext();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void failLoad(AdSourceBase adSourceBase, int i, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        adSourceBase.onLoadFailed(i, str);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ExpressInterstitialAd expressInterstitialAd = new ExpressInterstitialAd(this.context, this.getSourceId());
        this.expressAd = expressInterstitialAd;
        expressInterstitialAd.setAppSid(AppBootstrap.getConfig().getLastLoginTime());
        this.expressAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADExposed() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtil.info(AdSourceBase.getPosId(AdSourceBase.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdSourceBase.getExposeCheckCallback(AdSourceBase.this) != null) {
                    AdSourceBase.getExposeCallback(AdSourceBase.this).onAdTimeout();
                }
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposureFailed() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                AdSourceBase.this.notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtil.info(AdSourceBase.getRequestId(AdSourceBase.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtil.info(AdSourceBase.getPlacementId(AdSourceBase.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtil.info(AdSourceBase.getUnitId(AdSourceBase.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtil.info(AdSourceBase.getAdKey(AdSourceBase.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdSourceBase.getClickCheckCallback(AdSourceBase.this) != null) {
                    AdSourceBase.getClickCallback(AdSourceBase.this).onAdClicked();
                }
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtil.info(AdSourceBase.getCodeId(AdSourceBase.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdSourceBase.getCloseCheckCallback(AdSourceBase.this) != null) {
                    AdSourceBase.getCloseCallback(AdSourceBase.this).onAdClosed();
                }
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(int i, String str) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtil.info(AdSourceBase.getTagId(AdSourceBase.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdSourceBase.failLoad(AdSourceBase.this, i, str);
                AdSourceBase.reloadAd(AdSourceBase.this);
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtil.info(AdSourceBase.getSourceId(AdSourceBase.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String str) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtil.info(AdSourceBase.getLoaderKey(AdSourceBase.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdSourceBase.failLoadNoAd(AdSourceBase.this, i, str);
                AdSourceBase.reloadAdOnNoAd(AdSourceBase.this);
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtil.info(AdSourceBase.getSlotId(AdSourceBase.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                if (AdSourceBase.this.isStateFive()) {
                    AdSourceBase.setEcpm(AdSourceBase.this, AdSourceBase.this.setRate(AdSourceBase.getExpressAd(AdSourceBase.this).getECPMLevel()));
                }
                if (AdSourceBase.getLoadCheckCallback(AdSourceBase.this) != null) {
                    LogUtil.info(AdSourceBase.getAdPosId(AdSourceBase.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdSourceBase.getLoadCallback(AdSourceBase.this).onAdLoaded();
                }
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        this.expressAd.setRequestParameters(buildRequestParameters().build());
        this.expressAd.load();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598372L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ExpressInterstitialAd expressInterstitialAd = this.expressAd;
        if (expressInterstitialAd != null && expressInterstitialAd.isReady()) {
            this.expressAd.show(activity);
        } else {
            notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598372L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLowerBidLoaded(AdLoader adLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        super.onLowerBidLoaded(adLoader);
        if (this.expressAd != null) {
            String rateLabel = getRateLabel();
            HashMap mapBuildTrackingMap = buildTrackingMap(adLoader);
            LogUtil.debugLong(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rateLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + mapBuildTrackingMap.toString());
            this.expressAd.biddingFail(rateLabel, mapBuildTrackingMap);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598372L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean zIsValid = super.isValid();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598372L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zIsValid;
    }

    @Override
    public Object getTarget() throws Throwable {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Reads the SDK's inner ad object through two private fields
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598372L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598372L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
