/*
 * Runs one download as a Runnable. run picks the target file from the builder's cache directory
 * and asks the builder's slot whether the file can be shown without downloading; otherwise it
 * registers the file, signals a start and hands the URL and file to the subclass's download.
 * Subclasses report back through onProgress, onSuccess and onError, which post listener callbacks
 * to the main handler. A static map, shared by all tasks, records which file each running task
 * writes, and onSuccess and onError take the task out of it. setDownloader and setRequest must be
 * called before run, because run dereferences both.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class UpdateDownloadTask implements Runnable {

    /**
     * Keyed by task, with the file that task writes as the value. The map is static, so the
     * duplicate check in registerFile spans every task, and containsValue scans all entries.
     */
    private static Map<UpdateDownloadTask, File> runningFiles = new HashMap<>();

    private DownloadCallbackDelegate listener;
    public  UpdateInfo  request;
    public  UpdateBuilder  downloader;


    /**
     * Subclasses fetch url into file here. run calls it only after the parent directories exist,
     * and run's catch turns anything it throws into onError.
     */
    abstract public void download(String url, File file) throws Exception;


    /**
     * Rejects a file that another registered task is already writing, compared with File.equals.
     * For example, when two tasks resolve the same cache file, the second gets a RuntimeException,
     * which run catches and reports through onError.
     */
    private void registerFile(File file) {

        if (runningFiles.containsValue(file)) {
            throw new RuntimeException(String.format(
                    "You can not download the same file using multiple download tasks simultaneously，the file path is %s",
                    file.getAbsolutePath()
            ));
        }

        runningFiles.put(this, file);
    }


    public static Map getRunningTasks() {
        return runningFiles;
    }

    public static DownloadCallbackDelegate getListener(UpdateDownloadTask task) {
        return task.listener;
    }

    /**
     * Returns at once when there is no listener. Otherwise the values are captured and posted, and
     * the listener is read again when the post runs, so a listener cleared in between gets
     * nothing.
     */
    public  final  void onProgress(final long current, final  long total) {


        if (listener == null) {
            return;
        }

        ActivityHelper.getMainHandler().post(new Runnable() {

            @Override
            public void run() {
                if (getListener(UpdateDownloadTask.this) == null) return;
                getListener(UpdateDownloadTask.this).onProgress(current, total);
            }
        });
    }

    public final void setDownloader(UpdateBuilder downloader) {
        this.downloader = downloader;
    }

    /**
     * The builder's slot is cleaned up first. If that throws, the download is reported as a
     * failure and no completion is posted.
     */
    public final void onSuccess(final File file) {


        try {
            downloader.getSlot().cleanup();
        }catch (Exception e) {

            onError(e);
            return;
        }
        // Without a listener the task leaves the running map at once. With a listener, it leaves
        // only after onComplete and showFile have run on the main handler.
        if (listener == null) {
            getRunningTasks().remove(this);
            return;
        }

        ActivityHelper.getMainHandler().post(new Runnable() {

            @Override
            public void run() {
                if (getListener(UpdateDownloadTask.this) == null) return;
                getListener(UpdateDownloadTask.this).onComplete(file);

                getListener(UpdateDownloadTask.this).showFile(file);
                getRunningTasks().remove(UpdateDownloadTask.this);
            }
        });
    }

    /**
     * Mirrors the end of onSuccess: the running entry is dropped directly when there is no
     * listener, or after onFailed has been delivered on the main handler.
     */
    public  final  void onError(Throwable error) {

        if (listener == null) {
            getRunningTasks().remove(this);
            return;
        }

        ActivityHelper.getMainHandler().post(new Runnable() {

            @Override
            public void run() {
                if (getListener(UpdateDownloadTask.this) == null) return;
                getListener(UpdateDownloadTask.this).onFailed(error);
                getRunningTasks().remove(UpdateDownloadTask.this);
            }
        });
    }

    public final void setListener(DownloadCallbackDelegate listener) {
        this.listener = listener;
    }

    public final void onStart() {

        if (listener == null) {
            return;
        }

        ActivityHelper.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (getListener(UpdateDownloadTask.this) == null) return;
                getListener(UpdateDownloadTask.this).onStart();
            }
        });
    }


    public final void setRequest(UpdateInfo request) {
        this.request = request;
    }

    @Override
    public final void run() {

        File  file = null;
        try {

            // A dispatched builder gives the cache entry file for the request, and any other
            // builder gives the plain cache file. The slot is then initialised with that same
            // request and file.
            file = downloader.isDispatched() ? downloader.getCacheDir().getCacheEntryFile(this.request) : downloader.getCacheDir().getCacheFile(this.request);
            downloader.getSlot().init(this.request, file);

            // When execute returns true, the file is shown straight away, with no registration,
            // start callback or download.
            if (downloader.getSlot().execute()) {
                listener.showFile(file);
                return;
            }

            // Registration comes before onStart, so a duplicate file fails before the listener
            // hears of a start.
            this.registerFile(file);
            this.onStart();

            String url = request.getUpdateUrl();


            // The parent directories are created before download writes the file.
            file.getParentFile().mkdirs();
            this.download(url, file);
        }catch (Throwable e) {

            // Every Throwable raised here goes to onError, including failures in the cache lookup
            // or the slot that happen before registration.
            onError(e);
        }
    }

}
