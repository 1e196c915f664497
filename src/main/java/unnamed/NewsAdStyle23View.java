/*
 * Supplies one native banner ad style to NativeBannerRender by naming a layout resource and
 * returning child views found in the inherited inflatedContainer. Only the description, banner
 * container, close button and root view are mapped. Title, icon, logo and call-to-action return
 * null, so this style has none of them. initListener attaches a BannerImageRenderer to the banner
 * container. Every lookup reads inflatedContainer, so it must be set before any of these getters
 * runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsAdStyle23View extends NativeBannerRender {

    public NewsAdStyle23View(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed-time check with an unreachable threshold
        if (elapsed > 1708940598196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // The view handed out as the description is the element with id news_title, not a separate
        // description view.
        TextView view = (TextView) inflatedContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        // The root is the container itself. Because the method is marked @NonNull,
        // inflatedContainer must already be non-null when this is called.
        ViewGroup group = inflatedContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Gives null if the layout lacks news_single_img, and throws ClassCastException if that
        // view is not a ViewGroup.
        ViewGroup group = (ViewGroup) inflatedContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initListener() {
        long startTime = System.currentTimeMillis();
        // Calls getBannerContainer on each invocation, so it depends on inflatedContainer being
        // set. If news_single_img is missing, the renderer receives null.
        setListener(new BannerImageRenderer(getBannerContainer(), true));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Gives null if the layout has no close_btn view.
        View view = inflatedContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Names the layout resource for this style; inflatedContainer is expected to hold views
        // with the ids used above.
        int layoutResId = R.layout.yg_sdk_native_ad_style_23;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }
}
