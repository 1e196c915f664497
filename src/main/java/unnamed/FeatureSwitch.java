package unnamed;

import android.app.Activity;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Which of the SDK's entry points the host has called: 0 the launch-state check
 * ({@code AppBootstrap.showDialog}), 1 the privacy-policy fetch, 2 the signature check.
 * {@link AdTrackLogger} warns when the launch-state check was never made.
 */
public final class FeatureSwitch {

    /**
     * A concurrent set, so flags can be set from any thread and read without locking.
     */
    private static final Set<Integer> FLAGS = ConcurrentHashMap.newKeySet();
    /**
     * Volatile, so a read on another thread sees the latest name.
     */
    private static volatile String resumedActivity;

    private FeatureSwitch() {
    }

    public static void setFlag(int flag) {
        FLAGS.add(flag);
    }

    public static void setValue(int flag) {
        // Same as setFlag. Flags are only ever added, never cleared.
        setFlag(flag);
    }

    public static boolean isEnabled(int flag) {
        return FLAGS.contains(flag);
    }

    /** Keeps the name of the activity last resumed, for the checks' logs. */
    public static void onActivityResumed(Activity activity) {
        // A null activity throws here.
        resumedActivity = activity.getLocalClassName();
    }

    public static String getResumedActivity() {
        return resumedActivity;
    }
}
