/*
 * Maps animation progress through a two-piece exponential curve stretched by scale, then rescales
 * it so that input 1 yields 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class SpringInterpolator implements Interpolator {
    private static final float normalization;
    private static final float offset;
    private static final float scale = 8.0f;

    private static float easeCurve(float f) {
        float f2 = f * scale;
        return f2 < 1.0f ? f2 - (1.0f - ((float) Math.exp((double) (-f2)))) : (((1.0f - ((float) Math.exp((double) (1.0f - f2)))) * 0.63212055f) + 0.36787945f) * 1.0f;
    }

    static {
        // With scale 8, easeCurve(1) works on f2 = 8 and gives about 0.99942, so normalization is
        // about 1.00058 and offset ends near zero, only absorbing float rounding.
        float easeCurve = 1.0f / easeCurve(1.0f);
        normalization = easeCurve;
        offset = 1.0f - (easeCurve * easeCurve(1.0f));
    }

    @Override
    public float getInterpolation(float f) {
        float easeCurve = normalization * easeCurve(f);
        // Input 0 gives 0, so skipping offset keeps the start exactly at 0.
        if (easeCurve > 0.0f) {
            easeCurve += offset;
        }
        return easeCurve;
    }
}
