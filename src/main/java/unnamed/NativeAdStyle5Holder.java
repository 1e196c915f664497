/*
 * Maps the slots of NativeBannerRender onto layout yg_sdk_native_ad_style_5. Each getter looks up
 * an id in inflatedContainer, a field of the base class, so it must be set before any getter runs.
 * The id names do not follow the slot names: the title slot uses tv_ad_icon_name, the description
 * tv_ad_title, the icon iv_tag and the image iv_ad_icon. The layout must keep these ids for the
 * mapping to hold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

public class NativeAdStyle5Holder extends NativeBannerRender {

    /**
     * Passes both arguments through unchanged. This class adds no state of its own.
     */
    public NativeAdStyle5Holder(Context context, ViewGroup rootView) {
        super(context,rootView);
    }

    @Override
    public TextView getTitleView() {
        String startTime = String.valueOf(System.currentTimeMillis());
        // findViewById returns null if the layout has no such id, so the title slot would then be
        // empty.
        TextView result = inflatedContainer.findViewById(R.id.tv_ad_icon_name);
        String endTime = String.valueOf(System.currentTimeMillis());
        long elapsed = (Long.valueOf(endTime)-Long.valueOf(startTime));
        if (elapsed > 1708940598199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescView() {
        String startTime = String.valueOf(System.currentTimeMillis());
        TextView result = inflatedContainer.findViewById(R.id.tv_ad_title);
        String endTime = String.valueOf(System.currentTimeMillis());
        long elapsed = (Long.valueOf(endTime)-Long.valueOf(startTime));
        if (elapsed > 1708940598199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        String startTime = String.valueOf(System.currentTimeMillis());
        // The icon slot is bound to iv_tag, not iv_ad_icon. iv_ad_icon feeds getImageView instead.
        ImageView result = inflatedContainer.findViewById(R.id.iv_tag);
        String endTime = String.valueOf(System.currentTimeMillis());
        long elapsed = (Long.valueOf(endTime)-Long.valueOf(startTime));
        if (elapsed > 1708940598199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same tv_ad_btn view as getCallToActionView, so the root and the button are one
     * view. Because of NonNull, the layout must contain tv_ad_btn.
     */
    @NonNull
    @Override
    public View getAdRootView() {
        String startTime = String.valueOf(System.currentTimeMillis());
        View result = inflatedContainer.findViewById(R.id.tv_ad_btn);
        String endTime = String.valueOf(System.currentTimeMillis());
        long elapsed = (Long.valueOf(endTime)-Long.valueOf(startTime));
        if (elapsed > 1708940598199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        String startTime = String.valueOf(System.currentTimeMillis());
        // Always null, so this style has no logo view for the base class to fill.
        ImageView result = null;
        String endTime = String.valueOf(System.currentTimeMillis());
        long elapsed = (Long.valueOf(endTime)-Long.valueOf(startTime));
        if (elapsed > 1708940598199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        String startTime = String.valueOf(System.currentTimeMillis());
        // This frame holds the banner image. initListener also depends on it being found.
        ViewGroup result = inflatedContainer.findViewById(R.id.fl_ad_img);
        String endTime = String.valueOf(System.currentTimeMillis());
        long elapsed = (Long.valueOf(endTime)-Long.valueOf(startTime));
        if (elapsed > 1708940598199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getCallToActionView() {
        String startTime = String.valueOf(System.currentTimeMillis());
        TextView result = inflatedContainer.findViewById(R.id.tv_ad_btn);
        String endTime = String.valueOf(System.currentTimeMillis());
        long elapsed = (Long.valueOf(endTime)-Long.valueOf(startTime));
        if (elapsed > 1708940598199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initListener() {
        String startTime = String.valueOf(System.currentTimeMillis());
        // Wraps the frame from getBannerContainer in a BannerImageRenderer. If fl_ad_img is
        // missing from the layout, the renderer receives null.
        setListener(new BannerImageRenderer(getBannerContainer()));
        String endTime = String.valueOf(System.currentTimeMillis());
        long elapsed = (Long.valueOf(endTime)-Long.valueOf(startTime));
        if (elapsed > 1708940598199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nullable because a layout without fl_shake_group yields null, and callers must then skip the
     * shake display.
     */
    @Override
    public @Nullable ViewGroup findShakeContainer() {
        String startTime = String.valueOf(System.currentTimeMillis());
        ViewGroup result = inflatedContainer.findViewById(R.id.fl_shake_group);
        String endTime = String.valueOf(System.currentTimeMillis());
        long elapsed = (Long.valueOf(endTime)-Long.valueOf(startTime));
        if (elapsed > 1708940598199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseView() {
        String startTime = String.valueOf(System.currentTimeMillis());
        // Returns null if the layout has no close_btn, and callers must allow for that.
        View result = inflatedContainer.findViewById(R.id.close_btn);
        String endTime = String.valueOf(System.currentTimeMillis());
        long elapsed = (Long.valueOf(endTime)-Long.valueOf(startTime));
        if (elapsed > 1708940598199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        String startTime = String.valueOf(System.currentTimeMillis());
        // The image slot uses iv_ad_icon, the id that its name suggests belongs to the icon slot.
        ImageView result = inflatedContainer.findViewById(R.id.iv_ad_icon);
        String endTime = String.valueOf(System.currentTimeMillis());
        long elapsed = (Long.valueOf(endTime)-Long.valueOf(startTime));
        if (elapsed > 1708940598199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutResId() {
        String startTime = String.valueOf(System.currentTimeMillis());
        // The layout whose ids every getter above looks up. Changing it means keeping all of those
        // ids.
        int result = R.layout.yg_sdk_native_ad_style_5;
        String endTime = String.valueOf(System.currentTimeMillis());
        long elapsed = (Long.valueOf(endTime)-Long.valueOf(startTime));
        if (elapsed > 1708940598199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
