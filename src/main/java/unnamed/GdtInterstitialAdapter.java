/*
 * Wraps the com.qq.e unified interstitial ad for the shared loader base class, which supplies the
 * context, callback, position id, sound mode and bidding fields used here. requestAd builds one
 * listener, creates the SDK ad on the current Activity, applies sound settings and starts loading;
 * the listener then forwards load, click, exposure and close events to adCallback, or records the
 * error and moves to the next source. The ad takes part in bidding: startShow reports a win at
 * roundedPriceCents and onBidResult reports a loss. requestAd must run first, because every other
 * method works on the ad object it creates.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通插屏广告
 */
public class GdtInterstitialAdapter extends GdtBaseAdLoader {
    /**
     * Set only by requestAd and read by every other method; it stays null until a request reaches
     * the point where an Activity is available.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Passes every argument straight to the base loader and keeps no state of its own.
     */
    public GdtInterstitialAdapter(Context context, AdNetworkAdapter adConfig, PositionConfigBean.PositionConfigItem positionItem, AdCallback adCallback, RequestConfig requestConfig, String posId) {
        super(context, adConfig, positionItem, adCallback, requestConfig, posId);
    }

    /**
     * Builds the SDK video options from soundMode: 0 leaves the SDK defaults untouched, 1 mutes
     * both autoplay and the detail page, and any other value unmutes both. For example, soundMode
     * 2 gives setAutoPlayMuted(false) and setDetailPageMuted(false).
     */
    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        // Checks for null because this runs both right after the ad is created in requestAd and
        // again from showAd.
        if (interstitialAd != null && soundMode != 0) {
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(soundMode == 1)//全局设置,自动播放时是否静音
                    .setDetailPageMuted(soundMode == 1)//全局设置，详情页是否静音
                    .build();
            interstitialAd.setVideoOption(videoOption);
        }
        // elapsed-time trace
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940597737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK ad is built on an Activity, so without one the request cannot start and fails at
        // once instead.
        if (getActivity() == null) {
            String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.info(posId, errMsg);
            recordMessage(errMsg);
            // Hands the request on to the next source so a missing Activity does not stall the
            // chain; the message is recorded first so it is kept with this attempt.
            loadNext();
            // The toast is shown only in debug builds and adds the log tag to the error text.
            if (AppBootstrap.getConfig().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag + " " + errMsg, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940597737L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // One listener instance serves this whole request; it reads interstitialAd when the SDK
        // calls back, so the field must already hold the ad built below.
        UnifiedInterstitialADListener interstitialAdListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adCallback != null) adCallback.onAdClicked();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940597737L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Unlike the other callbacks, this log call passes null in place of posId.
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adCallback != null) adCallback.onAdClosed();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940597737L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adCallback != null) adCallback.onAdShown();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940597737L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940597737L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940597736L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The SDK's price and price level are reported to the bidding logic before the
                // load counts as a success, so the bid data is in place when adCallback hears of
                // the load.
                reportBidResult(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyExtras(interstitialAd.getExtraInfo());
                // Set before onAdLoaded so code that reacts to the callback already sees the load
                // as succeeded.
                loadSucceeded = true;
                if (adCallback != null) adCallback.onAdLoaded();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940597736L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long currentTimeMillis = System.currentTimeMillis();
                // getErrorMsg is called on the error right away, so the SDK is expected to pass a
                // non-null AdError here.
                LogUtil.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                requestUrl("", 0, 3);
                // The recorded text joins the error code and message with a decoded separator, so
                // the code stays in the saved failure message.
                recordMessage(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                // Moves the chain on to the next source after a failed fill, the same way the
                // missing-Activity path does.
                loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940597736L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940597737L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940597737L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940597737L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty treats both null and "" as empty, so the five-argument constructor is
        // used only when extraParam has text; its fourth argument is passed as null.
        if (TextUtils.isEmpty(extraParam)) {
            interstitialAd = new UnifiedInterstitialAD(activity, getSourceId(), interstitialAdListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, getSourceId(), interstitialAdListener, null, extraParam);
        }
        // Sound settings are applied after the ad is created, since applyVideoOption does nothing
        // while interstitialAd is null, and before loadAD starts the load.
        applyVideoOption();
        interstitialAd.loadAD();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940597737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startShow() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            // Reports a win at roundedPriceCents; if no ad was created, nothing is reported.
            interstitialAd.sendWinNotification(roundedPriceCents);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940597737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extraJson = findExtraJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940597737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class is torn down first, then the SDK ad is destroyed if one was created.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940597737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            // Sound settings are applied again right before show, so the ad uses the soundMode in
            // effect at show time.
            applyVideoOption();
            interstitialAd.show(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940597737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows a chain of eight named fields by reflection, each read from the object returned by
     * the step before. The first lookup uses the ad's grandparent class, the next five use each
     * object's own class, and the last two use the superclass. Any null link or failed lookup
     * throws, and the Throwable reaches the caller. Calling this before requestAd fails at once,
     * because interstitialAd is still null.
     */
    public JSONObject findExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object adLoader = ReflectFieldUtils.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object jsonData = ReflectFieldUtils.getFieldValue(adLoader, adLoader.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object jsonObject = ReflectFieldUtils.getFieldValue(jsonData, jsonData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object posIdInfo = ReflectFieldUtils.getFieldValue(jsonObject, jsonObject.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object posIdData = ReflectFieldUtils.getFieldValue(posIdInfo, posIdInfo.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerData = ReflectFieldUtils.getFieldValue(posIdData, posIdData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object mapData = ReflectFieldUtils.getFieldValue(innerData, innerData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is cast to JSONObject, so a value of any other type raises
        // ClassCastException.
        JSONObject result = (JSONObject) ReflectFieldUtils.getFieldValue(mapData, mapData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940597737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isBiddingSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940597737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onBidResult(String errorCode, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            LogUtil.debugLong(posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            interstitialAd.sendLossNotification(price, 1, errorCode);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940597737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
