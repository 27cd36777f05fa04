/*
 * Null-tolerant checks on a calendar detail, plus a pass-through that hands a listener to the
 * detail's deliverTitle. A null detail is reported as neither visible nor editable.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CalendarCgi

class CalendarDetailHelper {
    companion object {
        fun openDetail(detail: CalendarCgi.CalendarDetail, listener: Callback4) {
            detail.deliverTitle(listener)
        }

        fun isCalendarVisible(detail: CalendarCgi.CalendarDetail?): Boolean {
            if (detail == null)
                return false
            return detail.isShareCalendar
        }

        fun isCalendarEditable(detail: CalendarCgi.CalendarDetail?): Boolean {
            if (detail == null)
                return false
            return detail.isValid
        }
    }
}
