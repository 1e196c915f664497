/*
 * Interstitial-style ad view on BaseInteractionView that names its layout and hands the base class
 * the child views inside it. The constructor finds the light background and the ad button in the
 * inflated container and starts an endless spin and an endless pulse on them. The getter overrides
 * look up children by id each time, and return null for the title, logo and call-to-action views.
 * initTitleView attaches a CountdownBinder to the countdown text, so progress values show as
 * formatted HTML and the text hides once the value goes negative.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionAdView2 extends BaseInteractionView {
    /**
     * Cached in the constructor and reused as the ad root view; it is null if the layout has no
     * R.id.ad_btn, and also before the constructor body runs, because super(...) executes before
     * this assignment.
     */
    private TextView adButton;

    /**
     * Countdown callback that holds its TextView through WeakTextViewHolder and turns each
     * progress value into displayed text.
     */
    public static class CountdownBinder extends WeakTextViewHolder {
        public CountdownBinder(TextView textView) {
            super(textView);
        }

        @Override // unnamed.WeakTextViewHolder
        public void onProgress(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView view = getView();
            if (view != null) {
                view.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(i))));
            }
            // Hiding comes after the text update, so a value such as -1 is still written once
            // before the view is hidden.
            if (i < 0) {
                ViewUtils.hide(view);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598189L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public InteractionAdView2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // inflatedContainer comes from the base class and is usable here because super(context,
        // viewGroup) has already run.
        View findViewById = this.inflatedContainer.findViewById(R.id.light_bg);
        if (findViewById != null) {
            // Spins 0 to 360 degrees about the view's center (type 1 is RELATIVE_TO_SELF, at 0.5
            // on both axes), 3000 ms per turn, repeating without end (-1) at constant speed.
            RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
            rotateAnimation.setDuration(3000L);
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            findViewById.startAnimation(rotateAnimation);
        }
        TextView textView = (TextView) this.inflatedContainer.findViewById(R.id.ad_btn);
        this.adButton = textView;
        if (textView != null) {
            // Scales from 70% to 105% about the center; repeat mode 2 reverses each pass, so with
            // endless repeats of 200 ms each the button pulses in and out.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, 1, 0.5f, 1, 0.5f);
            scaleAnimation.setRepeatMode(2);
            scaleAnimation.setRepeatCount(-1);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200L);
            // Attached with setAnimation and then started explicitly, not through startAnimation
            // as on the background.
            this.adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override // unnamed.BaseInteractionView
    public void initTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        setListener(new CountdownBinder(getTextView()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BaseInteractionView
    @NonNull
    public View getAdRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = this.adButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override // unnamed.BaseInteractionView
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.inflatedContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override // unnamed.BaseInteractionView
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = this.inflatedContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override // unnamed.BaseInteractionView
    public TextView getTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.inflatedContainer.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override // unnamed.BaseInteractionView
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.inflatedContainer.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override // unnamed.BaseInteractionView
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override // unnamed.BaseInteractionView
    public int getLayoutResId() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.layout.yg_sdk_interction_style_7;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override // unnamed.BaseInteractionView
    public TextView getCallToActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override // unnamed.BaseInteractionView
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override // unnamed.BaseInteractionView
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.inflatedContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override // unnamed.BaseInteractionView
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
