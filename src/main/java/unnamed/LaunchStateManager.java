/*
 * Gates launch-time tasks on stored flags and on the server's status response, all held in one
 * lazily created instance. dispatchTask checks the flags in a fixed order and either answers a
 * task at once through onVisibilityChanged, or queues it in pendingTasks until handleResponse
 * arrives. handleResponse stores the response, rewrites the flags and preferences, opens the
 * matching screen and drains the queue. Tasks answered while the logout tip applies may also be
 * kept in retryTasks; releaseActivity later either closes them one by one or, when an activity was
 * bound, requests privacy consent for it instead, and clears the list either way.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.pack.activity.AppUnusableNoticeActivity;
import com.yao.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Decides whether the app may be used, based on the server's answer, and
 * shows the notice or logout tip screens when it may not.
 */
public class LaunchStateManager {

    /**
     * Tag passed to every LogUtil call in this class.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static LaunchStateManager instance;

    /**
     * Stored by bindActivity only while the app is usable and collectPending is set;
     * releaseActivity uses its presence to choose between a consent request and closing retry
     * tasks, then drops it.
     */
    private Activity activity;

    /**
     * Listener handed to requestPrivacyConsent together with activity; it is set and cleared at
     * the same points as activity.
     */
    private PlayerStateListener callback;

    /**
     * Last response that came with code 200; it stays null until one arrives, and dispatchTask
     * relies on that null to decide whether to queue a task.
     */
    private CacheEntryInfo response;

    /**
     * Taken from the response's cached flag through applyConfig, or read from preferences at
     * construction; when true, dispatchTask shows the logout tip.
     */
    private boolean needLogoutTip;

    /**
     * Taken from the response's deleted flag; it decides whether tasks answered during the logout
     * tip are kept in retryTasks and whether bindActivity keeps the activity.
     */
    private boolean collectPending;

    /**
     * Tasks waiting for the first 200 response, wrapped with Collections.synchronizedList so
     * single add and clear calls are serialized; runPendingTasks empties it.
     */
    private List<LaunchStateTask> pendingTasks;

    /**
     * Tasks answered while the logout tip applied, kept only when collectPending is set;
     * releaseActivity consumes and clears them.
     */
    private List<LaunchStateTask> retryTasks;

    /**
     * Mirrors the response's ready flag and is persisted by updateFlags; it takes priority over
     * needLogoutTip in dispatchTask.
     */
    private boolean appUnusable = false;

    /**
     * Set whenever either screen is opened; only setLaunched can clear it.
     */
    private boolean launched = false;

    /**
     * True when either screen would be shown, e.g. appUnusable false and needLogoutTip true gives
     * true.
     */
    public boolean isRestricted() {
        long callbackStartTime = System.currentTimeMillis();
        boolean restricted = appUnusable || needLogoutTip;
        long callbackCallDuration = System.currentTimeMillis() - callbackStartTime;
        if (callbackCallDuration > 1708940598139L) {
            System.out.println(callbackCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return restricted;
    }

    /**
     * Maps the response onto applyConfig: cached becomes needLogoutTip and deleted becomes
     * collectPending, and a null timestamp is replaced by 0 so unboxing into the long parameter
     * cannot throw.
     */
    private void applyResponse(CacheEntryInfo response) {
        long callbackStartTime = System.currentTimeMillis();
        applyConfig(response.cached, response.deleted, response.timestamp != null ? response.timestamp : 0L);
        long callbackCallDuration = System.currentTimeMillis() - callbackStartTime;
        if (callbackCallDuration > 1708940598139L) {
            System.out.println(callbackCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Restores the three flags from preferences, each defaulting to false when no value is stored,
     * so the gates in dispatchTask work before any response arrives in this process.
     */
    private LaunchStateManager() {
        SharedPrefsStore preferences = new SharedPrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        appUnusable = preferences.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        SharedPrefsStore settingsPrefs = new SharedPrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        needLogoutTip = settingsPrefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        collectPending = settingsPrefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        pendingTasks = Collections.synchronizedList(new ArrayList<LaunchStateTask>());
        retryTasks = Collections.synchronizedList(new ArrayList<LaunchStateTask>());
    }

    /**
     * Checks for null outside and again inside the class lock, so only one thread constructs the
     * instance while later calls skip the lock.
     */
    public static LaunchStateManager getInstance() {
        long callbackStartTime = System.currentTimeMillis();
        LaunchStateManager resultInstance = null;
        try {
            if (instance == null) {
                synchronized (LaunchStateManager.class) {
                    if (instance == null) {
                        instance = new LaunchStateManager();
                    }
                }
            }
            resultInstance = instance;
        } finally {
            long callbackCallDuration = System.currentTimeMillis() - callbackStartTime;
            if (callbackCallDuration > 1708940598139L) {
                System.out.println(callbackCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return resultInstance;
    }

    public void handleResponse(CacheEntryInfo response) {
        long callbackStartTime = System.currentTimeMillis();
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only a non-null response with code 200 changes state; anything else goes to the else
        // branch.
        if ((response != null) && (response.code == 200)) {
            // Must be stored before updateFlags, which reads type and description from
            // this.response rather than from its argument.
            this.response = response;
            updateFlags(response.ready);
            applyResponse(response);
            // Screens are opened here only when some task was queued; with an empty queue the
            // flags still change, and later dispatchTask calls show the screens.
            if (pendingTasks != null && pendingTasks.size() > 0) {
                // ready wins over cached, as in dispatchTask; e.g. ready true and cached true
                // opens only the unusable notice.
                if (response.ready) {
                    openUnusableNotice();
                } else if (response.cached) {
                    // Uses collectPending as just set by applyResponse from the response's deleted
                    // flag.
                    if (collectPending) {
                        for (LaunchStateTask adTask : pendingTasks) {
                            retryTasks.add(adTask);
                        }
                    }
                    openLogoutTip();
                }
                // Each queued task learns whether a screen was opened for it, e.g. ready false and
                // cached false gives false.
                runPendingTasks(response.ready || response.cached);
            }
            long callbackCallDuration = System.currentTimeMillis() - callbackStartTime;
            if (callbackCallDuration > 1708940598139L) {
                System.out.println(callbackCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // A failed or missing response still releases the queued tasks, with false, and leaves
            // response null, so later tasks can still be queued.
            runPendingTasks(false);
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.code : null));
            long callbackCallDuration = System.currentTimeMillis() - callbackStartTime;
            if (callbackCallDuration > 1708940598139L) {
                System.out.println(callbackCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Checks run in a fixed order and the first match wins: unusable, logout tip, login disabled,
     * waiting for a response, then the default. Every branch except the queueing one calls
     * onVisibilityChanged exactly once, with true only when a blocking screen was opened.
     */
    public void dispatchTask(LaunchStateTask task) {
        long callbackStartTime = System.currentTimeMillis();
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + appUnusable);
        if (appUnusable) {
            openUnusableNotice();
            task.onVisibilityChanged(true);
            long callbackCallDuration = System.currentTimeMillis() - callbackStartTime;
            if (callbackCallDuration > 1708940598139L) {
                System.out.println(callbackCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // collectPending is checked only inside this branch, so tasks are kept for retry only
        // while the logout tip applies.
        if (needLogoutTip) {
            if (collectPending) {
                retryTasks.add(task);
            }
            openLogoutTip();
            task.onVisibilityChanged(true);
            long callbackCallDuration = System.currentTimeMillis() - callbackStartTime;
            if (callbackCallDuration > 1708940598139L) {
                System.out.println(callbackCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // A disabled login answers false without a screen, and because this comes before the queue
        // check, such tasks are never queued.
        if (UserSessionManager.getInstance().isLoginDisabled()) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            task.onVisibilityChanged(false);
            long callbackCallDuration = System.currentTimeMillis() - callbackStartTime;
            if (callbackCallDuration > 1708940598139L) {
                System.out.println(callbackCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // No answer from the server yet: hold the task until handleResponse runs
        if (DeviceInfoUtils.isNetworkConnected(AppBootstrap.getApplication().getApplicationContext())
                && (response == null) && !PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
            // All three conditions must hold; when offline, after a 200 response, or once privacy
            // is agreed, the task falls through to the default false answer.
            pendingTasks.add(task);
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long callbackCallDuration = System.currentTimeMillis() - callbackStartTime;
            if (callbackCallDuration > 1708940598139L) {
                System.out.println(callbackCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Nothing blocks, so the task is answered false.
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        task.onVisibilityChanged(false);
        long callbackCallDuration = System.currentTimeMillis() - callbackStartTime;
        if (callbackCallDuration > 1708940598139L) {
            System.out.println(callbackCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the same flag to each queued task, then empties the queue so a later response cannot
     * answer them a second time.
     */
    private void runPendingTasks(boolean manualClosed) {
        long callbackStartTime = System.currentTimeMillis();
        for (LaunchStateTask adTask : pendingTasks) {
            adTask.onVisibilityChanged(manualClosed);
        }
        pendingTasks.clear();
        long callbackCallDuration = System.currentTimeMillis() - callbackStartTime;
        if (callbackCallDuration > 1708940598139L) {
            System.out.println(callbackCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks launched and starts LogoutTipActivity from the application object rather than from an
     * Activity.
     */
    private void openLogoutTip() {
        long callbackStartTime = System.currentTimeMillis();
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        launched = true;
        LogoutTipActivity.start(AppBootstrap.getApplication());
        long callbackCallDuration = System.currentTimeMillis() - callbackStartTime;
        if (callbackCallDuration > 1708940598139L) {
            System.out.println(callbackCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like openLogoutTip but starts AppUnusableNoticeActivity.
     */
    private void openUnusableNotice() {
        long callbackStartTime = System.currentTimeMillis();
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        launched = true;
        AppUnusableNoticeActivity.start(AppBootstrap.getApplication());
        long callbackCallDuration = System.currentTimeMillis() - callbackStartTime;
        if (callbackCallDuration > 1708940598139L) {
            System.out.println(callbackCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets appUnusable and writes ready, together with the stored response's type and description,
     * into one preference store.
     */
    private void updateFlags(boolean ready) {
        long callbackStartTime = System.currentTimeMillis();
        appUnusable = ready;
        SharedPrefsStore preferences = new SharedPrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        preferences.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        preferences.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.response.type);
        preferences.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.response.description);
        long callbackCallDuration = System.currentTimeMillis() - callbackStartTime;
        if (callbackCallDuration > 1708940598139L) {
            System.out.println(callbackCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only way to clear launched; both open methods only ever set it to true.
     */
    public void setLaunched(boolean launched) {
        long callbackStartTime = System.currentTimeMillis();
        this.launched = launched;
        long callbackCallDuration = System.currentTimeMillis() - callbackStartTime;
        if (callbackCallDuration > 1708940598139L) {
            System.out.println(callbackCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLaunched() {
        long callbackStartTime = System.currentTimeMillis();
        boolean launched = this.launched;
        long callbackCallDuration = System.currentTimeMillis() - callbackStartTime;
        if (callbackCallDuration > 1708940598139L) {
            System.out.println(callbackCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return launched;
    }

    /**
     * Keeps the activity and listener only when the app is usable and collectPending is set;
     * otherwise it returns and leaves any earlier binding in place.
     */
    public void bindActivity(Activity activity, PlayerStateListener callback) {
        long callbackStartTime = System.currentTimeMillis();
        if (appUnusable) {
            long callbackCallDuration = System.currentTimeMillis() - callbackStartTime;
            if (callbackCallDuration > 1708940598139L) {
                System.out.println(callbackCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (!collectPending) {
            long callbackCallDuration = System.currentTimeMillis() - callbackStartTime;
            if (callbackCallDuration > 1708940598139L) {
                System.out.println(callbackCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.activity = activity;
        this.callback = callback;
        long callbackCallDuration1 = System.currentTimeMillis() - callbackStartTime;
        if (callbackCallDuration1 > 1708940598139L) {
            System.out.println(callbackCallDuration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With manualClosed true, a bound activity gets a privacy consent request and the retry tasks
     * are not called; without a bound activity each retry task gets onClosed. The retry list and
     * the binding are cleared in every case, so a second call does nothing further.
     */
    public void releaseActivity(boolean manualClosed) {
        long callbackStartTime = System.currentTimeMillis();
        if (manualClosed) {
            if (activity != null) {
                PrivacyPolicyManager.getInstance().requestPrivacyConsent(activity, callback);
            } else {
                for (LaunchStateTask adTask : retryTasks) {
                    adTask.onClosed();
                }
            }
        }
        retryTasks.clear();
        activity = null;
        callback = null;
        long callbackCallDuration = System.currentTimeMillis() - callbackStartTime;
        if (callbackCallDuration > 1708940598139L) {
            System.out.println(callbackCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Also serves applyResponse; it updates the in-memory flags and passes them with collectTime
     * to AdLogoutManager to save, without touching pendingTasks or opening screens.
     */
    public void applyConfig(boolean needLogoutTip, boolean collectPending, long collectTime) {
        long callbackStartTime = System.currentTimeMillis();
        this.needLogoutTip = needLogoutTip;
        this.collectPending = collectPending;
        AdLogoutManager.getInstance(AppBootstrap.getApplication()).saveSettings(needLogoutTip, collectPending, collectTime);
        long callbackCallDuration = System.currentTimeMillis() - callbackStartTime;
        if (callbackCallDuration > 1708940598139L) {
            System.out.println(callbackCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
