/*
 * BigDecimal does the rounding; a null or non-numeric price throws instead of returning text.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Price text.
 */
public class PriceFormatUtils {

    /**
     * "19.9" stays "19.9", "19" becomes "19.0", "19.96" becomes "20.0" (half up).
     */
    public static String formatToOneDecimal(String price) {
        return new BigDecimal(price).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }
}
