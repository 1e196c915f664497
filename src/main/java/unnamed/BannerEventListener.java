package unnamed;

public interface BannerEventListener extends AdCallbackBase, RefreshStateListener {

    void onUeLoadSuccess(LoadMoreFooter loadMoreFooter2, int value,
        int ueLoadType);

    void onUeLoadFailed(AdDisplayInfo baseAdBean, int uniqueId, int value);

    void onFooterResultDetail(LoadMoreFooter loadMoreFooter2, boolean flag,
        float requestInfo, int extent, int ueLoadType, int value);

    void onLoadingStateChanged(LoadMoreFooter loadMoreFooter2, boolean flag);

    void onContentLoadStateChanged(AdDisplayInfo baseAdBean, boolean flag);

    void onBidResultDetail(AdDisplayInfo baseAdBean, boolean flag, float requestInfo, int extent,
        int ueLoadType, int uniqueId);

    void onContentLoadFailure(AdDisplayInfo baseAdBean, int uniqueId, int value);

    void onFooterLoadFailure(LoadMoreFooter loadMoreFooter2, int uniqueId, int value);
}
