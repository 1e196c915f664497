/*
 * Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads ads for a slot. Each request answers on the main thread: a slot without a code id, or a call
 * before {@link TTAdSdk#init}, goes to the listener's error path; otherwise the listener gets as many
 * ads as the slot asks for, each carrying the slot it was loaded for.
 */
public class TTAdNative {

    static final int ERROR_NOT_INIT = 4000;
    static final int ERROR_NO_CODE_ID = 40006;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    private static CSJAdError check(AdSlot slot) {
        if (!TTAdSdk.isInitialized()) {
            return new CSJAdError(ERROR_NOT_INIT, "TTAdSdk not initialized");
        }
        if (slot == null || slot.getCodeId() == null || slot.getCodeId().isEmpty()) {
            return new CSJAdError(ERROR_NO_CODE_ID, "code id is empty");
        }
        return null;
    }

    private static int count(AdSlot slot) {
        return Math.max(1, slot.getAdCount());
    }

    /**
     * The timeout is ignored here, and the answer is posted without any network request.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        MAIN.post(() -> {
            CSJAdError error = check(slot);
            if (error != null) {
                listener.onSplashLoadFail(error);
                return;
            }
            // The stub reports load and render success at once with an empty splash view and never
            // calls onSplashRenderFail, while the SDK renders a real creative and can fail at that
            // step.
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(new CSJSplashAd(context, slot));
        });
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        MAIN.post(() -> {
            CSJAdError error = check(slot);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            List<TTNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count(slot); i++) {
                ads.add(new TTNativeAd(context, slot));
            }
            listener.onNativeAdLoad(ads);
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        MAIN.post(() -> {
            CSJAdError error = check(slot);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < count(slot); i++) {
                ads.add(new TTFeedAd(context, slot));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        MAIN.post(() -> {
            CSJAdError error = check(slot);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            List<TTDrawFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < count(slot); i++) {
                ads.add(new TTDrawFeedAd(context, slot));
            }
            listener.onDrawFeedAdLoad(ads);
        });
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener) {
        MAIN.post(() -> {
            CSJAdError error = check(slot);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < count(slot); i++) {
                ads.add(new TTNativeExpressAd(context, slot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    /**
     * Banner, draw and interaction express loads all go through the same path here and get the
     * same empty express ad, whatever the kind of ad asked for.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        MAIN.post(() -> {
            CSJAdError error = check(slot);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            // The stub's ad has no video to fetch, so both cached callbacks fire at once; with the
            // SDK they come only after the video is downloaded.
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        MAIN.post(() -> {
            CSJAdError error = check(slot);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    /**
     * The stub drops the timeout and answers just like the two-argument load.
     */
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener, int timeout) {
        loadFullScreenVideoAd(slot, listener);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
