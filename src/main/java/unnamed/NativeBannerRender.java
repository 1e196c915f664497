/*
 * Binds a native ad's data into an inflated banner layout whose views subclasses supply through
 * the NativeAdLayout getters. The constructor inflates getLayoutResId() without attaching it and
 * installs a default image listener on the logo view. Callers then set options such as
 * setShakeShown, setMode and bindMap before setNativeDate. setNativeDate fills text and images,
 * notifies the listener, optionally adds a shake layer, tags the banner container and hands it,
 * with the click views, to the ad for rendering. Title and description fall back to the strings
 * bound from the map when the ad supplies none.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yao.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 横幅类广告
 */
public abstract class NativeBannerRender implements NativeAdLayout {

    public final static boolean FLAG_OFF = false;
    /**
     * Root of the layout inflated in the constructor; getMediaContainer returns it.
     */
    public ViewGroup inflatedContainer;
    public boolean expanded;
    public boolean shakeEnabled;
    public boolean closeable;
    public final static boolean FLAG_ON = true;
    /**
     * Notified with the ad in setNativeDate after its texts and icon are set; the constructor
     * installs an ImageAdLoadCallback when a logo view exists, and setListener replaces it.
     */
    public unnamed.NativeAdBindCallback listener;
    /**
     * Holds the application context rather than the context passed in; getContext returns it.
     */
    private Context appContext;
    /**
     * Compared against 51 in setNativeDate to decide whether the shake layer is added
     * automatically; it stays zero until setMode is called.
     */
    private int mode;
    /**
     * Fallback text from bindMap, used by resolveDefaultText when the ad has no headline or
     * description.
     */
    private String title;
    /**
     * setNativeDate is the only reader, so this must be set before that call to take effect.
     */
    private boolean shakeShown;
    private String subtitle;


    /**
     * getLayoutResId and getLogoView run from this constructor before any subclass field
     * initializers, so implementations must not depend on subclass fields.
     */
    public NativeBannerRender(Context context, ViewGroup container) {
        appContext = context.getApplicationContext();
        // The container only supplies layout params; the view is not attached to it, and the
        // caller decides where it goes.
        inflatedContainer = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutResId(), container, false);
        initListener();
    }

    public void initListener() {
        final ImageView imageView = getLogoView();
        if (null != imageView) {
            // A default listener is installed only when a logo view exists, and it wraps that
            // view.
            setListener(new unnamed.ImageAdLoadCallback(imageView));
        }
    }

    /**
     * Lets collectClickViews skip views that a layout does not provide.
     */
    public void addIfNotNull(List<View> viewList, View inputView) {
        if (null != inputView) {
            viewList.add(inputView);
        }
    }

    public void setShakeShown(boolean shakeShown) {
        this.shakeShown = shakeShown;
    }

    @Nullable
    public ViewGroup findShakeContainer() {
        return null;
    }

    public void bindMap(Map<String, String> map) {
        // A null or empty map leaves any previously bound title and subtitle untouched.
        if (null != map && map.size() > 0) {
            title = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            subtitle = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + subtitle);
        }
    }

    @Override
    public void setAdLabelVisible(boolean visible) {
        this.expanded = visible;
    }

    @Override
    public Context getContext() {
        return appContext;
    }

    /**
     * Null by default, so the ad tag is skipped unless a layout overrides this.
     */
    public TextView getDescView2() {
        return null;
    }


    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public void setNativeDate(NativeAd<?> adSlotConfig) {
        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null ad is logged and otherwise ignored, leaving the views as they were.
        if (adSlotConfig == null) return;
        final TextView titleView = getTitleView();
        if (null != titleView) {
            titleView.setText(resolveTitle(adSlotConfig));
        }

        // The ad tag goes in this view and is hidden when empty, so no blank line remains.
        final TextView descView = getDescView2();
        if (null != descView) {
            String adTag = adSlotConfig.getAdTag();
            if (!TextUtils.isEmpty(adTag)) {
                descView.setVisibility(View.VISIBLE);
                descView.setText(adTag);
            } else {
                descView.setVisibility(View.GONE);
            }
        }


        // Icon source order: a non-zero icon resource, else the placement string loaded as an
        // image URL, else the icon view is hidden.
        if (adSlotConfig.getIconResId() != 0) {
            final ImageView logoView = getIconView();
            if (null != logoView) {
                logoView.setImageResource(adSlotConfig.getIconResId());
            }
            ViewUtils.show(logoView);
        } else if (!TextUtils.isEmpty(adSlotConfig.getPlacement())) {
            final ImageView logoView = getIconView();
            if (null != logoView) {
                ImageLoader.getInstance().displayImage(adSlotConfig.getPlacement(), logoView, ImageCacheInitializer.getDisplayOptions());
            }
            ViewUtils.show(logoView);
        } else {
            final ImageView logoView = getIconView();
            ViewUtils.hide(logoView);
        }

        final TextView callToActionView = getCallToActionView();
        if (null != callToActionView) {
            callToActionView.setText(adSlotConfig.getBody());
        }

        final TextView descView2 = getDescView();
        if (null != descView2) {
            descView2.setText(resolveSubtitle(adSlotConfig));
        }


        // Copied to a local so the null check and the call use the same reference.
        NativeAdBindCallback listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded(adSlotConfig);
        }

        // A manual shake container gets the layer inflated into it; without one, the layer is
        // overlaid only when mode is 51.
        if (shakeShown) {
            ViewGroup shakeContainer = findShakeContainer();
            if (shakeContainer != null) {
                // support manual
                LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeContainer, true);
            } else if (mode == 51) {
                // support auto
                addShakeLayer();
            }
        }

        final ImageView imageView = getImageView();
        if (null != imageView) {
            // The ad title is used as the image URL, falling back to the first entry of
            // getImageUrls.
            String imageUrl = adSlotConfig.getTitle();
            if (TextUtils.isEmpty(imageUrl)) {
                List<String> list = adSlotConfig.getImageUrls();
                if (null != list && list.size() > 0) {
                    imageUrl = list.get(0);
                }
            }
            if (null != imageUrl) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(imageUrl, imageView, ImageCacheInitializer.getDisplayOptions());
            } else {
                // INVISIBLE rather than GONE keeps the image's space in the layout.
                imageView.setVisibility(View.INVISIBLE);
            }
        }

        // getBannerContainer is not null-checked, so every layout must provide it; the tags let
        // code holding only the view find its layout id and this renderer.
        final ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.setTag(R.id.tag_layout_id, getLayoutResId());
        bannerContainer.setTag(R.id.tag_native_render, this);

        final List<View> clickViews = collectClickViews();

        final ViewGroup logoContainter = getMediaContainer();

        // The renderer is attached before the ad prepares the banner and media container and
        // registers the click views.
        adSlotConfig.setRenderer(this);
        adSlotConfig.prepareAndRender(bannerContainer, logoContainter);
        adSlotConfig.renderViews(bannerContainer, clickViews);
    }

    @Override
    public void setClickable(boolean visible) {
        this.closeable = visible;
    }

    /** The styles hold no video player of their own: a network's media view keeps its own sound. */
    @Override
    public void setVideoMuted(boolean mute) {
    }

    @Override
    public void setShakeEnabled(boolean enabled) {
        this.shakeEnabled = enabled;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public NativeAdBindCallback getListener() {
        return listener;
    }

    public void setListener(NativeAdBindCallback listener) {
        this.listener = listener;
    }


    @Override
    public <T extends ViewGroup> T getMediaContainer() {
        return (T) inflatedContainer;
    }

    public List<View> collectClickViews() {
        // Order is call-to-action, banner, image, title, description, root; missing views are left
        // out.
        List<View> clickViews = new ArrayList<>();
        addIfNotNull(clickViews, getCallToActionView());
        addIfNotNull(clickViews, getBannerContainer());
        addIfNotNull(clickViews, getImageView());
        addIfNotNull(clickViews, getTitleView());
        addIfNotNull(clickViews, getDescView());
        addIfNotNull(clickViews, getAdRootView());
        return clickViews;
    }

    /**
     * Adds the shake layer over the banner container once it has been laid out.
     */
    private void addShakeLayer() {
        LogUtil.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ViewGroup bannerContainer = getBannerContainer();
        // Waits for a layout pass so the measured size and position are known, then removes itself
        // so the layer is added once.
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The layer goes into the banner's parent, sized to the banner and moved to its X
                // and Y, so the banner must have a parent by then.
                ViewGroup parent = (ViewGroup) bannerContainer.getParent();
                final View shakeLayer = LayoutInflater.from(bannerContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
                parent.addView(shakeLayer, new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(), bannerContainer.getMeasuredHeight()));
                shakeLayer.setX(bannerContainer.getX());
                shakeLayer.setY(bannerContainer.getY());
            }
        });
    }

    /**
     * Example: headline "Sale" gives "Sale"; an empty headline gives the bound title, or the bound
     * subtitle if that is empty too.
     */
    private String resolveTitle(NativeAd<?> adSlotConfig) {
        String title = adSlotConfig.getHeadline();
        if (TextUtils.isEmpty(title)) {
            title = resolveDefaultText();
        }
        return title;
    }

    private String resolveSubtitle(NativeAd<?> adSlotConfig) {
        String title = adSlotConfig.getDescription();
        if (TextUtils.isEmpty(title)) {
            title = resolveDefaultText();
        }
        return title;
    }

    /**
     * When both fallbacks are empty, the subtitle is returned as is, which may be null or empty.
     */
    private String resolveDefaultText() {
        String title = this.title;
        if (TextUtils.isEmpty(title)) {
            title = this.subtitle;
        }
        return title;
    }
}
