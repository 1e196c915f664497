/*
 * Stand-in for the Baidu ad SDK, com.baidu.mobads.sdk.api, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/** The old banner view; the project only keeps a field of this type. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
