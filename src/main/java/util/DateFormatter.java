/*
 * Formats and adjusts dates through an eagerly created singleton. All formats share one helper,
 * which returns an empty string for null.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date texts of the note and reminder screens, and the dates their pickers work with. */
public class DateFormatter {
    private static final DateFormatter INSTANCE = new DateFormatter();

    public static DateFormatter getInstance() {
        return INSTANCE;
    }

    private static String format(String pattern, Date date) {
        // Making a new SimpleDateFormat per call avoids sharing a formatter that is not
        // thread-safe; Locale.CHINA fixes the digits and month names.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** The earliest date a note can be given: 1 January 2000. */
    public Calendar getStartCalendar() {
        Calendar c = Calendar.getInstance();
        // clear resets every field first, so the result is midnight with zero milliseconds rather
        // than carrying the current time.
        c.clear();
        c.set(2000, Calendar.JANUARY, 1);
        return c;
    }

    /** A date parsed from speech, to the minute; null stays null. */
    public Date parseDate(Date date) {
        // Drops only seconds and milliseconds, exactly as normalize does.
        return normalize(date);
    }

    /** The date with seconds and milliseconds cleared (reminders ring on the minute). */
    public Date normalize(Date date) {
        if (date == null) return null;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // For example, 10:15:42.500 becomes 10:15:00.000 in the default time zone.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public String format(Date date) {
        return format("yyyy年MM月dd日 HH:mm", date);
    }

    public String toTime(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    public String toDate(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /** The grid's short date of a note. */
    public static String toShortDate(Date date) {
        return format("MM月dd日 HH:mm", date);
    }
}
