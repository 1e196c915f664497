/*
 * Binds one ad interaction layout to its child views. getLayoutResId names the layout, and most
 * getters look up one child of inflatedContainer by id, so inflatedContainer must be set before
 * any getter runs. getDescView2, getTextView and getLogoView return null because this layout has
 * no such slot. initListener builds a rounded banner image renderer over the banner container and
 * installs it through setListener.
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
 * Supplies only view lookups and listener setup; inflation and ad binding are left to
 * BaseInteractionView.
 */
public class NewsTemplateView extends BaseInteractionView {

    /**
     * Holds no state of its own; both arguments go straight to the base class.
     */
    public NewsTemplateView(Context context, ViewGroup containerView){
        super(context, containerView);
    }

    @Override
    public int getLayoutResId() {
      long S = System.currentTimeMillis();
        // Every id looked up below must exist in this layout, or findViewById returns null for it.
        int layoutId = R.layout.yg_sdk_interction_style_14;
    	long E = System.currentTimeMillis() - S;
          if (E > 1708940598188L) System.out.println(E + StringDecoder.decode(new byte[] {}, new byte[] {}));
  return layoutId;

    }

    @Override
    public TextView getTitleView() {
      long S = System.currentTimeMillis();
        // Title slot; null if news_title is absent from the inflated layout.
        TextView view = inflatedContainer.findViewById(R.id.news_title);
    	long E = System.currentTimeMillis() - S;
          if (E > 1708940598188L) System.out.println(E + StringDecoder.decode(new byte[] {}, new byte[] {}));
  return view;

    }

    @Override
    public ImageView getImageView() {
    	long S = System.currentTimeMillis();
      // The image view comes from iv_ad_icon, while getIconView below uses ad_tag.
      ImageView view = inflatedContainer.findViewById(R.id.iv_ad_icon);
  	long E = System.currentTimeMillis() - S;
        if (E > 1708940598188L) System.out.println(E + StringDecoder.decode(new byte[] {}, new byte[] {}));
return view;

    }

    @Override
    public TextView getDescView2() {
    	long S = System.currentTimeMillis();
      
  	long E = System.currentTimeMillis() - S;
        if (E > 1708940598188L) System.out.println(E + StringDecoder.decode(new byte[] {}, new byte[] {}));
// Null tells callers this layout has no second description view.
return null;

    }

    @Override
    public TextView getTextView() {
    	long S = System.currentTimeMillis();
      
  	long E = System.currentTimeMillis() - S;
        if (E > 1708940598188L) System.out.println(E + StringDecoder.decode(new byte[] {}, new byte[] {}));
// No separate text view in this layout, so callers get null.
return null;

    }

    @Override
    public ImageView getLogoView() {
    	long S = System.currentTimeMillis();
      
  	long E = System.currentTimeMillis() - S;
        if (E > 1708940598188L) System.out.println(E + StringDecoder.decode(new byte[] {}, new byte[] {}));
// No logo slot, so this returns null.
return null;

    }

    @Override
    public ImageView getIconView() {
    	long S = System.currentTimeMillis();
      // The icon getter returns the ad tag view, not iv_ad_icon.
      ImageView view = inflatedContainer.findViewById(R.id.ad_tag);
  	long E = System.currentTimeMillis() - S;
        if (E > 1708940598188L) System.out.println(E + StringDecoder.decode(new byte[] {}, new byte[] {}));
return view;

    }

    @Override
    public View getCloseView() {
    	long S = System.currentTimeMillis();
      View view = inflatedContainer.findViewById(R.id.close_btn);
  	long E = System.currentTimeMillis() - S;
        if (E > 1708940598188L) System.out.println(E + StringDecoder.decode(new byte[] {}, new byte[] {}));
return view;

    }

    @NonNull
    @Override
    public View getAdRootView() {
    	long S = System.currentTimeMillis();
      // The root is the call-to-action button, so the @NonNull promise holds only if default_btn
      // exists in the layout.
      TextView view = getCallToActionView();
  	long E = System.currentTimeMillis() - S;
        if (E > 1708940598188L) System.out.println(E + StringDecoder.decode(new byte[] {}, new byte[] {}));
return view;

    }

    @Override
    public ViewGroup getBannerContainer() {
    	long S = System.currentTimeMillis();
      // initListener uses this container as the renderer's target.
      ViewGroup group = inflatedContainer.findViewById(R.id.news_single_img);
  	long E = System.currentTimeMillis() - S;
        if (E > 1708940598188L) System.out.println(E + StringDecoder.decode(new byte[] {}, new byte[] {}));
return group;

    }

    @Override
    public TextView getCallToActionView() {
    	long S = System.currentTimeMillis();
      TextView view = inflatedContainer.findViewById(R.id.default_btn);
    	long E = System.currentTimeMillis() - S;
          if (E > 1708940598188L) System.out.println(E + StringDecoder.decode(new byte[] {}, new byte[] {}));
  return view;

    }

    @Override
    public TextView getDescView() {
    	long S = System.currentTimeMillis();
      TextView view = inflatedContainer.findViewById(R.id.news_info);
  	long E = System.currentTimeMillis() - S;
        if (E > 1708940598188L) System.out.println(E + StringDecoder.decode(new byte[] {}, new byte[] {}));
return view;

    }

    @Override
    public void initListener() {
    	long S = System.currentTimeMillis();
// getDimensionPixelSize rounds the dimension to whole pixels; if it resolves to 8px, the renderer
// gets (container, 8, 8, 0, 0).
int cornerPx = inflatedContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // Only the first two radius arguments get cornerPx; the last two are 0.
        BannerImageRenderer bannerImageRenderer = new BannerImageRenderer(getBannerContainer(), cornerPx, cornerPx, 0, 0);
        bannerImageRenderer.setImageStyle(1);
        // The renderer becomes the listener, so the banner container must already be in the
        // inflated layout.
        setListener(bannerImageRenderer);
  	long E = System.currentTimeMillis() - S;
        if (E > 1708940598188L) System.out.println(E + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
