/*
 * Decides whether a numeric value passed as currentVersion clears an ecpm threshold drawn from two
 * sources, and returns true as soon as one passes. The stored config supplies a count of finished
 * reward videos and a delimited history of recent ecpms. The first EcpmTier whose inclusive
 * video-count range holds that count sets the first threshold. The mean of the last
 * stats.recentTimes history entries, scaled by stats.beyondPercent and a decoded factor, sets the
 * second. With no config, or when neither threshold is met, the method returns false.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

/**
 * 更新检查器
 */
public class EcpmThresholdChecker {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 当 currentVersion 不低于区间匹配记录的 ecpm，
     * 或不低于最近若干次 ecpm 的均值乘以比例时返回 true
     */
    public static boolean isUpdateAvailable(List<EcpmTier> recordList, BeyondStats stats, String currentVersion) {
        if (AppDebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            if (recordList != null) {
                recordList.toString();
            }
            if (stats != null) {
                stats.toString();
            }
        }
        // A null config skips both checks, so the method falls through to return false.
        AdStats config = ConfigStore.loadConfig();
        if (config != null) {
            String configInfo = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + config.toString();
            if (recordList != null) {
                long rewardVideoFinishCount = config.rewardVideoFinishCount;
                for (EcpmTier record : recordList) {
                    // Both bounds are inclusive, so with a count of 5 the tiers 5..10 and 0..5
                    // both match; only the first matching tier in list order is tried.
                    if (record.startVideoTimes <= rewardVideoFinishCount && rewardVideoFinishCount <= record.endVideoTimes) {
                        if (AppDebugConfig.isDebug()) {
                            String recordInfo = StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + record.toString();
                        }
                        // A currentVersion or tier ecpm that BigDecimal cannot parse is swallowed
                        // here, and control moves on to the average check, just as it does when
                        // the value is below the tier's ecpm.
                        try {
                            if (new BigDecimal(currentVersion).compareTo(new BigDecimal(record.ecpm)) >= 0) {
                                if (AppDebugConfig.isDebug())
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{});
                                return true;
                            }
                        } catch (Exception e) {
                        }
                        // Stops after the first matching tier whether or not it passed, so later
                        // overlapping tiers are never consulted.
                        break;
                    }
                }
            }

            if (AppDebugConfig.isDebug())
                StringDecoder.decode(new byte[]{}, new byte[]{});
            // The average check runs only when stats is non-null and the config holds a history
            // string; otherwise a failed tier check ends in false.
            if (stats != null) {
                String ecpmsString = config.lastRewardVideoEcpms;
                if (ecpmsString != null) {
                    String split = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    List<String> ecpms = Arrays.asList(ecpmsString.split(split));
                    int recentTimes = stats.recentTimes;
                    if (AppDebugConfig.isDebug()) {
                        String sizeInfo = StringDecoder.decode(new byte[]{}, new byte[]{})
                                + ecpms.size();
                    }
                    // When the history has fewer entries than recentTimes, the average check is
                    // skipped entirely.
                    if (ecpms.size() >= recentTimes) {
                        if (AppDebugConfig.isDebug())
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                        int size = ecpms.size();
                        // Keeps only the last recentTimes entries: with 5 entries and recentTimes
                        // 3, subList(2, 5) keeps the final three.
                        if (size > recentTimes)
                            ecpms = ecpms.subList((size - recentTimes), ecpms.size());
                        BigDecimal sum = new BigDecimal(0);
                        // This parsing sits outside the try, so a non-numeric history entry throws
                        // NumberFormatException out to the caller.
                        for (String ecpm : ecpms) {
                            sum = sum.add(new BigDecimal(ecpm));
                        }
                        try {
                            // divide keeps the sum's scale and rounds HALF_UP, so entries 10, 11
                            // and 13 give 34 / 3 = 11 at scale 0, not 11.33. When recentTimes is 0
                            // the kept list is empty, and the division by zero throws
                            // ArithmeticException, which the catch turns into a false result.
                            BigDecimal average = sum.divide(new BigDecimal(ecpms.size()), RoundingMode.HALF_UP)
                                    .multiply(new BigDecimal(stats.beyondPercent).multiply(new BigDecimal(StringDecoder.decode(new byte[]{},
                                    new byte[]{}))));
                            if (AppDebugConfig.isDebug()) {
                                String averageInfo = StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + average.toString();
                            }
                            // The value passes when it is at least the scaled average, so equality
                            // counts as passing.
                            if (new BigDecimal(currentVersion).compareTo(average) >= 0) {
                                if (AppDebugConfig.isDebug())
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{});
                                return true;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        if (AppDebugConfig.isDebug())
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
        return false;
    }
}
