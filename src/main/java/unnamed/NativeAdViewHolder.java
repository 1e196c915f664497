/*
 * Binds a native banner-style ad layout. getLayoutResId names the layout, and each view getter
 * finds its slot by id inside the inherited inflatedContainer, which also serves as the root view.
 * The logo, call-to-action, close and image slots are reported as null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

public class NativeAdViewHolder extends NativeBannerRender {

    public NativeAdViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }


    @Override
    public TextView getTitleView() {
        return inflatedContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getDescView() {
        return inflatedContainer.findViewById(R.id.ad_subtitle);
    }

    @Override
    public ImageView getIconView() {
        // The icon slot is the view with id ad_tag.
        return inflatedContainer.findViewById(R.id.ad_tag);
    }

    @NonNull
    @Override
    public View getAdRootView() {
        return inflatedContainer;
    }

    /**
     * Callers must handle null from this getter and the call-to-action, close and image getters.
     */
    @Override
    public ImageView getLogoView() {
        return null;
    }


    @Override
    public ViewGroup getBannerContainer() {
        return inflatedContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getCallToActionView() {
        return null;
    }

    @Override
    public void initListener() {
        // getBannerContainer reads inflatedContainer, so this must run only after that container
        // is set.
        setListener(new BannerImageRenderer(getBannerContainer()));
    }

    @Nullable
    @Override
    public ViewGroup findShakeContainer() {
        // findViewById returns null when the layout lacks this id, which is why the result is
        // marked @Nullable.
        return inflatedContainer.findViewById(R.id.fl_shake_group);
    }

    @Override
    public View getCloseView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_17;
    }
}
