/*
 * Describes a native ad view on top of INativeAdView: a layout resource to inflate, a non-null
 * root view, accessors for each part an ad fills, and switches for the ad label and video muting.
 * getMediaContainer is generic, so the caller chooses the ViewGroup subtype, and a wrong choice
 * fails with ClassCastException at the call site.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.yao.guang.pack.view.INativeAdView;

public interface NativeAdLayout extends INativeAdView {

    @LayoutRes
    int getLayoutResId();

    @Deprecated
    void setClickable(boolean clickable);

    @NonNull
    View getAdRootView();

    void setAdLabelVisible(boolean visible);

    void setVideoMuted(boolean mute);

    ViewGroup getBannerContainer();

    Context getContext();

    TextView getTitleView();

    TextView getDescView();

    <T extends ViewGroup> T getMediaContainer();

    ImageView getImageView();

    View getCloseView();

    ImageView getLogoView();

    ImageView getIconView();

    TextView getCallToActionView();
}
