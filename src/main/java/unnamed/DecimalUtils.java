package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic on numbers held as strings (durations in seconds, counts), done with
 * BigDecimal so that sums of tenths stay exact. Results are plain decimal strings.
 */
public class DecimalUtils {

    public static String addFormatted(String a, String b) {
        return new BigDecimal(a).add(new BigDecimal(b)).toPlainString();
    }

    public static String multiplyFormatted(String a, String b) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).toPlainString();
    }

    /**
     * Two decimals, rounded half up; the callers round further for display.
     */
    public static String divideFormatted(String a, String b) {
        return new BigDecimal(a).divide(new BigDecimal(b), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * "3.0000000447034836" gives "3.0" and "2" gives "2.0".
     */
    public static String formatOneDecimal(String value) {
        return new BigDecimal(value).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatNoDecimals(String value) {
        return new BigDecimal(value).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }
}
