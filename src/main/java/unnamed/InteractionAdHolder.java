/*
 * Renders a style-10 interstitial ad by mapping the ids in its layout to the base view's getters.
 * It also gives the bottom button an endless pulse. The constructor finds that button, attaches a
 * scale animation and starts it. Later, setNativeDate puts the ad body text on the button. The
 * bottom button is the ad root view, while default_btn is a separate call-to-action view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * 插屏广告样式 10，底部按钮循环缩放
 */
public class InteractionAdHolder extends BaseInteractionView{

    private final TextView bottomButton;


    public InteractionAdHolder(Context context, ViewGroup container) {
        super(context, container);
        // The next lines use the button without a null check, so the layout must contain
        // bottom_btn.
        bottomButton = inflatedContainer.findViewById(R.id.bottom_btn);
        // Scales between 90% and 105% on both axes, with the pivot at the view's own center (0.5,
        // 0.5), so it grows evenly around its middle.
        ScaleAnimation textAnim = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE makes each 200 ms grow step play back as a 200 ms shrink step, so
        // one full pulse takes 400 ms and never stops.
        textAnim.setRepeatMode(Animation.REVERSE);
        textAnim.setRepeatCount(Animation.INFINITE);
        textAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        textAnim.setDuration(200L);

        bottomButton.setAnimation(textAnim);
        textAnim.start();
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
    public TextView getTextView() {
        return inflatedContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ImageView getIconView() {
        return inflatedContainer.findViewById(R.id.ad_tag);
    }

    @NonNull
    @Override
    public View getAdRootView() {
        // The animated button is returned as the root view, not default_btn.
        return bottomButton;
    }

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
        return inflatedContainer.findViewById(R.id.default_btn);
    }


    @Override
    public View getCloseView() {
        return inflatedContainer.findViewById(R.id.close_btn);
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @Override
    public ImageView getImageView() {
        return inflatedContainer.findViewById(R.id.ad_icon);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_interction_style_10;
    }



    @Override
    public void setNativeDate(NativeAd<?> nativeAdRenderer) {
        super.setNativeDate(nativeAdRenderer);
        // The base class gets the ad first, even when it is null; the body text goes on the button
        // only for a non-null ad.
        if (nativeAdRenderer != null) {
            bottomButton.setText(nativeAdRenderer.getBody());
        }
    }
}
