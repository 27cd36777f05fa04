/*
 * Callbacks for calendar day selection, long press, page changes and taps with coordinates; any
 * day may be null.
 */
package unnamed

import android.view.View

import com.tencent.qqmail.calendar.data.CalendarDayData

interface CalendarCellListener {
    fun onDaySelected(item: CalendarDayData?)
    fun onDayLongPressed(item: CalendarDayData?)
    fun onPageChanged(type: Int, page: Int)
    fun onDayViewClick(x: Int, y: Int, day: CalendarDayData?, dayView: View?)
}
