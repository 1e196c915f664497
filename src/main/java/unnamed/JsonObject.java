/*
 * Holds a JSON object as an insertion-ordered map from string keys to values, with typed getters
 * that throw and opt getters that fall back to defaults. Conversions go through JsonValues
 * helpers, wrap turns maps, collections and arrays into JsonObject and JsonArray, and
 * serialization walks the map in order through JSONStringer. Parsing is delegated to
 * LenientJsonReader, whose resulting object's map is adopted.
 */
package unnamed;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class JsonObject {

    /**
     * Used by numberToString to give negative zero its own text; Double.equals compares bit
     * patterns, so a Double 0.0 does not match this while a Double -0.0 does.
     */
    private static final Double NEGATIVE_ZERO = -0.0;

    // Sentinel for an explicit null value; equals() also matches a real null.
    public static final Object NULL = new Object() {
        @Override
        public boolean equals(Object obj) {
            return obj == this || obj == null;
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    };

    /**
     * LinkedHashMap keeps a key at its first position when it is put again, so write emits keys in
     * first-insertion order. The reader constructor adopts another instance's map, so two objects
     * can share one.
     */
    private final LinkedHashMap<String, Object> map;

    /**
     * One key/value pair is written per entry between object() and endObject(); nested JsonObject
     * and JsonArray values go to JSONStringer.value, which decides how to render them.
     */
    public void write(JSONStringer jSONStringer) throws JSONException {
        jSONStringer.object();
        Iterator<Map.Entry<String, Object>> it2 = this.map.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry<String, Object> next = it2.next();
            jSONStringer.key(next.getKey()).value(next.getValue());
        }
        jSONStringer.endObject();
    }

    public int length() {
        return this.map.size();
    }

    /**
     * Builds the text with a JSONStringer created from the given int and lets JSONException
     * escape, whereas the no-argument toString returns null when writing fails.
     */
    public String toString(int i) throws JSONException {
        JSONStringer jSONStringer = new JSONStringer(i);
        write(jSONStringer);
        return jSONStringer.toString();
    }

    @Override
    public String toString() {
        try {
            JSONStringer jSONStringer = new JSONStringer();
            write(jSONStringer);
            return jSONStringer.toString();
        } catch (JSONException unused) {
            return null;
        }
    }

    /**
     * A null argument returns a fixed string without using JSONStringer. Otherwise one value is
     * written inside an open/close pair of Scope.NULL with empty delimiters, so the output is only
     * the quoted string; a JSONException here is treated as impossible and turned into an
     * AssertionError.
     */
    public static String quote(String str) {
        if (str == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            JSONStringer jSONStringer = new JSONStringer();
            JSONStringer.Scope scope = JSONStringer.Scope.NULL;
            jSONStringer.open(scope, "");
            jSONStringer.value(str);
            jSONStringer.close(scope, scope, "");
            return jSONStringer.toString();
        } catch (JSONException unused) {
            throw new AssertionError();
        }
    }

    /**
     * Checks run in a fixed order: null becomes NULL, existing JsonObject or JsonArray instances
     * and the NULL sentinel pass through, collections and arrays become JsonArray, maps become
     * JsonObject, boxed primitives and String are kept, and anything else gives null unless the
     * package test below matches.
     */
    @RequiresApi(api = 19)
    public static Object wrap(Object obj) {
        if (obj == null) {
            return NULL;
        }
        if ((obj instanceof JsonArray) || (obj instanceof JsonObject)) {
            return obj;
        }
        if (obj.equals(NULL)) {
            return obj;
        }
        // Any exception while converting yields null; for example a nested map with a null key
        // throws NullPointerException in the JsonObject constructor, so that whole map becomes
        // null.
        try {
            if (obj instanceof Collection) {
                return new JsonArray((Collection) obj);
            }
            if (obj.getClass().isArray()) {
                return new JsonArray(obj);
            }
            if (obj instanceof Map) {
                return new JsonObject((Map) obj);
            }
            if (obj instanceof Boolean) {
                return obj;
            }
            if (obj instanceof Byte) {
                return obj;
            }
            if (obj instanceof Character) {
                return obj;
            }
            if (obj instanceof Double) {
                return obj;
            }
            if (obj instanceof Float) {
                return obj;
            }
            if (obj instanceof Integer) {
                return obj;
            }
            if (obj instanceof Long) {
                return obj;
            }
            if (obj instanceof Short) {
                return obj;
            }
            if (obj instanceof String) {
                return obj;
            }
            // Objects from a matching package are stored by their string form
            if (obj.getClass().getPackage().getName().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return obj.toString();
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * A null number throws JSONException, and the double value goes through JsonValues.checkFinite
     * before formatting. Negative zero is matched before the integral test because -0.0 == 0L
     * holds and would otherwise print as "0".
     */
    public static String numberToString(Number number) throws JSONException {
        if (number == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        double doubleValue = number.doubleValue();
        JsonValues.checkFinite(doubleValue);
        if (number.equals(NEGATIVE_ZERO)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Example: 3.0 gives 3, the two match, result "3"; 2.5 gives 2, they differ, so toString
        // yields "2.5"; 1e20 narrows to Long.MAX_VALUE, about 9.22e18 as a double, so the result
        // is "1.0E20".
        long longValue = number.longValue();
        if (doubleValue == longValue) {
            return Long.toString(longValue);
        }
        return number.toString();
    }

    public JsonObject() {
        this.map = new LinkedHashMap<>();
    }

    /**
     * Each key is cast to String, so a non-String key throws ClassCastException and a null key
     * throws NullPointerException. Values go through wrap; one it cannot convert is stored as
     * null, which get then reports as missing while has still finds the key.
     */
    @RequiresApi(api = 19)
    public JsonObject(Map<?, ?> map) {
        this();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            String str = (String) entry.getKey();
            if (str != null) {
                this.map.put(str, wrap(entry.getValue()));
            } else {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Copies only the listed names that hold a non-null value in the source, in array order; the
     * value objects are put as they are, so nested objects and arrays are shared with the source.
     */
    public JsonObject(JsonObject jsonObject, String[] strArr) throws JSONException {
        this();
        for (String str : strArr) {
            Object rawValue = jsonObject.rawValue(str);
            if (rawValue != null) {
                this.map.put(str, rawValue);
            }
        }
    }

    public JsonObject(String str) throws JSONException {
        this(new LenientJsonReader(str));
    }

    /**
     * Takes over the map of the JsonObject the reader returns instead of copying entries; any
     * other top-level value, such as an array, throws the exception built by
     * JsonValues.typeMismatch.
     */
    public JsonObject(LenientJsonReader lenientJsonReader) throws JSONException {
        Object nextValue = lenientJsonReader.nextValue();
        if (nextValue instanceof JsonObject) {
            this.map = ((JsonObject) nextValue).map;
            return;
        }
        throw JsonValues.typeMismatch(nextValue, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null rather than an empty array when there are no keys; otherwise the keys in
     * insertion order, in a new list, so later changes to this object do not alter it.
     */
    public JsonArray names() {
        if (this.map.isEmpty()) {
            return null;
        }
        return new JsonArray(new ArrayList(this.map.keySet()));
    }

    /**
     * An absent key and a key mapped to null both throw; the NULL sentinel is a real object and is
     * returned.
     */
    public Object get(String str) throws JSONException {
        Object obj = this.map.get(str);
        if (obj != null) {
            return obj;
        }
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
    }

    /**
     * Every typed getter follows this pattern: get throws first for a missing value, then a
     * JsonValues converter returns null when the value cannot become the wanted type, which is
     * turned into a keyMismatch exception naming the key and the value found.
     */
    public boolean getBoolean(String str) throws JSONException {
        Object obj = get(str);
        Boolean bool = JsonValues.toBoolean(obj);
        if (bool != null) {
            return bool.booleanValue();
        }
        throw JsonValues.keyMismatch(str, obj, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public double getDouble(String str) throws JSONException {
        Object obj = get(str);
        Double d = JsonValues.toDouble(obj);
        if (d != null) {
            return d.doubleValue();
        }
        throw JsonValues.keyMismatch(str, obj, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getInt(String str) throws JSONException {
        Object obj = get(str);
        Integer integer = JsonValues.toInteger(obj);
        if (integer != null) {
            return integer.intValue();
        }
        throw JsonValues.keyMismatch(str, obj, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getLong(String str) throws JSONException {
        Object obj = get(str);
        Long l = JsonValues.toLong(obj);
        if (l != null) {
            return l.longValue();
        }
        throw JsonValues.keyMismatch(str, obj, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getString(String str) throws JSONException {
        Object obj = get(str);
        String str2 = JsonValues.toStr(obj);
        if (str2 != null) {
            return str2;
        }
        throw JsonValues.keyMismatch(str, obj, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * No conversion here: only a value that already is a JsonObject passes, so a string holding
     * JSON text fails.
     */
    public JsonObject getJsonObject(String str) throws JSONException {
        Object obj = get(str);
        if (obj instanceof JsonObject) {
            return (JsonObject) obj;
        }
        throw JsonValues.keyMismatch(str, obj, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public JsonArray getJsonArray(String str) throws JSONException {
        Object obj = get(str);
        if (obj instanceof JsonArray) {
            return (JsonArray) obj;
        }
        throw JsonValues.keyMismatch(str, obj, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The opt family reads rawValue and never throws; an absent, null or unconvertible value gives
     * the fallback, and the one-argument forms use false, NaN, 0, 0 and the empty string.
     */
    public boolean optBoolean(String str) {
        return optBoolean(str, false);
    }

    public boolean optBoolean(String str, boolean z) {
        Boolean bool = JsonValues.toBoolean(rawValue(str));
        return bool != null ? bool.booleanValue() : z;
    }

    public double optDouble(String str) {
        return optDouble(str, Double.NaN);
    }

    public double optDouble(String str, double d) {
        Double d2 = JsonValues.toDouble(rawValue(str));
        return d2 != null ? d2.doubleValue() : d;
    }

    /**
     * A stored 0 and a missing key both give 0; use has or the two-argument form to tell them
     * apart.
     */
    public int optInt(String str) {
        return optInt(str, 0);
    }

    public int optInt(String str, int i) {
        Integer integer = JsonValues.toInteger(rawValue(str));
        return integer != null ? integer.intValue() : i;
    }

    public long optLong(String str) {
        return optLong(str, 0);
    }

    public long optLong(String str, long j) {
        Long l = JsonValues.toLong(rawValue(str));
        return l != null ? l.longValue() : j;
    }

    public String optString(String str) {
        return optString(str, "");
    }

    public String optString(String str, String str2) {
        String str3 = JsonValues.toStr(rawValue(str));
        return str3 != null ? str3 : str2;
    }

    /**
     * Null for an absent key or a value of any other type, the NULL sentinel included.
     */
    public JsonObject optJsonObject(String str) {
        Object rawValue = rawValue(str);
        if (rawValue instanceof JsonObject) {
            return (JsonObject) rawValue;
        }
        return null;
    }

    public JsonArray optJsonArray(String str) {
        Object rawValue = rawValue(str);
        if (rawValue instanceof JsonArray) {
            return (JsonArray) rawValue;
        }
        return null;
    }

    /**
     * The stored value is whatever JsonValues.checkFinite returns for d; checkKey rejects a null
     * key before anything is stored.
     */
    public JsonObject putDouble(String str, double d) throws JSONException {
        this.map.put(checkKey(str), JsonValues.checkFinite(d));
        return this;
    }

    public JsonObject putInt(String str, int i) throws JSONException {
        this.map.put(checkKey(str), Integer.valueOf(i));
        return this;
    }

    /**
     * A null value removes the key without checking it. Numbers are checked through their double
     * value; other values are stored exactly as given, without the wrapping the map constructor
     * applies.
     */
    public JsonObject putObject(String str, Object obj) throws JSONException {
        if (obj == null) {
            this.map.remove(str);
            return this;
        }
        if (obj instanceof Number) {
            JsonValues.checkFinite(((Number) obj).doubleValue());
        }
        this.map.put(checkKey(str), obj);
        return this;
    }

    /**
     * Unlike putObject, a null value leaves any existing entry untouched, and a null key is
     * ignored rather than raising an error.
     */
    public JsonObject putOpt(String str, Object obj) throws JSONException {
        if (str == null || obj == null) {
            return this;
        }
        return putObject(str, obj);
    }

    /**
     * Always leaves an array under the key: a new array for an absent key, an added value for an
     * existing array, and an exception for any other existing value. Two calls with 1 give [1, 1].
     * The empty array is put before addChecked runs, so if that call throws the key keeps it.
     */
    public JsonObject accumulate(String str, Object obj) throws JSONException {
        JsonArray jsonArray;
        Object obj2 = this.map.get(checkKey(str));
        if (obj2 instanceof JsonArray) {
            jsonArray = (JsonArray) obj2;
        } else if (obj2 == null) {
            JsonArray jsonArray2 = new JsonArray();
            this.map.put(str, jsonArray2);
            jsonArray = jsonArray2;
        } else {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        jsonArray.addChecked(obj);
        return this;
    }

    /**
     * The first value is stored bare and becomes an array only on the second call: appending 1
     * then 2 gives 1, then [1, 2]. The replacement array is stored only after both addChecked
     * calls succeed.
     */
    public JsonObject append(String str, Object obj) throws JSONException {
        Object obj2 = this.map.get(checkKey(str));
        if (obj2 == null) {
            return putObject(str, obj);
        }
        if (obj2 instanceof JsonArray) {
            ((JsonArray) obj2).addChecked(obj);
        } else {
            JsonArray jsonArray = new JsonArray();
            jsonArray.addChecked(obj2);
            jsonArray.addChecked(obj);
            this.map.put(str, jsonArray);
        }
        return this;
    }

    /**
     * Returns the key unchanged so callers can use it inline in a put; null is the only key
     * rejected.
     */
    public String checkKey(String str) throws JSONException {
        if (str != null) {
            return str;
        }
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public JsonObject putLong(String str, long j) throws JSONException {
        this.map.put(checkKey(str), Long.valueOf(j));
        return this;
    }

    public JsonObject putBoolean(String str, boolean z) throws JSONException {
        this.map.put(checkKey(str), Boolean.valueOf(z));
        return this;
    }

    /**
     * Returns the value previously stored, or null when the key was absent or mapped to null.
     */
    public Object remove(String str) {
        return this.map.remove(str);
    }

    /**
     * True for an absent key, a null entry or the NULL sentinel; the sentinel test uses identity,
     * so only that shared instance counts.
     */
    public boolean isNull(String str) {
        Object obj = this.map.get(str);
        return obj == null || obj == NULL;
    }

    public boolean has(String str) {
        return this.map.containsKey(str);
    }

    /**
     * Both return live views of the backing map, so removing through them removes entries from
     * this object.
     */
    public Iterator<String> keyIterator() {
        return this.map.keySet().iterator();
    }

    public Set<String> keySet() {
        return this.map.keySet();
    }

    public Object rawValue(String str) {
        return this.map.get(str);
    }

    /**
     * Each name is turned into a string by JsonValues.toStr and looked up with rawValue, giving
     * one add per name in the same order, with null for absent names: names ["a", "x"] on {"a": 1}
     * give 1 then null. A null or empty names array returns null.
     */
    public JsonArray extractValues(JsonArray jsonArray) throws JSONException {
        JsonArray jsonArray2 = new JsonArray();
        if (jsonArray == null) {
            return null;
        }
        int size = jsonArray.size();
        if (size == 0) {
            return null;
        }
        for (int i = 0; i < size; i++) {
            jsonArray2.add(rawValue(JsonValues.toStr(jsonArray.opt(i))));
        }
        return jsonArray2;
    }
}
