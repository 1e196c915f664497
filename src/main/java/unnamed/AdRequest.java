package unnamed;

/**
 * The pull-to-refresh layout that holds a refresh header or load-more footer (RefreshHeaderView,
 * LayoutInfo, RefreshStateListener).
 */
public interface AdRequest {

    /** Whether the layout takes part in nested scrolling (off inside a CoordinatorLayout). */
    AdRequest setEnableNestedScroll(boolean enabled);
}
