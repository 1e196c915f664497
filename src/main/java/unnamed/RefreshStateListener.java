/*
 * Single-method callback given the layout and its old and new RefreshState, all non-null; its use
 * is restricted to library scopes and subclasses.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新头部/底部状态的改变事件监听器
 * Listener of refresh state changed
 */

public interface RefreshStateListener {
	@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
	void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
