/*
 * Loads remote Lottie animations and images into views, choosing by how the lowercased URL ends:
 * animation suffixes go to Lottie, everything else to Glide. Several entry points delegate to
 * setAnimationFromUrlWithListeners for looping Lottie playback or to displayImageResized for Glide
 * images, and loadWithListener picks between Lottie and Glide by whether a primary URL is present.
 * Two preload methods only warm caches. Every method is static, and the only shared state is three
 * suffix constants decoded once at class load.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

public class MediaLoader {
    /**
     * These are compared against the lowercased URL, so they must be lowercase to match.
     * ZIP_ANIMATION_SUFFIX is used only by loadAnimationAuto, and ANIMATED_IMAGE_SUFFIX selects
     * Glide's DATA disk-cache branch.
     */
    private static final String ANIMATION_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ZIP_ANIMATION_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ANIMATED_IMAGE_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * 预加载资源
     * @param context 上下文
     * @param animationView 动画视图
     * @param url 资源URL
     */
    public static void preloadResource(Context context, LottieAnimationView animationView, String url) {
        // A null or empty URL, or a null view, returns without starting any load.
        if (TextUtils.isEmpty(url) || animationView == null) return;
        
        if (url.toLowerCase().endsWith(ANIMATION_SUFFIX)) {
          // Starts an asynchronous Lottie fetch keyed by the URL, so a later setAnimationFromUrl
          // can reuse the cached composition. The returned task is not observed, so failures stay
          // silent.
          LottieCompositionFactory.fromUrl(AppUtils3.getApplication(), url);
        } else {
            Glide.with(context)
                    .load(url)
                    .preload();
        }
    }
    
    /**
     * 从URL异步加载动画
     */
    private static void fetchAnimationFromUrl(LottieAnimationView animationView,String url) {
        // All network work and listener wiring happen inside the Runnable handed to
        // HandlerUtils.postToMain. An IOException is printed and swallowed, leaving the view
        // unchanged.
        HandlerUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                try {
                    final URL urlObj = new URL(url);
                    final HttpURLConnection connection = (HttpURLConnection) urlObj.openConnection();
                    connection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    connection.connect();

                    // A non-null error stream means the server answered with an error body, so the
                    // method gives up before reading anything.
                    if (connection.getErrorStream() != null) {
                        return;
                    }
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        final String contentType = connection.getContentType();
                        // The content type picks the route: the first marker parses the body as a
                        // zip into Lottie, and the second lets Lottie fetch the URL again itself.
                        // Other types do nothing.
                        if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            final InputStream inputStream = connection.getInputStream();
                            final ZipInputStream zipStream = new ZipInputStream(inputStream);
                            // A null cache key keeps this composition out of Lottie's cache. The
                            // streams and connection are closed inside onResult, after the
                            // composition has been applied.
                            LottieCompositionFactory.fromZipStream(zipStream, null)
                                    .addListener(new LottieListener<LottieComposition>() {
                                        @Override
                                        public void onResult(LottieComposition composition) {
                                            animationView.setComposition(composition);
                                            // A repeat count of -1 is Lottie's infinite value, so
                                            // playback loops until stopped.
                                            animationView.setRepeatCount(-1);
                                            animationView.playAnimation();
                                            try {
                                                zipStream.close();
                                                inputStream.close();
                                                connection.disconnect();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        } else if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            animationView.setAnimationFromUrl(url);
                            animationView.setRepeatCount(-1);
                            animationView.playAnimation();
                            connection.disconnect();
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    /**
     * 预加载动画资源到缓存
     * @param url 动画URL
     */
    public static void preloadAnimation(String url) {
      // Same cache warm-up as the animation branch of preloadResource, but without the suffix,
      // empty or view checks.
      LottieCompositionFactory.fromUrl(AppUtils3.getApplication(), url);
    }
    
    /**
     * 智能加载动画：优先加载主动画，没有则加载备用内容
     * @param animationView 动画视图
     * @param primaryUrl 主动画URL
     * @param fallbackUrl 备用URL
     * @param callback 加载状态回调
     */
    public static void loadWithListener(LottieAnimationView animationView, String primaryUrl, String fallbackUrl,LoadCallback callback) {
        // A non-empty primary URL always wins: the method returns after starting Lottie, so
        // fallbackUrl is not tried even when the animation fails. Failures reach onError as
        // String.valueOf of the throwable.
        if (!TextUtils.isEmpty(primaryUrl)) {
            setAnimationFromUrlWithListeners(animationView, primaryUrl, composition -> {
                if (callback != null) callback.onSuccess(primaryUrl);
            }, e -> {
                if (callback != null) callback.onError(String.valueOf(e));
            });
            return;
        }
        // Reached only for a null or empty primary URL. Glide loads fallbackUrl at IMMEDIATE
        // priority straight into the animation view, which is an ImageView.
        Glide.with(animationView.getContext())
                .load(fallbackUrl)
                .priority(Priority.IMMEDIATE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) callback.onSuccess(fallbackUrl);
                        // Returning false in both listener methods lets Glide still apply the
                        // result or the error to the view.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (callback != null) callback.onError(String.valueOf(e));
                        return false;
                    }
                })
                .into(animationView);
    }
    /**
     * Starts a looping Lottie load and wires optional listeners; a null view or empty URL returns
     * without calling either listener. The failure listener replaces any earlier one on the view,
     * while the loaded listener is added, so repeated calls on one view accumulate loaded
     * listeners.
     */
    public static void setAnimationFromUrlWithListeners(LottieAnimationView animationView, String animationUrl, LottieOnCompositionLoadedListener loadedListener, LottieListener<Throwable> errorListener) {
        if (TextUtils.isEmpty(animationUrl) || animationView == null) return;
        animationView.setAnimationFromUrl(animationUrl);
        if (errorListener != null) {
            animationView.setFailureListener(errorListener);
        }
        if (loadedListener != null) {
            animationView.addLottieOnCompositionLoadedListener(loadedListener);
        }
        animationView.setRepeatCount(-1);
        animationView.playAnimation();
    }
    /**
     * 显示图片并设置出错时的图片
     * @param context 上下文
     * @param imageView 图片视图
     * @param imageUrl 图片URL
     * @param placeholderResId 出错或URL为空时显示的图片资源ID
     */
    public static void displayImageWithPlaceholder(Context context, ImageView imageView, String imageUrl, int placeholderResId) {
        // A null or empty URL returns before Glide runs, so the view keeps whatever it showed
        // before.
        if (TextUtils.isEmpty(imageUrl) || imageView == null) return;
        
        // Animated-image URLs cache the original source data on disk and get no error image. Other
        // URLs keep Glide's default caching and show placeholderResId when the load fails or the
        // model is null.
        if (imageUrl.toLowerCase().endsWith(ANIMATED_IMAGE_SUFFIX)) {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(context).load(imageUrl).apply(requestOptions).into(imageView);
        } else {
            RequestOptions requestOptions = new RequestOptions()
                    .error(placeholderResId)
                    .fallback(placeholderResId);
            Glide.with(context).load(imageUrl).apply(requestOptions).into(imageView);
        }
    }
    /**
     * 根据URL加载Lottie动画，若URL为空则加载备用图片
     * @param animationView 动画视图
     * @param animationUrl Lottie动画URL
     * @param gifUrl 备用图片URL
     */
    public static void loadAnimationWithFallback(LottieAnimationView animationView, String animationUrl, String gifUrl) {
        loadWithListener(animationView, animationUrl, gifUrl, null);
    }
    
    // 同步取得动画并播放
    public static void setCachedComposition(LottieAnimationView animationView,String url) {
      try {
        // fromUrlSync blocks the calling thread until the network or cache load finishes, and
        // getValue() is null when the load failed. Any exception while applying or playing is
        // printed and swallowed. No repeat count is set, so the view's current one applies.
        LottieComposition composition = LottieCompositionFactory.fromUrlSync(AppUtils3.getApplication(), url).getValue();
        animationView.setComposition(composition);
        animationView.playAnimation();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    public static void playAnimationFromUrl(LottieAnimationView animationView, String animationUrl) {
        setAnimationFromUrlWithListeners(animationView, animationUrl, null, null);
    }
    /**
     * 显示图片并调整大小
     * @param context 上下文
     * @param imageView 图片视图
     * @param imageUrl 图片URL
     * @param width 目标宽度
     * @param height 目标高度
     */
    public static void displayImageResized(Context context, ImageView imageView, String imageUrl, int width, int height) {
        if (TextUtils.isEmpty(imageUrl) || imageView == null) return;

        if (imageUrl.toLowerCase().endsWith(ANIMATED_IMAGE_SUFFIX)) {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            // The size override applies only when both sizes are positive; 200×0, or the 0×0
            // passed by displayImage, leaves Glide to size the image to the view.
            if(width > 0 && height > 0) {
                requestOptions = requestOptions.override(width, height);
            }
            Glide.with(context).load(imageUrl).apply(requestOptions).into(imageView);
        } else {
            RequestOptions requestOptions = new RequestOptions();
            if(width > 0 && height > 0) {
                requestOptions = requestOptions.override(width, height);
            }
            Glide.with(context).load(imageUrl).apply(requestOptions).into(imageView);
        }
    }
    /**
     * 显示图片（自适应ImageView大小）
     * @param context 上下文
     * @param imageView 图片视图
     * @param imageUrl 图片URL
     */
    public static void displayImage(Context context, ImageView imageView, String imageUrl) {
        displayImageResized(context, imageView, imageUrl, 0, 0);
    }

    /**
     * 自动识别动画类型并加载
     * @param context 上下文
     * @param animationView 动画视图
     * @param url 动画URL
     */
    public static void loadAnimationAuto(Context context, LottieAnimationView animationView, String url) {
        // Both animation suffixes take the same Lottie path without a repeat count. Any other URL
        // goes through displayImage, so the Lottie view shows a Glide image instead.
        if (TextUtils.isEmpty(url) || animationView == null) return;
        
        if (url.toLowerCase().endsWith(ANIMATION_SUFFIX)) {
            animationView.setAnimationFromUrl(url);
            animationView.playAnimation();
        } else if (url.toLowerCase().endsWith(ZIP_ANIMATION_SUFFIX)) {
            animationView.setAnimationFromUrl(url);
            animationView.playAnimation();
        } else {
            displayImage(context, animationView, url);
        }
    }
}
