package unnamed;

/**
 * The pull-to-refresh layout that holds a refresh header or load-more footer (RefreshHeaderView,
 * LayoutInfo, RefreshStateListener).
 */
public interface AdRequest {
}
