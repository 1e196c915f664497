/*
 * Static helpers that convert loosely typed JSON values to Boolean, Double, Integer, Long or
 * String, returning null instead of throwing when a value cannot be converted. checkFinite rejects
 * NaN and infinite doubles. The mismatch helpers build JSONException messages from a key or index,
 * the offending value and its class. They always throw, and their JSONException return type only
 * lets a caller write them after a throw keyword.
 */
package unnamed;

import org.json.JSONException;

public class JsonValues {

    /**
     * Returns the value unchanged when finite; NaN and either infinity raise a JSONException whose
     * message ends with the value.
     */
    public static double checkFinite(double d) throws JSONException {
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + d);
        }
        return d;
    }

    /**
     * A Boolean is returned as is; a String equal, ignoring case, to the first literal gives true,
     * and one equal to the second gives false; any other string, type or null gives null.
     */
    public static Boolean toBoolean(Object o) {
        if (o instanceof Boolean) {
            return (Boolean) o;
        } else if (o instanceof String) {
            String s = (String) o;
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(s)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(s)) {
                return false;
            }
        }

        return null;
    }

    /**
     * A Double is returned as is and any other Number is widened; a String is parsed, and a parse
     * failure, null or any other type gives null.
     */
    public static Double toDouble(Object o) {
        if (o instanceof Double) {
            return (Double) o;
        } else if (o instanceof Number) {
            return ((Number) o).doubleValue();
        } else if (o instanceof String) {
            try {
                return Double.valueOf((String) o);
            } catch (NumberFormatException e) {
            }
        }

        return null;
    }

    public static Integer toInteger(Object o) {
        if (o instanceof Integer) {
            return (Integer) o;
        } else if (o instanceof Number) {
            return ((Number) o).intValue();
        } else if (o instanceof String) {
            try {
                // Parsing as a double accepts forms like "3.9" or "1e2", and the cast truncates
                // toward zero, so "3.9" gives 3, "-3.9" gives -3, "NaN" gives 0 and values past
                // the int range clamp to Integer.MIN_VALUE or MAX_VALUE.
                return (int) Double.parseDouble((String) o);
            } catch (NumberFormatException e) {
            }
        }

        return null;
    }

    public static Long toLong(Object o) {
        if (o instanceof Long) {
            return (Long) o;
        } else if (o instanceof Number) {
            return ((Number) o).longValue();
        } else if (o instanceof String) {
            try {
                // Same truncation as toInteger but to long, so "1e3" gives 1000 and "2.7" gives 2.
                return (long) Double.parseDouble((String) o);
            } catch (NumberFormatException e) {
            }
        }

        return null;
    }

    /**
     * Only null maps to null; any other object goes through String.valueOf, so the Integer 5
     * becomes "5".
     */
    public static String toStr(Object o) {
        if (o instanceof String) {
            return (String) o;
        } else if (o != null) {
            return String.valueOf(o);
        } else {
            return null;
        }
    }

    /**
     * With a null value the message names only the key or index; otherwise it adds the value, the
     * key or index, the value's class name and the required type.
     */
    public static JSONException typeMismatch(Object indexOrName, Object actual, String requiredType)
            throws JSONException {
        if (actual == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + indexOrName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{})
                + actual + StringDecoder.decode(new byte[]{}, new byte[]{})
                + indexOrName + StringDecoder.decode(new byte[]{}, new byte[]{})
                + actual.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requiredType);
    }

    public static JSONException keyMismatch(Object actual, String requiredType)
            throws JSONException {
        // A null value gives a fixed message with no class or type details.
        if (actual == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + actual + StringDecoder.decode(new byte[]{}, new byte[]{}) + actual.getClass()
                .getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requiredType);
    }

    /**
     * Forwards to the two-argument keyMismatch, so at each arity both names behave the same.
     */
    public static JSONException typeMismatch(Object actual, String requiredType) throws JSONException {
        return keyMismatch(actual, requiredType);
    }

    /**
     * Forwards to the three-argument typeMismatch.
     */
    public static JSONException keyMismatch(Object indexOrName, Object actual, String requiredType)
            throws JSONException {
        return typeMismatch(indexOrName, actual, requiredType);
    }
}
