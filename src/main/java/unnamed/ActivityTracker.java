/*
 * Tracks the app's activity lifecycle. It keeps a process-wide weak reference to the activity most
 * recently created, started or resumed, which getCurrentActivity returns, and it counts started
 * activities to tell when the app enters and leaves the foreground. The first start after the
 * count is zero refreshes the user session, posts TaskMessage(1) on the default EventBus and calls
 * logout on the registered UserDataApi. The stop that brings the count back to zero posts
 * TaskMessage(2). Lifecycle events also go to a SessionTracker, which exists only when the init
 * config has a non-empty category.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private boolean firstResume = true;
    /**
     * Null when the config is null or its category is empty; each use checks for null before
     * forwarding to it.
     */
    private final SessionTracker helper;
    /**
     * Static so getCurrentActivity works without an instance; weak so holding it does not keep a
     * finished activity alive.
     */
    private static WeakReference<Activity> currentActivityRef;
    /**
     * Number of activities between onActivityStarted and onActivityStopped; 0 means no activity is
     * started.
     */
    private int startedCount;

    public ActivityTracker(SdkInitConfig appConfig4) {
        String category = appConfig4 == null ? null : appConfig4.getCategory();
        this.helper = TextUtils.isEmpty(category) ? null : new SessionTracker(category);
    }

    /**
     * Points currentActivityRef at the given activity. A reference to a different activity is
     * cleared first, so the null-referent check below passes and a fresh reference is stored; if
     * the reference already holds this activity, nothing changes. Example: holding A and called
     * with B, A is cleared and a new reference to B is stored.
     */
    private void recordActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        WeakReference<Activity> weakReference = currentActivityRef;
        if (weakReference != null && weakReference.get() != activity) {
            currentActivityRef.clear();
        }
        WeakReference<Activity> weakReference2 = currentActivityRef;
        if (weakReference2 == null || weakReference2.get() == null) {
            currentActivityRef = new WeakReference<>(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598078L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null before any activity has been recorded, and after the recorded activity was
     * destroyed or collected.
     */
    public static Activity getCurrentActivity() {
        Activity activity;
        long currentTimeMillis = System.currentTimeMillis();
        WeakReference<Activity> weakReference = currentActivityRef;
        if (weakReference == null) {
            activity = null;
        } else {
            activity = weakReference.get();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598078L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        recordActivity(activity);
        // Creation is passed to the session tracker through its resume hook.
        SessionTracker sessionTracker = this.helper;
        if (sessionTracker != null) {
            sessionTracker.onActivityResumed(activity);
        }
        if (this.firstResume) {
            this.firstResume = false;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598078L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        WeakReference<Activity> weakReference = currentActivityRef;
        // Clears only when the destroyed activity is the recorded one, so destroying an older
        // activity in the back stack keeps the newer one current.
        if (weakReference != null && weakReference.get() == activity) {
            currentActivityRef.clear();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598078L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598078L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        recordActivity(activity);
        FeatureSwitch.onActivityResumed(activity);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598078L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598078L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        recordActivity(activity);
        // Starts are counted rather than resumes because a new activity starts before the old one
        // stops: when A opens B, the count goes 1, 2, 1 and never touches 0.
        int i = this.startedCount + 1;
        this.startedCount = i;
        // Only the step from 0 to 1 runs this work, so it happens once per return to the
        // foreground and not once per activity.
        if (i == 1) {
            UserSessionManager.getInstance().refreshIfDue();
            EventBus.getDefault().post(new TaskMessage(1));
            ModuleRegistry.getRegistered(UserDataApi.class).logout();
        }
        SessionTracker sessionTracker = this.helper;
        if (sessionTracker != null) {
            // Receives the count after the increment, so a value of 1 marks the first started
            // activity.
            sessionTracker.onActivityStarted(activity, this.startedCount);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598078L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.startedCount - 1;
        this.startedCount = i;
        // With the sequence A started, B started, A stopped, B stopped, only the last stop reaches
        // 0 and posts.
        if (i == 0) {
            EventBus.getDefault().post(new TaskMessage(2));
        }
        SessionTracker sessionTracker = this.helper;
        if (sessionTracker != null) {
            // Gets the decremented count and is reported through the tracker's pause hook.
            sessionTracker.onActivityPaused(activity, this.startedCount);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598078L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
