package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Where the SDK's tracked events go (ServiceLocator.getInstance()): the host's own sink class
 * when the config names one, else NoOpEventSink.
 */
public interface EventSink {

    /**
     * Called once per tracked event, with its name and parameters.
     */
    void onEvent(Context context, String eventName, JSONObject params);
}
