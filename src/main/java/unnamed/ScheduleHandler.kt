/*
 * Calendar cell listener that can test whether it accepts a schedule and can handle one; both
 * methods take a nullable schedule.
 */
package unnamed

import com.tencent.qqmail.calendar.data.QMSchedule

interface ScheduleHandler : CalendarCellListener {
    fun canHandle(schedule: QMSchedule?): Boolean
    fun handle(schedule: QMSchedule?)
}
