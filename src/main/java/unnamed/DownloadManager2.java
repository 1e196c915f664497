/*
 * Exposes the FileDownloader service proxy as a process-wide singleton that itself implements
 * IFileDownloadServiceProxy. Every interface method passes its arguments unchanged to the proxy
 * captured at construction and returns that proxy's result. Binding, starting, pausing, foreground
 * handling and status queries therefore behave exactly as the library does. The singleton is
 * created lazily through a nested holder class. A separate static accessor returns the library's
 * shared service connection listener directly.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.IFileDownloadServiceProxy;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FDServiceSharedHandler;

public class DownloadManager2 implements IFileDownloadServiceProxy {

    /**
     * Set once in the constructor and never reassigned, so every forwarded call reaches this one
     * proxy instance.
     */
    private final IFileDownloadServiceProxy delegate;

    /**
     * Initialization-on-demand holder: the JVM initializes INSTANCE only when this class is first
     * used, which happens on the first getInstance call. Class initialization also makes that
     * single creation thread-safe without explicit locking.
     */
    public static final class InstanceHolder {
        private final static DownloadManager2 INSTANCE = new DownloadManager2();

        public static DownloadManager2 getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }

    private DownloadManager2() {
        // the served proxy picks the in-process or the separate-process service itself
        delegate = FileDownloadServiceProxy.getImpl();
    }

    public static DownloadManager2 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Static and independent of the singleton, so calling it does not create a DownloadManager2
     * instance.
     */
    public static FDServiceSharedHandler.FileDownloadServiceSharedConnection getNativeDelegate() {
        return FileDownloadServiceProxy.getConnectionListener();
    }

    @Override
    public void bindStartByContext(Context context,Runnable runnable) {
        delegate.bindStartByContext(context,runnable);
    }

    @Override
    public void bindStartByContext(Context context) {
        delegate.bindStartByContext(context);
    }

    @Override
    public void unbindByContext(Context context) {
        delegate.unbindByContext(context);
    }

    @Override
    public boolean setMaxNetworkThreadCount(int count) {
        return delegate.setMaxNetworkThreadCount(count);
    }

    @Override
    public byte getStatus(int downloadId) {
        return delegate.getStatus(downloadId);
    }

    @Override
    public boolean isRunServiceForeground() {
        return delegate.isRunServiceForeground();
    }

    @Override
    public long getSofar(int downloadId) {
        return delegate.getSofar(downloadId);
    }

    /**
     * All nine arguments are passed in the same order, and the boolean returned is the proxy's own
     * answer.
     */
    @Override
    public boolean start(String url, String path, boolean forceReDownload,
                         int callbackProgressTimes, int autoRetryTimes,
                         int callbackProgressMinIntervalMillis, boolean wifiRequired,
                             FileDownloadHeader fileDownloadHeader, boolean isSerialDownloadStart) {
        return delegate.start(url, path, forceReDownload, callbackProgressTimes, autoRetryTimes, callbackProgressMinIntervalMillis, wifiRequired, fileDownloadHeader, isSerialDownloadStart);
    }

    @Override
    public long getTotal(int downloadId) {
        return delegate.getTotal(downloadId);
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
    public boolean clearTaskData(int downloadId) {
        return delegate.clearTaskData(downloadId);
    }

    @Override
    public boolean isDownloading(String url, String path) {
        return delegate.isDownloading(url, path);
    }

    @Override
    public void clearAllTaskData() {
        delegate.clearAllTaskData();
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
