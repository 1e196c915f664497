/*
 * Wraps an ad SDK native response as a NativeAd, exposing its texts, image URLs and a video media
 * view. bindViews picks a container for impressions and registers the given views with the
 * response. Its exposure and click callbacks forward to the base class's async notifications.
 * onViewPrepared falls back to bindViews with the media view only when reflection cannot find a
 * named method on NativeAd. getMediaView needs the context set in the constructor and builds its
 * view once.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.yao.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class VideoAdRenderer extends NativeAd<NativeResponse> {

    /**
     * Read only by getMediaView, where null means no view can be built.
     */
    private Context context;
    /**
     * Created on the first successful getMediaView call and reused afterwards.
     */
    private XNativeView nativeView;

    public VideoAdRenderer(Context context, NativeResponse nativeResponse, AdCallback adCallback) {
        super(nativeResponse, adCallback);
        setContext(context);
    }

    @Override
    public String getTitle() {
        return adObject.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and cached. The single image URL wins, else the multi-picture list is used;
        // if both are empty the list stays empty and is not rebuilt.
        if (labels == null) {
            labels = new ArrayList<>();
            if (!TextUtils.isEmpty(adObject.getImageUrl())) {
                labels.add(adObject.getImageUrl());
            } else {
                if (adObject.getMultiPicUrls() != null && adObject.getMultiPicUrls().size() > 0) {
                    labels.addAll(adObject.getMultiPicUrls());
                }
            }
        }
        return labels;
    }

    @Override
    public void bindViews(@NonNull ViewGroup container, @NonNull List<View> views) {
        if (adObject != null && views != null && views.size() > 0) {
            final ViewGroup impressionView;
            // Fallback order: the given container, else the first view if it is a ViewGroup, else
            // that view's parent, else null.
            if (container != null) {
                impressionView = container;
            } else {
                if (views.get(0) instanceof ViewGroup) {
                    impressionView = (ViewGroup) views.get(0);
                } else if ((views.get(0)).getParent() != null) {
                    impressionView = (ViewGroup) views.get(0).getParent();
                } else {
                    impressionView = null;
                }
            }
            adObject.registerViewForInteraction(impressionView, views, views, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Records the impression against the same view chosen above before notifying
                    // the base class.
                    adObject.recordImpression(impressionView);
                    notifyShownAsync();
                }

                @Override
                public void onAdClick() {
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    notifyClickedAsync();
                }

                // Exposure failure, status change and union click events are ignored.
                @Override
                public void onADExposureFailed(int i) {

                }

                @Override
                public void onADStatusChanged() {

                }

                @Override
                public void onAdUnionClick() {

                }
            });
        }
    }

    @Override
    public void onViewPrepared(@NonNull ViewGroup container, @NonNull View mediaView) {
        // Bind the media view directly only when the base class lacks the looked-up method
        boolean enabled = false;
        String defineClassMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // getDeclaredMethod looks only at methods declared on NativeAd itself, matching
            // parameters (ViewGroup, List).
            NativeAd.class.getDeclaredMethod(defineClassMethodName, ViewGroup.class, List .class);
            // Reached only if the lookup succeeds; a NoSuchMethodException leaves enabled false
            // and prints its stack trace.
            enabled = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!enabled) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A one-element list, so the media view is the only view registered with the
            // container.
            List<View> views = new ArrayList<>();
            views.add(mediaView);
            bindViews(container, views);
        }
    }

    @Override
    public int getIconResId() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getPlacement() {
        return adObject.getBaiduLogoUrl();
    }

    @Override
    public String getBody() {
        int descriptionResId = R.string.baidu_ad_btn_ad_detail;
        // An action type of 2 selects the download label, any other type the detail label; the
        // text comes from the application's resources.
        if (hasVideo()) {
            descriptionResId = R.string.baidu_ad_btn_ad_download;
        }
        return AppBootstrap.getApplication().getResources().getString(descriptionResId);
    }

    @Override
    public String getAdTag() {
        return adObject.getBrandName();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public View getMediaView() {
        // Nothing is cached here, so a later call after setContext can still build the view.
        if (context == null) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            // The view is bound to this ad and rendered once; later calls return it unchanged.
            nativeView.setNativeItem(adObject);
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public boolean hasVideo() {
        // Only action type 2 counts as video.
        return adObject.getAdActionType() == 2;
    }

    @Override
    public String getHeadline() {
        return adObject.getTitle();
    }

    @Override
    public String getDescription() {
        return adObject.getDesc();
    }

    @Override
    public String getAdvertiser() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Does nothing; views are registered through bindViews.
     */
    @Override
    public void registerView() {
    }
}
