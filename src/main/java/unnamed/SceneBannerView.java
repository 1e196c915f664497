/*
 * Supplies the views of a native banner ad layout to the NativeBannerRender base class:
 * getLayoutResId names the layout, and the getters look up child views by id inside the inherited
 * inflatedContainer. Each override wraps its work in the same wall-clock timing check, which
 * prints the elapsed milliseconds with a decoded suffix only when they exceed a fixed threshold.
 * initListener hands the banner container to a BannerImageRenderer, so it depends on that lookup.
 * Three getters return null because this layout supplies no matching view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class SceneBannerView extends NativeBannerRender {
    public SceneBannerView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        throw new IllegalStateException(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override 
    public TextView getTitleView() {
        // Elapsed time is the difference of two System.currentTimeMillis readings, so the print
        // below runs only when the lookup takes longer than the threshold in milliseconds.
        long startTime = System.currentTimeMillis();
        // findViewById yields null if the layout has no view with this id, and the cast throws
        // only if the view found is not a TextView.
        TextView textView = (TextView) inflatedContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940598184L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return textView;
    }

    @Override 
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // This layout gives no description view, so callers receive null.
        TextView textView = null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940598184L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return textView;
    }

    @Override 
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon slot is served by the view with id ad_tag, which must be an ImageView or the
        // cast throws ClassCastException.
        ImageView imageView = (ImageView) inflatedContainer.findViewById(R.id.ad_tag);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940598184L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return imageView;
    }

    @NonNull
    @Override 
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        // The root view handed back is the same TextView that getCallToActionView finds, so both
        // calls yield one object.
        View view = getCallToActionView();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940598184L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override 
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // No logo view in this layout; null is returned.
        ImageView imageView = null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940598184L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return imageView;
    }

    @Override 
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // initListener passes this same group to BannerImageRenderer, so a change to this id also
        // changes what the renderer is built around.
        ViewGroup viewGroup = (ViewGroup) inflatedContainer.findViewById(R.id.advanced_view_container);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940598184L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return viewGroup;
    }

    @Override 
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) inflatedContainer.findViewById(R.id.default_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940598184L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return textView;
    }

    @Override 
    public void initListener() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer runs here, so inflatedContainer must already be set before
        // initListener is called; the renderer wrapping that container is registered through the
        // inherited setListener.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940598184L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override 
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // The result stays a plain View with no cast, so any view type carrying the close_btn id
        // works.
        View view = this.inflatedContainer.findViewById(R.id.close_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940598184L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override 
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // No separate image view in this layout; null is returned.
        ImageView imageView = null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940598184L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return imageView;
    }

    @Override 
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Layout whose ids the getters above look up; a replacement layout must still define those
        // ids or the lookups return null.
        int layoutResId = R.layout.yg_sdk_native_ad_style_2;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940598184L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return layoutResId;
    }
}
