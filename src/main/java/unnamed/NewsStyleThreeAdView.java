/*
 * Binds the third news-style native ad layout to NativeBannerRender by looking up its child views
 * in inflatedContainer. The title, description, icon, banner container and close button come from
 * fixed ids in yg_sdk_native_ad_style_3. The root view is the title view itself, and the logo and
 * call-to-action getters return null. initListener gives a BannerImageRenderer built on the banner
 * container to setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * 新闻样式3
 */
public class NewsStyleThreeAdView extends NativeBannerRender {

    public NewsStyleThreeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) inflatedContainer.findViewById(R.id.news_info);
    }

    @Override
    public TextView getDescView() {
        return (TextView) inflatedContainer.findViewById(R.id.news_title);
    }

    @Override
    public ImageView getIconView() {
        return (ImageView) inflatedContainer.findViewById(R.id.ad_tag);
    }

    @NonNull
    @Override
    public View getAdRootView() {
        return getTitleView();
    }

    @Override
    public ImageView getLogoView() {
        return null;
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
    public void initListener() {
        setListener(new BannerImageRenderer(getBannerContainer()));
    }

    @Override
    public View getCloseView() {
        return inflatedContainer.findViewById(R.id.close_btn);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_3;
    }

}
