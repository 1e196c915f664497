/*
 * Adds to RefreshInternal a call that sets a footer's no-more-data state and returns a boolean.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public interface LoadMoreFooter extends RefreshInternal {
    /**
     * 设置没有更多数据的状态
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
