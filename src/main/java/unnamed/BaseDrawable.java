/*
 * A drawable that fills its bounds with a bitmap. The constructor wraps the bitmap in a clamped
 * shader on an anti-aliased paint, onBoundsChange scales that shader to the new size, and draw
 * paints one rectangle with it. Subclasses can reach the rect, shader and paint to shape what is
 * drawn.
 */
package unnamed;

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

/**
 * Draws a bitmap, scaled to the bounds, through a shader that subclasses may compose with others.
 */
public class BaseDrawable extends Drawable {
    protected final RectF rect = new RectF();
    protected final BitmapShader bitmapShader;
    protected final Paint paint = new Paint();
    private final int bitmapWidth;
    private final int bitmapHeight;
    /**
     * Reported as the intrinsic size; these may differ from the bitmap's own width and height.
     */
    private final int width;
    private final int height;

    public BaseDrawable(Bitmap bitmap, int width, int height) {
        this.width = width;
        this.height = height;
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setAntiAlias(true);
        paint.setShader(bitmapShader);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The rect starts at 0,0, so drawing sits at the canvas origin whatever the bounds' left
        // and top are; until bounds are first set it is empty and nothing shows.
        rect.set(0, 0, bounds.width(), bounds.height());
        Matrix matrix = new Matrix();
        // Float scale per axis: a 100x50 bitmap in 200x100 bounds gets 2 and 2, so the bitmap
        // stretches to fill the rect exactly.
        matrix.setScale(rect.width() / bitmapWidth, rect.height() / bitmapHeight);
        bitmapShader.setLocalMatrix(matrix);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(rect, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
