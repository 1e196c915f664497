/*
 * Static helpers that make the status bar transparent or coloured according to the Android API
 * level, and that shift views so content is not hidden under it. Every sizing helper reads the bar
 * height through getStatusBarHeight, which measures it via initStatusBarHeight and keeps it in a
 * static field for the whole process. API 21+ uses Window flags and setStatusBarColor, API 19–20
 * uses SystemBarTintManager, and earlier versions are left untouched. The light-status-bar flag is
 * only read or changed from API 23.
 */
package unnamed;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 状态栏工具类，用于处理透明状态栏、状态栏高度（高/低版本手机）
 */

public class StatusBarUtil {
    
    /**
     * 设置状态栏透明
     */
    public static void setTransparentStatusBar(Activity ac) {
        if (ac == null) {
            return;
        }
        // Below API 19 nothing is changed; 19 and 20 take the SystemBarTintManager branch, 21 and
        // above the Window branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //5.0以上，直接设置状态栏为透明
                Window window = ac.getWindow();
                //清除半透明
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //布局延伸到状态栏
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                //设置状态栏全透明
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // The earlier setSystemUiVisibility call replaced every visibility flag, so a
                // previously set light-status-bar flag is cleared and must be reapplied with
                // setLightStatusBar if wanted.
                window.setStatusBarColor(Color.TRANSPARENT);
            } else { //4.x 版本
                try {
                    SystemBarTintManager systemBarTintManager = new SystemBarTintManager(ac);
                    // Disabling the tint leaves no coloured view behind the bar; no translucent
                    // window flag is added in this branch.
                    systemBarTintManager.setStatusBarTintEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 给view设置padding top值为状态栏高度
     */
    public static void setViewPaddingTop(Activity ac, View view) {
        if (ac == null) {
            return;
        }
        try {
            int statusBarHeight = getStatusBarHeight(ac);
            // Replaces the top padding rather than adding to it, so repeat calls give the same
            // result; a null view or any other exception is caught and only printed.
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 给view设置高度（状态栏高度+指定高度）
     *
     * @param px view原始高度
     */
    public static void setViewHeightWithOffset(Activity ac, View view, int px) {
        if (ac == null) {
            return;
        }
        try {
            int statusBarHeight = getStatusBarHeight(ac);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Example: with a 63 px status bar and px = 144 the view becomes 207 px tall; a view
            // without layout params throws inside the try and is left unchanged.
            layoutParams.height = statusBarHeight + px;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 给view设置margin top值为状态栏高度
     */
    public static <T extends ViewGroup.MarginLayoutParams> void setViewMarginTop(Activity ac, View view) {
        if (ac == null) {
            return;
        }
        try {
            int statusBarHeight = getStatusBarHeight(ac);
            // The cast is checked against MarginLayoutParams at runtime, so other params types
            // raise a ClassCastException, which is caught; the margin is written into the existing
            // params object with no setLayoutParams or requestLayout call.
            T layoutParams = (T) view.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置view的高度 ，一般传入titlebar
     */
    public static void setViewHeight(Activity ac, View titleBar) {
        // A zero offset makes the view exactly the status bar's height.
        setViewHeightWithOffset(ac, titleBar, 0);
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Activity ac) {
        // Only a positive height counts as cached; while measuring yields 0, or ac is null, every
        // call measures again and may return 0.
        if (statusBarHeight <= 0) {
            initStatusBarHeight(ac);
        }
        return statusBarHeight;
    }

    /**
     * Process-wide cache filled by initStatusBarHeight and read by every sizing helper; it is
     * never reset, so the first positive measurement is reused for all activities.
     */
    private static int statusBarHeight; //状态栏高度

    public static void setStatusBarColor2(Activity ac, int color) {
        if (ac == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0以上，直接设置状态栏颜色
                ac.getWindow().setStatusBarColor(color);
            } else { //4.x 版本
                try {
                    SystemBarTintManager systemBarTintManager = new SystemBarTintManager(ac);
                    systemBarTintManager.setStatusBarTintEnabled(true);
                    systemBarTintManager.setStatusBarTintColor(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 已经设置了状态栏透明，但是View都被盖住了，对streatView等做兼容
     */
    public static void addStatusBarMarginToContent(Activity ac) {
        if (ac == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(ac);
        View contentView = ac.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            ViewGroup decorView = (ViewGroup) contentView;
            if (decorView.getChildCount() > 0) {
                View childView = decorView.getChildAt(0);
                // The first child of android.R.id.content must carry FrameLayout.LayoutParams;
                // there is no try here, so a different params type throws to the caller.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) childView.getLayoutParams();
                // Assigns instead of adding, so calling this twice still leaves a single
                // status-bar height of margin; removeStatusBarMarginFromContent takes it off
                // again.
                params.topMargin = statusBarHeight;
                childView.setLayoutParams(params);
            }
        }
    }

    /**
     * 已经设置了状态栏透明,状态栏隐藏了，ui恢复到正常的加上状态栏的高度
     */
    public static void removeStatusBarMarginFromContent(Activity ac) {
        if (ac == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(ac);
        View contentView = ac.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            ViewGroup decorView = (ViewGroup) contentView;
            if (decorView.getChildCount() > 0) {
                View childView = decorView.getChildAt(0);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) childView.getLayoutParams();
                if (params != null) {
                    // Subtracts only when the margin is at least the bar height, so it never goes
                    // negative; e.g. with a 63 px bar, a margin of 63 becomes 0 while a margin of
                    // 20 is left untouched.
                    if (params.topMargin >= statusBarHeight) {
                        params.topMargin -= statusBarHeight;
                        childView.setLayoutParams(params);
                    }
                }
            }
        }
    }

    public static void setLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = activity.getWindow().getDecorView();
            int ui = decor.getSystemUiVisibility();
            // ORing keeps every other visibility flag, unlike the full overwrite in
            // setTransparentStatusBar and setStatusBarStyle.
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(ui);
        }
    }

    /**
     * 初始化状态栏高度
     */
    public static void initStatusBarHeight(Activity ac) {

        if (ac == null) {
            return;
        }

        // 如果状态栏高度 <= 0，则通过两种方式获取状态栏高度
        if (statusBarHeight <= 0) {

            // 方式一：通过Rect获取状态栏高度
            Rect frame = new Rect();
            // The top of the visible frame is the space taken by the status bar; when it comes out
            // as 0, the resource lookup below is tried instead.
            ac.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            statusBarHeight = frame.top;

            // 方式二：通过Resources获取
            if (statusBarHeight <= 0) {
                Resources resources = ac.getResources();
                int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // getIdentifier returns 0 when no resource matches, and getDimensionPixelSize(0)
                // then throws Resources.NotFoundException, which nothing here catches.
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
        }
    }

    public static boolean isLightStatusBar(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            int ui = activity.getWindow().getDecorView().getSystemUiVisibility();
            return (ui & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        return false;
    }

    /**
     * 设置状态栏
     */
    public static void setStatusBarStyle(Activity activity, boolean lightMode, int lightColor, int darkColor) {

        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上透明处理
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            // This replaces all system UI visibility flags, which also clears an earlier
            // light-status-bar flag; dark mode therefore ends with it cleared, and light mode sets
            // it again below.
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.M) {

                // Example: lightMode true picks lightColor and then ORs in the light flag, while
                // false picks darkColor; API 21 and 22 always use darkColor.
                window.setStatusBarColor(lightMode ? lightColor : darkColor);
                if (lightMode) {
                    setLightStatusBar(activity); // 黑色状态栏字体
                }
            } else {
                // 5.0 和 5.1 不支持浅色模式 → 使用深色背景
                window.setStatusBarColor(darkColor);
            }

        } else if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and 20 the window is made translucent and tinted with darkColor;
            // lightColor and lightMode are ignored, and tint failures are swallowed without any
            // output.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                // 4.4 版本 使用 SystemBarTint 着色
                SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setTintColor(darkColor);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 清除浅色状态栏模式，恢复默认
     */
    public static void clearLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = activity.getWindow().getDecorView();
            int ui = decor.getSystemUiVisibility();
            // Clears only the light-status-bar bit, leaving all other flags as they were.
            ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(ui);
        }
    }
}
