/*
 * Binds a native ad to a single news-style layout for the NativeBannerRender base class. Each
 * getter looks up one child by id inside the inherited inflatedContainer, and getAdRootView
 * returns that container itself. The call-to-action, icon, banner container and logo getters
 * return null, so no view is looked up for those parts. setNativeDate lets the base class bind its
 * data first, then fills the row of images from the ad's image URLs.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

import java.util.List;

public class NewsNativeAdView extends NativeBannerRender {

    public NewsNativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutResId() {
        long t0 = System.currentTimeMillis();
        // The ids looked up by the getters below are found only when inflatedContainer holds views
        // from this layout.
        int r = R.layout.yg_sdk_native_ad_style_4;
        long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598199L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public TextView getTitleView() {
        long t0 = System.currentTimeMillis();
        // The title slot is the view with id news_info, and getDescView returns news_title, so
        // whatever the base class writes as title and description lands in those two views.
        TextView r = inflatedContainer.findViewById(R.id.news_info);
        long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598199L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public TextView getDescView() {
        long t0 = System.currentTimeMillis();
        TextView r = inflatedContainer.findViewById(R.id.news_title);
        long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598199L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Returns null without any lookup, as do the icon, banner container and logo getters below.
     */
    @Override
    public TextView getCallToActionView() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598199L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ImageView getIconView() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598199L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598199L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598199L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public View getCloseView() {
        long t0 = System.currentTimeMillis();
        // findViewById yields null when the layout has no close_btn child, so callers may receive
        // null here.
        View r = inflatedContainer.findViewById(R.id.close_btn);
        long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598199L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long t0 = System.currentTimeMillis();
        ViewGroup r = inflatedContainer;
        long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598199L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }


    @Override
    public void setNativeDate(NativeAd<?> nativeAdRenderer) {
        long t0 = System.currentTimeMillis();
        // The base binding runs first, then the images are filled in. A layout without
        // multiple_img_container skips the image step instead of failing.
        super.setNativeDate(nativeAdRenderer);
        LinearLayout allImageContainer = inflatedContainer.findViewById(R.id.multiple_img_container);
        if (allImageContainer != null) {
            fillImageViews(allImageContainer, nativeAdRenderer.getImageUrls());
        }
        long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598199L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null or empty URL list hides the whole row. Otherwise each child gets an image by
     * position, and the row is shown.
     */
    private void fillImageViews(LinearLayout layout, List<String> urls) {
        long t0 = System.currentTimeMillis();
        if (urls == null || urls.isEmpty()) {
            ViewUtils.hide(layout);
            long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598199L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Only as many children as there are URLs are filled. With 3 children and 2 URLs, length
        // is 2: children 0 and 1 load URLs 0 and 1, and child 2 keeps whatever visibility it had.
        // Extra URLs beyond the child count are ignored.
        int length = Math.min(urls.size(), layout.getChildCount());
        for (int i = 0; i < length; i++) {
            // Every child of the row must be an ImageView, or this cast throws ClassCastException.
            ImageView imageView = (ImageView) layout.getChildAt(i);
            if (i < layout.getChildCount()) {
                ViewUtils.show(imageView);
                // Loading goes through the shared ImageLoader singleton with the display options
                // from ImageCacheInitializer.
                ImageLoader.getInstance().displayImage(urls.get(i), imageView, ImageCacheInitializer.getDisplayOptions());
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        ViewUtils.show(layout);
        long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598199L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
