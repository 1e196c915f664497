package unnamed;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;

/**
 * A dense indexed sequence of values, backed by a list.
 *
 * <p>{@code JsonArray} has the same type coercion behavior as
 * {@link JsonObject}: it will coerce strings to numbers and vice versa.
 *
 * <p>This class represents null in two ways: the standard Java {@code null}
 * reference, and the sentinel value {@link JsonObject#NULL}.
 */
public class JsonArray {

    private final List<Object> values;

    /**
     * Creates an {@code JsonArray} with no values.
     */
    public JsonArray() {
        values = new ArrayList<Object>();
    }

    /**
     * Creates a new {@code JsonArray} by copying all values from the given
     * collection, wrapping each of them.
     *
     * @param copyFrom a collection, may be null.
     */
    @RequiresApi(api = 19)
    public JsonArray(Collection copyFrom) {
        this();
        if (copyFrom != null) {
            for (Object o : copyFrom) {
                add(JsonObject.wrap(o));
            }
        }
    }

    /**
     * Creates a new {@code JsonArray} with values from the given JSON string.
     *
     * @param json A JSON-encoded {@code JsonArray} string. Must not be null.
     * @throws JSONException if the parse fails or doesn't yield a
     *     {@code JsonArray}.
     */
    public JsonArray(String json) throws JSONException {
        this(new LenientJsonReader(json));
    }

    /**
     * Creates a new {@code JsonArray} with values from the next array in the
     * tokener.
     *
     * @param readFrom a tokener whose nextValue() method will yield a
     *     {@code JsonArray}.
     * @throws JSONException if the parse fails or doesn't yield a
     *     {@code JsonArray}.
     */
    public JsonArray(LenientJsonReader readFrom) throws JSONException {
        Object object = readFrom.nextValue();
        if (object instanceof JsonArray) {
            this.values = ((JsonArray) object).values;
        } else {
            throw JsonValues.typeMismatch(object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a new {@code JsonArray} with the wrapped elements of the given
     * array.
     *
     * @param array an array, must not be null.
     * @throws JSONException if {@code array} is not an array.
     */
    @RequiresApi(api = 19)
    public JsonArray(Object array) throws JSONException {
        if (!array.getClass().isArray()) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + array.getClass());
        }
        int length = Array.getLength(array);
        values = new ArrayList<Object>(length);
        for (int i = 0; i < length; ++i) {
            add(JsonObject.wrap(Array.get(array, i)));
        }
    }

    /**
     * Returns the number of values in this array.
     */
    public int size() {
        return values.size();
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public JsonArray add(Object value) {
        values.add(value);
        return this;
    }

    /**
     * Appends the value to the end of this {@code JsonArray}, first checking
     * that a number is finite.
     * @param value a value; numbers must be finite
     * @throws JSONException if {@code value} is unsuitable
     */
    public void addChecked(Object value) throws JSONException
    {
        if (value instanceof Number)
            JsonValues.checkFinite(((Number)value).doubleValue());
        add(value);
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary. If a value already exists at {@code
     * index}, it will be replaced.
     *
     * @return this array.
     */
    public JsonArray put(int index, Object value) throws JSONException {
        if (value instanceof Number) {
            JsonValues.checkFinite(((Number) value).doubleValue());
        }
        while (values.size() <= index) {
            values.add(null);
        }
        values.set(index, value);
        return this;
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary.
     *
     * @return this array.
     */
    public JsonArray put(int index, boolean value) throws JSONException {
        return put(index, (Boolean) value);
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary.
     *
     * @param value a finite value. May not be {@link Double#isNaN() NaNs} or
     *     {@link Double#isInfinite() infinities}.
     * @return this array.
     */
    public JsonArray put(int index, double value) throws JSONException {
        return put(index, (Object)value);
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary.
     *
     * @return this array.
     */
    public JsonArray put(int index, int value) throws JSONException {
        return put(index, (Integer) value);
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary.
     *
     * @return this array.
     */
    public JsonArray put(int index, long value) throws JSONException {
        return put(index, (Long) value);
    }

    /**
     * Removes the value at {@code index}, if present.
     */
    public Object remove(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.remove(index);
    }

    /**
     * Returns true if this array has no value at {@code index}, or if its value
     * is the {@code null} reference or {@link JsonObject#NULL}.
     */
    public boolean isNull(int index) {
        Object value = opt(index);
        return value == null || value == JsonObject.NULL;
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if this array has no value at {@code index}.
     */
    public Object get(int index) throws JSONException {
        try {
            Object value = values.get(index);
            if (value == null) {
                throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } catch (IndexOutOfBoundsException e) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + values.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index}, or null if the array has no value
     * at {@code index}.
     */
    public Object opt(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.get(index);
    }

    /**
     * Returns the value at {@code index}. Note that this coerces strings to
     * booleans as necessary (like {@link JsonObject}): if the value is the
     * string "true" this will return true.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     *     the value cannot be coerced to a boolean.
     */
    public boolean getBoolean(int index) throws JSONException {
        Object object = get(index);
        Boolean result = JsonValues.toBoolean(object);
        if (result != null) {
            return result;
        } else {
            throw JsonValues.keyMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index} or {@code false} if this array has no
     * such index or the value cannot be coerced to a boolean.
     */
    public boolean optBoolean(int index) {
        return optBoolean(index, false);
    }

    /**
     * Returns the value at {@code index} or {@code fallback} if this array has
     * no such index or the value cannot be coerced to a boolean.
     */
    public boolean optBoolean(int index, boolean fallback) {
        Object object = opt(index);
        Boolean result = JsonValues.toBoolean(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}. Note that this coerces strings to
     * doubles as necessary (like {@link JsonObject}): if the value is the
     * string "5.0" this will return 5.0.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     *     the value cannot be coerced to a double.
     */
    public double getDouble(int index) throws JSONException {
        Object object = get(index);
        Double result = JsonValues.toDouble(object);
        if (result != null) {
            return result;
        } else {
            throw JsonValues.keyMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index} or NaN if this array has no such
     * index or its value cannot be coerced to a double.
     */
    public double optDouble(int index) {
        return optDouble(index, Double.NaN);
    }

    /**
     * Returns the value at {@code index} or {@code fallback} if this array has
     * no such index or its value cannot be coerced to a double.
     */
    public double optDouble(int index, double fallback) {
        Object object = opt(index);
        Double result = JsonValues.toDouble(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}. Note that this coerces strings to
     * integers as necessary (like {@link JsonObject}): if the value is the
     * string "5" this will return 5.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     *     the value cannot be coerced to an integer.
     */
    public int getInt(int index) throws JSONException {
        Object object = get(index);
        Integer result = JsonValues.toInteger(object);
        if (result != null) {
            return result;
        } else {
            throw JsonValues.keyMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index} or 0 if this array has no such index
     * or its value cannot be coerced to an integer.
     */
    public int optInt(int index) {
        return optInt(index, 0);
    }

    /**
     * Returns the value at {@code index} or {@code fallback} if this array has
     * no such index or its value cannot be coerced to an integer.
     */
    public int optInt(int index, int fallback) {
        Object object = opt(index);
        Integer result = JsonValues.toInteger(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}. Note that this coerces strings to
     * longs as necessary (like {@link JsonObject}): if the value is the
     * string "5" this will return 5.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     *     the value cannot be coerced to a long.
     */
    public long getLong(int index) throws JSONException {
        Object object = get(index);
        Long result = JsonValues.toLong(object);
        if (result != null) {
            return result;
        } else {
            throw JsonValues.keyMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index} or 0L if this array has no such index
     * or its value cannot be coerced to a long.
     */
    public long optLong(int index) {
        return optLong(index, 0L);
    }

    /**
     * Returns the value at {@code index} or {@code fallback} if this array has
     * no such index or its value cannot be coerced to a long.
     */
    public long optLong(int index, long fallback) {
        Object object = opt(index);
        Long result = JsonValues.toLong(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}, coercing it if necessary.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     *     the value cannot be coerced to a string.
     */
    public String getString(int index) throws JSONException {
        Object object = get(index);
        String result = JsonValues.toStr(object);
        if (result != null) {
            return result;
        } else {
            throw JsonValues.keyMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index}, coercing it if necessary or the empty
     * string if no such value exists.
     */
    public String optString(int index) {
        return optString(index, "");
    }

    /**
     * Returns the value at {@code index}, coercing it if necessary or
     * {@code fallback} if no such value exists.
     */
    public String optString(int index, String fallback) {
        Object object = opt(index);
        String result = JsonValues.toStr(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}, or null if the array has no value
     * at {@code index}, or if that value is not a {@code JsonArray}.
     */
    public JsonArray optJsonArray(int index) {
        Object object = opt(index);
        return object instanceof JsonArray ? (JsonArray) object : null;
    }

    /**
     * Returns the value at {@code index}, or null if the array has no value
     * at {@code index}, or if that value is not a {@code JsonObject}.
     */
    public JsonObject optJsonObject(int index) {
        Object object = opt(index);
        return object instanceof JsonObject ? (JsonObject) object : null;
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     *     that value is not a {@code JsonArray}.
     */
    public JsonArray getJsonArray(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        } else {
            throw JsonValues.keyMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     *     that value is not a {@code JsonObject}.
     */
    public JsonObject getJsonObject(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonObject) {
            return (JsonObject) object;
        } else {
            throw JsonValues.keyMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new object whose keys are the elements of {@code values},
     * coerced to strings, and whose values are the elements of this array.
     * Keys and values are paired up by index from 0 through to the shorter
     * array. Returns null if the shorter array is empty.
     */
    public JsonObject toJsonObject(JsonArray values) throws JSONException {
        JsonObject result = new JsonObject();
        int length = Math.min(values.size(), this.values.size());
        if (length == 0) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            result.putObject(JsonValues.toStr(values.opt(i)), opt(i));
        }
        return result;
    }

    /**
     * Encodes this array as a compact JSON string, or returns null if
     * encoding fails.
     */
    @Override public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Encodes this array as a human readable JSON string.
     *
     * @param indentSpaces the number of spaces to indent for each level of
     *     nesting.
     */
    public String toJsonString(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        writeTo(stringer);
        return stringer.toString();
    }

    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.beginArray();
        for (Object value : values) {
            stringer.value(value);
        }
        stringer.endArray();
    }

    /**
     * Returns true if {@code other} is a {@code JsonArray} whose values equal
     * the values of this array, in the same order.
     */
    @Override public boolean equals(Object other) {
        return other instanceof JsonArray
                && ((JsonArray) other).values.equals(values);
    }

    /**
     * Returns a hash code value for this object.
     */
    @Override public int hashCode() {
        return values.hashCode();
    }


    public JsonArray addBoolean(boolean value) {
        values.add(value);
        return this;
    }

    public JsonArray addLong(long value) {
        values.add(value);
        return this;
    }

    public JsonArray addInt(int value) {
        values.add(value);
        return this;
    }

    /**
     * Finite double value only.
     * @param value finite value
     * @return this {@code JsonArray}
     * @throws JSONException if {@code value} is infinite or {@code NaN}.
     */
    public JsonArray addDouble(double value) throws JSONException {
        values.add(JsonValues.checkFinite(value));
        return this;
    }

    /**
     * Returns a String containing a representation of every element in the
     * receiving JSON array, separated by the given String.
     * @param separator not null
     * @return can be an empty String, but not null
     * @throws JSONException if an argument is unsafe for JSON
     */
    public String join(String separator) throws JSONException {
        JSONStringer stringer = new JSONStringer();
        stringer.open(JSONStringer.Scope.NULL, "");
        for (int i = 0, size = values.size(); i < size; i++) {
            if (i > 0) {
                stringer.out.append(separator);
            }
            stringer.value(values.get(i));
        }
        stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
        return stringer.out.toString();
    }

}
