package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout 1.x's refresh state (no served artifact carries this package):
 * the states a refresh layout reports to its header, footer and listeners.
 */
public enum RefreshState {
    None, PullDownToRefresh, Refreshing, RefreshFinish, PullUpToLoad, Loading, LoadFinish
}
