package unnamed;

import androidx.annotation.NonNull;

/**
 * Refresh and load-more callbacks of an AdRequest layout (BannerEventListener).
 */
public interface AdCallbackBase {
    void onFooterStateChanged(@NonNull AdRequest adRequest);

    void onFooterReleased(@NonNull AdRequest adRequest);
}
