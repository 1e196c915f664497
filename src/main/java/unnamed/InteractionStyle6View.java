/*
 * An interstitial-style ad view whose layout id and child view lookups feed the base class, which
 * binds the ad's fields to the views these getters return. Each lookup searches inflatedContainer,
 * so it only finds a view once that container holds the layout named by getLayoutResId. The logo
 * and icon getters return null, so this style offers no views for those slots. setNativeDate lets
 * the base class bind first, then fills a second set of views (a small app icon, a title and a
 * subtitle) from the same ad data.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yao.guang.R;

public class InteractionStyle6View extends BaseInteractionView {

    /**
     * Holds no state of its own; context and root go straight to the base class, which owns
     * inflatedContainer.
     */
    public InteractionStyle6View(Context context, ViewGroup root) {
       super(context,root);
    }


    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The cast throws ClassCastException if the layout ever gives this id to a widget that is
        // not a TextView.
        TextView view = (TextView) inflatedContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) inflatedContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // The generic text slot is served by the count-down close view, so any text the base class
        // writes here lands on that view.
        TextView view = (TextView) inflatedContainer.findViewById(R.id.sceneAdSdk_count_down_close);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null tells callers this style has no logo view, so they must check for it before use.
        return null;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        // The ad root is a child of the layout, not inflatedContainer itself, so only the bottom
        // container region counts as the ad root.
        View view = inflatedContainer.findViewById(R.id.bottom_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returned as a ViewGroup so the base class can add banner content as children of this
        // container.
        ViewGroup group = (ViewGroup) inflatedContainer.findViewById(R.id.fl_empty_ad_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();
        // The call-to-action text is the view with id tv_view, which must also be a TextView.
        TextView view = (TextView) inflatedContainer.findViewById(R.id.tv_view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initListener() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = inflatedContainer.findViewById(R.id.iv_close);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The main image lives under the id icon, while getIconView returns null, so icon-style
        // art only reaches this view.
        ImageView view = (ImageView) inflatedContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // The layout whose child ids all the getters above search for.
        int interaction_ad_img_view_iml11_six = R.layout.yg_sdk_interction_style_6;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interaction_ad_img_view_iml11_six;
    }

    @Override
    public void setNativeDate(NativeAd<?> data) {
        long startTime = System.currentTimeMillis();
        // The base class is called before the null check, so it receives null data as well and can
        // reset its own views.
        super.setNativeDate(data);
        // With null data the second title, subtitle and small icon keep whatever they showed
        // before.
        if (data == null){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598191L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ImageView iconView = inflatedContainer.findViewById(R.id.iv_app_icon_small);
        // displayImage uses data.getTitle() as the image URI and applies the shared display
        // options from ImageCacheInitializer.
        ImageLoader.getInstance().displayImage(data.getTitle(),iconView,ImageCacheInitializer.getDisplayOptions());;

        // These views are separate from the title and sub_title ids returned by the getters, so
        // the headline appears in both places.
        TextView titleView = inflatedContainer.findViewById(R.id.title_2);
        titleView.setText(data.getHeadline());

        TextView subTitle = inflatedContainer.findViewById(R.id.sub_title_2);
        // The description is copied into the second subtitle view in the same way as the headline
        // above.
        subTitle.setText(data.getDescription());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
