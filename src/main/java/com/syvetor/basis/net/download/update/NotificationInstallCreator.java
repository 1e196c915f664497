/*
 * Overrides createDialog to post a notification instead of building a dialog. It uses the update
 * file and the listener it inherits from InstallCreator.
 */
package com.syvetor.basis.net.download.update;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import unnamed.InstallCreator;
import unnamed.NotificationDownloadCreator;

/** Offers a downloaded update in a notification: tapping it opens the system installer. No dialog. */
public class NotificationInstallCreator extends InstallCreator {

    @Override
    public Dialog createDialog(Activity activity) {
        NotificationManagerCompat manager = NotificationDownloadCreator.notifications(activity);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // intent. FLAG_IMMUTABLE is required from Android 12 onward.
        PendingIntent install = PendingIntent.getActivity(activity, 0,
                IntentUtils.getInstallAppIntent(file), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The id is the hash of the file path, so offering the same file again replaces its
        // notification instead of adding another.
        manager.notify(file.getAbsolutePath().hashCode(), new NotificationCompat.Builder(activity, NotificationDownloadCreator.CHANNEL)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(listener.getUpdateTitle())
                .setContentIntent(install)
                .setAutoCancel(true)
                .build());
        // Callers get no dialog to show.
        return null;
    }
}
