package unnamed;

/**
 * A refresh header: the header counterpart of LoadMoreFooter (AdFactory creates one for an AdRequest layout).
 */
public interface AdDisplayInfo extends RefreshHeaderView {
}
