/*
 * Eagerly created singleton holding one date shared between the list and the editor.
 */
package reminder;

import java.util.Date;

/** Hands the date of the record being opened from a list row to the editor. */
public class ReminderAlarmManager {
    private static final ReminderAlarmManager INSTANCE = new ReminderAlarmManager();
    /**
     * Null until it is set; each set replaces the previous date, so a read returns the last date
     * stored.
     */
    private Date date;

    public static ReminderAlarmManager getInstance() {
        return INSTANCE;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
