/*
 * Wraps the SDK's NativeUnifiedADData as a NativeAd, so the app's ad views can read its texts,
 * images and video flag and bind their own views. The constructor attaches an event listener that
 * sends exposure, click and error events to the base class's async notify methods. bindViews then
 * ties the ad to the nearest NativeAdContainer above the ad root, which is what lets those events
 * fire for the app's views.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * A GDT self-render ad for the ad views: its texts and images, and the binding that makes its views
 * report the exposure and clicks to the position's callback.
 */
public class UnifiedNativeAd extends NativeAd<NativeUnifiedADData> {
    private final VideoOption videoOption;
    private final String placementId;
    private final String sourceName;

    public UnifiedNativeAd(NativeUnifiedADData data, String unitId, String placementId, String appId, AdCallback callback) {
        // Forwards to the long form: appId becomes sourceName, which getAdvertiser returns, and
        // videoOption is null.
        this(data, null, placementId, appId, unitId, callback);
    }

    public UnifiedNativeAd(NativeUnifiedADData data, VideoOption videoOption, String placementId, String sourceName, String unitId, AdCallback callback) {
        super(data, callback);
        this.videoOption = videoOption;
        this.placementId = placementId;
        this.sourceName = sourceName;
        // The listener is attached once, at construction, before any view is bound.
        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                notifyShownAsync();
            }

            @Override
            public void onADClicked() {
                notifyClickedAsync();
            }

            @Override
            public void onADError(AdError error) {
                // The SDK error code and message are copied into an AdErrorInfo.
                notifyErrorAsync(new AdErrorInfo(error.getErrorCode(), error.getErrorMsg()));
            }

            @Override
            public void onADStatusChanged() {
            }
        });
    }

    @Override
    public void bindViews(@NonNull ViewGroup adRoot, @NonNull List<View> clickableViews) {
        // the GDT container the loader wraps around the style's view (GdtBaseAdLoader.wrapListener) holds adRoot
        for (ViewParent parent = adRoot; parent != null; parent = parent.getParent()) {
            // The walk starts at adRoot itself and uses the first container it finds. If there is
            // none, the loop ends without binding, so no exposure or click reporting is set up.
            if (parent instanceof NativeAdContainer) {
                adObject.bindAdToView(adRoot.getContext(), (NativeAdContainer) parent, null, clickableViews);
                return;
            }
        }
    }

    @Override
    public void registerView() {
    }

    @Override
    public View getMediaView() {
        return null;
    }

    @Override
    public String getAdvertiser() {
        return sourceName;
    }

    @Override
    public int getIconResId() {
        return 0;
    }

    @Override
    public boolean hasVideo() {
        // True only for the SDK's video pattern type; every other pattern type counts as no video.
        return adObject.getAdPatternType() == NativeUnifiedADData.AD_PATTERN_VIDEO;
    }

    @Override
    public String getAdTag() {
        return null;
    }

    @Override
    public String getTitle() {
        // Returns the icon URL; the SDK title is returned by getHeadline.
        return adObject.getIconUrl();
    }

    @Override
    public String getHeadline() {
        return adObject.getTitle();
    }

    @Override
    public String getBody() {
        // getBody and getDescription both return the SDK description.
        return adObject.getDesc();
    }

    @Override
    public String getDescription() {
        return adObject.getDesc();
    }

    @Override
    public List<String> getImageUrls() {
        return adObject.getImgList();
    }

    @Override
    public String getPlacement() {
        return placementId;
    }
}
