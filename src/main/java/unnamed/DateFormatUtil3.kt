/*
 * Turns timestamps into date, time and range strings using format patterns from string resources,
 * and turns a picked Calendar into epoch seconds. Dates use one of two resource patterns, chosen
 * by whether the timestamp falls in the current calendar year. A range that stays within one day
 * prints its date once. The short variants repeat the same steps through formatDateShort.
 */
package unnamed

import android.text.format.DateFormat
import com.tencent.wework.common.utils.WwUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateFormatUtil3 {
    /** The form Java callers use: DateFormatUtil3.instance.x. */
    @JvmField
    val instance = this

    /**
     * yyyy-M-d H:mm 转换为秒单位
     */
    fun toSeconds(pickedDayAndTime: Calendar): Int {
        // The Calendar fields are rebuilt as text and parsed back with this pattern, which drops
        // seconds and milliseconds. MONTH is zero-based, hence the +1. For example, MONTH 2,
        // DAY_OF_MONTH 5 and a time of 14:07:42 give text ending in "-3-5 14:07".
        val ft = "yyyy-M-d H:mm"
        val millis = DateUtil3.parseTime(
            ft,
            "${pickedDayAndTime[Calendar.YEAR]}-${pickedDayAndTime[Calendar.MONTH] + 1}-${pickedDayAndTime[Calendar.DAY_OF_MONTH]} ${
                pickedDayAndTime[Calendar.HOUR_OF_DAY]
            }:${pickedDayAndTime[Calendar.MINUTE]}"
        )
        // Integer division truncates to whole seconds, and toInt keeps the value exact only up to
        // 2147483647 seconds.
        return (millis / 1000).toInt()
    }

    /**
     * Only endTimestamp is formatted, with the same hour pattern, so the output equals
     * formatHour(endTimestamp).
     */
    private fun formatEndTime(startTimestamp: Long, endTimestamp: Long): String {
        val is24h = DateFormat.is24HourFormat(WwUtil.appContext)
        return DateUtil3.formatTimestamp(
            WwUtil.getResString(
                TimeStringRes.calendar_hour_format
            ), endTimestamp
        )
    }

    fun formatDateTime(timeMillis: Long): String {
        return formatDate(timeMillis) + " " + formatHour(timeMillis)
    }

    /**
     * A same-day range reads "<date> <start time> - <end time>", while other ranges repeat the
     * date before the end time. DateUtil2.isSameDay decides which form is used.
     */
    fun formatTimeRange(startTimeMillis: Long, endTimeMillis: Long): String {
        val start = formatDate(startTimeMillis)
        val end = formatDate(endTimeMillis)
        val isSameDay = DateUtil2.isSameDay(startTimeMillis, endTimeMillis)
        return if (isSameDay) {
            "$start ${formatHour(startTimeMillis)} - ${formatEndTime(
                startTimeMillis,
                endTimeMillis
            )}"
        } else {
            "$start ${formatHour(startTimeMillis)} - $end ${formatHour(endTimeMillis)}"
        }
    }

    fun formatDateTimeShort(timeMillis: Long): String {
        return formatDateShort(timeMillis) + " " + formatHour(timeMillis)
    }

    /**
     * Same layout as formatTimeRange, but the dates come from formatDateShort.
     */
    fun formatTimeRangeShort(startTimeMillis: Long, endTimeMillis: Long): String {
        val start = formatDateShort(startTimeMillis)
        val end = formatDateShort(endTimeMillis)
        val isSameDay = DateUtil2.isSameDay(startTimeMillis, endTimeMillis)
        return if (isSameDay) {
            "$start ${formatHour(startTimeMillis)} - ${formatEndTime(
                startTimeMillis,
                endTimeMillis
            )}"
        } else {
            "$start ${formatHour(startTimeMillis)} - $end ${formatHour(endTimeMillis)}"
        }
    }

    /**
     * Every call uses the calendar_hour_format resource pattern.
     */
    private fun formatHour(timeMillis: Long): String {
        val is24h = DateFormat.is24HourFormat(WwUtil.appContext)
        return DateUtil3.formatTimestamp(WwUtil.getResString(TimeStringRes.calendar_hour_format), timeMillis)
    }

    // 同一年与不同年使用不同的日期格式
    fun formatDate(timeMillis: Long): String {
        val date = Date(timeMillis)
        // isSameYear compares years in the default time zone. A new SimpleDateFormat with the
        // default locale is created on each call.
        return if (isSameYear(Date().time, timeMillis)) {
            SimpleDateFormat(WwUtil.getResString(TimeStringRes.date_format_same_year)).format(date)
        } else {
            SimpleDateFormat(WwUtil.getResString(TimeStringRes.date_format_other_year)).format(date)
        }
    }

    private fun formatDateShort(timeMillis: Long): String {
        val date = Date(timeMillis)
        return if (isSameYear(Date().time, timeMillis)) {
            SimpleDateFormat(WwUtil.getResString(TimeStringRes.date_format_same_year)).format(date)
        } else {
            SimpleDateFormat(WwUtil.getResString(TimeStringRes.date_format_other_year)).format(date)
        }
    }

    // 当前时间加上 (60 - 格式化取值 % 60) 分钟
    fun nextFullMinuteMillis(): Long {
        val currentTime = System.currentTimeMillis()
        // The minute value comes from formatting the current time with the minute_format pattern
        // and parsing the result, so toInt throws NumberFormatException if the pattern yields
        // non-digits.
        val minute = DateUtil3.formatTimestamp(WwUtil.getResString(TimeStringRes.minute_format), currentTime).toInt() %60
        // If the formatted value is 25, then 35 minutes are added. The seconds and milliseconds of
        // currentTime are kept as they are.
        return currentTime + (60 - minute) * 60 * 1000
    }

    fun getYear(timeMillis: Long): Int {
        // Uses a Calendar in the default time zone and locale.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        return calendar[Calendar.YEAR]
    }

    fun isSameYear(a: Long, b: Long): Boolean {
        return getYear(a) == getYear(b)
    }

}
