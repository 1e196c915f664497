/*
 * Loads, shows and reports on one full-screen video ad through the ad SDK, on top of
 * CsjBaseAdLoader, which supplies codeId, positionId, adMarkup, logTag, context, adListener and
 * requestConfig. loadAd builds a slot with buildAdSlot and asks a TTAdNative for an ad. On success
 * the ad and a freshly built interaction listener are kept in the two public fields; on error the
 * loader moves on with loadNext and records the failure text. showAd can only display something
 * after a successful load, since it needs fullScreenVideoAd to be set. SDK events reach adListener
 * through the static accessors at the end of the class, each of which reads one field of the
 * loader passed in.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Each instance handles a single ad: a later successful load overwrites fullScreenVideoAd and
 * interactionListener, so callers that keep several ads need several loaders.
 */
public class FullScreenVideoAdLoader extends CsjBaseAdLoader {

    /**
     * Null until onFullScreenVideoAdLoad runs. showAd checks it for null and skips showing.
     * getExtraInfo reads it without that check.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built inside onFullScreenVideoAdLoad and attached to the ad there. showAd attaches it again
     * right before display, so it must be set by the time showAd is called with a loaded ad.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * All arguments go straight to the base class. No SDK work happens here; nothing is requested
     * until loadAd is called.
     */
    public FullScreenVideoAdLoader(Context context, AdNetworkAdapter task, PositionConfigBean.PositionConfigItem item, AdCallback adListener, RequestConfig requestConfig, String logTag) {
        super(context, task, item, adListener, requestConfig, logTag);
    }

    /**
     * Starts an asynchronous request. The result arrives later in one of the anonymous listener's
     * callbacks, not in this method, so fullScreenVideoAd is still unchanged when loadAd returns.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The slot comes from the same builder that getPosId uses, so the bidding token and the
        // real request describe the same codeId, size and bid markup.
        AdSlot adSlot = buildAdSlot();
        TTAdNative adNative = createTtAdNative();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime2 = System.currentTimeMillis();
                LogUtil.error(FullScreenVideoAdLoader.errorLogTag(FullScreenVideoAdLoader.this), toString() + StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdLoader.errorPlacementId(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdLoader.errorCodeId(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[0], new byte[0]) + code + StringDecoder.decode(new byte[0], new byte[0]) + message);
                // loadNext runs before the failure text is recorded. Code that runs inside
                // loadNext therefore cannot yet see the message stored by callNotifyLoadFailed.
                FullScreenVideoAdLoader.resetAd(FullScreenVideoAdLoader.this);
                // The stored text is the numeric code joined to the SDK message. For example, code
                // 40001 with message "no fill" gives the code digits, the decoded separator, then
                // "no fill".
                FullScreenVideoAdLoader.callNotifyLoadFailed(FullScreenVideoAdLoader.this, code + StringDecoder.decode(new byte[0], new byte[0]) + message);
                long elapsed = System.currentTimeMillis() - startTime2;
                if (elapsed > 1708940598444L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime2 = System.currentTimeMillis();
                LogUtil.info(FullScreenVideoAdLoader.loadLogTag(FullScreenVideoAdLoader.this), toString() + StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdLoader.loadPlacementId(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdLoader.loadCodeId(FullScreenVideoAdLoader.this));
                FullScreenVideoAdLoader.this.fullScreenVideoAd = ad;
                // Passes the SDK's media extra info map to the base class before the listener is
                // told the ad loaded, so that data is in place by the time onAdLoaded fires.
                FullScreenVideoAdLoader.this.handleCallbackParams(ad.getMediaExtraInfo());
                // A download listener is set here and again in showAd. Each call creates a new
                // AdDownloadListener instance.
                FullScreenVideoAdLoader.this.fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
                // One listener object serves every display of this ad. Each callback forwards to
                // adListener only when adListener is non-null, so a loader built with a null
                // callback still loads and shows without throwing here.
                FullScreenVideoAdLoader.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long startTime3 = System.currentTimeMillis();
                        LogUtil.info(FullScreenVideoAdLoader.closeLogTag(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                        // The null check and both calls read the same adListener field through
                        // separate accessors. A change to that field on another thread between the
                        // reads is not guarded against.
                        if (FullScreenVideoAdLoader.closeCheckListener(FullScreenVideoAdLoader.this) != null) {
                            FullScreenVideoAdLoader.closeRetryListener(FullScreenVideoAdLoader.this).onAdRetry();
                            FullScreenVideoAdLoader.closeClosedListener(FullScreenVideoAdLoader.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime3;
                        if (elapsed > 1708940598465L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime3 = System.currentTimeMillis();
                        LogUtil.info(FullScreenVideoAdLoader.showLogTag(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdLoader.showPlacementId(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdLoader.showCodeId(FullScreenVideoAdLoader.this));
                        if (FullScreenVideoAdLoader.showCheckListener(FullScreenVideoAdLoader.this) != null) {
                            FullScreenVideoAdLoader.showListener(FullScreenVideoAdLoader.this).onAdTimeout();
                        }
                        // This step runs whether or not adListener exists. When requestConfig is
                        // null, an empty string is logged instead of a URL, so getUrl is never
                        // called on null.
                        ConfigManager.getInstance(FullScreenVideoAdLoader.showApplication(FullScreenVideoAdLoader.this)).logMessage(FullScreenVideoAdLoader.showCheckPriceInfo(FullScreenVideoAdLoader.this) != null ? FullScreenVideoAdLoader.showPriceInfo(FullScreenVideoAdLoader.this).getUrl() : "");
                        long elapsed = System.currentTimeMillis() - startTime3;
                        if (elapsed > 1708940598465L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime3 = System.currentTimeMillis();
                        LogUtil.info(FullScreenVideoAdLoader.barClickLogTag(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                        if (FullScreenVideoAdLoader.clickCheckListener(FullScreenVideoAdLoader.this) != null) {
                            FullScreenVideoAdLoader.clickListener(FullScreenVideoAdLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime3;
                        if (elapsed > 1708940598465L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime3 = System.currentTimeMillis();
                        LogUtil.info(FullScreenVideoAdLoader.skipLogTag(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                        if (FullScreenVideoAdLoader.skipCheckListener(FullScreenVideoAdLoader.this) != null) {
                            FullScreenVideoAdLoader.skipListener(FullScreenVideoAdLoader.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime3;
                        if (elapsed > 1708940598465L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime3 = System.currentTimeMillis();
                        LogUtil.info(FullScreenVideoAdLoader.completeLogTag(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                        if (FullScreenVideoAdLoader.completeCheckListener(FullScreenVideoAdLoader.this) != null) {
                            FullScreenVideoAdLoader.completeListener(FullScreenVideoAdLoader.this).onAdReward();
                        }
                        // The ConfigManager for the application context is reset on every
                        // completion, even when adListener is null, because this call sits outside
                        // the null check.
                        ConfigManager.getInstance(FullScreenVideoAdLoader.completeApplication(FullScreenVideoAdLoader.this)).reset();
                        long elapsed = System.currentTimeMillis() - startTime3;
                        if (elapsed > 1708940598465L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }
                };
                // Attaching the listener here means events that happen before any showAd call are
                // already forwarded.
                FullScreenVideoAdLoader.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(FullScreenVideoAdLoader.this.interactionListener);
                // onAdLoaded fires last, after the ad, its extra info, the download listener and
                // the interaction listener are all set up.
                if (FullScreenVideoAdLoader.loadedCheckListener(FullScreenVideoAdLoader.this) != null) {
                    FullScreenVideoAdLoader.loadedListener(FullScreenVideoAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime2;
                if (elapsed > 1708940598444L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime2 = System.currentTimeMillis();
                LogUtil.info(FullScreenVideoAdLoader.cachedLogTag(FullScreenVideoAdLoader.this), toString() + StringDecoder.decode(new byte[0], new byte[0]));
                long elapsed = System.currentTimeMillis() - startTime2;
                if (elapsed > 1708940598444L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long startTime2 = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime2;
                if (elapsed > 1708940598444L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Also used by getPosId. A change here alters both the real request and the bidding token
     * request.
     */
    public final AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        // Fixed settings: express size 500 by 500, deep links allowed, orientation value 1. Only
        // codeId varies from one loader to the next.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setExpressViewAcceptedSize(500.0f, 500.0f).setSupportDeepLink(true).setOrientation(1);
        // Bid markup is attached only when adMarkup is non-null and non-empty. TextUtils.isEmpty
        // covers both cases, so a plain, non-bidding request simply skips withBid.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }
        // The base class adds its bid parameters after withBid. Anything it sets on the builder is
        // applied after the markup step.
        applyBidParams(builder);
        AdSlot build = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return build;
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads the extra info JSON from the SDK ad object's internals via reflection
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenVideoAd).field(StringDecoder.decode(new byte[0], new byte[0])).get()).field(StringDecoder.decode(new byte[0], new byte[0])).get()).method(StringDecoder.decode(new byte[0], new byte[0])).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return jSONObject;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd tTFullScreenVideoAd = this.fullScreenVideoAd;
        if (tTFullScreenVideoAd != null && activity != null) {
            // The download and interaction listeners are reattached before each display. The ad
            // then reports to this loader's current interactionListener even if it had been
            // replaced elsewhere.
            tTFullScreenVideoAd.setDownloadListener(new AdDownloadListener());
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // The scene passed is GAME_GIFT_BONUS, with a null custom scene name.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Static bridge used by the error callback. It only calls loadNext on the given loader and
     * adds no work of its own.
     */
    public static void resetAd(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public String getPosId() {
        long startTime = System.currentTimeMillis();
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return bidToken;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adSourceType;
    }

    /**
     * Stores the failure text through the base class's recordMessage. The error callback calls it
     * after resetAd.
     */
    public static void callNotifyLoadFailed(FullScreenVideoAdLoader arg0, String message) {
        long startTime = System.currentTimeMillis();
        arg0.recordMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the loader's logTag. It is one of eight identical logTag readers, one for each log
     * site in the callbacks.
     */
    public static String errorLogTag(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        String str = arg0.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Same read of logTag, used by the success log.
     */
    public static String loadLogTag(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        String str = arg0.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Same read of logTag, used when the ad closes.
     */
    public static String closeLogTag(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        String str = arg0.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Same read of logTag, used when the ad is shown.
     */
    public static String showLogTag(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        String str = arg0.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Same read of logTag, used on a bar click.
     */
    public static String barClickLogTag(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        String str = arg0.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Same read of logTag, used on skip.
     */
    public static String skipLogTag(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        String str = arg0.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Same read of logTag, used on video completion.
     */
    public static String completeLogTag(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        String str = arg0.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Same read of logTag, used by the cache log.
     */
    public static String cachedLogTag(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        String str = arg0.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns positionId as it stands, so a null positionId is concatenated into the log text as
     * "null".
     */
    public static String errorPlacementId(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        String str = arg0.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Same positionId read, used in the success log.
     */
    public static String loadPlacementId(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        String str = arg0.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Same positionId read, used in the show log.
     */
    public static String showPlacementId(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        String str = arg0.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns codeId, the same value buildAdSlot passes to setCodeId, so the logs name the exact
     * code that was requested.
     */
    public static String errorCodeId(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        String str = arg0.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Same codeId read, used in the success log.
     */
    public static String loadCodeId(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        String str = arg0.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Same codeId read, used in the show log.
     */
    public static String showCodeId(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        String str = arg0.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * All AdCallback accessors from here on return the same adListener field. The "check" variants
     * are used for null tests and the others for the call that follows.
     */
    public static AdCallback closeCheckListener(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = arg0.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adCallback;
    }

    /**
     * Supplies adListener for the onAdRetry call in onAdClose.
     */
    public static AdCallback closeRetryListener(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = arg0.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adCallback;
    }

    /**
     * Supplies adListener for the onAdClosed call that follows the retry notice.
     */
    public static AdCallback closeClosedListener(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = arg0.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adCallback;
    }

    /**
     * Null test before onAdShow forwards its event.
     */
    public static AdCallback showCheckListener(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = arg0.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adCallback;
    }

    /**
     * Supplies adListener for the onAdTimeout call made when the ad is shown.
     */
    public static AdCallback showListener(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = arg0.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adCallback;
    }

    /**
     * Null test before a bar click is forwarded.
     */
    public static AdCallback clickCheckListener(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = arg0.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adCallback;
    }

    /**
     * Supplies adListener for onAdClicked.
     */
    public static AdCallback clickListener(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = arg0.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adCallback;
    }

    /**
     * Null test before a skip is forwarded.
     */
    public static AdCallback skipCheckListener(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = arg0.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adCallback;
    }

    /**
     * Supplies adListener for onSkippedVideo.
     */
    public static AdCallback skipListener(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = arg0.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adCallback;
    }

    /**
     * Null test before the reward is forwarded on completion.
     */
    public static AdCallback completeCheckListener(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = arg0.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adCallback;
    }

    /**
     * Supplies adListener for onAdReward.
     */
    public static AdCallback completeListener(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = arg0.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adCallback;
    }

    /**
     * Null test before onAdLoaded at the end of the success callback.
     */
    public static AdCallback loadedCheckListener(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = arg0.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adCallback;
    }

    /**
     * Supplies adListener for onAdLoaded.
     */
    public static AdCallback loadedListener(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = arg0.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adCallback;
    }

    /**
     * Casts the context's application context to Application so ConfigManager.getInstance can take
     * it. If getApplicationContext returns something that is not an Application, the cast throws
     * ClassCastException.
     */
    public static Application showApplication(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        Application application = (Application) arg0.context.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return application;
    }

    /**
     * Same cast as showApplication, used for the ConfigManager reset after the video completes.
     */
    public static Application completeApplication(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        Application application = (Application) arg0.context.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return application;
    }

    /**
     * Returns requestConfig for the null test in onAdShow that decides between its URL and an
     * empty string.
     */
    public static RequestConfig showCheckPriceInfo(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        RequestConfig requestConfig = arg0.requestConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return requestConfig;
    }

    /**
     * Returns the same requestConfig, read again after the null test, to fetch getUrl.
     */
    public static RequestConfig showPriceInfo(FullScreenVideoAdLoader arg0) {
        long startTime = System.currentTimeMillis();
        RequestConfig requestConfig = arg0.requestConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return requestConfig;
    }
}
