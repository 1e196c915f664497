package unnamed;

import androidx.annotation.NonNull;

/**
 * Refresh and load-more callbacks of an RefreshLayout layout (MultiPurposeListener).
 */
public interface RefreshLoadMoreListener {
    /**
     * The layout whose footer state changed.
     */
    void onFooterStateChanged(@NonNull RefreshLayout adRequest);

    void onFooterReleased(@NonNull RefreshLayout adRequest);
}
