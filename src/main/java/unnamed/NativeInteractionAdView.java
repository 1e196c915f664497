/*
 * Supplies the views of an interaction-style native ad by looking each one up by id in the base
 * class's inflatedContainer, which holds the layout from getLayoutResId, and binds the ad's
 * images. initListener builds an ImageStripBinder from the banner container and the small-image
 * container and passes it to setListener. When an ad arrives, the binder decides the image layout:
 * more than one image URL fills a strip of at most three thumbnails, and otherwise one large image
 * is rendered into the banner container through BannerImageRenderer. getLogoView and getImageView
 * return null, so this layout offers neither view.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yao.guang.R;

import java.util.List;

public class NativeInteractionAdView extends BaseInteractionView {
    private final static int MAX_IMAGE_COUNT = 3;

    public NativeInteractionAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if the layout lacks this id, and the cast throws
        // ClassCastException if the found view is not a TextView; the other getters share this
        // behaviour.
        TextView textView = (TextView) inflatedContainer.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) inflatedContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) inflatedContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) inflatedContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        // The view reported as the ad's root is the one with the title image id, not
        // inflatedContainer itself, so @NonNull holds only while the layout contains that id.
        View view = inflatedContainer.findViewById(R.id.interction_title_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view is offered, so callers always receive null here.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The big image id is cast to ViewGroup because BannerImageRenderer renders into it as a
        // container.
        ViewGroup viewGroup = (ViewGroup) inflatedContainer.findViewById(R.id.naive_interction_bigimg_iv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) inflatedContainer.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void initListener() {
        long startTime = System.currentTimeMillis();
        // Both containers are looked up at the moment of this call, so the layout must already be
        // inflated; the binder keeps these references for every later load.
        setListener(new ImageStripBinder(getBannerContainer(), (LinearLayout) inflatedContainer.findViewById(R.id.naive_interction_little_img_container)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = inflatedContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No standalone image view is offered; ad images reach the screen only through
        // ImageStripBinder.
        return null;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Every id looked up by the getters comes from this layout.
        int layoutResId = R.layout.yg_sdk_interction_style_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    /**
     * Chooses between a thumbnail strip and a single large image when an ad loads, writing into
     * the two containers given at construction.
     */
    public static class ImageStripBinder extends NativeAdBindAdapter {
        /**
         * Fetched once per binder and shared by every thumbnail load it starts.
         */
        private DisplayImageOptions imageOptions = ImageCacheInitializer.getDisplayOptions();
        private LinearLayout imageContainer;
        private ViewGroup container;

        public ImageStripBinder(ViewGroup container, LinearLayout imageContainer) {
            this.container = container;
            this.imageContainer = imageContainer;
        }

        @Override
        public void onAdLoaded(NativeAd<?> nativeAdRenderer) {
            long startTime = System.currentTimeMillis();
            // A null ad leaves both containers untouched.
            if (nativeAdRenderer != null) {
                List<String> images = nativeAdRenderer.getImageUrls();
                // several images go into the strip, otherwise a single big image is shown
                if (images != null && images.size() > 1) {
                    bindImageStrip(nativeAdRenderer);
                } else {
                    // Also taken when getImageUrls returns null or an empty list; for example a
                    // list holding one URL ends up here.
                    bindSingleImageAd(nativeAdRenderer);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598185L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void bindSingleImageAd(NativeAd<?> nativeAdRenderer) {
            long startTime = System.currentTimeMillis();
            // A new renderer is made for each load; style 1 is set before the ad is passed to it.
            BannerImageRenderer imageRenderer = new BannerImageRenderer(container);
            imageRenderer.setImageStyle(1);
            imageRenderer.onAdLoaded(nativeAdRenderer);
            // The banner container is shown only after the renderer has received the ad.
            ViewUtils.show(container);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598185L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void bindImageStrip(NativeAd<?> nativeAdRenderer) {
            long startTime = System.currentTimeMillis();
            // With no strip container in the layout this returns without showing anything, and
            // there is no fallback to the single large image.
            if (imageContainer == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598185L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Clearing first keeps repeated loads from stacking thumbnails from earlier ads.
            imageContainer.removeAllViews();
            List<String> images = nativeAdRenderer.getImageUrls();
            // At most three slots are read: with five URLs only the first three are looked at.
            // Empty URLs still use up a slot, so [a, "", b, c] shows a and b only.
            int size = Math.min(images.size(), 3);
            for (int i = 0; i < size; i++) {
                String imageUrl = images.get(i);
                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageView imageView = new ImageView(imageContainer.getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setBackgroundColor(imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                    // The view is added before its layout params are read because addView gives it
                    // default LinearLayout.LayoutParams; before adding, getLayoutParams would be
                    // null, and the cast holds because the parent is a LinearLayout.
                    imageContainer.addView(imageView);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    // Each thumbnail fills the strip's height and takes 104 dp of width plus 2.5
                    // dp and 2 dp side margins, so 108.5 dp in all; three thumbnails take 325.5
                    // dp.
                    layoutParams.width = DensityUtil.dpToPx(104);
                    layoutParams.setMargins(DensityUtil.dpToPx(2.5f), 0, DensityUtil.dpToPx(2), 0);
                    imageView.setLayoutParams(layoutParams);
                    // Universal Image Loader loads the URL into the view using the shared display
                    // options.
                    ImageLoader.getInstance().displayImage(imageUrl, imageView, imageOptions);
                }
            }
            // The strip is shown even when every URL was empty and no thumbnail was added.
            ViewUtils.show(imageContainer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598185L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
