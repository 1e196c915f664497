/*
 * Declares a sink taking event names with JSON parameters, plus flush.
 */
package unnamed;

import org.json.JSONObject;

public interface EventLogger {
    void logEvent(String eventName, JSONObject eventParams);
    void flush();
}
