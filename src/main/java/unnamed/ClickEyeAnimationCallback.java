/*
 * Bridges the splash animator's transition callbacks to a CSJ splash ad. When a transition ends it
 * shows the ad's click-eye view inside the listener's container and then resets the shared
 * animator singleton.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class ClickEyeAnimationCallback implements SplashAdAnimator.AnimationCallback {
    public final CsjSplashAdWrapper.ClickEyeListener callback;
    public final CSJSplashAd splashAd;

    public ClickEyeAnimationCallback(CsjSplashAdWrapper.ClickEyeListener callback, CSJSplashAd splashAd) {
        this.callback = callback;
        this.splashAd = splashAd;
    }

    @Override
    public void onTransitionStart(int type) {
        long jStartMs = System.currentTimeMillis();
        long jElapsed = System.currentTimeMillis() - jStartMs;
            if (jElapsed > 1708940598432L) {
                System.out.println(jElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    @Override
    public void onTransitionEnd() {
        long jStartMs = System.currentTimeMillis();
        // The container is read from the listener at this moment, not at construction, and the
        // view is shown only after the transition has finished.
        this.splashAd.showSplashClickEyeView(this.callback.container);
        // Reset runs after the view is shown, putting the singleton animator back in its starting
        // state for the next splash.
        SplashAdAnimator.getInstance().reset();
        long jElapsed = System.currentTimeMillis() - jStartMs;
            if (jElapsed > 1708940598432L) {
                System.out.println(jElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
}
