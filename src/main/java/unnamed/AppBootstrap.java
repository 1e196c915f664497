/*
 * Static facade that starts an SDK inside an Android application and then forwards most calls to
 * singletons or to services looked up in ModuleRegistry. Startup has two entry points:
 * initWithConfig does early setup and marks the class as initializing, while init does the full
 * setup, sets initialized and, on the main process, starts background work through runPostInit.
 * Static fields hold the Application, the SdkInitConfig, the listener, a device record and one
 * buffered payload that several methods share. Getters such as getDeviceId read config directly,
 * so init or initWithConfig has to run first. Most guarded entry points log a warning and return
 * early when the SDK is not ready, while checkInitialized throws instead.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.liulishuo.filedownloader.FileDownloader;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.yao.guang.adcore.ad.cacheNoty.AdCacheMonitor;
import com.yao.guang.adcore.core.managers.ProcessLifecycleObserver;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.log.LogConfigE;
import com.yao.guang.base.services.function.FunctionInnerBuy;
import com.yao.guang.convert.Convert;
import com.yao.guang.pack.activity.LogoutTipActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AppBootstrap {
    private static final int MODE_DEFAULT = 2;
    /**
     * Privacy state value that makes isInteractable return false; getPrivacyState also returns it
     * while config is still null.
     */
    private static final int FLAG_ENABLED = 1;
    /**
     * Set true only at the end of an init run that passes the process check; it gates
     * isInitialized, checkInitialized and the buffering in handlePayload.
     */
    private static boolean initialized = false;
    /**
     * Set true by initWithConfig before it runs initComponents and reset by init when it finishes.
     * While it is true, init skips initComponents so components are not built twice, and the
     * guarded methods accept calls.
     */
    private static boolean initializing = false;
    /**
     * Assigned by setupCore, init and initWithConfig; getApplication falls back to Utils.getApp()
     * while this is still null.
     */
    private static Application application;
    /**
     * Lazily cached result of AppUtils4.getProcessName, filled by getChannelId and read through
     * getProcessName; an empty result is fetched again on the next call.
     */
    private static String channelId;
    /**
     * One shared DeviceIdentity; putKeyValue, putText and putValue each set one field on it and
     * return the same instance, so the calls can be chained.
     */
    private static DeviceIdentity keyValueStore = new DeviceIdentity();

    /**
     * Written and read only through setBaseUrl and getBaseUrl, with no init check.
     */
    private static String baseUrl;
    /**
     * Set by setListener and read through getListener when a user-info response arrives, not when
     * the request is sent.
     */
    private static AuthCallback listener;
    private static SdkInitConfig config;
    /**
     * Record set by setDeviceInfo and tested by hasDeviceId.
     */
    private static CacheRecord deviceInfo;

    /**
     * Holds a payload passed to handlePayload before init completes. Only the latest one is kept
     * because each early call overwrites it, and flushPendingData replays it once.
     */
    private static String pendingPayload = null;
    /**
     * Returned by isDebugEnabled; this is separate from isDebug, which reads config.
     */
    private static boolean debugEnabled;

    private AppBootstrap() {
    }

    /**
     * Hands the JSON string straight to PushMessageHandler without an init check; shareApp builds
     * its own message and sends it through the same handler.
     */
    public static void sendRawMessage(Context context, String jsonPayload) {
        PushMessageHandler.handleMessage(context, jsonPayload);
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Returns false when no ApiService is registered, for example before ModuleRegistry.initAll
     * has run inside initComponents.
     */
    public static boolean isLoggedIn() {
        ApiService userService = ModuleRegistry.getRegistered(ApiService.class);
        if (userService == null) {
            return false;
        }
        return userService.isLoggedIn();
    }

    /**
     * Reads the last recorded revenue from AdRevenueTracker and does no init check.
     */
    public static BigDecimal getBalance() {
        return AdRevenueTracker.getInstance().getLastRevenue();
    }

    /**
     * Returns 0 when ApiService is not registered.
     */
    public static long getLastLoginTime() {
        ApiService userService = ModuleRegistry.getRegistered(ApiService.class);
        if (userService == null) {
            return 0;
        }
        return userService.getLastLoginTime();
    }

    public static DeviceIdentity putKeyValue(String user) {
        keyValueStore.setUser(user);
        return keyValueStore;
    }

    /**
     * Unlike the other guarded methods, this one only warns when the SDK is neither initializing
     * nor initialized. It then still clears the FeatureSwitch flag and dispatches the callback.
     */
    public static void showDialog(Activity activity, LaunchStateTask callback) {
        if (!isInitializing() && !isInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        FeatureSwitch.setFlag(0);
        LaunchStateManager launchStateManager = LaunchStateManager.getInstance();
        launchStateManager.dispatchTask(callback);
    }

    /**
     * Runs an optional extra initializer, but only in the app's own process or in a process whose
     * name starts with the package name plus a fixed suffix. The class is loaded by name and built
     * with newInstance, so it needs an accessible no-argument constructor. Any failure to load,
     * build or cast it is logged, the handler stays null and nothing runs. init calls this only
     * when the config has a non-empty proxy host.
     */
    private static void checkProcess() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String packageName = application.getPackageName();
        String processPrefix = packageName + StringDecoder.decode(new byte[]{}, new byte[]{});
        String processName = getProcessName();
        // Matching is by equality or by prefix, so every process whose name begins with the prefix
        // counts as a match.
        boolean match = processName.equals(packageName) || processName.startsWith(processPrefix);
        if (!match) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + processName);
            return;
        }
        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + processName);
        AppInitializer2 handler = null;
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler = (AppInitializer2) clazz.newInstance();
        } catch (Exception e) {
            LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (handler != null) {
            handler.init(application);
        }
    }

    /**
     * Uses the stored application, so call this after initCore or init has stored it.
     */
    public static void logEvent(String message) {
        StatEventReporter eventUploader = StatEventReporter.getInstance(application);
        eventUploader.reportWithTag(message);
    }

    /**
     * Throws the RuntimeException from checkInitialized before init completes; otherwise returns
     * config.getPriority().
     */
    public static int getVersionCode() {
        checkInitialized();
        return config.getPriority();
    }

    /**
     * Accepts both the initializing and the initialized state; otherwise it only logs and returns.
     */
    public static void showLoginPage(Activity activity) {
        if (!isInitializing() && !isInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        ReflectHelper.startWithActivity(activity);
    }

    /**
     * Chooses between two fixed strings. The first is used when config exists and its token is
     * present, the second when config is null or the token is missing.
     */
    public static String getChannelName() {
        if (config != null && !config.isTokenMissing()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * After the init check, runs the config's syncer synchronously on the caller's thread.
     */
    public static void syncUserData() {
        checkInitialized();
        Runnable syncer = config.getSyncer();
        syncer.run();
    }

    public static DataManager getSharedState() {
        DataManager instance = DataManager.getInstance();
        return instance;
    }

    /**
     * Passes the stored application and the package name to SignatureVerifier.verifySignature.
     */
    public static boolean isAppInstalled(String pkg) {
        boolean verify = SignatureVerifier.verifySignature(application, pkg);
        return verify;
    }

    /**
     * Passes enable as the first flag of setupCore, with the second flag fixed to true; init calls
     * this with false before doing anything else.
     */
    public static void initCore(Application app, boolean enable) {
        setupCore(app, enable, true);
    }

    /**
     * Returns 0 when the user service or its cached UserInfo is missing.
     */
    public static int getUserNum() {
        UserDataApi userService = ModuleRegistry.getRegistered(UserDataApi.class);
        if (userService != null) {
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo != null) {
                return userInfo.getMustangUserNum();
            }
        }
        return 0;
    }

    /**
     * Full startup, expected on the main thread. The steps run in a fixed order: privacy state
     * through initCore, an early return when already initialized, then config and logging, the
     * process filter, reflection flags and settings, and components unless initWithConfig already
     * built them. After that come the ad SDK, the config cache and refreshes, the image loader and
     * the ad sources. The main-process tasks, the proxy-host check and flushPendingData run only
     * after initialized is set.
     */
    @MainThread
    public static void init(Application app, SdkInitConfig parameter) {
        initCore(app, false);
        if (initialized) {
            return;
        }
        // The id check applies only in debug mode and only when the body is non-empty.
        if (parameter.isDebugOn()) {
            String servId = parameter.getBody();
            if (!TextUtils.isEmpty(servId)) {
                // Throws on a non-numeric id.
                Integer.parseInt(servId);
            }
        }
        Utils.init(app);
        application = app;
        LogUtil.setEnabled(parameter.isDebugOn());
        config = parameter;
        AppContextHolder.init(app);
        ClassMappingRegistrar.registerAll();
        SystemClock.currentThreadTimeMillis();
        // A rejected process stops here, after config and logging are set but before any component
        // starts. initialized stays false, so the guarded methods keep warning in that process.
        boolean result = isAllowedProcess(app);
        if (!result) {
            return;
        }
        applyReflectionFlags();
        UserSessionManager userSession = UserSessionManager.getInstance();
        userSession.loadSettings();
        // initWithConfig sets initializing and runs initComponents itself; skipping the call here
        // keeps MMKV, the module registry, the lifecycle callbacks and FileDownloader from being
        // set up a second time.
        if (!initializing) {
            initComponents();
        }
        DeviceIdResolver.init(application);
        AdSdkInitializer sdkInitializer = AdSdkInitializer.getInstance();
        sdkInitializer.init(app, parameter);
        AdTrackLogger.logStateInfo(parameter);
        // The cached app config is loaded first. The refresh, check-and-refresh and pending-init
        // calls then go to the same AdConfigManager singleton in this order.
        AdConfigCacheManager.loadAppConfig();
        AdConfigManager adConfigManager = AdConfigManager.getInstance();
        adConfigManager.refresh();
        AdConfigManager adConfigManager2 = AdConfigManager.getInstance();
        adConfigManager2.checkAndRefresh();
        AdConfigManager adConfigManager3 = AdConfigManager.getInstance();
        adConfigManager3.runPendingInit();
        ImageCacheInitializer.initImageLoader(app);
        AdSourceManager.getInstance(parameter);
        // Both flags change together, so from here on isInitialized is true and isInitializing is
        // false.
        initialized = true;
        initializing = false;
        // Work for the main process only: the install report, the process lifecycle observer, the
        // background post-init task and BlackBoxManager. Other processes skip all of it.
        result = isMainProcess(app);
        if (result) {
            StatEventReporter eventUploader = StatEventReporter.getInstance(app);
            eventUploader.reportInstall();
            ProcessLifecycleObserver.init();
            runPostInit(app);
            BlackBoxManager.init(app);
        }
        // A negative max size leaves the PreloadedAdCache interval unchanged. Zero or more is
        // passed on as minutes, so 30 sets a 30-minute load interval.
        if (parameter.getMaxSize() >= 0) {
            PreloadedAdCache cacheManager = PreloadedAdCache.getInstance();
            cacheManager.setLoadIntervalMinutes(parameter.getMaxSize());
        }
        // The extra initializer in checkProcess runs only when the proxy host is non-empty;
        // otherwise a warning is logged.
        if (!TextUtils.isEmpty(parameter.getProxyHost())) {
            checkProcess();
        } else {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Has to come after initialized = true, so handlePayload uploads the buffered payload
        // instead of storing it again.
        flushPendingData();
        PendingInstallManager pendingManager = PendingInstallManager.getInstance();
        pendingManager.startCheck();
        // Debug only: gives the application to ReflectHelper and reports the app signature.
        if (isDebug()) {
            ReflectHelper.setApplication(app);
            SignatureVerifier.reportSignature(app);
        }
        ActivityStackTracker observer = ActivityStackTracker.getInstance();
        observer.register(app);
    }

    /**
     * Deprecated. Accepts the initializing or the initialized state, then asks AdLogoutManager to
     * run its logout check for the activity.
     */
    @Deprecated
    public static void openLoginPage(Activity activity) {
        if (!isInitializing() && !isInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdLogoutManager logoutUpdater = AdLogoutManager.getInstance(activity);
        logoutUpdater.checkLogout(activity);
    }

    /**
     * Requires full init here; the initializing state alone is not enough, unlike in trackEvent.
     */
    public static void initAds() {
        if (!isInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        PreLoadManager preLoadManager = PreLoadManager.getInstance();
        preLoadManager.startPreload();
    }

    /**
     * Accepted while initializing, so events can be tracked between initWithConfig and init.
     */
    public static void trackEvent(String name, JSONObject data) {
        if (!isInitializing() && !isInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AppEventTracker eventReporter = AppEventTracker.getInstance();
        eventReporter.trackEvent(name, data);
    }

    /**
     * Has the same full-init requirement as initAds, but forces a load instead of starting the
     * normal preload.
     */
    public static void loadAd() {
        if (!isInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        PreLoadManager preLoadManager = PreLoadManager.getInstance();
        preLoadManager.forceLoad();
    }

    /**
     * Builds a JSON message with one top-level string field and a nested object. The nested object
     * holds a device tag (the mode tag, a separator and the app name) and a true flag. The message
     * is then delivered through PushMessageHandler, as sendRawMessage does. Any exception is
     * printed and the message is not sent.
     */
    public static void shareApp(Activity activity) {
        if (!isInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            JSONObject data = new JSONObject();
            String deviceTag = DeviceInfoHelper.getModeTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AppUtils.getAppName();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceTag);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            PushMessageHandler.handleMessage(activity, jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from the record built by DeviceInfoHelper, adds the current time, signs the record
     * with Convert.sign, stores the signature and then passes the record to SignatureHelper.sign.
     * On a JSONException the fields added so far stay, and the record is still returned as a
     * string.
     */
    public static String buildDeviceInfo(Context context) {
        JSONObject record = DeviceInfoHelper.buildDeviceInfo(context);
        try {
            long timeMillis = System.currentTimeMillis();
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeMillis);
            // Signing comes after the timestamp is added, so the signature covers it; the
            // signature field itself is added only afterwards.
            String signature = Convert.sign(record);
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
            SignatureHelper.sign(record);
        } catch (JSONException e) {
        }
        return record.toString();
    }

    /**
     * True when the privacy state differs from FLAG_ENABLED (1). With config null, getPrivacyState
     * returns 1, so this is false; a config retry count of 0 gives true.
     */
    public static boolean isInteractable() {
        int result = getPrivacyState();
        boolean val = result != FLAG_ENABLED;
        return val;
    }

    /**
     * Records the address as a request in PermissionManager.
     */
    public static void setAccountToken(String address) {
        PermissionManager requestor = PermissionManager.getInstance();
        requestor.recordRequest(address);
    }

    /**
     * Returns at once when PrivacyPolicyManager reports agreement; otherwise it asks the
     * registered UserDataApi for user info. On success the info is logged under two tags and
     * passed to the current listener. On error the listener receives null. The listener is read at
     * callback time, so one set after the request was sent still gets the result.
     */
    private static void fetchUserInfo() {
        if (PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
            return;
        }
        UserDataApi userService = ModuleRegistry.getRegistered(UserDataApi.class);
        userService.fetchUserInfo(new Callbacks.SuccessListener() {
            @Override
            public void onResponse(Object info) {
                // Casts the generic response to UserInfo and routes it through onUserInfo.
                onUserInfo((UserInfo) info);
            }

            public void onUserInfo(UserInfo info) {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString();
                LogUtil.info(tag, message);
                String telemetry = StringDecoder.decode(new byte[]{}, new byte[]{});
                String telemetryMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString();
                LogUtil.info(telemetry, telemetryMessage);
                AuthCallback listener = AppBootstrap.getListener();
                if (listener != null) {
                    listener.onUserInfo(info);
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                AuthCallback listener = AppBootstrap.getListener();
                if (listener != null) {
                    // A failed fetch reaches the listener as a null UserInfo.
                    listener.onUserInfo(null);
                }
            }
        });
    }

    public static DeviceIdentity putText(String text) {
        keyValueStore.setScheme(text);
        return keyValueStore;
    }

    /**
     * Passes the four values straight to AdStatReporter without an init check.
     */
    public static void reportEvent(String scheme, String action, String user, String param) {
        AdStatReporter.reportKeyValues(scheme, action, user, param);
    }

    /**
     * Registers the listener with AdCacheMonitor under the given int.
     */
    public static void cacheAd(int pre, AdCacheListener cb) {
        AdCacheMonitor.addCacheListener(pre, cb);
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static SdkInitConfig getConfig() {
        return config;
    }

    /**
     * Returns false with a warning before initialization. Otherwise it returns
     * LaunchStateManager.isRestricted(), not the PrivacyPolicyManager state that isPolicyAccepted
     * returns.
     */
    public static boolean isPrivacyAgreed() {
        if (!isInitializing() && !isInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        LaunchStateManager launchStateManager = LaunchStateManager.getInstance();
        boolean agreed = launchStateManager.isRestricted();
        return agreed;
    }

    /**
     * Replays the buffered payload once and clears it after handlePayload returns; a null or empty
     * buffer is left as it is.
     */
    private static void flushPendingData() {
        if (!TextUtils.isEmpty(pendingPayload)) {
            String data = pendingPayload;
            handlePayload(data);
            pendingPayload = null;
        }
    }

    /**
     * Throws IllegalStateException when device-id support is off in config, and config must
     * already be set. The load starts with an empty completion runnable, so nothing runs when it
     * finishes.
     */
    public static void startHeartbeat() {
        if (!config.isDeviceIdEnabled()) {
            IllegalStateException ex = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw ex;
        }
        DeviceIdReporter reporter = DeviceIdReporter.getInstance(application);
        reporter.load(application, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Deprecated. Returns false before initialization; otherwise returns
     * AdLogoutManager.isEnabled() for the stored application.
     */
    @Deprecated
    public static boolean checkLogin() {
        if (!isInitializing() && !isInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        AdLogoutManager logoutUpdater = AdLogoutManager.getInstance(application);
        boolean enabled = logoutUpdater.isEnabled();
        return enabled;
    }

    /**
     * Types 5, 6, 7, 10, 10029 and 10030 are dropped without a report; any other type, such as 8,
     * goes to UserSessionManager.reportError.
     */
    public static void reportError(int type, String content) {
        if (type == 5 || type == 6 || type == 7 || type == 10 || type == 10029 || type == 10030) {
            return;
        }
        UserSessionManager userSession = UserSessionManager.getInstance();
        userSession.reportError(type, content);
    }

    /**
     * Returns null before init or when InnerBuyApi is not registered; otherwise returns the
     * registered service as a FunctionInnerBuy.
     */
    @Nullable
    public static FunctionInnerBuy getInnerBuyFunction() {
        if (initialized) {
            InnerBuyApi abBuyService = ModuleRegistry.getRegistered(InnerBuyApi.class);
            if (abBuyService != null) {
                return abBuyService;
            }
        }
        return null;
    }

    /**
     * Encodes through Convert.encode, the same encoding that buildUserJson applies to the device
     * id.
     */
    public static String convertText(String text) {
        String encoded = Convert.encode(text);
        return encoded;
    }

    /**
     * Replaces any earlier record; hasDeviceId reads the new one.
     */
    public static void setDeviceInfo(String id, long timestamp) {
        deviceInfo = new CacheRecord(id, timestamp);
    }

    /**
     * Early startup path, expected on the main thread. It stores the application, stops in
     * rejected processes, then sets config and logging, loads session settings and sets up the
     * device-id resolver unless ServerEnvironment reports neither status. If full init has not
     * run, it marks the SDK as initializing and builds the components, so a later init skips that
     * step. On the main process it may start the heartbeat and then fetches user info. It never
     * sets initialized.
     */
    @MainThread
    public static void initWithConfig(Application app, SdkInitConfig config) {
        application = app;
        boolean result = isAllowedProcess(app);
        if (!result) {
            return;
        }
        AppBootstrap.config = config;
        LogUtil.setEnabled(config.isDebugOn());
        AppContextHolder.init(app);
        UserSessionManager userSession = UserSessionManager.getInstance();
        userSession.loadSettings();
        // When isNeitherStatus is true, DeviceIdResolver.init is skipped here; init still calls it
        // unconditionally later.
        boolean status = ServerEnvironment.StatusRules.isNeitherStatus();
        if (!status) {
            DeviceIdResolver.init(application);
        }
        if (!initialized) {
            initializing = true;
            initComponents();
        }
        PrivacyPolicyManager policyManager = PrivacyPolicyManager.getInstance();
        boolean agreed = policyManager.isPrivacyAgreed();
        AdTrackLogger.logWithFlag(agreed);
        result = isMainProcess(application);
        if (result) {
            // The heartbeat starts only when device-id support is on and ServerEnvironment's
            // isEnabled is false. The device-id check comes first because startHeartbeat throws
            // when that support is off.
            agreed = config.isDeviceIdEnabled();
            if (agreed) {
                status = ServerEnvironment.StatusRules.isEnabled();
                if (!status) {
                    startHeartbeat();
                }
            }
            fetchUserInfo();
        }
    }

    /**
     * Sends a share of kind 1 with the callback through the handler registered in ModuleRegistry;
     * that module has to be registered.
     */
    public static void registerCallback(Context context, AuthCallback callback) {
        WeChatHandler weChatHandler = ModuleRegistry.getRegistered(WeChatHandler.class);
        weChatHandler.sendShare(context, 1, callback);
    }

    /**
     * Accepted while initializing; passes the raw JSON to AppEventTracker.trackRaw.
     */
    public static void reportJson(JSONObject data) {
        if (!isInitializing() && !isInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AppEventTracker tracker = AppEventTracker.getInstance();
        tracker.trackRaw(data);
    }

    /**
     * Calls getUserInfo twice, once to test it and once to read it; returns null when the service
     * or the info is missing.
     */
    public static String getAliUserId2() {
        UserDataApi userService = ModuleRegistry.getRegistered(UserDataApi.class);
        if (userService != null && userService.getUserInfo() != null) {
            UserInfo userInfo = userService.getUserInfo();
            return userInfo.getAliUserId();
        }
        return null;
    }

    /**
     * Returns the config's log directory value, or an empty string until config is set.
     */
    public static String getAppKey() {
        if (config != null) {
            return config.getLogDirectory();
        }
        return "";
    }

    /**
     * Does nothing until config is set; otherwise applies the flag to every source through
     * AdSourceManager.getInstance(config).
     */
    public static void setLogEnabled(boolean enabled) {
        if (config == null) {
            return;
        }
        AdSourceManager adSourceManager = AdSourceManager.getInstance(config);
        adSourceManager.applyToAll(enabled);
    }

    /**
     * Defaults to FLAG_ENABLED (1) while config is null, so isInteractable returns false until
     * config exists.
     */
    public static int getPrivacyState() {
        if (config == null) {
            return FLAG_ENABLED;
        }
        return config.getRetryCount();
    }

    /**
     * Same pattern as getInnerBuyFunction: returns null before init or when AppModule is not
     * registered.
     */
    @Nullable
    public static ActionHandler getUserService() {
        if (initialized) {
            AppModule iService = ModuleRegistry.getRegistered(AppModule.class);
            if (iService != null) {
                return iService;
            }
        }
        return null;
    }

    /**
     * Returns 0 when the ApplicationContextKey service is not registered.
     */
    public static int getSdkVersionCode() {
        ApplicationContextKey sdkService = ModuleRegistry.getRegistered(ApplicationContextKey.class);
        if (sdkService != null) {
            return sdkService.getSDKVersionCode();
        }
        return 0;
    }

    /**
     * Without a registered ApiService, the callback, if one is given, gets a failure result with
     * two fixed strings and an empty JSON object, and no request is made.
     */
    public static void fetchLoginToken(String appId, String token, ApiService.ConfigCallback cb) {
        ApiService userService = ModuleRegistry.getRegistered(ApiService.class);
        if (userService == null) {
            if (cb != null) {
                cb.onResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject());
            }
            return;
        }
        userService.fetchLoginToken(appId, token, cb);
    }

    public static void requestData(String schemeId, StatusCallback cb) {
        UserSessionManager userSession = UserSessionManager.getInstance();
        userSession.login(schemeId, cb);
    }

    public static void addListener(int count, UserSessionCallback cb) {
        UserSessionManager userSession = UserSessionManager.getInstance();
        userSession.requestUserInfo(count, cb);
    }

    /**
     * Returns the timestamp that PermissionManager holds for the key.
     */
    public static long getCacheTime(String key) {
        PermissionManager permission = PermissionManager.getInstance();
        long timestamp = permission.getTimestamp(key);
        return timestamp;
    }

    public static AuthCallback getListener() {
        return listener;
    }

    public static DeviceIdentity getKeyValueStore() {
        return keyValueStore;
    }

    /**
     * Reports the name and amount as a timed value through StatEventReporter, using the stored
     * application.
     */
    public static void saveState(String reward, long coins) {
        StatEventReporter eventUploader = StatEventReporter.getInstance(application);
        eventUploader.reportTimedValue(reward, coins);
    }

    /**
     * Accepted while initializing; merges the JSON into AppEventTracker's data instead of sending
     * an event.
     */
    public static void sendJson(JSONObject data) {
        if (!isInitializing() && !isInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AppEventTracker tracker = AppEventTracker.getInstance();
        tracker.mergeData(data);
    }

    /**
     * Before init completes, the payload is only stored in pendingPayload, and flushPendingData
     * replays it at the end of init. After init, an empty payload is ignored. Otherwise the
     * payload is saved as the config's custom token and then uploaded through ServerRequester.
     */
    public static void handlePayload(String payload) {
        if (!initialized) {
            pendingPayload = payload;
            return;
        }
        checkInitialized();
        if (TextUtils.isEmpty(payload)) {
            return;
        }
        if (config != null) {
            config.setCustomToken(payload);
        }
        ServerRequester reporter = ServerRequester.getInstance(application);
        reporter.uploadPayload(payload);
    }

    /**
     * Posts one task through HandlerUtils.execute. Inside it, the heartbeat and permission
     * handling start only when their config switches are on, user info is fetched when config
     * exists, the maintenance tasks run, and a line with the app id and the channel is logged. The
     * switches are checked first because startHeartbeat and startAds throw when their switch is
     * off.
     */
    private static void runPostInit(Application app) {
        HandlerUtils.execute(() -> {
            if (config != null && config.isDeviceIdEnabled()) {
                startHeartbeat();
            }
            if (config != null && config.isPermissionEnabled()) {
                startAds();
            }
            if (config != null) {
                fetchUserInfo();
            }
            MaintenanceTask.runTasks();
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getUserAgent() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannel(app));
        });
    }

    /**
     * The owner may be null, as its annotation allows; the observer is passed to
     * AdCacheMonitor.observe.
     */
    public static void observeAd(@Nullable LifecycleOwner owner, @NonNull AdCacheObserver cb) {
        AdCacheMonitor.observe(owner, cb);
    }

    /**
     * Throws IllegalStateException when permission support is off; otherwise PermissionManager
     * handles the permission outcome for the stored application.
     */
    public static void startAds() {
        if (config.isPermissionEnabled()) {
            PermissionManager permission = PermissionManager.getInstance();
            permission.handlePermissionOutcome(application);
        } else {
            IllegalStateException ex = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw ex;
        }
    }

    /**
     * On API 28 and above, makes a class's String constructor accessible. Separately, it fetches
     * an instance through a static no-argument method and sets a boolean field on it to true. The
     * two try blocks are independent, so a failure in the first does not skip the second, and
     * every failure is only printed. On older API levels nothing happens.
     */
    private static void applyReflectionFlags() {
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Constructor<?> ctor = clazz.getDeclaredConstructor(String.class);
                ctor.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Method instanceGetter = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                instanceGetter.setAccessible(true);
                Object instance = instanceGetter.invoke(null);
                Field flagField = targetClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                flagField.setAccessible(true);
                flagField.setBoolean(instance, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls loadSplash with true on the registered AdSdkApi, which has to be registered;
     * requestLoginWith lets the caller choose the flag.
     */
    public static void requestLogin(Activity activity, AlipayLoginCallback cb) {
        AdSdkApi adapter = ModuleRegistry.getRegistered(AdSdkApi.class);
        adapter.loadSplash(activity, true, cb);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static DeviceIdentity putValue(String address) {
        keyValueStore.setPort(address);
        return keyValueStore;
    }

    /**
     * Asks UserSessionManager to refresh the user info, with no init check.
     */
    public static void startSession() {
        UserSessionManager userSession = UserSessionManager.getInstance();
        userSession.refreshUserInfo();
    }

    /**
     * Requires full init; passes the flag to PreLoadManager.fetchPreloadConfig.
     */
    public static void setAdEnabled(boolean flag) {
        if (!isInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        PreLoadManager preLoadManager = PreLoadManager.getInstance();
        preLoadManager.fetchPreloadConfig(flag);
    }

    /**
     * Returns the activity that ActivityTracker reports as current. The ActivityTracker callbacks
     * are registered in initComponents on the main process only.
     */
    public static Activity getTopActivity() {
        Activity current = ActivityTracker.getCurrentActivity();
        return current;
    }

    /**
     * Reads straight from config, so config must already be set.
     */
    public static String getDeviceId() {
        String id = config.getDeviceIdValue();
        return id;
    }

    /**
     * Asks UserSessionManager for user info for the listener, with the second argument false.
     */
    public static void registerPlugin(SessionConfigListener listener) {
        UserSessionManager userSession = UserSessionManager.getInstance();
        userSession.getUserInfo(listener, false);
    }

    public static void removeAdObserver(@NonNull AdCacheObserver cb) {
        AdCacheMonitor.removeObserver(cb);
    }

    /**
     * Wraps both strings in a ValuePair and posts it as a TaskMessage with code 0 on the default
     * EventBus, where any TaskMessage subscriber receives it.
     */
    public static void postEvent(String action, String member) {
        ValuePair<String, String> post = ValuePair.of(action, member);
        EventBus.getDefault().post(new TaskMessage(0, post));
    }

    /**
     * Signs the raw request body with Convert.signRequestBody; the argument is marked non-null.
     */
    public static String signRequest(@NonNull String requestBodyRaw) {
        String signature = Convert.signRequestBody(requestBodyRaw);
        return signature;
    }

    /**
     * Deprecated; cancels notification 6 through UserSessionManager.
     */
    @Deprecated
    public static void clearCache() {
        UserSessionManager userSession = UserSessionManager.getInstance();
        userSession.cancelNotification(6);
    }

    public static CacheRecord getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Accepted while initializing; tracks the JSON with both callback arguments null.
     */
    public static void uploadEvent(JSONObject json) {
        if (!isInitializing() && !isInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AppEventTracker tracker = AppEventTracker.getInstance();
        tracker.trackEventWithCallback(json, null, null);
    }

    /**
     * True only when setDeviceInfo stored a record and its url is non-empty; the field is read
     * once into a local.
     */
    public static boolean hasDeviceId() {
        CacheRecord device = deviceInfo;
        return device != null && !TextUtils.isEmpty(device.getUrl());
    }

    /**
     * Asks PrivacyPolicyManager to request consent from the activity, with the result reported to
     * the listener.
     */
    public static void checkPermission(Activity activity, PlayerStateListener listener) {
        PrivacyPolicyManager privacyService = PrivacyPolicyManager.getInstance();
        privacyService.requestPrivacyConsent(activity, listener);
    }

    /**
     * Fetches only when UserDataApi is registered and holds no cached UserInfo; fetchUserInfo may
     * still return early because of its privacy check.
     */
    public static void checkUserAndFetch() {
        UserDataApi userService = ModuleRegistry.getRegistered(UserDataApi.class);
        if (userService == null) {
            return;
        }
        UserInfo userInfo = userService.getUserInfo();
        if (userInfo != null) {
            return;
        }
        fetchUserInfo();
    }

    /**
     * Compares the cached process name with the package name. TextUtils.equals returns false for a
     * null process name, so an unknown process does not count as the main process.
     */
    public static boolean isMainProcess(Context context) {
        boolean res = TextUtils.equals(getProcessName(), context.getPackageName());
        return res;
    }

    /**
     * Removes a pattern from the process name with replaceAll, which treats its first argument as
     * a regular expression. The process is rejected when a fixed string contains the result. A
     * null process name or any exception keeps the default of true.
     */
    private static boolean isAllowedProcess(Application application) {
        boolean ok = true;
        try {
            String current = getProcessName();
            if (current != null) {
                String trimmed = current.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                boolean contains = StringDecoder.decode(new byte[]{}, new byte[]{}).contains(trimmed);
                if (contains) {
                    ok = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ok;
    }

    /**
     * Stores the callback for fetchUserInfo and also hands it to the module registered in
     * ModuleRegistry, which has to be registered.
     */
    public static void setListener(AuthCallback iCallback) {
        listener = iCallback;
        ModuleRegistry.getRegistered(WeChatHandler.class).setListener(iCallback);
    }

    /**
     * Returns false while config is null; otherwise returns config.isDebugOn().
     */
    public static boolean isDebug() {
        if (config == null) {
            return false;
        }
        boolean value = config.isDebugOn();
        return value;
    }

    /**
     * Prefers the scheme set through putText; when that is null or empty, falls back to the device
     * id from DeviceIdResolver.
     */
    public static String getChannel(Context context) {
        String id = getKeyValueStore().getScheme();
        if (TextUtils.isEmpty(id)) {
            id = DeviceIdResolver.getDeviceId(context);
        }
        return id;
    }

    /**
     * Returns the config's fallback host value, or an empty string until config is set;
     * buildUserJson reads the same value.
     */
    public static String getAppVersion() {
        if (config != null) {
            return config.getFallbackHost();
        }
        return "";
    }

    /**
     * Throws a RuntimeException with a fixed message until init sets initialized; the initializing
     * state alone does not pass.
     */
    private static void checkInitialized() {
        if (!initialized) {
            RuntimeException ex = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw ex;
        }
    }

    /**
     * Registers the state listener on the UserDataApi, which has to be registered.
     */
    public static void setUserListener(UserListener listener) {
        UserDataApi userService = ModuleRegistry.getRegistered(UserDataApi.class);
        userService.registerStateListener(listener);
    }

    public static String getUserId() {
        UserDataApi userService = ModuleRegistry.getRegistered(UserDataApi.class);
        if (userService != null) {
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo != null) {
                String userId = userInfo.getUserId();
                return userId;
            }
        }
        return null;
    }

    /**
     * Caches the process name from AppUtils4 in channelId on first use. getProcessName reads it,
     * and so do isMainProcess, checkProcess and isAllowedProcess.
     */
    public static String getChannelId(Context context) {
        if (TextUtils.isEmpty(channelId)) {
            channelId = AppUtils4.getProcessName(context);
        }
        return channelId;
    }

    public static void notifyActivity(Activity activity) {
        PrivacyPolicyManager privacyService = PrivacyPolicyManager.getInstance();
        privacyService.showRevokeDialog(activity);
    }

    /**
     * Throws before init; returns the push token held in config.
     */
    public static String getDeviceToken() {
        checkInitialized();
        String token = config.getPushToken();
        return token;
    }

    /**
     * Uses requireInstance; init calls AdSourceManager.getInstance(parameter) earlier, so call
     * this after init.
     */
    public static void subscribeTopic(String channel, StatusCallback callback) {
        AdSourceManager broadcastDispatcher = AdSourceManager.requireInstance();
        broadcastDispatcher.startAdapter(channel, callback);
    }

    /**
     * Passes the consent check for the session config to PrivacyPolicyManager.
     */
    public static boolean isAdAllowed(SessionConfig param) {
        PrivacyPolicyManager privacyService = PrivacyPolicyManager.getInstance();
        boolean allowed = privacyService.checkConsent(param);
        return allowed;
    }

    public static String getCountryCode() {
        return DeviceInfoUtils.getCountryCode(application);
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Schedules a refresh keyed by the int through UserSessionManager.
     */
    public static void setPolicy(int key) {
        UserSessionManager userSession = UserSessionManager.getInstance();
        userSession.scheduleRefresh(key);
    }

    /**
     * Falls back to Utils.getApp() until an application has been stored.
     */
    public static Application getApplication() {
        if (application == null) {
            return Utils.getApp();
        }
        return application;
    }

    /**
     * Goes through getChannelId, so after the first non-empty read the name comes from the cache.
     */
    public static String getProcessName() {
        return getChannelId(application);
    }

    /**
     * Replaces config without running any init steps; later getters read the new value.
     */
    public static void setConfig(SdkInitConfig parameter) {
        config = parameter;
    }

    /**
     * Throws before init; then attaches each adapter from AdSourceManager to the activity, in list
     * order.
     */
    public static void notifyListeners(Activity activity) {
        checkInitialized();
        AdSourceManager broadcastDispatcher = AdSourceManager.requireInstance();
        List<AdNetworkAdapter> adapterList = broadcastDispatcher.getAdapters();
        for (int i = 0; i < adapterList.size(); i++) {
            AdNetworkAdapter adapter = adapterList.get(i);
            adapter.attach(activity);
        }
    }

    /**
     * Builds the shared components. config must already be set, and both callers assign it before
     * calling. Utils and MMKV are set up before ModuleRegistry.initAll. Log tags from config, or
     * from ReflectHelper when config gives none, are turned off. On the main process, lifecycle
     * callbacks are registered, plus tracking when enabled. Then download logging follows the
     * debug switch, FileDownloader starts, the package-change receiver runs, and the ad config and
     * privacy category are set.
     */
    private static void initComponents() {
        Utils.init(application);
        MMKV.initialize(application);
        boolean isDebug = isDebug();
        if (isDebug) {
            MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        }
        ModuleRegistry.initAll(application);
        // A null array from config means none were given, so ReflectHelper's configs are used
        // instead; either set then goes to disableTags.
        LogConfigE[] configs = config.getLogConfigs2();
        if (configs == null) {
            configs = ReflectHelper.getLogConfigs();
            LogConfigFilter filter = LogConfigFilter.getInstance();
            filter.disableTags(configs);
        } else {
            LogConfigFilter filter = LogConfigFilter.getInstance();
            filter.disableTags(configs);
        }
        boolean mainProcess = isMainProcess(application);
        if (mainProcess) {
            ActivityTracker tracker = new ActivityTracker(config);
            application.registerActivityLifecycleCallbacks(tracker);
            ActivityAdTracker adTracker = ActivityAdTracker.getInstance();
            application.registerActivityLifecycleCallbacks(adTracker);
        }
        StatEventReporter eventUploader = StatEventReporter.getInstance(application);
        eventUploader.syncDeviceInfo();
        // The tracking callbacks and DiskTracker need both the main process and the tracking
        // switch.
        if (mainProcess && config != null) {
            boolean enabled = config.isTrackingEnabled();
            if (enabled) {
                LifecycleTracker observer = new LifecycleTracker();
                application.registerActivityLifecycleCallbacks(observer);
                DiskTracker.init();
                DiskTracker.start();
            }
        }
        if (config != null) {
            boolean debug = config.isDebugOn();
            DownloadLog.enabled = debug;
        }
        FileDownloader.init(application);
        PackageChangeReceiver receiver = new PackageChangeReceiver();
        receiver.run();
        AdConfigManager.getInstance().init();
        // Caches the privacy category from the config's ad code.
        PrivacyConfigLoader.cachePrivacyCategory(AppBootstrap.config.getAdCode());
    }

    /**
     * Stores the application and passes both flags to PrivacyPolicyManager.updatePrivacyState in
     * the same order.
     */
    public static void setupCore(Application app, boolean isProcessRestart, boolean enable) {
        application = app;
        PrivacyPolicyManager privacyService = PrivacyPolicyManager.getInstance();
        privacyService.updatePrivacyState(isProcessRestart, enable);
    }

    /**
     * Resolves an id in priority order: first the config body. In debug mode a non-null value from
     * ReflectHelper replaces it. If it is still empty, the channel from ChannelStore is used, and
     * if that is empty too, a fixed fallback. A null context skips the debug and ChannelStore
     * steps. For example, an empty body with ChannelStore returning "x" gives "x".
     */
    public static String getAppId(Context context) {
        String appId = null;
        if (config != null) {
            appId = config.getBody();
        }
        if (context != null) {
            if (isDebug()) {
                String resId = ReflectHelper.getStringValue();
                if (resId != null) {
                    appId = resId;
                }
            }
            if (TextUtils.isEmpty(appId)) {
                String manifestId = ChannelStore.getChannel(context);
                appId = manifestId;
            }
        }
        if (TextUtils.isEmpty(appId)) {
            appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return appId;
    }

    /**
     * Handles a missing service the same way as fetchLoginToken: a failure result with an empty
     * JSON object and no request.
     */
    public static void loginByToken(String entity, ApiService.ConfigCallback cb) {
        ApiService userService = ModuleRegistry.getRegistered(ApiService.class);
        if (userService == null) {
            if (cb != null) {
                cb.onResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject());
            }
            return;
        }
        userService.loginByToken(entity, cb);
    }

    /**
     * Returns the app id resolved by getAppId for the stored application.
     */
    public static String getUserAgent() {
        String agent = getAppId(application);
        return agent;
    }

    /**
     * Returns null when ApiService is not registered.
     */
    public static String getAccessToken() {
        ApiService userService = ModuleRegistry.getRegistered(ApiService.class);
        if (userService == null) {
            return null;
        }
        String token = userService.getAccessToken();
        return token;
    }

    /**
     * Fetches the policy config for the activity through PrivacyPolicyManager.
     */
    public static void bindActivity(Activity activity) {
        PrivacyPolicyManager privacyService = PrivacyPolicyManager.getInstance();
        privacyService.fetchPolicyConfig(activity);
    }

    /**
     * Deprecated. After the init check, asks AdLogoutManager to refresh its status and starts
     * LogoutTipActivity only when the result is true.
     */
    @Deprecated
    public static void logoutIfConfirmed(Activity activity) {
        if (!isInitializing() && !isInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdLogoutManager logoutUpdater = AdLogoutManager.getInstance(activity);
        logoutUpdater.refreshStatus(confirmed -> {
            if (confirmed) {
                LogoutTipActivity.start(activity);
            }
        });
    }

    /**
     * Like requestLogin, except that the caller chooses the boolean passed to loadSplash.
     */
    public static void requestLoginWith(Activity activity, boolean enable, AlipayLoginCallback cb) {
        AdSdkApi adapter = ModuleRegistry.getRegistered(AdSdkApi.class);
        adapter.loadSplash(activity, enable, cb);
    }

    /**
     * Increments the SyncCounter counter, with no other check.
     */
    public static void checkUpdate() {
        SyncCounter checker = SyncCounter.getInstance();
        checker.incrementCounter();
    }

    /**
     * Returns an empty string, not null, when ApplicationContextKey is not registered.
     */
    public static String getSdkToken() {
        ApplicationContextKey iService = ModuleRegistry.getRegistered(ApplicationContextKey.class);
        if (iService != null) {
            return iService.getToken();
        }
        return "";
    }

    /**
     * Requires full init; asks AdLogoutManager to fetch data with both arguments null.
     */
    public static void showPrivacyDialog(Context context) {
        if (!isInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdLogoutManager logoutUpdater = AdLogoutManager.getInstance(context);
        logoutUpdater.fetchData(null, null);
    }

    /**
     * Reports a launch through StatEventReporter for the stored application.
     */
    public static void clearLocalCache() {
        StatEventReporter eventUploader = StatEventReporter.getInstance(application);
        eventUploader.reportLaunch();
    }

    /**
     * Returns the agreement state from PrivacyPolicyManager; isPrivacyAgreed reads
     * LaunchStateManager instead.
     */
    public static boolean isPolicyAccepted() {
        PrivacyPolicyManager privacyService = PrivacyPolicyManager.getInstance();
        boolean agreed = privacyService.isPrivacyAgreed();
        return agreed;
    }

    public static boolean isInitializing() {
        return initializing;
    }

    public interface Callback2 {
        void onDone();
    }

    /**
     * Builds a JSON object with the fallback host, a fixed value and the device id in two forms,
     * one encrypted by StringCipher and one encoded by Convert. Errors from encryption or encoding
     * are printed, and those fields may then be missing. A JSONException stops the filling and the
     * partial object is returned.
     */
    public static JSONObject buildUserJson() {
        JSONObject json = new JSONObject();
        try {
            String deviceId = DeviceIdResolver.getDeviceId(application);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getFallbackHost());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // With no device id, both fields get an empty string instead of a processed empty
                // value.
                String str = !TextUtils.isEmpty(deviceId) ? StringCipher.encrypt(deviceId) : "";
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                str = !TextUtils.isEmpty(deviceId) ? Convert.encode(deviceId) : "";
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
