/*
 * Static helpers that parse, format, convert and shift date strings and Date values, and most of
 * them are built on a few shared cores. String-based calls first run detectStyle. It tries every
 * DateStyle that is not display-only with a strict per-thread SimpleDateFormat, then lets
 * pickClosestTime choose among the patterns that consumed the whole string. The chosen style then
 * drives parseDate and formatWithStyle, so shifted or converted output keeps the input's own
 * layout. Date arithmetic goes through addCalendarField and field reads go through getField, both
 * on a default-zone Calendar. Most failures come back as null, 0 or -1 rather than as exceptions,
 * and caught exceptions are printed.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateUtil {

    /*
     * Function：自动识别输入字符串的时间格式，返回合适的DateStyle类型
     */
    public static DateStyle detectStyle(String dateStr) {
        // Keyed by parsed epoch millis, so when two styles yield the same instant the later style
        // in DateStyle.values() order replaces the earlier one here, while lstLong keeps both
        // copies.
        Map<Long, DateStyle> patternSet = new HashMap<Long, DateStyle>();
        List<Long> lstLong = new ArrayList<Long>();
        Date nearestDate = null;

        for (DateStyle dateStyle : DateStyle.values()) {
            // Display-only styles are never candidates for recognition.
            if (dateStyle.isShowOnly()) {
                continue;
            }
            Date date = null;
            if (dateStr != null) {
                try {
                    // Parsing with a ParsePosition returns null instead of throwing on a mismatch,
                    // and the position afterwards shows how much of the text was consumed.
                    ParsePosition position = new ParsePosition(0);
                    //根据指定的格式解析时间字符串，例如将字符串2023/04/14转为Date对象
                    Date parsed = getFormat(dateStyle.getValue()).parse(dateStr, position);
                    //只有整个字符串都被解析时才采用该结果
                    if (position.getIndex() == dateStr.length()) {
                        date = parsed;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    date = null;
                    //捕获异常，将date置为null
                }
            }
            //将日期和对应的DateStyle存入Map
            if (date != null) {
                lstLong.add(date.getTime());
                patternSet.put(date.getTime(), dateStyle);
            }
        }

        //从解析结果中选出一个时间，再取其对应的DateStyle
        nearestDate = pickClosestTime(lstLong);
        // Null when dateStr is null, when nothing parsed, or when pickClosestTime declines to
        // choose, as it does with exactly two candidates.
        return nearestDate != null ? patternSet.get(nearestDate.getTime()) : null;
    }

    /**
     * 将字符串时间转换为时分秒格式
     * 例如2023/04/12 10:02:12 >>> 10:02:12 (DateStyle.HH_MM_SS)
     */
    public static String reformatToTime(String dateStr) {
        return convertStyle(dateStr, DateStyle.HH_MM_SS);
    }

    /*
     * Function：字符串类型在DateStyle格式上增加天数，新的时间以相同时间类型返回
     */
    public static String shiftDays(String dateStr, int amount) {
        // Calendar.add carries into larger fields, so one day past a month's last day lands on the
        // 1st of the next month.
        return shiftField(dateStr, Calendar.DATE, amount);
    }

    public static String shiftHours(String dateStr, int amount) {
        return shiftField(dateStr, Calendar.HOUR_OF_DAY, amount);
    }

    public static int getHour(String dateStr) {
        // An unrecognized string parses to null, and getField then reports 0.
        return getHour(parseDate(dateStr));
    }

    public static int getMonth(Date date) {
        // Calendar.MONTH counts January as 0, hence the +1; a null date gets 0 from getField and
        // so returns 1.
        return getField(date, Calendar.MONTH) + 1;
    }

    public static Date parseDate(String dateStr) {
        // The style is detected first, and that same style is then used to parse.
        return parseDate(dateStr, detectStyle(dateStr));
    }

    public static Date addDays(Date date, int amount) {
        return addCalendarField(date, Calendar.DATE, amount);
    }

    public static String reformatToDate(String dateStr) {
        return convertStyle(dateStr, DateStyle.YYYY_MM_DD);
    }

    public static int getSecond(Date date) {
        return getField(date, Calendar.SECOND);
    }

    public static String shiftMonths(String dateStr, int amount) {
        // Calendar.add clamps a day the target month lacks, e.g. Jan 31 plus one month gives the
        // last day of February.
        return shiftField(dateStr, Calendar.MONTH, amount);
    }

    public static String shiftYears(String dateStr, int amount) {
        return shiftField(dateStr, Calendar.YEAR, amount);
    }

    public static String formatWithPattern(Date date, String pattern) {
        // Stays null for a null date; an invalid pattern makes getFormat throw, which is caught,
        // printed and also leaves null.
        String formatDate = null;
        if (date != null) {
            try {
                formatDate = getFormat(pattern).format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return formatDate;
    }

    /**
     * 找出相差最小的两个时间，返回其中绝对值较大的那个；候选不足时返回null
     */
    private static Date pickClosestTime(List<Long> lstLong) {
        // 0 doubles as "nothing chosen", so a lone candidate at epoch 0 also ends in null.
        long closestTime = 0;
        // Maps each pairwise difference to its pair; pairs with equal differences overwrite, so
        // the last such pair in loop order is kept.
        Map<Long, long[]> diffSet = new HashMap<Long, long[]>();
        List<Long> diff = new ArrayList<Long>();
        if (lstLong != null && lstLong.size() > 0) {
            // A single candidate is returned as is.
            if (lstLong.size() <= 1) {
                closestTime = lstLong.get(0);
            } else {
                for (int i = 0; i < lstLong.size(); i++) {
                    for (int j = i + 1; j < lstLong.size(); j++) {
                        //获取所有时间的时间差
                        diff.add(Math.abs((lstLong.get(i) - lstLong.get(j))));
                        long[] date = {lstLong.get(i), lstLong.get(j)};
                        diffSet.put(Math.abs((lstLong.get(i) - lstLong.get(j))), date);
                    }
                }
                long temp = -1;
                //获取最小的那个时间差，单位为：毫秒
                if (!diff.isEmpty()) {
                    temp = diff.get(0);
                    for (int i = 1; i < diff.size(); i++) {
                        if (temp > diff.get(i)) {
                            temp = diff.get(i);
                        }
                    }
                }
                if (temp != -1) {
                    long[] lDate = diffSet.get(temp);
                    // diff holds n(n-1)/2 entries, so this needs at least three candidates; with
                    // exactly two, closestTime stays 0 and null is returned. Example: 1000, 1500
                    // and 5000 give differences 500, 4000 and 3500; the minimum 500 maps to {1000,
                    // 1500}, and 1500 is returned.
                    if (diff.size() > 1) {
                        closestTime = Math.abs(lDate[0]) > Math.abs(lDate[1]) ? lDate[0] : lDate[1];
                    }
                }
            }
        }
        if (closestTime != 0) {
            return new Date(closestTime);
        }
        return null;
    }

    public static String toStyle(String dateStr, DateStyle style) {
        return convertStyle(dateStr, style);
    }

    public static Date addHours(Date date, int amount) {
        return addCalendarField(date, Calendar.HOUR_OF_DAY, amount);
    }

    public static String convertBetweenStyles(String dateStr, DateStyle source, DateStyle target) {
        // Null when either style is null.
        return source != null && target != null ? convertBetweenPatterns(dateStr, source.getValue(), target.getValue()) : null;
    }

    public static Date addMonths(Date date, int amount) {
        return addCalendarField(date, Calendar.MONTH, amount);
    }

    public static int getMinute(String dateStr) {
        return getMinute(parseDate(dateStr));
    }

    public static String convertBetweenPatterns(String dateStr, String sourcePattern, String targetPattern) {
        // Round trip through a Date; unparsable input or an invalid pattern yields null.
        return formatWithPattern(parseWithPattern(dateStr, sourcePattern), targetPattern);
    }

    /**
     * One SimpleDateFormat per thread, since the class is not thread-safe; getFormat points it at
     * the requested pattern on every call.
     */
    private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<SimpleDateFormat>();
    private static final Object formatLock = new Object();

    /**
     * Returns the calling thread's shared instance, so a caller must finish with it before the
     * same thread calls getFormat again. Non-lenient parsing rejects out-of-range fields such as
     * month 13 instead of rolling them over. An invalid pattern makes applyPattern throw
     * IllegalArgumentException.
     */
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getFormat(String pattern) throws RuntimeException {
        SimpleDateFormat df = formatCache.get();
        if (df == null) {
            synchronized (formatLock) {
                // The first pattern only seeds the instance; applyPattern below sets the one
                // actually used.
                df = new SimpleDateFormat(pattern);
                df.setLenient(false);
                formatCache.set(df);
            }
        }
        df.applyPattern(pattern);
        return df;
    }

    public static int getDayOfMonth(String dateStr) {
        return getDayOfMonth(parseDate(dateStr));
    }

    public static int getYear(String dateStr) {
        return getYear(parseDate(dateStr));
    }

    /**
     * Splits milliseconds into {days, hours, minutes, seconds} and drops leftover milliseconds.
     * For 90061000: 90061000 % 86400000 = 3661000 gives 1 hour, % 3600000 = 61000 gives 1 minute,
     * and % 60000 = 1000 gives 1 second, so the result is {1, 1, 1, 1}.
     */
    public static long[] splitDuration(long duration) {
        long day = toDays(duration);
        long hour = (duration % 86400000) / 3600000;
        long minute = (duration % 3600000) / 60000;
        long second = (duration % 60000) / 1000;
        return new long[]{day, hour, minute, second};
    }

    public static String formatTime(Date date) {
        return formatWithStyle(date, DateStyle.HH_MM_SS);
    }

    public static String formatWithStyle(Date date, DateStyle style) {
        return style != null ? formatWithPattern(date, style.getValue()) : null;
    }

    public static int getSecond(String dateStr) {
        return getSecond(parseDate(dateStr));
    }

    /**
     * Unlike detectStyle, parse(String) needs only a matching prefix, so trailing text is ignored;
     * a mismatch throws ParseException, which is caught and printed, leaving null.
     */
    public static Date parseWithPattern(String dateStr, String pattern) {
        Date date = null;

        if (dateStr != null) {
            try {
                date = getFormat(pattern).parse(dateStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return date;
    }

    public static String convertStyle(String dateStr, DateStyle toStyle) {
        // Null when the input's style is not recognized or toStyle is null.
        return convertBetweenStyles(dateStr, detectStyle(dateStr), toStyle);
    }

    public static String shiftSeconds(String dateStr, int amount) {
        return shiftField(dateStr, Calendar.SECOND, amount);
    }

    public static String convertToPattern(String dateStr, String targetPattern) {
        // The source pattern is whichever style detectStyle recognizes; null if none.
        return convertStyleToPattern(dateStr, detectStyle(dateStr), targetPattern);
    }

    public static Date addYears(Date date, int amount) {
        return addCalendarField(date, Calendar.YEAR, amount);
    }

    public static int getMinute(Date date) {
        return getField(date, Calendar.MINUTE);
    }

    /**
     * Uses the default time zone's Calendar; a null date returns null.
     */
    private static Date addCalendarField(Date date, int field, int amount) {
        Date newDate = null;
        if (date != null) {
            // 获得日历实例
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(field, amount);
            newDate = calendar.getTime();
        }
        return newDate;
    }

    public static Date addSeconds(Date date, int amount) {
        return addCalendarField(date, Calendar.SECOND, amount);
    }

    /**
     * 根据字段适应时间
     *
     * @param dateStr 例如:2023/04/12 10:02:12
     * @param field   要调整的Calendar字段
     * @param amount  调整的数量
     */
    private static String shiftField(String dateStr, int field, int amount) {
        String result = null;
        DateStyle style = detectStyle(dateStr);//例如输入：2024/04/01，返回：DateStyle.YYYY_MM_DD
        // Unrecognized input returns null without parsing.
        if (style != null) {
            Date date = parseDate(dateStr, style);
            date = addCalendarField(date, field, amount);//产生新的时间
            result = formatWithStyle(date, style);//根据DateStyle输出字符串
        }
        return result;
    }

    /**
     * Integer division truncates toward zero, so 86399999 ms is 0 days and -1 ms is also 0.
     */
    public static long toDays(long time) {
        return (time / (1000 * 60 * 60 * 24));
    }

    public static Week getWeek(String dateStr) {
        Week week = null;
        // Null when the string's style is not recognized.
        DateStyle style = detectStyle(dateStr);
        if (style != null) {
            Date date = parseDate(dateStr, style);
            week = getWeek(date);
        }
        return week;
    }

    public static int daysBetween(Date smallDate, Date bigDate) {
        // Formatting to YYYY_MM_DD and parsing back drops the time of day, so 23:59 and the next
        // day's 00:01 count as one day apart. A null date becomes null here and -1 is returned.
        // Argument order does not matter because of the absolute value.
        smallDate = parseDate(formatDate(smallDate), DateStyle.YYYY_MM_DD);
        bigDate = parseDate(formatDate(bigDate), DateStyle.YYYY_MM_DD);
        return smallDate != null && bigDate != null ? (int) (Math.abs((smallDate.getTime() - bigDate.getTime())) / (1000 * 60 * 60 * 24))
                : -1;
    }

    public static String convertStyleToPattern(String dateStr, DateStyle source, String targetPattern) {
        return source != null ? convertBetweenPatterns(dateStr, source.getValue(), targetPattern) : null;
    }

    public static int getDayOfMonth(Date date) {
        return getField(date, Calendar.DAY_OF_MONTH);
    }

    public static Date addMinutes(Date date, int amount) {
        return addCalendarField(date, Calendar.MINUTE, amount);
    }

    /**
     * 按解码得到的格式先格式化再解析回毫秒值，失败时返回原值
     */
    public static long normalizeMillis(long dateMillis) {
        long formatMillis = dateMillis;
        try {
            // The pattern is decoded on each call; any precision the pattern does not print is
            // lost in the format-and-parse round trip.
            String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
            SimpleDateFormat df = getFormat(pattern);
            Date date = new Date(dateMillis);
            String dateStr = df.format(date);
            date = df.parse(dateStr);
            formatMillis = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatMillis;
    }

    public static int getHour(Date date) {
        return getField(date, Calendar.HOUR_OF_DAY);
    }

    public static int daysBetween(String smallDate, String bigDate) {
        // Each string is parsed with its own detected style.
        return daysBetween(parseDate(smallDate), parseDate(bigDate));

    }

    public static String formatDate(Date date) {
        return formatWithStyle(date, DateStyle.YYYY_MM_DD);
    }

    /**
     * Signed: a bigTime smaller than smallTime gives a negative count, truncated toward zero.
     */
    public static int daysDiff(long bigTime, long smallTime) {
        long diff = bigTime - smallTime;
        return (int) (diff / (1000 * 60 * 60 * 24));
    }

    /**
     * True only when detectStyle recognizes the whole string; null is false.
     */
    public static boolean isValidDate(String dateStr) {
        boolean valid = false;
        if (dateStr != null) {
            DateStyle style = detectStyle(dateStr);
            if (style != null) {
                valid = true;
            }
        }

        return valid;
    }

    private static int getField(Date date, int field) {
        // A null date yields 0, which every int getter here passes through.
        int fieldVal = 0;
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
            fieldVal = calendar.get(field);
        }
        return fieldVal;
    }

    public static int getMonth(String dateStr) {
        return getMonth(parseDate(dateStr));
    }

    public static String shiftMinutes(String dateStr, int amount) {
        return shiftField(dateStr, Calendar.MINUTE, amount);
    }

    public static String convertPatternToStyle(String dateStr, String sourcePattern, DateStyle targetStyle) {
        return targetStyle != null ? convertBetweenPatterns(dateStr, sourcePattern, targetStyle.getValue())
                : null;
    }

    public static Date parseDate(String dateStr, DateStyle style) {
        return style != null ? parseWithPattern(dateStr, style.getValue()) : null;
    }

    public static int getYear(Date date) {
        return getField(date, Calendar.YEAR);
    }

    /**
     * date must be non-null, since it goes straight to Calendar.setTime.
     */
    public static Week getWeek(Date date) {
        Week week = null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0 to 6.
        int weekNumber = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        switch (weekNumber) {
            case 0:
                week = Week.SUNDAY;
                break;
            case 1:
                week = Week.MONDAY;
                break;
            case 2:
                week = Week.TUESDAY;
                break;
            case 3:
                week = Week.WEDNESDAY;
                break;
            case 4:
                week = Week.THURSDAY;
                break;
            case 5:
                week = Week.FRIDAY;
                break;
            case 6:
                week = Week.SATURDAY;
                break;
            default:
                break;
        }

        return week;

    }

    /**
     * Evaluated once when the class loads.
     */
    private static final String decodedText = StringDecoder.decode(new byte[]{}, new byte[]{});

}
