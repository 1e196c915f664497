/*
 * Interaction ad style that maps BaseInteractionView's slots to the title, sub_title, icon,
 * ad_tag, btn and close_btn children of its layout. The banner container is the whole inflated
 * layout, and the root view is the btn call-to-action. The logo slot and the countdown text are
 * null, and initTitleView sets nothing up. setNativeDate adds nothing to the base binding.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdNoBannerView extends BaseInteractionView {
    public NativeAdNoBannerView(Context paramContext, ViewGroup paramViewGroup) {
        super(paramContext, paramViewGroup);
    }

    @Override
    @NonNull
    public View getAdRootView() {
        long _st = System.currentTimeMillis();
        // Delegates to getCallToActionView, so the root and the call-to-action are the same btn
        // view, looked up again on each call.
        TextView view = getCallToActionView();
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598201L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long _st = System.currentTimeMillis();
        // Unlike InteractionStyle12View, which returns its advanced_view_container child, this
        // returns the whole inflated layout.
        ViewGroup group = this.inflatedContainer;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598201L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public View getCloseView() {
        long _st = System.currentTimeMillis();
        View view = this.inflatedContainer.findViewById(R.id.close_btn);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598201L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long _st = System.currentTimeMillis();
        // The icon child fills the image slot here, while ad_tag fills the icon slot.
        ImageView view = ((ImageView) this.inflatedContainer.findViewById(R.id.icon));
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598201L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        long _st = System.currentTimeMillis();
        // The layout whose children every lookup in this class resolves against.
        int layoutId = R.layout.yg_sdk_native_ad_style_no_banner;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598201L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ImageView getLogoView() {
        long _st = System.currentTimeMillis();
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598201L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no logo, so callers get null.
        return null;
    }

    @Override
    public TextView getDescView() {
        long _st = System.currentTimeMillis();
        TextView view = (TextView) this.inflatedContainer.findViewById(R.id.sub_title);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598201L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long _st = System.currentTimeMillis();
        TextView view = (TextView) this.inflatedContainer.findViewById(R.id.title);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598201L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initTitleView() {
        // Nothing to initialize: with getTextView null, no countdown listener is registered,
        // unlike in InteractionStyle12View.
        long _st = System.currentTimeMillis();
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598201L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(NativeAd<?> paramNativeAdRenderer) {
        long _st = System.currentTimeMillis();
        // Only the base binding runs. Unlike InteractionStyle12View, the button text is not
        // replaced with the ad body.
        super.setNativeDate(paramNativeAdRenderer);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598201L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCallToActionView() {
        long _st = System.currentTimeMillis();
        // getAdRootView depends on this lookup, so a layout without btn makes the @NonNull root
        // null.
        TextView view = ((TextView) this.inflatedContainer.findViewById(R.id.btn));
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598201L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long _st = System.currentTimeMillis();
        // The same ad_tag id as InteractionStyle12View's icon slot.
        ImageView view = (ImageView) this.inflatedContainer.findViewById(R.id.ad_tag);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598201L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /** This style shows no countdown. */
    @Override
    public TextView getTextView() {
        return null;
    }
}
