/*
 * Acts as the binder-side handler for FileDownloadService, forwarding each task query and command
 * to a single TaskManager. The service is held through a WeakReference, so startForeground and
 * stopForeground act only while the service object is still reachable. Lifecycle is reported
 * outward: onStartCommand hands this binder to DownloadManager2's native delegate as connected,
 * and onDestroy reports the disconnect.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

public class DownloadServiceBinder extends FileDownloadServiceStub.Stub implements DownloadServiceHandler {
    /**
     * Weak, so this binder does not keep a destroyed service from being collected; the field
     * itself may also be null.
     */
    private final WeakReference<FileDownloadService> serviceRef;
    /**
     * Holds all task state; the forwarding methods below add no checks or caching of their own.
     */
    private final TaskManager taskManager;

    public DownloadServiceBinder(WeakReference<FileDownloadService> serviceRef, TaskManager taskManager) {
        this.serviceRef = serviceRef;
        this.taskManager = taskManager;
    }

    /**
     * 任务是否活着
     */
    @Override
    public boolean isTaskAlive(int id) {
        return this.taskManager.isTaskAlive(id);
    }

    /**
     * 获取状态
     */
    @Override
    public byte getStatus(int id) {
        return this.taskManager.getStatus(id);
    }

    /**
     * 是否有任务
     */
    @Override
    public boolean hasPendingTask(String url, String path) {
        return this.taskManager.hasPendingTask(url, path);
    }

    /**
     * 已下载字节数
     */
    @Override
    public long getDownloadedBytes(int id) {
        return this.taskManager.getDownloadedBytes(id);
    }

    /**
     * 执行任务
     */
    @Override
    public void startTask(String url, String path, boolean pathIsDir, int callbackTimes, int callbackInterval, int retryCount, boolean forceRestart, FileDownloadHeader header, boolean wifiOnly) {
        // Passes every argument through unchanged and in the same order, so the TaskManager's
        // signature must stay in step with this one.
        this.taskManager.startTask(url, path, pathIsDir, callbackTimes, callbackInterval, retryCount, forceRestart, header, wifiOnly);
    }


    /**
     * 任务大小
     */
    @Override
    public long getTotalBytes(int id) {
        return this.taskManager.getTotalBytes(id);
    }

    /**
     * 空闲
     */
    @Override
    public boolean isIdle() {
        return this.taskManager.isIdle();
    }

    /**
     * 是否在执行中
     */
    @Override
    public boolean isTaskRunning(int id) {
        return this.taskManager.isTaskRunning(id);
    }

    @Override
    public void registerListener(DownloadIpcCallback callback) {}

    @Override
    public void unregisterListener(DownloadIpcCallback callback) {}

    @Override
    public void clearTaskList() {
        this.taskManager.clearTaskList();
    }

    /**
     * 服务销毁
     */
    @Override
    public void onDestroy() {
        // Runs on each service destroy and reports the disconnect to DownloadManager2's native
        // delegate.
        DownloadManager2.getNativeDelegate().onDisconnected();
    }

    /**
     * 服务启动
     */
    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command, so the delegate can receive onConnected with this same
        // binder more than once.
        DownloadManager2.getNativeDelegate().onConnected(this);
    }

    /**
     * 暂停执行
     */
    @Override
    public boolean pause(int id) {
        return this.taskManager.pause(id);
    }

    /**
     * 暂停所有
     */
    @Override
    public void pauseAllTasks() {
        this.taskManager.pauseAllTasks();
    }

    @Override
    public void startForeground(int id, Notification notification) {
        // Both checks matter: the reference field may be null, and get() returns null once the
        // service has been collected; in either case the call is skipped without error.
        if (this.serviceRef != null && this.serviceRef.get() != null) {
            this.serviceRef.get().startForeground(id, notification);
        }

    }

    @Override
    public void stopForeground(boolean removeNotification) {
        if (this.serviceRef != null && this.serviceRef.get() != null) {
            this.serviceRef.get().stopForeground(removeNotification);
        }

    }

    /**
     * 服务绑定
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * onConnected carries the binder itself, so a receiver can call the task methods on it
     * directly.
     */
    public interface ServiceCallback {
        void onConnected(DownloadServiceBinder binder);

        void onDisconnected();
    }
}
