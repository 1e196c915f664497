/*
 * Tracks daily success counts in user preferences and decides whether the current device falls in
 * an enabled bucket. sync reads four stored values: a day number, a count, a date and a JSON list
 * of RecordItem entries. It picks the first entry whose key equals the last character of the
 * cached OAID and measures the days between today and the stored date. When isSuccess is true, it
 * updates and commits the day and count. isEligible then maps the entry's start and count codes
 * onto rules for those values. Missing data, an unmatched key or any exception gives false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

public class RecordSyncHelper  {
    /**
     * Decoded once, when the class is initialized.
     */
    public static final String label = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean sync(boolean isSuccess) {
        PrefsStore appPrefs = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        // A -1 default marks a missing int, and an empty string marks a missing string. The guard
        // below checks for both.
        int recordDay = appPrefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int recordCount = appPrefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String recordDate = appPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String recordList = appPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String recordInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + recordDay
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + recordCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + recordDate;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String listInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + recordList;

        // Any missing value aborts before parsing, and nothing is written to preferences.
        if (TextUtils.isEmpty(recordDate) || recordDay == -1 || recordCount == -1 || TextUtils.isEmpty(recordList)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        try {
            // Malformed JSON throws, which the catch below turns into false.
            List<RecordItem> list = JSON.parseArray(recordList, RecordItem.class);
            if (list == null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            String oaid = ServerRequestParams.getCachedOaid(AppUtils3.getApplication());
            if (TextUtils.isEmpty(oaid)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            // The OAID is known to be non-empty here, so substring is in range. For example, an
            // OAID ending in "7" selects the entry whose key is "7".
            String oaid2 = oaid.substring(oaid.length() - 1);

            Integer startVal = null;
            Integer countVal = null;
            // Only the first matching entry is used; later entries with the same key are ignored.
            for (RecordItem ITEM : list) {
                if (oaid2.equals(ITEM.key)) {
                    startVal = ITEM.start;
                    countVal = ITEM.count;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String matchInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + ITEM.key
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + startVal
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + countVal;
                    break;
                }
            }

            if (startVal == null || countVal == null) {
                return false;
            }

            String curDate = DateUtil.formatDate(new Date());
            int days = DateUtil.daysBetween(curDate, recordDate);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String dateInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + curDate
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + recordDate
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + days;
            // A result of -1 from daysBetween is treated as a failed date comparison.
            if (days == -1) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            // recordDay stores days + 1, so an offset of 0 is kept as 1. If the stored day
            // matches, the count grows: with days = 0, recordDay = 1 and count 2, the count
            // becomes 3. Otherwise both values reset: with days = 1 and a stored recordDay of 1,
            // recordDay becomes 2 and the count becomes 1.
            if (isSuccess) {
                if (recordDay == days + 1) {
                    recordCount ++;
                } else {
                    recordDay = days + 1;
                    recordCount = 1;

                    appPrefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), recordDay);
                }
                // The count is written in both branches, but the day only when it changes. commit2
                // is called after both puts.
                appPrefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), recordCount);
                appPrefs.commit2();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String updateInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + recordCount
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + recordDay;
            }
            // When isSuccess is true, the just-updated day and count are evaluated; otherwise the
            // stored values are used unchanged.
            boolean res = isEligible(startVal, countVal, recordDay, recordCount);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + res;
            return res;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * start picks the rule for day: 0 needs day > 1, 1 needs day == 1, and 2 accepts any day.
     * count picks the rule for cur: 0 needs cur > 1, 1 needs cur == 1, and 2 accepts any value.
     * Both rules must hold. For example, start = 1, count = 0, day = 1 and cur = 3 returns true.
     */
    public static boolean isEligible(int start, int count, int day, int cur) {
        if (start == 0 && count == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return day > 1 && cur > 1;
        }

        if (start == 0 && count == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return day > 1 && cur == 1;
        }

        if (start == 0 && count == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return day > 1;
        }

        if (start == 1 && count == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return day == 1 && cur > 1;
        }

        if (start == 1 && count == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return day == 1 && cur == 1;
        }

        if (start == 1 && count == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return day == 1;
        }

        if (start == 2 && count == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return cur > 1;
        }

        if (start == 2 && count == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return cur == 1;
        }

        if (start == 2 && count == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        // Any start or count outside 0 to 2 falls through to false.
        return false;
    }
}
