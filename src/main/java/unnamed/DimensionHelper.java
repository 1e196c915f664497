package unnamed;

import com.blankj.utilcode.util.Utils;

/**
 * Dimension resources in (fractional) pixels.
 */
public class DimensionHelper {

    /**
     * Unlike DimenUtils.getPixelSize, the value keeps its fraction and is not rounded.
     */
    public static float getDimension(int resId) {
        return Utils.getApp().getResources().getDimension(resId);
    }
}
