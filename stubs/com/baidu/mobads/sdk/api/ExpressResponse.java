/*
 * Stand-in for the Baidu ad SDK, com.baidu.mobads.sdk.api, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A template ad for an ad place: render() reports success with an empty view. */
public class ExpressResponse extends StandInAd {
    private final FrameLayout view;
    private ExpressInteractionListener listener;

    ExpressResponse(Context context, String adPlaceId) {
        super(adPlaceId);
        this.view = new FrameLayout(context);
        this.view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public int getStyleType() {
        return 0;
    }

    public boolean isAdAvailable() {
        return true;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (listener != null) {
            listener.onAdRenderSuccess(view, view.getWidth(), view.getHeight());
            listener.onAdExposed();
        }
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String message, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }
}
