package unnamed;

import android.app.Notification;

public class NotificationPoster {
    // Returns true if the notification was shown right away, false if it was deferred until the service connects.
    public boolean postNotification(final int id, final Notification notification) {
        if (DownloadManager3.getInstance().isServiceConnected()) {
            DownloadManager3.getInstance().startForeground(id, notification);
            return true;
        } else {
            DownloadManager3.getInstance().runWhenConnected(new Runnable() {
                @Override
                public void run() {
                    DownloadManager3.getInstance().startForeground(id, notification);
                }
            });
        }
        return false;
    }
}
