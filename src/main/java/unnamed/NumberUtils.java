/*
 * Static helpers for number formatting, rounding, finding an array maximum and checking for
 * digit-only strings. The methods keep no state and do not call one another. Several format
 * patterns and unit suffixes come from StringDecoder.decode at call time, so the exact output text
 * is set by those decoded strings.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberUtils {
    /**
     * String.format without a Locale uses the default format locale, so the decimal separator may
     * differ by device.
     */
    public static String formatDouble(double value) {
        long t0 = System.currentTimeMillis();
        String r = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598116L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public static double roundToOneDecimal(double value) {
        long t0 = System.currentTimeMillis();
        // new BigDecimal(double) keeps the exact binary value before rounding half-up. Thus 2.25,
        // which is exact in binary, becomes 2.3, while 0.15, stored slightly below 0.15, becomes
        // 0.1.
        double r = new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598116L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Needs a non-empty array: an empty one throws ArrayIndexOutOfBoundsException at numbers[0],
     * and a null one throws NullPointerException. Seeding with the first element lets all-negative
     * arrays work.
     */
    public static int findMax(int[] numbers) {
        long t0 = System.currentTimeMillis();
        int m = numbers[0];
        for (int i : numbers) {
            if (i > m) {
                m = i;
            }
        }
        long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598116L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return m;
    }

    public static String formatDoubleShort(double value) {
        long t0 = System.currentTimeMillis();
        String r = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598116L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Picks the largest power-of-1024 unit that keeps the value at least 1. It rounds to scale
     * decimal places half-up and appends a decoded suffix for that unit.
     */
    public static String formatBytes(double bytes, int scale) {
        long t0 = System.currentTimeMillis();
        if (bytes / 1024d < 1) {
            // Below 1024 the double is concatenated unrounded, so 512 gives "512.0" followed by
            // the suffix, and scale is ignored. Negative inputs also land here.
            String r = bytes + StringDecoder.decode(new byte[]{}, new byte[]{});
            long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598116L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
        } else if (bytes / 1024d / 1024d < 1) {
            // Going through Double.toString rounds the shortest decimal form rather than the
            // binary value. For example, 1536 bytes with scale 1 gives 1.5, and 1.5 * 1024 * 1024
            // falls through to the next branch with the same result.
            String r = new BigDecimal(Double.toString(bytes / 1024d)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598116L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
        } else if (bytes / 1024d / 1024d / 1024d < 1) {
            String r = new BigDecimal(Double.toString(bytes / 1024d / 1024d)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598116L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
        } else if (bytes / 1024d / 1024d / 1024d / 1024d < 1) {
            String r = new BigDecimal(Double.toString(bytes / 1024d / 1024d / 1024d)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598116L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
        }
        // Values of 1024^4 bytes or more reach here and use new BigDecimal(double), so rounding
        // works on the exact binary value.
        String r = new BigDecimal(bytes / 1024d / 1024d / 1024d / 1024d).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598116L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * 格式化
     */
    public static String formatDecimal(double value) {
        long t0 = System.currentTimeMillis();
        String r = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598116L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * 判断是否是数字
     *
     * @param str 内容
     * @return true 是
     */
    public static boolean isNumeric(String str) {
        long t0 = System.currentTimeMillis();
        // Null returns false, but an empty string skips the loop and returns true.
        if (str == null) {
            long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598116L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0-9. A sign, a
            // decimal point or a space makes the result false.
            if (!Character.isDigit(str.charAt(i))) {
                long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598116L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
        long t1 = System.currentTimeMillis(); if (t1 - t0 > 1708940598116L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }
}
