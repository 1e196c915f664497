/*
 * Adapts a full-screen video ad from the KsAdSDK to the KuaiShouBiddingAd base class. loadAd
 * requests an ad from the SDK, keeps the first one returned, reports its ECPM and tells the base
 * listener. showAd later plays that stored ad in an activity. The stored ad object is the state
 * shared by loading, showAd and getExtraInfo, so the last two depend on a successful load having
 * run first. Both load failures and empty results call loadNext and record a message through the
 * base class. SDK callbacks reach the base listener and log tag through static helpers that take
 * the adapter as an argument; each helper reads or writes one field or forwards one call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Plugs this SDK's full-screen video load and show into the base class's bidding flow, and reports
 * itself as a server-bid source of type REWARD_VIDEO.
 */
public class KsFullScreenVideoAdAdapter extends KuaiShouBiddingAd {

    /**
     * Set by the successful branch of the load callback or by setFullScreenVideoAd, and null until
     * then. showAd checks it for null; getExtraInfo does not.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to the base class unchanged. No SDK call happens until loadAd.
     */
    public KsFullScreenVideoAdAdapter(Context context, AdNetworkAdapter asyncTask,
                                      PositionConfigBean.PositionConfigItem configItem,
                                      AdCallback adListener,
                                      RequestConfig requestConfig,
                                      String logTag) {
        super(context, asyncTask, configItem, adListener, requestConfig, logTag);
    }

    /**
     * Returns the base adListener. onAdClicked uses getClickHandler for its null check and this
     * helper for the call; both read the same field.
     */
    public static AdCallback getClickListener(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the base adListener; onPageDismiss uses it for the onAdClosed call.
     */
    public static AdCallback getCloseListener(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the base logTag. The tag helpers in this class all read that one field, so every
     * callback logs under the same tag.
     */
    public static String getAdTag(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener for the null check in onSkippedVideo; getSkipListener supplies the
     * listener that is then called.
     */
    public static AdCallback getVideoSkipListener(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, which the load-result callback uses for its entry log.
     */
    public static String getLoadTag(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Reads the stored ad with no null check, so callers get null before a successful load.
     */
    public static KsFullScreenVideoAd getFullScreenVideoAd(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        KsFullScreenVideoAd ad = adapter.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns logTag for the log written when playback starts.
     */
    public static String getPlayTag(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards the message to the base recordMessage. The onError path passes the error code and
     * the SDK message joined into one string.
     */
    public static void notifyLoadFailed(KsFullScreenVideoAdAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.recordMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the log written when the video is skipped.
     */
    public static String getSkipTag(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag for the log written on an ad click.
     */
    public static String getClickTag(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Passes the price to the base setEcpm. The load callback calls it only for a positive SDK
     * ECPM, already divided by 100.
     */
    public static void reportEcpm(KsFullScreenVideoAdAdapter adapter, Double ecpm) {
        long startTime = System.currentTimeMillis();
        adapter.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for the null check in onVideoPlayEnd; getPlayEndListener supplies the
     * listener for the reward call.
     */
    public static AdCallback getVideoEndListener(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Replaces the stored ad and returns the value it was given, so a call can be used inline as
     * an expression.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(KsFullScreenVideoAdAdapter adapter, KsFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        adapter.fullScreenVideoAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns logTag for the log written when the ad page is dismissed.
     */
    public static String getDismissTag(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener, on which the load callback calls onAdLoaded.
     */
    public static AdCallback getAdLoadListener(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the log written on a playback error.
     */
    public static String getVideoErrorTag(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener, on which onVideoPlayStart calls onAdShown.
     */
    public static AdCallback getPlayStartListener(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards to recordMessage like notifyLoadFailed; only the empty-result branch of the load
     * callback uses it.
     */
    public static void reportFailure(KsFullScreenVideoAdAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.recordMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener, on which onVideoPlayEnd calls onAdReward.
     */
    public static AdCallback getPlayEndListener(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener for the null check that guards onAdLoaded in the load callback.
     */
    public static AdCallback getLoadListener(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls the base loadNext. Only the load error callback uses it.
     */
    public static void dismissAd(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for the null check in onVideoPlayStart.
     */
    public static AdCallback getStartListener(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener, on which the skip callback calls onSkippedVideo.
     */
    public static AdCallback getSkipListener(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the error log in the load onError callback.
     */
    public static String getPageTag(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener, on which onPageDismiss calls onAdRetry.
     */
    public static AdCallback getPageDismissListener(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener for the null check in onAdClicked.
     */
    public static AdCallback getClickHandler(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Makes the same loadNext call as dismissAd. Only the load callback uses it, when the list has
     * no usable first ad.
     */
    public static void markLoadEmpty(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for the null check in onPageDismiss, which guards both the retry call and
     * the close call.
     */
    public static AdCallback getDismissListener(KsFullScreenVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Does not request the ad directly. The request is wrapped in a Runnable handed to the base
     * runWhenReady, so the SDK call happens only when that method runs the Runnable.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                loadFullScreenVideoAd();
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request from buildScene() and registers one listener whose callbacks drive the
     * rest of the flow. The result arrives in onError or in onFullScreenVideoAdLoad.
     */
    private void loadFullScreenVideoAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                long startTime = System.currentTimeMillis();
                // Logs the error code and SDK message under the shared tag before the failure is
                // handed on.
                LogUtil.error(getPageTag(KsFullScreenVideoAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Calls loadNext first, then records one string built from the code, a separator
                // and the message. For example, code 40003 with message "no fill" becomes a string
                // starting with 40003 and ending with no fill.
                dismissAd(KsFullScreenVideoAdAdapter.this);
                notifyLoadFailed(KsFullScreenVideoAdAdapter.this, errorCode
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598397L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                long startTime = System.currentTimeMillis();
                LogUtil.error(getLoadTag(KsFullScreenVideoAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Accepts the result only when the list is non-null and non-empty and its first
                // element is non-null. Later elements are ignored, and a list whose first entry is
                // null counts as empty even if later entries are not.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    fullScreenVideoAd = adList.get(0);
                    // Hands the SDK media extra info to the base class before the listener learns
                    // of the load.
                    handleExtraData(fullScreenVideoAd.getMediaExtraInfo());
                    // A zero or negative ECPM leaves the base price untouched. A positive value is
                    // divided by 100.0, so an SDK value of 1500 is reported as 15.0.
                    if (fullScreenVideoAd.getECPM() > 0) {
                        reportEcpm(KsFullScreenVideoAdAdapter.this, fullScreenVideoAd.getECPM() / 100.0);
                    }
                    // The null check and the onAdLoaded call read the same adListener field
                    // through two different helpers.
                    if (getLoadListener(KsFullScreenVideoAdAdapter.this) != null) {
                        getAdLoadListener(KsFullScreenVideoAdAdapter.this).onAdLoaded();
                    }
                } else {
                    // Mirrors onError: loadNext, then a recorded failure message. Nothing is
                    // logged here beyond the entry log above.
                    markLoadEmpty(KsFullScreenVideoAdAdapter.this);
                    reportFailure(KsFullScreenVideoAdAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598397L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598397L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed before get when the field is not public; otherwise the read fails with
        // IllegalAccessException.
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(fullScreenVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // The interaction listener is registered before showFullScreenVideoAd so that events
            // from this showing reach the adapter. Each callback logs under the shared tag and
            // forwards to adListener when it is set.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.info(KsFullScreenVideoAdAdapter.getPlayTag(KsFullScreenVideoAdAdapter.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // onAdShown is signalled when video playback starts, not when the page opens.
                    if (getStartListener(KsFullScreenVideoAdAdapter.this) != null) {
                        getPlayStartListener(KsFullScreenVideoAdAdapter.this).onAdShown();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708940598398L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int code, int errorCode) {
                    long startTime = System.currentTimeMillis();
                    LogUtil.info(getVideoErrorTag(KsFullScreenVideoAdAdapter.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708940598398L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.info(getAdTag(KsFullScreenVideoAdAdapter.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Reaching the end of the video fires onAdReward. A skip goes to
                    // onSkippedVideo instead and gives no reward call here.
                    if (getVideoEndListener(KsFullScreenVideoAdAdapter.this) != null) {
                        getPlayEndListener(KsFullScreenVideoAdAdapter.this).onAdReward();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708940598398L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.info(getSkipTag(KsFullScreenVideoAdAdapter.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getVideoSkipListener(KsFullScreenVideoAdAdapter.this) != null) {
                        getSkipListener(KsFullScreenVideoAdAdapter.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708940598398L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.info(getClickTag(KsFullScreenVideoAdAdapter.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getClickHandler(KsFullScreenVideoAdAdapter.this) != null) {
                        getClickListener(KsFullScreenVideoAdAdapter.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708940598398L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.info(getDismissTag(KsFullScreenVideoAdAdapter.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Page dismissal sends onAdRetry and then onAdClosed to the same listener, in
                    // that order.
                    if (getDismissListener(KsFullScreenVideoAdAdapter.this) != null) {
                        getPageDismissListener(KsFullScreenVideoAdAdapter.this).onAdRetry();
                        getCloseListener(KsFullScreenVideoAdAdapter.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708940598398L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // showLandscape(false) requests a non-landscape presentation; the sound setting below
            // adjusts this config before it is passed to the show call.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // 0 keeps the SDK default; 1 mutes the video
            if (soundMode != 0) {
                // soundMode 1 gives setVideoSoundEnable(false); any other non-zero value, such as
                // 2, gives true.
                config.setVideoSoundEnable(soundMode != 1);
            }
            // Plays the stored ad in the given activity with the config built above.
            fullScreenVideoAd.showFullScreenVideoAd(activity, config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isServerBid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

}
