/*
 * Reads the channel block stored in an APK file: the raw text under a fixed id, parsed as a flat
 * JSON object into a string map, then split into the channel value and the remaining extras.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelReader {
    public static final String CHANNEL_KEY = "channel";

    private ChannelReader() {
    }

    public static String readRawContent(File file) {
        return ApkChannelReader.getIdValueAsString(file, 1903654775);
    }

    public static Map<String, String> readChannelMap(File file) {
        try {
            String readRawContent = readRawContent(file);
            // No block in the file, or invalid JSON below, gives null rather than an empty map.
            if (readRawContent == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject(readRawContent);
            Iterator<String> keys = jSONObject.keys();
            HashMap hashMap = new HashMap();
            while (keys.hasNext()) {
                String obj = keys.next().toString();
                hashMap.put(obj, jSONObject.getString(obj));
            }
            return hashMap;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static ApkChannelInfo readChannelInfo(File file) {
        Map<String, String> readChannelMap = readChannelMap(file);
        if (readChannelMap == null) {
            return null;
        }
        // Example: {"channel":"a","k":"v"} yields channel a and extras {k=v}; with no channel key
        // the channel is null.
        String str = readChannelMap.get(CHANNEL_KEY);
        readChannelMap.remove(CHANNEL_KEY);
        return new ApkChannelInfo(str, readChannelMap);
    }
}
