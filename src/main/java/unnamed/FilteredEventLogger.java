/*
 * Wraps a JsonLogger in a lazily built singleton that checks each event against an EventFilter
 * before logging it. It also flushes the wrapped logger once the app has no started activity left.
 * logEvent asks the filter and either logs a debug line and drops the event or forwards it to the
 * delegate. setFilter stores the filter and registers lifecycle callbacks that count started
 * activities and call flush when the count falls to zero or below. logEvent reads the filter, so
 * setFilter must run before any event is logged. Every method times its own body in a finally
 * block and prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class FilteredEventLogger implements EventLogger {
    private static volatile FilteredEventLogger instance;
    /**
     * Receives every event the filter lets through, and every flush; it is built once with the
     * Context passed to the first getInstance call.
     */
    private final EventLogger delegate;
    /**
     * Stays null until setFilter is called.
     */
    private EventFilter filter;

    private FilteredEventLogger(Context context) {
        delegate = new JsonLogger(context);
    }

    /**
     * Uses double-checked locking on the volatile field, so concurrent first calls build only one
     * instance. The context is used only on that first build and ignored on later calls.
     */
    public static FilteredEventLogger getInstance(Context context) {
        final long start = System.currentTimeMillis();
        try {

            if(instance == null) {
                synchronized (FilteredEventLogger.class) {
                    if(instance == null) {
                        instance = new FilteredEventLogger(context);
                    }
                }
            }


            return instance;
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708940597799L)
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        final long start = System.currentTimeMillis();
        try {

            delegate.flush();
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708940597799L)
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logEvent(String eventType, JSONObject jSONObject) {
        final long start = System.currentTimeMillis();
        try {

            // A blocked event is written to the debug log with its type and never reaches the
            // delegate.
            if (filter.shouldBlock(eventType, jSONObject)) {
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            delegate.logEvent(eventType, jSONObject);
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708940597799L)
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Needs the application to be registered in ModuleRegistry under ApplicationContextKey. The
     * callbacks get it from there instead of from a Context argument.
     */
    public void setFilter(EventFilter eventFilter) {
        final long start = System.currentTimeMillis();
        try {
            this.filter = eventFilter;
            ModuleRegistry.getRegistered(ApplicationContextKey.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                // Counts only activities started after registration. It goes up in
                // onActivityStarted and down in onActivityStopped, with no lower bound. Example:
                // two activities start (count 2), one stops (1, no flush), and the other stops (0,
                // flush).
                private int activityCount;

                // Flushes once no started activity is left.
                private void flushIfIdle() {
                    final long start = System.currentTimeMillis();
                    try {
                        // The check is only for counts above zero, so a negative count also
                        // flushes. A negative count happens when an activity started before
                        // registration later stops.
                        if (activityCount > 0) {
                            return;
                        }
                        FilteredEventLogger.this.flush();
                    } finally {
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1708940597798L)
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Lifecycle events other than start and stop have empty bodies; only the timing
                // wrapper runs.
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    final long start = System.currentTimeMillis();
                    try {
                    } finally {
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1708940597798L)
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    final long start = System.currentTimeMillis();
                    try {
                    } finally {
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1708940597798L)
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    final long start = System.currentTimeMillis();
                    try {
                    } finally {
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1708940597798L)
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    final long start = System.currentTimeMillis();
                    try {
                    } finally {
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1708940597798L)
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                    final long start = System.currentTimeMillis();
                    try {
                    } finally {
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1708940597798L)
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    final long start = System.currentTimeMillis();
                    try {
                        // Runs on each activity start and keeps the count above zero while any
                        // activity is visible, which holds off the flush.
                        activityCount++;
                    } finally {
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1708940597798L)
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    final long start = System.currentTimeMillis();
                    try {
                        // The decrement must come before the idle check, so that the last stop
                        // sees zero and triggers the flush.
                        activityCount--;
                        flushIfIdle();
                    } finally {
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1708940597798L)
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708940597799L)
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
