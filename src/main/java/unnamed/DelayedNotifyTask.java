/*
 * Loads an image URL as a bitmap with Glide, sets it into one image view of the notification's
 * remote views, and then posts the notification. If the load fails, the notification is posted
 * without the image. Posting happens only inside Glide's callbacks, so nothing appears until the
 * load settles. Each post is also passed to the push auto-track helper.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * Posts a custom notification once its image is loaded into the image view of its layout
 * (NotificationHelper); without the image when the load fails.
 */
public class DelayedNotifyTask implements Runnable {

    private final Context context;
    private final String imageUrl;
    private final NotificationManager notificationManager;
    private final int notificationId;
    private final Notification notification;
    private final RemoteViews remoteViews;
    private final int viewId;

    public DelayedNotifyTask(NotificationHelper helper, Context context, String imageUrl, NotificationManager notificationManager,
                             int notificationId, Notification notification, RemoteViews remoteViews, int viewId) {
        // With the application context, the Glide request follows the app's lifecycle rather than
        // an activity's.
        this.context = context.getApplicationContext();
        this.imageUrl = imageUrl;
        this.notificationManager = notificationManager;
        this.notificationId = notificationId;
        this.notification = notification;
        this.remoteViews = remoteViews;
        this.viewId = viewId;
    }

    @Override
    public void run() {
        Glide.with(context).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap must be set before posting, because notify sends the remote views as
                // they stand at that moment.
                remoteViews.setImageViewBitmap(viewId, resource);
                post();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load still posts, so the notification is not lost because of its image.
                post();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void post() {
        // With a null manager, nothing is posted or tracked.
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }
    }
}
