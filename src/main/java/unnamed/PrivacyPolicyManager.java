/*
 * Tracks whether the user has agreed to or rejected the privacy policy, and decides at launch
 * whether to show the consent dialog or go straight on. requestPrivacyConsent is the entry point:
 * it checks launch state, a persisted rejected flag, the SDK config and the account token, and
 * routes to showPrivacyDialog. That method waits on a LaunchStateManager task before building the
 * dialog and reporting states 0, 1 or 2 to the PlayerStateListener. The rejected flag and a policy
 * URL are read from SharedPrefsStore once in the constructor and written back by setPolicyRejected
 * and onConfigLoaded, while the agreed flag lives only in memory. fetchPolicyConfig refreshes the
 * URL from the network, and showRevokeDialog leads to logoutAndExit, which clears stored values,
 * finishes all activities and ends the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.yao.guang.pack.activity.LogoutTipActivity;
import com.yao.guang.pack.dialog.PrivacyPolicyDialog;
import com.yao.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.yao.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

/**
 * 隐私协议管理类
 */
public class PrivacyPolicyManager {

    /**
     * Written once under the class lock in getInstance; volatile so that a thread which sees it
     * non-null also sees the constructor's writes to the other fields.
     */
    private static volatile PrivacyPolicyManager instance;
    /**
     * Held only in memory: it starts false in every process and changes only through
     * updatePrivacyState, which never persists it.
     */
    private boolean privacyAgreed = false;
    /**
     * Loaded from prefs in the constructor and set true by setPolicyRejected, which also persists
     * it; once true, requestPrivacyConsent skips the dialog and checkConsent returns false. The
     * field itself is never set back to false in this class.
     */
    private boolean rejected;
    /**
     * Acts only as a cache; getUuid rereads prefs on each call and overwrites this field rather
     * than consulting it.
     */
    private String deviceUuid;
    /**
     * Starts from the stored value, is sent by fetchPolicyConfig, and is replaced by whatever the
     * response carries, including an empty string when the key is absent.
     */
    private String policyUrl;
    private SharedPrefsStore prefs;
    /**
     * Captured at field initialisation, before the constructor body runs; updatePrivacyState calls
     * UserSessionManager.getInstance() directly instead of using this field.
     */
    private UserSessionManager accountManager = UserSessionManager.getInstance();

    /**
     * Runs once per process through getInstance, and needs AppBootstrap to already hold the
     * Application. Stored values are read only here, so rejected and policyUrl do not pick up
     * later changes made to prefs by other code until the next process.
     */
    private PrivacyPolicyManager() {
        Application application = AppBootstrap.getApplication();
        prefs = new SharedPrefsStore(application,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        rejected = prefs.getBooleanOr(StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
        policyUrl = prefs.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Double-checked locking: the unsynchronized first test keeps the common path lock-free, and
     * the second test inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static PrivacyPolicyManager getInstance() {
        long beginTimeId = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PrivacyPolicyManager.class) {
                if (instance == null) {
                    instance = new PrivacyPolicyManager();
                }
            }
        }
        long runTime = System.currentTimeMillis()-beginTimeId;
        if(runTime>1708940598136L) {;
            System.out.println(runTime + StringDecoder.decode(new byte[]{},
                    new byte[]{})
            );
        }
        return instance;
    }

    /**
     * Decides whether the stricter consent path applies. A null config returns true. If the config
     * has a tag list and the account token is non-empty, a token equal to any list entry returns
     * false; otherwise the result is true only when policy mode is 0. Example: token "abc" with
     * tags ["x","abc"] gives false whatever the mode; with tags null, mode 0 gives true and mode 1
     * gives false.
     */
    public boolean shouldShowPolicy() {
        long beginTimeId = System.currentTimeMillis();
        boolean shouldShowPolicy;
        SdkInitConfig appConfig = AppBootstrap.getConfig();
        if (appConfig == null) {
            long runTime = System.currentTimeMillis()-beginTimeId;
            if(runTime>1708940598136L) {;
                System.out.println(runTime + StringDecoder.decode(new byte[]{},
                        new byte[]{})
                );
            }
            return true;
        } else if ((appConfig.getTagList() == null || TextUtils.isEmpty(accountManager.getToken())) ? false : true) {
            for (String uid : appConfig.getTagList()) {
                // getToken is called again for each entry, and matching is exact, case-sensitive
                // string equality.
                if (accountManager.getToken().equals(uid)) {
                    long runTime = System.currentTimeMillis()-beginTimeId;
                    if(runTime>1708940598136L) {;
                        System.out.println(runTime + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                        );
                    }
                    return false;
                }
            }
        }
        // Reached when no tag matched or when tags or token were missing; appConfig cannot be null
        // here because the null case returned above.
        shouldShowPolicy = appConfig.getPolicyMode() == 0;
        long runTime = System.currentTimeMillis()-beginTimeId;
        if(runTime>1708940598136L) {;
            System.out.println(runTime + StringDecoder.decode(new byte[]{},
                    new byte[]{})
            );
        }
        return shouldShowPolicy;
    }

    /**
     * Hands the work to LaunchStateManager as a task instead of showing the dialog at once, so the
     * outcome depends on the visibility callback it delivers later. The listener receives
     * onStateChanged(0) when the dialog is built, 1 followed by onStart from the first dialog
     * action, and 2 from the second.
     */
    private void showPrivacyDialog(final Activity activity, final PlayerStateListener playerStateListener) {
        long beginTimeId = System.currentTimeMillis();
        LaunchStateManager.getInstance().dispatchTask(new LaunchStateTask() {
            @Override
            public void onVisibilityChanged(boolean topActivity) {
                long beginTimeId = System.currentTimeMillis();
                // When the callback reports true, the activity and listener are bound to
                // LaunchStateManager and no dialog is created.
                if (topActivity) {
                    LaunchStateManager.getInstance().bindActivity(activity, playerStateListener);
                    long runTime = System.currentTimeMillis()-beginTimeId;
                    if(runTime>1708940598135L) {;
                        System.out.println(runTime + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                        );
                    }
                    return;
                }
                final PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(activity);
                // Reported before show is called, so listeners see state 0 as soon as the dialog
                // exists, before any user action.
                playerStateListener.onStateChanged(0);
                privacyPolicyDialog.show(new Runnable() {
                    public void run() {
                        long beginTimeId = System.currentTimeMillis();
                        // Order matters: the rejected flag is stored first, then
                        // updatePrivacyState(false, true) clears the agreed flag, and only then is
                        // the listener told to start. A listener that reads isRejected or
                        // isPrivacyAgreed from onStart therefore sees the updated values.
                        rejectPolicy(PrivacyPolicyManager.this);
                        updatePrivacyState(false, true);
                        playerStateListener.onStateChanged(1);
                        playerStateListener.onStart();
                        long runTime = System.currentTimeMillis()-beginTimeId;
                        if(runTime>1708940598135L) {;
                            System.out.println(runTime + StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                            );
                        }
                    }
                }, new Runnable() {
                    public void run() {
                        long beginTimeId = System.currentTimeMillis();
                        // Only reports state 2; no flags or stored values change on this path.
                        playerStateListener.onStateChanged(2);
                        long runTime = System.currentTimeMillis()-beginTimeId;
                        if(runTime>1708940598135L) {;
                            System.out.println(runTime + StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                            );
                        }
                    }
                });
                long runTime = System.currentTimeMillis()-beginTimeId;
                if(runTime>1708940598135L) {;
                    System.out.println(runTime + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    );
                }
            }

            // Nothing happens on close, and the listener gets no state change from this path.
            public void onClosed() {
                long beginTimeId = System.currentTimeMillis();
                long runTime = System.currentTimeMillis()-beginTimeId;
                if(runTime>1708940598135L) {;
                    System.out.println(runTime + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    );
                }
            }
        });
        long runTime = System.currentTimeMillis()-beginTimeId;
        if(runTime>1708940598136L) {;
            System.out.println(runTime + StringDecoder.decode(new byte[]{},
                    new byte[]{})
            );
        }
    }

    /**
     * Stores restart as the new agreed state and acts further only on a true-to-false change. On
     * that change it reinitialises the event tracker and flushes the stat reporter with false.
     * When force is also set and login is not disabled, it requests user info with a second
     * argument of true and a listener that ignores the result. Setting true, or setting false when
     * already false, only updates the field.
     */
    public void updatePrivacyState(final boolean restart, boolean force) {
        long beginTimeId = System.currentTimeMillis();
        // The old value must be read before the assignment below; otherwise the transition test
        // could not be made.
        final boolean orgState = this.privacyAgreed;
        this.privacyAgreed = restart;
        if (orgState && !restart) {
            AppEventTracker.getInstance().initialize(restart);
            StatEventReporter.getInstance(AppBootstrap.getApplication()).flush2(restart);
            if (force && !UserSessionManager.getInstance().isLoginDisabled()) {
                UserSessionManager.getInstance().getUserInfo(new SessionConfigListener() {
                    public void onResult(SessionConfig config) {
                        long beginTimeId = System.currentTimeMillis();
                        long runTime = System.currentTimeMillis()-beginTimeId;
                        if(runTime>1708940598135L) {;
                            System.out.println(runTime + StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                            );
                        }
                    }
                }, true);
            }
        }
        long runTime = System.currentTimeMillis()-beginTimeId;
        if(runTime>1708940598136L) {;
            System.out.println(runTime + StringDecoder.decode(new byte[]{},
                    new byte[]{})
            );
        }
    }

    /**
     * Returns the in-memory flag, which is false in a fresh process until updatePrivacyState is
     * called with true.
     */
    public boolean isPrivacyAgreed() {
        long beginTimeId = System.currentTimeMillis();
        boolean privacyAgreed = this.privacyAgreed;
        long runTime = System.currentTimeMillis()-beginTimeId;
        if(runTime>1708940598136L) {;
            System.out.println(runTime + StringDecoder.decode(new byte[]{},
                    new byte[]{})
            );
        }
        return privacyAgreed;
    }

    /**
     * Sets FeatureSwitch to 1 before sending the request with the current policyUrl. A successful
     * response goes to onConfigLoaded. Errors are ignored, leaving policyUrl and prefs unchanged.
     */
    public void fetchPolicyConfig(final Activity activity) {
        long beginTimeId = System.currentTimeMillis();
        FeatureSwitch.setValue(1);
        NetworkLoader.getInstance().requestPolicyConfig(this.policyUrl, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject data) {
                PrivacyPolicyManager.this.onConfigLoaded(activity, data);
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                long beginTimeId = System.currentTimeMillis();
                long runTime = System.currentTimeMillis()-beginTimeId;
                if(runTime>1708940598136L) {;
                    System.out.println(runTime + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    );
                }
            }
        });
        long runTime = System.currentTimeMillis()-beginTimeId;
        if(runTime>1708940598136L) {;
            System.out.println(runTime + StringDecoder.decode(new byte[]{},
                    new byte[]{})
            );
        }
    }

    /**
     * Reads three values with org.json opt accessors, so missing keys give false and empty strings
     * instead of throwing. The URL field is replaced before the optional change dialog and saved
     * to prefs afterwards, so an empty value in the response overwrites the stored one. The dialog
     * is shown only when the boolean is true, and receives the content string unchanged.
     */
    private void onConfigLoaded(Activity activity, JSONObject data) {
        long beginTimeId = System.currentTimeMillis();
        boolean latest = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String privacyPolicy = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String content = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        policyUrl = privacyPolicy;
        if (latest) {
            PrivacyPolicyVChangeDialog.show(activity, content);
        }
        prefs.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), privacyPolicy);
        long runTime = System.currentTimeMillis()-beginTimeId;
        if(runTime>1708940598136L) {;
            System.out.println(runTime + StringDecoder.decode(new byte[]{},
                    new byte[]{})
            );
        }
    }

    /**
     * Reads the stored id on each call. When that id is null or empty, a new one comes from
     * IdGenerator and is written back, so later calls return the same value for as long as the
     * stored entry survives.
     */
    public String getUuid() {
        long beginTimeId = System.currentTimeMillis();
        deviceUuid = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(deviceUuid)) {
            deviceUuid = IdGenerator.generateUuid();
            prefs.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceUuid);
        }
        long runTime = System.currentTimeMillis()-beginTimeId;
        if(runTime>1708940598136L) {;
            System.out.println(runTime + StringDecoder.decode(new byte[]{},
                    new byte[]{})
            );
        }
        return deviceUuid;
    }

    /**
     * Always returns 0; no stored or fetched value is consulted.
     */
    public int getPolicyVersion() {
        long beginTimeId = System.currentTimeMillis();
        long runTime = System.currentTimeMillis()-beginTimeId;
        if(runTime>1708940598136L) {;
            System.out.println(runTime + StringDecoder.decode(new byte[]{},
                    new byte[]{})
            );
        }
        return 0;
    }

    /**
     * The branches are tested in order and the first match wins. If already launched, it rebinds.
     * If the rejected flag is set, it starts at once with no dialog. If the config is active, it
     * shows the dialog. With no token, it fetches account info asynchronously and decides in the
     * callback. Otherwise, when shouldShowPolicy holds, logged-in users get the dialog and others
     * are marked rejected and started. When shouldShowPolicy does not hold, the dialog is shown.
     */
    public void requestPrivacyConsent(final Activity activity, final PlayerStateListener playerStateListener) {
        long beginTimeId = System.currentTimeMillis();
        if (LaunchStateManager.getInstance().isLaunched()) {
            LaunchStateManager.getInstance().bindActivity(activity, playerStateListener);
            long runTime = System.currentTimeMillis()-beginTimeId;
            if(runTime>1708940598136L) {;
                System.out.println(runTime + StringDecoder.decode(new byte[]{},
                        new byte[]{})
                );
            }
        } else if (rejected) {
            playerStateListener.onStart();
            long runTime = System.currentTimeMillis()-beginTimeId;
            if(runTime>1708940598136L) {;
                System.out.println(runTime + StringDecoder.decode(new byte[]{},
                        new byte[]{})
                );
            }
        } else if (AppBootstrap.getConfig() != null && AppBootstrap.getConfig().isActive()) {
            showPrivacyDialog(activity, playerStateListener);
            // Saved right after showPrivacyDialog returns, which is before any dialog action,
            // since the dialog itself is built later inside the task callback.
            BlackBoxManager.saveLastUpdate(2000L);
            long runTime = System.currentTimeMillis()-beginTimeId;
            if(runTime>1708940598136L) {;
                System.out.println(runTime + StringDecoder.decode(new byte[]{},
                        new byte[]{})
                );
            }
        } else if (TextUtils.isEmpty(accountManager.getToken())) {
            // Passes false as the second argument, unlike the true used in updatePrivacyState. The
            // result arrives later, so this method returns before any dialog or start happens on
            // this path.
            accountManager.getUserInfo(new SessionConfigListener() {
                public void onResult(SessionConfig account) {
                    long beginTimeId = System.currentTimeMillis();
                    // shouldShowPolicy is evaluated inside the callback, so it uses the config and
                    // token as they stand when the result arrives. If it is false the dialog is
                    // shown. If it is true, an enabled account gets the dialog and a disabled one
                    // is marked rejected and started.
                    if (PrivacyPolicyManager.this.shouldShowPolicy()) {
                        if (account.isEnabled()) {
                            PrivacyPolicyManager.showPrivacyPolicy(PrivacyPolicyManager.this, activity, playerStateListener);
                        } else {
                            rejectPolicy(PrivacyPolicyManager.this);
                            playerStateListener.onStart();
                        }
                    } else {
                        PrivacyPolicyManager.showPrivacyPolicy(PrivacyPolicyManager.this, activity, playerStateListener);
                    }
                    long runTime = System.currentTimeMillis()-beginTimeId;
                    if(runTime>1708940598135L) {;
                        System.out.println(runTime + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                        );
                    }
                }
            }, false);
        } else if (shouldShowPolicy()) {
            // Unlike the callback above, this branch tests isLoggedIn rather than
            // account.isEnabled.
            if (accountManager.isLoggedIn()) {
                showPrivacyDialog(activity, playerStateListener);
            } else {
                // Persists the rejected flag, so later calls to this method take the second branch
                // and start without asking again.
                setPolicyRejected();
                playerStateListener.onStart();
                                long runTime = System.currentTimeMillis()-beginTimeId;
                if(runTime>1708940598136L) {;
                    System.out.println(runTime + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    );
                }
                return;
            }
        } else {
            showPrivacyDialog(activity, playerStateListener);
        }
        long runTime = System.currentTimeMillis()-beginTimeId;
        if(runTime>1708940598136L) {;
            System.out.println(runTime + StringDecoder.decode(new byte[]{},
                    new byte[]{})
            );
        }
    }

    /**
     * Static forwarder to the private showPrivacyDialog on the given instance; it adds no logic of
     * its own.
     */
    public static void showPrivacyPolicy(PrivacyPolicyManager privacyPolicyManager, Activity activity, PlayerStateListener playerStateListener) {
        long beginTimeId = System.currentTimeMillis();
        privacyPolicyManager.showPrivacyDialog(activity, playerStateListener);
        long runTime = System.currentTimeMillis()-beginTimeId;
        if(runTime>1708940598136L) {;
            System.out.println(runTime + StringDecoder.decode(new byte[]{},
                    new byte[]{})
            );
        }
    }

    /**
     * Mirrors the decision in the no-token callback of requestPrivacyConsent, without side
     * effects. A set rejected flag gives false, shouldShowPolicy being true gives
     * account.isEnabled(), and otherwise the result is true. account is dereferenced only in the
     * middle case, so it must be non-null whenever shouldShowPolicy is true.
     */
    public boolean checkConsent(SessionConfig account) {
        long beginTimeId = System.currentTimeMillis();
        boolean z;
        if (rejected) {
            long runTime = System.currentTimeMillis()-beginTimeId;
            if(runTime>1708940598136L) {;
                System.out.println(runTime + StringDecoder.decode(new byte[]{},
                        new byte[]{})
                );
            }
            return false;
        } else if (shouldShowPolicy()) {
            boolean isEnabled = account.isEnabled();
            long runTime = System.currentTimeMillis()-beginTimeId;
            if(runTime>1708940598136L) {;
                System.out.println(runTime + StringDecoder.decode(new byte[]{},
                        new byte[]{})
                );
            }
            return isEnabled;
        } else {
            long runTime = System.currentTimeMillis()-beginTimeId;
            if(runTime>1708940598136L) {;
                System.out.println(runTime + StringDecoder.decode(new byte[]{},
                        new byte[]{})
                );
            }
            return true;
        }
    }

    /**
     * Reflects the field, which may have been set during this process by setPolicyRejected after
     * the constructor's load.
     */
    public boolean isRejected() {
        long beginTimeId = System.currentTimeMillis();
        boolean rejected = this.rejected;
        long runTime = System.currentTimeMillis()-beginTimeId;
        if(runTime>1708940598136L) {;
            System.out.println(runTime + StringDecoder.decode(new byte[]{},
                    new byte[]{})
            );
        }
        return rejected;
    }

    /**
     * Sets the field and the stored flag together, so the in-memory and persisted values agree.
     * requestPrivacyConsent and the dialog's first action reach it either directly or through
     * rejectPolicy.
     */
    private void setPolicyRejected() {
        long beginTimeId = System.currentTimeMillis();
        this.rejected = true;
        this.prefs.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long runTime = System.currentTimeMillis()-beginTimeId;
        if(runTime>1708940598136L) {;
            System.out.println(runTime + StringDecoder.decode(new byte[]{},
                    new byte[]{})
            );
        }
    }

    /**
     * Static forwarder to the private setPolicyRejected on the given instance.
     */
    public static void rejectPolicy(PrivacyPolicyManager privacyPolicyManager) {
        long beginTimeId = System.currentTimeMillis();
        privacyPolicyManager.setPolicyRejected();
        long runTime = System.currentTimeMillis()-beginTimeId;
        if(runTime>1708940598136L) {;
            System.out.println(runTime + StringDecoder.decode(new byte[]{},
                    new byte[]{})
            );
        }
    }

    /**
     * The first dialog action does nothing. The second notifies the config's scheduler that
     * privacy was revoked, when both config and scheduler exist, and then logs out and ends the
     * process via logoutAndExit.
     */
    public void showRevokeDialog(final Activity activity) {
        long beginTimeId = System.currentTimeMillis();
        RevokePrivacyPolicyDialog.show(activity, new Runnable() {
            public void run() {
                long beginTimeId = System.currentTimeMillis();
                long runTime = System.currentTimeMillis()-beginTimeId;
                if(runTime>1708940598136L) {;
                    System.out.println(runTime + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    );
                }
            }
        }, new Runnable() {
            public void run() {
                long beginTimeId = System.currentTimeMillis();
                SdkInitConfig appConfig = AppBootstrap.getConfig();
                // The notification is skipped when either is null, but logout still runs.
                if (!(appConfig == null || appConfig.getScheduler() == null)) {
                    appConfig.getScheduler().onPrivacyRevoked();
                }
                logout(PrivacyPolicyManager.this, activity);
                long runTime = System.currentTimeMillis()-beginTimeId;
                if(runTime>1708940598136L) {;
                    System.out.println(runTime + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    );
                }
            }
        });
        long runTime = System.currentTimeMillis()-beginTimeId;
        if(runTime>1708940598136L) {;
            System.out.println(runTime + StringDecoder.decode(new byte[]{},
                    new byte[]{})
            );
        }
    }

    /**
     * Static forwarder to the private logoutAndExit on the given instance.
     */
    public static void logout(PrivacyPolicyManager privacyPolicyManager, Activity activity) {
        long beginTimeId = System.currentTimeMillis();
        privacyPolicyManager.logoutAndExit(activity);
        long runTime = System.currentTimeMillis()-beginTimeId;
        if(runTime>1708940598136L) {;
            System.out.println(runTime + StringDecoder.decode(new byte[]{},
                    new byte[]{})
            );
        }
    }

    /**
     * Writes false to a stored boolean and null to a stored string, and runs the logout tip
     * handling. It then resets LaunchStateManager to not launched, releases its activity and
     * finishes every activity before ending the process. The in-memory fields are not reset; the
     * process exits soon after, and the next constructor reads from prefs again.
     */
    private void logoutAndExit(final Activity activity) {
        long beginTimeId = System.currentTimeMillis();
        this.prefs.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.prefs.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        LaunchStateManager.getInstance().setLaunched(false);
        LaunchStateManager.getInstance().releaseActivity(false);
        ActivityUtils.finishAllActivities();
        // System.exit is posted through HandlerUtils with a delay of 100 rather than called here,
        // so this method and its callers return before the process is ended.
        HandlerUtils.postToMainDelayed(new Runnable() {
            public void run() {
                long beginTimeId = System.currentTimeMillis();
                System.exit(0);
                long runTime = System.currentTimeMillis()-beginTimeId;
                if(runTime>1708940598136L) {;
                    System.out.println(runTime + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    );
                }
            }
        }, 100);
        long runTime = System.currentTimeMillis()-beginTimeId;
        if(runTime>1708940598136L) {;
            System.out.println(runTime + StringDecoder.decode(new byte[]{},
                    new byte[]{})
            );
        }
    }
}
