package com.yao.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame put between an ad activity's window and its content (see ActivityAdTracker).
 */
public class ProxyAdFrameLayout extends FrameLayout {

    /**
     * With only this constructor it can be built in code but not inflated from XML.
     */
    public ProxyAdFrameLayout(Context context) {
        super(context);
    }
}
