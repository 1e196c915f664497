/*
 * Tracks whether the app is in the foreground by counting started activities through one lifecycle
 * callback registered on the Application. When the app returns from a background period longer
 * than a configured timeout, it routes the user to a page through ARouter, unless the starting
 * activity is excluded. Stopping the last activity records lastStopTime, and the next first start
 * measures the gap and resets it to -1. Going to background also posts two main-thread runnables,
 * and the next foreground transition cancels them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ForegroundAdHelper {

    /**
     * Comes from InstanceHolder, so the process has one helper and getInstance always returns that
     * same object.
     */
    private static final ForegroundAdHelper instance =
            ForegroundAdHelper.InstanceHolder.getInstance();

    /**
     * Local class names for which isExcludedActivity returns true without further checks; the
     * static block below fills it once.
     */
    private static final List<String> excludedActivityNames = new ArrayList<>();

    static {
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Number of activities between onActivityStarted and onActivityStopped; foreground and
     * background transitions fire only when it moves between 0 and 1.
     */
    private int activeActivityCount;
    private long lastStartTime = System.currentTimeMillis();
    /**
     * -1 means no background period is waiting to be measured; set on the transition to background
     * and cleared after the next first start or when MainActivity is created.
     */
    private long lastStopTime = -1;
    /**
     * Grows by 10 on each run of pollTask and is never reset, so it accumulates across background
     * periods.
     */
    private int pollCount = 0;
    /**
     * Posted with the stored interval on going to background and removed on return; its body does
     * nothing.
     */
    private Runnable pendingTask = () -> {};
    /**
     * Reposts itself every 10 seconds via schedulePoll until the next foreground transition
     * removes it.
     */
    private Runnable pollTask = () -> schedulePoll();

    private ForegroundAdHelper() {
    }

    public static ForegroundAdHelper getInstance() {
        return instance;
    }

    /**
     * Call once with the Application; a second registration would count each start and stop twice,
     * so the count would never land exactly on 1 or 0 as the transitions expect.
     */
    public void registerCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                String name = activity.getLocalClassName();
                // Activities whose local name contains either marker are pushed onto
                // ActivityStackManager, except the main provider's activity, which returns early
                // and so also skips the MainActivity branch below.
                if (name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals(ComponentManager.Companion.getInstance().getMainProvider().getActivityName(), name)) {
                        return;
                    }
                    ActivityStackManager.getInstance().push(activity);
                }
                if (activity instanceof MainActivity) {
                    // Creating MainActivity clears any pending background time, so the following
                    // first start shows no return page.
                    lastStopTime = -1;
                    if (!AppPrefs.getInstance().isFlagDefaultFalse()) {
                        AppInitializer.getInstance().onPrivacyAgreed();
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStackManager.getInstance().remove(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityStackManager.getInstance().setResumed(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                // Counted before the check, so only the step from zero to one started activity
                // means foreground; switching from A to B starts B (count 2) before A stops, so no
                // transition fires.
                activeActivityCount++;
                if (activeActivityCount == 1) {
                    ForegroundNotifier.getInstance().onStart();
                    lastStartTime = System.currentTimeMillis();
                    if (lastStopTime != -1) {
                        String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + isExcludedActivity(activity);
                        if (!isExcludedActivity(activity)) {
                            // The cached value is taken as seconds; a negative result falls back
                            // to HostAppConstants.timeoutMillis. Example: cached 30 gives 30000
                            // ms, and an absence of 45000 ms exceeds it.
                            long timeout = AppPrefs.getInstance().getCachedInt() * 1000L;
                            if (timeout < 0) {
                                timeout = HostAppConstants.timeoutMillis;
                            }
                            long elapsed = lastStartTime - lastStopTime;
                            if (elapsed > timeout) {
                                // Navigation needs both AppPrefs flags true and the app provider
                                // not reporting navigation blocked; withTransition(0, 0) opens the
                                // route without animation.
                                if (AppPrefs.getInstance().isFlagDefaultTrue() && AppPrefs.getInstance().isFlagDefaultFalse()) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    if (!ComponentManager.Companion.getInstance().getAppProvider().isNavigationBlocked()) {
                                        ARouter.getInstance()
                                                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .withTransition(0, 0)
                                                .navigation(activity);
                                    }
                                }
                            }
                        }
                        // Cleared whether or not navigation happened, so each background period is
                        // measured once.
                        lastStopTime = -1;
                    }
                    HandlerUtils.removeFromMain(pendingTask);
                    HandlerUtils.removeFromMain(pollTask);
                    // Excluded activities skip the app provider's onForeground, though they still
                    // cancel the two runnables above.
                    if (!isExcludedActivity(activity)) {
                        ComponentManager.Companion.getInstance().getAppProvider().onForeground();
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                activeActivityCount--;
                // Zero started activities means the app has gone to background.
                if (activeActivityCount == 0) {
                    ForegroundNotifier.getInstance().onStop();
                    lastStopTime = System.currentTimeMillis();
                    PrefsStore prefs = PrefsStore.getUserPrefs(AppUtils3.getApplication());
                    boolean noAdTime = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int interval = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + noAdTime + interval;
                    // Tasks are posted only when the stored boolean is false, remote is not
                    // enabled and the stored interval is positive; an interval of 5 gives a 5000
                    // ms delay, while pollTask first runs after 10 seconds.
                    if (!noAdTime && !AppPrefs.getInstance().isRemoteEnabled() && interval > 0) {
                        HandlerUtils.postToMainDelayed(pendingTask, interval * 1000);
                        HandlerUtils.postToMainDelayed(pollTask, 10000L);
                    }
                    // Runs on every background transition, whether or not the tasks were posted.
                    ComponentManager.Companion.getInstance().getAppProvider().onBackground();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        });
    }

    /**
     * Listed local names return true; otherwise, for classes whose full name contains
     * HostAppConstants.closeValue, a static Activity-to-Boolean method on the class named by
     * HostAppConstants.detailLabel decides. Any reflection failure is printed and treated as not
     * excluded.
     */
    private boolean isExcludedActivity(Activity activity) {
        if (excludedActivityNames.contains(activity.getLocalClassName())) {
            return true;
        }
        Class<? extends Activity> cls = activity.getClass();
        if (cls.getName().contains(HostAppConstants.closeValue)) {
            // Ask a helper class, looked up by name, whether this activity is excluded
            try {
                Class<?> utilClazz = Class.forName(HostAppConstants.detailLabel);
                Method method = utilClazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);
                // Null receiver because the method is invoked as static; a null result fails on
                // unboxing and is caught below like any other exception.
                return (Boolean) method.invoke(null, activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private void schedulePoll() {
        pollCount += 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + pollCount;
        HandlerUtils.postToMainDelayed(pollTask, 10000L);
    }

    /**
     * Lazy holder; ForegroundAdHelper's static field reads from it, so the instance is created
     * when ForegroundAdHelper is initialized.
     */
    public static class InstanceHolder {
        private static final ForegroundAdHelper instance = new ForegroundAdHelper();

        private InstanceHolder() {
        }

        public static ForegroundAdHelper getInstance() {
            return instance;
        }
    }
}
