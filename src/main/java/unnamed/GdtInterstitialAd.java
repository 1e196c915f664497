/*
 * Loads and shows a full-screen interstitial through the UnifiedInterstitialAD SDK, connecting its
 * callbacks to the shared AdCallback and to the loader chain inherited from GdtBaseAdLoader.
 * requestAd builds a listener, creates the SDK object for the current activity and starts the
 * load. On success the listener records bid data, sets loadSucceeded and forwards the shown,
 * clicked, reward and closed events; on failure it falls back to loadNext. showAd, startShow,
 * onBidResult and destroy act on the interstitialAd field, so they do nothing until requestAd has
 * created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialAd extends GdtBaseAdLoader {
    /**
     * Replaced on each requestAd call that has an activity; the listener callbacks and the show,
     * bidding and cleanup methods all read it.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAd(Context context, AdNetworkAdapter baseAsyncTask, PositionConfigBean.PositionConfigItem param, AdCallback adCallback, RequestConfig requestConfig, String reqId) {
        super(context, baseAsyncTask, param, adCallback, requestConfig, reqId);
    }

    /**
     * The listener's callbacks fire after loadFullScreenAD starts the load, by which point
     * interstitialAd has already been assigned the object that owns the listener.
     */
    @Override
    public void requestAd() {
        // The SDK object cannot be built without an activity, so the request is abandoned: the
        // reason is logged and recorded, loadNext passes the request to the next source, and a
        // toast appears only when the app config enables toasts.
        if (getActivity() == null) {
            String noActivityMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.info(logTag, noActivityMsg);
            recordMessage(noActivityMsg);
            loadNext();
            if (AppBootstrap.getConfig().isToastEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag + " " + noActivityMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener gdtListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price data is read from the SDK object before onAdLoaded is called, so the
                // bidding layer has the eCPM and its level by the time the caller learns the ad is
                // ready.
                reportBidResult(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyExtras(interstitialAd.getExtraInfo());
                loadSucceeded = true;
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
                // The media listener is attached only after a successful receive, so a failed load
                // never reports video events.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The end of the video counts as the reward point, so an ad that plays no
                        // video never triggers onAdReward here.
                        if (adCallback != null) {
                            adCallback.onAdReward();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

            @Override
            public void onADExposure() {
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adCallback != null) {
                    adCallback.onAdShown();
                }
            }

            @Override
            public void onADClicked() {
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adCallback != null) {
                    adCallback.onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adCallback != null) {
                    // Each close sends onAdRetry before onAdClosed, so callbacks that react to
                    // closing see the retry signal first.
                    adCallback.onAdRetry();
                    adCallback.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onNoAD(AdError adError) {
                // On the failure path the code reports through requestUrl with fixed arguments,
                // logs and records the error code and message, and then calls loadNext so the next
                // source can try.
                requestUrl("", 0, 3);
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                recordMessage(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
            }

            @Override
            public void onADOpened() {
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoCached() {
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }
        };

        Activity activity = getActivity();
        // A null or empty extraParam selects the three-argument constructor. Otherwise extraParam
        // is passed as the last argument, with null in the fourth slot.
        if (TextUtils.isEmpty(extraParam)) {
            interstitialAd = new UnifiedInterstitialAD(activity, getSourceId(), gdtListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, getSourceId(), gdtListener, null, extraParam);
        }
        interstitialAd.loadFullScreenAD();
    }

    @Override
    public void showAd(Activity activity) {
        // Calling this before requestAd has created the SDK object has no effect.
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public boolean isReady() {
        // Both readiness checks return true unconditionally, so they do not show whether
        // onADReceive has fired; loadSucceeded records that.
        return true;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, and then the SDK object is released if one was created.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void startShow() {
        if (interstitialAd != null) {
            // The win notification carries roundedPriceCents, a field that this class reads but
            // never sets.
            interstitialAd.sendWinNotification(roundedPriceCents);
        }
    }

    @Override
    public void onBidResult(String reqId, int price) {
        if (interstitialAd != null) {
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reqId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // The loss notification passes on the price and request id given by the bidding layer,
            // and nothing is sent if the SDK object was never created.
            interstitialAd.sendLossNotification(price, 1, reqId);
        }
    }

    // Walks the SDK's internal objects by reflection down to a JSONObject
    public JSONObject getReflectedExtraInfo() throws Throwable {
        // The first step reads a field declared two superclasses above the runtime class of
        // interstitialAd. The next steps use each object's own class, and the last uses the
        // superclass. A null value at any step makes the next getClass call throw, and the
        // exception propagates through the throws Throwable clause.
        Object delegate = ReflectFieldUtils.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner = ReflectFieldUtils.getFieldValue(delegate, delegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nested = ReflectFieldUtils.getFieldValue(inner, inner.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object holder = ReflectFieldUtils.getFieldValue(nested, nested.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject extraJsonObject = (JSONObject) ReflectFieldUtils.getFieldValue(holder, holder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return extraJsonObject;
    }

    @Override
    public Object getExtraJson() throws Throwable {
        // Delegates directly, so any failure in the reflective walk reaches callers of
        // getExtraJson unchanged.
        return getReflectedExtraInfo();
    }
}
