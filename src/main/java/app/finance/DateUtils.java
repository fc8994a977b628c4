/*
 * Computes dates in the previous, current or next Monday-to-Sunday week relative to the current
 * clock. Each week method shifts today by −7, 0 or +7 days and normalises to that week's Monday
 * via getWeekStart. It then adds week − 1 days, so week 1 is Monday and week 7 is Sunday. No time
 * field is cleared, so results keep the current time of day.
 */
package app.finance;

import java.util.Calendar;
import java.util.Date;

/**
 * 基于周的日期工具方法集合。
 */
public class DateUtils {

    public static Date getLastWeekDay(int week) {
        // Values outside 1..7 yield null rather than a date.
        if (week > 7 || week < 1) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        Date date = getWeekStart(calendar.getTime());
        if (week == 1) {
            return date;
        }
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, week - 1);
        return calendar.getTime();
    }

    public static Date getNextWeekDay(int week) {
        if (week > 7 || week < 1) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        Date date = getWeekStart(calendar.getTime());
        if (week == 1) {
            return date;
        }
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, week - 1);
        return calendar.getTime();
    }

    public static Date getThisWeekDay(int week) {
        if (week > 7 || week < 1) return null;
        Calendar calendar = Calendar.getInstance();
        Date date = getWeekStart(calendar.getTime());
        if (week == 1) {
            return date;
        }
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, week - 1);
        return calendar.getTime();
    }

    /**
     * Returns the Monday of the Monday-start week containing date, keeping its time of day.
     */
    public static Date getWeekStart(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK numbers Sunday as 1, so without stepping back to Saturday a Sunday would get
        // +1 day and land on the following Monday.
        if (Calendar.SUNDAY == c.get(Calendar.DAY_OF_WEEK)) {
            c.add(Calendar.DATE, -1);
        }
        c.setFirstDayOfWeek(Calendar.MONDAY);
        int day = c.get(Calendar.DAY_OF_WEEK);
        // Example: Wednesday has DAY_OF_WEEK 4, so 2 − 4 gives −2 days and lands on Monday; a
        // Sunday, moved to Saturday (7), gets −5 and reaches the same Monday.
        c.add(Calendar.DATE, c.getFirstDayOfWeek() - day);
        return c.getTime();
    }
}
