/*
 * Chooses and owns one banner renderer for a container: the inner AdvancedBannerView when the
 * config's render type is 1, DefaultBannerView for any other value. Neither renderer keeps view
 * state of its own. Every view getter forwards to the shared AdViewFactoryConfig, and each
 * renderer writes its inflated container back into that config as the root view, once on
 * construction and again in initListener. Callers reach the chosen renderer through getRenderer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;


public class BannerController {
    /**
     * Shared with both inner renderers, which read it through configOf on every getter call.
     */
    private final AdViewFactoryConfig config;
    private final NativeBannerRender renderer;

    public BannerController(Context context, ViewGroup container, AdViewFactoryConfig config) {
        // Must be assigned before a renderer is built, because each inner renderer constructor
        // reads this config through configOf(BannerController.this).
        this.config = config;
        // Only the exact value 1 selects the advanced renderer; 0, 2 or any other type gets the
        // default one.
        if (config.getRenderType() == 1) {
            this.renderer = new AdvancedBannerView(context, container);
        } else {
            this.renderer = new DefaultBannerView(context, container);
        }
    }

    public static AdViewFactoryConfig configOf(BannerController controller) {
        return controller.config;
    }

    public NativeBannerRender getRenderer() {
        return renderer;
    }

    public class DefaultBannerView extends NativeBannerRender {

        public DefaultBannerView(Context context, ViewGroup container) {
            super(context, container);
            // Runs after the superclass constructor, so the stored root view is whatever
            // inflatedContainer holds once super returns.
            final AdViewFactoryConfig config = configOf(BannerController.this);
            config.setRootView(inflatedContainer);
        }

        /**
         * Both renderer types take the layout id from the same config.
         */
        @Override
        public int getLayoutResId() {
            return configOf(BannerController.this).getLayoutId();
        }

        @NonNull
        @Override
        public View getAdRootView() {
            return configOf(BannerController.this).getClickView();
        }

        @Override
        public ViewGroup getBannerContainer() {
            return configOf(BannerController.this).getBannerContainer();
        }

        @Override
        public ImageView getImageView() {
            return configOf(BannerController.this).getIconView();
        }

        @Override
        public TextView getTitleView() {
            return configOf(BannerController.this).getTitleView();
        }

        @Override
        public TextView getDescView() {
            return configOf(BannerController.this).getDescView();
        }

        @Override
        public TextView getCallToActionView() {
            return configOf(BannerController.this).getButtonView();
        }

        /**
         * Supplies the config's main image view as the logo view.
         */
        @Override
        public ImageView getLogoView() {
            return configOf(BannerController.this).getMainImageView();
        }

        /**
         * Supplies the config's ad tag view as the icon view, while getImageView above supplies
         * the config's icon view.
         */
        @Override
        public ImageView getIconView() {
            return configOf(BannerController.this).getAdTagView();
        }

        @Override
        public View getCloseView() {
            return configOf(BannerController.this).getCloseView();
        }

        @Override
        public void initListener() {
            // Stores the root view again before the listener is created, so the config holds this
            // renderer's inflated container at that point.
            configOf(BannerController.this).setRootView(inflatedContainer);
            setListener(new BannerImageRenderer(getBannerContainer()));
        }
    }

    /**
     * Same config-backed getters and listener setup as DefaultBannerView, on the
     * BaseInteractionView base, plus getTextView.
     */
    public class AdvancedBannerView extends BaseInteractionView {

        public AdvancedBannerView(Context context, ViewGroup container) {
            super(context, container);
            final AdViewFactoryConfig config = configOf(BannerController.this);
            config.setRootView(inflatedContainer);
        }

        @Override
        public int getLayoutResId() {
            return configOf(BannerController.this).getLayoutId();
        }

        @NonNull
        @Override
        public View getAdRootView() {
            return configOf(BannerController.this).getClickView();
        }

        @Override
        public ViewGroup getBannerContainer() {
            return configOf(BannerController.this).getBannerContainer();
        }

        @Override
        public ImageView getImageView() {
            return configOf(BannerController.this).getIconView();
        }

        @Override
        public TextView getTitleView() {
            return configOf(BannerController.this).getTitleView();
        }

        @Override
        public TextView getDescView() {
            return configOf(BannerController.this).getDescView();
        }

        @Override
        public TextView getCallToActionView() {
            return configOf(BannerController.this).getButtonView();
        }

        @Override
        public ImageView getLogoView() {
            return configOf(BannerController.this).getMainImageView();
        }

        @Override
        public ImageView getIconView() {
            return configOf(BannerController.this).getAdTagView();
        }

        @Override
        public View getCloseView() {
            return configOf(BannerController.this).getCloseView();
        }

        @Override
        public void initListener() {
            configOf(BannerController.this).setRootView(inflatedContainer);
            setListener(new BannerImageRenderer(getBannerContainer()));
        }

        /**
         * Returns null for this renderer, so callers must cope with no text view.
         */
        @Override
        public TextView getTextView() {
            return null;
        }
    }
}
