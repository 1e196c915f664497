/*
 * Forwards each ad state to an optional page callback and adds two actions of its own: it shows
 * the ad once it has loaded and dismisses the page when the ad closes.
 */
package com.syvetor.answer.a.style;

import android.app.Activity;

import unnamed.AdComponent;
import unnamed.AdComponentListener;
import unnamed.CodeName;

/**
 * The ad overlay's listener of its ad: hands every state on to the page's callback, shows the ad
 * on the overlay's activity once it has loaded, and takes the overlay down when the ad closes.
 */
class ListenerProxy extends AdComponentListener {
    /**
     * May be null, and each forward checks it, so with no callback the events are simply dropped.
     */
    private final CPOnSPage.Callback2 listener;
    /**
     * Never null-checked here; onAdLoaded and onAdClosed both dereference it.
     */
    private final CPOnSPage page;

    ListenerProxy(CPOnSPage.Callback2 listener, CPOnSPage page) {
        this.listener = listener;
        this.page = page;
    }

    @Override
    public void onAdRequested() {
        if (listener != null) listener.onAdRequested();
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) listener.onAdLoaded();
        // The ad to show comes from the callback's getController, so with no callback nothing is
        // shown; the callback hears onAdLoaded before show is called.
        AdComponent ad = listener != null ? listener.getController() : null;
        // show needs an Activity; when the page's context is some other kind of Context, the
        // loaded ad is not shown.
        if (ad != null && page.getContext() instanceof Activity) {
            ad.show((Activity) page.getContext());
        }
    }

    @Override
    public void onAdFailed(String message) {
        if (listener != null) listener.onAdFailed(message);
    }

    @Override
    public void onAdError() {
        if (listener != null) listener.onAdError();
    }

    @Override
    public void onCodeResult(CodeName codeName) {
        if (listener != null) listener.onCodeResult(codeName);
    }

    @Override
    public void onAdShown() {
        if (listener != null) listener.onAdShown();
    }

    @Override
    public void onAdClicked() {
        if (listener != null) listener.onAdClicked();
    }

    @Override
    public void onAdReward() {
        if (listener != null) listener.onAdReward();
    }

    @Override
    public void onAdClosed() {
        // Dismisses the page before the callback hears of the close, and does so even when there
        // is no callback.
        page.dismiss();
        if (listener != null) listener.onAdClosed();
    }

    @Override
    public void onAdSkipped() {
        if (listener != null) listener.onAdSkipped();
    }

    @Override
    public void onAdReady() {
        if (listener != null) listener.onAdReady();
    }

    @Override
    public void onAdFinished() {
        if (listener != null) listener.onAdFinished();
    }
}
