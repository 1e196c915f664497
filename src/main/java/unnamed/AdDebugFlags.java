package unnamed;

import com.android.volley.Request;

/**
 * Switches of the SDK's debug tools, and the queue its signed API requests go to.
 */
public final class AdDebugFlags {

    /** Set by the debug tools to stop the dispatcher from loading ads. */
    public static volatile boolean loadDisabled;

    private AdDebugFlags() {
    }

    /** Sends a request on the SDK's request queue. */
    public static void enqueue(Request<?> request) {
        AppInfo.getSecondaryQueue(AppUtils3.getApplication()).add(request);
    }
}
