package unnamed;

import androidx.annotation.NonNull;

/**
 * Told when a refresh layout starts refreshing and when it starts loading more.
 */
public interface AdCallbackBase {
    void onFooterStateChanged(@NonNull AdRequest refreshLayout);

    void onFooterReleased(@NonNull AdRequest refreshLayout);
}
