/*
 * Measures the soft keyboard height of a window and reports changes to it. getKeyboardHeight
 * compares the bottom of the window's visible display frame with a bottom edge cached on first
 * use. It treats a gap up to the sum of two system dimensions as no keyboard and subtracts the
 * last such gap from larger ones. assistWindow re-measures on every global layout of the content
 * view and calls the listener only on a change, storing the layout listener as a view tag so
 * removeKeyboardListener can detach it. The cached bottom and the baseline gap are static and
 * shared by all windows.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

/**
 * 软键盘信息工具类
 */
public final class SoftInputUtils {

    /**
     * The constructor throws, so even reflection cannot create an instance of this static-only
     * class.
     */
    private SoftInputUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[] { }, new byte[] { }));
    }


    private static final int LISTENER_TAG_KEY = -8;
    /**
     * Last gap small enough to count as no keyboard; getKeyboardHeight subtracts it from larger
     * gaps.
     */
    private static int keyboardHeight;

    /**
     * Bottom edge captured once per process on the first measurement and reused for every later
     * window.
     */
    private static int cachedBottom;

    /**
     * 读取系统尺寸资源
     */
    private static int getResourceDimension() {
        Resources appResources = Utils.getApp().getResources();
        int resourceId = appResources.getIdentifier(
            StringDecoder.decode(new byte[] { }, new byte[] { }),
            StringDecoder.decode(new byte[] { }, new byte[] { }),
            StringDecoder.decode(new byte[] { }, new byte[] { }));
        // Unlike getResourceDimensionOrZero, an unknown identifier here makes
        // getDimensionPixelSize throw Resources.NotFoundException.
        return appResources.getDimensionPixelSize(resourceId);
    }

    /**
     * 读取系统尺寸资源，资源不存在时返回 0
     */
    private static int getResourceDimensionOrZero() {
        Resources appResources = Utils.getApp().getResources();
        int resourceId = appResources.getIdentifier(
            StringDecoder.decode(new byte[] { }, new byte[] { }),
            StringDecoder.decode(new byte[] { }, new byte[] { }),
            StringDecoder.decode(new byte[] { }, new byte[] { }));
        return resourceId != 0 ? appResources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 移除键盘高度监听
     *
     * @param window 页面窗口
     */
    public static void removeKeyboardListener(@NonNull Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (null == contentView) {
            return;
        }
        Object listener = contentView.getTag(LISTENER_TAG_KEY);
        if (listener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            // removeOnGlobalLayoutListener exists only from API 16, so older devices keep the
            // listener attached.
            if (Build.VERSION.SDK_INT >= 16) {
                contentView.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(
                        (ViewTreeObserver.OnGlobalLayoutListener)listener);
            }
        }
    }

    /**
     * 获取软键盘高度
     */
    public static int getKeyboardHeight(@NonNull Window window) {
        View windowDecorView = window.getDecorView();
        Rect visibleRect = new Rect();
        windowDecorView.getWindowVisibleDisplayFrame(visibleRect);
        if (cachedBottom == 0) {
            cachedBottom = Math.max(windowDecorView.getBottom(), visibleRect.bottom);
        }
        // Example: a cached bottom of 2400 and a visible bottom of 1500 give 900; if the two
        // dimensions sum to 200 and the stored baseline is 100, the result is 800.
        int keyboardHeightDifference = cachedBottom - visibleRect.bottom;
        // A gap within the threshold counts as no keyboard, becomes the new baseline and yields 0.
        if (keyboardHeightDifference <= (getResourceDimensionOrZero() + getResourceDimension())) {
            keyboardHeight = keyboardHeightDifference;
            return 0;
        }
        return keyboardHeightDifference - keyboardHeight;
    }

    /**
     * 直接使用 Activity 软键盘监听器
     */
    public static void assistActivity(@NonNull Activity activity, @NonNull SoftInputListener listener) {
        assistWindow(activity.getWindow(), listener);
    }

    /**
     * 直接使用 Window 软键盘监听器
     */
    public static void assistWindow(@NonNull final Window window, @NonNull final SoftInputListener listener) {
        // 0x200: FLAG_LAYOUT_NO_LIMITS
        if ((window.getAttributes().flags & 0x200)
            != 0) {
            // 512 equals 0x200, so this clears exactly the flag tested above.
            window.clearFlags(512);
        }
        FrameLayout contentLayout = (FrameLayout)window
            .findViewById(android.R.id.content);
        // The one-element array lets the anonymous listener update the value; seeding it with the
        // current height suppresses a callback until the height actually changes.
        int[] previousKeyboardHeight = { getKeyboardHeight(window) };
        ViewTreeObserver.OnGlobalLayoutListener listenerObject = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int currentKeyboardHeight = getKeyboardHeight(window);
                if (previousKeyboardHeight[ 0 ] != currentKeyboardHeight) {
                    listener.onSoftInputChanged(currentKeyboardHeight);
                    previousKeyboardHeight[ 0 ] = currentKeyboardHeight;
                }
            }
        };
        contentLayout.getViewTreeObserver()
            .addOnGlobalLayoutListener(listenerObject);
        // Repeated calls add more listeners, but the tag keeps only the latest, which is the one
        // removeKeyboardListener removes.
        contentLayout.setTag(LISTENER_TAG_KEY, listenerObject);
    }

    /**
     * 键盘 是否展示
     */
    public static boolean isKeyboardShowing(@NonNull Activity activity) {
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    /**
     * 软键盘高度变化
     */
    public interface SoftInputListener {
        /**
         * 软键盘 回调
         */
        void onSoftInputChanged(int height);
    }
}
