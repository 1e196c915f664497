/*
 * Base Drawable whose subclasses draw with the shared public paint: an anti-aliased fill starting
 * as opaque grey 0xffaaaaaa. Color, alpha and filter calls are forwarded to that paint, and
 * opacity is always reported as translucent.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class PaintedDrawable extends Drawable {

    public Paint paint;

    public PaintedDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffaaaaaa);
    }

    public void setColor(final int argb) {
        paint.setColor(argb);
    }

    @Override
    public void setAlpha(final int alpha) {
        // setColor replaces alpha too, since argb carries it, so call setAlpha after setColor for
        // the alpha to stick.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(final ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

}
