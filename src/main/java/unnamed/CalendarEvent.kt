/*
 * Extension helpers decide the state of calendar occurrences (wrapped or raw) relative to now or
 * to a given day, and format their start and end times. Occurrence times are in seconds, so "now"
 * and day bounds from CalendarTimeUtil (milliseconds) are divided by 1000 before comparing.
 * isAllDay feeds both isEndOfEvent and findScrollLocation, so a change to its day-boundary rule
 * shifts all three.
 */
package unnamed

import android.text.format.DateFormat
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwCalendar
import java.util.Date

/**
 * 是否过期
 */
val WrapCalOccurrence.isExpired: Boolean
    get() {
        val endTime = occurrence.endtime
        // An occurrence is expired only once now is strictly past its end second; ending exactly
        // now still counts as active.
        val nowTime = Date().time / 1000
        return (nowTime > endTime)
    }

/**
 * 是否过期
 */
val WwCalendar.CalOccurrence.isExpired: Boolean
    get() {
        val endTime = endtime
        val nowTime = Date().time / 1000
        return (nowTime > endTime)
    }

/**
 * 此日程是否标记为全天日程
 */
val WrapCalOccurrence.isRealAllDay: Boolean
    get() = WwUtil.hasFlag(occurrence.event.flag, 1L)

/**
 * 此日程在当天是否是全天日程，标记为全天日程，或时间段为同一天内的一整天
 */
fun WrapCalOccurrence.isAllDay(dayIndex: Int): Boolean {
    // 标记是全天日程
    var isAllDay = WwUtil.hasFlag(occurrence.event.flag, 1L)
    // Without the all-day flag, a dayIndex of 0 or less is never treated as all-day. Otherwise it
    // must cover the whole day: if the day starts at second S and the next at S+86400, it needs
    // start <= S and end >= S+86399.
    if (!isAllDay && dayIndex > 0) {
        isAllDay =
            occurrence.starttime <= CalendarTimeUtil.getDayStartMillis(
                dayIndex
            ) / 1000 && occurrence.endtime >= CalendarTimeUtil.getDayStartMillis(
                dayIndex + 1
            ) / 1000 - 1
    }
    return isAllDay
}


/**
 * 此日程在当天是否是跨天日程的最后一天
 */
fun WrapCalOccurrence.isEndOfEvent(dayIndex: Int): Boolean {
    // 非全天日程，当天是日程的最后一天
    val isAllDay = this.isAllDay(dayIndex)
    // Returns true only for a non-all-day occurrence that began before this day's first second and
    // ends no later than its last second.
    if (!isAllDay && dayIndex > 0) {
        return (
                occurrence.starttime < (CalendarTimeUtil.getDayStartMillis(dayIndex) / 1000)
                        && occurrence.endtime <= (CalendarTimeUtil.getDayStartMillis(dayIndex + 1) / 1000 - 1)
                )
    }
    return false
}

/**
 * 会议日程未取消
 */
fun WwCalendar.CalOccurrence.notCanceled(): Boolean {
    val calendarBook = calendarBook
    // True when there is no calendar book, the book type is not 3, or the meeting status is 3.
    return (calendarBook == null ||
            calendarBook.type != 3 ||
            meetingStatus == 3)
}

val WrapCalOccurrence.timeInfo: String
    get() {
        val is24HourFormat = DateFormat.is24HourFormat(WwUtil.appContext)
        // Seconds are multiplied by 1000 because the formatter takes milliseconds; the 12/24-hour
        // choice follows the device setting each time this is read.
        return DateUtil.formatCalendarTime(this.occurrence.starttime * 1000, is24HourFormat, true)
    }

val WrapCalOccurrence.endTimeInfo: String
    get() {
        val is24HourFormat = DateFormat.is24HourFormat(WwUtil.appContext)
        return DateUtil.formatCalendarTime(this.occurrence.endtime * 1000, is24HourFormat, true)
    }

/**
 * 找到今天列表中第一个未过期日程实例的下标。
 * 不是今天、列表中有全天日程或全部日程都已过期时返回-1。
 */
fun ArrayList<WrapCalOccurrence>.findScrollLocation(dayIndex: Int): Int {
    // Returns -1 when the list is not for today or has any all-day entry; otherwise the first
    // unexpired index. Example: with entries 0 and 1 already ended and entry 2 not, it returns 2.
    if (CalendarTimeUtil.getTodayDayIndex() != dayIndex) {
        return -1
    }
    for (calOccurrence in this) {
        if (calOccurrence.isAllDay(dayIndex)) {
            return -1
        }
    }
    for (i in indices) {
        if (!get(i).isExpired) {
            return i
        }
    }
    return -1
}
