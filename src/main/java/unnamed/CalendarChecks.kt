package unnamed

import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendar

class CalendarChecks {

    companion object {

        /**
         * A missing sourceInfo counts as false. Only source type 6 returns true.
         */
        fun isSpecialSource(o: CalendarCgi.ScheduleDetail): Boolean {
            return o.sourceInfo?.let {
                it.sourceType == 6
            } ?: false
        }

        /**
         * A null occurrence or missing calendar book returns false. Only book type 3 returns true.
         */
        fun isSharedCalendarOccurrence(occurrence: WwCalendar.CalOccurrence?): Boolean {
            occurrence?.calendarBook?.let {
                return (it.type == 3)
            } ?: return false

        }

        /** A read-only schedule may still be deleted by its creator or an attendee unless it is already deleted. */
        fun isDeletable(detail: CalendarCgi.ScheduleDetail?): Boolean {
            return detail != null && !CalEventHelper.isDeleted(detail)
        }
    }
}
