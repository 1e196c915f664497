/*
 * Keeps a single manager that preloads URLs into a local cache, with one DownloadTask per URL in a
 * concurrent map. preload hands addTask to a single-thread executor, so cache checks and task
 * creation run in call order off the caller's thread. The tasks then run one at a time on a second
 * single-thread executor. pauseAll cancels tasks but keeps them, so resume can re-enqueue the
 * uncached ones, while the cancel methods also drop their entries.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadCacheManager {
    private static DownloadCacheManager instance;
    /**
     * 2,097,152 bytes (2 MB); a partial download of at least this size already counts as cached.
     */
    public final int maxCacheSize;
    private CachePathResolver pathResolver;
    private final String sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private ExecutorService downloadExecutor = Executors.newSingleThreadExecutor();
    private ExecutorService callExecutor = Executors.newSingleThreadExecutor();
    private Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    /**
     * Cleared by pauseAll and set by resume; while it is false, addTask stores new tasks without
     * enqueuing them.
     */
    private boolean autoStart = true;

    private DownloadCacheManager(Context context) {
        this.pathResolver = CachePathFactory.create(context);
        this.maxCacheSize = 2097152;
    }

    /**
     * Creates the instance on first use with the application context, checking again under the
     * class lock so that concurrent first calls build only one.
     */
    public static DownloadCacheManager getInstance() {
        if (instance == null) {
            synchronized (DownloadCacheManager.class) {
                if (instance == null) {
                    instance = new DownloadCacheManager(AppContext.getApplication());
                }
            }
        }
        return instance;
    }

    // A complete file must hold at least 1 KB; a partial file counts once it reaches maxCacheSize.
    private boolean isCached(String url) {
        File cacheFile = this.pathResolver.getFile(url);
        if (cacheFile.exists()) {
            if (cacheFile.length() >= 1024 && !cacheFile.isDirectory()) {
                return true;
            }
            // For a file under 1024 bytes or a directory, a delete is attempted and the URL is
            // reported uncached so it gets fetched again; for example, a 500-byte file gives
            // false.
            cacheFile.delete();
            return false;
        }
        File partFile = this.pathResolver.getPartFile(url);
        if (partFile.exists()) {
            // For example, a 3,000,000-byte part file passes (3,000,000 >= 2,097,152), while a
            // 1,000,000-byte one does not.
            return partFile.length() >= ((long) this.maxCacheSize);
        }
        return false;
    }

    private void addTask(String url, int examId) {
        if (isCached(url)) {
            return;
        }
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.url = url;
        downloadTask.taskId = examId;
        downloadTask.urlResolver = this.pathResolver;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + examId + StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        // The map is keyed by URL, so a repeat preload of a still-uncached URL replaces the
        // earlier entry.
        this.tasks.put(url, downloadTask);
        if (this.autoStart) {
            downloadTask.enqueue(this.downloadExecutor);
        }
    }

    public String getFilePath(String url) {
        return this.pathResolver.getFilePath(url);
    }

    public void resume() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        this.autoStart = true;
        for (Map.Entry<String, DownloadTask> entry : this.tasks.entrySet()) {
            DownloadTask downloadTask = entry.getValue();
            if (!isCached(downloadTask.url)) {
                downloadTask.enqueue(this.downloadExecutor);
            }
        }
    }

    public void preload(final String url, final int examId) {
        this.callExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DownloadCacheManager.this.addTask(url, examId);
            }
        });
    }

    public void cancelAll() {
        Iterator<Map.Entry<String, DownloadTask>> iterator = this.tasks.entrySet().iterator();
        while (iterator.hasNext()) {
            DownloadTask task = iterator.next().getValue();
            task.cancel();
            // The concurrent map's entry view supports removal through the iterator, so each entry
            // goes as soon as its task is cancelled.
            iterator.remove();
        }
    }

    public void pauseAll() {
        LogUtil.debug(sourceKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.autoStart = false;
        for (Map.Entry<String, DownloadTask> entry : this.tasks.entrySet()) {
            DownloadTask task = entry.getValue();
            task.cancel();
        }
    }

    public void cancel(String url) {
        DownloadTask task = this.tasks.get(url);
        if (task != null) {
            task.cancel();
            this.tasks.remove(url);
        }
    }

    public String cancelAndGetPath(String url) {
        DownloadTask task = this.tasks.get(url);
        if (task != null) {
            task.cancel();
            this.tasks.remove(url);
        }
        // The path is returned whether or not a task was registered for the URL.
        return this.pathResolver.getFilePath(url);
    }
}
