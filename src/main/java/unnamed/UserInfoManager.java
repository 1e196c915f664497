/*
 * Keeps the current user's info: it fetches it from the user API or reads it from an MMKV cache,
 * holds it in memory with bind flags and two times, and tells waiting listeners. loadUserInfo is
 * the main path. It answers from memory, or queues behind a request already in flight, or reuses a
 * recent cache outside debug builds, or sends the secondary request. Success goes to
 * applyUserInfoResponse and failure to onUserInfoError; both end by notifying and clearing the
 * one-shot queues. ctime and refreshTime are read from MMKV in the constructor and written back by
 * setters that skip zero, and the interface overrides at the end forward to these methods.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * The user data service ({@link UserDataApi}, registered by {@link ClassMappingRegistrar}): the user
 * info from the user API, cached in MMKV.
 */
public class UserInfoManager extends AbstractWxHandler implements UserDataApi {
    /**
     * Name of the MMKV store, followed by the keys for ctime and refresh time that setCtime and
     * setRefreshTime write under it.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String refreshTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key of the cached user JSON that loadCachedUserInfo reads.
     */
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Null until a response or cache entry is applied; while set, loadUserInfo and
     * whenUserInfoReady answer at once without a request.
     */
    private UserInfo userInfo;
    /**
     * While true, login returns without sending a request.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private final ApiRequestSender userApi;
    private long refreshTime;
    private long ctime;
    /**
     * Persistent listeners: each one gets every updateUserInfo result, or an error message when
     * loading fails with no cache, and none is ever removed.
     */
    private List<UserListener> pendingCallbacks;
    /**
     * One-shot listeners for the load in flight; a non-empty queue means a request is running, and
     * both queues are cleared after each outcome.
     */
    private final List<Callbacks.SuccessListener<UserInfo>> userCallbacks;
    private final List<Callbacks.ErrorListener> errorCallbacks;
    /**
     * Set when loading fails with no cache, so whenUserInfoReady reports a message instead of
     * queueing; reset before the next request.
     */
    private boolean loadFailed = false;
    /**
     * Set when loadUserInfo served the cache, so retryPendingRefresh sends one refresh later.
     */
    private boolean needsRetry = false;
    private static final String loginTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Login success: parses, caches and stores ctime. The WeChat flag is only ever raised here,
     * never cleared; bindAliFlag and the listeners are untouched.
     */
    private void saveUserInfoResponse(JSONObject response) {
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        cacheUserInfo(userInfo = JSON.parseObject(response.toString(), UserInfo.class));
        setCtime(userInfo.getCtime());
        if (null != userInfo && userInfo.isBindWeixinFlag()) {
            bindWeixinFlag = true;
        }
    }

    /**
     * Passes the parsed info as fresh, so updateUserInfo also feeds the clock, ctime and the
     * cache.
     */
    private void applyUserInfoResponse(JSONObject response) {
        updateUserInfo(JSON.parseObject(response.toString(), UserInfo.class), false);
    }

    /**
     * On failure, falls back to the cache. Only when there is none does it mark the load failed,
     * report logged-out, and notify error and pending listeners. The queues are cleared either
     * way, so the next loadUserInfo sends a new request.
     */
    private void onUserInfoError(VolleyError error) {
        UserInfo cachedUserInfo = loadCachedUserInfo();
        if (cachedUserInfo != null) {
            updateUserInfo(cachedUserInfo, true);
        } else {
            loadFailed = true;
            UserSessionManager.getInstance().onLoginStateChanged(false);
            for (Callbacks.ErrorListener errorListener : errorCallbacks) {
                if (errorListener != null) {
                    errorListener.onErrorResponse(error);
                }
            }
            if (pendingCallbacks != null) {
                for (UserListener listener : pendingCallbacks) {
                    listener.onMessage(error.getMessage());
                }
            }
        }
        userCallbacks.clear();
        errorCallbacks.clear();
    }

    /**
     * Returns the cached user only when JSON is stored and its device id is empty or equals the
     * current channel; any exception, such as malformed JSON, gives null, which callers treat as
     * no cache.
     */
    private UserInfo loadCachedUserInfo() {
        try {
            MMKV store = MmkvStore.openMmkv(storeName);
            String cachedJson = store.decodeString(userInfoKey);
            if (TextUtils.isEmpty(cachedJson)) {
                return null;
            }
            UserInfo info = JSON.parseObject(cachedJson, UserInfo.class);
            // cacheUserInfo stamps the channel into deviceId, so an entry written under another
            // channel is ignored here.
            if (TextUtils.isEmpty(info.getDeviceId()) || info.getDeviceId().equals(AppBootstrap.getChannel(AppBootstrap.getApplication()))) {
                // The timestamp is set to local now, which is why updateUserInfo keeps cached info
                // away from CacheClock.
                info.setCurrentTimeStamp(System.currentTimeMillis());
                return info;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * The deviceId stamp is applied to info on the calling thread before the write of JSON and
     * current time is handed to HandlerUtils.execute.
     */
    private void cacheUserInfo(UserInfo info) {
        info.setDeviceId(AppBootstrap.getChannel(AppBootstrap.getApplication()));
        HandlerUtils.execute(() -> {
            MMKV store = MmkvStore.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(info));
            store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        });
    }

    /**
     * Sets the user even when info is null. A non-null user marks the session logged in, copies
     * both bind flags, and notifies the one-shot success listeners. Pending listeners get the
     * value either way, null included.
     */
    private void updateUserInfo(UserInfo info, boolean fromCache) {
        userInfo = info;
        if (userInfo != null) {
            UserSessionManager.getInstance().onLoginStateChanged(true);
            bindWeixinFlag = userInfo.isBindWeixinFlag();
            bindAliFlag = userInfo.isBindAliFlag();
            // Cached info carries a locally set timestamp and is already stored, so only fresh
            // info updates the clock, ctime and cache.
            if (!fromCache) {
                CacheClock.setLastTime(userInfo.getCurrentTimeStamp());
                setCtime(userInfo.getCtime());
                cacheUserInfo(userInfo);
            }
            AdSdkInitializer.getInstance().flushPendingUserId();
            for (Callbacks.SuccessListener<UserInfo> listener : userCallbacks) {
                if (listener != null) listener.onResponse(userInfo);
            }
        }
        // Clearing after notifying ends this load, so a later loadUserInfo sees no request in
        // flight.
        userCallbacks.clear();
        errorCallbacks.clear();
        if (pendingCallbacks != null) {
            for (UserListener callback : pendingCallbacks) {
                callback.onUserInfo(userInfo);
            }
        }
    }

    /**
     * Result of the cache-triggered refresh. It replaces the user, flags and clock, but writes no
     * cache or ctime and calls no listener; a null parse leaves everything as it was.
     */
    private void applyRefreshedUserInfo(JSONObject response) {
        UserInfo info = JSON.parseObject(response.toString(), UserInfo.class);
        if (null != info) {
            userInfo = info;
            bindWeixinFlag = info.isBindWeixinFlag();
            bindAliFlag = userInfo.isBindAliFlag();
            CacheClock.setLastTime(userInfo.getCurrentTimeStamp());
        }
    }

    /**
     * Same steps as saveUserInfoResponse, then hands the user to the caller's listener only;
     * queued listeners are not told.
     */
    private void notifyUserInfoResponse(Callbacks.SuccessListener<UserInfo> listener, JSONObject response) {
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        cacheUserInfo(userInfo = JSON.parseObject(response.toString(), UserInfo.class));
        setCtime(userInfo.getCtime());
        if (null != userInfo && userInfo.isBindWeixinFlag()) {
            bindWeixinFlag = true;
        }
        if (listener != null) listener.onResponse(userInfo);
    }

    /**
     * Zero is ignored, so a response without ctime keeps the stored one; the value is persisted
     * for the next constructor.
     */
    private void setCtime(long ctime) {
        if (ctime == 0) return;
        this.ctime = ctime;
        MmkvStore.openMmkv(storeName).encode(ctimeKey, this.ctime);
    }

    public void setRefreshTime(long refreshTime) {
        if (refreshTime == 0) return;
        this.refreshTime = refreshTime;
        MmkvStore.openMmkv(storeName).encode(refreshTimeKey, this.refreshTime);
    }

    /**
     * Falls back to ctime while no refresh time is set; for example refreshTime 0 and ctime 5000
     * return 5000.
     */
    public long getRefreshTime() {
        return refreshTime > 0 ? refreshTime : ctime;
    }

    /**
     * Success is handled by saveUserInfoResponse, and errors are only logged.
     */
    public void login(String userId, String deviceId, String signature, String timestamp) {
        if (bindWeixinFlag) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        userApi.submitReport(userId, deviceId, signature, timestamp,
                this::saveUserInfoResponse,
                error -> LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage()));
    }


    /**
     * A null book fails at once through the error listener; null options send empty strings for
     * format and notes.
     */
    public void fetchUserInfo(WxLoginResult book, Callbacks.SuccessListener<UserInfo> successListener, Callbacks.ErrorListener errorListener) {
        if (book == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        WxLoginResult.BookOptions options = book.getOptions();
        String format = options != null ? options.getFormat() : "";
        String notes = options != null ? options.getNotes() : "";
        userApi.submitReport(notes, format, book.getIsbn(), book.getSeries(), response -> notifyUserInfoResponse(successListener, response), error -> {
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            if (errorListener != null) errorListener.onErrorResponse(error);
        });
    }

    /**
     * Answers at once with the user or the failure message; otherwise the listener joins
     * pendingCallbacks, which the constructor always creates, and stays there.
     */
    public void whenUserInfoReady(UserListener listener) {
        if (userInfo != null) {
            listener.onUserInfo(userInfo);
        } else if (loadFailed) {
            listener.onMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (pendingCallbacks != null) {
                pendingCallbacks.add(listener);
            }
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isBindWeixin() {
        return bindWeixinFlag;
    }

    public boolean isBindAli() {
        return bindAliFlag;
    }

    /**
     * errorListener is called without a null check when there is no user, so callers must pass
     * one; the same holds for postUserAccount.
     */
    public void postUserKey(String userKey, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        if (userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userKey);
        userApi.sendEntriesRequest(params, successListener, errorListener);
    }

    public void postUserAccount(String accountInfo, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        if (userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountInfo);
        userApi.sendEntriesRequest(params, successListener, errorListener);
    }

    /**
     * Updates only the in-memory user and flag, not the cache; an empty id or a missing user is
     * ignored.
     */
    public void setAliUserId(String aliUserId) {
        if (!TextUtils.isEmpty(aliUserId) && userInfo != null) {
            userInfo.setAliUserId(aliUserId);
            userInfo.setBindAliFlag(true);
            bindAliFlag = true;
        }
    }

    public long getCtime() {
        return ctime;
    }

    /**
     * Independent of the manager's state: the parsed user goes only to the caller and is not
     * stored. On error, nothing is logged when errorListener is null.
     */
    public void refreshUserInfo(Callbacks.SuccessListener<UserInfo> successListener, Callbacks.ErrorListener errorListener) {
        userApi.sendPrimaryRequest(response -> {
            if (successListener != null) {
                successListener.onResponse(JSON.parseObject(response.toString(), UserInfo.class));
            }
        }, error -> {
            if (errorListener != null) {
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                errorListener.onErrorResponse(error);
            }
        });
    }

    public void loadUserInfo(Callbacks.SuccessListener<UserInfo> successListener, Callbacks.ErrorListener errorListener) {
        if (userInfo != null) {
            if (successListener != null) successListener.onResponse(userInfo);
            return;
        }
        // A request is already in flight, so the listeners join its queue instead of sending a
        // second one.
        if (!userCallbacks.isEmpty() || !errorCallbacks.isEmpty()) {
            if (successListener != null) userCallbacks.add(successListener);
            if (errorListener != null) errorCallbacks.add(errorListener);
            LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (successListener != null) userCallbacks.add(successListener);
        if (errorListener != null) errorCallbacks.add(errorListener);
        // Debug builds always go to the network.
        if (!AppBootstrap.isDebug()) {
            UserInfo cached = loadCachedUserInfo();
            // MMKV returns 0 for a missing key, so now minus 0 far exceeds 1800000 ms and the
            // cache is not reused; a time stored 10 minutes ago gives 600000, which passes.
            final long lastLogin = MmkvStore.openMmkv(storeName).decodeLong(loginTimeKey);
            // reuse the cached user info if it was stored less than 30 minutes ago
            if (cached != null && (System.currentTimeMillis() - lastLogin < 1800000)) {
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                needsRetry = true;
                updateUserInfo(cached, true);
                return;
            }
        }
        // Reset before sending, so whenUserInfoReady queues again while this request runs.
        loadFailed = false;
        userApi.sendSecondaryRequest(response -> applyUserInfoResponse(response), error -> onUserInfoError(error));
    }

    /**
     * The flag is cleared before sending, so repeated calls send at most one refresh per cache
     * load; failures are dropped.
     */
    public void retryPendingRefresh() {
        if (needsRetry) {
            needsRetry = false;
            userApi.sendSecondaryRequest(response -> applyRefreshedUserInfo(response), new Callbacks.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // only on success
                }
            });
        }
    }

    /** As the registry creates it, with the SDK's application. */
    public UserInfoManager() {
        // Delegates so the fields and persisted times are set up in one place.
        this(AppBootstrap.getApplication());
    }

    @Override
    public void fetchUserInfo(Callbacks.SuccessListener<UserInfo> listener, Callbacks.ErrorListener errorListener) {
        // Single-user path with the same memory, queue and cache rules as loadUserInfo.
        loadUserInfo(listener, errorListener);
    }

    @Override
    public void loginWithRequest(WxLoginResult request, Callbacks.SuccessListener<UserInfo> listener, Callbacks.ErrorListener errorListener) {
        fetchUserInfo(request, listener, errorListener);
    }

    @Override
    public void registerStateListener(UserListener listener) {
        // Listeners added here stay registered for all later updates.
        whenUserInfoReady(listener);
    }

    @Override
    public boolean isLoggedIn() {
        // Reads the session manager, which updateUserInfo and onUserInfoError keep in step, rather
        // than checking the in-memory user.
        return UserSessionManager.getInstance().isLoggedIn();
    }

    @Override
    public boolean isGuest() {
        return !isLoggedIn();
    }

    /** When the session last refreshed the user (the time the session's answer carries). */
    @Override
    public long getUserId() {
        return getRefreshTime();
    }

    @Override
    public void setUserId(long userId) {
        setRefreshTime(userId);
    }

    @Override
    public long getLoginTime() {
        return getCtime();
    }

    /** The session's token, kept in the SDK's config as UserSessionManager keeps it. */
    @Override
    public void setToken(String token) {
        if (AppBootstrap.getConfig() != null) {
            AppBootstrap.getConfig().setToken(token);
        }
    }

    @Override
    public void saveCredentials(String deviceId, String token, String tokenType, String userId) {
        // Arguments go to login positionally: token as the signature and tokenType as the
        // timestamp.
        login(userId, deviceId, token, tokenType);
    }

    @Override
    public void postRequest(String url, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        // The url is sent as the posted account value, and getRequest below sends its url through
        // postUserKey.
        postUserAccount(url, listener, errorListener);
    }

    @Override
    public void getRequest(String url, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        postUserKey(url, listener, errorListener);
    }

    /** Called when the app comes to the foreground: a user read from the cache is loaded again. */
    @Override
    public void logout() {
        retryPendingRefresh();
    }

    public UserInfoManager(Context context) {
        userApi = new ApiRequestSender(context);
        userCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();
        // Reads both persisted times; each is 0 when never stored, which makes getRefreshTime fall
        // back to ctime.
        MMKV store = MmkvStore.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ctime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        refreshTime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingCallbacks = new CopyOnWriteArrayList<>();
    }
}
