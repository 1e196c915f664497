/*
 * Singleton lifecycle observer that matches created activities against caller-registered lists of
 * class-name fragments, each list stored under a string key. When an activity is created, each key
 * whose list holds a fragment contained in the activity's local class name is marked pending.
 * consumePendingActivity later reports and clears that key once, and registerClassNames clears a
 * key's pending mark. On destroy, the activity's class leaves the wrapped set and the
 * repeated-touch flag is reset. It also keeps per-key sets of seen values for duplicate checks,
 * and the last touch coordinates for spotting a second tap at the identical spot.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActivityAdTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ActivityAdTracker instance;

    /**
     * Local class names whose decor view was already handled; cleared per class when an activity
     * of that class is destroyed.
     */
    public HashSet<String> wrappedActivities = new HashSet<>();
    /**
     * Keys whose fragment list matched a created activity, waiting to be consumed.
     */
    private HashSet<String> pendingActivities = new HashSet<>();
    /**
     * Key to class-name fragments; a fragment matches when the activity's local class name
     * contains it as a substring.
     */
    private ConcurrentHashMap<String, ArrayList<String>> activityClassNames = new ConcurrentHashMap<>();
    /**
     * Per-key values recorded by markSeen.
     */
    private ConcurrentHashMap<String, HashSet<String>> seenValuesByKey = new ConcurrentHashMap<>();
    private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private float lastX;
    private float lastY;
    /**
     * Sticky flag: set by updateTouchPosition and reset only by unwrapActivity.
     */
    private boolean sameScreenPosition;

    private ActivityAdTracker() {
    }

    // Moves the decor view's children into a ProxyAdFrameLayout, once per activity class.
    private void wrapDecorViewAds(Activity activity) {
        // Stops at the first fragment found in any list; for example, fragment "Splash" matches
        // local class name "ui.SplashActivity".
        boolean matched = false;
        String localClassName = activity.getLocalClassName();
        for (ArrayList<String> classNames : this.activityClassNames.values()) {
            if (classNames == null) {
                continue;
            }
            for (String className : classNames) {
                if (!activity.getLocalClassName().contains(className)) {
                    continue;
                }
                matched = true;
                break;
            }
            if (matched) {
                break;
            }
        }
        if (!matched) return;
        // Tracked by class name, so a second live instance of an already wrapped class is left
        // alone.
        if (!this.wrappedActivities.contains(localClassName)) {
            Window window;
            if ((window = activity.getWindow()) != null) {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                if (decorView != null) {
                    FrameLayout proxyLayout = new ProxyAdFrameLayout(activity);
                    // Walks from the last index because each removal shrinks the child list; with
                    // children A and B, the proxy receives B then A.
                    for (int index = decorView.getChildCount() - 1; index >= 0; --index) {
                        View child = decorView.getChildAt(index);
                        if (child == null) continue;
                        decorView.removeView(child);
                        proxyLayout.addView(child);
                    }
                    // The proxy, now holding the moved views, becomes a child of the decor view.
                    decorView.addView(proxyLayout);
                }
            }
            // Recorded even when the window or decor view is null, so that class is not tried
            // again until one of its activities is destroyed.
            this.wrappedActivities.add(localClassName);
        }
    }

    private void unwrapActivity(Activity activity) {
        String localClassName = activity.getLocalClassName();
        // Destroying any activity resets the flag, not only a wrapped one.
        this.sameScreenPosition = false;
        this.wrappedActivities.remove(localClassName);
    }

    /**
     * Unlike the matching in wrapDecorViewAds, this does not stop at the first match: every key
     * with a matching fragment is marked, and repeats collapse in the set.
     */
    private void markPendingActivity(Activity activity) {
        for (Map.Entry<String, ArrayList<String>> entry : activityClassNames.entrySet()) {
            ArrayList<String> classNames = entry.getValue();
            if (classNames == null) continue;
            for (String className : classNames) {
                if (!activity.getLocalClassName().contains(className))
                    continue;
                this.pendingActivities.add(entry.getKey());
            }
        }
    }

    public static ActivityAdTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityAdTracker.class) {
                if (instance == null) {
                    instance = new ActivityAdTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Clears the key's pending mark before storing the new list. ConcurrentHashMap rejects a null
     * key or list with a NullPointerException, which is swallowed, so a null list is not stored,
     * although the pending mark is still cleared.
     */
    public void registerClassNames(String key, ArrayList<String> classNames) {
        try {
            this.pendingActivities.remove(key);
            this.activityClassNames.put(key, classNames);
        } catch (Exception e) {
        }
    }

    public boolean isSamePosition() {
        return this.sameScreenPosition;
    }

    // Returns true only if the value was already recorded for the key.
    public boolean markSeen(String key, String value) {
        // Null or empty values are never recorded and always report false.
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        try {
            HashSet<String> set = this.seenValuesByKey.get(key);
            if (set == null) {
                // The first value for a key creates its set and reports false; for example,
                // markSeen("k", "a") returns false and a second markSeen("k", "a") returns true.
                HashSet<String> newSet = set = new HashSet<String>();
                newSet.add(value);
                this.seenValuesByKey.put(key, set);
                return false;
            }
            // HashSet.add returns false when the value is already present.
            return !set.add(value);
        } catch (Throwable e) {
            return false;
        }
    }

    // Flags a repeated non-zero position.
    public void updateTouchPosition(float lastX, float lastY) {
        // Uses exact float equality, and a zero in either coordinate never counts; calling with
        // (120, 300) twice in a row sets the flag.
        if (this.lastX == lastX && this.lastY == lastY && lastX != 0.0f && lastY != 0.0f) {
            this.sameScreenPosition = true;
        }
        this.lastX = lastX;
        this.lastY = lastY;
    }

    /**
     * The argument is a registration key. Returns true once per pending key and also drops that
     * key's fragment list, so later activities stop matching it until it is registered again. Any
     * exception also yields true.
     */
    public boolean consumePendingActivity(String className) {
        try {
            if (this.pendingActivities.contains(className)) {
                this.pendingActivities.remove(className);
                this.activityClassNames.remove(className);
                return true;
            }
            else {
                return false;
            }
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        try {
            // Exceptions are swallowed so a matching failure does not propagate into lifecycle
            // dispatch.
            this.markPendingActivity(activity);
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        try {
            // Same exception handling as onActivityCreated.
            this.unwrapActivity(activity);
        } catch (Exception e) {
        }
    }
}
