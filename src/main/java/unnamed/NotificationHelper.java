/*
 * Builds and posts system notifications. showNotification chooses between a custom RemoteViews
 * layout with a side image and a standard notification. It fills nickname and phone placeholders
 * in custom text and adds an optional bundled sound, and from Android O it creates the channel
 * before posting. notifyWithTag and notifyNoTag post builders made by the caller, after recreating
 * their channel with the wanted vibration setting. The text color of the platform's default
 * notification template decides whether the custom layout gets its own colors.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.yao.guang.base.beans.UserInfo;

import java.util.LinkedList;

public class NotificationHelper {

    /**
     * getInstance sets this once by double-checked locking, and volatile makes other threads see
     * the fully built object.
     */
    private static volatile NotificationHelper instance;
    /**
     * Image codes for showNotification: 1 puts the image on the right, 2 on the left, and 3 drops
     * the large app icon from the standard notification.
     */
    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;
    /**
     * notifySound values that select the bundled iphone or gold sound in getSoundUri.
     */
    private final String iphoneKey;
    private final String goldKey;
    /**
     * Tokens in custom title and content that showNotification replaces with the user name and a
     * phone string.
     */
    private final String nicknamePlaceholder;
    private final String phonePlaceholder;
    /**
     * Comes from the first getInstance context and serves cancel, createChannel and notifyWithTag;
     * the show methods fetch their own manager from the context they get.
     */
    private final NotificationManager notificationManager;

    private NotificationHelper(Context context) {
        iphoneKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        goldKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        nicknamePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
        phonePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Later calls ignore their context because the instance is built only once.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Forces full alpha, then compares Euclidean RGB distance with 180. Example: black and
     * (100,100,100) are sqrt(30000) ≈ 173.2 apart and count as similar, while black and white are
     * about 441.7 apart.
     */
    private boolean isSimilarColor(int baseColor, int compareColor) {
        final int simpleBaseColor = baseColor | 0xff000000;
        final int simpleCompareColor = compareColor | 0xff000000;
        final int baseRed = Color.red(simpleBaseColor) - Color.red(simpleCompareColor);
        final int baseGreen = Color.green(simpleBaseColor) - Color.green(simpleCompareColor);
        final int baseBlue = Color.blue(simpleBaseColor) - Color.blue(simpleCompareColor);
        final double value = Math.sqrt(baseRed * baseRed + baseGreen * baseGreen + baseBlue * baseBlue);
        return value < 180.0;
    }

    /**
     * A null tag keys the notification by id alone.
     */
    public void notifyNoTag(int notificationId, ChannelInfo channelInfo, Notification.Builder builder, boolean needSound, boolean needVibrate) {
        notifyWithTag(null, notificationId, channelInfo, builder, needSound, needVibrate);
    }

    /**
     * Does nothing when no manager was obtained at construction.
     */
    public void cancelWithTag(String tag, int notificationId) {
        if (notificationManager != null) {
            notificationManager.cancel(tag, notificationId);
        }
    }

    public void cancelAll() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * Shared base for both notification styles: maximum priority, time shown and auto-cancel on
     * tap. Devices that DeviceUtils marks as special get the colored small icon and all others the
     * white one. Private visibility is set only from Lollipop, where that API exists.
     */
    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri soundUri) {
        int iconResId;
        if (DeviceUtils.isSpecialDevice()) {
            iconResId = R.drawable.business_app_icon_small;
        } else {
            iconResId = R.drawable.business_app_icon_small_white;
        }
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(iconResId)
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    /**
     * Text that is far from black means the system draws light text, so the custom layout then
     * applies its own color resources.
     */
    private boolean isDarkTheme(Context context) {
        return !isSimilarColor(Color.BLACK, getDefaultTextColor(context));
    }

    /**
     * Image type 1 shows the right image view and 2 the left one. Any other value hides both and
     * leaves viewId at 0, which later skips loading an image.
     */
    private void showCustomNotification(Context context, ChannelInfo channelInfo, int notificationId, PendingIntent intent,
                                        String title, String content, int imageType, String imageUrl, Uri soundUri) {
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));
        int viewId = 0;
        switch (imageType) {
            case typeOne:
                viewId = R.id.iv_right;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.VISIBLE);
                break;
            case typeTwo:
                viewId = R.id.iv_left;
                remoteViews.setViewVisibility(R.id.iv_left, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }

        // Sampling the platform template can throw, and then the layout keeps its own text colors.
        try {
            if (isDarkTheme(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Notification.Builder builder = createBuilder(context, intent, soundUri);
        builder.setContent(remoteViews);
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ensureChannel(channelInfo, soundUri, builder, notificationManager);
        final Notification notification = builder.build();
        // The assignment overwrites the builder's flags with auto-cancel plus ongoing.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        // With an image slot and a URL, posting goes to DelayedNotifyTask on the main thread with
        // the views and target id. Otherwise the notification is posted at once and reported to
        // PushAutoTrackHelper.
        if (viewId != 0 && !TextUtils.isEmpty(imageUrl)) {
            HandlerUtils.postToMain(new DelayedNotifyTask(this, context, imageUrl, notificationManager, notificationId, notification, remoteViews, viewId));
        } else {
            if (notificationManager != null) {
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }
        }
    }

    /**
     * Walks the view tree breadth first and queues nested groups. Returns the color of the last
     * non-white TextView in that order, or 0 when there is none.
     */
    private int findTextColor(ViewGroup rootView) {
        LinkedList<ViewGroup> linkedList = new LinkedList<>();
        linkedList.add(rootView);
        int resultColor = 0;
        while (linkedList.size() > 0) {
            ViewGroup viewGroup = linkedList.getFirst();
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                    linkedList.add((ViewGroup) (viewGroup.getChildAt(i)));
                } else if (viewGroup.getChildAt(i) instanceof TextView) {
                    if (((TextView) viewGroup.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                        resultColor = ((TextView) viewGroup.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            linkedList.remove(viewGroup);
        }
        return resultColor;
    }

    /**
     * Builds an empty notification just to read its default layout. From Android N the content
     * view comes from the builder, and earlier from the built notification. The title view's color
     * is used when present, and otherwise findTextColor searches the tree.
     */
    private int getDefaultTextColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        final Notification notification = builder.build();
        RemoteViews remoteViews;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            remoteViews = builder.createContentView();
        } else {
            remoteViews = notification.contentView;
        }
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(remoteViews.getLayoutId(), null, false);
        if (root.findViewById(android.R.id.title) != null) {
            return ((TextView) root.findViewById(android.R.id.title)).getCurrentTextColor();
        } else {
            return findTextColor(root);
        }
    }

    /**
     * A null URI leaves the channel's default sound; the attributes mark the sound as a
     * notification sonification.
     */
    private void setChannelSound(Uri soundUri, NotificationChannel channel) {
        if (soundUri == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            channel.setSound(soundUri, audioAttributes);
        }
    }

    /**
     * From Android O this builds a high-importance channel with the optional sound and binds the
     * builder to it, and below O the builder stays unchanged. Unlike createChannel it does not
     * delete an existing channel first, so Android keeps that channel's earlier sound.
     */
    private void ensureChannel(ChannelInfo channelInfo, Uri soundUri, Notification.Builder builder, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String channelId = channelInfo.channelId;
            final String channelName = channelInfo.channelName;
            final NotificationChannel notificationChannel =
                    new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(soundUri, notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(channelInfo.channelId);
        }
    }

    /**
     * Custom texts are used only when both are non-empty, and otherwise both default texts are
     * used. Custom texts with type 1 or 2 go to the custom layout, and all other cases build a
     * standard notification.
     */
    public void showNotification(Context context, ChannelInfo channelInfo, int notificationId, PendingIntent intent,
                                 String defaultTitle, String defaultContent, String customTitle, String customContent,
                                 int imageType, String imageUrl, String notifySound) {
        // getSoundUri calls equals on notifySound, so it must not be null.
        Uri soundUri = getSoundUri(context, notifySound);
        if (!TextUtils.isEmpty(customTitle) && !TextUtils.isEmpty(customContent)) {
            String userName = StringDecoder.decode(new byte[]{}, new byte[]{});
            UserInfo user = ComponentManager.Companion.getInstance().getUserService().getUserInfo();
            // The name from getWeixinName replaces the fixed default only when it is non-empty.
            String cacheUserName = user != null ? user.getWeixinName() : null;
            if (!TextUtils.isEmpty(cacheUserName)) {
                userName = cacheUserName;
            }
            String phoneNumber = StringDecoder.decode(new byte[]{}, new byte[]{});
            // replace swaps every occurrence of a placeholder in title and content.
            if (customTitle.contains(nicknamePlaceholder)) {
                customTitle = customTitle.replace(nicknamePlaceholder, userName);
            }
            if (customTitle.contains(phonePlaceholder)) {
                customTitle = customTitle.replace(phonePlaceholder, phoneNumber);
            }
            if (customContent.contains(nicknamePlaceholder)) {
                customContent = customContent.replace(nicknamePlaceholder, userName);
            }
            if (customContent.contains(phonePlaceholder)) {
                customContent = customContent.replace(phonePlaceholder, phoneNumber);
            }
            if (imageType == typeOne || imageType == typeTwo) {
                showCustomNotification(context, channelInfo, notificationId, intent,
                        customTitle, customContent, imageType, imageUrl, soundUri);
                return;
            }
        } else {
            customTitle = defaultTitle;
            customContent = defaultContent;
        }
        Notification.Builder builder = createBuilder(context, intent, soundUri);
        builder.setContentTitle(Html.fromHtml(customTitle));
        builder.setContentText(Html.fromHtml(customContent));
        // Every type other than 3, including 1 and 2 with default texts, shows the large app icon.
        if (imageType != typeThree) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ensureChannel(channelInfo, soundUri, builder, notificationManager);
        Notification notification = builder.build();

        // Only device type 5 also gets the ongoing flag.
        if (DeviceUtils.getDeviceType() == 5) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        notificationManager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
    }

    /**
     * For the two known keys this joins a fixed prefix, the package name, a separator and the raw
     * resource id into a URI. Any other key gives null, which means no custom sound.
     */
    private Uri getSoundUri(Context context, String notifySound) {
        if (notifySound.equals(iphoneKey)) {
            return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    R.raw.notify_iphone);
        } else if (notifySound.equals(goldKey)) {
            return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + R.raw.notify_gold);
        }
        return null;
    }

    /**
     * Does nothing below Android O or without a manager. An existing channel is deleted before it
     * is recreated, because Android does not apply new sound or vibration settings to an existing
     * channel.
     */
    public void createChannel(ChannelInfo channelInfo, boolean needSound, boolean needVibrate) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || notificationManager == null) {
            return;
        }
        final String channelId = channelInfo.channelId;
        final String channelName = channelInfo.channelName;
        if (notificationManager.getNotificationChannel(channelId) == null) {
            NotificationChannel notificationChannel = new NotificationChannel
                    (channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            configureChannel(needVibrate, notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel);
        } else {
            notificationManager.deleteNotificationChannel(channelId);
            NotificationChannel notificationChannel = new NotificationChannel
                    (channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            configureChannel(needVibrate, notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * needVibrate drives sound, lights and vibration together. false gives a silent channel with
     * no lights or vibration, and true uses the default notification sound with lights and
     * vibration.
     */
    private void configureChannel(boolean needVibrate, NotificationChannel notificationChannel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!needVibrate) {
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[]{});
            } else {
                notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationChannel.setVibrationPattern(new long[]{});
            }
            notificationChannel.enableLights(needVibrate);
            notificationChannel.enableVibration(needVibrate);
        }
    }

    /**
     * The channel is silent because configureChannel receives needVibrate false.
     */
    public void createSilentChannel(ChannelInfo channelInfo) {
        createChannel(channelInfo, true, false);
    }

    /**
     * From Android O the channel is recreated through createChannel on every call before the
     * builder is bound to it. Posting under tag and id replaces any earlier notification with the
     * same pair.
     */
    public void notifyWithTag(String tag, int notificationId, ChannelInfo channelInfo, Notification.Builder builder, boolean needSound, boolean needVibrate) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(channelInfo, needSound, needVibrate);
            builder.setChannelId(channelInfo.channelId);
        }
        final NotificationManager notificationManager = this.notificationManager;
        Notification notification = builder.build();
        notificationManager.notify(tag, notificationId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, tag, notificationId, notification);
    }
}
