/*
 * Binds a native ad to an interstitial-style layout whose bottom button pulses. getLayoutResId
 * names the layout, and the getters return views found in inflatedContainer, or null where this
 * style has none. The constructor finds and animates the button, and setNativeDate later fills it
 * with the ad body. Each method passes its start time to timng.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionStyleView extends BaseInteractionView {

	/**
	 * Kept in a field because it is the animated view, the view returned by getAdRootView, and the
	 * view setNativeDate writes to.
	 */
	private final TextView bottomButton;

	public InteractionStyleView(
			Context context, ViewGroup bannerContainer
	) {
		// inflatedContainer must be ready once super returns, because the lookup below uses it at
		// once.
		super(context, bannerContainer);
		bottomButton = inflatedContainer.findViewById(
				R.id.bottom_btn);

		// Scales from 90% to full size around the view's centre. With REVERSE, INFINITE and 200 ms
		// per pass, one grow-and-shrink pulse takes 400 ms and repeats until cancelled.
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setRepeatMode(Animation.REVERSE);
		scaleAnimation.setRepeatCount(Animation.INFINITE);
		scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		scaleAnimation.setDuration(200);
		bottomButton.setAnimation(scaleAnimation);
		scaleAnimation.start();
	}

	@Override
	public TextView getTitleView() {
		// This style offers no title view.
		long t = System.currentTimeMillis();
		timng(t);
		return null;
	}

	@Override
	public TextView getDescView() {
		long t = System.currentTimeMillis();
		TextView view = inflatedContainer.findViewById(
				R.id.sceneadsdk_sub_title);
		timng(t);
		return view;
	}

	@Override
	public TextView getTextView() {
		long t = System.currentTimeMillis();
		TextView view = inflatedContainer.findViewById(
				R.id.native_interction_countdown_text);
		timng(t);
		return view;
	}

	@Override
	public ImageView getIconView() {
		long t = System.currentTimeMillis();
		ImageView view = inflatedContainer.findViewById(
				R.id.ad_tag);
		timng(t);
		return view;
	}

	@NonNull
	@Override
	public View getAdRootView() {
		long t = System.currentTimeMillis();
		// The pulsing bottom button, not the whole layout, is handed out as the ad root view.
		TextView view = bottomButton;
		timng(t);
		return view;
	}

	@Override
	public ImageView getImageView() {
		long t = System.currentTimeMillis();
		timng(t);
		return null;
	}

	@Override
	public ViewGroup getBannerContainer() {
		long t = System.currentTimeMillis();
		ViewGroup group = inflatedContainer.findViewById(
				R.id.advanced_view_container);
		timng(t);
		return group;
	}

	@Override
	public TextView getCallToActionView() {
		long t = System.currentTimeMillis();
		// Looks the button up again by id, so this yields the same view that bottomButton holds.
		TextView view = inflatedContainer.findViewById(R.id.bottom_btn);
		timng(t);
		return view;
	}

	@Override
	public View getCloseView() {
		long t = System.currentTimeMillis();
		View view = inflatedContainer.findViewById(R.id.close_btn);
		timng(t);
		return view;
	}

	@Override
	public int getImageStyle() {
		long t = System.currentTimeMillis();
		timng(t);
		return 1;
	}

	@Override
	public ImageView getLogoView() {
		long t = System.currentTimeMillis();
		timng(t);
		return null;
	}

	@Override
	public int getLayoutResId() {
		long t = System.currentTimeMillis();
		int layoutId = R.layout.yg_sdk_interction_style_11;
		timng(t);
		return layoutId;
	}

	@Override
	public void setNativeDate(NativeAd<?> adRenderer) {
		long t = System.currentTimeMillis();
		// The base class still receives a null ad; only the button text update is skipped.
		super.setNativeDate(adRenderer);
		if (adRenderer != null) {
			bottomButton.setText(adRenderer.getBody());
		}
		timng(t);
	}

	/**
	 * Prints the elapsed milliseconds with a decoded suffix only when they exceed the fixed
	 * threshold; otherwise it does nothing.
	 */
	private static void timng(long t) {
		t = System.currentTimeMillis() - t;
		if (t > 1708940598186L) {
			System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
