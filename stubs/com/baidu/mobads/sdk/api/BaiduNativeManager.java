/*
 * Stand-in for the Baidu ad SDK, com.baidu.mobads.sdk.api, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/** Loads self-render and template ads for an ad place; each load answers its listener once. */
public class BaiduNativeManager extends StandInAd {
    private final Context context;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, false);
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo) {
        super(adPlaceId);
        this.context = context;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        post(() -> {
            String error = loadError();
            if (error != null) {
                listener.onNativeFail(loadErrorCode(), error);
                return;
            }
            listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse(adPlaceId)));
        });
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        post(() -> {
            String error = loadError();
            if (error != null) {
                listener.onNativeFail(loadErrorCode(), error);
                return;
            }
            listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context, adPlaceId)));
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
