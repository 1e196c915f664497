/*
 * Takes an already loaded bitmap and runs the display config's post processor on it. It wraps the
 * result in a BitmapDisplayTask tagged as loaded from the memory cache. It then hands that task to
 * LoadAndDisplayImageTask.runTask together with the config's sync flag, the handler and the
 * engine.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Post-processes a bitmap, then hands it to a display task
 *
 */
public final class PostProcessTask implements Runnable {

	/**
	 * The %s is filled with the load task's cache key when run logs it.
	 */
	private static final String POST_PROCESS_MESSAGE = "PostProcess image before displaying [%s]";

	private final ImageEngine engine;
	private final Bitmap bitmap;
	private final ImageLoadTask loadingInfo;
	private final Handler handler;

	public PostProcessTask(ImageEngine engine, Bitmap bitmap, ImageLoadTask loadingInfo, Handler handler) {
		this.engine = engine;
		this.bitmap = bitmap;
		this.loadingInfo = loadingInfo;
		this.handler = handler;
	}

	@Override
	public void run() {
		AppLogger2.debug(POST_PROCESS_MESSAGE, loadingInfo.cacheKey);
		Bitmap processedBitmap = loadingInfo.displayConfig.getPostProcessor().process(bitmap);
		BitmapDisplayTask displayBitmapTask = new BitmapDisplayTask(processedBitmap, loadingInfo, engine, LoadedFrom.MEMORY_CACHE);
		LoadAndDisplayImageTask.runTask(displayBitmapTask, loadingInfo.displayConfig.isSyncLoading(), handler, engine);
	}
}
