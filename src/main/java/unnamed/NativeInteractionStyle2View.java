/*
 * Binds the second interaction ad layout to the view slots that BaseInteractionView requests.
 * getLayoutResId names the layout, and every getter except getLayoutResId, getImageStyle and
 * getLogoView looks a child up by id in the inherited inflatedContainer, so those lookups only
 * succeed once that container holds this layout. getImageStyle returns the fixed value 1 and the
 * logo slot returns null. The ad root and call-to-action slots both resolve to the same btn view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * Fills every text and image slot from the layout except the logo.
 */
public class NativeInteractionStyle2View extends BaseInteractionView {
    @Override
    public TextView getDescView() {
        long currentTime = System.currentTimeMillis();
        // Returns null if the layout has no des element, and the TextView type comes from the
        // return type, so a different widget under that id fails with ClassCastException.
        TextView view = inflatedContainer.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public int getImageStyle() {
        long currentTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The style value is fixed at 1, whatever the ad content or layout state.
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTime = System.currentTimeMillis();
        // The generic lookup casts to ViewGroup, so banner_container_inner must be a ViewGroup in
        // the layout.
        ViewGroup group = inflatedContainer.findViewById(R.id.banner_container_inner);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return group;
    }

    @Override
    public TextView getCallToActionView() {
        long currentTime = System.currentTimeMillis();
        // This is the same btn view that getAdRootView returns, so one widget serves both slots.
        TextView view = inflatedContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public View getCloseView() {
        long currentTime = System.currentTimeMillis();
        // The id is used as spelt in the layout resources, and because it is an R.id constant,
        // renaming it on either side breaks the build.
        View view = inflatedContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public TextView getTextView() {
        long currentTime = System.currentTimeMillis();
        // The text slot comes from native_interction_countdown_text, a TextView separate from the
        // title and description views.
        TextView view = inflatedContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTime = System.currentTimeMillis();
        // The icon slot is filled from native_interction_ad_tag, not from little_icon, which
        // getImageView uses.
        ImageView view = inflatedContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public TextView getTitleView() {
        long currentTime = System.currentTimeMillis();
        TextView view = inflatedContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long currentTime = System.currentTimeMillis();
        // This looks up btn again instead of a container, so the root view and the call-to-action
        // view are the same object, and @NonNull holds only while the layout defines btn.
        View view = inflatedContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getLogoView() {
        long currentTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // No lookup is made, so the logo slot is always null for this style.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long currentTime = System.currentTimeMillis();
        // The image slot uses little_icon, a different view from the icon slot.
        ImageView view = inflatedContainer.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public int getLayoutResId() {
        long currentTime = System.currentTimeMillis();
        // Every instance shares this layout constant, and each id looked up above must exist in it
        // or its getter returns null.
        int layoutId = R.layout.yg_sdk_interction_style_2;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutId;
    }

    /**
     * The arguments go unchanged to BaseInteractionView, and the getters depend on
     * inflatedContainer, which this constructor does not set itself.
     */
    public NativeInteractionStyle2View(Context context, ViewGroup rootView) {
        super(context, rootView);
    }
}
