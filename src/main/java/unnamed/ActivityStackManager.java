package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens ForegroundAdHelper keeps (pushed when one is created, removed when it is destroyed),
 * and the activity last resumed.
 */
public final class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<Activity> stack = new ArrayList<>();
    private Activity resumed;

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds without checking for duplicates; an activity pushed twice needs two removes.
     */
    public void push(Activity activity) {
        stack.add(activity);
    }

    public void remove(Activity activity) {
        stack.remove(activity);
        // Clears resumed so that a removed activity is not held after it is gone.
        if (resumed == activity) {
            resumed = null;
        }
    }

    public void setResumed(Activity activity) {
        resumed = activity;
    }
}
