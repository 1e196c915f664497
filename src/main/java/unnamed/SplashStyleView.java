/*
 * Renders a splash-style native ad and runs a three-second countdown that closes it. setNativeDate
 * looks up the progress ring, close button and background image, and builds a 0-to-1 animator. The
 * animator drives the ring and clicks the close button when it ends. It then passes the ad to the
 * superclass and calls showLayout. showLayout reveals the content and posts fitBackgroundAndStart,
 * which runs after layout, when measured sizes exist; that method shows or hides the background
 * and starts the animator. initListener installs an image renderer that also fills the background
 * with a blurred copy of the ad image.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.yao.guang.R;
import com.yao.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashStyleView extends NativeBannerRender {

    public SplashStyleView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_splash_style_layout_1;
    }

    @Override
    public ImageView getIconView() {
        return inflatedContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getTitleView() {
        return inflatedContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getDescView() {
        return inflatedContainer.findViewById(R.id.ad_subtitle);
    }

    @Override
    public ImageView getImageView() {
        return inflatedContainer.findViewById(R.id.ad_icon);
    }

    /**
     * This layout has no logo view, so null is returned.
     */
    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return inflatedContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getCallToActionView() {
        return inflatedContainer.findViewById(R.id.default_btn);
    }

    private CircleProgressView2 progressView;
    private View closeButton;
    private ImageView backgroundImage;
    /**
     * Static accessors used by the anonymous listeners below; each returns null until
     * setNativeDate has assigned the field.
     */
    public static ImageView getBackgroundImage(SplashStyleView splashStyleView) {
        return splashStyleView.backgroundImage;
    }
    public static View getCloseButton(SplashStyleView splashStyleView) {
        return splashStyleView.closeButton;
    }
    public static CircleProgressView2 getProgressView(SplashStyleView splashStyleView) {
        return splashStyleView.progressView;
    }
    private ValueAnimator animator;

    /**
     * ValueAnimator.cancel also fires onAnimationEnd, so listeners are removed first. Otherwise
     * cancelling would trigger the countdown's performClick on the close button.
     */
    public void releaseAnimator() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Posting to the banner container defers the ratio check until after the now-visible layout is
     * measured, because measured sizes are zero before the first layout pass.
     */
    public void showLayout() {
        ViewGroup bannerContainer = getBannerContainer();
        View contentView = inflatedContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        contentView.setVisibility(View.VISIBLE);
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                fitBackgroundAndStart();
            }
        });
    }

    public void fitBackgroundAndStart() {
        if (inflatedContainer != null) {
            // Height over width, e.g. 1080 wide by 2340 tall gives about 2.17, so the background
            // is shown; 1080 by 1800 gives about 1.67, so it is hidden.
            float ratio = 1.0f * inflatedContainer.getMeasuredHeight() / inflatedContainer.getMeasuredWidth();
            // show the blurred background only when the container is taller than 16:9
            boolean toG = ratio > (16 / 9f);
            if (toG) {
                ViewUtils.show(backgroundImage);
            } else {
                ViewUtils.hide(backgroundImage);
            }
        }
        // The animator is null before setNativeDate or after releaseAnimator, in which case no
        // countdown starts.
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    public void initListener() {
        BannerImageRenderer imageRenderer = new BannerImageRenderer(getBannerContainer()) {
            @Override
            public void applyBitmap(Bitmap bitmap, ImageView imageView) {
                // The superclass draws the bitmap into the ad image view first; the same bitmap is
                // then blurred for the full-screen background.
                super.applyBitmap(bitmap, imageView);
                Bitmap blurBitmap = SplashStyleView.this.blurBitmap(imageView.getContext(), bitmap);
                // A null result means blurring threw, so the background is hidden instead of left
                // empty.
                if (blurBitmap != null) {
                    SplashStyleView.getBackgroundImage(SplashStyleView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    SplashStyleView.getBackgroundImage(SplashStyleView.this).setImageBitmap(blurBitmap);
                }
                else {
                    ViewUtils.hide(SplashStyleView.getBackgroundImage(SplashStyleView.this));
                }
            }
        };
        // Style 1 is passed to the renderer as is; its meaning is defined by BannerImageRenderer.
        imageRenderer.setImageStyle(1);
        setListener(imageRenderer);
    }
    /**
     * Returns a new ARGB_8888 bitmap of the same size with a radius-5 Gaussian blur, or null if
     * any step throws. The RenderScript context is destroyed in the finally block on both paths.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        Bitmap outputBitmap ;
        RenderScript renderScript = null;
        try {
            outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            renderScript = RenderScript.create(context.getApplicationContext());
            Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
            Allocation output = Allocation.createFromBitmap(renderScript, outputBitmap);
            // U8_4 matches the four 8-bit channels of the ARGB_8888 output allocation.
            ScriptIntrinsicBlur scriptIntrinsicBlur =
                    ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            scriptIntrinsicBlur.setRadius(5f);
            scriptIntrinsicBlur.setInput(input);
            scriptIntrinsicBlur.forEach(output);
            output.copyTo(outputBitmap);
            Canvas canvas = new Canvas(outputBitmap);
            // drawColor paints a decoded colour over the blurred pixels using the canvas's default
            // blending.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return outputBitmap;
        } catch (Exception e) {
            return null;
        } finally {
            if (renderScript != null) {
                renderScript.destroy();
            }
        }
    }

    @Override
    public View getCloseView() {
        return closeButton;
    }

    @Override
    @NonNull
    public View getAdRootView() {
        // The same content view that showLayout makes visible serves as the ad's root view.
        return inflatedContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAdRenderer) {
        // These views are bound before anything else because getCloseView and the static accessors
        // return these fields.
        progressView = inflatedContainer.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = inflatedContainer.findViewById(R.id.close_btn);
        backgroundImage = inflatedContainer.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = progressView.getContext();
        int strokeWidth = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth((float) strokeWidth);
        ViewGroup.LayoutParams lp = closeButton.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            // Insets the close button by half the ring's stroke on every side; e.g. a 6 px stroke
            // gives 3 px margins.
            int margin = (int) (strokeWidth / 2f);
            ((ViewGroup.MarginLayoutParams) lp).setMargins(
                    margin, margin, margin, margin);
            closeButton.setLayoutParams(lp);
        }
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value runs from 0 to 1 and is passed straight to the ring as its
                // progress.
                float value = (Float) animation.getAnimatedValue();
                SplashStyleView.getProgressView(SplashStyleView.this).updateProcess(value);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the countdown finishes, it closes the ad by simulating a tap on the close
                // button.
                SplashStyleView.getCloseButton(SplashStyleView.this).performClick();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Three seconds, i.e. 3000 ms, with the default interpolator.
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));
        super.setNativeDate(nativeAdRenderer);
        // The animator is handed to the ring here but only started later, from
        // fitBackgroundAndStart after showLayout's post runs.
        progressView.setAnimator(animator);
        showLayout();
    }
}
