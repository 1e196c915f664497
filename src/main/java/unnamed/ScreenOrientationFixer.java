/*
 * Resets the screen orientation of translucent or floating activities on API level 26, using
 * reflection both for the theme check and for the change; fixOrientation runs the check first and
 * clears the orientation only when it passes.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/*
 * Android 8.0 (API 26) 上，透明或浮动主题的Activity通过反射把屏幕方向重置为未指定.
 * */
public class ScreenOrientationFixer {

    /**
     * Reads a styleable attribute array from the activity's theme, where the array is located
     * reflectively in a class named by a decoded string. It passes that array to a static
     * ActivityInfo method found by name, and any reflective failure is printed and counts as
     * false.
     */
    private static boolean isTranslucentOrFloating(Activity activity) {
        boolean isTranslucentOrFloating = false;
        try {
            TypedArray array = activity.obtainStyledAttributes((int[]) Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(null));
            Method method = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), TypedArray.class);
            method.setAccessible(true);
            isTranslucentOrFloating = (Boolean) method.invoke(null, array);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }


    public static void fixOrientation(Activity activity) {
        if (Build.VERSION.SDK_INT == 26 && isTranslucentOrFloating(activity)) {
            clearFixedOrientation(activity);
        }
    }

    /**
     * Overwrites screenOrientation on the ActivityInfo object held in an Activity field, so only
     * this activity instance changes; returns false when the field lookup or access fails.
     */
    private static boolean clearFixedOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(activity);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
