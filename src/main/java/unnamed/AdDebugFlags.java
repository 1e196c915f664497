package unnamed;

import com.android.volley.Request;

/**
 * Switches of the SDK's debug tools, and the queue its signed API requests go to; an instance is
 * the ad gate's state that AdReportManager posts on the event bus.
 */
public final class AdDebugFlags {

    /** Set by the debug tools to stop the dispatcher from loading ads. */
    public static volatile boolean loadDisabled;

    /** Whether the ad gate lets ads show. */
    public final boolean allowed;

    public AdDebugFlags(boolean allowed) {
        this.allowed = allowed;
    }

    /** Sends a request on the SDK's request queue. */
    public static void enqueue(Request<?> request) {
        // The queue is looked up from the application, so callers need no context of their own.
        RequestQueues.getSecondaryQueue(AppUtils3.getApplication()).add(request);
    }
}
