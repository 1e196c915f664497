/*
 * Adapts a NativeAdLayout for the ad SDK's NativeAdContainer by moving the layout's media
 * container into a new NativeAdContainer placed at the same spot in the view tree. All
 * re-parenting happens once, in the constructor. Every interface method except getMediaContainer
 * forwards to the wrapped layout. getMediaContainer returns the new container instead, so callers
 * bind media into it. Each method except setShakeEnabled measures the wall-clock time around its
 * work and prints it only when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * 对传进来的 NativeAdLayout 去套一层
 */
public class NativeAdViewWrapper implements NativeAdLayout {

    /**
     * The layout being adapted; every accessor except getMediaContainer reads from it.
     */
    public final NativeAdLayout wrapped;

    /**
     * Created with the media container's context, and the media container's parent once
     * construction finishes.
     */
    public final NativeAdContainer adContainer;

    public NativeAdViewWrapper(NativeAdLayout wrapped) {
        this.wrapped = wrapped;
        // This must be non-null, otherwise the getContext call throws NullPointerException.
        ViewGroup mediaContainer = wrapped.getMediaContainer();
        adContainer = new NativeAdContainer(mediaContainer.getContext());
        if(mediaContainer.getParent() != null){
            ViewGroup mediaContainerParent = (ViewGroup) mediaContainer.getParent();
            // The index is read before removal so the new container takes the exact slot and
            // sibling order stays the same.
            int index = mediaContainerParent.indexOfChild(mediaContainer);
            mediaContainerParent.removeView(mediaContainer);
            // The media's original layout params move to the new container, so its size and
            // margins in the parent are kept; the media is then set to fill the new container.
            mediaContainerParent.addView(adContainer, index, mediaContainer.getLayoutParams());
            mediaContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // This runs in both cases; when the media had no parent, it keeps its own layout params
        // and the new container is not attached to any tree.
        adContainer.addView(mediaContainer);
    }

    @Override
    public TextView getTitleView() {
        // Measures elapsed milliseconds around the delegated call and prints them only past the
        // constant; the result is returned unchanged.
        long t0 = System.currentTimeMillis();
        TextView v = wrapped.getTitleView();
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1708940597711L) System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    public TextView getDescView() {
        long t0 = System.currentTimeMillis();
        TextView v = wrapped.getDescView();
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1708940597711L) System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    public ImageView getIconView() {
        long t0 = System.currentTimeMillis();
        ImageView v = wrapped.getIconView();
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1708940597711L) System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long t0 = System.currentTimeMillis();
        View v = wrapped.getAdRootView();
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1708940597711L) System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    public void setAdLabelVisible(boolean visible) {
        long t0 = System.currentTimeMillis();
        // Forwards the flag unchanged; the wrapper keeps no label state of its own.
        wrapped.setAdLabelVisible(visible);
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1708940597712L) System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ImageView getLogoView() {
        long t0 = System.currentTimeMillis();
        ImageView v = wrapped.getLogoView();
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1708940597711L) System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t0 = System.currentTimeMillis();
        ViewGroup v = wrapped.getBannerContainer();
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1708940597712L) System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    public Context getContext() {
        long t0 = System.currentTimeMillis();
        Context v = wrapped.getContext();
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1708940597712L) System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    public void setVideoMuted(boolean muted) {
        long t0 = System.currentTimeMillis();
        wrapped.setVideoMuted(muted);
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1708940597711L) System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setClickable(boolean clickable) {
        long t0 = System.currentTimeMillis();
        wrapped.setClickable(clickable);
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1708940597712L) System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public TextView getCallToActionView() {
        long t0 = System.currentTimeMillis();
        TextView v = wrapped.getCallToActionView();
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1708940597711L) System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    public <T extends ViewGroup> T getMediaContainer() {
        long t0 = System.currentTimeMillis();
        // This cast is unchecked: if a caller binds T to a ViewGroup type that NativeAdContainer
        // does not extend, the ClassCastException is thrown at the caller's assignment.
        T v = (T) adContainer;
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1708940597711L) System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    public View getCloseView() {
        long t0 = System.currentTimeMillis();
        View v = wrapped.getCloseView();
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1708940597712L) System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    public ImageView getImageView() {
        long t0 = System.currentTimeMillis();
        ImageView v = wrapped.getImageView();
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1708940597712L) System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    public int getLayoutResId() {
        long t0 = System.currentTimeMillis();
        int v = wrapped.getLayoutResId();
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1708940597711L) System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    public void setNativeDate(NativeAd<?> data) {
        long t0 = System.currentTimeMillis();
        // Forwards the ad data unchanged, and the wrapper keeps no reference to it.
        wrapped.setNativeDate(data);
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1708940597712L) System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setShakeEnabled(boolean enabled) {
        // This is forwarded without the timing used by the other methods.
        wrapped.setShakeEnabled(enabled);
    }
}
