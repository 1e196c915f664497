/*
 * Supplies the layout and child views for one native banner ad style. getLayoutResId names the
 * layout, and the view getters look up children inside inflatedContainer, so that container must
 * already hold the inflated layout before any getter or initListener runs. The description, logo,
 * call-to-action, close and image getters return null for this style. initListener hands the
 * banner container and a corner size to a BannerImageRenderer. Every method wraps its work in the
 * same timing check, which prints the elapsed milliseconds with a decoded suffix only when a fixed
 * threshold is exceeded.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle19View extends NativeBannerRender {

    public NativeAdStyle19View(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        long timestampBlock1 = System.currentTimeMillis();
        // findViewById yields null if the inflated layout has no child with this id, so callers
        // must handle a null title.
        TextView searchResult = inflatedContainer.findViewById(R.id.tv_ad_title);
        long elapsedTimeBlock1 = System.currentTimeMillis() - timestampBlock1;
        if (elapsedTimeBlock1 > 1708940598195L) {
            System.out.println(elapsedTimeBlock1 + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return searchResult;
    }

    @Override
    public TextView getDescView() {
        long timestampBlock2 = System.currentTimeMillis();
        // Null tells callers this style has no description view, as with the other getters here
        // that return null.
        TextView result = null;
        long elapsedTimeBlock2 = System.currentTimeMillis() - timestampBlock2;
        if (elapsedTimeBlock2 > 1708940598195L) {
            System.out.println(elapsedTimeBlock2 + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long timestampBlock3 = System.currentTimeMillis();
        // The icon slot is served by the view with id iv_tag.
        ImageView searchResultView = inflatedContainer.findViewById(R.id.iv_tag);
        long elapsedTimeBlock3 = System.currentTimeMillis() - timestampBlock3;
        if (elapsedTimeBlock3 > 1708940598195L) {
            System.out.println(elapsedTimeBlock3 + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return searchResultView;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long timestampBlock4 = System.currentTimeMillis();
        // Returns the container itself, not a child; the @NonNull contract holds only once
        // inflatedContainer has been set.
        ViewGroup resultViewGroup = inflatedContainer;
        long elapsedTimeBlock4 = System.currentTimeMillis() - timestampBlock4;
        if (elapsedTimeBlock4 > 1708940598195L) {
            System.out.println(elapsedTimeBlock4 + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return resultViewGroup;
    }

    @Override
    public ImageView getLogoView() {
        long timestampBlock5 = System.currentTimeMillis();
        ImageView result = null;
        long elapsedTimeBlock5 = System.currentTimeMillis() - timestampBlock5;
        if (elapsedTimeBlock5 > 1708940598195L) {
            System.out.println(elapsedTimeBlock5 + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long timestampBlock6 = System.currentTimeMillis();
        // The banner image host is the view with id fl_ad_img, and initListener relies on this
        // lookup.
        ViewGroup resultViewGroup = inflatedContainer.findViewById(R.id.fl_ad_img);
        long elapsedTimeBlock6 = System.currentTimeMillis() - timestampBlock6;
        if (elapsedTimeBlock6 > 1708940598195L) {
            System.out.println(elapsedTimeBlock6 + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return resultViewGroup;
    }

    @Override
    public TextView getCallToActionView() {
        long timestampBlock7 = System.currentTimeMillis();
        TextView result = null;
        long elapsedTimeBlock7 = System.currentTimeMillis() - timestampBlock7;
        if (elapsedTimeBlock7 > 1708940598195L) {
            System.out.println(elapsedTimeBlock7 + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return result;
    }

    @Override
    public void initListener() {
        long timestampBlock8 = System.currentTimeMillis();
        // Calls getBannerContainer, so inflatedContainer must be filled first; the corner size is
        // read as whole pixels from a dimension resource.
        setListener(new BannerImageRenderer(getBannerContainer(), getContext().getResources().
            getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsedTimeBlock8 = System.currentTimeMillis() - timestampBlock8;
        if (elapsedTimeBlock8 > 1708940598195L) {
            System.out.println(elapsedTimeBlock8 + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    @Override
    public View getCloseView() {
        long timestampBlock9 = System.currentTimeMillis();
        View result = null;
        long elapsedTimeBlock9 = System.currentTimeMillis() - timestampBlock9;
        if (elapsedTimeBlock9 > 1708940598195L) {
            System.out.println(elapsedTimeBlock9 + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long timestampBlock10 = System.currentTimeMillis();
        ImageView result = null;
        long elapsedTimeBlock10 = System.currentTimeMillis() - timestampBlock10;
        if (elapsedTimeBlock10 > 1708940598195L) {
            System.out.println(elapsedTimeBlock10 + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return result;
    }

    @Override
    public int getLayoutResId() {
        long timestampBlock11 = System.currentTimeMillis();
        // This layout must contain tv_ad_title, iv_tag and fl_ad_img for the lookups above to find
        // anything.
        int layoutResId = R.layout.yg_sdk_native_ad_style_19;
        long elapsedTimeBlock11 = System.currentTimeMillis() - timestampBlock11;
        if (elapsedTimeBlock11 > 1708940598195L) {
            System.out.println(elapsedTimeBlock11 + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return layoutResId;
    }
}
