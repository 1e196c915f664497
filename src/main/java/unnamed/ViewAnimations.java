/*
 * Builds view animations from static methods, using both the older view Animation classes and the
 * property Animator classes. Methods that return an AnimationSet leave starting it to the caller,
 * while shakeView, animateTextReveal and animateViewHeight start their animations themselves. Two
 * interpolators are created once and shared by every animateTextReveal call. Each method records
 * the time on entry and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import static android.view.animation.Animation.RELATIVE_TO_SELF;
import static java.lang.System.currentTimeMillis;

/**
 * 视图动画工具类，包含一些常用的视图动画效果
 */
public class ViewAnimations {
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 makes this interpolator overshoot further than the default tension of 2 used by
     * the no-argument instances in shakeView and the fade-out set.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Every subclass constructor must chain to this one, so subclasses cannot be instantiated
     * either.
     */
    public ViewAnimations() {
        // 防止被继承和实例化
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 创建一个新的Slide Down动画集合
     *
     * @param context 上下文
     * @return AnimationSet对象
     */
    public static AnimationSet createSlideDownAnimation(Context context) {
        // Start mark for the elapsed-time check before return; the same pattern repeats in every
        // method below.
        long tr = currentTimeMillis();

        AnimationSet result = new AnimationSet(context, null);
        // RELATIVE_TO_SELF values are fractions of the view's own size: Y moves from 0 to 1.0, so
        // a 200px-tall view ends 200px below where it started, after 250 ms.
        TranslateAnimation translateDown = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
        translateDown.setDuration(250);
        result.addAnimation(translateDown);

        long te = currentTimeMillis() - tr;
        if (te > 1708940598307L) {
            System.out.println(te + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 创建一个新的Slide Up动画集合
     *
     * @param context 上下文
     * @return AnimationSet对象
     */
    public static AnimationSet createSlideUpAnimation(Context context) {
        long tr = currentTimeMillis();

        AnimationSet result = new AnimationSet(context, null);
        // Reverse path: Y starts one view height below the view's place and ends at 0, so the view
        // slides up into position.
        TranslateAnimation upAnimation = new TranslateAnimation(RELATIVE_TO_SELF, 0, RELATIVE_TO_SELF, 0,
                RELATIVE_TO_SELF, 1, RELATIVE_TO_SELF, 0);
        upAnimation.setDuration(250);
        result.addAnimation(upAnimation);

        long te = currentTimeMillis() - tr;
        if (te > 1708940598307L) {
            System.out.println(te + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static void shakeView(View v) {
        long tr = currentTimeMillis();

        // Absolute pixel offsets: X goes from 0 to -5px. With 3 repeats in REVERSE mode the 100 ms
        // pass runs four times (out, back, out, back), so the shake lasts 400 ms and ends at 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -5, 0, 0);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(100);
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        v.startAnimation(translateAnimation);

        long te = currentTimeMillis() - tr;
        if (te > 1708940598307L) {
            System.out.println(te + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void animateTextReveal(TextView textView, AnimatorListenerAdapter animatorListenerAdapter) {
        long tr = currentTimeMillis();

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator leadAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 360);
        leadAnimator.setDuration(250);
        leadAnimator.setInterpolator(accelerateInterpolator);

        ObjectAnimator revealAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        revealAnimator.setDuration(250);
        revealAnimator.setInterpolator(overshootInterpolator);

        ObjectAnimator revealEndAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        revealEndAnimator.setDuration(250);
        revealEndAnimator.setInterpolator(overshootInterpolator);
        // Only this animator carries the caller's listener, so its end callback fires when the
        // second phase finishes, about 500 ms after start.
        revealEndAnimator.addListener(animatorListenerAdapter);

        // 两个动画同时播放，并在第一个动画结束后开始
        animatorSet
                .play(revealAnimator)
                .with(revealEndAnimator)
                .after(leadAnimator);

        animatorSet.start();

        long te = currentTimeMillis() - tr;
        if (te > 1708940598307L) {
            System.out.println(te + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static AnimationSet createFadeInScaleAnimation(Context context) {
        long tr = currentTimeMillis();

        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        // Scales from 80% to full size around the view's center, because both pivots are 0.5 of
        // the view's own size.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1, 0.8f, 1,
                RELATIVE_TO_SELF, 0.5f, RELATIVE_TO_SELF, 0.5f);

        // The alpha part ends after 100 ms while scaling runs to 150 ms, so the set takes 150 ms
        // overall.
        alphaAnimation.setDuration(100L);
        scaleAnimation.setDuration(150);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        set.setInterpolator(new BounceInterpolator());

        long te = currentTimeMillis() - tr;
        if (te > 1708940598307L) {
            System.out.println(te + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return set;
    }

    public static AnimationSet createFadeOutScaleAnimation(Context context) {
        long tr = currentTimeMillis();

        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        // Mirror of the fade-in set: opacity goes from 1 to 0 and scale from 100% to 80% about the
        // center, with the same 100 ms and 150 ms durations.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,
                RELATIVE_TO_SELF, 0.5f, RELATIVE_TO_SELF, 0.5f);

        alphaAnimation.setDuration(100L);
        scaleAnimation.setDuration(150);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        set.setInterpolator(new OvershootInterpolator());

        long te = currentTimeMillis() - tr;
        if (te > 1708940598307L) {
            System.out.println(te + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return set;
    }

    public static void animateViewHeight(final View view, int toHeight, long duration, final Animator.AnimatorListener animatorListenerAdapter) {
        long tr = currentTimeMillis();

        // Captured once before animating, so the start height is the one the view had at call
        // time; a view not yet laid out reports 0.
        final int fromHeight = view.getHeight();

        // Drives an integer ramp from 1 to 100 rather than the heights themselves; each frame maps
        // the value back to a fraction.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                long tr = currentTimeMillis();

                // The fraction runs from 0.01 to 1.0. Example: with fromHeight 100, toHeight 300
                // and value 50, the fraction is 0.5 and IntEvaluator returns 100 + 0.5 × 200 =
                // 200; the first frame, value 1, gives 102.
                float progress = ((Integer) animation.getAnimatedValue()).intValue() / 100f;
                IntEvaluator evaluator = new IntEvaluator();
                view.getLayoutParams().height = evaluator.evaluate(progress, fromHeight, toHeight);
                // Changing the layout params alone does not resize the view; requestLayout
                // triggers the new measure and layout pass.
                view.requestLayout();

                long te = currentTimeMillis() - tr;
                if (te > 1708940598306L) {
                    System.out.println(te + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        if (animatorListenerAdapter != null) {
            valueAnimator.addListener(animatorListenerAdapter);
        }
        valueAnimator.setDuration(duration).start();

        long te = currentTimeMillis() - tr;
        if (te > 1708940598307L) {
            System.out.println(te + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static Bundle makeSceneTransitionBundle(Activity activity, View view, String transitionName) {
        long tr = currentTimeMillis();

        List<Pair<View, String>> shareElements = new ArrayList<>();
        // A null view gives an empty shared-element array, so the bundle carries a scene
        // transition with no shared elements.
        if (view != null) {
            shareElements.add(Pair.<View, String>create(view, transitionName));
        }
        // Generic arrays cannot be created directly, so a raw Pair array is built and the
        // unchecked cast warning is suppressed.
        @SuppressWarnings("unchecked")
        Pair<View, String>[] elements = shareElements.toArray(new Pair[shareElements.size()]);
        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                elements).toBundle();

        long te = currentTimeMillis() - tr;
        if (te > 1708940598307L) {
            System.out.println(te + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bundle;
    }

    public static AnimationSet createScaleInAnimation(Context context) {
        long tr = currentTimeMillis();

        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
                RELATIVE_TO_SELF, 0.5f, RELATIVE_TO_SELF, 0.5f);
        // Scales from half size to full size around the center over 3 seconds, with a bounce.
        scaleAnimation.setDuration(3000);
        // fillAfter keeps the full size after the animation ends; fillBefore false keeps the start
        // transform from being applied before the animation begins.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        set.addAnimation(scaleAnimation);

        long te = currentTimeMillis() - tr;
        if (te > 1708940598307L) {
            System.out.println(te + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return set;
    }
}
