package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/** Shows an ad's first image in one image view of a style (the second banner of style 4). */
public class BannerImageLoader {

    private final ImageView imageView;

    public BannerImageLoader(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * A null renderer, or a null or empty image list, leaves the view untouched. Only the first
     * URL is ever shown.
     */
    public void load(NativeAd<?> renderer) {
        List<String> images = renderer != null ? renderer.getImageUrls() : null;
        if (images != null && !images.isEmpty()) {
            ImageLoader.getInstance().displayImage(images.get(0), imageView, ImageCacheInitializer.getDisplayOptions());
        }
    }
}
