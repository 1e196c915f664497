/*
 * Ties one activity to the shared SplashAdAnimator. When showSplash finds the animator idle, it
 * only resets it. While the animator is running, showSplash moves the animator's source view into
 * this activity's content view and registers a ClickEyeCallback on the splash ad. That callback
 * later removes the moved container and resets the animator. The ad is held through a soft
 * reference and may already be gone, so each step checks for null and skips the rest.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdDisplayer {

    /**
     * Provides the content view and the transition override used by showSplash.
     */
    public final Activity activity;

    public SplashAdDisplayer(Activity activity) {
        this.activity = activity;
    }

    public void showSplash() {
        
              long b42w = System.currentTimeMillis();
        SplashAdAnimator animator = SplashAdAnimator.getInstance();
        // An idle animator is reset; nothing is moved into this activity.
        if (!animator.isAnimating) {
            animator.reset();
        } else {
            SplashAdAnimator animator0 = SplashAdAnimator.getInstance();
            // The ad may already have been collected; a null ad leaves container null and skips
            // registering the callback.
            CSJSplashAd csjSplashAd = animator0.splashAdRef != null ? animator0.splashAdRef.get() : null;
            ViewGroup container = null;
            if (csjSplashAd != null) {
                ViewGroup content = activity.findViewById(android.R.id.content);
                SplashClickEyeHandler listener = new SplashClickEyeHandler(this, csjSplashAd, animator0);
                // The move happens only when both the content view and the source view exist; the
                // returned container is what the callback later hides and removes.
                container = content != null && animator0.sourceView != null ? animator0.animateToContainer(animator0.sourceView, content, listener) : null;
            }
            if (container != null) {
                // Turns off the activity transition animation for the pending change.
                activity.overridePendingTransition(0, 0);
                // The ad is read again from the soft reference; if it is null now, the callback is
                // created but never registered, so nothing removes the container.
                CSJSplashAd splashAd = animator.splashAdRef != null ? animator.splashAdRef.get() : null;
                ClickEyeCallback callback = new ClickEyeCallback(container, splashAd);
                if (splashAd != null) {
                    splashAd.setSplashClickEyeListener(callback);
                }
            }
        }
        
              long e42w = System.currentTimeMillis() - b42w;
        
              if (e42w > 1708940598458L){
            
                System.out.println(e42w + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        
    }

    public static class ClickEyeCallback implements CSJSplashAd.SplashClickEyeListener {

        public SoftReference<View> viewRef;

        public ClickEyeCallback(View container, CSJSplashAd splashAd) {
            // Holds the container only softly, so this listener does not keep it alive.
            this.viewRef = new SoftReference<>(container);
            new SoftReference<>(splashAd);
        }

        @Override
        public void onSplashClickEyeClose() {
            
              long b43w = System.currentTimeMillis();
            // Hides and detaches the container once, then clears the reference so repeated close
            // events leave the view alone; the animator is still reset on every call.
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                ViewUtils.remove(viewRef.get());
                viewRef = null;
            }

            SplashAdAnimator animator = SplashAdAnimator.getInstance();
            animator.reset();
            
              long e43w = System.currentTimeMillis() - b43w;
        
              if (e43w > 1708940598469L){
            
                System.out.println(e43w + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        
        }

        @Override
        public void onSplashClickEyeClick() {
            
              long b44w = System.currentTimeMillis();
            
              long e44w = System.currentTimeMillis() - b44w;
        
              if (e44w > 1708940598469L){
            
                System.out.println(e44w + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            
              long b45w = System.currentTimeMillis();
            
              long e45w = System.currentTimeMillis() - b45w;
        
              if (e45w > 1708940598469L){
            
                System.out.println(e45w + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        
        }

    }
}
