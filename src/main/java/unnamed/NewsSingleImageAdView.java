/*
 * Supplies the views of a single-image native banner ad to NativeBannerRender. Only the root view,
 * banner container, layout resource and listener setup return real values. The title, description,
 * icon, logo, call-to-action and close getters all return null, so this layout exposes none of
 * those views. initListener attaches a rounded-corner BannerImageRenderer to the banner container.
 * Every method measures its own elapsed time and prints it only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsSingleImageAdView extends NativeBannerRender {

    /**
     * Hands the context and parent view straight to NativeBannerRender.
     */
    public NewsSingleImageAdView(Context context, ViewGroup view) {
        super(context, view);
    }

    /**
     * No title view is provided; callers get null.
     */
    @Override
    public TextView getTitleView() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long timeCost = endTimeMillis - startTimeMillis;
        if (timeCost > 1708940598197L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Like the title, no description view is offered.
     */
    @Override
    public TextView getDescView() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long timeCost = endTimeMillis - startTimeMillis;
        if (timeCost > 1708940598197L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * No icon view; returns null.
     */
    @Override
    public ImageView getIconView() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long timeCost = endTimeMillis - startTimeMillis;
        if (timeCost > 1708940598197L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public @NonNull
    View getAdRootView() {
        long startTimeMillis = System.currentTimeMillis();
        View rootView = inflatedContainer;
        long endTimeMillis = System.currentTimeMillis();
        long timeCost = endTimeMillis - startTimeMillis;
        if (timeCost > 1708940598197L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    /**
     * No logo view; returns null.
     */
    @Override
    public ImageView getLogoView() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long timeCost = endTimeMillis - startTimeMillis;
        if (timeCost > 1708940598197L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Searches inflatedContainer for news_single_img on every call and yields null if the inflated
     * layout lacks that id.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = inflatedContainer.findViewById(R.id.news_single_img);
        long endTimeMillis = System.currentTimeMillis();
        long timeCost = endTimeMillis - startTimeMillis;
        if (timeCost > 1708940598197L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * No call-to-action view; returns null.
     */
    @Override
    public TextView getCallToActionView() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long timeCost = endTimeMillis - startTimeMillis;
        if (timeCost > 1708940598197L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Uses the yg_sdk_ad_style_15_corner dimension, in pixels, as the corner radius and registers
     * a BannerImageRenderer over the banner container through setListener. Both inflatedContainer
     * and the banner container must already exist.
     */
    @Override
    public void initListener() {
        long startTimeMillis = System.currentTimeMillis();
        int radius = inflatedContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        BannerImageRenderer renderer = new BannerImageRenderer(getBannerContainer(), radius);
        setListener(renderer);
        long endTimeMillis = System.currentTimeMillis();
        long timeCost = endTimeMillis - startTimeMillis;
        if (timeCost > 1708940598197L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No close view is provided, so this returns null.
     */
    @Override
    public View getCloseView() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long timeCost = endTimeMillis - startTimeMillis;
        if (timeCost > 1708940598197L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Layout resource whose inflated view getBannerContainer searches for news_single_img.
     */
    @Override
    public int getLayoutResId() {
        long startTimeMillis = System.currentTimeMillis();
        int layoutResId = R.layout.yg_sdk_native_ad_style_26;
        long endTimeMillis = System.currentTimeMillis();
        long timeCost = endTimeMillis - startTimeMillis;
        if (timeCost > 1708940598197L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

}
