/*
 * Adapts a self-rendered native ad from the 穿山甲 SDK (TTNativeAd) to the NativeAd getters, mostly
 * by forwarding to the wrapped adObject. bindViews registers views with the SDK. It turns SDK
 * click and show callbacks into notifyClickedAsync and notifyShownAsync. onViewPrepared uses
 * reflection to decide whether to bind a single view itself. registerView releases the SDK object
 * rather than registering anything.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 穿山甲原生自渲染广告
 */
public class CsjNativeAd extends NativeAd<TTNativeAd> {

    /**
     * 穿山甲的{@link AdLoader}
     */
    public AdLoader adLoader;

    /**
     * The SDK ad and callback go to the base class; the loader is kept in the public field.
     */
    public CsjNativeAd(TTNativeAd ad, AdCallback adCallback, AdLoader adLoader) {
        super(ad, adCallback);
        this.adLoader = adLoader;
    }

    @Override
    public String getAdvertiser() {
        // Returns a constant from StringDecoder, not a value read from the ad.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getTitle() {
        // Returns the icon's image URL, or null when the ad has no icon.
        TTImage icon = adObject.getIcon();
        return icon != null ? icon.getImageUrl() : null;
    }

    @Override
    public String getAdTag() {
        Map<String, Object> mediaExtraInfo = adObject.getMediaExtraInfo();
        String sub_title = "";
        // 广告标识取自 media extra info 中嵌套的 JSON 对象
        if (mediaExtraInfo != null) {
            try {
                // Any failure here, such as a missing key (NullPointerException) or a value that
                // is not a JSONObject (ClassCastException), is swallowed and leaves the empty
                // string.
                sub_title = ((JSONObject) mediaExtraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception ignored) {
            }
        }
        return sub_title;

    }

    @Override
    public String getDescription() {
        return adObject.getDescription();
    }

    @Override
    public String getHeadline() {
        return adObject.getTitle();
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and cached, so later calls return the same list even if the SDK's image list
        // changes; a null image list yields an empty list.
        if (labels == null) {
            labels = new ArrayList<>();
            List<TTImage> imageList = adObject.getImageList();
            if (imageList != null) {
                for (TTImage image : imageList) {
                    labels.add(image.getImageUrl());
                }
            }
        }
        return labels;
    }

    @Override
    public void bindViews(@NonNull ViewGroup rootView, @NonNull List<View> views) {
        if (adObject != null) {
            // With no views, nothing is registered and no download listener is set.
            if (views == null || views.size() <= 0) {
                return;
            }
            // When no root is given, it is taken from the first view: the view itself if it is a
            // ViewGroup, otherwise its parent, otherwise null.
            if (rootView == null) {
                View firstView = views.get(0);
                if (firstView instanceof ViewGroup) {
                    rootView = (ViewGroup) firstView;
                } else if (firstView.getParent() != null) {
                    rootView = (ViewGroup) firstView.getParent();
                } else {
                    rootView = null;
                }
            }

            // The same views are passed as both the registered views and the clickable views, each
            // in its own copy of the caller's list.
            ArrayList<View> vl = new ArrayList<>(views);
            ArrayList<View> cl = new ArrayList<>(views);
            adObject.setDownloadListener(new AdDownloadListener());
            // 调用 registerViewForInteraction 方法
            adObject.registerViewForInteraction(rootView, vl, cl, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    // Normal clicks and creative clicks are reported through the same
                    // notification, so listeners cannot tell them apart.
                    notifyClickedAsync();
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    notifyClickedAsync();
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    notifyShownAsync();
                }
            });
        }
    }

    @Override
    public void onViewPrepared(@NonNull ViewGroup rootView, @NonNull View view) {
        boolean isBinded = false;
        try {
            // Only checks whether NativeAd declares a method with this decoded name taking
            // (ViewGroup, List); the method is never invoked.
            NativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            isBinded = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When that method is absent, the single prepared view is bound as the only clickable
        // view.
        if (!isBinded) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(view);
            bindViews(rootView, clickableViews);
        }

    }

    @Override
    public int getIconResId() {
        return R.drawable.ygsdk_csj_ad_tag;
    }

    @Override
    public String getBody() {
        String buttonText = adObject.getButtonText();
        // A null or empty button text is replaced by a decoded default.
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return buttonText;
    }

    public String getCallToAction() {
        // Returns the SDK's source field.
        return adObject.getSource();
    }

    @Override
    public View getMediaView() {
        return adObject.getAdView();
    }

    @Override
    public boolean hasVideo() {

        // True only when the SDK interaction type equals 4.
        return adObject.getInteractionType() == 4;
    }

    @Override
    public void registerView() {
        // Destroys the SDK ad and ignores any exception it throws.
        try {
            adObject.destroy();
        } catch (Exception e) {

        }
    }
}
