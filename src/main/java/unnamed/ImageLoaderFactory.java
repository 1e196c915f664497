/*
 * Builds default parts for Universal Image Loader: task executors with numbered threads, file name
 * generators, an image decoder and downloader, a disk cache and a memory cache. Each method
 * returns a new object and the caller decides how to combine them. The only shared state is the
 * pool counter in NamedThreadFactory. The disk cache falls back from a limited LRU cache to an
 * unlimited one when no limit is given or the LRU cache cannot be opened. The memory cache size
 * comes from the app's heap class when the caller passes 0.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageLoaderFactory {

    /**
     * 判断是否是3.0以上的版本。
     */
    private static boolean isHoneycombOrLater() {
        // SDK level 11 is the first with getLargeMemoryClass, so createMemoryCache checks this
        // before calling it.
        return Build.VERSION.SDK_INT >= 11;
    }

    /**
     * Creates default implementation of task executor
     */
    public static Executor createExecutor(int threadPoolSize, int threadPriority, QueueProcessingType tasksProcessingType) {
        boolean lifo = tasksProcessingType == QueueProcessingType.LIFO;
        // With LIFO the newest queued task runs first; otherwise tasks run in arrival order.
        BlockingQueue<Runnable> taskQueue = lifo ? new LIFOLinkedBlockingDeque<Runnable>() : new LinkedBlockingQueue<Runnable>();
        // Core and maximum size are equal and keep-alive is 0, so the pool keeps a fixed number of
        // threads, and the unbounded queue makes extra tasks wait instead of adding threads.
        return new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 0L, TimeUnit.MILLISECONDS, taskQueue, createThreadFactory(threadPriority, ""));
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static boolean isLargeHeapEnabled(Context context) {
        // Reads the largeHeap flag that the app declares in its manifest.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
    }

    public static com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator createFileNameGenerator() {
        return new HashCodeFileNameGenerator();
    }

    /**
     * 解析图片超类
     */
    public static ImageDecoder createImageDecoder(boolean loggingEnabled) {
        return new BaseImageDecoder(loggingEnabled);
    }

    /**
     * 获取图片下载类
     */
    public static ImageDownloader createImageDownloader(Context context) {
        return new BaseImageDownloader(context);
    }

    /**
     * 创建一个默认的线程池
     */
    public static Executor createTaskExecutor() {
        // Unlike createExecutor, a cached pool adds threads without limit and reuses idle ones;
        // every thread gets priority 5, the normal Java priority.
        return Executors.newCachedThreadPool(createThreadFactory(5, ""));
    }


    public static FileNameGenerator createCacheStorage() {
        return new HashCodeGenerator();
    }

    /**
     * Creates default implementation of {@link BaseFileAdapter}: a {@link LruDiskCache} if a size or
     * file count limit is given, otherwise (or if creating it fails) an {@link BaseFileAdapter}.
     */
    public static DiskCache createDiskCache(Context context, FileNameGenerator diskCacheFileNameGenerator, long diskCacheSize,
                                                  int diskCacheFileCount) {
        // Worked out first so that both cache types receive it as their reserve directory.
        File reserveCacheDir = getImageCacheDir(context);
        // A positive value for either limit selects the LRU cache; for example, size 0 with count
        // 100 still takes this branch.
        if (diskCacheSize > 0 || diskCacheFileCount > 0) {
            File individualCacheDir = StorageUtils.getIndividualCacheDirectory(context);
            try {
                return new LruDiskCache(individualCacheDir, reserveCacheDir, diskCacheFileNameGenerator, diskCacheSize, diskCacheFileCount);
            } catch (IOException e) {
                // The IOException is logged and swallowed so the code below still returns a cache.
                AppLogger2.errorThrowable(e);
                // continue and create unlimited cache
            }
        }
        File cacheDir = StorageUtils.getCacheDirectory(context);
        return new BaseFileAdapter(cacheDir, reserveCacheDir, diskCacheFileNameGenerator);
    }

    /**
     * Creates default implementation of {@link MemoryCache} - {@link LruMemoryCache}<br />
     * Default cache size = 1/8 of available app memory.
     */

    public static MemoryCache createMemoryCache(Context context, int memoryCacheSize) {
        // A size of 0 means the size is derived from the device's heap class.
        if (memoryCacheSize == 0) {
            ActivityManager am = ((ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE));
            int memoryClass = am.getMemoryClass();
            // The large heap class is used only when the platform supports the call and the app
            // requested a large heap.
            if (isHoneycombOrLater() && isLargeHeapEnabled(context)) {
                memoryClass = getLargeMemoryClass(am);
            }
            // The memory class is in megabytes, so 64 gives 1024*1024*64/8 = 8388608 bytes, an
            // eighth of the heap.
            memoryCacheSize = 1024 * 1024 * memoryClass / 8;
        }
        return new LruMemoryCache(memoryCacheSize);
    }

    private static File getImageCacheDir(Context context) {
        // The false argument is StorageUtils' preferExternal flag.
        File cacheDir = StorageUtils.getCacheDirectory(context, false);
        File individualDir = new File(cacheDir, "uil-images");
        // Returns the uil-images subdirectory if it exists or can be created; if mkdir fails, the
        // plain cache directory is returned instead.
        if (individualDir.exists()) {
            return individualDir;
        } else {
            if (individualDir.mkdir()) {
                cacheDir = individualDir;
            }
        }
        return cacheDir;
    }

    private static ThreadFactory createThreadFactory(int threadPriority, String threadNamePrefix) {
        return new NamedThreadFactory(threadPriority, threadNamePrefix);
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static int getLargeMemoryClass(ActivityManager am) {
        return am.getLargeMemoryClass();
    }

    /**
     * Default implementation of ThreadFactory for tasks executor
     */
    public static class NamedThreadFactory implements ThreadFactory {
        /**
         * Shared by every factory, so each new factory gets the next pool number in its prefix;
         * with an empty prefix that gives "1-thread-", then "2-thread-".
         */
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        /**
         * Counts per factory, so the threads of one pool are named 1, 2, 3 in the order they are
         * created.
         */
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;
        private final int priority;

        public NamedThreadFactory(int threadPriority, String threadNamePrefix) {
            this.priority = threadPriority;
            group = Thread.currentThread().getThreadGroup();
            namePrefix = threadNamePrefix +
                    poolNumber.getAndIncrement() +
                    "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 leaves the stack size to the VM's default.
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            // A new thread inherits daemon status from the thread that creates it, so this resets
            // it and keeps every pool thread non-daemon.
            if (t.isDaemon())
                t.setDaemon(false);
            t.setPriority(priority);
            return t;
        }
    }
}
