/*
 * Activity lifecycle listener that reports an event when an activity starts after enough time has
 * passed since the last pause. onActivityPaused stores the current time in sessionTimer, and
 * onActivityStarted asks isCheckDue whether the gap since then exceeds the timer's interval. When
 * it does, the listener stores a formatted time if none is stored yet, clears sessionFlag, and
 * sends an AppEventTracker event carrying the started flag and the activity class name. started
 * becomes true after the first sent event, and the other callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * False until onActivityStarted sends its first event; it goes into each event, so only the
     * first one carries false.
     */
    private boolean started = false;
    /**
     * Holds a time string that ensureInstallTime writes once.
     */
    private TimedStorage prefsStore = new TimedStorage();
    private SwitchFlags sessionFlag = new SwitchFlags();
    /**
     * Holds the time of the last pause in milliseconds, and supplies the interval that isCheckDue
     * compares against.
     */
    private RefreshTimer sessionTimer = new RefreshTimer();

    /**
     * Compares the absolute gap between now, raised to at least 946656000000, and the stored pause
     * time with the interval. With an interval of 30000, a pause 10000 ms ago is not due, while
     * one 60000 ms ago is; through Math.abs, a stored time in the future counts by its distance as
     * well.
     */
    private boolean isCheckDue() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean due = Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - this.sessionTimer.getValue()) > this.sessionTimer.getIntervalMillis();
        boolean result = due;
        LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + due);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598210L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the current time, formatted by DateFormatUtils with a decoded pattern, only while the
     * store is empty, so the first value written is kept on every later call.
     */
    private void ensureInstallTime() {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(this.prefsStore.getValue())) {
            this.prefsStore.putValue(DateFormatUtils.formatMillis(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598210L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598210L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598210L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        this.sessionTimer.setValue(System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598210L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598210L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598210L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Nothing in this branch refreshes sessionTimer, so until the next pause every further
            // start passes the check again.
            if (isCheckDue()) {
                ensureInstallTime();
                // The flag is cleared whenever the check passes, before the event is built.
                if (this.sessionFlag.isFlagEnabled()) {
                    this.sessionFlag.setFlagEnabled(false);
                }
                JSONObject jSONObject = new JSONObject();
                // Puts started as it stood before this event, so the first event carries false.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.started);
                // A failure adding the class name is swallowed, so the event is still sent without
                // that key.
                try {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception unused) {
                }
                AppEventTracker.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
                // Set only after trackEvent returns, so later events carry true.
                this.started = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598210L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598210L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
