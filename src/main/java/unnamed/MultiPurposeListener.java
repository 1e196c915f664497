/*
 * Combines the refresh/load-more and refresh-state listener contracts and adds result callbacks
 * for both ends of a list. Footer callbacks receive a LoadMoreFooter and header-side ones a
 * RefreshHeader, with success, failure, loading-state and detailed-result variants.
 */
package unnamed;

public interface MultiPurposeListener extends RefreshLoadMoreListener, RefreshStateListener {

    void onUeLoadSuccess(LoadMoreFooter loadMoreFooter2, int value,
        int ueLoadType);

    void onUeLoadFailed(RefreshHeader baseAdBean, int uniqueId, int value);

    void onFooterResultDetail(LoadMoreFooter loadMoreFooter2, boolean flag,
        float requestInfo, int extent, int ueLoadType, int value);

    void onLoadingStateChanged(LoadMoreFooter loadMoreFooter2, boolean flag);

    void onContentLoadStateChanged(RefreshHeader baseAdBean, boolean flag);

    void onBidResultDetail(RefreshHeader baseAdBean, boolean flag, float requestInfo, int extent,
        int ueLoadType, int uniqueId);

    void onContentLoadFailure(RefreshHeader baseAdBean, int uniqueId, int value);

    void onFooterLoadFailure(LoadMoreFooter loadMoreFooter2, int uniqueId, int value);
}
