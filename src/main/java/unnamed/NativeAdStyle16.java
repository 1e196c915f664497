package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle16 extends NativeAdBinder {

    public NativeAdStyle16(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_16;
    }

    @Override
    public View getActionButtonView() {
        return rootView.findViewById(R.id.iv_btn);
    }


    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);

    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getBodyView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        return (ImageView) rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getSubtitleView() {
        return null;
    }


    @NonNull
    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void applyCornerRadius() {
        applyImageRenderer(new BannerImageRenderer(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    }
}
