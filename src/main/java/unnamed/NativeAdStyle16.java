/*
 * Lays out a native banner ad: each role getter finds its view by id inside the inflated
 * container, while the call-to-action, logo and description roles return null. initListener
 * attaches a BannerImageRenderer to the banner container, with a corner radius read from
 * resources.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle16 extends NativeBannerRender {

    public NativeAdStyle16(Context context, ViewGroup inflatedContainer) {
        super(context, inflatedContainer);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_16;
    }

    @Override
    public View getCloseView() {
        return inflatedContainer.findViewById(R.id.iv_btn);
    }


    @Override
    public TextView getTitleView() {
        return inflatedContainer.findViewById(R.id.news_title);

    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) inflatedContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getCallToActionView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        // The icon role is filled by the view with id ad_tag, and the cast throws
        // ClassCastException if that view is not an ImageView.
        return (ImageView) inflatedContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getDescView() {
        return null;
    }


    @NonNull
    @Override
    public View getAdRootView() {
        return inflatedContainer;
    }

    @Override
    public void initListener() {
        // getDimensionPixelSize turns the style 15 corner dimension into whole pixels.
        setListener(new BannerImageRenderer(getBannerContainer(), inflatedContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    }
}
