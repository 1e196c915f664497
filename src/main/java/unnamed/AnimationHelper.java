/*
 * Static helpers for view animations. Some methods build and return legacy AnimationSet objects
 * that the caller must start. The shake, spinIn and animateHeight methods start their own view or
 * property animations. makeSharedElementBundle builds activity-transition options instead of
 * animating anything. The only state shared between calls is the static interpolator fields.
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

public class AnimationHelper {

	/**
	 * These interpolators are created once and shared by every call that uses them; the overshoot
	 * tension of 4 gives a stronger overshoot than the default tension of 2.
	 */
	private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
	private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
	private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);

	/**
	 * Constructing the class always throws, so callers use only its static methods.
	 */
	public AnimationHelper() {
		throw new UnsupportedOperationException(StringDecoder.decode(
				new byte[] {},
				new byte[] {}));
	}

	public static AnimationSet slideDownIn(Context context) {
		AnimationSet set = new AnimationSet(context, null);
		// Moves the view from its resting place down by its own height over 250 ms.
		TranslateAnimation slideInDown = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f);
		slideInDown.setDuration(250);
		set.addAnimation(slideInDown);
		return set;
	}

	public static AnimationSet slideUpIn(Context context) {
		AnimationSet set = new AnimationSet(context, null);
		// Starts one full view height below the resting place and moves up into it over 250 ms.
		TranslateAnimation slideInUp = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		slideInUp.setDuration(250);
		set.addAnimation(slideInUp);
		return set;
	}

	public static void shake(View view) {
		// The offset of -5 is in absolute pixels, along x only. With REVERSE and 3 repeats, the
		// animation plays four 100 ms passes (out, back, out, back), so the view ends where it
		// began after 400 ms.
		TranslateAnimation shake = new TranslateAnimation(0, -5, 0, 0);
		shake.setInterpolator(new OvershootInterpolator());
		shake.setDuration(100);
		shake.setRepeatCount(3);
		shake.setRepeatMode(Animation.REVERSE);
		view.startAnimation(shake);
	}

	/**
	 * Plays the first animator, then the other two together; the listener is attached to the last one.
	 */
	public static void spinIn(TextView button, AnimatorListenerAdapter listener) {
		AnimatorSet scaleSet = new AnimatorSet();
		// First stage: animates the property named by the decoded string from 0 to 360 over 250
		// ms, with acceleration.
		ObjectAnimator imgScaleUpYAnimator = ObjectAnimator.ofFloat(button, StringDecoder.decode(
				new byte[] {},
				new byte[] {}), 0f, 360f);
		imgScaleUpYAnimator.setDuration(250);
		imgScaleUpYAnimator.setInterpolator(accelerateInterpolator);

		// Second and third animators run together from 0.2 to 1 with the shared strong overshoot.
		ObjectAnimator imgScaleUpYAnimator2 = ObjectAnimator.ofFloat(button, StringDecoder.decode(
				new byte[] {},
				new byte[] {}), 0.2f, 1f);
		imgScaleUpYAnimator2.setDuration(250);
		imgScaleUpYAnimator2.setInterpolator(overshootInterpolator);

		ObjectAnimator imgScaleUpYAnimator3 = ObjectAnimator.ofFloat(button, StringDecoder.decode(
				new byte[] {},
				new byte[] {}), 0.2f, 1f);
		imgScaleUpYAnimator3.setDuration(250);
		imgScaleUpYAnimator3.setInterpolator(overshootInterpolator);

		// Both second-stage animators last 250 ms, so this listener's end callback fires when the
		// whole 500 ms sequence is done.
		imgScaleUpYAnimator3.addListener(listener);

		// The builder reads as: start animators 2 and 3 together once animator 1 has ended.
		scaleSet.play(imgScaleUpYAnimator2).with(imgScaleUpYAnimator3).after(imgScaleUpYAnimator);
		scaleSet.start();
	}

	public static AnimationSet fadeScaleIn(Context context) {
		AnimationSet set = new AnimationSet(context, null);
		AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
		ScaleAnimation scaleIn = new ScaleAnimation(
				0.8f, 1f,
				0.8f, 1f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		// The fade completes at 100 ms while the scale runs to 150 ms, so the view is fully opaque
		// for the last 50 ms of growth.
		fadeIn.setDuration(100);
		scaleIn.setDuration(150);
		set.addAnimation(fadeIn);
		set.addAnimation(scaleIn);
		set.setInterpolator(new BounceInterpolator());
		return set;
	}

	public static AnimationSet fadeScaleOut(Context context) {
		AnimationSet set = new AnimationSet(context, null);
		AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
		ScaleAnimation scaleOut = new ScaleAnimation(
				1f, 0.8f,
				1f, 0.8f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		// The fade reaches 0 at 100 ms, so the last 50 ms of shrinking are already invisible.
		fadeOut.setDuration(100);
		scaleOut.setDuration(150);
		set.addAnimation(fadeOut);
		set.addAnimation(scaleOut);
		set.setInterpolator(new OvershootInterpolator());
		return set;
	}

	/**
	 * Animates the view's layout height from its current height to the given one.
	 *
	 * @param view     the view
	 * @param end      the final height
	 * @param duration the animation duration in milliseconds
	 * @param listener optional listener, may be null
	 */
	public static void animateHeight(final View view, final int end, long duration,
			Animator.AnimatorListener listener) {
		// The start height is read once, at call time; later layout changes are not picked up as a
		// new start.
		final int startHeight = view.getHeight();

		// Animating 1 to 100 and dividing by 100 gives a fraction from 0.01 to 1.0, which
		// IntEvaluator maps between the heights. For example, start 200, end 400 and value 50 give
		// fraction 0.5 and height 300.
		ValueAnimator va = ValueAnimator.ofInt(1, 100);
		va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				Integer value = (Integer) valueAnimator.getAnimatedValue();
				float fraction = value / 100f;
				IntEvaluator intEvaluator = new IntEvaluator();
				// getLayoutParams() returns null when the view has no layout params, so the view
				// must already have them. requestLayout is needed for the new height to be applied
				// on the next layout pass.
				view.getLayoutParams().height = intEvaluator.evaluate(fraction, startHeight, end);
				view.requestLayout();
			}
		});
		if (listener != null) {
			va.addListener(listener);
		}
		va.setDuration(duration).start();
	}

	/**
	 * Create a shared element bundle for a view.
	 *
	 * @param activity the current Activity
	 * @param view     the shared element, may be null
	 * @param name     name for the shared element
	 * @return Bundle to send to start activity
	 */
	public static Bundle makeSharedElementBundle(Activity activity, View view, String name) {
		List<Pair<View, String>> animPairs = new ArrayList<Pair<View, String>>();
		// When view is null, the array is empty, and the transition bundle carries no shared
		// element.
		if (view != null) {
			animPairs.add(Pair.create(view, name));
		}
		return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, animPairs.toArray(new Pair[animPairs.size()])).toBundle();
	}

	public static AnimationSet scaleInAndHold(Context context) {
		AnimationSet set = new AnimationSet(context, null);
		AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
		// The set grows the view from half size to full size about its centre over 3000 ms, with a
		// bounce.
		ScaleAnimation scaleIn = new ScaleAnimation(
				0.5f, 1f,
				0.5f, 1f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleIn.setDuration(3000);
		scaleIn.setFillAfter(true);
		scaleIn.setFillBefore(false);
		scaleIn.setInterpolator(new BounceInterpolator());
		set.addAnimation(scaleIn);
		return set;
	}
}
