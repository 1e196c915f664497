/*
 * Keeps a list of live activities in creation order by listening to application lifecycle
 * callbacks. register hooks the shared instance into the Application and keeps the application
 * context. Each created activity is appended and each destroyed one is removed, so the last
 * element is the newest activity still alive. exitApp empties the list, finishing each activity,
 * and then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedList;

public final class ActivityStackTracker implements Application.ActivityLifecycleCallbacks{
    private LinkedList<Activity> activityStack;
    /**
     * Created eagerly at class load; register always hooks up this shared instance, whichever
     * instance register is called on.
     */
    private static ActivityStackTracker instance = new ActivityStackTracker();
    /**
     * Stays null until register has run, so getAppContext returns null before that.
     */
    private Context appContext;
    public ActivityStackTracker(){
        activityStack = new LinkedList<>();
    }

    public static ActivityStackTracker getInstance() {
        return instance;
    }



    public Context getAppContext() {
        return appContext;
    }

    //退出程序
    public void exitApp() {
        // pop takes from the head, so activities are finished oldest first, and any already
        // finishing are only dropped from the list.
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    public Activity getTopActivity() {
        // Returns null on an empty list rather than letting getLast throw.
        return !activityStack.isEmpty() ? activityStack.getLast() : null;
    }

    public void register(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(ActivityStackTracker.getInstance());
        appContext = context.getApplicationContext();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The contains check keeps each activity in the list at most once.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activityStack.contains(activity)){
            activityStack.remove(activity);
        }
    }
}
