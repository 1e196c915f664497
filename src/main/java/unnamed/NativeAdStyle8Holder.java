/*
 * Maps the view slots of NativeBannerRender onto children of the yg_sdk_native_ad_style_8 layout,
 * each found by id in inflatedContainer. The title, logo and image slots return null, so the base
 * renderer has no view to fill for them. A marquee view is hidden at construction and is shown or
 * hidden together with the ad label. initListener attaches a BannerImageRenderer built on the
 * fl_ad_img container. The constructor looks up views right after super, so inflatedContainer must
 * be filled by the super constructor.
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

public class NativeAdStyle8Holder extends NativeBannerRender {

    /**
     * Holds null when the inflated layout has no adMarqueeView, hence the guard in the
     * constructor.
     */
    private final View marqueeView;

    public NativeAdStyle8Holder(Context context, ViewGroup group) {
        super(context, group);
        // The marquee stays hidden until setAdLabelVisible(true) is called.
        marqueeView = inflatedContainer.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ViewUtils.hide(marqueeView);
        }
    }
    @Override
    public TextView getTitleView() {
        long nanoTime = System.currentTimeMillis();
            // 隐藏标题
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708940598200L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The tv_ad_title view is served as the description instead, through getDescView.
        return null;

    }

    @Override
    public TextView getDescView() {
        long nanoTime = System.currentTimeMillis();
        // Description text goes into the view with the title id, tv_ad_title.
        TextView findViewById = (TextView) inflatedContainer.findViewById(R.id.tv_ad_title);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708940598200L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;

    }

    @Override
    public ImageView getIconView() {
        long nanoTime = System.currentTimeMillis();
        // The icon slot is the iv_tag image.
        ImageView imageView = (ImageView) inflatedContainer.findViewById(R.id.iv_tag);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708940598200L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;

    }

    @Override
    @NonNull
    public View getAdRootView() {
        long nanoTime = System.currentTimeMillis();
        // The root view and the call-to-action view are the same tv_ad_btn view.
        View findViewById = inflatedContainer.findViewById(R.id.tv_ad_btn);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708940598200L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;

    }

    @Override
    public void setAdLabelVisible(boolean z) {
        long nanoTime = System.currentTimeMillis();
            // 控制adLabel跑马灯效果
        super.setAdLabelVisible(z);
        // The base class handles the label first, and then the marquee is set to match z.
        if (z) {
            ViewUtils.show(marqueeView);
        } else {
            ViewUtils.hide(marqueeView);
        }
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708940598200L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getLogoView() {
        long nanoTime = System.currentTimeMillis();
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708940598200L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no logo view in this style.
        return null;

    }

    @Override
    public ViewGroup getBannerContainer() {
        long nanoTime = System.currentTimeMillis();
        // 图片
        ViewGroup viewGroup = (ViewGroup) inflatedContainer.findViewById(R.id.fl_ad_img);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708940598200L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;

    }

    @Override
    public TextView getCallToActionView() {
        long nanoTime = System.currentTimeMillis();
        TextView textView = (TextView) inflatedContainer.findViewById(R.id.tv_ad_btn);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708940598200L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;

    }
    @Override
    public void initListener() {
        long nanoTime = System.currentTimeMillis();
        // getBannerContainer is looked up at call time, so initListener needs the layout already
        // inflated.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708940598200L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup findShakeContainer() {
        long nanoTime = System.currentTimeMillis();
        // May return null when the layout lacks fl_shake_group, as the @Nullable marks.
        ViewGroup viewGroup = (ViewGroup) inflatedContainer.findViewById(R.id.fl_shake_group);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708940598200L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;

    }

    @Override
    public View getCloseView() {
        long nanoTime = System.currentTimeMillis();
        // The close control is the close_btn view.
        View findViewById = inflatedContainer.findViewById(R.id.close_btn);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708940598200L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;

    }

    @Override
    public TextView getDescView2() {
        long nanoTime = System.currentTimeMillis();
        // The second description is shown in the discount_tag view.
        TextView textView = (TextView) inflatedContainer.findViewById(R.id.discount_tag);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708940598200L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;

    }

    @Override
    public ImageView getImageView() {
        long nanoTime = System.currentTimeMillis();
        //禁用imageView
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708940598200L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This slot stays null; in this class, images go to fl_ad_img through the renderer set in
        // initListener.
        return null;

    }
    @Override public int getLayoutResId() {
        long nanoTime = System.currentTimeMillis();
        // Every id looked up above must exist in this layout.
        int i = R.layout.yg_sdk_native_ad_style_8;
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1708940598200L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;

    }

}
