package unnamed;

import org.json.JSONObject;

/**
 * Decides which events are not recorded.
 */
public interface EventFilter {

    /**
     * Returns true when the event is not to be recorded.
     */
    boolean shouldBlock(String event, JSONObject data);
}
