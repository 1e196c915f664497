/*
 * Turns a JSON object whose values are separately encrypted strings into a map from each key to a
 * list of fields. parseConfigMap walks the top-level keys and decrypts each value through
 * decryptString with the class's fixed key. It then hands the plaintext to parseFourFields, which
 * reads four named string fields from it. saveConfig runs the same decryption only when
 * AppBootstrap.isDebug() is true, swaps each value for its decrypted JSON object and logs the
 * result. Each method times itself and prints the elapsed time only above a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a config in which every entry is encrypted on its own.
 */
public class EncryptedConfigParser {

    /**
     * Key passed to ConvertR.decryptByPrivate for every entry, computed once when the class loads.
     */
    private static final String secretKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * On valid JSON the list always has four elements in fixed order, with missing keys as empty
     * strings. If the text is not valid JSON the constructor throws before any add, so the stack
     * trace is printed and an empty list is returned.
     */
    private static List<String> parseFourFields(String configData) {
        long entryTime = System.currentTimeMillis();
        List<String> fields = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(configData);
            String f1 = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String f2 = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String f3 = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String f4 = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            fields.add(f1);
            fields.add(f2);
            fields.add(f3);
            fields.add(f4);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long exitTime = System.currentTimeMillis();
        long cost = exitTime - entryTime;
        // The elapsed milliseconds are printed only when they exceed this fixed threshold; the
        // same check ends every method in the class.
        if (cost > 1708940597988L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fields;
    }

    /**
     * Never returns null. Empty or null input yields an empty map, and a root that is not valid
     * JSON prints the exception and also yields an empty map. For example, {"a":"<cipher>"} whose
     * cipher decrypts to a JSON object with the four fields gives a→[f1, f2, f3, f4].
     */
    public static Map<String, List<String>> parseConfigMap(String rawConfig) {
        long entryTime = System.currentTimeMillis();

        Map<String, List<String>> resultMap = new HashMap<>();

        if (TextUtils.isEmpty(rawConfig)) {
            long exitTime = System.currentTimeMillis();
            long cost = exitTime - entryTime;
            if (cost > 1708940597988L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultMap;
        }

        try {
            JSONObject rootJson = new JSONObject(rawConfig);
            Iterator<String> keys = rootJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString gives an empty string for a missing key, so the isEmpty check below
                // covers that case too.
                String encryptedValue = rootJson.optString(key);
                List<String> values = new ArrayList<>();
                if (!TextUtils.isEmpty(encryptedValue)) {
                    String decryptedValue = decryptString(encryptedValue);
                    if (!TextUtils.isEmpty(decryptedValue)) {
                        values.addAll(parseFourFields(decryptedValue));
                    }
                }
                // Every key is stored, even when its value was empty, decrypted to nothing or
                // failed to parse; such keys map to an empty list.
                resultMap.put(key, values);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - entryTime;
        if (cost > 1708940597988L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultMap;
    }

    /**
     * Delegates to ConvertR.decryptByPrivate with the class key and passes its result through
     * unchanged.
     */
    public static String decryptString(String encrypted) {
        long entryTime = System.currentTimeMillis();
        String result = ConvertR.decryptByPrivate(encrypted, secretKey);
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - entryTime;
        if (cost > 1708940597988L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void saveConfig(String config) {
        long entryTime = System.currentTimeMillis();
        // When isDebug() is false the method returns at once, without decrypting or logging
        // anything.
        if (!AppBootstrap.isDebug()) {
            long exitTime = System.currentTimeMillis();
            long cost = exitTime - entryTime;
            if (cost > 1708940597988L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An empty or null config only produces a warning and no content log.
        if (TextUtils.isEmpty(config)) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long exitTime = System.currentTimeMillis();
            long cost = exitTime - entryTime;
            if (cost > 1708940597988L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject rootJson;
        try {
            rootJson = new JSONObject(config);
            Iterator<String> keys = rootJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String encryptedValue = rootJson.optString(key);
                if (!TextUtils.isEmpty(encryptedValue)) {
                    String decryptedValue = EncryptedConfigParser.decryptString(encryptedValue);
                    // Replaces the encrypted string under the same key with the parsed decrypted
                    // object. If any decrypted text is not valid JSON, the JSONException abandons
                    // the whole object and {} is logged instead.
                    rootJson.put(key, new JSONObject(decryptedValue));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            rootJson = new JSONObject();
        }
        // Holds the fully decrypted config, or {} after a parse failure; it only goes to the info
        // log, and nothing is returned.
        String content = rootJson.toString();
        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + content);
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - entryTime;
        if (cost > 1708940597988L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
