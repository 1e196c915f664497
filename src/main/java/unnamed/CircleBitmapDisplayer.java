/*
 * Displays images loaded by Universal Image Loader as circles with an optional border. display
 * wraps each bitmap in a CircleDrawable and hands it to the target view, and it accepts only
 * ImageViewAware targets. The drawable paints the bitmap through a clamped shader. Whenever its
 * bounds change, it rescales that shader to the new size and recomputes the circle and border
 * radii. The border is drawn only when a stroke color was given.
 */
package unnamed;

import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * 将图片显示成圆形
 */

public class CircleBitmapDisplayer implements BitmapDisplayer {
    /**
     * Null means no border is drawn; the color is read once, when each drawable is built.
     */
    public final Integer strokeColor;
    public final float strokeWidth;

    /**
     * Passes no color, so images get no border.
     */
    public CircleBitmapDisplayer() {
        this(null);
    }

    /**
     * Border width 0, which Android paints as a one-pixel hairline.
     */
    public CircleBitmapDisplayer(Integer strokeColor) {
        this(strokeColor, 0);
    }

    public CircleBitmapDisplayer(Integer strokeColor, float strokeWidth) {
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    /**
     * Throws IllegalArgumentException for any target that is not an ImageViewAware; a new drawable
     * is built for every bitmap shown.
     */
    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        if (imageAware instanceof ImageViewAware) {
            imageAware.setImageDrawable(new CircleDrawable(bitmap, strokeColor, strokeWidth));
        } else {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
    }

    public static class CircleDrawable extends Drawable {
        public final RectF bounds;
        public final RectF bitmapRect;
        public final BitmapShader shader;
        public final float borderWidth;
        public final Paint bitmapPaint;
        public final Paint borderPaint;
        public float radius;
        public float strokeRadius;

        public CircleDrawable(Bitmap bitmap, Integer strokeColor, float strokeWidth) {
            this.bounds = new RectF();
            // Integer division: a 101×80 bitmap gives min 80 and radius 40, and a 101×101 bitmap
            // gives 50, not 50.5. The value only holds until onBoundsChange replaces it.
            this.radius = (Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2);

            this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            bitmapRect = new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight());

            bitmapPaint = new Paint();
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setShader(shader);
            bitmapPaint.setFilterBitmap(true);
            bitmapPaint.setDither(true);

            if (strokeColor == null) {
                borderPaint = null;
            } else {
                Paint paint = new Paint();
                borderPaint = paint;
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(strokeColor.intValue());
                paint.setStrokeWidth(strokeWidth);
                paint.setAntiAlias(true);
            }

            borderWidth = strokeWidth;
            // A stroke is centered on its path, so pulling the radius in by half the width keeps
            // it inside the circle: radius 50 and width 4 give 48, and the stroke covers 46 to 50.
            strokeRadius = radius - (strokeWidth / 2);
        }

        @Override
        public void draw(Canvas canvas) {
            // The center is (radius, radius), so the circle touches the left and top edges; with
            // 200×100 bounds the radius is 50 and the right part of the rect stays empty.
            canvas.drawCircle(radius, radius, radius, bitmapPaint);
            if (borderPaint != null) {
                canvas.drawCircle(radius, radius, strokeRadius, borderPaint);
            }
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // Only the size is kept and the offset of the given bounds is dropped, matching draw,
            // which places the circle from 0,0.
            this.bounds.set(0, 0, bounds.width(), bounds.height());
            radius = (Math.min(bounds.width(), bounds.height()) / 2);
            strokeRadius = radius - (borderWidth / 2);

            Matrix shaderMatrix = new Matrix();
            // FILL stretches the bitmap unevenly over the whole rect: a 100×100 bitmap in 200×100
            // bounds is scaled 2× horizontally and 1× vertically, so the circle shows the left
            // half of the image.
            shaderMatrix.setRectToRect(bitmapRect, this.bounds, Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(shaderMatrix);
        }

        /**
         * Only the bitmap paint changes; the border keeps its own alpha and color filter.
         */
        @Override
        public void setAlpha(int alpha) {
            bitmapPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            bitmapPaint.setColorFilter(cf);
        }

        /**
         * Translucent, because everything outside the circle is left transparent.
         */
        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
