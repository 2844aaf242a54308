/*
 * Parses text against a pattern the caller gives, in the default locale; text that does not match
 * throws ParseException.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date parsing for server time strings. */
public class DateUtils {

    public static Date parseDate(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
    }
}
