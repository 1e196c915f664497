/*
 * Clips the image's drawing to a path rebuilt on each draw. The path is a centred circle when
 * autoCircle is set, otherwise a rectangle with per-corner radii.
 */
package com.yao.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view clipped to a circle or to rounded corners. */
public class RoundImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private boolean autoCircle;
    /**
     * Four x/y radius pairs in Path order: top-left, top-right, bottom-right, bottom-left. All
     * zeros give square corners.
     */
    private final float[] radii = new float[8];

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    public void setCusCorner(int radius) {
        setCusCorner(radius, radius, radius, radius);
    }

    public void setCusCorner(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        // Arguments arrive as top-left, top-right, bottom-left, bottom-right, but Path wants
        // bottom-right before bottom-left, hence the swap. Each radius is used for both x and y.
        float[] corners = {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        System.arraycopy(corners, 0, radii, 0, radii.length);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        if (autoCircle) {
            // The shorter side sets the circle: a 200 by 100 view gets radius 50, centred at (100,
            // 50).
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        } else {
            clip.addRoundRect(bounds, radii, Path.Direction.CW);
        }
        // Saving and restoring limits the clip to the image's own drawing, not to anything drawn
        // later on this canvas.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
