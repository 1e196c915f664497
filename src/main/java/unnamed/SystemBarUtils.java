/*
 * Static helpers for status bars, navigation bars and full screen. Each passes its arguments to
 * BarUtils, ScreenUtils or StatusBarUtil and returns that call's result. Every helper also times
 * the call it wraps and prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class SystemBarUtils {
    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        // The height is whatever BarUtils.getStatusBarHeight reports.
        int height = BarUtils.getStatusBarHeight();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static int getNavigationBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        // The height is whatever BarUtils.getNavBarHeight reports.
        int height = BarUtils.getNavBarHeight();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static void setStatusBarLightMode(Activity activity, boolean z) {
        long startTime = System.currentTimeMillis();
        // z is passed through as BarUtils' light-mode flag for the status bar of this activity.
        BarUtils.setStatusBarLightMode(activity, z);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setFullScreen(Activity activity) {
        long startTime = System.currentTimeMillis();
        // ScreenUtils.setFullScreen applies full screen to the given activity.
        ScreenUtils.setFullScreen(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setStatusBarColor(@NonNull Activity activity, boolean z, int i, int i2) {
        long startTime = System.currentTimeMillis();
        // The flag and both ints go to StatusBarUtil.setStatusBarStyle in the same order; their
        // meaning is set there.
        StatusBarUtil.setStatusBarStyle(activity, z, i, i2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void hideNavigationBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The flag passed is always false, so this helper only hides the bar; no helper here shows
        // it again.
        BarUtils.setNavBarVisibility(activity, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void adjustWindow(Window window) {
        long startTime = System.currentTimeMillis();
        // BarUtils.transparentStatusBar makes the status bar transparent on the given window.
        BarUtils.transparentStatusBar(window);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStatusBarPadding(Context context, View view) {
        long startTime = System.currentTimeMillis();
        // ActivityUtils finds the activity behind the context before StatusBarUtil adjusts the
        // view's top padding.
        StatusBarUtil.setViewPaddingTop(ActivityUtils.getActivityByContext(context), view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
