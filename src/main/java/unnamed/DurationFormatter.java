/*
 * Formats a millisecond span as days, hours, minutes and seconds, each followed by a decoded unit
 * string.
 */
package unnamed;

import java.util.Date;

public class DurationFormatter {

    private DurationFormatter() {}

    public static String formatBetween(Date startDate, Date endDate) {
        long durationMillis = endDate.getTime() - startDate.getTime();
        return formatMillis(durationMillis);
    }

    public static String formatMillis(long durationMillis) {
        // Each unit takes the remainder left by the next larger unit. For example, 90061000 ms
        // gives 1 day, 1 hour, 1 minute and 1 second. Negative spans give negative parts, because
        // Java's % keeps the sign.
        final long days = durationMillis / (24 * 60 * 60 * 1000L);
        final long hours = (durationMillis % (24 * 60 * 60 * 1000L)) / (60 * 60 * 1000L);
        final long minutes = (durationMillis % (60 * 60 * 1000L)) / (60 * 1000L);
        final long seconds = (durationMillis % (60 * 1000L)) / 1000L;
        return days + StringDecoder.decode(new byte[]{}, new byte[]{}) + hours + StringDecoder.decode(new byte[]{}, new byte[]{}) + minutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
