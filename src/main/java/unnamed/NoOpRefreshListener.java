package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public class NoOpRefreshListener
        implements BannerEventListener {

    @Override
    public void onStateChanged(@NonNull AdRequest adRequest, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    @Override
    public void onFooterStateChanged(@NonNull AdRequest adRequest) {
    }

    @Override
    public void onFooterReleased(@NonNull AdRequest adRequest) {
    }

    @Override
    public void onAuctionResult(AdDisplayInfo adDisplayInfo, boolean bl, float f, int n, int loadCode, int loadType) {
    }

    @Override
    public void onRequestFailure(LoadMoreFooter2 loadMoreFooter2, int n, int loadCode) {
    }

    @Override
    public void onRequestError(AdDisplayInfo adDisplayInfo, int type, int loadCode) {
    }

    @Override
    public void onBidResultDetail(LoadMoreFooter2 loadMoreFooter2, boolean bl, float f, int n, int n2, int n3) {
    }

    @Override
    public void onDisplayChanged(AdDisplayInfo adDisplayInfo, boolean bl) {
    }

    @Override
    public void onBidSuccess(LoadMoreFooter2 loadMoreFooter2, int n, int n2) {
    }

    @Override
    public void onBidFinished(LoadMoreFooter2 loadMoreFooter2, boolean bl) {
    }

    @Override
    public void onBidFailure(AdDisplayInfo adDisplayInfo, int type, int loadCode) {
    }
}
