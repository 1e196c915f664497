/*
 * Reads a dimension resource from the app context as whole pixels, rounded by
 * getDimensionPixelSize.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

/**
 * Dimension resources in pixels.
 */
public class DimenUtils {

    public static int getPixelSize(int resId) {
        return Utils.getApp().getResources().getDimensionPixelSize(resId);
    }
}
