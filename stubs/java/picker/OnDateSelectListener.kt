// Stand-in for Android-PickerView's time-select listener (com.contrarywind, not on Maven Central).
package picker

import android.view.View
import java.util.Date

/** The date (and time) picked in a picker opened from view v. */
fun interface OnDateSelectListener {
    fun onTimeSelect(date: Date, v: View)
}
