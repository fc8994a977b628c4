/*
 * Checks AlarmScheduler, which turns a short note into a date plus leftover text and then hands
 * reminders to the clock app or to the calendar provider. The parse tests compare against dates
 * rebuilt with at() from the current clock, so each one fixes the day offset and time of day the
 * parser must produce. The calendar test installs RecordingCalendar under the calendar authority,
 * so AlarmScheduler's inserts and deletes reach a provider that records them. Tests that start
 * activities or write the calendar set the static AlarmScheduler.context first.
 */
package app.finance

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.AlarmClock
import android.provider.CalendarContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AlarmSchedulerTest {
    /**
     * Moves daysAhead days from now, or from base, then sets the clock time with zero seconds and
     * milliseconds. For example, at(1, 15, 0) is tomorrow at 15:00:00.000, so an exact match needs
     * the parser to zero seconds too.
     */
    private fun at(daysAhead: Int, hour: Int, minute: Int, base: Date? = null): Date = Calendar.getInstance().apply {
        if (base != null) time = base
        add(Calendar.DAY_OF_MONTH, daysAhead)
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    @Test
    fun parseReadsDateTimeAndText() {
        val t = AlarmScheduler.parse("明天下午三点开会")!!
        assertEquals(at(1, 15, 0), t.date)
        // type keeps the whole sentence, while note keeps only the text left after the date and
        // time words.
        assertEquals("明天下午三点开会", t.type)
        assertEquals("开会", t.note)
        assertEquals(at(0, 20, 0), AlarmScheduler.parse("今晚八点看电影")!!.date)
        // A weekday plus a clock time puts 10:30 on the day DateUtils.getNextWeekDay(3) returns.
        assertEquals(at(0, 10, 30, DateUtils.getNextWeekDay(3)), AlarmScheduler.parse("下周三上午10点半面试")!!.date)
        val later = AlarmScheduler.parse("三天后交房租")!!
        assertEquals("交房租", later.note)
        // The difference is rounded to whole days, so only the three-day offset is fixed and the
        // time of day is not.
        assertEquals(3, Math.round((later.date.time - System.currentTimeMillis()) / 86_400_000.0))
        // no time named, and a money amount is no clock time
        assertNull(AlarmScheduler.parse("买牛奶")!!.date)
        assertNull(AlarmScheduler.parse("午饭花了3点5元")!!.date)
    }

    @Test
    fun parseReadsWeekdayBeforeClockAndMidnight() {
        val friday = AlarmScheduler.parse("周五三点开会")!!
        // Hour 3 stays 03:00 with no shift to the afternoon. The pair comparison checks date and
        // note together.
        assertEquals(at(0, 3, 0, DateUtils.getThisWeekDay(5)) to "开会", friday.date to friday.note)
        val monday = AlarmScheduler.parse("下周一九点开会")!!
        assertEquals(at(0, 9, 0, DateUtils.getNextWeekDay(1)) to "开会", monday.date to monday.note)
        // Twelve at night resolves to 00:00 of the next day, at(1, 0, 0), not to noon.
        assertEquals(at(1, 0, 0), AlarmScheduler.parse("晚上12点睡觉")!!.date)
        assertEquals(at(1, 0, 0), AlarmScheduler.parse("夜里12点睡觉")!!.date)
    }

    @Test
    fun setAlarmClockStartsTheClockApp() {
        AlarmScheduler.context = RuntimeEnvironment.getApplication()
        AlarmScheduler.setAlarmClock("开会", at(1, 15, 5))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AlarmClock.ACTION_SET_ALARM, intent.action)
        // The -1 defaults make a missing extra fail the comparison instead of reading as 0.
        assertEquals(15, intent.getIntExtra(AlarmClock.EXTRA_HOUR, -1))
        assertEquals(5, intent.getIntExtra(AlarmClock.EXTRA_MINUTES, -1))
        assertEquals("开会", intent.getStringExtra(AlarmClock.EXTRA_MESSAGE))
    }

    /** Stands in for the system calendar: one calendar, and every row written is recorded. */
    class RecordingCalendar : ContentProvider() {
        /**
         * Each insert appends its uri and values, and the row count also drives the ids returned.
         */
        val rows = mutableListOf<Pair<Uri, ContentValues>>()
        val deleted = mutableListOf<Uri>()
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor {
            // as the system calendar does, a caller without the permission is refused
            if (context!!.checkCallingOrSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) throw SecurityException()
            // There is always exactly one calendar, id 3, which the event row must carry.
            return MatrixCursor(arrayOf(CalendarContract.Calendars._ID)).apply { addRow(arrayOf<Any>(3L)) }
        }
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows += uri to values!!
            // The returned id is 10 plus the number of rows so far, so the first insert yields 11.
            return ContentUris.withAppendedId(uri, 10L + rows.size)
        }
        override fun delete(uri: Uri, s: String?, a: Array<String>?): Int { deleted += uri; return 1 }
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun calendarEventAddedAndDeleted() {
        AlarmScheduler.context = RuntimeEnvironment.getApplication()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // Registering under CalendarContract.AUTHORITY routes AlarmScheduler's resolver calls to
        // this provider.
        val calendar = Robolectric.setupContentProvider(RecordingCalendar::class.java, CalendarContract.AUTHORITY)
        val date = at(1, 15, 0)
        val id = AlarmScheduler.addCalendarEvent("开会", "带电脑", date)
        // 11 shows the event was the first insert.
        assertEquals(11L, id)
        val (uri, event) = calendar.rows[0]
        assertEquals(CalendarContract.Events.CONTENT_URI, uri)
        assertEquals(3L, event.getAsLong(CalendarContract.Events.CALENDAR_ID))
        assertEquals("开会", event.getAsString(CalendarContract.Events.TITLE))
        assertEquals(date.time, event.getAsLong(CalendarContract.Events.DTSTART))
        // The second insert is the reminder, and it points back at the event id.
        assertEquals(id, calendar.rows[1].second.getAsLong(CalendarContract.Reminders.EVENT_ID))
        assertEquals(0, AlarmScheduler.cancel(-1))
        assertEquals(1, AlarmScheduler.delete(id))
        // Deleting goes through the event URI with the id appended, and nothing else is deleted.
        assertEquals(listOf(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id)), calendar.deleted)
    }
}
