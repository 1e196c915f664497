/*
 * Binds one native ad layout to the view getters that NativeBannerRender expects. getLayoutResId
 * supplies the layout, and once the inherited inflatedContainer holds it, the root, banner
 * container, close button and image are looked up in it by id. The title, description, icon, logo
 * and call-to-action getters return null, so this style supplies none of those views. initListener
 * installs a BannerImageRenderer over the banner container, with a rounded-corner size read from
 * resources.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle20 extends NativeBannerRender {

    public NativeAdStyle20(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style supplies no title view, so callers must accept null here; the description,
        // icon, logo and call-to-action getters below follow the same rule.
        return null;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long start = System.currentTimeMillis();
        // Returns the inherited container as is, so the @NonNull promise holds only after the
        // layout has been inflated into it.
        ViewGroup group = inflatedContainer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // findViewById returns null when the layout lacks this id, and the cast throws
        // ClassCastException if the view found is not a ViewGroup.
        ViewGroup group = (ViewGroup) inflatedContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }


    @Override
    public TextView getCallToActionView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initListener() {
        long start = System.currentTimeMillis();
        // Calls getBannerContainer, so the layout must already be inflated; getDimensionPixelSize
        // converts the corner dimension resource to whole pixels.
        setListener(new BannerImageRenderer(getBannerContainer(),
                getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        // Yields null if the layout has no view with the close button id.
        View view = inflatedContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // The cast throws ClassCastException if this id resolves to a view that is not an
        // ImageView.
        ImageView view = (ImageView) inflatedContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();
        // The resource id of the layout in which the getters above look up their view ids.
        int layoutResId = R.layout.yg_sdk_native_ad_style_20;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }
}
