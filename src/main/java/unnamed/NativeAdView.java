/*
 * Supplies the view lookups and the layout id for one native ad banner style, on top of
 * NativeBannerRender. getLayoutResId names the layout, and each getter finds one child in the
 * inherited inflatedContainer by id; findViewById returns null when that id is not in the tree.
 * Each overridden method times its own body with the wall clock and prints the elapsed value plus
 * a decoded suffix only when that value exceeds a fixed constant. getAdRootView reuses the
 * call-to-action view, and initListener attaches a BannerImageRenderer built over the banner
 * container.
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

public class NativeAdView extends NativeBannerRender {

    public NativeAdView(Context context, ViewGroup bannerContainer) {
        // Passes the context and the host container straight to NativeBannerRender.
        super(context, bannerContainer);
    }

    @Override
    @Nullable
    public ViewGroup findShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Looks the id up in inflatedContainer, a field inherited from the parent, and returns
        // null if the id is absent.
        ViewGroup group = inflatedContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints only when the measured milliseconds exceed this fixed constant; the same check
        // follows every method below.
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The ad_icon child serves as the main image view.
        ImageView imageView = inflatedContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = inflatedContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();
        TextView view = inflatedContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView view = inflatedContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon getter returns the ad_tag child, not ad_icon, which getImageView already uses.
        ImageView view = inflatedContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Same container that initListener hands to BannerImageRenderer.
        ViewGroup group = inflatedContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // This style has no logo lookup, so callers always get null after the timing check.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // The close control is returned as a plain View.
        View view = inflatedContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        // The root view is the call-to-action view, so this call also runs that getter's own
        // lookup and timing.
        TextView view = getCallToActionView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // A fixed layout id; the timing here surrounds only a constant read.
        int id = R.layout.yg_sdk_native_ad_style_2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public TextView getDescView2() {
        long startTime = System.currentTimeMillis();
        // The second description line is read from the discount_tag child.
        TextView view = inflatedContainer.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initListener() {
        long startTime = System.currentTimeMillis();
        // Resolves the banner container first, then registers a BannerImageRenderer over it
        // through the parent's setListener.
        ViewGroup group = getBannerContainer();
        setListener(new BannerImageRenderer(group));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
