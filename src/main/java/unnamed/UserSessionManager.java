/*
 * Keeps one app-wide session record (token, signed-in flag, account type, remember flag and an
 * optional override flag), reads it from a preferences store when first built and refreshes it
 * from the server along two paths. fetchUserInfo and requestToken serve getUserInfo: their results
 * fan out once to every queued SessionConfigListener through notifyListeners. refreshUserInfo
 * serves requestUserInfo and the day-change checks: it caches the parsed response in
 * cachedResponse and answers the single pendingCallback through onUserInfoLoaded. The boolean
 * guards uploadingDeviceInfo, tokenRequesting and syncing stop overlapping requests, and three
 * counters allow one automatic retry per path. handleStateEvent and onLoginStateChanged set the
 * startup, permission and user-info flags that hold back requests, then replay the work that
 * waited.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.yao.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single shared instance reached through getInstance; the static access, get, set and increment
 * helpers below let other classes reach its private state and methods.
 */
public class UserSessionManager {
    /**
     * Volatile so the double-checked read in getInstance sees a fully constructed object when
     * another thread published it.
     */
    private static volatile UserSessionManager instance;
    /**
     * Fallback answer of isLoggedIn when cacheFlag is null; loadSettings reads it with a default
     * of true, so a fresh install counts as signed in until a response says otherwise.
     */
    private boolean loggedIn;
    /**
     * Compared against the incoming value in saveUserState: a change from false to true starts a
     * network config load.
     */
    public boolean rememberMe;
    /**
     * Set only by onLoginStateChanged(false); afterwards requestUserInfo, and getUserInfo when
     * privacy is not agreed, answer at once with code -2 instead of sending a request.
     */
    private boolean loginDisabled;
    public int accountType;
    /**
     * Created on the first login call and reused by later ones.
     */
    private JsonPostTask loginApi;
    /**
     * Last response parsed by refreshUserInfo. requestUserInfo returns it once configLoaded is
     * set, and reportError reads its urls list; it is null until the first refresh response
     * arrives.
     */
    private CacheEntryInfo cachedResponse;
    /**
     * True while a delayed refresh posted by refreshIfDue is waiting; onRefreshTimerFired clears
     * it, so at most one such timer is pending.
     */
    private boolean refreshScheduled;
    /**
     * Nullable override for isLoggedIn: when non-null it wins over loggedIn. loadSettings fills it
     * only when the store holds the key, and saveUserState replaces it with the host's verdict,
     * which may be null.
     */
    public Boolean cacheFlag;
    /**
     * Guard for refreshUserInfo: set when its request is sent and cleared by onUserInfoLoaded or
     * by the request's error handler.
     */
    private boolean syncing;
    private String token;
    /**
     * Together with lastCheckTime, marks that today's refresh has completed; refreshUserInfo and
     * refreshIfDue return early while both say the same calendar day.
     */
    private boolean configLoaded;
    /**
     * Guard for fetchUserInfo, set before the upload and cleared by handleFetchedInfo or by the
     * error handler.
     */
    private boolean uploadingDeviceInfo;
    /**
     * Guard for requestToken, set before the request and cleared by handleLoginSuccess or by the
     * error handler.
     */
    private boolean tokenRequesting;
    /**
     * Single slot, not a queue: a second requestUserInfo before the first is answered overwrites
     * it, so only the latest caller is answered. Each answer clears it.
     */
    private UserSessionCallback pendingCallback;
    /**
     * Minute after midnight, 0 to 9, at which this device runs its day-change refresh; 0 also
     * means not yet computed, so it is recomputed whenever the hash gives 0.
     */
    private int refreshMinute;
    /**
     * Records that a sign-in request was wanted before startup finished; handleStateEvent and
     * onLoginStateChanged replay it, and notifyListeners clears it.
     */
    private boolean pendingLogin;
    private long lastCheckTime;
    /**
     * The retry counters each allow one automatic retry: the error handlers retry only while their
     * counter is 0 and raise it to 1. Nothing in this class lowers them again.
     */
    private int failureCount = 0;
    private int errorCount = 0;
    private int retryCount = 0;
    /**
     * Makes loadSettings read the store only on its first call; later calls only push the token to
     * the config.
     */
    private boolean initialized = false;
    /**
     * Set when saveUserState wanted a config load while AppBootstrap was still initializing; the
     * next save with the remember flag set performs the deferred load.
     */
    private boolean refreshPending = false;
    /**
     * Bound to the main looper, so the day-change timer in refreshIfDue fires on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by onLoginStateChanged(true); refreshUserInfo sends nothing until this,
     * permissionGranted and startupDone are all true.
     */
    private boolean hasUserInfo = false;
    private boolean permissionGranted = false;
    /**
     * Set once by handleStateEvent for state 3 or 4; until then sign-in requests wait in
     * pendingLogin.
     */
    private boolean startupDone = false;
    private SharedPrefsStore storage;
    /**
     * A CopyOnWriteArrayList, so notifyListeners iterates a snapshot and a listener added from
     * inside a callback does not disturb the loop.
     */
    private List<SessionConfigListener> listeners;

    private UserSessionManager() {
        // On API 29 and above permission counts as granted without a check; below that,
        // checkSelfPermission returning 0, which is PackageManager.PERMISSION_GRANTED, sets it.
        // Otherwise handleStateEvent states 1 and 2 set it later.
        if (Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            this.permissionGranted = true;
        }
        this.storage = new SharedPrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.listeners = new CopyOnWriteArrayList<>();
        // Must run after storage is assigned, because loadSettings reads every saved field from
        // it.
        loadSettings();
    }

    /**
     * Double-checked locking: the unlocked read covers the common case, and the second read under
     * the class lock makes sure only one constructor call ever publishes an instance.
     */
    public static UserSessionManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        UserSessionManager manager = UserSessionManager.instance;
        if (manager == null) {
            try {
                synchronized (UserSessionManager.class) {
                    manager = UserSessionManager.instance;
                    if (manager == null) {
                        manager = new UserSessionManager();
                        UserSessionManager.instance = manager;
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940598132L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Whatever the constructor throws is rethrown unchanged, so the field stays null
                // and the next call tries again.
                throw e;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * Reacts to one state code, each at most once: 1 or 2 grant permission and refresh; 3 or 4
     * finish startup, replay a waiting sign-in and refresh. Any other value, or a repeat once the
     * flag is set, does nothing.
     */
    private void handleStateEvent(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        int state = i;
        if (state == 1 || state == 2) {
            if (!this.permissionGranted) {
                this.permissionGranted = true;
                refreshUserInfo();
            }
        } else if (state == 3 || state == 4) {
            if (!this.startupDone) {
                this.startupDone = true;
                // A sign-in wanted before startup: with privacy agreed it becomes a device-info
                // upload; without it, a token request but only when user info is already present.
                // Otherwise pendingLogin stays set for onLoginStateChanged(true) to pick up.
                if (this.pendingLogin) {
                    if (PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
                        fetchUserInfo();
                    } else if (this.hasUserInfo) {
                        requestToken();
                    }
                }
                // Runs whether or not a sign-in was pending; refreshUserInfo still sends nothing
                // unless hasUserInfo and permissionGranted are also true.
                refreshUserInfo();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the event to HandlerUtils.postToMain instead of running it inline, so handleStateEvent
     * and the requests it starts run later, not inside the caller's frame.
     */
    public void scheduleRefresh(final int i) {
        long currentTimeMillis = System.currentTimeMillis();
        HandlerUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                UserSessionManager.this.handleStateEvent(i);
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoginDisabled() {
        return loginDisabled;
    }

    /**
     * cacheFlag takes priority: with loggedIn true in storage but cacheFlag false, this returns
     * false; only a null cacheFlag falls back to loggedIn.
     */
    public boolean isLoggedIn() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean bool = this.cacheFlag;
        if (bool != null) {
            boolean value = bool;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598132L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        boolean z = this.loggedIn;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public String getToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.token;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reports an error code through ApiReporter, filtered by the cached server response. Example:
     * cached urls ["3","7"]: code 5 is only logged locally through AdTrackLogger and not
     * submitted, while code 7 is submitted. With no cached response or an empty urls list, every
     * code is submitted.
     */
    public void reportError(int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = AppBootstrap.getApplication();
        // Without an Application there is nothing to build ApiReporter with, so the call is
        // dropped silently.
        if (application == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598132L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        CacheEntryInfo cacheEntryInfo = this.cachedResponse;
        if (cacheEntryInfo != null) {
            List<String> urls = cacheEntryInfo.urls;
            // The code is compared as text, since urls holds strings; String.valueOf(5) is "5".
            if (urls != null && !urls.isEmpty() && !this.cachedResponse.urls.contains(String.valueOf(i))) {
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdTrackLogger.logAdTypeEvent(i, str, true, false);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940598132L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        new ApiReporter(application).submitCodeWithMessage(i, str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Submits the bare code through ApiReporter with no message and without the urls filter that
     * reportError applies.
     */
    public void cancelNotification(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = AppBootstrap.getApplication();
        if (application == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598132L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        new ApiReporter(application).submitCode(i);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a two-field JSON event, logs it and sends it through StatEventReporter. A null
     * message is replaced by a fixed string before it is put in. A JSONException is only printed,
     * and whatever fields were already set are still reported.
     */
    private void logErrorEvent(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            if (str2 == null) {
                str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject.toString());
        StatEventReporter.getInstance(AppBootstrap.getApplication()).report(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static pass-through that lets code outside this class reach the private method; the other
     * access methods below work the same way.
     */
    public static void accessLogErrorEvent(UserSessionManager manager, String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.logErrorEvent(str, str2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Six-field event for a received user response: the event name, a fixed marker, then the
     * token, the signed-in flag, the account type and the remember flag, in that order, sent
     * through StatEventReporter.
     */
    private void logUserEvent(String str, String str2, boolean z, int i, boolean z2) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), z);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), z2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject.toString());
        StatEventReporter.getInstance(AppBootstrap.getApplication()).report(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void accessLogUserEvent(UserSessionManager manager, String str, String str2, boolean z, int i, boolean z2) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.logUserEvent(str, str2, z, i, z2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Day-change trigger. If today's refresh is already done it returns. Between 00:00 and 00:10
     * it delays the refresh to this device's minute slot; at any other time it refreshes at once,
     * and refreshUserInfo applies its own checks.
     */
    public void refreshIfDue() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.configLoaded && isSameDay(System.currentTimeMillis(), this.lastCheckTime)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598132L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Calendar field 11 is HOUR_OF_DAY, 12 is MINUTE and 13 is SECOND. Hour 0 with minute
        // above 10 falls through to the immediate refresh below.
        if (Calendar.getInstance().get(11) == 0) {
            int minute = Calendar.getInstance().get(12);
            if (minute <= 10) {
                // A timer is already waiting, so only a log entry is written and no second one is
                // posted.
                if (this.refreshScheduled) {
                    LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708940598132L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Spread the refresh right after midnight over the first minutes, keyed by device id
                if (this.refreshMinute == 0) {
                    // hashCode may be negative, so the remainder lies in -9 to 9 and abs brings it
                    // into 0 to 9; abs of a remainder cannot overflow. Example: a hash remainder
                    // of -7 gives slot 7.
                    this.refreshMinute = Math.abs(DeviceInfoUtils.getDeviceId(AppBootstrap.getApplication()).hashCode() % 10);
                }
                int second = Calendar.getInstance().get(13);
                int refreshMinute = this.refreshMinute;
                long delay = 0L;
                long computed;
                // Delay to the slot, counted from the start of the current minute. Example: slot 7
                // at 00:03 gives (7 - 3) * 60 * 1000 = 240000 ms; at 00:08 the slot has passed and
                // the delay is 0, so it runs at once.
                if (refreshMinute < minute) {
                    computed = 0L;
                } else {
                    computed = (refreshMinute - minute) * 60L * 1000L;
                }
                // Both branches give a value of at least 0, so delay always equals computed here.
                if (computed >= 0L) {
                    delay = computed;
                }
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + minute + StringDecoder.decode(new byte[]{}, new byte[]{}) + second);
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
                this.mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UserSessionManager.this.onRefreshTimerFired();
                    }
                }, delay);
                // Set only after the post succeeds; onRefreshTimerFired clears it when the timer
                // runs.
                this.refreshScheduled = true;
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940598132L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        refreshUserInfo();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the timer flag before refreshing, so refreshIfDue can schedule again if this refresh
     * is skipped or fails.
     */
    private void onRefreshTimerFired() {
        long currentTimeMillis = System.currentTimeMillis();
        this.refreshScheduled = false;
        refreshUserInfo();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks today's refresh as done; refreshUserInfo and refreshIfDue compare lastCheckTime with
     * the current day through isSameDay.
     */
    public void markRefreshStart() {
        long currentTimeMillis = System.currentTimeMillis();
        this.configLoaded = true;
        this.lastCheckTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a token response: launch state first, then the login flag, then the session fields,
     * the user id and the queued listeners, and last the tokenRequesting guard is cleared. The
     * store is written only when the response says not logged in, because the persist argument is
     * the negation of loggedIn; a logged-in response updates memory only.
     */
    private void handleLoginSuccess(CacheEntryInfo cacheEntryInfo, Boolean bool) {
        long currentTimeMillis = System.currentTimeMillis();
        LaunchStateManager.getInstance().handleResponse(cacheEntryInfo);
        persistLoginFlag();
        saveUserState(cacheEntryInfo.token, cacheEntryInfo.loggedIn, cacheEntryInfo.accountType, cacheEntryInfo.rememberMe, !cacheEntryInfo.loggedIn, bool);
        UserDataApi userDataApi = ModuleRegistry.getRegistered(UserDataApi.class);
        // The user id comes from payload.timestamp, and is set only when both the UserDataApi
        // module and the payload exist.
        if (userDataApi != null && cacheEntryInfo.payload != null) {
            userDataApi.setUserId(cacheEntryInfo.payload.timestamp);
        }
        notifyListeners(cacheEntryInfo);
        this.tokenRequesting = false;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void accessHandleLoginSuccess(UserSessionManager manager, CacheEntryInfo cacheEntryInfo, Boolean bool) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.handleLoginSuccess(cacheEntryInfo, bool);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts sign-in only when isLoggedIn is false and a config exists; SessionLauncher then uses
     * the config's access token, if any.
     */
    private void startLoginSession() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggedIn()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598132L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (AppBootstrap.getConfig() != null) {
            SessionLauncher.of(AppBootstrap.getConfig()).launch();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a device-info response the way handleLoginSuccess does: save, record lastUpdate in
     * BlackBoxManager, notify. Clearing uploadingDeviceInfo comes after the listeners have run, so
     * a fetchUserInfo started from inside a listener is still refused by the guard.
     */
    private void handleFetchedInfo(CacheEntryInfo userInfoResponse, Boolean bool) {
        long currentTimeMillis = System.currentTimeMillis();
        saveUserState(userInfoResponse.token, userInfoResponse.loggedIn, userInfoResponse.accountType, userInfoResponse.rememberMe, !userInfoResponse.loggedIn, bool);
        BlackBoxManager.saveLastUpdate(userInfoResponse.lastUpdate);
        notifyListeners(userInfoResponse);
        this.uploadingDeviceInfo = false;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void accessHandleFetchedInfo(UserSessionManager manager, CacheEntryInfo userInfoResponse, Boolean bool) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.handleFetchedInfo(userInfoResponse, bool);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers every queued listener with the same response, then empties the queue, so each queued
     * getUserInfo call is answered at most once. A listener added during the loop is not in the
     * snapshot and is removed by the clear.
     */
    private void notifyListeners(CacheEntryInfo userInfoResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        this.pendingLogin = false;
        // When privacy was rejected and a successful response (code 200) carries no token, the
        // privacy state is updated with (false, true).
        if (PrivacyPolicyManager.getInstance().isRejected() && userInfoResponse.code == 200 && !userInfoResponse.hasToken()) {
            PrivacyPolicyManager.getInstance().updatePrivacyState(false, true);
        }
        List<SessionConfigListener> list = this.listeners;
        if (list != null) {
            for (SessionConfigListener listener2 : list) {
                listener2.onResult(userInfoResponse);
            }
            this.listeners.clear();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void accessNotifyListeners(UserSessionManager manager, CacheEntryInfo userInfoResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.notifyListeners(userInfoResponse);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If the host registered a load listener, it decides the outcome and reports to
     * DeferredSaveCallback, which holds this manager and the response; without one the response is
     * saved at once with a null override flag.
     */
    private void dispatchResult(CacheEntryInfo userInfoResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AppBootstrap.getConfig().getListener() != null) {
            AppBootstrap.getConfig().getListener().dispatchLoad(userInfoResponse, new DeferredSaveCallback(this, userInfoResponse));
        } else {
            handleFetchedInfo(userInfoResponse, null);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void accessDispatchResult(UserSessionManager manager, CacheEntryInfo userInfoResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.dispatchResult(userInfoResponse);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Device-info path behind getUserInfo. The guard makes a call while an upload is running do
     * nothing; the caller's listener is already queued and gets that upload's answer. A response
     * is parsed, forced to code 200, logged, and passed to dispatchResult, directly or after pages
     * load. Errors retry once, then end with code 500.
     */
    private void fetchUserInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.uploadingDeviceInfo) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598132L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.uploadingDeviceInfo = true;
        new ApiReporter(AppBootstrap.getApplication().getApplicationContext()).uploadDeviceInfo(new Callbacks.SuccessListener() {
            // Runs after PageCacheManager finishes: a non-empty result string marks the response
            // signed in; an empty one keeps whatever the server sent.
            private void onPagesLoaded(CacheEntryInfo userInfo, String s) {
                long callStart = System.currentTimeMillis();
                if (!TextUtils.isEmpty(s)) {
                    userInfo.loggedIn = true;
                }
                UserSessionManager.this.dispatchResult(userInfo);
                long elapsed = System.currentTimeMillis() - callStart;
                if (elapsed > 1708940598130L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object obj) {
                long callStart = System.currentTimeMillis();
                parseResponse((JSONObject) obj);
                long elapsed = System.currentTimeMillis() - callStart;
                if (elapsed > 1708940598130L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void parseResponse(JSONObject jSONObject) {
                long callStart = System.currentTimeMillis();
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject);
                CacheEntryInfo userInfo = AdConfigParser.parseAdConfig(jSONObject);
                // Any parsed response counts as success for the listeners, and notifyListeners
                // checks for 200 in its privacy rule.
                userInfo.code = 200;
                UserSessionManager.this.logUserEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.token, userInfo.loggedIn, userInfo.accountType, userInfo.rememberMe);
                // When ServerEnvironment.StatusRules.isEitherStatus holds, the page load is
                // skipped and loggedIn keeps the server's value.
                if (ServerEnvironment.StatusRules.isEitherStatus()) {
                    UserSessionManager.this.dispatchResult(userInfo);
                } else {
                    PageCacheManager.getInstance().loadPages(AppBootstrap.getApplication().getApplicationContext(), s -> onPagesLoaded(userInfo, s));
                }
                long elapsed = System.currentTimeMillis() - callStart;
                if (elapsed > 1708940598130L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long callStart = System.currentTimeMillis();
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                UserSessionManager.this.logErrorEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), volleyError.getMessage());
                // First failure: counter goes from 0 to 1 and the upload is repeated. Any later
                // failure answers the queued listeners with code 500.
                if (UserSessionManager.this.failureCount == 0) {
                    UserSessionManager.this.failureCount++;
                    LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The guard must be cleared before the retry, otherwise fetchUserInfo would
                    // see it set and return without sending.
                    UserSessionManager.this.uploadingDeviceInfo = false;
                    UserSessionManager.this.fetchUserInfo();
                } else {
                    CacheEntryInfo userInfoResponse = new CacheEntryInfo();
                    userInfoResponse.code = 500;
                    UserSessionManager.this.notifyListeners(userInfoResponse);
                    UserSessionManager.this.uploadingDeviceInfo = false;
                }
                long elapsed = System.currentTimeMillis() - callStart;
                if (elapsed > 1708940598130L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void accessFetchUserInfo(UserSessionManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.fetchUserInfo();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Token path behind getUserInfo when privacy is not agreed; the guard drops calls while one
     * request is running. The success response goes to JsonResponseHandler, built with this
     * manager; errors retry once through errorCount, then answer queued listeners with code 500.
     */
    private void requestToken() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.tokenRequesting) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598132L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.tokenRequesting = true;
        new DeviceLoginClient(AppBootstrap.getApplication().getApplicationContext()).collectDeviceInfo(new JsonResponseHandler(this), new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long callStart = System.currentTimeMillis();
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                UserSessionManager.this.logErrorEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), volleyError.getMessage());
                if (UserSessionManager.this.errorCount == 0) {
                    UserSessionManager.this.errorCount++;
                    LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Cleared before the retry so the guard in requestToken lets the new request
                    // through.
                    UserSessionManager.this.tokenRequesting = false;
                    UserSessionManager.this.requestToken();
                } else {
                    CacheEntryInfo userInfoResponse = new CacheEntryInfo();
                    userInfoResponse.code = 500;
                    UserSessionManager.this.notifyListeners(userInfoResponse);
                    UserSessionManager.this.tokenRequesting = false;
                }
                long elapsed = System.currentTimeMillis() - callStart;
                if (elapsed > 1708940598131L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void accessRequestToken(UserSessionManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.requestToken();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cases in order: with force false and a token in memory, the listener is answered at once
     * with code 200 from memory. Offline gives code -1. With privacy agreed the listener is queued
     * and a device-info upload starts now or waits. Without agreement, a disabled login gives code
     * -2; otherwise the listener is queued and a token request starts or waits.
     */
    public void getUserInfo(final SessionConfigListener listener2, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!z && !TextUtils.isEmpty(this.token)) {
            CacheEntryInfo userInfoResponse = new CacheEntryInfo();
            userInfoResponse.code = 200;
            userInfoResponse.token = this.token;
            userInfoResponse.loggedIn = this.loggedIn;
            userInfoResponse.accountType = this.accountType;
            userInfoResponse.rememberMe = this.rememberMe;
            listener2.onResult(userInfoResponse);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598132L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!DeviceInfoUtils.isNetworkConnected(AppBootstrap.getApplication().getApplicationContext())) {
            CacheEntryInfo userInfoResponse2 = new CacheEntryInfo();
            userInfoResponse2.code = -1;
            listener2.onResult(userInfoResponse2);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598132L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
            addListener(listener2);
            // When the config defers login, the listener stays queued with no request sent; it is
            // answered whenever another request reaches notifyListeners.
            if (!AppBootstrap.getConfig().isLoginDeferred()) {
                // Uploads at once once startup is done or ServerEnvironment.StatusRules.isEnabled
                // holds; otherwise handleStateEvent replays it as pendingLogin.
                if (this.startupDone || ServerEnvironment.StatusRules.isEnabled()) {
                    fetchUserInfo();
                } else {
                    this.pendingLogin = true;
                }
            }
        } else if (this.loginDisabled) {
            CacheEntryInfo userInfoResponse3 = new CacheEntryInfo();
            userInfoResponse3.code = -2;
            listener2.onResult(userInfoResponse3);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598132L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            addListener(listener2);
            // A token request needs both user info and finished startup; otherwise the request
            // waits for onLoginStateChanged(true) or handleStateEvent. When user info is missing,
            // UserDataApi is asked to fetch it as well.
            if (!this.hasUserInfo || !this.startupDone) {
                this.pendingLogin = true;
                if (!this.hasUserInfo) {
                    ModuleRegistry.getRegistered(UserDataApi.class).fetchUserInfo(new Callbacks.SuccessListener() {
                        @Override
                        public void onResponse(Object obj) {
                            long callStart = System.currentTimeMillis();
                            handleUserInfo((UserInfo) obj);
                            long elapsed = System.currentTimeMillis() - callStart;
                            if (elapsed > 1708940598129L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        public void handleUserInfo(UserInfo userInfo) {
                            long callStart = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - callStart;
                            if (elapsed > 1708940598129L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }, new Callbacks.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            long callStart = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - callStart;
                            if (elapsed > 1708940598130L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                }
            } else {
                requestToken();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The int is a state code passed on to scheduleRefresh and so to handleStateEvent. With
     * today's refresh done the cached response is returned at once. Offline returns the stored
     * JSON copy, or code -1; a disabled login returns code -2. Otherwise the callback waits in
     * pendingCallback.
     */
    public void requestUserInfo(int i, UserSessionCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.configLoaded) {
            // cachedResponse may be null here if configLoaded was set by another caller of
            // markRefreshStart before any refresh response was parsed.
            resultCallback.onResult(this.cachedResponse);
        } else {
            if (!DeviceInfoUtils.isNetworkConnected(AppBootstrap.getApplication().getApplicationContext())) {
                CacheEntryInfo cacheEntryInfo = loadCachedUserInfo();
                if (cacheEntryInfo == null) {
                    cacheEntryInfo = new CacheEntryInfo();
                    cacheEntryInfo.code = -1;
                }
                resultCallback.onResult(cacheEntryInfo);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940598132L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (this.loginDisabled) {
                CacheEntryInfo cacheEntryInfo2 = new CacheEntryInfo();
                cacheEntryInfo2.code = -2;
                resultCallback.onResult(cacheEntryInfo2);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940598132L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // If the permission and startup flags are already set, handleStateEvent does nothing
            // for this code and the callback waits for the next refresh that another path starts.
            this.pendingCallback = resultCallback;
            scheduleRefresh(i);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * First call copies the saved fields into memory: loggedIn defaults to true when absent, and
     * cacheFlag stays null unless its key exists. Every call, not only the first, pushes a
     * non-empty token into the config, so calling again once the config exists hands it the token.
     */
    public void loadSettings() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!this.initialized) {
            String string = this.storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean z = this.storage.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            this.token = string;
            this.loggedIn = z;
            this.accountType = this.storage.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.rememberMe = this.storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.storage.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.cacheFlag = this.storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            this.initialized = true;
        }
        if (!TextUtils.isEmpty(this.token) && AppBootstrap.getConfig() != null) {
            AppBootstrap.getConfig().setToken(this.token);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the last refresh response as held, or null before the first one arrives.
     */
    public CacheEntryInfo getCachedUserInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        CacheEntryInfo cacheEntryInfo = this.cachedResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheEntryInfo;
    }

    /**
     * Reads the stored JSON copy of the last response; an empty value or any parse failure returns
     * null, which requestUserInfo turns into code -1.
     */
    private CacheEntryInfo loadCachedUserInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        CacheEntryInfo cacheEntryInfo;
        try {
            String string = this.storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(string)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940598132L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            cacheEntryInfo = JSON.parseObject(string, CacheEntryInfo.class);
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598132L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheEntryInfo;
    }

    /**
     * Two instants count as the same when they format to identical text under one date pattern in
     * the default time zone and locale; a new formatter is built per call.
     */
    private boolean isSameDay(long j, long j2) {
        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String format = simpleDateFormat.format(Long.valueOf(j));
        boolean equals = format.equals(simpleDateFormat.format(Long.valueOf(j2)));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    /**
     * Skips while a refresh is running or once today's refresh is done. Otherwise it sends only
     * when user info, permission and startup are all in place; if not, it returns without
     * answering pendingCallback, which keeps waiting. Success goes through page loading to
     * onUserInfoLoaded; an error retries once, then answers pendingCallback with code 500.
     */
    public void refreshUserInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.syncing) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598132L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.configLoaded) {
            if (isSameDay(System.currentTimeMillis(), this.lastCheckTime)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940598132L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // A new day clears the mark, so requestUserInfo stops returning yesterday's cached
            // response and starts a request instead.
            this.configLoaded = false;
        }
        if (this.hasUserInfo && this.permissionGranted && this.startupDone) {
            this.syncing = true;
            new DeviceLoginClient(AppBootstrap.getApplication().getApplicationContext()).collectDeviceInfo(new Callbacks.SuccessListener() {
                private void onPagesLoaded(String s) {
                    long callStart = System.currentTimeMillis();
                    if (!TextUtils.isEmpty(s)) {
                        // Reads the shared field, not the response parsed above, so it relies on
                        // no other refresh replacing cachedResponse in between; the syncing guard
                        // keeps only one in flight.
                        UserSessionManager.this.cachedResponse.loggedIn = true;
                    }
                    if (AppBootstrap.getConfig().getListener() != null) {
                        AppBootstrap.getConfig().getListener().dispatchLoad(UserSessionManager.this.cachedResponse, new LoadDispatcher.ResultCallback() {
                            @Override
                            public void onResult(final boolean success) {
                                long resultStart = System.currentTimeMillis();
                                // The host's verdict is stored on the shared response before
                                // onUserInfoLoaded is posted, so anything reading cachedResponse
                                // meanwhile already sees it.
                                UserSessionManager.this.cachedResponse.success = success;
                                HandlerUtils.postToMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        long runStart = System.currentTimeMillis();
                                        // Posted to the main thread because the host's load
                                        // listener may call back from another thread.
                                        UserSessionManager.this.onUserInfoLoaded(UserSessionManager.this.cachedResponse, success);
                                        long elapsed = System.currentTimeMillis() - runStart;
                                        if (elapsed > 1708940598128L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }
                                });
                                long elapsed = System.currentTimeMillis() - resultStart;
                                if (elapsed > 1708940598128L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    } else {
                        UserSessionManager.this.onUserInfoLoaded(UserSessionManager.this.cachedResponse, null);
                    }
                    // Logged right after dispatch starts, before the host's verdict may have
                    // arrived.
                    AdTrackLogger.logErrorInfo(UserSessionManager.this.cachedResponse, s);
                    long elapsed = System.currentTimeMillis() - callStart;
                    if (elapsed > 1708940598128L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResponse(Object obj) {
                    long callStart = System.currentTimeMillis();
                    parseResponse((JSONObject) obj);
                    long elapsed = System.currentTimeMillis() - callStart;
                    if (elapsed > 1708940598128L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void parseResponse(JSONObject jSONObject) {
                    long callStart = System.currentTimeMillis();
                    LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject);
                    CacheEntryInfo cacheEntryInfo = AdConfigParser.parseAdConfig(jSONObject);
                    // Assigned before pages load, so getCachedUserInfo and reportError see the new
                    // response while the refresh is still finishing.
                    UserSessionManager.this.cachedResponse = cacheEntryInfo;
                    UserSessionManager.this.cachedResponse.code = 200;
                    UserSessionManager.this.logUserEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSessionManager.this.cachedResponse.token, UserSessionManager.this.cachedResponse.loggedIn, UserSessionManager.this.cachedResponse.accountType, UserSessionManager.this.cachedResponse.rememberMe);
                    PageCacheManager.getInstance().loadPages(AppBootstrap.getApplication().getApplicationContext(), s -> onPagesLoaded(s));
                    long elapsed = System.currentTimeMillis() - callStart;
                    if (elapsed > 1708940598128L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Callbacks.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    long callStart = System.currentTimeMillis();
                    LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                    UserSessionManager.this.logErrorEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), volleyError.getMessage());
                    // Cleared before the retry so the guard lets the second attempt through; after
                    // a failed retry with no waiting callback, nothing further happens.
                    UserSessionManager.this.syncing = false;
                    if (UserSessionManager.this.retryCount == 0) {
                        UserSessionManager.this.retryCount++;
                        LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        UserSessionManager.this.refreshUserInfo();
                    } else if (UserSessionManager.this.pendingCallback != null) {
                        CacheEntryInfo cacheEntryInfo = new CacheEntryInfo();
                        cacheEntryInfo.code = 500;
                        UserSessionManager.this.pendingCallback.onResult(cacheEntryInfo);
                        UserSessionManager.this.pendingCallback = null;
                    }
                    long elapsed = System.currentTimeMillis() - callStart;
                    if (elapsed > 1708940598129L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finishes a refresh in a fixed order: marks today done first so overlapping callers
     * short-circuit, then saves the session with persistence always on and the host's verdict as
     * the override flag, sets the user id and answers the waiting callback once. Only then is
     * syncing cleared, sign-in started if still signed out, and the response written to storage in
     * the background.
     */
    private void onUserInfoLoaded(CacheEntryInfo cacheEntryInfo, Boolean bool) {
        long currentTimeMillis = System.currentTimeMillis();
        // getInstance returns this same singleton, so this sets the fields of this object.
        getInstance().markRefreshStart();
        LaunchStateManager.getInstance().handleResponse(cacheEntryInfo);
        saveUserState(cacheEntryInfo.token, cacheEntryInfo.loggedIn, cacheEntryInfo.accountType, cacheEntryInfo.rememberMe, true, bool);
        persistLoginFlag();
        UserDataApi userDataApi = ModuleRegistry.getRegistered(UserDataApi.class);
        if (userDataApi != null && cacheEntryInfo.payload != null) {
            userDataApi.setUserId(cacheEntryInfo.payload.timestamp);
        }
        UserSessionCallback callback = this.pendingCallback;
        if (callback != null) {
            callback.onResult(cacheEntryInfo);
            this.pendingCallback = null;
        }
        this.syncing = false;
        startLoginSession();
        saveUserInfoAsync(cacheEntryInfo);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void accessOnUserInfoLoaded(UserSessionManager manager, CacheEntryInfo cacheEntryInfo, Boolean bool) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.onUserInfoLoaded(cacheEntryInfo, bool);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the given string through JsonPostTask and reports the outcome to AdTrackLogger and to
     * the optional listener: (true, "") on success, (false, error message) on failure. Without an
     * Application nothing is sent and the listener is never called.
     */
    public void login(final String str, final StatusCallback resultListener) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = AppBootstrap.getApplication();
        if (application == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598132L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.loginApi == null) {
            this.loginApi = new JsonPostTask(application);
        }
        this.loginApi.postJson(str, new Callbacks.SuccessListener() {
            public void onLoginSuccess(JSONObject jSONObject) {
                long callStart = System.currentTimeMillis();
                AdTrackLogger.logConditionalEvent(str, true);
                StatusCallback listener = resultListener;
                if (listener != null) {
                    listener.onResult(true, "");
                }
                long elapsed = System.currentTimeMillis() - callStart;
                if (elapsed > 1708940598129L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object obj) {
                long callStart = System.currentTimeMillis();
                onLoginSuccess((JSONObject) obj);
                long elapsed = System.currentTimeMillis() - callStart;
                if (elapsed > 1708940598129L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long callStart = System.currentTimeMillis();
                AdTrackLogger.logConditionalEvent(str, false);
                StatusCallback listener = resultListener;
                if (listener != null) {
                    listener.onResult(false, volleyError.getMessage());
                }
                long elapsed = System.currentTimeMillis() - callStart;
                if (elapsed > 1708940598129L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null listeners are ignored, so they are never called by notifyListeners.
     */
    private void addListener(SessionConfigListener listener2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (listener2 == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598132L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        this.listeners.add(listener2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True: user info is now present, so a waiting token request is replayed when startup is done,
     * and a refresh is attempted. False: login becomes disabled and both the queued listeners and
     * the waiting callback are answered with code -2, each with its own response object.
     */
    public void onLoginStateChanged(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (z) {
            this.hasUserInfo = true;
            if (this.pendingLogin && this.startupDone) {
                requestToken();
            }
            refreshUserInfo();
        } else {
            this.loginDisabled = true;
            CacheEntryInfo userInfoResponse = new CacheEntryInfo();
            userInfoResponse.code = -2;
            notifyListeners(userInfoResponse);
            CacheEntryInfo cacheEntryInfo = new CacheEntryInfo();
            cacheEntryInfo.code = -2;
            UserSessionCallback callback = this.pendingCallback;
            if (callback != null) {
                callback.onResult(cacheEntryInfo);
                this.pendingCallback = null;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Arguments in order: token, signed-in, account type, remember flag, whether to write the
     * store, and the override flag. Memory is always updated. Empty tokens are not written, so the
     * stored token survives, and a null override flag is not written, so the stored one is
     * reloaded on the next launch.
     */
    private void saveUserState(String str, boolean z, int i, boolean z2, boolean z3, Boolean bool) {
        long currentTimeMillis = System.currentTimeMillis();
        this.token = str;
        this.loggedIn = z;
        this.accountType = i;
        // Example: rememberMe false and the new value true, outside AppBootstrap initialization:
        // the config is loaded now. During initialization refreshPending is set instead, and the
        // next save with true performs the load even though rememberMe is then already true.
        if (z2 && (!this.rememberMe || this.refreshPending)) {
            if (!AppBootstrap.isInitializing()) {
                AdConfigManager.getInstance().loadConfigFromNetwork();
                this.refreshPending = false;
            } else {
                this.refreshPending = true;
            }
        }
        // Must come after the comparison above, which needs the old value.
        this.rememberMe = z2;
        this.cacheFlag = bool;
        if (!TextUtils.isEmpty(str) && AppBootstrap.getConfig() != null) {
            AppBootstrap.getConfig().setToken(str);
        }
        if (z3) {
            if (!TextUtils.isEmpty(str)) {
                this.storage.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            }
            this.storage.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), z);
            this.storage.setInt(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
            this.storage.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), z2);
            if (bool != null) {
                this.storage.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), bool);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes true under its key; nothing in this class writes false.
     */
    private void persistLoginFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        this.storage.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static UserSessionCallback getPendingCallback(UserSessionManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        UserSessionCallback callback = manager.pendingCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static int getFailureCount(UserSessionManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        int count = manager.failureCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static int getErrorCount(UserSessionManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        int count = manager.errorCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static int getRetryCount(UserSessionManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        int count = manager.retryCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Returns the value before the increment: a count of 0 returns 0 and leaves the field at 1.
     * The other two increment helpers behave the same way.
     */
    public static int incrementFailureCount(UserSessionManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        int count = manager.failureCount++;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static int incrementErrorCount(UserSessionManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        int count = manager.errorCount++;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static int incrementRetryCount(UserSessionManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        int count = manager.retryCount++;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Assigns the field and returns the argument, so the call can stand in an expression; the
     * boolean and response setters below follow the same pattern.
     */
    public static UserSessionCallback setPendingCallback(UserSessionManager manager, UserSessionCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.pendingCallback = resultCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultCallback;
    }

    public static boolean setTokenRequesting(UserSessionManager manager, boolean requesting) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.tokenRequesting = requesting;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requesting;
    }

    public static boolean setUploadingDeviceInfo(UserSessionManager manager, boolean uploading) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.uploadingDeviceInfo = uploading;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uploading;
    }

    public static boolean setSyncing(UserSessionManager manager, boolean syncing) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.syncing = syncing;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return syncing;
    }

    public static CacheEntryInfo setCachedResponse(UserSessionManager manager, CacheEntryInfo cacheEntryInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.cachedResponse = cacheEntryInfo;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheEntryInfo;
    }

    public static CacheEntryInfo getCachedResponse(UserSessionManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        CacheEntryInfo cacheEntryInfo = manager.cachedResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheEntryInfo;
    }

    public static SharedPrefsStore getStorage(UserSessionManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPrefsStore storage = manager.storage;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return storage;
    }

    /**
     * Reads a stored boolean that defaults to false when the key is absent.
     */
    public boolean isLoginFlagSet() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean booleanOr = this.storage.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return booleanOr;
    }

    /**
     * HandlerUtils.execute takes the JSON serialisation and the store write off the calling
     * thread; the response object is captured, so later changes to it before the task runs end up
     * in the saved copy.
     */
    private void saveUserInfoAsync(final CacheEntryInfo cacheEntryInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        HandlerUtils.execute(new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                UserSessionManager.getStorage(UserSessionManager.this).setString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(cacheEntryInfo));
                long elapsed = System.currentTimeMillis() - runStart;
                if (elapsed > 1708940598129L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a sign-in session for a user who is not signed in, with the access token the host put
     * in its start config ({@link SdkInitConfig#getAccessToken()}); without one there is nothing to do.
     */
    static final class SessionLauncher {

        /**
         * The start config whose access token launch reads.
         */
        private final SdkInitConfig config;

        private SessionLauncher(SdkInitConfig config) {
            this.config = config;
        }

        /**
         * Factory used by startLoginSession; each call builds a new launcher for the current
         * config.
         */
        static SessionLauncher of(SdkInitConfig config) {
            return new SessionLauncher(config);
        }

        void launch() {
            String token = config.getAccessToken();
            // TextUtils.isEmpty is true for null and for "", so both cases skip the login.
            if (!TextUtils.isEmpty(token)) {
                // No listener is passed; login checks for null before reporting, so the outcome
                // only reaches AdTrackLogger.
                getInstance().login(token, null);
            }
        }
    }
}
