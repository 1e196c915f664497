package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * 本地自定义的图片加载监听回调
 */
public interface ImageLoadListener3 {
    /**
     * 加载开始回调
     *
     * @param imageUri 图片 url
     * @param v        optional {@link View} for image loading
     */
    void onLoadingStarted(String imageUri, View v);

    /**
     * 加载失败回调
     *
     * @param imageUri   图片 url
     * @param view       optional {@link View} for image loading
     * @param failReason {@link FailReason} with detailed information about the fail
     */
    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    /**
     * 加载完成回调
     *
     * @param imageUri      图片 url
     * @param view          optional {@link View} for image loading
     * @param loadedImage   Bitmap of loaded and decoded image
     */
    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    /**
     * 加载取消回调
     *
     * @param imageUri 图片 url
     * @param view     optional {@link View} for image loading
     */
    void onLoadingCancelled(String imageUri, View view);
}
