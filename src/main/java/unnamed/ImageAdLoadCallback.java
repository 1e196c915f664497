package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * Puts the loaded ad's network logo into a style's logo view, or hides the view when the ad has none.
 */
public class ImageAdLoadCallback extends NativeAdBindAdapter {

    private final ImageView logoView;

    public ImageAdLoadCallback(ImageView logoView) {
        this.logoView = logoView;
    }

    @Override
    public void onAdLoaded(NativeAd<?> renderer) {
        // A null renderer counts as having no logo. 0 is never a valid resource id, so it also
        // means no logo, and the view is hidden.
        int logoRes = renderer != null ? renderer.getIconResId() : 0;
        if (logoRes != 0) {
            logoView.setImageResource(logoRes);
            logoView.setVisibility(View.VISIBLE);
        } else {
            logoView.setVisibility(View.GONE);
        }
    }
}
