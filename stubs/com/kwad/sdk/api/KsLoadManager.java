/*
 * Stand-in for the KuaiShou ad SDK, com.kwad.sdk, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads ads for a scene. Each request answers on the main thread: a scene without a position id goes to
 * the listener's error path; otherwise the listener gets as many ads as the scene asks for.
 */
public class KsLoadManager {
    static final int ERROR_NO_POS_ID = 40003;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    KsLoadManager(Context context) {
        this.context = context;
    }

    private interface Factory<T> {
        T create(KsScene scene);
    }

    private interface Answer<T> {
        void loaded(List<T> ads);
    }

    private interface Failure {
        void failed(int code, String message);
    }

    private static <T> void load(KsScene scene, Factory<T> factory, Answer<T> answer, Failure failure) {
        MAIN.post(() -> {
            if (scene == null || scene.getPosId() <= 0) {
                failure.failed(ERROR_NO_POS_ID, "position id is empty");
                return;
            }
            List<T> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, scene.getAdNum()); i++) {
                ads.add(factory.create(scene));
            }
            answer.loaded(ads);
        });
    }

    /** The token a server-side bid is asked with: the scene's position id. */
    public String getBidRequestToken(KsScene scene) {
        return scene == null ? null : String.valueOf(scene.getPosId());
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        load(scene, KsNativeAd::new, listener::onNativeAdLoad, listener::onError);
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        load(scene, KsFeedAd::new, listener::onFeedAdLoad, listener::onError);
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        load(scene, KsDrawAd::new, listener::onDrawAdLoad, listener::onError);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        load(scene, KsSplashScreenAd::new, ads -> {
            listener.onRequestResult(ads.size());
            listener.onSplashScreenAdLoad(ads.get(0));
        }, listener::onError);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        load(scene, KsRewardVideoAd::new, ads -> {
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        }, listener::onError);
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        load(scene, KsFullScreenVideoAd::new, ads -> {
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        }, listener::onError);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }
}
