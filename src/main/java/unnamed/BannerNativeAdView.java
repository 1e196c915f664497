/*
 * Binds a native banner ad layout to the views NativeBannerRender asks for. Each getter looks up
 * one view by id in inflatedContainer, getLayoutResId names the layout, and initListener attaches
 * a BannerImageRenderer to the image container. Every method times its own body and prints the
 * elapsed milliseconds only when they pass a fixed, very large threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class BannerNativeAdView extends NativeBannerRender {
    public BannerNativeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * findViewById returns null when the layout lacks this id, and the cast passes that null
     * through to the caller.
     */
    @Override
    public TextView getTitleView() {
        long timer1 = System.currentTimeMillis();
        TextView result = (TextView) inflatedContainer.findViewById(R.id.ad_title);
        long timer2 = System.currentTimeMillis();
        if (timer2 - timer1 > 1708940598200L) {
            System.out.println((timer2 - timer1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescView() {
        long timer1 = System.currentTimeMillis();
        TextView result = (TextView) inflatedContainer.findViewById(R.id.des_tv);
        long timer2 = System.currentTimeMillis();
        if (timer2 - timer1 > 1708940598200L) {
            System.out.println((timer2 - timer1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The cast assumes ad_tag is an ImageView in this layout; any other view type throws
     * ClassCastException.
     */
    @Override
    public ImageView getIconView() {
        long timer1 = System.currentTimeMillis();
        ImageView result = (ImageView) inflatedContainer.findViewById(R.id.ad_tag);
        long timer2 = System.currentTimeMillis();
        if (timer2 - timer1 > 1708940598200L) {
            System.out.println((timer2 - timer1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long timer1 = System.currentTimeMillis();
        TextView result = getCallToActionView();
        long timer2 = System.currentTimeMillis();
        if (timer2 - timer1 > 1708940598200L) {
            System.out.println((timer2 - timer1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This style has no logo view, so callers always receive null and must handle it.
     */
    @Override
    public ImageView getLogoView() {
        long timer1 = System.currentTimeMillis();
        long timer2 = System.currentTimeMillis();
        if (timer2 - timer1 > 1708940598200L) {
            System.out.println((timer2 - timer1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long timer1 = System.currentTimeMillis();
        ViewGroup result = (ViewGroup) inflatedContainer.findViewById(R.id.fl_ad_img);
        long timer2 = System.currentTimeMillis();
        if (timer2 - timer1 > 1708940598200L) {
            System.out.println((timer2 - timer1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getCallToActionView() {
        long timer1 = System.currentTimeMillis();
        TextView result = (TextView) inflatedContainer.findViewById(R.id.btn);
        long timer2 = System.currentTimeMillis();
        if (timer2 - timer1 > 1708940598200L) {
            System.out.println((timer2 - timer1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * getBannerContainer must find fl_ad_img, so the layout must already be inflated. Otherwise
     * the renderer is built around null.
     */
    @Override
    public void initListener() {
        long timer1 = System.currentTimeMillis();
        setListener(new BannerImageRenderer(getBannerContainer()));
        long timer2 = System.currentTimeMillis();
        if (timer2 - timer1 > 1708940598200L) {
            System.out.println((timer2 - timer1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The close view is returned as a plain View, without a cast, so close_btn may be any view
     * type.
     */
    @Override
    public View getCloseView() {
        long timer1 = System.currentTimeMillis();
        View result = inflatedContainer.findViewById(R.id.close_btn);
        long timer2 = System.currentTimeMillis();
        if (timer2 - timer1 > 1708940598200L) {
            System.out.println((timer2 - timer1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long timer1 = System.currentTimeMillis();
        ImageView result = (ImageView) inflatedContainer.findViewById(R.id.icon_img);
        long timer2 = System.currentTimeMillis();
        if (timer2 - timer1 > 1708940598200L) {
            System.out.println((timer2 - timer1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This is the only method here that does not read inflatedContainer, so it can be called
     * before inflation.
     */
    @Override
    public int getLayoutResId() {
        long timer1 = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_6;
        long timer2 = System.currentTimeMillis();
        if (timer2 - timer1 > 1708940598200L) {
            System.out.println((timer2 - timer1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
