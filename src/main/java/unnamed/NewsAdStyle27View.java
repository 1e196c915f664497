/*
 * Renders a news-styled native ad with the style-27 layout, where the description slot holds the
 * news title and the tag image serves as the icon. The whole inflated container is the ad root. A
 * BannerImageRenderer bound to the single-image frame is installed as the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsAdStyle27View extends NativeBannerRender {

    public NewsAdStyle27View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_27;
    }

    @Override
    public TextView getTitleView() {
        // This layout has no separate title, close or call-to-action views, so those getters
        // return null.
        return null;
    }

    @Override
    public TextView getDescView() {
        return inflatedContainer.findViewById(R.id.news_title);
    }

    @Override
    public ImageView getIconView() {
        return inflatedContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public View getCloseView() {
        return null;
    }

    @Override
    public TextView getCallToActionView() {
        return null;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        return inflatedContainer;
    }

    @Override
    public void initListener() {
        // The banner container is looked up when initListener runs and is handed to the renderer.
        setListener(new BannerImageRenderer(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return inflatedContainer.findViewById(R.id.news_single_img);
    }
}
