package com.syvetor.web.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import wendu.dsbridge.DWebView;

/**
 * The app's JS-bridge web view: scripts, DOM storage and media without a gesture are on.
 */
public class BaseWebView extends DWebView {

    public BaseWebView(Context context) {
        super(context);
        // Both constructors apply the same settings, for views built in code and views inflated
        // from XML.
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets pages start audio or video without a tap first.
        settings.setMediaPlaybackRequiresUserGesture(false);
    }
}
