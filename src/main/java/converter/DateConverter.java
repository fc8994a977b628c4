/*
 * Converts Date to Long and back for Room through the two annotated methods; toTimestamp is an
 * unannotated alias of toLong.
 */
package converter;

import androidx.room.TypeConverter;

import java.util.Date;

/** Date to epoch milliseconds and back; null stays null. */
public class DateConverter {
    @TypeConverter
    public Date toDate(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public Long toLong(Date date) {
        return date == null ? null : date.getTime();
    }

    public Long toTimestamp(Date date) {
        return toLong(date);
    }
}
