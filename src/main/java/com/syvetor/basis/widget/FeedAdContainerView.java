package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The layer over a game page that holds its feed ads (FeedAdManager): each ad view is added at a
 * width, then shown, hidden or moved to the place the page asks for.
 */
public class FeedAdContainerView extends FrameLayout {

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAdView(int width, ViewGroup adView) {
        // A view can have only one parent and addView throws IllegalStateException otherwise, so
        // the view is detached first.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // Added hidden; it appears only when the page asks through updateAdView or moveAdView.
        adView.setVisibility(View.GONE);
        // A width of 0 or less means full width.
        addView(adView, new LayoutParams(width <= 0 ? LayoutParams.MATCH_PARENT : width, LayoutParams.WRAP_CONTENT));
    }

    public void updateAdView(ViewGroup adView, boolean show) {
        adView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void moveAdView(ViewGroup adView, int x, int y, boolean show, boolean clip) {
        // Clipping is set on the whole container, so the last call decides it for every ad view.
        setClipChildren(clip);
        adView.setTranslationX(x);
        adView.setTranslationY(y);
        updateAdView(adView, show);
    }
}
