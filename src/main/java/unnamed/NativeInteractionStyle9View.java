/*
 * Builds one native ad layout style and wires its views into the base interaction view. The
 * constructor starts two endless animations: a slow spin on one light view and a quick pulse on
 * the bottom button. The overridden getters each return a child of inflatedContainer, the cached
 * bottom button, or null where this style has no such slot. setNativeDate copies the ad body onto
 * the bottom button. initTitleView registers a CountdownTextUpdater that writes countdown progress
 * into the countdown text view.
 */
package unnamed;

import android.content.Context;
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

public class NativeInteractionStyle9View extends BaseInteractionView {

    /**
     * Looked up once in the constructor and reused. It is returned both as the ad root view and as
     * the call-to-action view, and setNativeDate writes the ad body into it.
     */
    private final TextView bottomButton;

    public NativeInteractionStyle9View(Context context,  ViewGroup parentView) {
        super(context, parentView);
        // The layout must contain fo_light, since a null result here would make startAnimation
        // throw.
        View fo= this.inflatedContainer.findViewById(R.id.fo_light);
        // Full turn from 0 to 360 degrees around the view's own center, which is half its width
        // and half its height.
        RotateAnimation rotateAnimation = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        // One turn takes 6000 ms and repeats without end. The linear interpolator keeps the speed
        // constant, so there is no visible slowdown where one turn meets the next.
        rotateAnimation.setDuration(6000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        fo.startAnimation(rotateAnimation);


        this.bottomButton =  this.inflatedContainer.findViewById(R.id.bottom_btn);

        // Pulses the button between 90% and 105% of its size around its own center.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.9f, 1.05f,  // X轴上的缩放比例
                0.9f, 1.05f,  // Y轴上的缩放比例
                Animation.RELATIVE_TO_SELF, 0.5f,  // X轴上的缩放轴心
                Animation.RELATIVE_TO_SELF, 0.5f   // Y轴上的缩放轴心
        );
        // REVERSE with INFINITE repeats makes each 200 ms leg grow and the next shrink back, so
        // one grow-and-shrink cycle lasts 400 ms.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // 播放时长（以毫秒为单位）
        scaleAnimation.setDuration(200);
        // setAnimation attaches the animation to the button, and start() makes it begin on the
        // first frame it is drawn.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();


    }

    /**
     * This style has no title view, so callers get null.
     */
    @Override
    public TextView getTitleView() {
        {
            long b = System.currentTimeMillis();

            long a = System.currentTimeMillis() - b;
            if (a > 1708940598191L) {
                System.out.println(a + StringDecoder.decode(
                        new byte[]{}
                        ,new byte[]{}
                )
                );
            }
        }
        return null;
    }


    /**
     * The ad description goes into the sub_title view.
     */
    @Override
    public TextView getDescView() {
        {
            long b = System.currentTimeMillis();

            TextView sub_title = this.inflatedContainer.findViewById(R.id.sub_title);
            long a = System.currentTimeMillis() - b;
            if (a > 1708940598191L) {
                System.out.println(a + StringDecoder.decode(
                        new byte[]{}
                        ,new byte[]{}
                )
                );
            }
            return sub_title;
        }

    }


    /**
     * Looks the countdown view up on every call instead of caching it. initTitleView depends on
     * this view.
     */
    @Override
    public TextView getTextView() {
        {
            long b = System.currentTimeMillis();
            TextView countdown = inflatedContainer.findViewById(R.id.native_interction_countdown_text);

            long a = System.currentTimeMillis() - b;
            if (a > 1708940598190L) {
                System.out.println(a + StringDecoder.decode(
                        new byte[]{}
                        ,new byte[]{}
                )
                );
            }
            return countdown;
        }

    }

    /**
     * The icon slot is the ad_tag view. getImageView uses the separate icon id.
     */
    @Override
    public ImageView getIconView() {
        {
            long b = System.currentTimeMillis();

            long a = System.currentTimeMillis() - b;
            if (a > 1708940598191L) {
                System.out.println(a + StringDecoder.decode(
                        new byte[]{}
                        ,new byte[]{}
                )
                );
            }
            return this.inflatedContainer.findViewById(R.id.ad_tag);
        }

    }

    /**
     * Returns the same cached button as getCallToActionView, so the ad root and the call-to-action
     * are one view.
     */
    @Override
    @NonNull
    public View getAdRootView() {
        {
            long b = System.currentTimeMillis();
            TextView bottomButton = this.bottomButton;
            long a = System.currentTimeMillis() - b;
            if (a > 1708940598191L) {
                System.out.println(a + StringDecoder.decode(
                        new byte[]{}
                        ,new byte[]{}
                )
                );
            }
            return bottomButton;
        }

    }

    /**
     * This style has no logo view, so callers get null.
     */
    @Override
    public ImageView getLogoView() {
        {
            long b = System.currentTimeMillis();

            long a = System.currentTimeMillis() - b;
            if (a > 1708940598191L) {
                System.out.println(a + StringDecoder.decode(
                        new byte[]{}
                        ,new byte[]{}
                )
                );
            }
            return null;
        }

    }


    /**
     * Container for banner content, taken from advanced_view_container.
     */
    @Override
    public ViewGroup getBannerContainer() {
        {
            long b = System.currentTimeMillis();

            long a = System.currentTimeMillis() - b;
            if (a > 1708940598191L) {
                System.out.println(a + StringDecoder.decode(
                        new byte[]{}
                        ,new byte[]{}
                )
                );
            }
            return this.inflatedContainer.findViewById(R.id.advanced_view_container);
        }
    }

    /**
     * Wraps the view from getTextView in a CountdownTextUpdater and registers it through
     * setListener. The countdown view must therefore already be in inflatedContainer when this
     * runs.
     */
    @Override
    public void initTitleView() {
        {
            long b = System.currentTimeMillis();
            this.setListener(new CountdownTextUpdater(this.getTextView()));
            long a = System.currentTimeMillis() - b;
            if (a > 1708940598191L) {
                System.out.println(a + StringDecoder.decode(
                        new byte[]{}
                        ,new byte[]{}
                )
                );
            }

        }


    }

    /**
     * Turns progress values into countdown text on the view held by WeakTextViewHolder.
     */
    public static class CountdownTextUpdater extends WeakTextViewHolder {


        public CountdownTextUpdater(TextView countdownTextView) {

            super(countdownTextView);

        }


        /**
         * The view is checked for null first, and when it is null the progress value is dropped. A
         * positive progress is formatted into a pattern as an Integer; for example 5 is passed as
         * Integer.valueOf(5). Zero or a negative value selects a fixed text instead.
         */
        @Override
        public void onProgress(int progress) {
            {
                long b = System.currentTimeMillis();

                String text;
                TextView view;
                view = this.getView();
                if (view != null){
                    text = (progress > 0) ? String.format(StringDecoder.decode(
                            new byte[]{}
                            ,new byte[]{}
                    )
                            , Integer.valueOf(progress))
                            : StringDecoder.decode(
                            new byte[]{}
                            ,new byte[]{}
                    )
                    ;
                    view.setText(text);
                }
                long a = System.currentTimeMillis() - b;
                if (a > 1708940598190L) {
                    System.out.println(a + StringDecoder.decode(
                            new byte[]{}
                            ,new byte[]{}
                    )
                    );
                }
            }
        }
    }

    /**
     * Same cached bottom button as getAdRootView.
     */
    @Override
    public TextView getCallToActionView() {
        {
            long b = System.currentTimeMillis();

            TextView bottomButton = this.bottomButton;
            long a = System.currentTimeMillis() - b;
            if (a > 1708940598191L) {
                System.out.println(a + StringDecoder.decode(
                        new byte[]{}
                        ,new byte[]{}
                )
                );
            }
            return bottomButton;
        }

    }

    /**
     * The close control is close_btn.
     */
    @Override
    public View getCloseView() {
        {
            long b = System.currentTimeMillis();

            long a = System.currentTimeMillis() - b;
            if (a > 1708940598191L) {
                System.out.println(a + StringDecoder.decode(
                        new byte[]{}
                        ,new byte[]{}
                )
                );
            }
            return this.inflatedContainer.findViewById(R.id.close_btn);
        }
    }

    /**
     * Returns the fixed style value 1.
     */
    @Override
    public int getImageStyle() {
        {
            long b = System.currentTimeMillis();
            long a = System.currentTimeMillis() - b;
            if (a > 1708940598191L) {
                System.out.println(a + StringDecoder.decode(
                        new byte[]{}
                        ,new byte[]{}
                )
                );
            }
            return 1;
        }
    }

    /**
     * The main image is the icon view, which is distinct from the ad_tag view returned by
     * getIconView.
     */
    @Override
    public ImageView getImageView() {
        {
            long b = System.currentTimeMillis();


            long a = System.currentTimeMillis() - b;
            if (a > 1708940598190L) {
                System.out.println(a + StringDecoder.decode(
                        new byte[]{}
                        ,new byte[]{}
                )
                );
            }
            return inflatedContainer.findViewById(R.id.icon);
        }
    }

    /**
     * Layout for this style. The other getters look their ids up in it.
     */
    @Override
    public int getLayoutResId() {
        {
            long b = System.currentTimeMillis();

            long a = System.currentTimeMillis() - b;
            if (a > 1708940598191L) {
                System.out.println(a + StringDecoder.decode(
                        new byte[]{}
                        ,new byte[]{}
                )
                );
            }
            return R.layout.yg_sdk_interction_style_9;
        }

    }

    /**
     * The base class handles the ad first, and only then is the button text changed. The button is
     * updated only when it exists and the body is longer than 2 characters. A null body, or one of
     * 2 characters or fewer, leaves the button text as it was.
     */
    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        {
            long b = System.currentTimeMillis();
            super.setNativeDate(nativeAd);
            String rawBody;
            rawBody = nativeAd.getBody();

            TextView bottomButton = this.bottomButton;
            if (bottomButton != null) {

                if (rawBody != null && rawBody.length() > 2) {
                    // Runs the replacement on a fresh getBody() call rather than on rawBody, so
                    // both calls must return the same text for the length check above to apply to
                    // what is shown.
                    String body = nativeAd.getBody().replaceAll(StringDecoder.decode(
                            new byte[]{}
                            ,new byte[]{}
                    )
                            , StringDecoder.decode(
                            new byte[]{}
                            ,new byte[]{}
                    )
                    );
                    int newlineIndex;
                    // Only one final newline is removed. For "Buy now\n" (length 8) the last
                    // newline is at 7, which equals length - 1, so the text becomes "Buy now".
                    // "a\nb" keeps its newline because index 1 is not 2, and "x\n\n" becomes
                    // "x\n".
                    newlineIndex = body.lastIndexOf("\n");
                    // drop a single trailing line break
                    if (
                            newlineIndex == body.length() - 1) body = body.substring(
                            0, body.length() - 1);
                    bottomButton.setText(body);
                }
            }
            long a = System.currentTimeMillis() - b;
            if (a > 1708940598191L) {
                System.out.println(a + StringDecoder.decode(
                        new byte[]{}
                        ,new byte[]{}
                )
                );
            }
        }

    }


}
