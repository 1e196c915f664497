/*
 * Replaces the height measure spec with an exact height derived from the width, then measures as a
 * normal frame.
 */
package com.yao.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A frame whose height follows its width by a ratio (height / width); 0 keeps the normal measure. */
public class RatioLayout extends FrameLayout {

    private float ratio;

    public RatioLayout(Context context) {
        super(context);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Zero or negative ratios fall through to the parent's normal measure.
        if (ratio > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // The product is truncated: width 300 and ratio 0.5625 give 168.75, so 168 px. The
            // height is forced whatever the parent's height spec was.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width * ratio), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
