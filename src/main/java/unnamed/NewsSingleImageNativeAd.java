/*
 * Supplies the view lookups for a single-image news layout to the NativeBannerRender base class.
 * getLayoutResId names a fixed layout, and the title view and banner container are found by id in
 * the inherited inflatedContainer. For that reason neither can be resolved before that container
 * is set. This class offers only those two views and reports the description, icon, logo,
 * call-to-action and close views as null. The banner container also serves as the ad root view and
 * is handed to the listener installed in initListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsSingleImageNativeAd extends NativeBannerRender {


    public NewsSingleImageNativeAd(Context parent, ViewGroup viewGroup) {
        super(parent, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // Looks up news_title again on each call instead of caching the view.
        TextView titleView = inflatedContainer.findViewById(R.id.news_title);
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598193L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598193L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No description view is offered, so the base renderer gets null here.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598193L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long start = System.currentTimeMillis();
        // The root is the news_single_img container from getBannerContainer, not the whole
        // inflated layout.
        ViewGroup bannerContainer = getBannerContainer();
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598193L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598193L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Looked up afresh on each call; getAdRootView and initListener both rely on this method.
        ViewGroup bannerContainer = inflatedContainer.findViewById(R.id.news_single_img);
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598193L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getCallToActionView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598193L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initListener() {
        long start = System.currentTimeMillis();
        // Wraps the banner container in a BannerImageRenderer and installs it as the listener. The
        // lookup runs again here, so inflatedContainer must already be set when this is called.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598193L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598193L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();
        // A fixed layout resource for this style, the same for every instance.
        int layoutResId = R.layout.yg_sdk_native_ad_style_13;
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598193L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }
}
