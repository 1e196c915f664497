/*
 * Static helpers that format the current time as "yyyy-MM-dd HH:mm:ss" and parse HTTP-style GMT
 * dates, that same local pattern, and Unix seconds; a parse failure returns null.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class HttpDateUtils {
    private static final String datePattern = "yyyy-MM-dd HH:mm:ss";

    public static String formatNow() {
        // A new SimpleDateFormat is built on each call, since that class is not thread-safe. It
        // uses the default time zone and locale.
        SimpleDateFormat format = new SimpleDateFormat(datePattern);
        return format.format(new Date());
    }

    /**
     * 解析时间
     * 支持date形式的数字 和 http服务器的date格式
     *
     * @param dateDesc string of date
     * @return date instance
     */
    public static Date parseDate(String dateDesc) {
        // Text without "GMT" is read as whole Unix seconds, e.g. "1700000000" becomes
        // 1700000000000 ms. Non-numeric text returns null, and a null dateDesc throws here.
        if (dateDesc.indexOf("GMT") < 0) {//当做时间戳解析
            try {
                Long ts = Long.valueOf(dateDesc);
                return new Date(ts * 1000);//s->ms
            } catch (Exception e) {
            }
            return null;
        }
        // Locale.US keeps English day and month names parseable, e.g. "Sun, 06 Nov 1994 08:49:37
        // GMT".
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(dateDesc.trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isAfter(Date source, Date target) {
        // Returns false if either date is null, and also for equal times.
        if (source == null || target == null) return false;
        long mus = source.getTime() - target.getTime();
        return mus > 0;
    }

    public static Date parseDateTime(String timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat(datePattern);
        try {
            return format.parse(timeStamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解析unix时间
     */
    public static Date fromUnixSeconds(Long timestamp) {
        try {
            // A null timestamp throws on unboxing; the exception is caught and null is returned.
            return new Date(timestamp * 1000);//to ms
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
