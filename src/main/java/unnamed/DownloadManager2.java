package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public class DownloadManager2 implements DownloadServiceProxy {

    private final DownloadServiceProxy delegate;

    public static final class InstanceHolder {
        private final static DownloadManager2 INSTANCE = new DownloadManager2();

        public static DownloadManager2 getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }

    private DownloadManager2() {
        boolean useNative = DownloadProperties.getInstance().useNative;
        delegate = useNative ? new NativeDownloadService() : new RemoteDownloadService();
    }

    public static DownloadManager2 getInstance() {
        return InstanceHolder.getInstance();
    }

    public static NativeServiceHandler.Connection getNativeDelegate() {
        if (getInstance().delegate instanceof NativeDownloadService) {
            return (NativeServiceHandler.Connection) getInstance().delegate;
        } else {
            return null;
        }
    }

    @Override
    public void start(Context context,Runnable runnable) {
        delegate.start(context,runnable);
    }

    @Override
    public void init(Context context) {
        delegate.init(context);
    }

    @Override
    public void destroy(Context context) {
        delegate.destroy(context);
    }

    @Override
    public boolean isRunning(int downloadId) {
        return delegate.isRunning(downloadId);
    }

    @Override
    public byte getStatus(int downloadId) {
        return delegate.getStatus(downloadId);
    }

    @Override
    public boolean hasRunningTasks() {
        return delegate.hasRunningTasks();
    }

    @Override
    public long getDownloadedBytes(int downloadId) {
        return delegate.getDownloadedBytes(downloadId);
    }

    @Override
    public boolean startTask(String url, String path, boolean forceReDownload,
                         int callbackProgressTimes, int autoRetryTimes,
                         int callbackProgressMinIntervalMillis, boolean wifiRequired,
                             FileDownloadHeader fileDownloadHeader, boolean isSerialDownloadStart) {
        return delegate.startTask(url, path, forceReDownload, callbackProgressTimes, autoRetryTimes, callbackProgressMinIntervalMillis, wifiRequired, fileDownloadHeader, isSerialDownloadStart);
    }

    @Override
    public long getTotalBytes(int downloadId) {
        return delegate.getTotalBytes(downloadId);
    }

    @Override
    public boolean isConnected() {
        return delegate.isConnected();
    }

    @Override
    public boolean isIdle() {
        return delegate.isIdle();
    }

    @Override
    public boolean isTaskDownloaded(int downloadId) {
        return delegate.isTaskDownloaded(downloadId);
    }

    @Override
    public boolean isFileDownloaded(String targetFilePath, String tempFilePath) {
        return delegate.isFileDownloaded(targetFilePath, tempFilePath);
    }

    @Override
    public void clearAllTasks() {
        delegate.clearAllTasks();
    }

    @Override
    public boolean pause(int downloadId) {
        return delegate.pause(downloadId);
    }

    @Override
    public void pauseAllTasks() {
        delegate.pauseAllTasks();
    }

    @Override
    public void startForeground(int id, Notification notification) {
        delegate.startForeground(id, notification);
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        delegate.stopForeground(removeNotification);
    }
}
