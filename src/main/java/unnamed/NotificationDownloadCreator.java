/*
 * createAd returns a download callback that shows progress in a low-importance notification.
 * onStart shows an indeterminate bar and onProgress updates a percentage. Completion or failure
 * removes the notification. All four callbacks share one builder and one id derived from the
 * update URL.
 */
package unnamed;

import android.app.Activity;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.File;

/** A non-forced update download: its progress shows in a notification instead of a dialog. */
public class NotificationDownloadCreator extends DownloadCreator {

    public static final String CHANNEL = "update";

    public static NotificationManagerCompat notifications(Activity activity) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(activity);
        // Creating a channel that already exists is harmless, so this runs on every call. On
        // Android versions without channels the compat call does nothing.
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL,
                NotificationManagerCompat.IMPORTANCE_LOW).setName(CHANNEL).build());
        return manager;
    }

    @Override
    public UpdateDownloadCallback createAd(UpdateInfo updateInfo, Activity activity) {
        final NotificationManagerCompat manager = notifications(activity);
        // The id comes from the URL's hash, so each notify for the same update replaces one
        // notification instead of adding another.
        final int id = updateInfo.getUpdateUrl().hashCode();
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(updateInfo.getUpdateTitle())
                .setOnlyAlertOnce(true);
        return new UpdateDownloadCallback() {
            @Override
            public void onStart() {
                manager.notify(id, builder.setProgress(100, 0, true).build());
            }

            @Override
            public void onProgress(long current, long total) {
                // Percent from bytes: 30 of 120 gives 25. A total of 0 or less shows an
                // indeterminate bar at 0.
                manager.notify(id, builder.setProgress(100, total > 0 ? (int) (current * 100 / total) : 0, total <= 0).build());
            }

            @Override
            public void onComplete(File file) {
                manager.cancel(id);
            }

            @Override
            public void onFailed(Throwable t) {
                manager.cancel(id);
            }
        };
    }
}
