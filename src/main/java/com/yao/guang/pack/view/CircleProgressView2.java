/*
 * Draws an arc with a stroked paint, starting at the top and sweeping the stored progress times a
 * full turn. Callers set the colour and width and feed progress through updateProcess. setAnimator
 * only remembers the animator, so that its update listeners can be removed when the view leaves
 * the window.
 */
package com.yao.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring around a splash ad's close button: it fills as the splash's countdown animator runs
 * (0 to 1).
 */
public class CircleProgressView2 extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Width is in raw pixels, not dp, until setProcessWidth replaces it.
        paint.setStrokeWidth(4f);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(float width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * Values are not clamped: 0.25 draws a quarter ring, anything from 1 up draws a full ring, and
     * negative values sweep counter-clockwise.
     */
    public void updateProcess(float process) {
        this.process = process;
        invalidate();
    }

    /** The animator that drives the ring; the ring stops following it once off screen. */
    public void setAnimator(ValueAnimator animator) {
        this.animator = animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Every update listener on the animator is removed, not only one tied to this view, so
            // it stops driving a detached ring.
            animator.removeAllUpdateListeners();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2f;
        // Insetting by half the stroke keeps the ring from being clipped at the view's edges.
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        // Starting at -90° puts the start at the top; for example, process 0.5 sweeps 180°
        // clockwise to the bottom.
        canvas.drawArc(bounds, -90f, 360f * process, false, paint);
    }
}
