/*
 * Command-line entry that starts the app's launcher screen under Robolectric and prints a report
 * instead of asserting. main runs the nested Screen test through JUnitCore, so Robolectric sets up
 * the application and its resources. Screen.show builds MainActivity and prints the application
 * class, the view tree through dump, any exception thrown by setup, and MainActivity's log.
 * showStart then prints the state startup left behind. The exit code is 0 only when the run has no
 * failure.
 */
package com.syvetor.main;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.List;

import unnamed.AdManager;
import unnamed.AdOptions;
import unnamed.AdSdkApi;
import unnamed.AppBootstrap;
import unnamed.SdkInitConfig;
import unnamed.AppModule;
import unnamed.AppPrefs;
import unnamed.ApplicationContextKey;
import unnamed.ApplicationHolder;
import unnamed.InnerBuyApi;
import unnamed.LegacyTask;
import unnamed.ModuleRegistry;
import unnamed.UserDataApi;
import unnamed.WeChatHandler;

/**
 * Starts the program under Robolectric and prints what the launcher screen shows, then what the
 * start set going (README: mvn -q -DskipTests test-compile exec:java).
 */
public class StartMain {

    public static void main(String[] args) {
        // Has Robolectric instrument the Android jars at run time instead of using preinstrumented
        // ones.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Running through JUnitCore gives Screen the Robolectric runner and sandbox; calling show
        // directly would run without them.
        Result result = JUnitCore.runClasses(Screen.class);
        // Only failures are printed here; a passing run shows just what show itself printed.
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Screen {
        @Test
        public void show() {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
            // A setup failure is kept and not rethrown, so the partly built screen and the log are
            // still printed.
            RuntimeException stop = null;
            try {
                controller.setup();
            } catch (RuntimeException e) {
                stop = e;
            }
            // get() returns the activity even when setup stopped partway through.
            MainActivity activity = controller.get();
            System.out.println("Application: " + activity.getApplication().getClass().getName());
            System.out.println("Screen of " + activity.getClass().getName() + ":");
            dump(activity.getWindow().getDecorView(), "  ");
            if (stop != null) {
                System.out.println("  creating it stopped on: " + stop);
            }
            System.out.println("Main screen log:");
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
                System.out.println("  " + item.msg + (item.throwable == null ? "" : ": " + item.throwable));
            }
            showStart();
        }
    }

    /** What the start (MainApplication: ApplicationInitializer, AppInitializer) set going. */
    static void showStart() {
        System.out.println("Start:");
        System.out.println("  privacy agreed (AppPrefs): " + AppPrefs.getInstance().isFlagDefaultFalse());
        System.out.println("  SDK started (AppBootstrap.isInitialized): " + AppBootstrap.isInitialized());
        SdkInitConfig config = AppBootstrap.getConfig();
        // Compares by reference with the result of a fresh buildRequest. The phrase is printed
        // only when both are the same object; otherwise the config's string form is printed, or
        // "null" when it is missing.
        System.out.println("  SDK config: " + (config == AdManager.getInstance().buildRequest(new AdOptions())
                ? "the one AdManager built" : String.valueOf(config))
                + ", launcher " + (config == null ? null : config.getActivityClass()));
        System.out.println("  modules registered (ModuleRegistry):");
        // Each key's registered holder is printed by class name, or null when nothing is
        // registered for it.
        for (Class<? extends ApplicationHolder> key : List.of(AdSdkApi.class, InnerBuyApi.class, AppModule.class,
                LegacyTask.class, WeChatHandler.class, ApplicationContextKey.class, UserDataApi.class)) {
            ApplicationHolder module = ModuleRegistry.getRegistered(key);
            System.out.println("    " + key.getSimpleName() + " -> " + (module == null ? null : module.getClass().getName()));
        }
        ComponentManager services = ComponentManager.getInstance();
        System.out.println("  services reached (ComponentManager): ad " + name(services.getAdService())
                + ", push " + name(services.getPushService()) + ", main " + name(services.getMainProvider()));
    }

    /**
     * Class name of the service, or null when the service is missing.
     */
    private static String name(Object service) {
        return service == null ? null : service.getClass().getName();
    }

    /**
     * Prints one line per view, depth-first, indenting each level two more spaces. A line shows
     * the class name, then the resource id name, the text of a TextView, and the state if the view
     * is not visible.
     */
    static void dump(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws NotFoundException when an id has no entry in the
                // resources.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                // an id made in code
            }
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            // A view that is not VISIBLE is either GONE or INVISIBLE, so the else branch covers
            // INVISIBLE.
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }

}
