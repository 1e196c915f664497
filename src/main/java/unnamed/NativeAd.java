/*
 * Wraps an ad object of type T with a callback and renders it into Android views, leaving the
 * content accessors, media view and view registration to subclasses. prepareAndRender first calls
 * onViewPrepared, then posts a 200 ms task on a main-looper Handler that passes the ad view to
 * renderViews. renderViews clears pending handler work and calls bindViews only once, guarded by
 * the rendered flag. The notify*Async methods pass a dispatch method to
 * HandlerUtils.runOnMainThread, and it calls the stored listener only if the listener is non-null.
 * Most concrete methods also measure how long they ran and print that time with a decoded suffix
 * when it passes a fixed limit.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原生广告渲染基类：持有广告对象与回调，并在主线程分发广告事件。
 */
public abstract class NativeAd<T> {

    /**
     * Ad object given at construction; this class only stores it for subclasses and callers.
     */
    public T adObject;
    /**
     * May be null; each dispatch method checks for null before calling it.
     */
    public AdCallback listener;
    /**
     * Assigned only through setRenderer.
     */
    public NativeAdLayout adRenderer;
    /** The ad's images, once a renderer has collected them. */
    public List<String> imageUrls;
    /**
     * Bound to the main looper, so the delayed render task runs on the UI thread; renderViews
     * removes everything posted to it.
     */
    public Handler mainHandler;
    /**
     * Starts false and becomes true on the first renderViews call; nothing here resets it, so
     * bindViews runs at most once per instance.
     */
    private boolean rendered;

    public NativeAd(T adObject, @Nullable AdCallback listener) {
        this.adObject = adObject;
        // Goes through setListener, which accepts null.
        this.setListener(listener);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.rendered = false;
    }

    /**
     * 取消尚未执行的延迟渲染，并且只绑定一次；重复调用时仅记录日志。
     */
    public void renderViews(@NonNull ViewGroup viewGroup, @NonNull List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        // Passing null removes every callback and message on this handler, including a render task
        // that prepareAndRender posted and that has not run yet.
        this.mainHandler.removeCallbacksAndMessages(null);

        // The first call marks the ad as rendered and binds; any later call only logs a warning
        // and leaves the views untouched.
        if (!this.rendered) {
            this.rendered = true;
            this.bindViews(viewGroup, clickableViews);
        } else {
            LogUtil.warn((String) null, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597988L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 绑定视图，默认不做任何操作，由子类覆写。
     */
    public void bindViews(@NonNull ViewGroup adRoot, @NonNull List<View> clickableViews) {
        // The default body only runs the timing check; subclasses override it, and renderViews
        // calls it at most once per instance.
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597988L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public abstract void registerView();

    public abstract View getMediaView();

    public int getNativeRenderTagId() {
        long startTime = System.currentTimeMillis();
        // Reads the id from the R class that is imported at the top of this file.
        int tagId = R.id.tag_native_render;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597988L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tagId;
    }

    public abstract String getAdvertiser();

    @DrawableRes
    public abstract int getIconResId();

    public abstract boolean hasVideo();

    public abstract String getAdTag();

    public abstract String getTitle();
    public abstract String getHeadline();
    public abstract String getBody();
    public abstract String getDescription();
    public abstract List<String> getImageUrls();

    public void setListener(AdCallback listener) {
        long startTime = System.currentTimeMillis();
        // Replaces any earlier listener; with null, the shown, click, close and error dispatches
        // all do nothing.
        this.listener = listener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597988L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setRenderer(NativeAdLayout adRenderer) {
        long startTime = System.currentTimeMillis();
        // Only stores the reference; no rendering starts here.
        this.adRenderer = adRenderer;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597988L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 先调用 onViewPrepared，再延迟 200ms 渲染视图。
     */
    public void prepareAndRender(@NonNull ViewGroup container, @NonNull View nativeAdView) {
        long startTime = System.currentTimeMillis();
        // onViewPrepared runs synchronously, before the delay, so a subclass hook sees the views
        // before any binding happens.
        this.onViewPrepared(container, nativeAdView);
        // The 200 ms task goes to mainHandler, so a renderViews call made before the task fires
        // removes it, and renderAfterDelay then never runs.
        mainHandler.postDelayed(() -> renderAfterDelay(nativeAdView, container), 200L);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597988L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void renderAfterDelay(View nativeAdView, ViewGroup container) {
        long startTime = System.currentTimeMillis();
        // The clickable list holds only nativeAdView, and container becomes the root passed to
        // bindViews.
        final List<View> viewsToBind = new ArrayList();
        viewsToBind.add(nativeAdView);
        this.renderViews(container, viewsToBind);

        // Logs a warning after each delayed render, whether or not renderViews actually bound the
        // views.
        LogUtil.warn((String) null, StringDecoder.decode(new byte[] {}, new byte[] {}));

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597988L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void dispatchShown() {
        long startTime = System.currentTimeMillis();
        // With a null listener the shown event is dropped without any error.
        if (this.listener != null) this.listener.onAdShown();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597988L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void dispatchClick() {
        long startTime = System.currentTimeMillis();
        if (this.listener != null) this.listener.onAdClicked();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597988L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void dispatchClosed() {
        long startTime = System.currentTimeMillis();
        if (this.listener != null) this.listener.onAdClosed();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597988L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void dispatchError(AdErrorInfo adError) {
        long startTime = System.currentTimeMillis();
        if (this.listener != null) {
            // A listener that is an AdStrategyListener gets the error object through setPayload;
            // any other listener gets onAdRendered with no error details.
            if (this.listener instanceof AdStrategyListener) {
                ((AdStrategyListener) this.listener).setPayload(adError);
            } else {
                this.listener.onAdRendered();
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597988L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // 以下方法把回调切换到主线程执行

    public void notifyShownAsync() {
        long startTime = System.currentTimeMillis();
        // Hands dispatchShown to HandlerUtils.runOnMainThread with false as the second argument,
        // so the listener call happens there, not in this method.
        HandlerUtils.runOnMainThread(() -> dispatchShown(), false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597988L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void notifyClickedAsync() {
        long startTime = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> dispatchClick(), false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597988L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void notifyClosedAsync() {
        long startTime = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> dispatchClosed(), false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597988L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void notifyErrorAsync(AdErrorInfo adError) {
        long startTime = System.currentTimeMillis();
        // The lambda captures adError, so the same object reaches dispatchError when the task
        // runs.
        HandlerUtils.runOnMainThread(() -> dispatchError(adError), false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597988L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 默认返回 null，子类可覆写以提供容器。
     */
    public ViewGroup createContainer(ViewGroup contentLayout) {
        // The base class returns null, so callers must handle a missing container unless a
        // subclass overrides this method.
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597988L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * The base class returns null; a subclass must override this for callers to get a value.
     */
    public String getAdType() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597988L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * The base class returns null, like getAdType.
     */
    public String getPlacement() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597988L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * 视图准备完成时调用，默认不做任何操作。
     */
    public void onViewPrepared(@NonNull ViewGroup container, @NonNull View nativeAdView) {
        // Default hook with no effect; prepareAndRender calls it before it schedules the delayed
        // render.
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597988L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The base class returns null.
     */
    public String getDebugInfo() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597988L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * The base class returns null.
     */
    public String getAdSource() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597988L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Nullable
    public AdCallback getListener() {
        long startTime = System.currentTimeMillis();
        // Returns the current listener, which may be null as the annotation marks.
        AdCallback result = this.listener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597988L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 把广告内容字段汇总为 JSON。
     */
    public JSONObject toJson() {
        long startTime = System.currentTimeMillis();
        // Five content values go in under decoded keys: headline, description, title, the image
        // URL list and body, each read through the abstract getters.
        JSONObject json = new JSONObject();
        // A JSONException from put is caught and ignored, so the returned object holds only the
        // fields added before the failure.
        try {
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), this.getHeadline());
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), this.getDescription());
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), this.getTitle());
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), this.getImageUrls());
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), this.getBody());
        } catch (JSONException e) {
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940597988L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return json;
    }

    /**
     * Decoded once when the class is initialized and shared by all instances.
     */
    public static final String encodedText = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Public list with no accessor here; it stays null until something assigns it.
     */
    public List<String> labels;
}
