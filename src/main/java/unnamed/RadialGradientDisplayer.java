/*
 * Image-loader displayer that shows a bitmap in an ImageView with darkened edges: display wraps
 * the bitmap in RadialGradientDrawable, which rebuilds a radial shade over the bitmap shader
 * whenever its bounds change.
 */
package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class RadialGradientDisplayer extends BaseDisplayer {

    public RadialGradientDisplayer(int width, int height) {
        super(width, height);
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Any ImageAware other than ImageViewAware throws IllegalArgumentException.
        if (imageAware instanceof ImageViewAware) {
            RadialGradientDrawable bitmapDrawable = new RadialGradientDrawable(bitmap, width, height);
            imageAware.setImageDrawable(bitmapDrawable);
        } else {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
    }


    public static class RadialGradientDrawable extends BaseDrawable {

        public RadialGradientDrawable(Bitmap bitmap, int maxSize, int height) {
            super(bitmap, maxSize, height);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // For 200x100 bounds: centre (100, 50/0.7 ≈ 71.4), radius 130; the 0.7 y-scale below
            // maps the centre back to y 50 and flattens the circle to an ellipse. Colour stays
            // clear to 70% of the radius, then fades to half-alpha black.
            RadialGradient mRadialGradient = new RadialGradient(rect.centerX(), rect.centerY() / 0.7f, 1.3f * rect.centerX(),
                    new int[]{0x00000000, 0x00000000, 0x7F000000},
                    new float[]{0f, 0.7f, 1f},
                    Shader.TileMode.CLAMP);
            Matrix mShaderMatrix = new Matrix();
            mShaderMatrix.setScale(1f, 0.7f);
            mRadialGradient.setLocalMatrix(mShaderMatrix);
            // SRC_OVER draws the gradient, the second shader, over the bitmap, so only the outer
            // ring darkens.
            paint.setShader(new ComposeShader(bitmapShader, mRadialGradient, PorterDuff.Mode.SRC_OVER));
        }
    }
}
