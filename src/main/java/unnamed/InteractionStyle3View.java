/*
 * Supplies one fixed layout resource for an interaction ad and hands out its child views by id.
 * Every view getter calls findViewById on the inherited inflatedContainer, so that container must
 * already hold the inflated layout before any getter is called. A getter returns null when its id
 * is absent from the layout. Two getters resolve the same button id, and the logo getter and image
 * style return fixed values without any lookup.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionStyle3View extends BaseInteractionView {

    /**
     * Passes both arguments straight to the base class; this subclass keeps no state of its own.
     */
    public InteractionStyle3View(Context context, ViewGroup relativtSizeLayout) {
        super(context, relativtSizeLayout);
    }

    @Override
    public int getLayoutResId() {
        long a = System.currentTimeMillis();
        // The same layout resource comes back on every call, so every instance of this style
        // inflates an identical view tree.
        int s = R.layout.yg_sdk_interction_style_3;
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public TextView getTitleView() {
        long a = System.currentTimeMillis();
        // Each getter searches the tree again on every call rather than caching the result, so
        // repeated calls repeat the search.
        TextView title = inflatedContainer.findViewById(R.id.title);
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public TextView getDescView() {
        long a = System.currentTimeMillis();
        TextView des = inflatedContainer.findViewById(R.id.des);
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return des;
    }

    @Override
    public TextView getTextView() {
        long a = System.currentTimeMillis();
        // The countdown text view is what this style returns as its generic text view.
        TextView countdownText = inflatedContainer.findViewById(R.id.native_interction_countdown_text);
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownText;
    }


    @Override
    public android.widget.ImageView getIconView() {

        long a = System.currentTimeMillis();
        // The icon slot is filled by the view with the ad-tag id, not by little_icon, which
        // getImageView returns instead.
        ImageView imageView = inflatedContainer.findViewById(R.id.native_interction_ad_tag);
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long a = System.currentTimeMillis();
        // The btn view doubles as the ad root here; getCallToActionView returns this same view
        // object.
        View view = inflatedContainer.findViewById(R.id.btn);
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {

        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view, so callers receive null and must handle that case.
        return null;
    }

    @Override
    public TextView getCallToActionView() {
        long a = System.currentTimeMillis();
        // Assigning btn to a TextView means the btn element must be a TextView or a subclass such
        // as Button; otherwise the implicit cast from findViewById throws ClassCastException.
        TextView textView = inflatedContainer.findViewById(R.id.btn);
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getImageStyle() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A constant style code of 1, fixed regardless of what the layout contains.
        return 1;
    }

    @Override
    public ImageView getImageView() {
        long a = System.currentTimeMillis();
        ImageView littleIconIv = inflatedContainer.findViewById(R.id.little_icon);
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return littleIconIv;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long a = System.currentTimeMillis();
        // Callers that add child views into this container need it to be non-null, so the layout
        // must define banner_container.
        ViewGroup bannerContainer = inflatedContainer.findViewById(R.id.banner_container);
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public View getCloseView() {
        long a = System.currentTimeMillis();
        // The close control is looked up as a plain View, so any view type carrying this id works.
        View closeBtn = inflatedContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

}
