/*
 * Shortens counts of ten thousand or more to a "w" suffix, truncating rather than rounding.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 数字格式化
 */

public class NumberFormatUtils {
    public static String formatCount(String num) {
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        try {
            int value = Integer.valueOf(num);

            if (value > 99999) {
                return value / 10000 + "w";
            }
            // Examples: "12345" gives "1.2w", "123456" gives "12w", "9999" comes back unchanged,
            // and unparsable or out-of-int-range text gives "0".
            return value > 9999 ? (((value / 10000) + "." + (value % 10000) / 1000) + "w") : num;
        } catch (Exception ex) {
        }
        return "0";
    }

    public static String formatCount(int num) {
        try {
            return num > 9999 ? (((num / 10000) + "." + (num % 10000) / 1000) + "w") : num + "";
        } catch (Exception ex) {
        }
        return "0";
    }
}
