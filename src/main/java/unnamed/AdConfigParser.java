/*
 * Turns org.json input into config model objects, falling back to each opt method's default
 * whenever a key is missing or has the wrong type. parseAdConfig and parseBaseConfig both run
 * fillBaseFields to set the common SessionConfig fields; parseAdConfig then adds the
 * CacheEntryInfo-only fields on the same object. fillBaseFields and parseAdConfig use
 * parseStringList for arrays, and fillBaseFields uses parseNestedConfig for its one nested object.
 * parseAdConfigFromString reads a raw JSON string into a ListConfig of three string lists. In
 * debug mode each public parser logs its result, serialized with JSON.toJSONString.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigParser {

    /**
     * Always returns a new list, never null: a null or empty array gives an empty list. Each
     * element is read with optString, so non-string values are kept in string form and empty ones
     * are dropped, e.g. ["a", "", 3] gives ["a", "3"].
     */
    private static List<String> parseStringList(JSONArray array) {
        long startTime = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                String str = array.optString(i);
                if (!TextUtils.isEmpty(str)) {
                    list.add(str);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed-time check with an unreachable threshold
        if (elapsed > 1708940598124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Never returns null: a null obj yields a CacheEntryInfo with only its constructor defaults.
     * fillBaseFields must run first because CacheEntryInfo is passed where a SessionConfig is
     * expected, and the lines after it set only the subtype's own fields on the same object.
     */
    public static CacheEntryInfo parseAdConfig(JSONObject obj) {
        long startTime = System.currentTimeMillis();
        CacheEntryInfo info = new CacheEntryInfo();
        if (obj != null) {
            fillBaseFields(info, obj);
            info.enabled3 = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            info.name2 = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.url2 = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.tag1 = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.key = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.cached = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            info.deleted = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // timestamp is set only when the key exists, so a missing key keeps whatever the
            // CacheEntryInfo constructor set rather than forcing 0L. A present but non-numeric
            // value still becomes 0L.
            if (obj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                info.timestamp = obj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            }
            info.ready = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            info.description = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.type = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // parseStringList never returns null, so urls is a list, possibly empty, after this
            // line.
            info.urls = parseStringList(obj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            info.tag2 = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.value = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Logging runs for a null obj too, so the default-valued object is logged as well.
        if (AppBootstrap.isDebug()) {
            LogUtil.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(info)
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Null or empty input returns null, but malformed JSON returns a ListConfig whose three lists
     * were never assigned. Callers must handle both outcomes.
     */
    public static ListConfig parseAdConfigFromString(String str) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ListConfig config = new ListConfig();
        try {
            // Only this constructor can throw JSONException here, since the opt calls return
            // defaults instead of throwing. A parse failure therefore skips all three assignments.
            JSONObject obj = new JSONObject(str);
            config.defaultTags = parseStringList(obj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            config.excludeTags = parseStringList(obj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            config.includeTags = parseStringList(obj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (AppBootstrap.isDebug()) {
            LogUtil.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config)
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Writes into the caller's object and returns nothing. A null obj leaves config untouched.
     * Defaults differ per field: enabled falls back to true and batchSize to 1, while priority
     * falls back to 0 and the other booleans to false.
     */
    private static void fillBaseFields(SessionConfig config, JSONObject obj) {
        long startTime = System.currentTimeMillis();
        if (obj == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        config.url = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        config.enabled = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        config.priority = obj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        config.batchSize = obj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // payload becomes null when the key is absent or is not a JSON object, because
        // optJSONObject then gives null and parseNestedConfig returns null.
        config.payload = parseNestedConfig(obj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        config.cacheable = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        config.name = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        config.persistent = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        config.tags = parseStringList(obj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        config.createdAt = obj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for a null input, so a missing nested object remains distinguishable from one
     * whose fields are false and 0L.
     */
    private static TimedFlag parseNestedConfig(JSONObject obj) {
        long startTime = System.currentTimeMillis();
        if (obj == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        TimedFlag node = new TimedFlag();
        node.enabled = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        node.timestamp = obj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return node;
    }

    /**
     * Unlike parseAdConfig, this passes obj to fillBaseFields unchecked and relies on that
     * method's own null check, so a null obj still yields a non-null SessionConfig with default
     * fields.
     */
    public static SessionConfig parseBaseConfig(JSONObject obj) {
        long startTime = System.currentTimeMillis();
        SessionConfig node = new SessionConfig();
        fillBaseFields(node, obj);
        if (AppBootstrap.isDebug()) {
            LogUtil.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(node)
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return node;
    }
}
