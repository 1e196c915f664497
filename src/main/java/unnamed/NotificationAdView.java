/*
 * Supplies the views for a banner-style native ad by looking them up by id in inflatedContainer, a
 * field inherited from NativeBannerRender. getLayoutResId names the layout that those ids belong
 * to. Only a title, a call-to-action button and a banner container are found this way. The
 * description, icon, logo, close and image getters return null. The call-to-action button also
 * serves as the ad root view, and initListener hands the banner container to a
 * BannerImageRenderer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NotificationAdView extends NativeBannerRender {
    /**
     * Passes the context and the hosting container straight to NativeBannerRender; no views are
     * looked up until a getter is called.
     */
    public NotificationAdView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getDescView() {
        long id = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - id;
        if (elapsed > 1708940598196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long id = System.currentTimeMillis();
        TextView _id;
        // findViewById returns null if the id is absent. A view of another type under this id
        // makes the cast throw ClassCastException.
        _id = (TextView) inflatedContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - id;
        if (elapsed > 1708940598196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _id;
    }

    @Override
    public ImageView getLogoView() {
        long id = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - id;
        if (elapsed > 1708940598196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getAdRootView() {
        long id = System.currentTimeMillis();
        TextView action = getCallToActionView();
        long elapsed = System.currentTimeMillis() - id;
        if (elapsed > 1708940598196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return action;
    }

    @Override
    public ImageView getIconView() {
        long id = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - id;
        if (elapsed > 1708940598196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long id = System.currentTimeMillis();
        ViewGroup _id;
        // Holds the banner image. initListener looks this up again on each call rather than
        // caching it.
        _id = (ViewGroup) inflatedContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - id;
        if (elapsed > 1708940598196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _id;
    }

    @Override
    public TextView getCallToActionView() {
        long id = System.currentTimeMillis();
        TextView _id;
        // Doubles as the root view through getAdRootView, so both getters resolve to the same
        // TextView.
        _id = (TextView) inflatedContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - id;
        if (elapsed > 1708940598196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _id;
    }

    @Override
    public void initListener() {
        long id = System.currentTimeMillis();
        // The banner container is looked up at this point, so inflatedContainer must already hold
        // the layout. If the id is missing, the renderer receives null.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - id;
        if (elapsed > 1708940598196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long id = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - id;
        if (elapsed > 1708940598196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long id = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - id;
        if (elapsed > 1708940598196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutResId() {
        long id = System.currentTimeMillis();
        int ygSdkNativeAdStyle2;
        // The layout holding the ids that the getters above search for:
        // sceneadsdk_default_ad_title, news_single_img and default_btn.
        ygSdkNativeAdStyle2 = R.layout.yg_sdk_native_ad_style_21;
        long elapsed = System.currentTimeMillis() - id;
        if (elapsed > 1708940598196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ygSdkNativeAdStyle2;
    }
}
