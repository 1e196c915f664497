/*
 * Answers whether a view, or the child under a touch point, can still scroll vertically, to decide
 * whether a gesture passes through. The point-based methods walk down the view tree, using
 * isPointInChild to find the child under the point and move the point into its coordinates. A
 * child tagged "fixed" stops the walk with false. On API 14 and later, canScrollVertically
 * decides; before that, list positions or scroll offset do.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ViewScrollUtils {

    public static boolean canScrollDown(@NonNull View view) {
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                final int childCount = absListView.getChildCount();
                // An empty list never scrolls. Otherwise it can scroll down if the last child is
                // not shown or sticks out below the bottom padding.
                return childCount > 0 &&
                        (absListView.getLastVisiblePosition() < childCount - 1
                                || absListView.getChildAt(childCount - 1)
                                .getBottom() > view.getPaddingBottom());
            } else {
                return view.getScrollY() < 0;
            }
        } else {
            return view.canScrollVertically(1);
        }
    }

    public static boolean isTouchPassThrough(@NonNull View view, PointF pt) {
        // A visible view that can still scroll up keeps the touch, so nothing passes through.
        if (canScrollUp(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        } else if (view instanceof ViewGroup && pt != null) {
            ViewGroup viewGroup = (ViewGroup) view;
            final int childCount = viewGroup.getChildCount();
            PointF pointF = new PointF();
            // Children are scanned from last to first, so the topmost drawn child under the point
            // wins.
            for (int i = childCount; i > 0; --i) {
                View child = viewGroup.getChildAt(i - 1);
                if (isPointInChild(viewGroup, child, pt.x, pt.y, pointF)) {
                    if ("fixed".equals(child.getTag()))
                        return false;
                    // The point is shifted into the child's frame for the recursive call and
                    // shifted back afterwards, because the caller's PointF object is reused.
                    pt.offset(pointF.x, pointF.y);
                    boolean result = isTouchPassThrough(child, pt);
                    pt.offset(-pointF.x, -pointF.y);
                    return result;
                }
            }
        }
        return true;
    }

    public static boolean canScrollAtPoint(@NonNull View view, PointF pt, boolean recursiveScrollDown) {
        if (canScrollDown(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        } else if (view instanceof ViewGroup && pt != null && !NestedScrollHelper.isNestedScrollable(view)) {
            ViewGroup viewGroup = (ViewGroup) view;
            final int childCount = viewGroup.getChildCount();
            PointF pointF = new PointF();
            for (int i = 0; i < childCount; ++i) {
                View child = viewGroup.getChildAt(i);
                if (isPointInChild(viewGroup, child, pt.x, pt.y, pointF)) {
                    if ("fixed".equals(child.getTag()))
                        return false;
                    pt.offset(pointF.x, pointF.y);
                    boolean result = canScrollAtPoint(child, pt, recursiveScrollDown);
                    pt.offset(-pointF.x, -pointF.y);
                    return result;
                }
            }
        }
        // With recursiveScrollDown set, this returns true whenever no child decided. Otherwise it
        // depends on whether the view can scroll up.
        return recursiveScrollDown || canScrollUp(view);
    }

    public static boolean isPointInChild(@NonNull View view, @NonNull View child, float x, float y, PointF pt) {
        if (child.getVisibility() != View.VISIBLE) return false;
        float[] loc = {x, y};
        // Example: point (50, 30), parent scroll (0, 0) and child left 40, top 10 give child
        // coordinates (10, 20), and pt is set to the offset (-40, -10).
        loc[0] += view.getScrollX() - child.getLeft();
        loc[1] += view.getScrollY() - child.getTop();
        boolean result = loc[0] >= 0 && loc[1] >= 0 && loc[0] < child.getWidth() && loc[1] < child.getHeight();
        if (result && pt != null) {
            pt.set(loc[0] - x, loc[1] - y);
        }
        return result;
    }

    public static boolean canScrollUp(@NonNull View view) {
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0
                        || absListView.getChildAt(0)
                        .getTop() < view.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }
        } else {
            return view.canScrollVertically(-1);
        }
    }
}
