/*
 * Binds a native banner ad to a marquee-style layout by mapping the parent renderer's view lookups
 * onto ids in the inflated container. The constructor styles the marquee for style 2 or 3 and then
 * hides it. It becomes visible only when setAdLabelVisible runs. The title, logo and image lookups
 * return null, while the root and call-to-action lookups both resolve to the same button id.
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
import com.yao.guang.pack.view.AdMarqueeView;

public class NativeAdMarqueeViewHolder extends NativeBannerRender {

  private final View marqueeView;

  public NativeAdMarqueeViewHolder(Context context, ViewGroup adContainer, int style) {
    super(context, adContainer);
    // inflatedContainer is read right after super(...), so it must already be set when the parent
    // constructor returns.
    marqueeView = inflatedContainer.findViewById(R.id.adMarqueeView);
    if (marqueeView != null) {
      ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(style);
      // Style 2 gets one pink tone passed twice, style 3 gets two three-colour sets, and any other
      // style keeps the view's own colours.
      if (style == 2) {
        ((AdMarqueeView) marqueeView).setColors(
            new int[] {0xFFFF9CB1, 0xFFFF9CB1}
        );
      } else if (style == 3) {
        ((AdMarqueeView) marqueeView).setMultiColors(
            new int[] {0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41},
            new int[] {0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC}
        );
      }
      // Stays hidden until setAdLabelVisible shows it.
      ViewUtils.hide(marqueeView);
    }
  }


  @Override
  public TextView getTitleView() {
    return null;
  }

  @Override
  public TextView getDescView() {
    return (TextView) inflatedContainer.findViewById(R.id.tv_ad_title);
  }

  @Override
  public ImageView getIconView() {
    return (ImageView) inflatedContainer.findViewById(R.id.iv_tag);
  }

  @NonNull
  @Override
  public View getAdRootView() {
    // Uses the same id as getCallToActionView, so the button doubles as the ad root.
    return inflatedContainer.findViewById(R.id.tv_ad_btn);
  }

  @Override
  public void setAdLabelVisible(boolean visible) {
    super.setAdLabelVisible(visible);
    // The marquee is shown whatever value visible has.
    ViewUtils.show(marqueeView);
  }

  @Override
  public ImageView getLogoView() {
    return null;
  }

  @Override
  public ViewGroup getBannerContainer() {
    return (ViewGroup) inflatedContainer.findViewById(R.id.fl_ad_img);
  }

  @Override
  public TextView getCallToActionView() {
    return (TextView) inflatedContainer.findViewById(R.id.tv_ad_btn);
  }

  @Override
  public void initListener() {
    // The renderer receives the fl_ad_img container as it is looked up at the moment this method
    // is called.
    setListener(new BannerImageRenderer(getBannerContainer()));
  }

  @Override
  @Nullable
  public ViewGroup findShakeContainer() {
    return (ViewGroup) inflatedContainer.findViewById(R.id.fl_shake_group);
  }

  @Override
  public View getCloseView() {
    return inflatedContainer.findViewById(R.id.close_btn);
  }

  @Override
  public ImageView getImageView() {
    return null;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.yg_sdk_native_ad_style_10;
  }
}
