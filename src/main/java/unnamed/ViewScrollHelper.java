/*
 * Decides whether a touch point lands on content that can still scroll, by walking down the view
 * tree along the children that contain the point. Each step converts the point into the child's
 * local coordinates, recurses, and then restores the point. canScrollUp and canScrollDown use
 * canScrollVertically from API 14; below that they fall back to AbsListView child positions or
 * scrollY. A child tagged "fixed" on the hit path makes either walk return false.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ViewScrollHelper {

    public static boolean canScrollUp(@NonNull View view) {
        if (Build.VERSION.SDK_INT >= 14) {
            return view.canScrollVertically(-1);
        } else if (view instanceof AbsListView) {
            ViewGroup viewGroup = (ViewGroup) view;
            AbsListView absListView = (AbsListView) view;
            return viewGroup.getChildCount() > 0 && (absListView.getFirstVisiblePosition() > 0 || viewGroup.getChildAt(0)
                    .getTop() < view.getPaddingTop());
        } else {
            return view.getScrollY() > 0;
        }
    }

    /**
     * Returns false as soon as a visible view on the hit path can scroll up, or the hit child is
     * tagged "fixed". It returns true when the walk reaches a view with no child under the point,
     * for example a leaf.
     */
    public static boolean hitTestChild(@NonNull View view, PointF pointF) {
        if (!canScrollUp(view) || view.getVisibility() != 0) {
            if ((view instanceof ViewGroup) && pointF != null) {
                ViewGroup viewGroup = (ViewGroup) view;
                // Children are checked from the last index down, so where children overlap, the
                // one drawn on top wins.
                for (int childCount = viewGroup.getChildCount(); childCount > 0; childCount--) {
                    View childAt = viewGroup.getChildAt(childCount - 1);
                    PointF childOffset = new PointF();
                    if (isTransformedPointInView(viewGroup, childAt, pointF.x, pointF.y, childOffset)) {
                        if ("fixed".equals(childAt.getTag())) {
                            return false;
                        }
                        pointF.offset(childOffset.x, childOffset.y);
                        boolean hitTestChild = hitTestChild(childAt, pointF);
                        // Undoes the offset so the caller's point is back in the caller's
                        // coordinates after the recursion.
                        pointF.offset(-childOffset.x, -childOffset.y);
                        return hitTestChild;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Mirror of hitTestChild for downward scrolling: a visible view that can scroll down stops the
     * walk with false. Views that NestedScrollHelper reports as nested-scrollable are not
     * descended into. At the end of the path the result is hasActive or whether that view can
     * scroll up.
     */
    public static boolean dispatchTouch(@NonNull View view, PointF pointF, boolean hasActive) {
        if (!canScrollDown(view) || view.getVisibility() != 0) {
            if ((view instanceof ViewGroup) && pointF != null && !NestedScrollHelper.isNestedScrollable(view)) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                // Unlike hitTestChild, children are checked from index 0 upward, so the
                // lowest-index child containing the point wins.
                for (int i = 0; i < childCount; i++) {
                    View childAt = viewGroup.getChildAt(i);
                    PointF childOffset = new PointF();
                    if (isTransformedPointInView(viewGroup, childAt, pointF.x, pointF.y, childOffset)) {
                        if ("fixed".equals(childAt.getTag())) {
                            return false;
                        }
                        pointF.offset(childOffset.x, childOffset.y);
                        boolean dispatchTouch = dispatchTouch(childAt, pointF, hasActive);
                        pointF.offset(-childOffset.x, -childOffset.y);
                        return dispatchTouch;
                    }
                }
            }
            return hasActive || canScrollUp(view);
        }
        return false;
    }

    /**
     * Converts a parent-space point to the child's local space by adding the parent's scroll and
     * subtracting the child's left/top. With a touch at (50, 30), parent scrollY 100 and a 200x40
     * child at left 10, top 120, the local point is (40, 10), which is inside. pointF then
     * receives the delta (-10, -20). A child that is not VISIBLE (0) is never hit.
     */
    public static boolean isTransformedPointInView(@NonNull View view, @NonNull View childAt, float touchX, float touchY, PointF pointF) {
        boolean inside = false;
        if (childAt.getVisibility() != 0) {
            return false;
        }
        float[] coords = {touchX, touchY};
        coords[0] = coords[0] + ((float) (view.getScrollX() - childAt.getLeft()));
        coords[1] = coords[1] + ((float) (view.getScrollY() - childAt.getTop()));
        if (coords[0] >= 0.0f && coords[1] >= 0.0f && coords[0] < ((float) childAt.getWidth()) && coords[1] < ((float) childAt.getHeight())) {
            inside = true;
        }
        if (inside && pointF != null) {
            pointF.set(coords[0] - touchX, coords[1] - touchY);
        }
        return inside;
    }

    public static boolean canScrollDown(@NonNull View view) {
        if (Build.VERSION.SDK_INT >= 14) {
            return view.canScrollVertically(1);
        } else if (view instanceof AbsListView) {
            ViewGroup viewGroup = (ViewGroup) view;
            AbsListView absListView = (AbsListView) view;
            int childCount = viewGroup.getChildCount();
            // Fallback below API 14: true when rows past the last visible one exist, or when the
            // last child's bottom lies past the bottom padding value.
            return childCount > 0 && (absListView.getLastVisiblePosition() < childCount - 1 || viewGroup.getChildAt(childCount - 1)
                    .getBottom() > view.getPaddingBottom());
        } else {
            return view.getScrollY() < 0;
        }
    }
}
