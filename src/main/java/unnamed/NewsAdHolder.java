/*
 * Renders a news-feed native ad by mapping the title, description, image container and button ids
 * of its layout to the base getters. Icon, logo and close views are null. The button is both the
 * call-to-action view and the root view. Images are drawn with rounded corners.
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
 * android:id="@+id/news_title" 广告标题
 * android:id="@+id/news_info"  广告描述
 * android:id="@+id/news_single_img"        图片容器
 * android:id="@+id/tv_btn"         广告按钮
 */
public class NewsAdHolder extends NativeBannerRender{


    public NewsAdHolder(Context context, ViewGroup inflatedContainer) {
        super(context, inflatedContainer);
    }

    @Override
    public TextView getTitleView() {
        return inflatedContainer.findViewById(R.id.news_title);
    }

    @Override
    public TextView getDescView() {
        return inflatedContainer.findViewById(R.id.news_info);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        // Delegates to getCallToActionView, so both getters return the same tv_btn view.
        return getCallToActionView();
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
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_15;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return inflatedContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getCallToActionView() {
        return inflatedContainer.findViewById(R.id.tv_btn);
    }

    @Override
    public void initListener() {
        // getDimensionPixelSize turns the corner dimension resource into whole pixels for the
        // current screen density before passing it to the image renderer.
        setListener(new BannerImageRenderer(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    }


}
