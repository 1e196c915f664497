/*
 * Creates the load-more footer shown by a RefreshLayout for a given context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface DefaultRefreshFooterCreator {
    @NonNull
    public LoadMoreFooter buildRequest(@NonNull final Context context, @NonNull final RefreshLayout request);
}
