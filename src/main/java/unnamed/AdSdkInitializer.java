/*
 * Drives startup of an ad SDK user identity: init checks the configured host, restores a saved
 * user ID, initializes Main and asks it for a query ID. The answer arrives in onQueryIdReceived.
 * It treats empty or all-'0' IDs as invalid and retries once; a valid ID goes to applyUserId.
 * applyUserId stores a changed ID and then either fetches user data at once or parks the ID in
 * pendingUserId until flushPendingUserId is called. The shared context is set only by init, and
 * every request path starts from init.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class AdSdkInitializer {
    /**
     * Application context captured in init; null until init gets past the host check.
     */
    private Context context;
    /**
     * Counts invalid query-ID results for the object's lifetime and is never reset, so only the
     * first invalid result triggers a retry.
     */
    private int retryCount = 0;
    /**
     * Holds a valid ID when UserDataApi has no user info yet; flushPendingUserId consumes it and
     * clears it.
     */
    private String pendingUserId;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private volatile static AdSdkInitializer instance;

    public static AdSdkInitializer getInstance() {

        long startTime = System.currentTimeMillis();
        // Checked outside the lock to skip synchronization once the instance exists, and again
        // inside so two racing threads cannot both construct one.
        if (instance == null) {
            synchronized (AdSdkInitializer.class) {
                if (instance == null) {
                    instance = new AdSdkInitializer();
                }
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940598207L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }
    private void handleResponse(String userId, JSONObject response) {
        long startTime = System.currentTimeMillis();

        // Only the ID passed in is persisted; this runs only on a successful user-data response
        // from requestUserData.
        new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);

        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime > 1708940598207L) {
            System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestUserData(String userId) {
        long startTime = System.currentTimeMillis();
        UserDataApi userDataApi = ModuleRegistry.getRegistered(UserDataApi.class);
        // Asynchronous: success goes to handleResponse with the same userId, while failure only
        // logs the network response, so nothing is saved and nothing is retried on error.
        userDataApi.getRequest(userId,
                response -> handleResponse(userId, response),
                error -> {
                    long startTime3 = System.currentTimeMillis();
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.networkResponse);
                    long endTime4 = System.currentTimeMillis();
                    if (endTime4 - startTime3 > 1708940598207L) {
                        System.out.println(endTime4 - startTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940598207L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestQueryId() {
        long startTime2 = System.currentTimeMillis();
        // Passes this::onQueryIdReceived as the callback, so the result is handled there rather
        // than returned here.
        Main.getQueryID(context, AppBootstrap.getAppKey(), null, 1, this::onQueryIdReceived);
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime2 > 1708940598207L) {
            System.out.println(endTime3 - startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onQueryIdReceived(String queryId) {
        long startTime5 = System.currentTimeMillis();
        boolean empty = TextUtils.isEmpty(queryId);
        // An ID made only of '0' characters counts as invalid
        boolean valid = false;
        if (!empty) {
            // Trims first, so ' 000 ' is invalid while '0010' is valid because its third character
            // is not '0'; a string of only spaces also ends invalid, since the loop sees no
            // characters.
            for (char c : queryId.trim().toCharArray()) {
                if (c != '0') {
                    valid = true;
                    break;
                }
            }
        }
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryId);
        if (!valid) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            // The toast appears only when AppBootstrap reports debug mode and the network is
            // available; the error log is written either way.
            if (AppBootstrap.isDebug() && NetworkStateUtils.isNetworkAvailable(context)) {
                AppToastUtils.showToastDuration(context, message, true);
            }
            // Trace: the first invalid result makes retryCount 1, which passes the check,
            // re-requests and returns without notifying the worker; a second invalid result makes
            // it 2 and falls through to report failure.
            retryCount++;
            if (retryCount <= 1) {
                requestQueryId();
                long endTime6 = System.currentTimeMillis();
                if (endTime6 - startTime5 > 1708940598207L) {
                    System.out.println(endTime6 - startTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            applyUserId(queryId);
        }
        // Reached for a valid ID and for an invalid one once the retry is used up; the worker gets
        // the validity flag and whatever user the key-value store holds at this point.
        StatusCallback mWorker = AppBootstrap.getConfig().getWorker();
        if (mWorker != null) {
            mWorker.onResult(valid, AppBootstrap.getKeyValueStore().getUser());
        }
        AdTrackLogger.logUserInfo(valid);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime5 > 1708940598207L) {
            System.out.println(endTime - startTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyUserId(String queryId) {
        long startTime7 = System.currentTimeMillis();
        // queryId cannot be null here because only valid IDs reach this method; an ID equal to the
        // stored user is only logged, with no fetch.
        if (!queryId.equals(AppBootstrap.getKeyValueStore().getUser())) {
            AppBootstrap.putKeyValue(queryId);
            UserDataApi userDataApi = ModuleRegistry.getRegistered(UserDataApi.class);
            // A null user info defers the data request instead of sending it now.
            Object userInfo = userDataApi.getUserInfo();
            if (userInfo != null) {
                requestUserData(queryId);
            } else {
                pendingUserId = queryId;
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime8 = System.currentTimeMillis();
                if (endTime8 - startTime7 > 1708940598207L) {
                    System.out.println(endTime8 - startTime7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // This return skips only the rest of applyUserId; onQueryIdReceived still notifies
                // the worker afterwards.
                return;
            }
        } else {
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime7 > 1708940598207L) {
            System.out.println(endTime - startTime7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void flushPendingUserId() {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty covers null, so a call with nothing pending does nothing; clearing the
        // ID after sending stops a second call from requesting it again.
        if (!TextUtils.isEmpty(pendingUserId)) {
            requestUserData(pendingUserId);
            pendingUserId = null;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940598207L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void init(Application application, SdkInitConfig logProfile) {
        long startTime = System.currentTimeMillis();
        String sdkApiHost = logProfile.getCustomUrl();
        // A null or empty host aborts init: the worker is told false with no user, and context
        // stays unset.
        if (TextUtils.isEmpty(sdkApiHost)) {
            StatusCallback mWorker = logProfile.getWorker();
            if (mWorker != null) {
                mWorker.onResult(false, null);
            }
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708940598207L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.context = application;

        SharedPrefsStore userStore = new SharedPrefsStore(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String userId = userStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Restores a previously saved ID into AppBootstrap before the new query ID is requested,
        // so applyUserId has something to compare against.
        if (!TextUtils.isEmpty(userId)) {
            AppBootstrap.putKeyValue(userId);
        }

        // Main is initialized with the host and configured before requestQueryId runs at the end.
        Main.init(application, sdkApiHost);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        requestQueryId();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940598207L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
