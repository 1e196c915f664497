package com.yao.guang.pack.view;

import unnamed.NativeAdRenderer;

/**
 * A view that shows a native ad: it binds an ad's title, texts and images into its layout.
 */
public interface INativeAdView {

    void setNativeDate(NativeAdRenderer<?> adRenderer);

    void setShakeEnabled(boolean enabled);
}
