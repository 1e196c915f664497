/*
 * Static helpers for turning numbers into display strings, rounding, and simple checks on arrays
 * and strings. formatSize divides by 1024 up to four times and formats the first value below 1024
 * with the chosen number of decimal places.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * 数值格式化工具
 */
public class NumberFormatUtils {

    /**
     * 格式化浮点数
     *
     * @param number 需要格式化的浮点数
     * @return 格式化后的字符串
     */
    public static String formatAmount(double number) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
    }

    /**
     * 按 1024 进制逐级换算并格式化大小
     *
     * @param size       原始大小
     * @param multiplier 格式化后保留的小数位数
     * @return 格式化后的大小字符串
     */
    public static String formatSize(double size, int multiplier) {
        // Each step divides by 1024. For size 1536 with multiplier 2: k is 1.5 and m is below 1,
        // so the result is "1.50" plus the second suffix.
        double k = size / 1024.0;
        if (k < 1) {
            // Under 1024 the raw double is joined unrounded, so 512 gives "512.0" plus the first
            // suffix.
            return size + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double m = k / 1024.0;
        if (m < 1) {
            // Going through Double.toString makes BigDecimal round the shortest decimal form
            // rather than the exact binary value.
            return new BigDecimal(Double.toString(k)).setScale(multiplier, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double g = m / 1024.0;
        if (g < 1) {
            return new BigDecimal(Double.toString(m)).setScale(multiplier, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double t = g / 1024.0;
        if (t < 1) {
            return new BigDecimal(Double.toString(g)).setScale(multiplier, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // From the fifth unit upward the value is never scaled down again, so it can exceed
            // 1024.
            return new BigDecimal(t).setScale(multiplier, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 四舍五入保留一位小数
     *
     * @param number 需要四舍五入的浮点数
     * @return 四舍五入后的浮点数
     */
    public static double roundToOneDecimal(double number) {
        // The BigDecimal(double) constructor uses the exact binary value, so a number written with
        // a trailing 5 may not round upward.
        return new BigDecimal(number).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 从整数数组中去最大值
     *
     * @param indexs 整数数组
     * @return 数组中的最大值
     */
    public static int maxOf(int[] indexs) {
        // An empty array throws ArrayIndexOutOfBoundsException here, and a null array throws
        // NullPointerException.
        int max = indexs[0];
        for (int i : indexs) {
            if (i > max) {
                max = i;
            }
        }
        return max;
    }

    /**
     * 是否是数字
     *
     * @param str 字符串
     * @return true or false
     */
    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        // An empty string passes this loop and returns true; a sign or decimal point returns
        // false; Character.isDigit also accepts non-ASCII digits.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 格式化浮点数
     *
     * @param number 需要格式化的浮点数
     * @return 格式化后的字符串
     */
    public static String formatValue(double number) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
    }

    /**
     * 格式化浮点数
     *
     * @param number 需要格式化的浮点数
     * @return 格式化后的字符串
     */
    public static String formatNumber(double number) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
    }

}
