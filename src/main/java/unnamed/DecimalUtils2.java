/*
 * Parses decimal strings into BigDecimal for comparison, division and half-up rounding, and
 * returns the results as strings. divideToTwoDecimals chains divideWithScale and setScale. Parse
 * and arithmetic failures are logged or swallowed and mapped to a fallback string instead of being
 * thrown, while a negative scale is rejected before any parsing.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * 数字比较、除法与格式化工具类
 */
public class DecimalUtils2 {

    /**
     * 比较两个数字的大小
     *
     * @return -1, 0, or 1 as money1 is numerically less than, equal to,
     * or greater than money2; 2 if either cannot be parsed.
     */
    public static int compare(String money1, String money2) {
        int compare = 2;
        try {
            BigDecimal bigDecimal1 = new BigDecimal(money1);
            BigDecimal bigDecimal2 = new BigDecimal(money2);
            // compareTo ignores scale, so "1.0" and "1.00" compare as 0.
            compare = bigDecimal1.compareTo(bigDecimal2);
        } catch (Exception e) {
            Logger.d(e);
        }
        return compare;
    }


    /**
     * 两个数相除，先保留10位小数，再四舍五入保留两位小数。
     *
     * @param v1    被除数
     * @param v2    除数
     * @return 两个参数的商
     */
    public static String divideToTwoDecimals(String v1, String v2) {
        // For "2" and "3" the first step gives 0.6666666667 and the second 0.67.
        return setScale(divideWithScale(v1, v2, 10), 2);
    }


    /**
     * 提供（相对）精确的两个数相除运算。当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static String divideWithScale(String v1, String v2, int scale) {
        // Returned unchanged when either value is null or unparsable, or the divisor is zero,
        // since those exceptions are caught below.
        String returnValue = "0.00";
        // Checked outside the try, so this exception reaches the caller.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        try {
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            returnValue = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            Logger.d(e);
        }
        return returnValue;
    }

    /**
     * 四舍五入,保留几位小数点
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static String setScale(String v, int scale) {
        String returnValue = "0.00";
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        try {
            BigDecimal b1 = new BigDecimal(v);
            BigDecimal b2 = new BigDecimal("1");
            // Dividing by one at the target scale is only a rounding step: "2.345" at scale 2
            // becomes "2.35".
            returnValue = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            Logger.d(e);
        }
        return returnValue;
    }

    /**
     * 小数转整数
     */
    public static String formatToInteger(String v) {
        // Null or empty input short-circuits to "0" without logging.
        if (v == null || v.equals(""))
            return "0";
        int scale = 0;
        try {
            BigDecimal b = new BigDecimal(v);
            BigDecimal b1 = new BigDecimal("1");
            // Scale 0 with half-up rounding moves .5 away from zero: "2.5" gives "3" and "-2.5"
            // gives "-3".
            String result = b.divide(b1, scale, BigDecimal.ROUND_HALF_UP).toString();
            return result;
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * 保留一位小数
     */
    public static String formatToOneDecimal(String v) {
        // There is no null check, so null input throws inside the try and yields "0", like
        // unparsable text; "3.15" gives "3.2".
        int scale = 1;
        try {
            BigDecimal b = new BigDecimal(v);
            BigDecimal b1 = new BigDecimal("1");
            String result = b.divide(b1, scale, BigDecimal.ROUND_HALF_UP).toString();
            return result;
        } catch (Exception e) {
            return "0";
        }
    }

}
