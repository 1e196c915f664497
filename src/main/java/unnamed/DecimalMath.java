package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 基于BigDecimal的精确数值计算工具
 */
public class DecimalMath {
    private static final int DEFAULT_SCALE = 10;

    /**
     * 生成min到max之间的随机整数（包含边界）
     * @param min 最小值（包含）
     * @param max 最大值（包含）
     * @return 随机整数
     */
    public static int randomInt(int min, int max) {
        if (max == min) return max;
        return (int)(Math.random() * (max - min + 1) + min);
    }

    /**
     * 精确乘法并四舍五入
     * @param a 第一个乘数
     * @param b 第二个乘数
     * @param scale 保留小数位数
     * @return 四舍五入后的结果
     */
    public static double multiplyRound(double a, double b, int scale) {
        BigDecimal bd1 = new BigDecimal(Double.toString(a));
        BigDecimal bd2 = new BigDecimal(Double.toString(b));
        return roundTo(bd1.multiply(bd2).doubleValue(), scale);
    }

    /**
     * 大数相加
     * @param a 第一个加数
     * @param b 第二个加数
     * @return 相加后的结果
     */
    public static BigDecimal addBig(String a, String b) {
        return new BigDecimal(a).add(new BigDecimal(b));
    }

    /**
     * 精确乘法
     * @param a 第一个乘数
     * @param b 第二个乘数
     * @return 乘法结果
     */
    public static double multiply2(double a, double b) {
        BigDecimal bd1 = new BigDecimal(Double.toString(a));
        BigDecimal bd2 = new BigDecimal(Double.toString(b));
        return bd1.multiply(bd2).doubleValue();
    }

    /**
     * 格式化数字字符串
     * @param number 待格式化的数字字符串
     * @return 格式化后的字符串，解析失败时返回原字符串
     */
    public static String parseAndFormat(String number) {
        try {
            return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .format(Double.parseDouble(number));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * 精确减法并指定精度
     * @param a 被减数
     * @param b 减数
     * @param scale 保留小数位数
     * @return 减法结果
     * @throws IllegalAccessException 当精度小于0时抛出
     */
    public static String subtractScaled(String a, String b, int scale) 
        throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(a).subtract(new BigDecimal(b))
            .setScale(scale, RoundingMode.HALF_UP).toString();
    }

    /**
     * 精确加法并指定精度
     * @param a 第一个加数
     * @param b 第二个加数
     * @param scale 保留小数位数
     * @return 加法结果
     * @throws IllegalAccessException 当精度小于0时抛出
     */
    public static String addScaled(String a, String b, int scale) 
        throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(a).add(new BigDecimal(b))
            .setScale(scale, RoundingMode.HALF_UP).toString();
    }

    /**
     * 精确乘法并指定精度
     * @param a 第一个乘数
     * @param b 第二个乘数
     * @param scale 保留小数位数
     * @return 乘法结果
     * @throws IllegalArgumentException 当精度小于0时抛出
     */
    public static String multiplyScaled(String a, String b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(a).multiply(new BigDecimal(b))
            .setScale(scale, RoundingMode.HALF_UP).toString();
    }

    /**
     * 精确除法并四舍五入
     * @param a 被除数
     * @param b 除数
     * @param scale 保留小数位数
     * @return 除法结果
     */
    public static double divideRound(double a, double b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd1 = new BigDecimal(Double.toString(a));
        BigDecimal bd2 = new BigDecimal(Double.toString(b));
        return bd1.divide(bd2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 对double值四舍五入
     * @param value 待四舍五入的值
     * @param scale 保留小数位数
     * @return 四舍五入后的值
     */
    public static double roundTo(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(Double.toString(value))
            .setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 生成0到max之间的随机整数
     * @param max 最大值
     * @return 随机整数
     */
    public static int randomUpTo(int max) {
        return randomInt(0, max);
    }

    /**
     * 精确加法
     * @param a 第一个加数
     * @param b 第二个加数
     * @return 加法结果
     */
    public static double add2(double a, double b) {
        BigDecimal bd1 = new BigDecimal(Double.toString(a));
        BigDecimal bd2 = new BigDecimal(Double.toString(b));
        return bd1.add(bd2).doubleValue();
    }

    /**
     * 比较两个大数的大小
     * @param a 第一个数
     * @param b 第二个数
     * @return 如果a大于b返回true，否则返回false
     */
    public static boolean isGreater(String a, String b) {
        return new BigDecimal(a).compareTo(new BigDecimal(b)) > 0;
    }

    /**
     * 使用默认精度进行除法运算
     * @param a 被除数
     * @param b 除数
     * @return 除法结果
     */
    public static double divide2(double a, double b) {
        return divideRound(a, b, DEFAULT_SCALE);
    }

    /**
     * 对字符串形式的数字进行四舍五入
     * @param value 待四舍五入的数字字符串
     * @param scale 保留小数位数
     * @return 四舍五入后的字符串
     */
    public static String roundString(String value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(value)
            .setScale(scale, RoundingMode.HALF_UP).toString();
    }

    /**
     * 字符串形式的大数相除
     * @param a 被除数
     * @param b 除数
     * @param scale 保留小数位数
     * @return 除法结果
     */
    public static String divideString(String a, String b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).toString();
    }

    /**
     * 字符串形式的大数相减
     * @param a 被减数
     * @param b 减数
     * @return 减法结果
     */
    public static BigDecimal subtractBig(String a, String b) {
        return new BigDecimal(a).subtract(new BigDecimal(b));
    }

    /**
     * 字符串形式的大数求余
     * @param a 被除数
     * @param b 除数
     * @param scale 保留小数位数
     * @return 余数
     */
    public static String remainderScaled(String a, String b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(a).remainder(new BigDecimal(b))
            .setScale(scale, RoundingMode.HALF_UP).toString();
    }

    /**
     * 精确减法
     * @param a 被减数
     * @param b 减数
     * @return 减法结果
     */
    public static double subtract2(double a, double b) {
        BigDecimal bd1 = new BigDecimal(Double.toString(a));
        BigDecimal bd2 = new BigDecimal(Double.toString(b));
        return bd1.subtract(bd2).doubleValue();
    }

    /**
     * 字符串形式的大数相乘
     * @param a 第一个乘数
     * @param b 第二个乘数
     * @return 乘法结果
     */
    public static BigDecimal multiplyBig(String a, String b) {
        return new BigDecimal(a).multiply(new BigDecimal(b));
    }

    /**
     * 使用默认精度的大数除法
     * @param a 被除数
     * @param b 除数
     * @return 除法结果
     */
    public static String divideDefault(String a, String b) {
        return divideString(a, b, DEFAULT_SCALE);
    }

    /**
     * 将double值格式化为字符串
     * @param number 待格式化的数字
     * @return 格式化后的字符串
     */
    public static String formatDouble(double number) {
        return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(number);
    }

    /**
     * 格式化计数（达到10000时以万为单位，保留1位小数）
     * @param count 计数值
     * @return 格式化后的字符串
     */
    public static String formatCount(long count) {
        if (count <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        
        if (count < 10000) {
            return String.valueOf(count);
        }
        
        return new BigDecimal(count / 10000.0).setScale(1, RoundingMode.HALF_UP).doubleValue()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 对BigDecimal对象进行求余运算
     * @param a 被除数
     * @param b 除数
     * @param scale 保留小数位数
     * @return 余数
     */
    public static BigDecimal remainderBig(BigDecimal a, BigDecimal b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a.remainder(b).setScale(scale, RoundingMode.HALF_UP);
    }

    /**
     * 格式化金额
     * @param amount 金额
     * @return 格式化后的字符串
     */
    public static String formatAmount(double amount) {
        return formatDouble(amount);
    }

    /**
     * 计算并格式化结果
     * @param str1 第一个数字字符串
     * @param str2 第二个数字字符串
     * @return 格式化后的加法结果
     */
    public static String addAndFormat(String str1, String str2) {
        BigDecimal bd1 = new BigDecimal(str1);
        BigDecimal bd2 = new BigDecimal(str2);
        return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .format(bd1.add(bd2).doubleValue());
    }
}
