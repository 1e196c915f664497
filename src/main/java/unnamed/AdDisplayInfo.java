package unnamed;

/**
 * A pull-to-refresh header (the footer's counterpart, {@link LoadMoreFooter2}): the view a refresh
 * layout shows above its content while it is pulled.
 */
public interface AdDisplayInfo extends RefreshHeaderView {
}
