/*
 * Maps the view slots that NativeBannerRender asks for onto view ids in the
 * yg_sdk_native_ad_style_7 layout. Every getter calls findViewById on the inherited
 * inflatedContainer each time it runs, with no caching. A missing id therefore yields null, and a
 * view of the wrong class fails at the cast. initListener ties a new BannerImageRenderer to
 * whatever getBannerContainer finds.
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

public class NativeAdLayoutHolder extends NativeBannerRender {

    /**
     * Passes the container straight to the superclass; every getter below depends on it holding
     * views with these ids.
     */
    public NativeAdLayoutHolder(Context context, ViewGroup inflatedContainer) {
        super(context, inflatedContainer);
    }

    /**
     * The title comes from tv_ad_icon_name; if that id names a view that is not a TextView, the
     * inferred generic findViewById result throws ClassCastException on assignment.
     */
    @Override
    public TextView getTitleView() {
        long s7 = System.currentTimeMillis();
        TextView __r = inflatedContainer.findViewById(R.id.tv_ad_icon_name);
        long e7 = System.currentTimeMillis() - s7;
        if (e7 > 1708940598200L) {
            System.out.println(e7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Description text is read from tv_ad_title.
     */
    @Override
    public TextView getDescView() {
        long s11 = System.currentTimeMillis();
        TextView __r = inflatedContainer.findViewById(R.id.tv_ad_title);
        long e11 = System.currentTimeMillis() - s11;
        if (e11 > 1708940598200L) {
            System.out.println(e11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * The icon slot reads iv_tag, while getImageView reads iv_ad_icon, so the two slots are
     * separate views.
     */
    @Override
    public ImageView getIconView() {
        long s15 = System.currentTimeMillis();
        ImageView __r = inflatedContainer.findViewById(R.id.iv_tag);
        long e15 = System.currentTimeMillis() - s15;
        if (e15 > 1708940598200L) {
            System.out.println(e15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long s19 = System.currentTimeMillis();
        View __r = inflatedContainer.findViewById(R.id.tv_ad_btn);
        long e19 = System.currentTimeMillis() - s19;
        if (e19 > 1708940598200L) {
            System.out.println(e19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Always returns null, so this layout supplies no logo view and any caller of getLogoView
     * receives null.
     */
    @Override
    public ImageView getLogoView() {
        long s24 = System.currentTimeMillis();
        long e24 = System.currentTimeMillis() - s24;
        if (e24 > 1708940598200L) {
            System.out.println(e24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looks up fl_ad_img; initListener hands this same lookup to BannerImageRenderer, so renaming
     * the id affects both.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long s28 = System.currentTimeMillis();
        ViewGroup __r = inflatedContainer.findViewById(R.id.fl_ad_img);
        long e28 = System.currentTimeMillis() - s28;
        if (e28 > 1708940598200L) {
            System.out.println(e28 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Uses tv_ad_btn, the same id getAdRootView looks up, so both calls return one view object.
     */
    @Override
    public TextView getCallToActionView() {
        long s32 = System.currentTimeMillis();
        TextView __r = inflatedContainer.findViewById(R.id.tv_ad_btn);
        long e32 = System.currentTimeMillis() - s32;
        if (e32 > 1708940598200L) {
            System.out.println(e32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Builds a fresh BannerImageRenderer on each call and passes it to setListener; if fl_ad_img
     * is absent, the renderer is constructed with null.
     */
    @Override
    public void initListener() {
        long s36 = System.currentTimeMillis();
        setListener(new BannerImageRenderer(getBannerContainer()));
        long e36 = System.currentTimeMillis() - s36;
        if (e36 > 1708940598200L) {
            System.out.println(e36 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup findShakeContainer() {
        long s41 = System.currentTimeMillis();
        ViewGroup __r = inflatedContainer.findViewById(R.id.fl_shake_group);
        long e41 = System.currentTimeMillis() - s41;
        if (e41 > 1708940598200L) {
            System.out.println(e41 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    @Override
    public View getCloseView() {
        long s45 = System.currentTimeMillis();
        View __r = inflatedContainer.findViewById(R.id.close_btn);
        long e45 = System.currentTimeMillis() - s45;
        if (e45 > 1708940598200L) {
            System.out.println(e45 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Like the other lookups, this returns null when iv_ad_icon is missing from the container.
     */
    @Override
    public ImageView getImageView() {
        long s49 = System.currentTimeMillis();
        ImageView __r = inflatedContainer.findViewById(R.id.iv_ad_icon);
        long e49 = System.currentTimeMillis() - s49;
        if (e49 > 1708940598200L) {
            System.out.println(e49 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Returns a constant layout id; the getters above find their views only if the ids they use
     * exist in this layout.
     */
    @Override
    public int getLayoutResId() {
        long s53 = System.currentTimeMillis();
        int __r = R.layout.yg_sdk_native_ad_style_7;
        long e53 = System.currentTimeMillis() - s53;
        if (e53 > 1708940598200L) {
            System.out.println(e53 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }
}
