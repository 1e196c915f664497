/*
 * Draws a downward-pointing arrow that fills the drawable's bounds, using the inherited paint. The
 * path is cached and rebuilt only when the size changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends PaintedDrawable {


    private int width = 0;
    private int height = 0;
    private Path path;

    public ArrowDrawable() {
        path = new Path();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();

        int w = rect.width();
        int h = rect.height();

        // The path is rebuilt only when the bounds change.
        if (width != w || height != h) {

            // The shaft width is 30/225 of the bounds width, in integer math. For w=225:
            // mWidth=30, p=15, dx≈21.2 (30·sin45°) and dy≈42.4 (30/sin45°). These values place the
            // arrowhead's inner corners and the bottom end of the shaft.
            int mWidth = 30 * w / 225;
            int p = mWidth / 2;

            double angle = Math.PI / 4;

            float dx = (float) (Math.sin(angle) * mWidth);
            float dy = (float) (mWidth / Math.sin(angle));


            path.reset();
            path.moveTo(w / 2, h);
            path.lineTo(0, h / 2);
            path.lineTo(dx, h / 2 - dx);
            path.lineTo(w / 2 - p, h - dy - p);
            path.lineTo(w / 2 - p, 0);
            path.lineTo(w / 2 + p, 0);
            path.lineTo(w / 2 + p, h - dy - p);
            path.lineTo(w - dx, h / 2 - dx);
            path.lineTo(w, h / 2);
            path.close();

            width = w;
            height = h;
        }

        canvas.drawPath(path, paint);
    }
}
