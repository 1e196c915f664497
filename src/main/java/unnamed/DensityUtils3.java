package unnamed;

import android.content.res.Resources;

public class DensityUtils3 {
    public float density;

    public DensityUtils3(){
        density = Resources.getSystem().getDisplayMetrics().density;
    }


    /**
     * Convert px 2 dp
     */
    public static float pxToDp(int pxValue){
        return (pxValue/Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Convert dp 2 px
     */
    public static int dpToPx(float dpValue){
        return (int)(dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }


    /**
     * Convert px 2 dp by screen density
     */
    public float pxToDpByDensity(int pxValue){
        return (float) (pxValue/density);
    }


    /**
     * Convert dp 2 px by screen density
     */
    public int dpToPxByDensity(float dpValue){
        return (int) (dpValue * density + 0.5f);
    }
}
