package unnamed;

public interface AdItem {
    String SPEED_LIMIT_TAG_KEY = "SpeedLimit";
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

    AdItem setPathWithDirectory(String path, boolean pathAsDirectory);

    AdItem setWifiRequired(boolean isWifiRequired);

    AdItem setCallbackProgressTimes(int callbackProgressTimes);

    IdProvider getTaskHandle();

    AdItem setFilename(String filename);

    AdItem setMimeType(String mimeType);

    AdItem setUrl(String url);

    AdItem setTag(int key, Object tag);

    AdItem setTagObject(Object tagObject);

    Throwable getErrorCause();

    int getErrorCode();

    byte getStatus();

    int getCallbackProgressTimes();

    long getLargeSoFarBytes();

    int getSmallFileSoFarBytes();

    long getLargeFileTotalBytes();

    int getSmallFileTotalBytes();

    int getTotalBytes();

    int start();

    AdItem enqueue();

    AdItem setCallbackProgressMinInterval(int callbackProgressMinInterval);

    int getCallbackProgressMinInterval();

    AdItem setAutoCallback(boolean isAutoCallback);

    AdItem setRegisterListener(TaskListener listener);

    AdItem setQueueListener(TaskListener listener);

    AdItem setListener(DownloadTaskListener pgListener);

    DownloadTaskListener getListener();

    boolean isPreAllocated();

    AdItem setPreallocated(boolean isPreallocated);

    int getSpeed();

    int getBufferSize();

    int getSyncBufferSize();

    AdItem setBufferSize(int sizeBuffer);

    AdItem setRetryTimes(int retryTimes);

    Throwable getLastError();

    boolean isFinished();

    AdItem addHeader(String name, String value);

    interface TaskListener {
        void onTaskChanged(AdItem task);
    }

    interface StatusCallback {
        void onBegin();

        void onRetry();

        void onCompleted();
    }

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

        AdItem getOrigin();
    }

    interface IdProvider {
        int getIdentifier();
    }
}
