/*
 * Declares the contract for a single file download: its source URL and target path, progress and
 * byte counts, status and error, retry and buffer settings, tags, and listener registration. Most
 * setters return the task itself, so settings can be chained before start or enqueue. Nested
 * interfaces cover change notification, lifecycle callbacks, a per-task state view that links back
 * to its originating task, and an identifier provider.
 */
package unnamed;

public interface FileDownloadTask {
    String SPEED_LIMIT_TAG_KEY = "SpeedLimit";
    /**
     * Interface fields are implicitly public static final, so this retry default is a compile-time
     * constant shared by every implementation.
     */
    int DEFAULT_RETRY_TIMES = 10;

    boolean isRetried();

    boolean cancel();

    boolean isWifiRequired();

    boolean isCompleted();

    boolean isLargeFile();

    boolean isPathAsDirectory();

    boolean isFilenameFixed();

    boolean isAlive();

    boolean isRunning();

    boolean isTempFile();

    boolean isForceReDownload();

    String getUrl();

    String getPath();

    String getTargetFilePath();

    String getFilename();

    String getMimeType();

    Object getTagByKey(int key);

    Object getTag();

    int getId();

    boolean isSameListener(TaskListener listener);

    int getTaskIndex();

    boolean pause();

    int getRetryingTimes();

    FileDownloadTask setPathWithDirectory(String path, boolean pathAsDirectory);

    FileDownloadTask setWifiRequired(boolean isWifiRequired);

    FileDownloadTask setCallbackProgressTimes(int callbackProgressTimes);

    IdProvider getTaskHandle();

    FileDownloadTask setFilename(String filename);

    FileDownloadTask setMimeType(String mimeType);

    FileDownloadTask setUrl(String url);

    FileDownloadTask setTag(int key, Object tag);

    FileDownloadTask setTagObject(Object tagObject);

    Throwable getErrorCause();

    int getErrorCode();

    /**
     * Status is reported as a single byte code rather than an enum.
     */
    byte getStatus();

    int getCallbackProgressTimes();

    /**
     * Byte progress comes in pairs: long getters for large files and int getters for small ones,
     * since an int caps at 2,147,483,647 bytes, about 2 GiB.
     */
    long getLargeSoFarBytes();

    int getSmallFileSoFarBytes();

    long getLargeFileTotalBytes();

    int getSmallFileTotalBytes();

    int getTotalBytes();

    int start();

    FileDownloadTask enqueue();

    FileDownloadTask setCallbackProgressMinInterval(int callbackProgressMinInterval);

    int getCallbackProgressMinInterval();

    FileDownloadTask setAutoCallback(boolean isAutoCallback);

    FileDownloadTask setRegisterListener(TaskListener listener);

    FileDownloadTask setQueueListener(TaskListener listener);

    FileDownloadTask setListener(DownloadTaskListener pgListener);

    DownloadTaskListener getListener();

    boolean isPreAllocated();

    FileDownloadTask setPreallocated(boolean isPreallocated);

    int getSpeed();

    int getBufferSize();

    int getSyncBufferSize();

    FileDownloadTask setBufferSize(int sizeBuffer);

    FileDownloadTask setRetryTimes(int retryTimes);

    Throwable getLastError();

    boolean isFinished();

    FileDownloadTask addHeader(String name, String value);

    interface TaskListener {
        void onTaskChanged(FileDownloadTask task);
    }

    interface StatusCallback {
        void onBegin();

        void onRetry();

        void onCompleted();
    }

    /**
     * Per-task state view with a listener match, mark methods for the running, pending, stopped
     * and completed states, a progress index, and getOrigin pointing back to the task.
     */
    interface TaskState {
        DownloadTaskHunter.MessageHandler getStatusInfo();

        boolean matchesIndex(int index);

        boolean isSameTask(DownloadTaskListener listener);

        boolean isOver();

        boolean isStale();

        void free();

        boolean isPaused();

        void markRunning();

        void markPending();

        void markStopped();

        void markCompleted();

        Object getTagValue();

        int getProgressIndex();

        void setProgressIndex(int index);

        FileDownloadTask getOrigin();
    }

    interface IdProvider {
        int getIdentifier();
    }
}
