/*
 * Native ad style that binds the views of its news layout to the NativeBannerRender slots. The
 * title, logo and call-to-action slots return null. The description comes from the news_title
 * view, the icon from ad_tag and the close button from iv_btn. Banner images are drawn by a
 * BannerImageRenderer into the news_single_img container, with corners rounded by the style-15
 * corner dimension.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsStyleAdView extends NativeBannerRender {
    public NewsStyleAdView(Context mContext, ViewGroup mRatioParent) {
        super(mContext, mRatioParent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_25;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getDescView() {
        // The layout's news_title view fills the description slot.
        return inflatedContainer.findViewById(R.id.news_title);
    }

    @Override
    public ImageView getIconView() {
        return inflatedContainer.findViewById(R.id.ad_tag);
    }

    @NonNull
    @Override
    public View getAdRootView() {
        return inflatedContainer;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return inflatedContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getCallToActionView() {
        return null;
    }

    @Override
    public void initListener() {
        // Dereferences inflatedContainer, so the layout must already be inflated. The corner
        // radius is read in pixels from a dimension resource.
        setListener(new BannerImageRenderer(getBannerContainer(), inflatedContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    }

    @Override
    public View getCloseView() {
        return inflatedContainer.findViewById(R.id.iv_btn);
    }
}
