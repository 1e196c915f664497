/*
 * Renders a native ad in a marquee layout by handing the base renderer the views it finds by id in
 * the inflated container. The constructor styles the marquee view and hides it, and
 * setAdLabelVisible later shows it again. Title, logo and image getters return null, so the base
 * renderer gets no views for those parts. The call-to-action button also serves as the ad root
 * view.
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
import com.yao.guang.pack.view.AdMarqueeView;

/**
 * 跑马灯样式原生广告
 */
public class AdMarqueeHolder extends NativeBannerRender{

    private final View adMarqueeView;

    public AdMarqueeHolder(Context context, ViewGroup container, int marqueeStyle) {
        super(context, container);
        // The lookup runs right after super, so it relies on the superclass constructor having
        // already set inflatedContainer.
        this.adMarqueeView = inflatedContainer.findViewById(R.id.adMarqueeView);
        // If the layout has no marquee view, styling and hiding are both skipped.
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(marqueeStyle);
            // Style 2 sets one pair of identical colors and style 3 sets two three-color arrays;
            // any other style keeps the view's own colors.
            if (marqueeStyle == 2) {
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{0xffffcc00, 0xffffcc00});
            } else if (marqueeStyle == 3) {
                ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{0xffff639f, 0xfff74dff, 0xff9471fd}, new int[]{0xffa4f4ab, 0xfff3ff32, 0xffffa85f});
            }
            // The marquee stays hidden until setAdLabelVisible runs.
            ViewUtils.hide(adMarqueeView);
        }
    }


    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getDescView() {
        return inflatedContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ImageView getIconView() {
        return inflatedContainer.findViewById(R.id.iv_tag);
    }



    @NonNull
    @Override
    public View getAdRootView() {
        // This returns the same tv_ad_btn view as getCallToActionView.
        return inflatedContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public void setAdLabelVisible(boolean visible) {
        super.setAdLabelVisible(visible);
        // The marquee is shown whether visible is true or false.
        ViewUtils.show(adMarqueeView);
    }


    @Override
    public ImageView getLogoView() {
        return null;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_11;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return inflatedContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public TextView getCallToActionView() {
        return inflatedContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public void initListener() {
        // Ad images are rendered into the fl_ad_img container from getBannerContainer.
        setListener(new BannerImageRenderer(getBannerContainer()));
    }


    @Nullable
    @Override
    public ViewGroup findShakeContainer() {
        return inflatedContainer.findViewById(R.id.fl_shake_group);
    }

    @Override
    public View getCloseView() {
        return inflatedContainer.findViewById(R.id.close_btn);
    }
}
