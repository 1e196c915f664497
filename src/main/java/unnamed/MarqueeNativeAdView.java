/*
 * Renders a native ad with the style-28 layout. It looks up the title, description, image, tag
 * icon, close button, call-to-action and banner container by id inside the inflated container. It
 * also drives a marquee view, which is styled once in the constructor and shown whenever the ad
 * label visibility is set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;
import com.yao.guang.pack.view.AdMarqueeView;

public class MarqueeNativeAdView extends NativeBannerRender {
    /**
     * Null when the layout has no view with the adMarqueeView id, in which case the constructor
     * skips styling.
     */
    private final View marqueeView;

    public MarqueeNativeAdView(Context context, ViewGroup container) {
        super(context, container);
        marqueeView = inflatedContainer.findViewById(R.id.adMarqueeView);
        // The cast assumes any view with this id is an AdMarqueeView; style 3 and the two
        // three-entry arrays are passed through unchanged.
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) marqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743},
                    new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_28;
    }

    @Override
    public TextView getTitleView() {
        return inflatedContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getDescView() {
        return inflatedContainer.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public ImageView getImageView() {
        return inflatedContainer.findViewById(R.id.tv_ad_icon);
    }

    @Override
    public ImageView getIconView() {
        return inflatedContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public ImageView getLogoView() {
        // This layout has no logo view, so callers receive null.
        return null;
    }

    @Override
    public View getCloseView() {
        return inflatedContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getCallToActionView() {
        return inflatedContainer.findViewById(R.id.tv_ad_btn);
    }

    @NonNull
    @Override
    public View getAdRootView() {
        // Returns the same view as getCallToActionView rather than the whole inflated container.
        return inflatedContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public void initListener() {
    }

    @Override
    public ViewGroup getBannerContainer() {
        return inflatedContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public void setAdLabelVisible(boolean visible) {
        super.setAdLabelVisible(visible);
        // The marquee is shown whatever the visible flag says; ViewUtils.show receives null when
        // the layout has no marquee.
        ViewUtils.show(marqueeView);
    }
}
