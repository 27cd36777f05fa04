/*
 * Listener that receives one calendar detail, which may be null.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CalendarCgi

interface CalendarDetailCallback {
    fun onCalendarDetail(calendarCgi: CalendarCgi.CalendarDetail?)
}
