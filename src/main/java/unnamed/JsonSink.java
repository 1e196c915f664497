package unnamed;

import org.json.JSONObject;

/**
 * Where a batch of statistics goes as one JSON payload (the reporter's upload).
 */
public interface JsonSink {

    /**
     * Receives a whole batch at once, as a single JSON object.
     */
    void send(JSONObject data);
}
