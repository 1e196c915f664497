package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * JSON helpers.
 */
public class JsonUtil {

    /** Copies every entry of {@code from} into {@code into}, replacing entries of the same key. */
    public static void mergeInto(JSONObject from, JSONObject into) {
        // A null source or target makes the merge a no-op rather than an exception.
        if (from == null || into == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // A key whose copy fails is skipped, and the remaining keys are still copied.
                into.put(key, from.get(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
