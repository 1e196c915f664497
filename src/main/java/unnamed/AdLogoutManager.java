/*
 * Keeps one process-wide instance that decides whether logout applies. It first checks a boolean
 * read through SharedPrefsStore, and otherwise asks ConfigRequest for remote config. In
 * refreshStatus a set flag answers true at once; otherwise the fetched JSON goes to
 * handleResponse, which stores two flags and a timestamp through saveSettings and then passes the
 * first flag to the callback. checkLogout registers a LaunchStateTask that reruns this check when
 * visibility changes to shown, and opens LogoutTipActivity on a true result. Most methods time
 * themselves and print the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class AdLogoutManager {
    /**
     * Built from the application context rather than the passed one, so the long-lived singleton
     * does not keep an Activity alive.
     */
    private final ConfigRequest cache;
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile AdLogoutManager instance;
    private static final String SETTING_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private AdLogoutManager(Context context) {
        this.cache = new ConfigRequest(context.getApplicationContext());
    }

    /**
     * Only the first successful call uses context; later calls return the existing instance and
     * ignore their argument.
     */
    public static AdLogoutManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {

                synchronized (AdLogoutManager.class) {
                    // Checked again under the lock because two threads can both pass the outer
                    // null check before either one assigns.
                    if (instance == null) {
                        instance = new AdLogoutManager(context);
                    }
                }

            }
            // Reads the volatile field once into a local, so the value timed and returned is the
            // same one.
            AdLogoutManager manager = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597866L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return manager;
        } catch (Throwable th) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597866L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
    }

    public interface ResultCallback {
        void onResult(boolean isLogout);
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // A new store is opened on each call, and false is returned when the key has never been
        // written.
        boolean booleanOr = new SharedPrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return booleanOr;
    }

    /**
     * The callback may run synchronously on the calling thread when the stored flag is true, or
     * later from fetchConfig when it is false.
     */
    public void refreshStatus(final ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        boolean booleanOr = new SharedPrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        if (booleanOr) {
            callback.onResult(true);
        } else {

            cache.fetchConfig(data -> handleResponse(callback, data), null);

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes straight through to the fallback fetch and adds only timing.
     */
    public void fetchData(Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        cache.fetchConfigFallback(onSuccess, onError);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void checkLogout(final Activity activity) {
        long startTime = System.currentTimeMillis();
        // The anonymous task captures activity, so the Activity stays referenced for as long as
        // LaunchStateManager holds the task.
        LaunchStateManager.getInstance().dispatchTask(new LaunchStateTask() {
            @Override
            public void onVisibilityChanged(boolean isHidden) {
                long startTime = System.currentTimeMillis();
                // A hidden state triggers no refresh; only the timing runs before returning.
                if (isHidden) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708940597866L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                AdLogoutManager.this.refreshStatus(isLogout -> {
                    long lambdaStart = System.currentTimeMillis();
                    if (isLogout) {
                        LogoutTipActivity.start(activity);
                    }
                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                    if (lambdaElapsed > 1708940597866L) {
                        System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597866L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onClosed() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597866L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For example, a response whose first flag is true, second false and timestamp 500 is saved as
     * (true, false, 500) and reports true. With the first flag false, the saved timestamp is 0
     * whatever the response holds.
     */
    private void handleResponse(final ResultCallback callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        boolean optBoolean = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        boolean optBoolean2 = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // The timestamp is only read when the first flag is set
        long optLong = 0L;
        if (optBoolean) {
            optLong = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        }
        // Settings are written before the callback fires, so code reacting to the result already
        // sees the new stored values.
        saveSettings(optBoolean, optBoolean2, optLong);
        callback.onResult(optBoolean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * All three values go through one store instance, in the order logout flag, tip flag,
     * timestamp.
     */
    public void saveSettings(boolean logoutEnable, boolean tipEnable, long logoutTimestamp) {
        long startTime = System.currentTimeMillis();
        SharedPrefsStore sharedPrefsStore = new SharedPrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        sharedPrefsStore.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), logoutEnable);
        sharedPrefsStore.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), tipEnable);
        sharedPrefsStore.setLong(StringDecoder.decode(new byte[]{}, new byte[]{}), logoutTimestamp);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
