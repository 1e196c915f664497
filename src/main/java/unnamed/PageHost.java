/*
 * Callbacks a page host implements so page code can reach its Activity, show or hide loading
 * dialogs and pages, control refresh, back and lifecycle handling, reload or close, and get ad
 * containers.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public interface PageHost {

    Activity getActivity();

    void showLoadingDialog();

    void hideLoadingDialog();

    void pullToRefresh();

    void onRefreshComplete();

    void enablePullToRefresh(boolean enable);

    void enableReloadWhenLogin(boolean enable);

    void close();

    void showLoadingPage();

    void hideLoadingPage();

    void reload();

    void enableOnBackPressed(boolean enable);

    void enableOnResumeOnPause(boolean enable);

    void updateTipStatus(int status);

    ViewGroup getBannerContainer();

    ViewGroup getNativeAdGroup();
}
