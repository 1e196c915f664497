/*
 * Interaction ad style built on BaseInteractionView that maps the base slots to children of its
 * own layout. bottom_btn serves as both the call-to-action and the root view, while the logo,
 * image and title slots return null. The constructor caches the button, the countdown title layout
 * and the scene title image, then starts an endless pulsing scale on the button. setNativeDate
 * puts the ad body on that button. initTitleView registers a CountdownTicker that writes each
 * remaining count into the countdown text; when the count reaches zero, it hides the countdown
 * title and shows the scene image.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionStyle12View extends BaseInteractionView {
    /**
     * Cached once in the constructor. getAdRootView returns this same instance, and
     * getCallToActionView looks up the same id again.
     */
    private TextView bottomButton;
    /**
     * Hidden by CountdownTicker when the count reaches zero. If the layout lacks this child,
     * onProgress(0) throws.
     */
    private LinearLayout countdownTitleLayout;
    /**
     * Made visible by CountdownTicker at zero in place of the countdown title.
     */
    private ImageView sceneTitleImage;

    public InteractionStyle12View(Context paramContext, ViewGroup paramViewGroup) {
        super(paramContext, paramViewGroup);
        // inflatedContainer must already hold the inflated layout when the super constructor
        // returns, since these lookups run immediately after it. The casts assume the layout's
        // view types match.
        this.bottomButton = ((TextView) this.inflatedContainer.findViewById(R.id.bottom_btn));
        this.countdownTitleLayout = ((LinearLayout) this.inflatedContainer.findViewById(R.id.ll_countdown_title));
        this.sceneTitleImage = ((ImageView) this.inflatedContainer.findViewById(R.id.scene_title_iv));
        // Scales from 90% to 100% around the button's centre, with pivots at 0.5 of its own size.
        // Each leg lasts 200 ms, and with REVERSE and INFINITE this gives a continuous 0.9 to 1.0
        // to 0.9 pulse every 400 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9F, 1.0F, 0.9F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200L);
        // The animation is attached and then started. Nothing in this class cancels it.
        this.bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getCallToActionView() {
        long _st = System.currentTimeMillis();
        // Looks up bottom_btn again instead of reusing the cached field; both resolve to the same
        // child.
        TextView view = ((TextView) this.inflatedContainer.findViewById(R.id.bottom_btn));
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598187L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long _st = System.currentTimeMillis();
        View view = this.inflatedContainer.findViewById(R.id.close_btn);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598187L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long _st = System.currentTimeMillis();
        // The advanced_view_container child hosts the banner, not the whole layout.
        ViewGroup group = ((ViewGroup) this.inflatedContainer.findViewById(R.id.advanced_view_container));
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598187L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getLogoView() {
        long _st = System.currentTimeMillis();
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598187L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no logo slot.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long _st = System.currentTimeMillis();
        // The ad_tag image fills the icon slot.
        ImageView view = ((ImageView) this.inflatedContainer.findViewById(R.id.ad_tag));
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598187L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @NonNull
    public View getAdRootView() {
        long _st = System.currentTimeMillis();
        // Returns the cached button rather than inflatedContainer. @NonNull holds only if
        // bottom_btn exists in the layout.
        TextView view = bottomButton;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598187L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTextView() {
        long _st = System.currentTimeMillis();
        // The TextView that the CountdownTicker writes into, looked up fresh on each call.
        TextView view = ((TextView) this.inflatedContainer.findViewById(R.id.native_interction_countdown_text));
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598187L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long _st = System.currentTimeMillis();
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598187L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no image slot, so callers get null.
        return null;
    }

    @Override
    public int getLayoutResId() {
        long _st = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_12;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598187L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getDescView() {
        long _st = System.currentTimeMillis();
        TextView view = ((TextView) this.inflatedContainer.findViewById(R.id.sceneadsdk_sub_title));
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598187L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long _st = System.currentTimeMillis();
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598187L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no title view; the countdown area takes the title's place.
        return null;
    }

    @Override
    public int getImageStyle() {
        long _st = System.currentTimeMillis();
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598187L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public void setNativeDate(NativeAd<?> paramNativeAdRenderer) {
        long _st = System.currentTimeMillis();
        // The base binding runs even for a null ad; only the button text step is skipped. After
        // the base class binds, the button text is overwritten with getBody().
        super.setNativeDate(paramNativeAdRenderer);
        if (paramNativeAdRenderer != null) {
            this.bottomButton.setText(paramNativeAdRenderer.getBody());
        }
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598187L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initTitleView() {
        long _st = System.currentTimeMillis();
        // Each call registers a new ticker holding the countdown TextView returned at that moment.
        setListener(new CountdownTicker(getTextView()));
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708940598187L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives remaining counts through onProgress and reads its TextView from WeakTextViewHolder.
     * As an inner class, it reaches the outer view's title layout and scene image.
     */
    public class CountdownTicker extends WeakTextViewHolder {
        public CountdownTicker(TextView textView) {
            super(textView);
        }

        @Override
        public void onProgress(int paramInt) {
            long _st = System.currentTimeMillis();
            TextView view = getTextView();
            // A null TextView skips both the count update and the swap, so the title never changes
            // in that case.
            if (view != null) {
                if (paramInt > 0) {
                    // A positive count is formatted into the decoded pattern, so 5 fills the
                    // pattern with 5. Zero or a negative count goes to the swap branch instead.
                    view.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{Integer.valueOf(paramInt)}));
                } else {
                    // countdown finished: swap the countdown title for the scene title image
                    countdownTitleLayout.setVisibility(View.GONE);
                    sceneTitleImage.setVisibility(View.VISIBLE);
                }
            }
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1708940598187L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
