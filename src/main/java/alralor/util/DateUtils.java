/*
 * Turns date strings into a Date or epoch milliseconds. A new SimpleDateFormat is built on each
 * call, so the default locale and time zone apply.
 */
package alralor.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static long toMillis(Date date) {
        return date.getTime();
    }

    public static Date parseDate(String datetime, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).parse(datetime);
    }

    /**
     * Parse errors propagate as ParseException, and 0 is returned only if parseDate yields null.
     */
    public static long parseTimeMillis(String datetime, String pattern) throws ParseException {
        final Date date = parseDate(datetime, pattern);
        if (date == null) {
            return 0;
        }
        return DateUtils.toMillis(date);
    }
}
