/*
 * Interactive native-ad view for layout yg_sdk_interction_style_5: the constructor starts two
 * endless animations, a spinning light background and a pulsing button, and the getters give the
 * base class the views to fill, found in inflatedContainer. Title and logo getters return null,
 * and one button serves as both root and call-to-action view. setNativeDate copies the ad body
 * onto that button, and initTitleView wires a CountdownTextSetter that writes countdown ticks into
 * countdown_tv and hides it once the count goes negative.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionStyle5View extends BaseInteractionView {

    //动画按钮
    private TextView adButton;

    public InteractionStyle5View(Context context, ViewGroup adLayout) {
        super(context, adLayout);


        // The layout may lack light_bg, so the spin starts only when the view is found.
        View lightView = inflatedContainer.findViewById(R.id.light_bg);
        if (lightView != null) {
            // One full turn around the view's own centre every 3000 ms, repeated forever at
            // constant speed.
            RotateAnimation rotateAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnim.setDuration(3000);
            rotateAnim.setRepeatCount(Animation.INFINITE);
            rotateAnim.setInterpolator(new LinearInterpolator());
            lightView.startAnimation(rotateAnim);
        }

        // Kept in a field because getAdRootView and getCallToActionView both return it and
        // setNativeDate rewrites its text.
        adButton = inflatedContainer.findViewById(R.id.ad_btn);
        if (adButton != null) {
            //按钮呼吸动画
            ScaleAnimation breathAnim = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // Scales from 70% to 105% about the centre in 200 ms, then REVERSE plays it back,
            // giving a 400 ms in-and-out pulse eased at both ends.
            breathAnim.setRepeatMode(Animation.REVERSE);
            breathAnim.setRepeatCount(Animation.INFINITE);
            breathAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            breathAnim.setDuration(200);
            // setAnimation attaches the animation without starting it; start() makes it begin at
            // its first frame.
            adButton.setAnimation(breathAnim);
            breathAnim.start();
        }
    }

    /**
     * Returns null: this style exposes no title view.
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();


        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598189L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looked up on each call rather than cached; findViewById gives null if ad_des is absent.
     */
    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();

        TextView result =inflatedContainer.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598189L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * The countdown label; initTitleView hands this same view to CountdownTextSetter.
     */
    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();

        TextView result =inflatedContainer.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598189L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 互动广告标记
     */
    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();

        ImageView result =inflatedContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598189L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same button as getCallToActionView, so the root given to the base class is the
     * call-to-action button itself.
     */
    @NonNull
    @Override
    public View getAdRootView() {
        long start = System.currentTimeMillis();

        TextView result =adButton;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598189L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null: this style shows no logo view.
     */
    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();


        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598189L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();

        ViewGroup result =inflatedContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598189L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Registers a CountdownTextSetter over getTextView(), so progress ticks update countdown_tv
     * rather than any title.
     */
    @Override
    public void initTitleView() {
        long start = System.currentTimeMillis();

        setListener(new CountdownTextSetter(getTextView()));
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598189L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCallToActionView() {
        long start = System.currentTimeMillis();

        TextView result =adButton;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598189L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();

        View result =inflatedContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598189L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Constant 1, whatever the ad content.
     */
    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();

        int result =1;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598189L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();

        int result =R.layout.yg_sdk_interction_style_5;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598189L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls super first, then overwrites the button text with text taken from the ad body.
     */
    @Override
    public void setNativeDate(NativeAd<?> native_ad) {
        long start = System.currentTimeMillis();

        super.setNativeDate(native_ad);
        // A null body, or one of two characters or fewer, leaves the button text untouched.
        String body = native_ad.getBody();

        //控制按钮的文案，超过两个字符时处理
        if (adButton != null && body != null && body.length() > 2) {

            // The body is read again and run through a regex replace, with pattern and replacement
            // from StringDecoder.decode, before use as button text.
            String btn_txt = native_ad.getBody().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            //如果尾部还有一个回车，去掉
            if (btn_txt.lastIndexOf("\n") == btn_txt.length() - 1) {
                // Drops one trailing newline only: for "Open\n" (length 5) lastIndexOf gives 4,
                // equal to 5 - 1, so the text becomes "Open".
                btn_txt = btn_txt.substring(0, btn_txt.length() - 1);
            }
            adButton.setText(btn_txt);
        }
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598189L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Countdown sink built on WeakTextViewHolder; getView() may yield null, which onProgress
     * checks before writing.
     */
    public static class CountdownTextSetter extends WeakTextViewHolder {
        public CountdownTextSetter(TextView tv) {
            super(tv);
        }

        /**
         * Formats mSecond into the template from StringDecoder.decode and sets it as HTML text;
         * ViewUtils.hide accepts a null view, so the hide step needs no check.
         */
        @Override
        public void onProgress(int mSecond) {
            long start = System.currentTimeMillis();

            TextView tv = getView();
            if (tv != null) {
                tv.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), mSecond)));
            }
            // Text is still written for a negative tick, then the label goes GONE; a tick of 0
            // stays visible.
            if (mSecond < 0) {
                ViewUtils.hide(tv);
            }
            long elapsed = System.currentTimeMillis()-start;
            if (elapsed > 1708940598189L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
