/*
 * Shows a loaded bitmap in an ImageView as a drawable clipped to a rounded rectangle, inset by a
 * margin on every side. The bitmap is painted through a shader whose matrix stretches the bitmap's
 * inset area onto the drawable's inset area each time the bounds change.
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
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class RoundedBitmapDisplayer implements BitmapDisplayer {
    public final int cornerRadius;

    public RoundedBitmapDisplayer(int cornerRadius) {
        this(cornerRadius, 0);
    }

    public RoundedBitmapDisplayer(int cornerRadius, int margin) {
        this.cornerRadius = cornerRadius;
        this.margin = margin;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Only ImageViewAware targets are accepted; any other ImageAware throws.
        if (imageAware instanceof ImageViewAware) {
            imageAware.setImageDrawable(new RoundedDrawable(bitmap, this.cornerRadius, this.margin));
            return;
        }
        throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
    }

    public static class RoundedDrawable extends Drawable {
        public final RectF bitmapRect;
        public final RectF drawableRect = new RectF();
        public final Paint paint;
        public final float radius;
        public final int margin;
        public final BitmapShader shader;

        public RoundedDrawable(Bitmap bitmap, int radius, int margin) {
            this.radius = (float) radius;
            this.margin = margin;
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            this.shader = new BitmapShader(bitmap, tileMode, tileMode);
            // The source area is the bitmap minus the margin on each side; for a 100x80 bitmap
            // with margin 4 it is (4, 4, 96, 76).
            this.bitmapRect = new RectF((float) margin, (float) margin, (float) (bitmap.getWidth() - margin), (float) (bitmap.getHeight() - margin));
            Paint paint = (this.paint = new Paint());
            paint.setAntiAlias(true);
            paint.setShader(this.shader);
            paint.setFilterBitmap(true);
            paint.setDither(true);
        }

        @Override
        public void draw(Canvas canvas) {
            // drawableRect stays empty until onBoundsChange has run, so nothing visible is drawn
            // before the bounds are set.
            RectF rectF = this.drawableRect;
            float cornerRadius = this.radius;
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, this.paint);
        }

        @Override
        public int getOpacity() {
            // -3 is PixelFormat.TRANSLUCENT, since the rounded corners leave transparent pixels.
            return -3;
        }

        @Override
        public void onBoundsChange(Rect rect) {
            super.onBoundsChange(rect);
            // The target area starts at 0,0 rather than at rect's left/top. With 200x160 bounds
            // and margin 4 it is (4, 4, 196, 156). FILL then scales the 92x72 source area to
            // 192x152, about 2.09 across and 2.11 down, so the aspect ratio is not kept.
            this.drawableRect.set((float) this.margin, (float) this.margin, (float) (rect.width() - this.margin), (float) (rect.height() - this.margin));
            Matrix matrix = new Matrix();
            matrix.setRectToRect(this.bitmapRect, this.drawableRect, Matrix.ScaleToFit.FILL);
            this.shader.setLocalMatrix(matrix);
        }

        @Override
        public void setAlpha(int alpha) {
            this.paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            this.paint.setColorFilter(colorFilter);
        }
    }

    /**
     * Inset in pixels applied to every side of both the bitmap and the drawn area.
     */
    public final int margin;
}
