/*
 * Formats timestamps into date, time and range strings, taking every pattern from string
 * resources. Simple helpers build on each other: formatDateTime joins formatDate and formatTime,
 * and formatRangeDateTime joins those for both ends. The range and relative-day functions compare
 * calendar days through DateUtil2 to decide whether the end date is repeated or replaced by a
 * relative label. Several entry points accept seconds or milliseconds and treat any value not
 * above Int.MAX_VALUE as seconds.
 */
package unnamed

import android.text.format.DateFormat
import android.text.format.DateUtils
import android.text.format.Time
import com.tencent.wework.common.utils.WwUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateFormatter {
    /**
     * Uses a fresh Calendar in the default time zone, so the year depends on the device zone.
     */
    fun getYear(timeMillis: Long): Int = Calendar.getInstance().apply {
        setTimeInMillis(timeMillis)
    }.get(Calendar.YEAR)

    /**
     * Compares calendar years, so 31 Dec and 1 Jan of the next year count as different years even
     * though they are one day apart.
     */
    fun isSameYear(leftCalendarMillis: Long, rightCalendarMillis: Long) = getYear(leftCalendarMillis) == getYear(rightCalendarMillis)


    /**
     * Chooses the same-year pattern only when timeMillis falls in the current calendar year. Any
     * other year, past or future, gets the general pattern.
     */
    fun formatDate(timeMillis: Long): String {
        val date = Date(timeMillis)
        return if (isSameYear(Date().time, timeMillis)) {
            SimpleDateFormat(WwUtil.getString(R.string.common_date_format_in_same_year)).format(date)
        } else {
            SimpleDateFormat(WwUtil.getString(R.string.common_date_format)).format(date)
        }
    }

    /**
     * Formats only the time part, using the conversation time pattern through DateUtil3.
     */
    fun formatTime(timeMillis: Long): String {
        DateFormat.is24HourFormat(WwUtil.appContext)
        return DateUtil3.formatTimestamp(WwUtil.getString(R.string.conversation_activity_time_format_v2), timeMillis)
    }

    /**
     * Formats endMillis with the same pattern as formatTime. The result is the time part only.
     */
    fun formatEndTime(beginMillis: Long, endMillis: Long): String {
        DateFormat.is24HourFormat(WwUtil.appContext)
        return DateUtil3.formatTimestamp(WwUtil.getString(R.string.conversation_activity_time_format_v2), endMillis)
    }

    /**
     * Date and time are joined by a single space.
     */
    fun formatDateTime(timeMillis: Long): String = "${formatDate(timeMillis)} ${formatTime(timeMillis)}"

    /**
     * On the same day the result is "date time - endTime". Across days both ends get full date and
     * time, for example "date1 time1 - date2 time2".
     */
    fun formatRangeDateTime(beginMillis: Long, endMillis: Long): String =
        if (DateUtil2.isSameDay(beginMillis, endMillis))
            "${formatDate(beginMillis)} ${formatTime(beginMillis)} - ${formatEndTime(beginMillis, endMillis)}"
        else "${formatDate(beginMillis)} ${formatTime(beginMillis)} - ${formatDate(endMillis)} ${formatTime(endMillis)}"


    /**
     * @param begin 秒级时间或毫秒级时间
     * @param end 秒级时间或毫秒级时间
     */
    fun formatBeginEndRange(begin: Long, end: Long): String {
        // 小于Int.MAX_VALUE，默认是秒的，需要转成毫秒值
        val beginMillis = if (begin > Int.MAX_VALUE) begin else begin * DateUtils.SECOND_IN_MILLIS
        // Example: 1_700_000_000 is not above 2_147_483_647, so it is read as seconds and becomes
        // 1_700_000_000_000 ms. 1_700_000_000_000 is above the limit and is kept as milliseconds.
        val endMillis = if (end > Int.MAX_VALUE) end else end * DateUtils.SECOND_IN_MILLIS
        // These Time values are used only to test whether begin and end fall on the same day.
        val beginTime = Time().apply { set(beginMillis) }
        val endTime = Time().apply { set(endMillis) }
        Time().setToNow()
        // Begin and end use different patterns. The end date is added separately below, and only
        // when needed.
        val beginStr = DateUtil2.formatCustom(WwUtil.getString(R.string.date_range_begin_format), beginMillis)
        val endStr = DateUtil2.formatCustom(WwUtil.getString(R.string.date_range_end_time_format), endMillis)
        DateFormat.is24HourFormat(WwUtil.appContext)
        val sb = StringBuilder()
        sb.append(beginStr)
        // When end is equal to or earlier than begin, only the begin string is returned, with no
        // dash.
        if (end > begin) {
            sb.append(" - ")
            // The end date is inserted before the end time only when the two fall on different
            // calendar days.
            if (!DateUtil2.isSameDayTime(beginTime, endTime)) {
                sb.append(DateUtil2.formatCustom(WwUtil.getString(R.string.date_range_end_date_format), endMillis))
                sb.append(" ")
            }
            sb.append(endStr)
        }
        return sb.toString()
    }

    /**
     * Time.set(long) and formatCustom receive these values directly. formatRangeSeconds calls this
     * with values already converted to milliseconds.
     */
    fun formatDateTimeRange(beginSecond: Long, endSecond: Long): String {
        val beginTime = Time().apply { set(beginSecond) }
        val endTime = Time().apply { set(endSecond) }
        // The current time is used to label the end day relative to today.
        val nowTime = Time().apply { setToNow() }
        val beginDateStr = DateUtil2.formatCustom(WwUtil.getString(R.string.activity_date_format), beginSecond)
        val endDateStr = DateUtil2.formatCustom(WwUtil.getString(R.string.activity_date_format), endSecond)
        DateFormat.is24HourFormat(WwUtil.appContext)
        val sb = StringBuilder()
        sb.append(beginDateStr)
        if (endSecond > beginSecond) {
            sb.append(" - ")
            if (!DateUtil2.isSameDayTime(beginTime, endTime)) {
                // Labels are checked in order: tomorrow, then the day after tomorrow, then an
                // explicit date. All are measured from now, not from begin.
                if (DateUtil2.isNextDay(nowTime, endTime)) {
                    sb.append(WwUtil.getString(R.string.activity_time_next_day))
                    sb.append(" ")
                } else if (DateUtil2.isDayAfterNextDay(nowTime, endTime)) {
                    sb.append(WwUtil.getString(R.string.activity_time_day_after_next_day))
                    sb.append(" ")
                } else {
                    val subFormat: String
                    // The explicit end date uses the no-year pattern only when begin and end share
                    // a year.
                    subFormat = if (DateUtil2.isSameYear(beginTime, endTime)) {
                        WwUtil.getString(R.string.date_format_custom_no_year)
                    } else {
                        WwUtil.getString(R.string.date_format_custom)
                    }
                    val dateStr = DateUtil2.formatCustom(subFormat, endSecond)
                    sb.append(dateStr)
                    sb.append(" ")
                }
            }
            // The end part uses the same activity_date_format as the begin part.
            sb.append(endDateStr)
        }

        return sb.toString()
    }

    fun formatRangeSeconds(beginDateTimeSecond: Long, endDateTimeSecond: Long): String {
        // 小于Int.MAX_VALUE，默认是秒的，需要转成毫秒值
        val beginDateTime =
            if (beginDateTimeSecond > Int.MAX_VALUE) beginDateTimeSecond else beginDateTimeSecond * DateUtils.SECOND_IN_MILLIS
        val endDateTime =
            if (endDateTimeSecond > Int.MAX_VALUE) endDateTimeSecond else endDateTimeSecond * DateUtils.SECOND_IN_MILLIS

        // Delegates once both values are in milliseconds.
        return formatDateTimeRange(beginDateTime, endDateTime)
    }


    /**
     * 格式化日历时间（相对日期）
     * @param time 秒级时间或毫秒级时间
     */
    fun formatRelativeDay(time: Long): String {
        // Same seconds-or-milliseconds rule as formatBeginEndRange.
        val dateTime = if (time > Int.MAX_VALUE) {
            time
        } else {
            // 小于Int.MAX_VALUE，默认是秒的，需要转成毫秒值
            time * DateUtils.SECOND_IN_MILLIS
        }

        var startDateTime = Time()
        startDateTime.set(dateTime)
        val nowDateTime = Time()
        nowDateTime.setToNow()

        val sb = StringBuilder()
        // Checked in order: today, tomorrow, the day after tomorrow, and otherwise a formatted
        // date.
        if (DateUtil2.isSameDayTime(
                nowDateTime,
                startDateTime
            )
        ) { // 是否是今天
            sb.append(WwUtil.getString(R.string.activity_time_today))
        } else if (DateUtil2.isNextDay(
                nowDateTime,
                startDateTime
            )
        ) { // 是否是明天
            sb.append(WwUtil.getString(R.string.activity_time_next_day))
        } else if (DateUtil2.isDayAfterNextDay(
                nowDateTime,
                startDateTime
            )
        ) { // 是否是后天
            sb.append(WwUtil.getString(R.string.activity_time_day_after_next_day))
        } else {
            val beginDate =
                DateUtil2.formatCustom(WwUtil.getString(R.string.activity_date_format_E2), dateTime)
            val beginTime =
                DateUtil2.formatCustom(WwUtil.getString(R.string.activity_date_format_E), dateTime)
            // Outside the current year, a date line and a newline come before the second pattern.
            // Within the year, only the second pattern is shown.
            if (!DateUtil2.isSameYear(
                    startDateTime,
                    nowDateTime
                )
            ) { // 是否是本年
                sb.append(beginDate)
                sb.append("\n")
            }
            sb.append(beginTime)
        }

        return sb.toString()
    }

    fun formatWeekend(time: Long): String {
        val dateTime = if (time > Int.MAX_VALUE) {
            time
        } else {
            // 小于Int.MAX_VALUE，默认是秒的，需要转成毫秒值
            time * DateUtils.SECOND_IN_MILLIS
        }
        // Input is normalised to milliseconds first, using the same Int.MAX_VALUE threshold.
        return DateUtil2.formatCustom(WwUtil.getString(R.string.date_format_E), dateTime)
    }

}
