/*
 * Returns a date dialog bounded by from and to, which the caller still has to show. Its callback
 * writes the day into a copy of selected, then either reports at once or chains a 24-hour time
 * dialog.
 */
package util

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import picker.OnDateSelectListener
import java.util.Calendar

/**
 * Opens the platform's date picker and then, when the type asks for hours or minutes, its time
 * picker; reports the chosen date. type: year, month, day, hours, minutes, seconds.
 */
class DatePickerBuilder {
    fun build(v: View, listener: OnDateSelectListener, type: BooleanArray, from: Calendar, to: Calendar, selected: Calendar): DatePickerDialog {
        // Cloned so that the caller's selected calendar is never changed.
        val picked = selected.clone() as Calendar
        val dialog = DatePickerDialog(v.context, { _, y, m, d ->
            picked.set(y, m, d)
            // Only index 3 or 4 opens the time dialog; otherwise the hour, minute and seconds stay
            // as in selected.
            if (type[3] || type[4]) {
                TimePickerDialog(v.context, { _, h, min ->
                    picked.set(Calendar.HOUR_OF_DAY, h)
                    picked.set(Calendar.MINUTE, min)
                    listener.onTimeSelect(picked.time, v)
                }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true).show()
            } else {
                listener.onTimeSelect(picked.time, v)
            }
        }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH))
        // The bounds are the instants of from and to.
        dialog.datePicker.minDate = from.timeInMillis
        dialog.datePicker.maxDate = to.timeInMillis
        return dialog
    }
}
