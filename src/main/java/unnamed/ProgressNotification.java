/*
 * Holds the state of a progress notification: id, title, text, task counts and progress values.
 * Building and posting the notification is left to subclasses through applyNotification.
 * updateNotification first works out whether the task total differs from the last committed count,
 * then commits the total into current and passes both to applyNotification. The
 * NotificationManager is fetched from FileDownloadHelper's app context on first use and is used by
 * cancel2 to remove the notification by its id.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

public abstract class ProgressNotification {
    private int notificationId;
    /**
     * 通知栏通知标题
     */
    private String title;
    /**
     * 通知栏通知文字
     */
    private String text;
    /**
     * 总的任务数
     */
    private int total = 0;
    /**
     * 当前已经完成的任务数
     */
    private int current = 0;
    /**
     * 当前任务进度
     */
    private int progress;
    /**
     * 任务总进度
     */
    private int maxProgress;

    private NotificationManager mNotifyManager;

    public ProgressNotification(int notificationId, String title, String text) {
        this.notificationId = notificationId;
        this.title = title;
        this.text = text;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * Like setExpectedTotal, this changes only total; current stays as it is until commitTotal
     * runs.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setExpectedTotal(int total) {
        this.total = total;
    }

    public String getText() {
        return text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 确认提交任务总数
     * @return 任务总数
     */
    public int commitTotal() {
        // Copies total into current and returns the new value. After this, hasChanged returns
        // false until total is set to something else.
        return this.current = total;
    }

    /**
     * 检查任务数是否有变化。
     * @return 是否有变化
     */
    public boolean hasChanged() {
        // For example, current 3 and total 5 gives true; after commitTotal both are 5 and it gives
        // false.
        return this.current != this.total;
    }


    public void setText(String text) {
        this.text = text;
    }

    public void cancel2() {
        // Cancels whatever id is stored at the time of the call, so setNotificationId must not be
        // changed between posting and cancelling.
        getNotificationManager().cancel(notificationId);
    }

    /**
     * 更新通知。
     * @param changed 任务数是否有变化
     * @param total 任务总数
     * @param progress 是否为进度更新
     */
    public abstract void applyNotification(boolean changed, int total, boolean progress);

    /**
     * 无论任务是否有变化，都更新通知。
     */
    public void updateNotification(boolean progress) {
        // Java evaluates arguments left to right, so hasChanged reads the old current before
        // commitTotal overwrites it; swapping them would always pass false.
        applyNotification(hasChanged(), commitTotal(), progress);
    }

    public int getCurrent() {
        return current;
    }

    public NotificationManager getNotificationManager() {
        if (mNotifyManager == null) {
            mNotifyManager = (NotificationManager) FileDownloadHelper.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mNotifyManager;
    }

    public String getTitle() {
        return title;
    }

    public int getProgress() {
        return progress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * Stores both values before the update, so applyNotification sees the new progress with
     * progress set to true.
     */
    public void setProgressAndUpdate(int progress, int maxProgress) {
        this.progress = progress;
        this.maxProgress = maxProgress;
        updateNotification(true);
    }
}
