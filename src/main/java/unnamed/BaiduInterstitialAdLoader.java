/*
 * Loads and shows a Baidu express interstitial ad as one ad source built on AdLoaderBase. loadAd
 * creates an ExpressInterstitialAd, attaches a listener, sets request parameters and starts the
 * load. The SDK then drives the flow through listener methods, which log, forward events to the
 * shared adCallback, record an eCPM, or report failure and move on with loadNext. showAd displays
 * the ad only once the SDK reports it ready, and onLowerBidLoaded reports a lost bid to the SDK.
 * The listener reads instance state only through static accessors that take the loader as an
 * argument.
 */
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

/**
 * Every method here, including each listener method, wraps its work between two
 * System.currentTimeMillis reads and prints the elapsed time only when it exceeds a fixed
 * threshold. The wrapped work is what decides the result.
 */
public class BaiduInterstitialAdLoader extends AdLoaderBase {
    /**
     * Only loadAd assigns this field, so it stays null until a load has been started. showAd,
     * onLowerBidLoaded and getTarget all depend on it, and showAd and onLowerBidLoaded check it
     * for null first. Each new loadAd call replaces the previous instance.
     */
    private ExpressInterstitialAd expressAd;

    /**
     * All arguments go unchanged to AdLoaderBase; this class adds no state of its own at
     * construction, and expressAd stays unset until loadAd runs.
     */
    public BaiduInterstitialAdLoader(Context context, AdNetworkAdapter baseAsyncTask, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, RequestConfig requestConfig, String str) {
        super(context, baseAsyncTask, positionConfigItem, adCallback, requestConfig, str);
    }

    /**
     * Returns the inherited logTag field, which the listener passes as the first argument to
     * LogUtil.info. getAdPosId, getSlotId, getUnitId, getPlacementId, getCodeId, getRequestId,
     * getAdKey, getLoaderKey, getTagId and getSourceId have the same body apart from the
     * threshold, so each returns that same logTag value whatever its name.
     */
    public static String getPosId(BaiduInterstitialAdLoader adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = adSourceBase.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same result as getPosId: the loader's logTag. Only the onVideoDownloadSuccess path uses it,
     * for the log line written just before onAdLoaded is forwarded.
     */
    public static String getAdPosId(BaiduInterstitialAdLoader adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = adSourceBase.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the inherited adCallback field, which may be null. getClickCheckCallback,
     * getCloseCheckCallback, getExposeCallback, getExposeCheckCallback, getLoadCheckCallback,
     * getClickCallback and getLoadCallback have the same body, so a "check" accessor and its
     * partner always read the same field.
     */
    public static AdCallback getCloseCallback(BaiduInterstitialAdLoader adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = adSourceBase.adCallback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Calls the inherited loadNext on the given loader. The onAdFailed listener calls it right
     * after failLoad, so the failure is recorded before the request moves on.
     */
    public static void reloadAd(BaiduInterstitialAdLoader adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        adSourceBase.loadNext();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used as the null guard in onAdClick. getClickCallback then reads the same adCallback field,
     * so the guard covers the call unless the field changes between the two reads.
     */
    public static AdCallback getClickCheckCallback(BaiduInterstitialAdLoader adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = adSourceBase.adCallback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Serves as the null guard in onAdClose before getCloseCallback reads the same field to call
     * onAdClosed.
     */
    public static AdCallback getCloseCheckCallback(BaiduInterstitialAdLoader adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = adSourceBase.adCallback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * The only difference from getPosId is the threshold in the timing check; the returned value
     * is still logTag.
     */
    public static String getSlotId(BaiduInterstitialAdLoader adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = adSourceBase.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598372L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getUnitId(BaiduInterstitialAdLoader adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = adSourceBase.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getPlacementId(BaiduInterstitialAdLoader adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = adSourceBase.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Read by onADExposed after getExposeCheckCallback has confirmed that adCallback is not null.
     */
    public static AdCallback getExposeCallback(BaiduInterstitialAdLoader adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = adSourceBase.adCallback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback getExposeCheckCallback(BaiduInterstitialAdLoader adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = adSourceBase.adCallback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getCodeId(BaiduInterstitialAdLoader adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = adSourceBase.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getRequestId(BaiduInterstitialAdLoader adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = adSourceBase.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Delegates to the inherited setEcpm. Its only caller is onVideoDownloadSuccess, which passes
     * the value returned by setRate for the SDK's eCPM level.
     */
    public static void setEcpm(BaiduInterstitialAdLoader adSourceBase, Double d) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        adSourceBase.setEcpm(d);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdKey(BaiduInterstitialAdLoader adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = adSourceBase.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLoaderKey(BaiduInterstitialAdLoader adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = adSourceBase.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Passes the SDK's error code and message unchanged to the inherited onLoadFailed. onNoAd uses
     * this one and onAdFailed uses failLoad, whose body is the same, so both SDK failure kinds
     * reach the base class alike.
     */
    public static void failLoadNoAd(BaiduInterstitialAdLoader adSourceBase, int i, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        adSourceBase.onLoadFailed(i, str);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Guards the onAdLoaded call in onVideoDownloadSuccess. When adCallback is null, neither that
     * log line nor onAdLoaded runs, but the eCPM step before it still does.
     */
    public static AdCallback getLoadCheckCallback(BaiduInterstitialAdLoader adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = adSourceBase.adCallback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback getClickCallback(BaiduInterstitialAdLoader adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = adSourceBase.adCallback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback getLoadCallback(BaiduInterstitialAdLoader adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = adSourceBase.adCallback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getTagId(BaiduInterstitialAdLoader adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = adSourceBase.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns expressAd with no null check. Its caller, onVideoDownloadSuccess, runs only as an
     * event of the listener that loadAd attached after assigning the field, so the field is set by
     * then.
     */
    public static ExpressInterstitialAd getExpressAd(BaiduInterstitialAdLoader adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ExpressInterstitialAd expressInterstitialAd = adSourceBase.expressAd;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressInterstitialAd;
    }

    public static String getSourceId(BaiduInterstitialAdLoader adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = adSourceBase.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598372L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same body as reloadAd. onNoAd calls it after failLoadNoAd, so the "no ad" case also records
     * the failure first and then moves on with loadNext.
     */
    public static void reloadAdOnNoAd(BaiduInterstitialAdLoader adSourceBase) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        adSourceBase.loadNext();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called first in onAdFailed and followed by reloadAd. Swapping those two calls would start
     * the next load before this failure is recorded.
     */
    public static void failLoad(BaiduInterstitialAdLoader adSourceBase, int i, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        adSourceBase.onLoadFailed(i, str);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940598371L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts one load cycle, and its results arrive later through the listener rather than as a
     * return value. A second call replaces expressAd, and later calls to showAd or getTarget then
     * see only the new instance.
     */
    @Override
    public void loadAd() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The SDK object takes the context and the ID from the inherited getSourceId instance
        // method, not the static getSourceId accessor of the same name, which returns logTag.
        ExpressInterstitialAd expressInterstitialAd = new ExpressInterstitialAd(this.context, this.getSourceId());
        this.expressAd = expressInterstitialAd;
        // The app sid given to the SDK is whatever getLastLoginTime returns on the config from
        // AppBootstrap.getConfig().
        expressInterstitialAd.setAppSid(AppBootstrap.getConfig().getLastLoginTime());
        // The listener and the request parameters are set before load() is called, so events from
        // this request go to this listener and the request is sent with these parameters.
        this.expressAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADExposed() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtil.info(BaiduInterstitialAdLoader.getPosId(BaiduInterstitialAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BaiduInterstitialAdLoader.getExposeCheckCallback(BaiduInterstitialAdLoader.this) != null) {
                    BaiduInterstitialAdLoader.getExposeCallback(BaiduInterstitialAdLoader.this).onAdTimeout();
                }
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposureFailed() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                BaiduInterstitialAdLoader.this.notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtil.info(BaiduInterstitialAdLoader.getRequestId(BaiduInterstitialAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtil.info(BaiduInterstitialAdLoader.getPlacementId(BaiduInterstitialAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtil.info(BaiduInterstitialAdLoader.getUnitId(BaiduInterstitialAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtil.info(BaiduInterstitialAdLoader.getAdKey(BaiduInterstitialAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BaiduInterstitialAdLoader.getClickCheckCallback(BaiduInterstitialAdLoader.this) != null) {
                    BaiduInterstitialAdLoader.getClickCallback(BaiduInterstitialAdLoader.this).onAdClicked();
                }
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtil.info(BaiduInterstitialAdLoader.getCodeId(BaiduInterstitialAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BaiduInterstitialAdLoader.getCloseCheckCallback(BaiduInterstitialAdLoader.this) != null) {
                    BaiduInterstitialAdLoader.getCloseCallback(BaiduInterstitialAdLoader.this).onAdClosed();
                }
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(int i, String str) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtil.info(BaiduInterstitialAdLoader.getTagId(BaiduInterstitialAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                BaiduInterstitialAdLoader.failLoad(BaiduInterstitialAdLoader.this, i, str);
                BaiduInterstitialAdLoader.reloadAd(BaiduInterstitialAdLoader.this);
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtil.info(BaiduInterstitialAdLoader.getSourceId(BaiduInterstitialAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String str) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtil.info(BaiduInterstitialAdLoader.getLoaderKey(BaiduInterstitialAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                BaiduInterstitialAdLoader.failLoadNoAd(BaiduInterstitialAdLoader.this, i, str);
                BaiduInterstitialAdLoader.reloadAdOnNoAd(BaiduInterstitialAdLoader.this);
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtil.info(BaiduInterstitialAdLoader.getSlotId(BaiduInterstitialAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                if (BaiduInterstitialAdLoader.this.isStateFive()) {
                    BaiduInterstitialAdLoader.setEcpm(BaiduInterstitialAdLoader.this, BaiduInterstitialAdLoader.this.setRate(BaiduInterstitialAdLoader.getExpressAd(BaiduInterstitialAdLoader.this).getECPMLevel()));
                }
                if (BaiduInterstitialAdLoader.getLoadCheckCallback(BaiduInterstitialAdLoader.this) != null) {
                    LogUtil.info(BaiduInterstitialAdLoader.getAdPosId(BaiduInterstitialAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduInterstitialAdLoader.getLoadCallback(BaiduInterstitialAdLoader.this).onAdLoaded();
                }
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708940598374L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The parameters come from the inherited buildRequestParameters builder and are fixed
        // before load() sends the request.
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
            // The debug line joins the source's text, the source ID, the rate label and the
            // tracking map, so it records the same values that biddingFail receives.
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
