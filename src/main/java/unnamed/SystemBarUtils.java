package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class SystemBarUtils {
    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        int height = StatusBarUtil.getStatusBarHeight(resources);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static int getNavigationBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        int height = StatusBarUtil.getNavigationBarHeight(resources);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static void setStatusBarLightMode(Activity activity, boolean z) {
        long startTime = System.currentTimeMillis();
        StatusBarUtil.setLightMode(activity, z);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setFullScreen(Activity activity) {
        long startTime = System.currentTimeMillis();
        StatusBarUtil.setFullScreen(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setStatusBarColor(@NonNull Activity activity, boolean z, int i, int i2) {
        long startTime = System.currentTimeMillis();
        StatusBarUtil.setStatusBarColor(activity, z, i, i2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void hideNavigationBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        StatusBarUtil.hideNavigationBar(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void adjustWindow(Window window) {
        long startTime = System.currentTimeMillis();
        StatusBarUtil.adjustWindow(window);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStatusBarPadding(Context context, View view) {
        long startTime = System.currentTimeMillis();
        StatusBarUtil.applyStatusBarPadding(context, view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
