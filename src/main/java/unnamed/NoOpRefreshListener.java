/*
 * Implements every MultiPurposeListener callback with an empty body, so an instance ignores all
 * refresh, footer and load events. A subclass need only override the callbacks it handles.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public class NoOpRefreshListener
        implements MultiPurposeListener {

    /**
     * Transitions between RefreshState values are ignored, and neither state is read.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout adRequest, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    @Override
    public void onFooterStateChanged(@NonNull RefreshLayout adRequest) {
    }

    @Override
    public void onFooterReleased(@NonNull RefreshLayout adRequest) {
    }

    /**
     * Bid and load result details are dropped unread.
     */
    @Override
    public void onBidResultDetail(RefreshHeader adDisplayInfo, boolean bl, float f, int n, int loadCode, int loadType) {
    }

    /**
     * Footer load failures produce no effect, and their codes are discarded.
     */
    @Override
    public void onFooterLoadFailure(LoadMoreFooter loadMoreFooter2, int n, int loadCode) {
    }

    @Override
    public void onUeLoadFailed(RefreshHeader adDisplayInfo, int type, int loadCode) {
    }

    @Override
    public void onFooterResultDetail(LoadMoreFooter loadMoreFooter2, boolean bl, float f, int n, int n2, int n3) {
    }

    @Override
    public void onContentLoadStateChanged(RefreshHeader adDisplayInfo, boolean bl) {
    }

    @Override
    public void onUeLoadSuccess(LoadMoreFooter loadMoreFooter2, int n, int n2) {
    }

    @Override
    public void onLoadingStateChanged(LoadMoreFooter loadMoreFooter2, boolean bl) {
    }

    @Override
    public void onContentLoadFailure(RefreshHeader adDisplayInfo, int type, int loadCode) {
    }
}
