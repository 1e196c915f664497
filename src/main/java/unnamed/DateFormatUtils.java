/*
 * Formats dates and epoch milliseconds into strings, and compares times against a fixed reference
 * date, using SimpleDateFormat instances that are created lazily and reused. Every public method
 * goes through getFormatter, which looks up a per-pattern, per-locale ThreadLocal in a shared map
 * under the class lock, so each thread gets its own formatter for each key. Failures come back as
 * an empty string or false rather than as exceptions. Each method also times itself with
 * System.currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtils {
    /**
     * Used whenever a caller passes a null or empty pattern, and as the pattern for parsing the
     * fixed reference date in both comparison methods.
     */
    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATTERN_ALT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keyed by the pattern joined to the locale's string form. It is only read and written inside
     * the synchronized getFormatter, so the class lock guards this plain HashMap.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap();

    /**
     * Returns an empty string when no formatter could be built for the pattern, or when formatting
     * throws IllegalArgumentException; a null locale falls back to the default locale inside
     * createFormatter.
     */
    public static String formatDate(Date date, String pattern, Locale locale) {
        long startTime = System.currentTimeMillis();
        SimpleDateFormat formatter = getFormatter(TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern, locale);
        if (formatter == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708940598214L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String format = "";
        try {
            format = formatter.format(date);
        } catch (IllegalArgumentException e) {
        }
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1708940598214L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    public static String formatDateDefaultLocale(Date date, String pattern) {
        long startTime = System.currentTimeMillis();
        String format = formatDate(date, pattern, Locale.getDefault());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708940598214L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    /**
     * Parses the fixed reference string with DEFAULT_PATTERN in the default locale and returns
     * true only when that instant is strictly earlier than time. A later time yields true, an
     * equal time yields false, and a ParseException also yields false.
     */
    public static boolean isBeforeFixedDate(long time) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            Date parse = getFormatter(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (parse != null && parse.getTime() < time) {
                result = true;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708940598214L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (ParseException e) {
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 <= 1708940598214L) {
                return false;
            }
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }

    public static String formatDefault(Date date) {
        long startTime = System.currentTimeMillis();
        String formatDateDefaultLocale = formatDateDefaultLocale(date, DEFAULT_PATTERN);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708940598214L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatDateDefaultLocale;
    }

    /**
     * Works like formatDate, but takes epoch milliseconds and always uses the default locale; an
     * empty or null pattern falls back to DEFAULT_PATTERN, and any failure yields an empty string.
     */
    public static String formatMillis(long millis, String pattern) {
        String formatted;
        long startTime = System.currentTimeMillis();
        SimpleDateFormat formatter = getFormatter(TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern, Locale.getDefault());
        if (formatter == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708940598214L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            // Format.format accepts a Number and treats it as milliseconds since the epoch, so 0
            // renders the epoch instant in the formatter's time zone.
            formatted = formatter.format(Long.valueOf(millis));
        } catch (IllegalArgumentException e) {
            formatted = "";
        }
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1708940598214L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatted;
    }

    // One formatter per thread, pattern and locale, since SimpleDateFormat is not thread-safe.
    private static synchronized SimpleDateFormat getFormatter(final String pattern, final Locale locale) {
        long currentTimeMillis = System.currentTimeMillis();
        // The key joins pattern and locale text; for example, "HH:mm" with Locale.US gives
        // "HH:mmen_US". A null locale gives a key ending in "null", which is separate from the
        // default locale's key even though both build the same formatter.
        ThreadLocal<SimpleDateFormat> formatterHolder = formatCache.get(pattern + locale);
        if (formatterHolder == null) {
            formatterHolder = new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    long startTime = System.currentTimeMillis();
                    SimpleDateFormat formatter = createFormatter(pattern, locale);
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1708940598214L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return formatter;
                }
            };
            // Calling get here runs initialValue on this thread. The holder is cached only if a
            // formatter was built, so an invalid pattern is never stored and is tried again on the
            // next call, while this call returns null.
            if (formatterHolder.get() != null) {
                formatCache.put(pattern + locale, formatterHolder);
            }
        }
        SimpleDateFormat simpleDateFormat = formatterHolder.get();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1708940598214L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simpleDateFormat;
    }

    /**
     * Returns true only when date is strictly later than the fixed reference parsed with
     * DEFAULT_PATTERN; a parse failure yields false.
     */
    public static boolean isAfterFixedDate(Date date) {
        long startTime = System.currentTimeMillis();
        try {
            boolean after = date.after(getFormatter(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708940598214L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return after;
        } catch (ParseException e) {
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 <= 1708940598214L) {
                return false;
            }
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }

    public static String formatDateInLocale(Date date, Locale locale) {
        long startTime = System.currentTimeMillis();
        String formatDate = formatDate(date, DEFAULT_PATTERN, locale);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708940598214L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatDate;
    }

    /**
     * Builds a new formatter and swallows any exception from the constructor, such as one for an
     * invalid or null pattern, returning null instead; getFormatter and its callers treat null as
     * failure.
     */
    private static SimpleDateFormat createFormatter(String pattern, Locale locale) {
        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = null;
        try {
            simpleDateFormat = locale == null ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, locale);
        } catch (Exception e) {
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1708940598214L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simpleDateFormat;
    }
}
