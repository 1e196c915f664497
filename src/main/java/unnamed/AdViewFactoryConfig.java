package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The host's own banner layout for an ad (AdParams.viewFactoryConfig): the layout to inflate and
 * the views of it that the ad binds. BannerController hands it the inflated root.
 */
public abstract class AdViewFactoryConfig {

    /**
     * Null until setRootView is called; nothing in this class inflates the layout or checks the
     * root.
     */
    private ViewGroup rootView;

    /** 1: the banner is shown as an interaction view with a countdown; otherwise a plain banner. */
    public int getRenderType() {
        // Plain banner by default; a subclass returns 1 to get the interaction view with a
        // countdown.
        return 0;
    }

    public void setRootView(ViewGroup rootView) {
        this.rootView = rootView;
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    public abstract int getLayoutId();

    public abstract View getClickView();

    public abstract ViewGroup getBannerContainer();

    public abstract ImageView getIconView();

    public abstract TextView getTitleView();

    public abstract TextView getDescView();

    public abstract TextView getButtonView();

    public abstract ImageView getMainImageView();

    public abstract ImageView getAdTagView();

    public abstract View getCloseView();
}
