/*
 * These tests cover the notification layer: the settings check and settings-page intent, the
 * service start that posting a download notification triggers, alarm scheduling, and
 * NotificationHelper's channel and posting paths. Several classes fetch a system service by a name
 * that is empty in this build. The tests either assert that such lookups find nothing, or wrap the
 * application in a ContextWrapper that answers the empty name with the real NotificationManager.
 * Robolectric's shadows record started activities and services and posted notifications, and the
 * assertions read those records back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class NotificationsPlatformTest {

    /**
     * Robolectric's application for every test here; its shadow keeps the activities and services
     * started from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void settingsCheckFollowsTheSystemAndOpensTheAppsSettingsPage() {
        // Notifications start enabled in the shadow manager. Switching them off through the shadow
        // and reading again shows that the helper follows the system setting on each call.
        assertTrue(NotificationSettingsHelper.areNotificationsEnabled2(app));
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        assertFalse(NotificationSettingsHelper.areNotificationsEnabled2(app));

        // The helper is called with the application, not an activity, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK. The platform refuses to start an activity from a non-activity
        // context without that flag.
        NotificationSettingsHelper.openAppNotificationSettings(app);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // the action and extra names are hidden strings, empty here
        assertEquals(app.getApplicationInfo().uid, opened.getIntExtra("", -1));
    }

    @Test
    public void downloadNotificationWaitsForTheDownloadService() {
        // Setup gives FileDownloader the application context it uses to start its service.
        FileDownloader.setup(app);
        Notification notification = new Notification.Builder(app, "downloads").build();
        // Posting answers false while the download service is not connected, and the call starts
        // the separate-process FileDownloadService instead; the service's class name is checked
        // below.
        assertFalse(new NotificationPoster().postNotification(7, notification));
        assertEquals("com.liulishuo.filedownloader.services.FileDownloadService$SeparateProcessService",
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void alarmsNeedAListenerAndTheAlarmService() {
        // The scheduler listens for this action. The broadcast sent further down uses the same
        // action to see whether any listener fires.
        AlarmScheduler alarms = new AlarmScheduler(app, "com.syvetor.answer.ALARM");
        List<Integer> fired = new ArrayList<>();
        // A null listener is refused with IllegalArgumentException, even though scheduling goes
        // nowhere in this setup.
        assertThrows(IllegalArgumentException.class, () -> alarms.scheduleOnce(1, 1000, false, null));
        // the AlarmManager is looked up by a hidden service name (empty here): none is found, nothing is scheduled
        alarms.scheduleOnce(1, 1000, false, fired::add);
        alarms.scheduleRepeating(2, 1000, 60_000, true, fired::add);
        // No AlarmManager was found, so neither id counts as scheduled.
        assertFalse(alarms.isScheduled(1));
        assertFalse(alarms.isScheduled(2));
        // Cancelling ids that were never scheduled must not throw; these two calls check only
        // that.
        alarms.cancel(1);
        alarms.cancelAll();
        // The broadcast carries id 1 under the empty extra name. Idling the main looper delivers
        // it, and fired stays empty, so no stored listener ran for it.
        app.sendBroadcast(new Intent("com.syvetor.answer.ALARM").putExtra("", 1));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(fired.isEmpty());
    }

    @Test
    public void notificationHelperFindsNoManagerUnderItsHiddenServiceName() {
        // the NotificationManager is looked up by a hidden (empty) service name: none is found,
        // so cancelling does nothing and posting fails
        NotificationHelper helper = NotificationHelper.getInstance(app);
        ChannelInfo channel = new ChannelInfo("news", "News");
        // createChannel, cancelWithTag and cancelAll do nothing when the manager lookup fails.
        // notifyNoTag instead uses the missing manager and throws NullPointerException.
        helper.createChannel(channel, true, false);
        helper.cancelWithTag("news", 3);
        helper.cancelAll();
        Notification.Builder builder = new Notification.Builder(app, "news").setSmallIcon(android.R.drawable.stat_notify_chat);
        assertThrows(NullPointerException.class, () -> helper.notifyNoTag(3, channel, builder, true, false));
        // The real manager received nothing, so the helper never reached it.
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    @Test
    public void pushTextNamingTheUserNeverShowsTheCachedToken() {
        // the token's key is a hidden (empty) string here
        PrefsStore prefs = PrefsStore.getUserPrefs(app);
        // commit2 runs before posting, so the token is already stored when the notification text
        // is built.
        prefs.putString("", "tok-123");
        prefs.commit2();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // a context that answers the hidden service name with the notification manager
        Context context = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                // Only the empty service name is redirected; every other name falls through to the
                // application.
                return name.isEmpty() ? manager : super.getSystemService(name);
            }
        };

        // The call passes the channel and id 5, then four strings. The assertions show that the
        // third and fourth strings become the displayed title and text.
        NotificationHelper.getInstance(app).showNotification(context, new ChannelInfo("push", "Push"), 5, null,
                "Title", "Text", "Hello", "See what is new", 0, null, "");

        // no user is signed in: the nickname placeholder (hidden, empty) is filled with no name
        Notification shown = shadowOf(manager).getNotification(5);
        // Neither the title nor the text contains "tok-123", so the stored token never reaches the
        // notification.
        assertEquals("Hello", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("See what is new", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aChannelAskingForVibrationVibratesAndTheSilentOneStaysQuiet() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Context context = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return name.isEmpty() ? manager : super.getSystemService(name);
            }
        };
        // The constructor is called by reflection instead of going through getInstance, so this
        // helper is built on the wrapping context.
        NotificationHelper helper = ReflectionHelpers.callConstructor(NotificationHelper.class, ClassParameter.from(Context.class, context));
        // A true last flag gives the alerts channel vibration, as the check below shows;
        // createSilentChannel takes no flags.
        helper.createChannel(new ChannelInfo("alerts", "Alerts"), true, true);
        helper.createSilentChannel(new ChannelInfo("quiet", "Quiet"));
        // Both channels are read back from the real manager, which shows they were created through
        // the wrapped context. The quiet one has neither vibration nor sound.
        assertTrue(manager.getNotificationChannel("alerts").shouldVibrate());
        assertFalse(manager.getNotificationChannel("quiet").shouldVibrate());
        assertNull(manager.getNotificationChannel("quiet").getSound());
    }
}
