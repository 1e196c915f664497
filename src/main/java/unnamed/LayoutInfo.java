package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface LayoutInfo {
    @NonNull LoadMoreLayout getSpinnerStyle();
    @NonNull AdRequest getView();
    LayoutInfo setEnabled(boolean enabled);

    LayoutInfo resetState();
    LayoutInfo onStateChanged(@NonNull RefreshState newState);

    LayoutInfo onInitialized(@NonNull RefreshHeaderView kernel, int height);
    LayoutInfo onMoved(@NonNull RefreshHeaderView kernel, boolean toMax);

    LayoutInfo onRefreshFinished(@NonNull RefreshHeaderView kernel, boolean success);
    LayoutInfo finishWithDelay(int delay, boolean success);

    LayoutInfo bindKernel(@NonNull RefreshHeaderView kernel);

    LayoutInfo setMinHeight(int minHeight);
    ValueAnimator createAnimator(int end);
}
