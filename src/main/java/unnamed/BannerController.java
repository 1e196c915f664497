package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.syhsdk.router.a.AdvancedBannerRender;

public class BannerController {
    private final AdViewFactoryConfig config;
    private final NativeAdViewBase renderer;

    public BannerController(Context context, ViewGroup container, AdViewFactoryConfig config) {
        this.config = config;
        if (config.getRenderType() == 1) {
            this.renderer = new AdvancedBannerView(context, container);
        } else {
            this.renderer = new DefaultBannerView(context, container);
        }
    }

    public static AdViewFactoryConfig configOf(BannerController controller) {
        return controller.config;
    }

    public NativeAdViewBase getRenderer() {
        return renderer;
    }

    public class DefaultBannerView extends NativeBannerRender {

        public DefaultBannerView(Context context, ViewGroup container) {
            super(context, container);
            final AdViewFactoryConfig config = configOf(BannerController.this);
            config.setRootView(inflatedContainer);
        }

        @Override
        public int getLayoutId() {
            return configOf(BannerController.this).getLayoutId();
        }

        @NonNull
        @Override
        public View getClickView() {
            return configOf(BannerController.this).getClickView();
        }

        @Override
        public ViewGroup getBannerContainer() {
            return configOf(BannerController.this).getBannerContainer();
        }

        @Override
        public ImageView getIconView() {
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
        public TextView getButtonView() {
            return configOf(BannerController.this).getButtonView();
        }

        @Override
        public ImageView getMainImageView() {
            return configOf(BannerController.this).getMainImageView();
        }

        @Override
        public ImageView getAdTagView() {
            return configOf(BannerController.this).getAdTagView();
        }

        @Override
        public View getCloseView() {
            return configOf(BannerController.this).getCloseView();
        }

        @Override
        public void bindViews() {
            configOf(BannerController.this).setRootView(inflatedContainer);
            setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        }
    }

    public class AdvancedBannerView extends BaseInteractionView {

        public AdvancedBannerView(Context context, ViewGroup container) {
            super(context, container);
            final AdViewFactoryConfig config = configOf(BannerController.this);
            config.setRootView(inflatedContainer);
        }

        @Override
        public int getLayoutId() {
            return configOf(BannerController.this).getLayoutId();
        }

        @NonNull
        @Override
        public View getClickView() {
            return configOf(BannerController.this).getClickView();
        }

        @Override
        public ViewGroup getBannerContainer() {
            return configOf(BannerController.this).getBannerContainer();
        }

        @Override
        public ImageView getIconView() {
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
        public TextView getButtonView() {
            return configOf(BannerController.this).getButtonView();
        }

        @Override
        public ImageView getMainImageView() {
            return configOf(BannerController.this).getMainImageView();
        }

        @Override
        public ImageView getAdTagView() {
            return configOf(BannerController.this).getAdTagView();
        }

        @Override
        public View getCloseView() {
            return configOf(BannerController.this).getCloseView();
        }

        @Override
        public void bindViews() {
            configOf(BannerController.this).setRootView(inflatedContainer);
            setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        }

        @Override
        public TextView getAdSourceView() {
            return null;
        }
    }
}
