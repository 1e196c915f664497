package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp and px conversions at the app's display density (set by init at start, the system's until then).
 */
public class AppDensityUtils {

    /**
     * Starts from the system density so conversions work before init.
     */
    private static float density = Resources.getSystem().getDisplayMetrics().density;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(float dp) {
        // Rounds half up for positive values: 10 dp at density 2.75 is 27.5 + 0.5, which gives 28
        // px.
        return (int) (dp * density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int px2dp(int px) {
        return (int) (px / density + 0.5f);
    }

    public static int pxToDp(int px) {
        return px2dp(px);
    }

    public static int toDp(int px) {
        return px2dp(px);
    }

    public static double toScale(int px) {
        // Not rounded, unlike px2dp.
        return px / density;
    }
}
