/*
 * Contract for a content view. It exposes its views, receives touch events and scroll offsets,
 * reports whether its content fills the space and whether load-more is enabled, binds to a
 * RefreshKernel with two extra views, and leaves scroll-boundary decisions to a ViewStateChecker.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshContent {
    void bindHeaderFooter(RefreshKernel layoutInfo, View view, View view2);

    ValueAnimator.AnimatorUpdateListener createScrollUpdateListener(int i);

    @NonNull
    View getContentView();

    @NonNull
    View getView();

    void handleTouchEvent(MotionEvent motionEvent);

    boolean isContentFull();

    boolean isLoadMoreEnabled();

    void onScrollOffset(int i, int i2, int i3);

    void setEnableLoadMoreWhenContentNotFull(boolean z);

    void setScrollBoundaryDecider(ViewStateChecker viewStateChecker);
}
