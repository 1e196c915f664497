/*
 * Loads and shows a Baidu splash ad for one ad position and passes the SDK's
 * SplashInteractionListener events on to the single AdCallback held by the base loader. requestAd
 * builds request parameters sized to the screen, creates the SplashAd with an anonymous listener,
 * sets the app id and starts loading. The listener reports "loaded" from onAdCacheSuccess rather
 * than onADLoaded, and on failure it records the message and calls loadNext. show and getTarget
 * use the splashAd field, so requestAd must run first. Bidding outcomes go back to the SDK:
 * biddingSuccess when the ad is presented, and biddingFail when this loader is told another bid
 * was lower-loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * The adCallback, positionId, requestConfig and context used throughout are inherited from
 * AdLoaderBase. The static accessors near the end let the anonymous listener read those fields and
 * the private splashAd field of the outer instance.
 */
public class BaiduSplashAdLoader extends AdLoaderBase {

    /**
     * Stays null until requestAd assigns it. destroy and onLowerBidLoaded check for null, but show
     * and getTarget do not.
     */
    private SplashAd splashAd;

    /**
     * Passes every argument to the base constructor unchanged. This class adds no
     * construction-time state of its own.
     */
    public BaiduSplashAdLoader(Context context, AdNetworkAdapter asyncTask, PositionConfigBean.PositionConfigItem item, AdCallback callback, RequestConfig config, String positionId) {
        super(context, asyncTask, item, callback,config, positionId);
    }

    @Override
    public void requestAd() {
        long l = System.currentTimeMillis();
        // Height and width come from screenHeightDp and screenWidthDp of the current
        // configuration, so both are in density-independent pixels rather than raw pixels. Three
        // extra key/value pairs built by StringDecoder are then added before build() is called.
        final RequestParameters.Builder request = buildRequestParameters().setHeight(context.getResources().getConfiguration().screenHeightDp).setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The SDK object receives the application context, not the context the loader was built
        // with. The listener methods below run when the SDK fires them, which is after this method
        // has already returned.
        splashAd = new SplashAd(context.getApplicationContext(), getSourceId(), request.build(), new SplashInteractionListener() {

            /**
             * 开屏广告成功展示
             */
            @Override
            public void onAdPresent() {
                // Forwards onAdShown when a callback exists. The null check and the call go
                // through two different accessors, but both return the same adCallback field. It
                // then reports biddingSuccess to the SDK, using the ad's own ECPM level as the
                // winning price.
                long l2 = System.currentTimeMillis();
                LogUtil.info(getPresentPositionId(BaiduSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getPresentListener(BaiduSplashAdLoader.this) != null) {
                    getPresentCallback(BaiduSplashAdLoader.this).onAdShown();
                }
                if (getSplashAd(BaiduSplashAdLoader.this) != null) {
                    LogUtil.debugLong(getShowPositionId(BaiduSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(BaiduSplashAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSplashAd(BaiduSplashAdLoader.this).getECPMLevel());
                    getSplashAd(BaiduSplashAdLoader.this).biddingSuccess(getSplashAd(BaiduSplashAdLoader.this).getECPMLevel());
                }

                long l4 = System.currentTimeMillis() - l2;
                if (l4 > 1708940598380L) {
                    System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 开屏广告加载完成
             */
            @Override
            public void onADLoaded() {
                // Only timing code runs here. Load completion reaches callers through
                // onAdCacheSuccess instead.
                long l2 = System.currentTimeMillis();

                long l3 = System.currentTimeMillis() - l2;
                if (l3 > 1708940598380L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long l2 = System.currentTimeMillis();

                // Closing the landing page is only logged. No callback is notified.
                LogUtil.info(getLpClosedPositionId(BaiduSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                long l3 = System.currentTimeMillis() - l2;
                if (l3 > 1708940598380L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 开屏广告点击击中
             */
            @Override
            public void onAdClick() {
                long l2 = System.currentTimeMillis();
                // A click is forwarded as onAdClicked when a callback exists. The check and the
                // call read the same adCallback field.
                LogUtil.info(getClickPositionId(BaiduSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickCallback(BaiduSplashAdLoader.this) != null) {
                    getClickListener(BaiduSplashAdLoader.this).onAdClicked();
                }

                long l3 = System.currentTimeMillis() - l2;
                if (l3 > 1708940598380L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 开屏广告消失
             */
            @Override
            public void onAdDismissed() {
                long l2 = System.currentTimeMillis();
                // Dismissal is forwarded as onAdClosed when a callback exists. getCloseListener
                // and getClosedCallback both return adCallback, so the check and the call see one
                // object.
                LogUtil.info(getDismissPositionId(BaiduSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListener(BaiduSplashAdLoader.this) != null) {
                    getClosedCallback(BaiduSplashAdLoader.this).onAdClosed();
                }
                long l3 = System.currentTimeMillis() - l2;
                if (l3 > 1708940598380L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 开屏广告加载失败
             *
             * @param message 失败原因
             */
            @Override
            public void onAdFailed(String message) {
                long l2 = System.currentTimeMillis();
                // The failure text is logged with the SDK's message appended. handleFailure stores
                // it through recordMessage before releaseAd calls loadNext, so the message is
                // recorded before the next step begins.
                LogUtil.error(getFailedPositionId(BaiduSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                handleFailure(BaiduSplashAdLoader.this, message);
                releaseAd(BaiduSplashAdLoader.this);

                long l3 = System.currentTimeMillis() - l2;
                if (l3 > 1708940598380L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 开屏广告缓存素材成功
             */
            @Override
            public void onAdCacheSuccess() {
                long l2 = System.currentTimeMillis();
                LogUtil.info(getPositionId(BaiduSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Only when isStateFive() is true is the ECPM level string turned into a double by
                // setRate and stored through reportEcpm. Because this happens before onAdLoaded is
                // called, code reacting to the load can already read the stored value.
                if (isStateFive()) {
                    double rate = BaiduSplashAdLoader.this.setRate(getSplashAd(BaiduSplashAdLoader.this).getECPMLevel());
                    reportEcpm(BaiduSplashAdLoader.this, rate);
                }
                if (getLoadedListener(BaiduSplashAdLoader.this) != null) {
                    getLoadedCallback(BaiduSplashAdLoader.this).onAdLoaded();
                }

                long l3 = System.currentTimeMillis() - l2;
                if (l3 > 1708940598380L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 开屏广告素材缓存失败
             */
            @Override
            public void onAdCacheFailed() {
                // A cache failure triggers nothing here. Failures reach the base loader only
                // through onAdFailed.
                long l2 = System.currentTimeMillis();

                long l3 = System.currentTimeMillis() - l2;
                if (l3 > 1708940598380L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The SDK's app id is taken from AppBootstrap.getConfig().getLastLoginTime() and set on
        // the object before load() is called. load() starts the request, and its results arrive
        // later through the listener above.
        splashAd.setAppSid(AppBootstrap.getConfig().getLastLoginTime());
        splashAd.load();

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long l = System.currentTimeMillis();
        // Base cleanup runs first, then the SDK object is destroyed. The null check lets destroy
        // run even if requestAd was never called.
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity) {
        long l = System.currentTimeMillis();
        // Showing needs the container from requestConfig. When it is null, the method logs an
        // error, reports code -100 through notifyError and returns without touching splashAd.
        if (requestConfig.getContainer() == null) {
            LogUtil.error(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1708940598369L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Renders the loaded ad into the container. splashAd must already have been created by
        // requestAd, because it is used here without a null check.
        splashAd.show(requestConfig.getContainer());

        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1708940598369L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLowerBidLoaded(AdLoader loser) {
        long l = System.currentTimeMillis();
        // Base handling runs first. Then, if an ad exists, the SDK is told it lost the bid: the
        // rate label from getRateLabel and the tracking map built from the loser are logged and
        // passed to biddingFail.
        super.onLowerBidLoaded(loser);
        if (splashAd != null) {
            String rateLabel = getRateLabel();
            HashMap jsonAdBean = buildTrackingMap(loser);
            LogUtil.debugLong(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rateLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonAdBean.toString());
            splashAd.biddingFail(rateLabel, jsonAdBean);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long l = System.currentTimeMillis();
        // Validity is decided entirely by the base class. The value is returned unchanged after
        // the timing code.
        boolean valid = super.isValid();

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public Object getTarget() throws Throwable {
        long l = System.currentTimeMillis();

        // Reads one field of splashAd by reflection, then a second field of that result; both
        // field names come from StringDecoder. If either field is missing or inaccessible, the
        // reflection error propagates out of this method, which declares Throwable.
        Object result = ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long l = System.currentTimeMillis();
        // This loader always reports the SPLASH source type.
        AdSourceType type = AdSourceType.SPLASH;

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * getCloseListener and getClosedCallback return the same adCallback field. onAdDismissed uses
     * the first one for its null check and the second for the call.
     */
    public static AdCallback getCloseListener(BaiduSplashAdLoader bannerAdLoader) {
        long l = System.currentTimeMillis();
        AdCallback listener = bannerAdLoader.adCallback;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdCallback getClosedCallback(BaiduSplashAdLoader bannerAdLoader) {
        long l = System.currentTimeMillis();
        AdCallback listener = bannerAdLoader.adCallback;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns positionId. onAdCacheSuccess uses it for its log line.
     */
    public static String getPositionId(BaiduSplashAdLoader bannerAdLoader) {
        long l = System.currentTimeMillis();
        String positionId = bannerAdLoader.positionId;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns positionId. onAdPresent uses it for the bidding debug log.
     */
    public static String getShowPositionId(BaiduSplashAdLoader bannerAdLoader) {
        long l = System.currentTimeMillis();
        String positionId = bannerAdLoader.positionId;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns positionId. onAdPresent uses it for its info log.
     */
    public static String getPresentPositionId(BaiduSplashAdLoader bannerAdLoader) {
        long l = System.currentTimeMillis();
        String positionId = bannerAdLoader.positionId;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns adCallback and is paired with getPresentCallback, which returns the same field.
     * onAdPresent uses this one for its null check.
     */
    public static AdCallback getPresentListener(BaiduSplashAdLoader bannerAdLoader) {
        long l = System.currentTimeMillis();
        AdCallback listener = bannerAdLoader.adCallback;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adCallback and is paired with getLoadedCallback. onAdCacheSuccess checks this one
     * before calling through the other.
     */
    public static AdCallback getLoadedListener(BaiduSplashAdLoader bannerAdLoader) {
        long l = System.currentTimeMillis();
        AdCallback listener = bannerAdLoader.adCallback;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns positionId. onAdFailed uses it when logging the error.
     */
    public static String getFailedPositionId(BaiduSplashAdLoader bannerAdLoader) {
        long l = System.currentTimeMillis();
        String positionId = bannerAdLoader.positionId;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Hands the failure message to recordMessage on the given loader. It does not log the message
     * or trigger any retry.
     */
    public static void handleFailure(BaiduSplashAdLoader bannerAdLoader, String str) {
        long l = System.currentTimeMillis();
        bannerAdLoader.recordMessage(str);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionId. onLpClosed uses it for its log line.
     */
    public static String getLpClosedPositionId(BaiduSplashAdLoader bannerAdLoader) {
        long l = System.currentTimeMillis();
        String positionId = bannerAdLoader.positionId;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns getSourceId(), the same id passed to the SplashAd constructor. onAdPresent uses it
     * in its debug log.
     */
    public static String getCodeId(BaiduSplashAdLoader bannerAdLoader) {
        long l = System.currentTimeMillis();
        String str = bannerAdLoader.getSourceId();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adCallback. onAdPresent calls onAdShown through this accessor.
     */
    public static AdCallback getPresentCallback(BaiduSplashAdLoader bannerAdLoader) {
        long l = System.currentTimeMillis();
        AdCallback listener = bannerAdLoader.adCallback;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Only calls loadNext on the given loader. onAdFailed reaches it after the failure message has
     * been recorded.
     */
    public static void releaseAd(BaiduSplashAdLoader bannerAdLoader) {
        long l = System.currentTimeMillis();
        bannerAdLoader.loadNext();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the splashAd field, which is null if requestAd has not run. onAdPresent checks it
     * before bidding, but onAdCacheSuccess calls getECPMLevel on it without a check.
     */
    public static SplashAd getSplashAd(BaiduSplashAdLoader bannerAdLoader) {
        long l = System.currentTimeMillis();
        SplashAd splashAd = bannerAdLoader.splashAd;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    /**
     * Returns adCallback. onAdClick uses it for its null check before calling through
     * getClickListener.
     */
    public static AdCallback getClickCallback(BaiduSplashAdLoader bannerAdLoader) {
        long l = System.currentTimeMillis();
        AdCallback listener = bannerAdLoader.adCallback;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adCallback. onAdCacheSuccess calls onAdLoaded through this accessor.
     */
    public static AdCallback getLoadedCallback(BaiduSplashAdLoader bannerAdLoader) {
        long l = System.currentTimeMillis();
        AdCallback listener = bannerAdLoader.adCallback;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adCallback. onAdClick calls onAdClicked through this accessor.
     */
    public static AdCallback getClickListener(BaiduSplashAdLoader bannerAdLoader) {
        long l = System.currentTimeMillis();
        AdCallback listener = bannerAdLoader.adCallback;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns positionId. onAdClick uses it for its log line.
     */
    public static String getClickPositionId(BaiduSplashAdLoader bannerAdLoader) {
        long l = System.currentTimeMillis();
        String positionId = bannerAdLoader.positionId;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns positionId. onAdDismissed uses it for its log line.
     */
    public static String getDismissPositionId(BaiduSplashAdLoader bannerAdLoader) {
        long l = System.currentTimeMillis();
        String positionId = bannerAdLoader.positionId;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Passes the value to setEcpm on the given loader. onAdCacheSuccess reaches it with the double
     * returned by setRate, which is boxed to Double on the way in.
     */
    public static void reportEcpm(BaiduSplashAdLoader bannerAdLoader, Double d) {
        long l = System.currentTimeMillis();
        bannerAdLoader.setEcpm(d);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598369L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
