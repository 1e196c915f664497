package unnamed;

/**
 * The pull-to-refresh layout that holds a refresh header or load-more footer (RefreshInternal,
 * RefreshKernel, RefreshStateListener).
 */
public interface RefreshLayout {

    /** Whether the layout takes part in nested scrolling (off inside a CoordinatorLayout). */
    RefreshLayout setEnableNestedScroll(boolean enabled);
}
