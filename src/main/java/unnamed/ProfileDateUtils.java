package unnamed;

import java.util.Date;

/**
 * The current time as analytics profiles record it.
 */
public class ProfileDateUtils {

    /**
     * 24-hour clock, to the second.
     */
    public static String formatCurrentTime() {
        return DateUtil.formatWithPattern(new Date(), "yyyy-MM-dd HH:mm:ss");
    }
}
