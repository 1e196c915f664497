package com.yao.guang.pack.view.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A frame around an ad's media view; its content is its first child. */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        super(context);
    }

    public View getContentView() {
        // Falls back to the frame itself when it has no child, so the result is never null.
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
