package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 单个图片显示任务
 */
public final class ImageLoadTask {

	public final String imageUri;
	public final ImageAware loadOptions;
	public final KeyInfo imageAware;
	public final String cacheKey;
	public final ImageOptions displayConfig;
	public final ImageLoadListener3 loadingExecutor;
	public final ImageLoadProgressListener imageLoadListener;
	public final ReentrantLock loadLock;

	public ImageLoadTask(String uri, ImageAware loadOptions, KeyInfo imageAware, String cacheKey, ImageOptions displayConfig, ImageLoadListener3 loadingExecutor, ImageLoadProgressListener imageLoadListener,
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
