/*
 * Resizes the activity's root content view so it stays above the soft keyboard. A global layout
 * listener on the content frame's first child calls runLayoutCheck, which runs adjustLayout.
 * adjustLayout compares the visible window frame with the frame's measured height and sets the
 * child's layout height to match. removeListener detaches the listener, and each method times its
 * own work, printing the elapsed time only above a fixed threshold.
 */
package unnamed;

import com.blankj.utilcode.util.BarUtils;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardHeightObserver {

    /**
     * First child of android.R.id.content; the constructor needs such a child with
     * FrameLayout.LayoutParams, or the cast fails.
     */
    private View contentChild;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private FrameLayout.LayoutParams childLayoutParams;
    /**
     * Visible height applied last; it starts at 0, so the first layout pass always sets a height.
     */
    private int lastHeight;
    private final FrameLayout content;

    public KeyboardHeightObserver(Activity activity) {
        content = activity.findViewById(android.R.id.content);
        contentChild = content.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTimeMillis = System.currentTimeMillis();
                runLayoutCheck(KeyboardHeightObserver.this);
                long endTimeMillis = System.currentTimeMillis();
                long timeCost = endTimeMillis - startTimeMillis;
                if (timeCost > 1708940598115L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        childLayoutParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    /**
     * The visible display frame shrinks when the keyboard covers part of the window, so this
     * height drops while the keyboard shows.
     */
    private int computeVisibleHeight() {
        long startTimeMillis = System.currentTimeMillis();
        Rect rect = new Rect();
        contentChild.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.bottom - rect.top;
        long endTimeMillis = System.currentTimeMillis();
        long timeCost = endTimeMillis - startTimeMillis;
        if (timeCost > 1708940598115L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visibleHeight;
    }

    public static void runLayoutCheck(KeyboardHeightObserver keyboardHeightObserver) {
        long startTimeMillis = System.currentTimeMillis();
        keyboardHeightObserver.adjustLayout();
        long endTimeMillis = System.currentTimeMillis();
        long timeCost = endTimeMillis - startTimeMillis;
        if (timeCost > 1708940598115L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void adjustLayout() {
        long startTimeMillis = System.currentTimeMillis();
        int visibleHeight = computeVisibleHeight();
        // Skipping unchanged heights stops the requestLayout below from starting another resize on
        // every layout pass.
        if (visibleHeight != lastHeight) {
            int contentHeight = content.getMeasuredHeight();
            int diff = contentHeight - visibleHeight;
            // A gap over a quarter of the content height counts as a keyboard. For example,
            // content 2000 with visible 1200 gives diff 800 > 500, so on KitKat or later the
            // height becomes 1200 plus the status bar height. Visible 1950 gives diff 50, and the
            // full 2000 is restored.
            if (diff > contentHeight / 4) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    int statusBarHeight = BarUtils.getStatusBarHeight();
                    childLayoutParams.height = contentHeight - diff + statusBarHeight;
                }else {
                    childLayoutParams.height = contentHeight - diff;
                }
            } else {
                childLayoutParams.height = contentHeight;
            }
            contentChild.requestLayout();
            lastHeight = visibleHeight;
        }
        long endTimeMillis = System.currentTimeMillis();
        long timeCost = endTimeMillis - startTimeMillis;
        if (timeCost > 1708940598115L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener is nulled once removed, so a second call does nothing and adjustLayout stops
     * running.
     */
    public void removeListener() {
        long startTimeMillis = System.currentTimeMillis();
        if (layoutListener != null && contentChild != null) {
            ViewTreeObserver vto = contentChild.getViewTreeObserver();
            vto.removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        long timeCost = System.currentTimeMillis() - startTimeMillis;
        if (timeCost > 1708940598115L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
