/*
 * Declares the contract for a component driven by a SmartRefreshLayout refresh layout. The
 * component supplies its view and SpinnerStyle, and it receives callbacks from the layout during
 * initialization, pulling, release, animation, movement and finish, on top of the state callbacks
 * inherited from RefreshStateListener.
 */
package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal extends RefreshStateListener {
    /**
     * 获取真实视图（必须返回，不能为null）
     *
     * @return 真实的视图
     */
    @NonNull
    View getView();

    /**
     * 不能为null
     *
     * @return 样式
     */
    @NonNull
    SpinnerStyle getSpinnerStyle();

    /**
     * RestrictTo limits these hooks to the library and subclasses, so lint flags direct calls from
     * app code. Because colors is varargs, it may arrive empty.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);

    boolean isSupportHorizontalDrag();

    /**
     * This hook receives a RefreshLayout, while the later hooks receive a RefreshKernel.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onInitialized(@NonNull RefreshLayout refreshLayout, int height, int extendHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP,RestrictTo.Scope.SUBCLASSES})
    void onPulling(float percent, int offset, int height);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP,RestrictTo.Scope.SUBCLASSES})
    void onReleased(@NonNull RefreshKernel refreshLayout, int height, int extendHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP,RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull RefreshKernel refreshLayout, int height, int extendHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP,RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull RefreshKernel refreshLayout, boolean success);

}
