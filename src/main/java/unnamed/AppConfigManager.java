/*
 * Keeps one process-wide holder of the channel config and account user info, caching each in
 * memory and in an MMKV store keyed off the id from ServerRequestParams.getStoredId. requestConfig
 * moves to the main thread. There fetchConfig either answers from the cached config or queues the
 * callback and, guarded by the loading flag, starts one network request. The response or error is
 * posted back to the main thread, which persists the config and drains every queued listener.
 * fetchUserInfo takes a similar path without queuing, and the remaining methods relay login
 * outcomes, send an analytics event for a changed id and expose a hook for the stored user id.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AppConfigManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object;
     * clearInstance resets it to null.
     */
    private volatile static AppConfigManager instance;
    /**
     * In-memory channel config; null until getConfig reads it from MMKV or saveConfig stores a
     * fetched one.
     */
    private ChannelConfig config;
    /**
     * In-memory user info; filled lazily by getUserInfo or by saveUserInfo after fetchUserInfo
     * succeeds.
     */
    private AccountUserInfo userInfo;
    /**
     * Callbacks waiting on the in-flight config request; each is notified once and the list is
     * then cleared. It is only touched inside runnables handed to HandlerUtils main-thread
     * methods.
     */
    private List<ConfigCallback> listeners = new ArrayList<>();
    /**
     * True while a config request is outstanding, so overlapping fetchConfig calls share one
     * request; the success, parse-failure and error handlers each set it back to false.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    private final IPushService pushService ;

    private AppConfigManager() {
        pushService = ComponentManager.Companion.getInstance().getPushService();
    }

    /**
     * Drops the singleton so the next getInstance builds a fresh one with empty caches and
     * listeners; code still holding the old instance keeps using it.
     */
    public static synchronized void clearInstance() {
        if(instance != null) {
            instance = null;
        }
    }

    /**
     * The unlocked null check keeps the common path lock-free, and the second check inside the
     * lock stops two threads from both constructing.
     */
    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Looks first under the decoded prefix plus the MD5 of the stored id, which is the key
     * saveConfig writes, then under the prefix plus the id's hashCode. If neither entry parses,
     * config stays null and the next call tries again.
     */
    public ChannelConfig getConfig() {
        if (config == null) {
            String userId =ServerRequestParams.getStoredId(AppDebugConfig.isDebug());
            MMKV mmkv = KvStorage.getStore().openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config =  JSON.parseObject(mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5(userId, false), null), ChannelConfig.class);
            if(config == null) {
                // fall back to the entry keyed by the id's hashCode
                config = JSON.parseObject(mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + userId.hashCode(), null), ChannelConfig.class);
            }
        }
        return config;
    }

    /**
     * Reads the entry under the decoded prefix plus the stored id's hashCode, the same key
     * saveUserInfo writes; stays null and is retried while nothing is stored.
     */
    public AccountUserInfo getUserInfo() {
        if (userInfo == null) {
            String userId = ServerRequestParams.getStoredId(AppDebugConfig.isDebug());
            MMKV mmkv = KvStorage.getStore().openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String json = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + userId.hashCode(), null);
            userInfo = JSON.parseObject(json, AccountUserInfo.class);
        }
        return userInfo;
    }

    /**
     * Goes through HandlerUtils.runOnMainThread so listeners and the loading flag are handled on
     * the main thread.
     */
    public void requestConfig(ConfigCallback callback) {
        HandlerUtils.runOnMainThread(() -> {
            fetchConfig(callback);
        }, false);
    }

    private void fetchConfig(ConfigCallback callback) {
        // A cached config answers at once without a request; a null callback is just skipped.
        if (config != null) {
            if (callback != null) {
                callback.onSuccess(config);
            }
            return;
        }

        // Queued before the flag check, so a caller arriving mid-request is still told the result;
        // a callback passed twice is notified twice.
        if (callback != null) {
            listeners.add(callback);
        }

        // Only the caller that flips the flag starts the request; later callers just wait in
        // listeners.
        if (loading.compareAndSet(false, true)) {
            try {
                AccountRequests.getInstance().requestWithDeviceInfo(response -> {
                    onFetched(response);
                }, error -> {
                    onRequestError(error);
                });
            }catch (Exception e) {
                // If issuing the request throws, queued listeners get the generic error on the
                // main thread, which also clears the flag.
                HandlerUtils.postToMain(() -> {
                    notifyLoadFailed();
                });
            }
        }
    }

    private void onFetched(JSONObject response) {
        HandlerUtils.postToMain(() -> {
            handleConfigResponse(response);
        });
    }

    private void onRequestError(VolleyError error) {
        HandlerUtils.postToMain(() -> {
            notifyFailure(error);
        });
    }

    /**
     * Parses the config from one response field and fails all listeners if that gives nothing. On
     * success it saves the config, using another field as the storage id, clears the flag and
     * hands the same object to every queued listener.
     */
    private void handleConfigResponse(JSONObject response) {
        ChannelConfig cfg = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), ChannelConfig.class);
        if (cfg == null) {
            notifyLoadFailed();
            return;
        }
        saveConfig(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""), cfg);
        loading.set(false);
        for (ConfigCallback listener : listeners) {
            if (listener != null) {
                listener.onSuccess(cfg);
            }
        }
        listeners.clear();
    }

    private void notifyLoadFailed() {
        loading.set(false);
        for (ConfigCallback listener : listeners) {
            if (listener != null) {
                listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        listeners.clear();
    }

    /**
     * Hands the Volley error message, which may be null, to each waiting listener.
     */
    private void notifyFailure(VolleyError error) {
        loading.set(false);
        for (ConfigCallback listener : listeners) {
            if (listener != null) {
                listener.onError(error.getMessage());
            }
        }
        listeners.clear();
    }

    /**
     * If the prefs hold no user id yet, reads once more after 2000 ms and passes whatever it finds
     * then, possibly still null or empty, to onConfigLoaded; exceptions are only printed.
     */
    public void loadConfig() {
        try {
            String userId = PrefsStore.getAppPrefs(AppUtils3.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (TextUtils.isEmpty(userId)) {
                HandlerUtils.postToMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String userId = PrefsStore.getAppPrefs(AppUtils3.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        onConfigLoaded(userId);

                    }
                }, 2000);
            } else {
                onConfigLoaded(userId);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty hook that subclasses can override to act on the loaded user id.
     */
    public void onConfigLoaded(String userId){};

    /**
     * Relays each Weixin login outcome unchanged to loginCallback, which must be non-null.
     */
    public void authorize(Context context, WeixinLoginCallback loginCallback) {
        LoginManager.getInstance().loginByWeixin(context, new WeixinLoginCallback() {
            @Override
            public void onSuccess(LoginResult result) {
                loginCallback.onSuccess(result);
            }

            @Override
            public void onCancel() {
                loginCallback.onCancel();
            }

            @Override
            public void onError(String error) {
                loginCallback.onError(error);
            }
        });
    }

    /**
     * Relays each one-key login outcome unchanged to the Alipay callback, which must be non-null.
     */
    public void authAlipay(Context context, AlipayAuthCallback callback) {
        LoginManager.getInstance().loginByOneKey(context, new AlipayAuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Network errors reach the callback on the main thread, but if issuing the request throws, the
     * callback runs on the calling thread.
     */
    public void fetchUserInfo(UserInfoCallback callback) {
        try {
            AccountRequests.getInstance().requestDefault(response -> {
                handleUserInfo(callback, response);
            }, error -> {
                if (callback != null) {
                    HandlerUtils.postToMain(() -> {
                        callback.onError(error.getMessage());
                    });
                }
            });
        }catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs in the response callback: saves parsed user info there, then posts success or the
     * generic error to the main thread.
     */
    private void handleUserInfo(UserInfoCallback callback, JSONObject response) {
        AccountUserInfo userInfo = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), AccountUserInfo.class);
        if (userInfo != null) {
            saveUserInfo(userInfo);
            if (callback != null) {
                HandlerUtils.postToMain(() -> {
                    callback.onSuccess(userInfo);
                });
            }
        } else {
            if (callback != null) {
                HandlerUtils.postToMain(() -> {
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                });
            }
        }
    }

    /**
     * Sends the event only for a non-empty id that differs from the user service's id, but stores
     * any non-null id in user prefs, even an empty one.
     */
    public void trackUserId(String userId) {
        if(userId == null) return;
        String accountId = ComponentManager.Companion.getInstance().getUserService().getUserId();
        if (!TextUtils.isEmpty(userId) && !userId.equals(accountId)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        Context context = AppUtils3.getApplication();
        PrefsStore store = PrefsStore.getUserPrefs(context);
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        store.commit2();
    }

    /**
     * Writes the JSON under the prefix plus the stored id's hashCode, the key getUserInfo reads.
     */
    private void saveUserInfo(AccountUserInfo newConfig) {
        this.userInfo = newConfig;
        MMKV mmkv = KvStorage.getStore().openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(this.userInfo).toString();
        String umengUdid = ServerRequestParams.getStoredId(AppDebugConfig.isDebug());
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + umengUdid.hashCode(), json);
    }

    /**
     * Clears the user service's data but leaves the in-memory config and userInfo untouched.
     */
    private void clearCaches() {
        SensorsTracker.noOp();
        ComponentManager.Companion.getInstance().getUserService().clearUserData();
    }

    /**
     * Sets the cached config before persisting and reports its channel. An empty userId falls back
     * to the stored id, so a blank response field still lands on the MD5 key that getConfig reads
     * first.
     */
    private void saveConfig(String userId, ChannelConfig newConfig) {
        this.config = newConfig;
        SensorsTracker.reportProfileOnce(config.channel);
        MMKV mmkv = KvStorage.getStore().openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(this.config).toString();
        if(TextUtils.isEmpty(userId)) userId = ServerRequestParams.getStoredId(AppDebugConfig.isDebug());
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5(userId, false), json);
    }

}
