/*
 * Draws a spinner of twelve capsule-shaped spokes around the center of the bounds and animates it
 * by rotating the whole set in 30-degree jumps. A looping ValueAnimator feeds onAnimationUpdate,
 * which stores the snapped angle and invalidates the drawable. draw then rotates the canvas by
 * that angle. start and stop attach and detach this drawable as the update listener.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

public class RotatingDotsDrawable extends PaintedDrawable   implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator animator;

    public int lastWidth = 0;

    public int lastHeight = 0;

    public int rotationAngle = 0;

    public Path spokePath = new Path();

    public RotatingDotsDrawable() {
        super();
        // Runs from 30 to 3600 over 10 seconds, about 357 degrees a second, so after snapping the
        // spinner steps roughly twelve times a second.
        animator = ValueAnimator.ofInt(30,12*30*10);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas ) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Spoke size follows the width: a width of 200 gives radius 10, a rectangle from x 150 to
        // 190, and circles capping both ends. The path is rebuilt only when the size changes.
        int basicRadius = Math.max(1, width / 20);
        if (lastWidth != width || lastHeight != height) {
            spokePath.reset();
            spokePath.addCircle(width - basicRadius, height / 2, basicRadius, Path.Direction.CW);
            spokePath.addRect(width - 5 * basicRadius, (height / 2) - basicRadius, width - basicRadius, (height / 2) + basicRadius, Path.Direction.CW);
            spokePath.addCircle(width - 5 * basicRadius, height / 2, basicRadius, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        canvas.rotate(rotationAngle, width / 2, height / 2);
        // Each spoke is drawn 30 degrees further round with a higher alpha, starting at 85, so
        // brightness rises around the circle.
        for (int i = 0;i<12;i++) {
            paint.setAlpha(17 * (i + 5));
            canvas.rotate(30,width/2,height/2);
            canvas.drawPath(spokePath, paint);
        }
        canvas.restore();
    }

    @Override
    public void start() {
        // Checking isRunning first stops repeated start calls from adding this listener twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // snap the angle to whole 30-degree steps
        int rotationStep = 30;
        // For example, an animated value of 95 becomes 90.
        rotationAngle = ((Integer) animation.getAnimatedValue() / rotationStep) * rotationStep;
        invalidateSelf();
    }
}
