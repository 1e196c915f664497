/*
 * Universal Image Loader displayer that puts the bitmap into the view at once. It then fades the
 * wrapped view in from transparent, depending on where the image was loaded from.
 */
package unnamed;

import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class FadeInDisplayer implements BitmapDisplayer {

	private final int duration;
	private final boolean animateFromNetwork;
	private final boolean animateFromDisc;
	private final boolean animateFromMemory;

	/**
	 * Animates images from the network, the disc cache and the memory cache alike.
	 */
	public FadeInDisplayer(int duration) {
		this(duration, true, true, true);
	}

	public FadeInDisplayer(int duration, boolean animateFromNetwork, boolean animateFromDisc, boolean animateFromMemory) {
		this.duration = duration;
		this.animateFromNetwork = animateFromNetwork;
		this.animateFromDisc = animateFromDisc;
		this.animateFromMemory = animateFromMemory;
	}

	@Override
	public void display(Bitmap bitmap ,  ImageAware imageAware ,  LoadedFrom loadedFrom) {
		imageAware.setImageBitmap(bitmap);
		// If the flag for the source is false, or the LoadedFrom value is any other, the bitmap is
		// shown with no animation.
		if ((animateFromNetwork && loadedFrom == LoadedFrom.NETWORK ) ||
				(animateFromDisc && loadedFrom == LoadedFrom.DISC_CACHE ) ||
				(animateFromMemory && loadedFrom == LoadedFrom.MEMORY_CACHE )) {
			fadeIn(imageAware.getWrappedView(), duration);
		}
	}

	/**
	 * Runs an alpha animation from 0 to 1 over durationMillis, slowing toward the end; a null view
	 * is skipped.
	 */
	public static void fadeIn( View imageView ,  int durationMillis) {
		if(imageView != null){
			AlphaAnimation fadeImage = new AlphaAnimation(0, 1);
			fadeImage.setDuration(durationMillis);
			fadeImage.setInterpolator(new DecelerateInterpolator());

			imageView.startAnimation(fadeImage);
		}
	}
}
