package com.yao.guang.pack.view;

import unnamed.NativeAd;

/**
 * A view that shows a native ad: it binds an ad's title, texts and images into its layout.
 */
public interface INativeAdView {

    /**
     * Binds the given ad's title, texts and images into this view's layout.
     */
    void setNativeDate(NativeAd<?> adRenderer);

    void setShakeEnabled(boolean enabled);
}
