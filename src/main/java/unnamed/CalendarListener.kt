/*
 * Callback for an index selection and for toggling the checked state of a calendar occurrence.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCalendar

interface CalendarListener {
    fun onIndexSelected(index: Int)

    fun onOccurrenceChecked(checked: Boolean, occurrence: WwCalendar.CalOccurrence)
}
