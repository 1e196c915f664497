package unnamed;

/**
 * A refresh header: the header counterpart of LoadMoreFooter (RefreshHeaderCreator creates one for an RefreshLayout layout).
 */
public interface RefreshHeader extends RefreshInternal {
}
