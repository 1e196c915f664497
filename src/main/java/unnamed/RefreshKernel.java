/*
 * Lets a refresh header or footer (a RefreshInternal) report state changes, moves and the end of a
 * refresh to the layout that holds it, and get that layout or an animator. All methods but
 * getSpinnerStyle, getView and createAnimator return a RefreshKernel, so calls can chain.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshKernel {
    @NonNull RefreshContent getSpinnerStyle();
    @NonNull RefreshLayout getView();
    RefreshKernel setEnabled(boolean enabled);

    RefreshKernel resetState();
    RefreshKernel onStateChanged(@NonNull RefreshState newState);

    RefreshKernel onInitialized(@NonNull RefreshInternal kernel, int height);
    RefreshKernel onMoved(@NonNull RefreshInternal kernel, boolean toMax);

    RefreshKernel onRefreshFinished(@NonNull RefreshInternal kernel, boolean success);
    RefreshKernel finishWithDelay(int delay, boolean success);

    RefreshKernel bindKernel(@NonNull RefreshInternal kernel);

    RefreshKernel setMinHeight(int minHeight);
    ValueAnimator createAnimator(int end);
}
