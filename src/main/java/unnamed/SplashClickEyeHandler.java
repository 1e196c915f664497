package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * When the splash shrinks into the next activity, shows the CSJ click-eye view over that activity's
 * window and clears the animator's saved splash.
 */
public class SplashClickEyeHandler implements SplashAdAnimator.AnimationCallback {
    public final SplashAdDisplayer displayer;
    public final CSJSplashAd splashAd;
    public final SplashAdAnimator animator;

    public SplashClickEyeHandler(SplashAdDisplayer displayer, CSJSplashAd splashAd, SplashAdAnimator animator) {
        this.displayer = displayer;
        this.splashAd = splashAd;
        this.animator = animator;
    }

    /**
     * Nothing is done at the start of the shrink; duration is unused.
     */
    @Override
    public void onTransitionStart(int duration) {
    }

    @Override
    public void onTransitionEnd() {
        // Attached to the decor view so it covers the whole window of displayer.activity, which
        // must still have a window here.
        splashAd.showSplashClickEyeView((ViewGroup) displayer.activity.getWindow().getDecorView());
        // Reset after showing, so the animator stops holding this splash.
        animator.reset();
    }
}
