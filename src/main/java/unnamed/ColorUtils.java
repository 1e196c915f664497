/*
 * Helpers for integer ARGB colors: replacing alpha, blending two colors channel by channel, and
 * formatting a color through a decoded format pattern.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils {
    /**
     * Sets alpha to 255 times f, ignoring the color's own alpha; f of 0.5 gives (int)127.5 = 127.
     */
    public static int withAlpha(@ColorInt int i, float f) {
        return withAlphaFactor(i, f, true);
    }

    /**
     * Interpolates each channel linearly after clamping ratio to 0..1. The cast truncates toward
     * zero, so red going from 255 to 0 at 0.5 gives -127 + 255 = 128.
     */
    public static int blendColors(@ColorInt int color1, @ColorInt int color2, float ratio) {
        float ratio2 = CommonUtils.clampFloat(ratio, 0.0f, 1.0f);

        int alpha = Color.alpha(color1);
        float alpha1Delta = Color.alpha(color2) - alpha;
        int a = (int) (alpha1Delta * ratio2) + alpha;

        int red = Color.red(color1);
        float red1Delta = Color.red(color2) - red;
        int r = (int) (red1Delta * ratio2) + red;

        int green = Color.green(color1);
        float green1Delta = Color.green(color2) - green;
        int g = (int) (green1Delta * ratio2) + green;

        int blue = Color.blue(color1);
        float blue1Delta = Color.blue(color2) - blue;
        int b = (int) (blue1Delta * ratio2) + blue;

        return Color.argb(a, r, g, b);
    }

    public static String toHexString(@ColorInt int n) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), n);
    }

    /**
     * Keeps the low 24 RGB bits and puts base alpha times the factor into the top byte; byAlpha
     * false scales the color's existing alpha. The factor is not clamped, so it must stay within
     * 0..1.
     */
    public static int withAlphaFactor(@ColorInt int color, float alpha, boolean byAlpha) {
        int alpha1 = byAlpha ? 255 : (color >> 24) & 255;
        return (color & 16777215) | ((int) (alpha1 * alpha) << 24);
    }
}
