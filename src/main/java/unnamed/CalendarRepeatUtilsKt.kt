/*
 * Converts calendar event repeat settings between forms. Days of month travel as a comma-separated
 * string through parseDaysOfMonth and joinDaysOfMonth. getRepeatDescription copies an event's
 * repeat fields into a CalendarCgi.ScheduleRepeat, marks the event custom on the way, and asks
 * EnterpriseProvider for display text. normalizeRecurrence fills an event's month, day or weekday
 * fields from its start time, using lunar month and day when the event uses the lunar calendar.
 */
package unnamed

import com.google.common.collect.Lists
import com.tencent.qqmail.calendar.data.QMCalendarEvent
import com.nlf.calendar.Lunar as QMLunarCalendar
import com.tencent.mail.calendar.model.QMLunarCalendarUtils
import com.tencent.wework.foundation.model.pb.CalendarCgi
import java.util.Calendar
import java.util.GregorianCalendar

object CalendarRepeatUtils {
    @JvmStatic
    fun parseDaysOfMonth(strDaysOfMonth: String): ArrayList<Int>? {
        // An empty string yields null, not an empty list; "1,15,31" gives [1, 15, 31], while a
        // piece that is not a plain integer, such as " 2" with a space, makes toInt throw.
        if (strDaysOfMonth.isEmpty()) {
            return null
        }

        val days = ArrayList<Int>()
        strDaysOfMonth.split(",")
            .forEach { days.add(it.toInt()) }
        return days
    }

    @JvmStatic
    fun joinDaysOfMonth(days: ArrayList<Int>?): String {
        var strDaysOfMonth = ""
        // Null or empty input gives ""; [1, 15] gives "1,15", which parseDaysOfMonth reads back.
        days?.forEachIndexed { index, day ->
            if (index == 0) {
                strDaysOfMonth += day
            } else {
                strDaysOfMonth += ",$day"
            }
        }

        return strDaysOfMonth
    }

    @JvmStatic
    fun getRepeatDescription(event: QMCalendarEvent): String {
        val repeatInfo: CalendarCgi.ScheduleRepeat = CalendarCgi.ScheduleRepeat()
        repeatInfo.repeattype = event.getRecurrenceType()
        repeatInfo.repeatmonthofyear = event.monthOfYear
        repeatInfo.repeatdayofmonth = ComposeHelper.daysToBitmask(event.daysOfMonth)
        repeatInfo.repeatdayofweek = event.dayOfWeek
        repeatInfo.repeatweekofmonth = event.weekOfMonth
        repeatInfo.repeatinterval = event.interval
        // Milliseconds become seconds, e.g. 1700000000500 becomes 1700000000.
        repeatInfo.repeatuntil = event.until / 1000
        repeatInfo.repeatflag = if (event.until == 0L) 16 else 0
        // This changes the event itself and never clears the flag, so a flag that is already true
        // stays true.
        if ((event.daysOfMonth != null && event.daysOfMonth.size > 0) || event.monthOfYear > 0 || event.dayOfWeek > 0 || event.weekOfMonth > 0) {
            event.isCustomRepeatInfo = true
        }
        repeatInfo.isCustom = event.isCustomRepeatInfo
        val description: String = EnterpriseProvider.get().getDescOfRepeatData(repeatInfo, event.startTime / 1000)
        return description
    }

    /**
     * 根据事件重复类型,规范化事件时间.
     */
    @JvmStatic
    fun normalizeRecurrence(scheduleModel: QMCalendarEvent) {
        val recurrenceType: Int = scheduleModel.getRecurrenceType()
        // A type of -1 leaves the event untouched.
        if (recurrenceType == -1) {
            return
        }

        scheduleModel.setRecurrenceType(recurrenceType)
        val cal = GregorianCalendar()
        cal.timeInMillis = scheduleModel.getStartTimeWithTimeZone()
        // Calendar.MONTH counts from 0, so a March start gives 3.
        var month: Int = cal.get(Calendar.MONTH) + 1
        var day: Int = cal.get(Calendar.DAY_OF_MONTH)
        // Lunar events take their month and day from the lunar date of the start day instead.
        if (scheduleModel.isLunarCalendar()) {
            val lunarDay: QMLunarCalendar =
                QMLunarCalendarUtils.solarToLunar(cal.get(Calendar.YEAR), month, day)
            month = lunarDay.getMonth()
            day = lunarDay.getDay()
        }
        if (recurrenceType == 5) {
            // 按年重复，设置重复月
            scheduleModel.setMonthOfYear(month)
        }
        // The days-of-month list is replaced by a fresh copy, so the event stops sharing the list
        // instance it held before.
        if (recurrenceType == 2 || scheduleModel.getRecurrenceType() == 5) {
            // 按月重复或者按年重复，设置日
            scheduleModel.setDayOfMonth(day)
            // daysOfMonth不为空，则复制一份新的列表设置回去
            if (scheduleModel.getDaysOfMonth() != null) {
                val newDays = Lists.newArrayList<Int>()
                newDays.addAll(scheduleModel.getDaysOfMonth())
                scheduleModel.setDaysOfMonth(newDays)
            }
        }
        if (recurrenceType == 1) {
            // 按周重复，如果没有设置重复日(周几),缺省:则用开始时间设置重复日
            if (scheduleModel.getDayOfWeek() == 0) {
                val dayofweek: Int = CalendarDayUtils.toDayOfWeekFlag(cal.get(Calendar.DAY_OF_WEEK))
                scheduleModel.setDayOfWeek(dayofweek)
            }
        } else if (recurrenceType == 7) {
            scheduleModel.setDayOfWeek(62)
        }
    }
}
