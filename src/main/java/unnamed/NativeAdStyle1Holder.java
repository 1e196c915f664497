/*
 * Supplies the views of one native ad layout to the NativeBannerRender base. getLayoutResId names
 * the layout, and each getter looks up its view by id in the base's inflatedContainer, so the
 * getters depend on that container holding the inflated layout. initListener ties a
 * BannerImageRenderer to the banner container. Every method wraps its work in an elapsed-time
 * check that only prints and never changes what is returned.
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

public class NativeAdStyle1Holder extends NativeBannerRender {
    public NativeAdStyle1Holder(Context context, ViewGroup container) {
        super(context, container);
    }
    /**
     * Title text comes from the sceneadsdk_default_ad_title id; findViewById returns null if the
     * layout lacks it.
     */
    @Override
    public TextView getTitleView() {
        long timer = System.currentTimeMillis();
        TextView titleView = (TextView) this.inflatedContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long timer_end = System.currentTimeMillis() - timer;
        if (timer_end > 1708940598192L) {
            System.out.println(timer_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }
    /**
     * The description is the ad_subtitle TextView.
     */
    @Override
    public TextView getDescView() {
        long timer = System.currentTimeMillis();
        TextView descView = (TextView) this.inflatedContainer.findViewById(R.id.ad_subtitle);
        long timer_end = System.currentTimeMillis() - timer;
        if (timer_end > 1708940598192L) {
            System.out.println(timer_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }
    /**
     * The icon is the view with id ad_tag, while getImageView uses ad_icon; keep both in step with
     * the layout when editing either.
     */
    @Override
    public ImageView getIconView() {
        long timer = System.currentTimeMillis();
        ImageView iconView = (ImageView) this.inflatedContainer.findViewById(R.id.ad_tag);
        long timer_end = System.currentTimeMillis() - timer;
        if (timer_end > 1708940598192L) {
            System.out.println(timer_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }
    /**
     * Returns the call-to-action TextView found by getCallToActionView as the ad root, not the
     * inflated layout itself.
     */
    @Override
    @NonNull
    public View getAdRootView() {
        long timer = System.currentTimeMillis();
        TextView callToActionView = getCallToActionView();
        long timer_end = System.currentTimeMillis() - timer;
        if (timer_end > 1708940598192L) {
            System.out.println(timer_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callToActionView;
    }
    /**
     * Always returns null, so this layout supplies no logo view to the base.
     */
    @Override
    public ImageView getLogoView() {
        long timer = System.currentTimeMillis();
        long timer_end = System.currentTimeMillis() - timer;
        if (timer_end > 1708940598192L) {
            System.out.println(timer_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    /**
     * The advanced_view_container group, which initListener passes to BannerImageRenderer.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long timer = System.currentTimeMillis();
        ViewGroup bannerContainer = (ViewGroup) this.inflatedContainer.findViewById(R.id.advanced_view_container);
        long timer_end = System.currentTimeMillis() - timer;
        if (timer_end > 1708940598192L) {
            System.out.println(timer_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }
    /**
     * Looked up by default_btn; getAdRootView returns this same view.
     */
    @Override
    public TextView getCallToActionView() {
        long timer = System.currentTimeMillis();
        TextView callToActionView = (TextView) this.inflatedContainer.findViewById(R.id.default_btn);
        long timer_end = System.currentTimeMillis() - timer;
        if (timer_end > 1708940598192L) {
            System.out.println(timer_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callToActionView;
    }
    /**
     * Looks up the banner container at call time, so the layout must already be inflated when the
     * listener is set.
     */
    @Override
    public void initListener() {
        long timer = System.currentTimeMillis();
        setListener(new BannerImageRenderer(getBannerContainer()));
        long timer_end = System.currentTimeMillis() - timer;
        if (timer_end > 1708940598192L) {
            System.out.println(timer_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    @Nullable
    public ViewGroup findShakeContainer() {
        long timer = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.inflatedContainer.findViewById(R.id.fl_shake_group);
        long timer_end = System.currentTimeMillis() - timer;
        if (timer_end > 1708940598192L) {
            System.out.println(timer_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }
    /**
     * Returned as a plain View, so the close control need not be a specific widget type.
     */
    @Override
    public View getCloseView() {
        long timer = System.currentTimeMillis();
        View findViewById = this.inflatedContainer.findViewById(R.id.close_btn);
        long timer_end = System.currentTimeMillis() - timer;
        if (timer_end > 1708940598192L) {
            System.out.println(timer_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }
    /**
     * The second description slot is the discount_tag TextView.
     */
    @Override
    public TextView getDescView2() {
        long timer = System.currentTimeMillis();
        TextView descView2 = (TextView) this.inflatedContainer.findViewById(R.id.discount_tag);
        long timer_end = System.currentTimeMillis() - timer;
        if (timer_end > 1708940598192L) {
            System.out.println(timer_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView2;
    }
    /**
     * The main image is the ad_icon view.
     */
    @Override
    public ImageView getImageView() {
        long timer = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.inflatedContainer.findViewById(R.id.ad_icon);
        long timer_end = System.currentTimeMillis() - timer;
        if (timer_end > 1708940598192L) {
            System.out.println(timer_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }
    /**
     * Every getter here expects its ids in this layout, so any change to the layout must keep
     * those ids present.
     */
    @Override
    public int getLayoutResId() {
        long timer = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_1;
        long timer_end = System.currentTimeMillis() - timer;
        if (timer_end > 1708940598192L) {
            System.out.println(timer_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
