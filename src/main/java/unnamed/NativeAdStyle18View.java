/*
 * Maps a fixed native ad layout onto the roles its base renderer asks for; each getter looks up
 * one view in inflatedContainer by id. getLayoutResId names the layout those ids are expected in,
 * and findViewById returns null for any id it lacks. The call-to-action role reuses the
 * description view, and the logo, close and image roles have no view. initListener wraps the
 * banner container in a BannerImageRenderer and registers it through setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle18View extends NativeBannerRender {

    public NativeAdStyle18View(Context context, ViewGroup inflatedContainer) {
        super(context, inflatedContainer);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The title comes from the view with id tv_ad_icon_name, while tv_ad_title backs the
        // description.
        TextView view = (TextView) inflatedContainer.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - start;
        // the threshold lies far beyond any real duration
        if (elapsed > 1708940598194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) inflatedContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        // The icon role is served by the view with id iv_tag.
        ImageView view = (ImageView) inflatedContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long start = System.currentTimeMillis();
        // The whole inflated container serves as the ad's root view.
        ViewGroup group = inflatedContainer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no logo view, so callers get null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Banner images go into the view with id fl_ad_img, which initListener also wraps.
        ViewGroup group = (ViewGroup) inflatedContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getCallToActionView() {
        long start = System.currentTimeMillis();
        // Returns the same TextView as getDescView, so the description and the call to action
        // share one view.
        TextView view = getDescView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initListener() {
        long start = System.currentTimeMillis();
        // Looks the banner container up again on each call; if the layout lacked fl_ad_img, the
        // renderer would receive null.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no close button, so callers get null.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because this layout exposes no image view of its own.
        return null;
    }

    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();
        // The layout whose ids every getter above looks up.
        int layoutResId = R.layout.yg_sdk_native_ad_style_18;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }
}
