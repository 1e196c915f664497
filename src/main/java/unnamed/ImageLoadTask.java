/*
 * Immutable bundle of everything one image display task needs: the URI and cache key, the target
 * and its size, the display options, two listeners and a lock. The fields are final and public, so
 * any component that holds the task reads them directly.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 单个图片显示任务
 */
public final class ImageLoadTask {

	public final String imageUri;
	/**
	 * Despite the names, loadOptions holds the ImageAware target and imageAware holds the
	 * ImageSize.
	 */
	public final ImageAware loadOptions;
	public final ImageSize imageAware;
	public final String cacheKey;
	public final DisplayImageOptions displayConfig;
	public final ImageLoadListener3 loadingExecutor;
	public final ImageLoadProgressListener imageLoadListener;
	/**
	 * The caller supplies the lock instead of it being created here, so the caller decides which
	 * tasks share it.
	 */
	public final ReentrantLock loadLock;

	public ImageLoadTask(String uri, ImageAware loadOptions, ImageSize imageAware, String cacheKey, DisplayImageOptions displayConfig, ImageLoadListener3 loadingExecutor, ImageLoadProgressListener imageLoadListener,
			ReentrantLock loadLock) {
		this.imageUri = uri;
		this.loadOptions = loadOptions;
		this.imageAware = imageAware;
		this.displayConfig = displayConfig;
		this.loadingExecutor = loadingExecutor;
		this.imageLoadListener = imageLoadListener;
		this.loadLock = loadLock;
		this.cacheKey = cacheKey;
	}
}
