/*
 * Sends single-property profile updates. Each method builds a JSONObject with one entry whose key
 * comes from StringDecoder.decode, then passes it to SensorsTracker.pushProfile with false.
 * Failures are swallowed, so callers get no signal whether a report was sent.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class StatReporter {

    /**
     * Reports a string property.
     */
    public static void reportString(String aLabel) {
        // Only JSONException is caught here, so a runtime exception from pushProfile reaches the
        // caller; reportStringQuietly differs only in catching Exception.
        try {
            JSONObject properties = new JSONObject();
            // In org.json, putting a null value removes the key, so a null label sends an empty
            // object rather than skipping the call.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aLabel);
            SensorsTracker.pushProfile(properties, false);
        } catch (JSONException e) {
        }
    }

    /**
     * Reports a string property unless it is empty.
     */
    public static void reportNonEmpty(String aLabel) {
        // TextUtils.isEmpty is true for null and for a zero-length string, so neither reaches
        // pushProfile.
        if (TextUtils.isEmpty(aLabel)) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aLabel);
            SensorsTracker.pushProfile(properties, false);
        } catch (Exception e) {
        }
    }

    /**
     * Reports a string property, ignoring any failure.
     */
    public static void reportStringQuietly(String aLabel) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aLabel);
            SensorsTracker.pushProfile(properties, false);
        } catch (Exception e) {
        }
    }

    /**
     * Reports a boolean property.
     */
    public static void reportBoolean(boolean aLabel) {
        try {
            JSONObject properties = new JSONObject();
            // The boolean overload of put is used, so the value is sent as a JSON boolean, not as
            // text.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aLabel);
            SensorsTracker.pushProfile(properties, false);
        } catch (JSONException e) {
        }
    }

    /**
     * Reports one of three values, chosen by the environment and preference checks.
     */
    public static void reportNetworkType() {
        try {
            String type;
            // The checks run in order and the first match decides: when the environment check
            // passes, the preference check is not consulted.
            if (EnvironmentChecker.isAllowedEnvironment(AppUtils3.getApplication())) {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (AppPrefs.getInstance().isEnabledAndNotBlocked()) {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            SensorsTracker.pushProfile(properties, false);
        } catch (Exception e) {
        }
    }
}
