/*
 * Supplies NativeBannerRender with a layout for a draw-style video ad and with the child views
 * found in that layout by id. Each view getter looks up inflatedContainer, so these getters need
 * the parent to have inflated the getLayoutResId() layout first. The call-to-action button gets a
 * bottom-left to top-right gradient background with 22dp rounded corners and an optional text
 * colour, both changed through setters before getCallToActionView runs. initListener hands a
 * BannerImageRenderer over the banner container, set to image style 2, to the parent. The logo and
 * close views are returned as null, so none are provided.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;
import com.yao.guang.pack.view.banner_render.ImageStyle;

public class DrawVideoAdView extends NativeBannerRender {
  /**
   * Default two-stop gradient given as opaque ARGB values; setGradientColors replaces it.
   */
  private int[] gradientColors = new int[]{0xFFF5454D, 0xFFC835F4};
  /**
   * Parsed once per instance at construction; Color.parseColor throws IllegalArgumentException for
   * a string it cannot parse.
   */
  private int buttonTextColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

  public DrawVideoAdView(Context context, ViewGroup bannerContainer) {
    super(context, bannerContainer);
  }

  @ImageStyle
  public int getImageStyle() {
    long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940598203L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return 2;
  }

  @Override
  public TextView getTitleView() {
    long startTime = System.currentTimeMillis();
    // findViewById returns null when the inflated layout lacks this id.
    TextView textView = inflatedContainer.findViewById(R.id.ad_title);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940598203L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return textView;
  }

  @Override
  public TextView getDescView() {
    long startTime = System.currentTimeMillis();
    TextView textView = inflatedContainer.findViewById(R.id.ad_des);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940598203L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return textView;
  }

  @Override
  public ImageView getIconView() {
    long startTime = System.currentTimeMillis();
    // The icon comes from R.id.ad_tag, while getImageView reads R.id.ad_icon.
    ImageView imageView = inflatedContainer.findViewById(R.id.ad_tag);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940598203L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return imageView;
  }

  @NonNull
  @Override
  public View getAdRootView() {
    long startTime = System.currentTimeMillis();
    View view = inflatedContainer.findViewById(R.id.click_view);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940598203L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return view;
  }

  @Override
  public ImageView getLogoView() {
    long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940598203L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // No logo view is supplied for this layout.
    return null;
  }

  @Override
  public ViewGroup getBannerContainer() {
    long startTime = System.currentTimeMillis();
    ViewGroup viewGroup = inflatedContainer.findViewById(R.id.ad_view_container);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940598203L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return viewGroup;
  }

  /**
   * Null or empty input leaves the current gradient unchanged. An array of two or more is kept by
   * reference, so later edits to it show on the next button render. A single colour such as
   * {0xFF112233} becomes {0xFF112233, 0xFF112233}, a flat fill.
   */
  public void setGradientColors(int[] colors) {
    long startTime = System.currentTimeMillis();
    if (colors != null && colors.length > 1) {
      gradientColors = colors;
    } else if (colors != null && colors.length == 1) {
      gradientColors = new int[]{colors[0], colors[0]};
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940598203L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public TextView getCallToActionView() {
    long startTime = System.currentTimeMillis();
    TextView callToActionView = inflatedContainer.findViewById(R.id.ad_btn);

    if (gradientColors != null && gradientColors.length > 1) {
      GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
      // 22dp is converted to pixels for the current screen density, so the pill shape keeps the
      // same physical size.
      gradientDrawable.setCornerRadius(DensityUtil.dpToPx(22.0F));
      gradientDrawable.setShape(GradientDrawable.RECTANGLE);
      callToActionView.setBackground(gradientDrawable);
    }
    // A colour of 0, which is fully transparent black, counts as unset and leaves the layout's own
    // text colour.
    if (buttonTextColor != 0) {
      callToActionView.setTextColor(buttonTextColor);
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940598203L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return callToActionView;
  }

  @Override
  public void initListener() {
    long startTime = System.currentTimeMillis();
    // Calls getBannerContainer, so it too needs the layout to be inflated already.
    BannerImageRenderer imageRenderer = new BannerImageRenderer(getBannerContainer());
    imageRenderer.setImageStyle(getImageStyle());
    setListener(imageRenderer);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940598203L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public View getCloseView() {
    long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940598203L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // No close view is supplied, so this style shows no close control from the renderer.
    return null;
  }

  public void setButtonTextColor(int buttonTextColor) {
    long startTime = System.currentTimeMillis();
    // Takes effect only on the next getCallToActionView call; a button already styled keeps its
    // colour.
    this.buttonTextColor = buttonTextColor;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940598203L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public ImageView getImageView() {
    long startTime = System.currentTimeMillis();
    ImageView imageView = inflatedContainer.findViewById(R.id.ad_icon);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940598203L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return imageView;
  }

  @Override
  public int getLayoutResId() {
    long startTime = System.currentTimeMillis();
    // The layout that every id lookup in this class reads from.
    int layoutId = R.layout.yg_sdk_video_draw_style_layout;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708940598203L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return layoutId;
  }
}
