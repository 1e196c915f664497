/*
 * Ties the base interaction view to one layout. getLayoutResId names that layout, and each getter
 * looks up a child by id in inflatedContainer, held by the base class, so the lookups depend on
 * that container being set. setNativeDate lets the base class bind the ad data first and then
 * loads the banner image into the logo slot. Each method also measures its own run time and prints
 * the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionStyle4View extends BaseInteractionView {

    public InteractionStyle4View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long a = System.currentTimeMillis();
        // findViewById returns null when the layout has no view with this id, and the cast passes
        // that null through.
        TextView textView = (TextView) inflatedContainer.findViewById(R.id.title);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598188L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long a = System.currentTimeMillis();
        TextView textView = (TextView) inflatedContainer.findViewById(R.id.des);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598189L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTextView() {
        long a = System.currentTimeMillis();
        // The countdown text view is what this layout returns as its generic text view.
        TextView textView = (TextView) inflatedContainer.findViewById(R.id.native_interction_countdown_text);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598188L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long a = System.currentTimeMillis();
        // The ad tag image fills the icon slot in this layout.
        ImageView imageView = (ImageView) inflatedContainer.findViewById(R.id.native_interction_ad_tag);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598189L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long a = System.currentTimeMillis();
        // Uses the same id as getCallToActionView, so the ad root and the call-to-action are the
        // same button view.
        View btn = inflatedContainer.findViewById(R.id.btn);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598189L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return btn;
    }

    @Override
    public ImageView getLogoView() {
        long a = System.currentTimeMillis();
        // The banner_2 image serves as the logo slot, which setNativeDate fills with the banner
        // image.
        ImageView imageView = inflatedContainer.findViewById(R.id.banner_2);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598189L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long a = System.currentTimeMillis();
        // The container that takes banner content for this layout.
        ViewGroup frameLayout = inflatedContainer.findViewById(R.id.banner_container);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598188L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return frameLayout;
    }

    @Override
    public TextView getCallToActionView() {
        long a = System.currentTimeMillis();
        TextView tv = inflatedContainer.findViewById(R.id.btn);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598189L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tv;
    }

    @Override
    public View getCloseView() {
        long a = System.currentTimeMillis();
        // The close button view, looked up by its id in this layout.
        View view = inflatedContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598188L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1708940598189L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Reports style 1 for this layout whatever the ad data is.
        return 1;
    }

    @Override
    public ImageView getImageView() {
        long a = System.currentTimeMillis();
        // The little_icon image serves as the main image view here.
        ImageView img = inflatedContainer.findViewById(R.id.little_icon);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598188L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return img;
    }

    @Override
    public int getLayoutResId() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1708940598189L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Every id lookup in this class assumes this layout is the one inflated.
        return R.layout.yg_sdk_interction_style_4;
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAdRenderer) {
        long a = System.currentTimeMillis();
        // The base class binds its views before the banner loader runs, so the banner load comes
        // last.
        super.setNativeDate(nativeAdRenderer);
        ImageView imageView = getLogoView();
        // Banner loading is skipped when the layout has no logo image view.
        if (imageView != null) {
            new BannerImageLoader(imageView).load(nativeAdRenderer);
        }
        long b = System.currentTimeMillis();
        if (b - a > 1708940598189L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
