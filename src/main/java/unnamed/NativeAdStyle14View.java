/*
 * Binds one fixed native banner ad layout to the view slots its renderer base asks for.
 * getLayoutResId names the layout, and the other getters look children up by id in the inherited
 * inflatedContainer, so they can only find views once that container holds this layout. Title,
 * close button, banner container and root come from the layout, while the call-to-action, icon,
 * logo and description slots return null. initListener links the banner container to a
 * BannerImageRenderer.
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
 * Four of the eight view getters look up a view, and the other four return null without any
 * lookup.
 */
public class NativeAdStyle14View extends NativeBannerRender
        {
    @Override
    public TextView getCallToActionView() {
        long currentTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // No id is looked up, so callers get null for the call-to-action slot with this layout.
        return null;
    }

    @Override
    public View getCloseView() {
        long currentTime = System.currentTimeMillis();
        // findViewById returns null when the layout has no close_btn child, and inflatedContainer
        // itself must already be non-null or this throws.
        View view = inflatedContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public int getLayoutResId() {
        long currentTime = System.currentTimeMillis();
        // The resource id is a compile-time constant, so every instance reports the same layout.
        int layoutId = R.layout.yg_sdk_native_ad_style_14;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutId;
    }

    @Override
    public ImageView getIconView() {
        long currentTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The icon slot, like the logo slot below, is left empty for this style.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long currentTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTime = System.currentTimeMillis();
        // The generic findViewById casts to the declared ViewGroup type, so news_single_img must
        // be a ViewGroup in the layout or a ClassCastException follows.
        ViewGroup group = inflatedContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return group;
    }

    @Override
    public TextView getDescView() {
        long currentTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The description slot is left empty for this style.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long currentTime = System.currentTimeMillis();
        TextView view = inflatedContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long currentTime = System.currentTimeMillis();
        View view = inflatedContainer.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public void initListener() {
        long currentTime = System.currentTimeMillis();
        // This goes through the overridden getter instead of a cached field, so it must run after
        // inflation or the renderer is built around null.
        ViewGroup bannerContainer = getBannerContainer();

        // The renderer gets the banner container found above and is registered through the
        // inherited setListener.
        setListener(new BannerImageRenderer(bannerContainer));
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both arguments pass straight to NativeBannerRender, and this constructor inflates nothing,
     * so inflatedContainer must be filled before any getter is used.
     */
    public NativeAdStyle14View(Context context, ViewGroup rootView) {
        super(context, rootView);
    }
}
