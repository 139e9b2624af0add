/*
 * Formats a Date as zero-padded year-month-day in the default locale; both methods use the same
 * pattern, and each call builds its own formatter, so no formatter is shared between threads.
 */
package com.zenrevio.airport.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeHelper {

    public static String dateToString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    public static String date2YYMMDDFormat(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
