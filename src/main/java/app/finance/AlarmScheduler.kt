/*
 * Parses free Chinese text into a date by peeling off, in turn, a relative span, a calendar day or
 * weekday, and a clock time, each matched by a FinanceKeywords pattern and cut out of the
 * remaining text; what is left becomes the note. The Calendar starts at now and each matched part
 * adds to or sets its fields, so parts not named keep current values. The other functions hand a
 * date to the system: an alarm intent for the clock app, and a calendar event plus reminder
 * through the calendar provider, both needing context to be set first.
 */
package app.finance

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.provider.AlarmClock
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import com.alrelio.lyracss.basecomponent.utils.CheckPermission
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Turns a spoken or typed sentence into the note/reminder hand-off, and puts reminders into the
 * system clock app and calendar.
 */
object AlarmScheduler {
    /** The application context; NoteRepository.init hands it over. */
    lateinit var context: Context

    /**
     * Reads a date ("明天", "下周三", "3月5号"), a time span ("三天后", "半小时后") and a clock time
     * ("下午三点", "8点半") from the text. The result carries the whole text as type, the text
     * without those phrases as note, and the date, or null for the date when no time is named.
     */
    fun parse(text: String): TransactionSetHolder? {
        // Blank input, including text of only spaces, gives null rather than a result.
        if (text.isBlank()) return null
        var rest = text
        // Starts at the current moment; each part found below changes fields of this one Calendar.
        val cal = Calendar.getInstance()
        var dated = false

        val span = find(FinanceKeywords.RELATIVE_TIME_PATTERN, rest) { it.group(3) != null || it.group(7) != null }
        if (span != null) {
            rest = rest.removeRange(span.start(), span.end())
            val back = span.group(3) != null && span.group(0).endsWith("前")
            val amount = span.group(4) ?: span.group(8)
            // Only the group 3 form can count back, when the match ends in 前. Example: amount 三
            // and unit 天 give n = 3 and add 3 × 86400 seconds; 半 gives 0.5, so 半 with unit 小时 adds
            // 1800 seconds.
            val n = (if (amount == "半") 0.5 else number(amount).toDouble()) * (if (back) -1 else 1)
            val unit = span.group(6) ?: span.group(10)
            // Years go through months, so 半年 is exactly 6 months; every other unit becomes
            // seconds, where a month counts as 30 days. Double.toInt caps a product beyond
            // Int.MAX_VALUE seconds, about 68 years.
            if (unit == "年") cal.add(Calendar.MONTH, (n * 12).toInt())
            else cal.add(Calendar.SECOND, (n * secondsOf(unit)).toInt())
            dated = true
        }

        val day = find(FinanceKeywords.DATE_PATTERN, rest) {
            it.group(16) != null || it.group(8) != null || it.group(22) != null || it.group(23) != null
        }
        var evening = false
        if (day != null) {
            rest = rest.removeRange(day.start(), day.end())
            dated = true
            when {
                day.group(23) != null -> {
                    val s = day.group(23)
                    // The first character that is not 大 picks the offset: 明天 gives 1, 后天 2, 前天 -2;
                    // anything unlisted, such as 今, gives 0.
                    val c = s.first { it != '大' }
                    val n = when (c) { '明', '下' -> 1; '后' -> 2; '外' -> 3; '昨', '上' -> -1; '前' -> -2; else -> 0 }
                    // A leading 大 pushes one day further in the same direction: 大后天 is 2 + 1 = 3
                    // and 大前天 is -2 - 1 = -3.
                    cal.add(Calendar.DAY_OF_MONTH, if (s.startsWith("大")) n + n.coerceIn(-1, 1) else n)
                    evening = s.last() == '晚' || s.last() == '夜'
                }
                day.group(17) != null -> {
                    // 日 and 天 mean Sunday as 7; other weekday characters go through number, so 三
                    // gives 3.
                    val w = day.group(22).let { if (it == "日" || it == "天") 7 else number(it) }
                    val d = when (day.group(18)?.first()) {
                        '上', '前' -> DateUtils.getLastWeekDay(w)
                        '下', '次' -> DateUtils.getNextWeekDay(w)
                        else -> DateUtils.getThisWeekDay(w)
                    }
                    // A null from DateUtils leaves the calendar on now, yet the result still
                    // counts as dated.
                    if (d != null) cal.time = d
                }
                else -> {
                    // 前 counts two years back here, so 前年 is -2 while 去年 is -1.
                    day.group(5)?.let { cal.add(Calendar.YEAR, shift(it, -2)) }
                    // Two-digit years are taken as 20xx, e.g. 24 becomes 2024.
                    day.group(6)?.let { number(it).let { y -> cal.set(Calendar.YEAR, if (y < 100) y + 2000 else y) } }
                    day.group(10)?.let { cal.add(Calendar.MONTH, shift(it)) }
                    // Calendar months start at 0, so 3月 sets MONTH to 2.
                    day.group(11)?.let { cal.set(Calendar.MONTH, number(it) - 1) }
                    cal.set(Calendar.DAY_OF_MONTH, number(day.group(14)))
                }
            }
        }

        // The clock is read after the date, so a weekday numeral (周五三点) stays with the date.
        val clock = find(FinanceKeywords.HOUR_PATTERN, rest) { it.group(11) == null }
        if (clock != null) {
            rest = rest.removeRange(clock.start(), clock.end())
            var hour = number(clock.group(2))
            // A day word ending in 晚 or 夜, such as 今晚, makes a bare hour such as 八点 count as
            // evening.
            val period = clock.group(1)?.first() ?: if (evening) '晚' else null
            // Examples: 下午3点 gives 15, 中午1点 gives 13 while 中午12点 stays 12, 夜里11点 gives 23 while
            // 夜里2点 stays 2.
            hour += when (period) {
                '下', '傍' -> if (hour < 12) 12 else 0
                // 晚上12点 and 夜里12点 are midnight: hour 24 rolls over to 00:00 of the next day.
                '晚' -> if (hour <= 12) 12 else 0
                '中', '晌' -> if (hour < 6) 12 else 0
                '夜', '深' -> if (hour in 6..12) 12 else 0
                else -> 0
            }
            // Group 9 fixes 30 minutes, group 6 counts quarters of an hour (3 gives 45), group 7
            // is taken as minutes; none of them gives 0.
            val minute = when {
                clock.group(9) != null -> 30
                clock.group(6) != null -> number(clock.group(6)) * 15
                clock.group(7) != null -> number(clock.group(7))
                else -> 0
            }
            cal.set(Calendar.HOUR_OF_DAY, hour)
            cal.set(Calendar.MINUTE, minute)
            // Seconds and milliseconds are cleared only when a clock time was found; a span or a
            // date alone keeps the current ones, and a date alone keeps the current time of day.
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            dated = true
        }
        // Strips spaces and the listed characters from both ends only; if nothing is left, the
        // whole text is used as the note.
        val note = rest.trim { it.isWhitespace() || it in "，,的在" }
        return TransactionSetHolder(text, null, note.ifEmpty { text }, if (dated) cal.time else null, null, 0)
    }

    /** The first non-empty match that passes accept. */
    private fun find(pattern: Pattern, text: String, accept: (Matcher) -> Boolean): Matcher? {
        val m = pattern.matcher(text)
        while (m.find()) {
            // Empty matches are skipped; the matcher is returned on the accepted match so its
            // groups can be read.
            if (m.end() > m.start() && accept(m)) return m
        }
        return null
    }

    /** 上/去 -1, 下/明/次 +1, 后 +2, 前 [before]; 这/本/今/当 0. */
    private fun shift(prefix: String, before: Int = -1): Int = when (prefix.first()) {
        '上', '去' -> -1; '前' -> before
        '下', '明', '次' -> 1; '后' -> 2
        else -> 0
    }

    /**
     * Keyed on the first character, so 小时 and 分钟 map by 小 and 分; an unknown unit counts as one
     * second.
     */
    private fun secondsOf(unit: String): Int = when (unit.first()) {
        '月' -> 30 * 86400; '周', '星' -> 7 * 86400; '天', '日' -> 86400
        '小', '钟' -> 3600; '刻' -> 900; '分' -> 60
        else -> 1
    }

    /** Arabic or Chinese numerals below ten thousand: "15", "十五", "二十三", "两". */
    private fun number(s: String): Int {
        // All-digit text is read directly; otherwise each numeral sets the pending digit and 十, 百
        // or 千 multiplies it, with a bare unit meaning one of it.
        if (s.all { it.isDigit() }) return s.toInt()
        var total = 0
        var digit = 0
        for (c in s) {
            val d = "零一二三四五六七八九".indexOf(c)
            when {
                d >= 0 -> digit = d
                c == '两' -> digit = 2
                c == 'O' -> digit = 0
                c.isDigit() -> digit = c - '0'
                else -> {
                    val unit = when (c) { '十' -> 10; '百' -> 100; '千' -> 1000; else -> 1 }
                    total += (if (digit == 0) 1 else digit) * unit
                    digit = 0
                }
            }
        }
        // Example: 二十三 adds 2 × 10 at 十, then 三 stays pending, giving 23; 十五 gives 1 × 10 + 5 =
        // 15.
        return total + digit
    }

    /** Asks the system clock app for an alarm at the date's hour and minute; returns its intent. */
    fun setAlarmClock(content: String?, date: Date?): Intent? {
        if (date == null) return null
        // Only hour and minute reach the clock app; the day of date is not passed on.
        val c = Calendar.getInstance().apply { time = date }
        // SKIP_UI asks the clock app to set the alarm without showing itself; NEW_TASK is needed
        // because context is not an activity.
        val intent = Intent(AlarmClock.ACTION_SET_ALARM)
            .putExtra(AlarmClock.EXTRA_MESSAGE, content)
            .putExtra(AlarmClock.EXTRA_HOUR, c.get(Calendar.HOUR_OF_DAY))
            .putExtra(AlarmClock.EXTRA_MINUTES, c.get(Calendar.MINUTE))
            .putExtra(AlarmClock.EXTRA_SKIP_UI, true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            // context must be set before this; an unset lateinit throws
            // UninitializedPropertyAccessException.
            context.startActivity(intent)
            intent
        } catch (e: ActivityNotFoundException) {
            null
        }
    }

    /**
     * Adds a one-hour event with an alert at its start to the first calendar; returns the event id,
     * or -1 when there is no date, no calendar permission or no calendar.
     */
    fun addCalendarEvent(title: String?, content: String?, date: Date?): Long {
        if (date == null) return -1
        if (!CheckPermission.hasPermission(Manifest.permission.READ_CALENDAR)
            || !CheckPermission.hasPermission(Manifest.permission.WRITE_CALENDAR)) return -1
        val resolver = context.contentResolver
        // Takes whichever calendar the provider lists first; a null cursor or an empty table
        // returns -1.
        val calendarId = resolver.query(Calendars.CONTENT_URI, arrayOf(Calendars._ID), null, null, null)
            ?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return -1
        val event = ContentValues().apply {
            put(Events.CALENDAR_ID, calendarId)
            put(Events.TITLE, title)
            put(Events.DESCRIPTION, content)
            put(Events.DTSTART, date.time)
            // 3600_000 ms makes the event one hour long; the provider needs EVENT_TIMEZONE for
            // timed events.
            put(Events.DTEND, date.time + 3600_000L)
            put(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            put(Events.HAS_ALARM, 1)
        }
        val uri = resolver.insert(Events.CONTENT_URI, event) ?: return -1
        val id = ContentUris.parseId(uri)
        // MINUTES 0 fires the alert at the event's start; this insert's result is not checked, so
        // the event id is returned even if the reminder row is missing.
        resolver.insert(Reminders.CONTENT_URI, ContentValues().apply {
            put(Reminders.EVENT_ID, id)
            put(Reminders.MINUTES, 0)
            put(Reminders.METHOD, Reminders.METHOD_ALERT)
        })
        return id
    }

    /** Removes the calendar event; an id below 0 means there is none. Returns the rows deleted. */
    fun deleteCalendarEvent(eventId: Long): Int {
        if (eventId < 0) return 0
        // Deletes by the event's own URI, so the returned count is 0 or 1.
        return context.contentResolver.delete(ContentUris.withAppendedId(Events.CONTENT_URI, eventId), null, null)
    }

    fun cancel(eventId: Long): Int = deleteCalendarEvent(eventId)

    fun delete(eventId: Long): Int = deleteCalendarEvent(eventId)
}
