/*
 * Converts between pixels and density-independent pixels using the system display density, read
 * once when the class loads.
 */
package unnamed;

import android.content.res.Resources;

/**
 * 单位转换
 */
public class DensityUtils {

    /**
     * Stays 1 when no system Resources are available, so both conversions then only round.
     */
    private static float density = 1;
    static {
        Resources resources = Resources.getSystem();
        if (resources!=null) {
            density = resources.getDisplayMetrics().density;
        }
    }

    /**
     * 将px值转换为dp值，保证尺寸大小不变
     *
     * @param pxValue
     */
    public static int pxToDp(float pxValue) {
        // Adding 0.5 before the int cast rounds non-negative results to the nearest whole number:
        // at density 2.0, 33px gives 16.5 + 0.5, so 17dp.
        return (int) (pxValue / density + 0.5f);

    }

    /**
     * 将dp值转换为px值，保证尺寸大小不变
     *
     * @param dpValue
     */
    public static int dpToPx(float dpValue) {
        return (int) (dpValue * density + 0.5f);
    }
}
