package unnamed;

import android.app.Notification;

import com.liulishuo.filedownloader.FileDownloader;

public class NotificationPoster {
    // Returns true if the notification was shown right away, false if it was deferred until the service connects.
    public boolean postNotification(final int id, final Notification notification) {
        if (FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().startForeground(id, notification);
            return true;
        } else {
            FileDownloader.getImpl().bindService(new Runnable() {
                @Override
                public void run() {
                    FileDownloader.getImpl().startForeground(id, notification);
                }
            });
        }
        return false;
    }
}
