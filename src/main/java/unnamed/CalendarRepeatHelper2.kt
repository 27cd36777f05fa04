/*
 * Turns a schedule's repeat settings into display text and converts between the time and index
 * forms that text needs. describeRepeat is the main path: it picks a branch by repeattype, gathers
 * day names or month-day numbers through bitmaskToIndices or the getXxxIndices helpers, joins them
 * with the interval from describeInterval, and appends an until clause. describeRepeatUntil
 * instead wraps the repeat in a detail from buildScheduleDetail and asks CalendarService for the
 * end time through calcRepeatEndTime. Each method takes times in either milliseconds or seconds
 * and converts with a factor of 1000. All members sit in the companion object and keep no mutable
 * state.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.logic.CalendarService

import java.text.SimpleDateFormat
import java.util.Calendar

class CalendarRepeatHelper2 {
    companion object {
        /** The form Java callers use: CalendarRepeatHelper2.helper.x. */
        @JvmField
        val helper = this

        /**
         * Wraps the repeat rule and a start/end pair in a detail object; the millisecond inputs
         * are stored as whole seconds by integer division, so 1999 ms becomes 1 s and sub-second
         * parts are dropped.
         */
        public fun buildScheduleDetail(repeatinfo: CalendarCgi.ScheduleRepeat?, startTime: Long, endTime: Long): CalendarCgi.ScheduleDetail {
            return CalendarCgi.ScheduleDetail().apply {
                extrainfo = CalendarCgi.ScheduleExtra().apply { this.repeatinfo = repeatinfo }
                idxinfo = CalendarCgi.ScheduleIndex().apply {
                    this.starttime = startTime / 1000
                    this.endtime = endTime / 1000
                }
            }
        }

        /**
         * Rebuilds the calendar's date and minute as text and parses it back, so seconds and
         * milliseconds are discarded; Calendar.MONTH is zero-based, hence the +1 (month field 0 is
         * written as 1), and the parsed millisecond value is divided by 1000 to return seconds.
         */
        fun calenderToSeconds(pickedDayAndTime: Calendar): Long {
            return DateUtil3.parseMillis("yyyy-MM-dd HH:mm", "${pickedDayAndTime.get(Calendar.YEAR)}-${pickedDayAndTime.get(Calendar.MONTH) + 1}-${pickedDayAndTime.get(Calendar.DAY_OF_MONTH)} ${pickedDayAndTime.get(Calendar.HOUR_OF_DAY)}:${pickedDayAndTime.get(Calendar.MINUTE)}") / 1000
        }

        /**
         * Returns seconds in both the normal and fallback paths, with the start passed to the
         * service in seconds; any Throwable, an Error included, leads to the fallback, e.g. a
         * start of 0 ms yields 7776000.
         */
        fun calcRepeatEndTime(scheduleDetail: CalendarCgi.ScheduleDetail, scheduleRepeat: CalendarCgi.ScheduleRepeat, startInMillis: Long): Long {
            return try {
                CalendarService.getService().CalRepeatedEndTime(scheduleDetail, scheduleRepeat, (startInMillis / 1000), true)
            } catch (t: Throwable) {
                // fall back to 90 days after the start time
                (startInMillis + 90L * 24 * 60 * 60 * 1000) / 1000
            }
        }

        /**
         * The end time comes back in seconds, is turned back into milliseconds, formatted with the
         * localized end-date pattern and inserted into the hint text; endInMillis only feeds the
         * detail object the service reads.
         */
        fun describeRepeatUntil(scheduleRepeat: CalendarCgi.ScheduleRepeat, startInMillis: Long, endInMillis: Long): String {
            val format = WwUtil.getString(StringRes.calendar_end_date_format)
            val calculateRepeatEndTime = calcRepeatEndTime(CalendarRepeatHelper2.buildScheduleDetail(scheduleRepeat, startInMillis, endInMillis), scheduleRepeat, startInMillis)
            val formattedDate = DateUtil3.formatWithPattern(format, calculateRepeatEndTime * 1000)
            return WwUtil.getString(StringRes.calendar_repeat_end_hint, formattedDate)
        }

        /**
         * Lists the positions of set bits from lowest to highest, e.g. 10 (binary 1010) gives [1,
         * 3]; zero gives an empty array, and so does any negative value, because the loop runs
         * only while the value is positive, so a mask with bit 31 set returns nothing.
         */
        fun bitmaskToIndices(bitmask: Int): IntArray {
            return mutableListOf<Int>().apply {
                var index = 0
                var currentBitmask = bitmask

                while (currentBitmask > 0) {
                    if (currentBitmask % 2 == 1) {
                        add(index)
                    }
                    index++
                    currentBitmask = currentBitmask shr 1
                }
            }.toIntArray()
        }

        /**
         * Reverses bitmaskToIndices for distinct indices: [1, 3] gives 2 + 8 = 10. Values are
         * added rather than OR-ed, so a repeated index carries into the next bit ([1, 1] gives 4),
         * and shl uses only the low five bits of the shift, so index 32 lands on bit 0.
         */
        fun indicesToBitmask(array: IntArray): Int {
            return array.fold(0) { sum, i -> sum + (1 shl i) }
        }

        /**
         * A null rule or a negative repeattype returns the never text before any other field is
         * read.
         */
        fun describeRepeat(mRepeatData: CalendarCgi.ScheduleRepeat?, startInMillis: Long): String {
            if (mRepeatData == null || mRepeatData.repeattype < 0) {
                return WwUtil.getString(StringRes.calendar_repeat_never)
            }

            // Computed with the abbreviation enabled, so a frequency of 1 collapses to the bare
            // unit, or to an empty string for weekly rules.
            val intervalDescription = describeInterval(mRepeatData, true)
            val finalDescription = StringBuilder()
            val tempDesBuilder = StringBuilder()

            // Deferred so each branch can fill tempDesBuilder first; it reads the builder's text
            // when run, so it must run after that filling.
            val descriptionTask = Runnable {
                finalDescription.append(WwUtil.getString(StringRes.calendar_repeat_interval_with_days, intervalDescription, tempDesBuilder.toString()))
            }

            when (mRepeatData.repeattype) {
                1 -> {
                    // Custom weekly rules take their days from the day-of-week mask; otherwise the
                    // only day is the start's weekday, and the start is multiplied by 1000 before
                    // the Calendar lookup, so this path reads startInMillis as seconds.
                    val repeatDays = if (mRepeatData.isCustom) {
                        bitmaskToIndices(mRepeatData.repeatdayofweek)
                    } else {
                        getWeekDayIndices(startInMillis * 1000)
                    }

                    // Sorted so names appear in index order whatever produced the array.
                    repeatDays.sort()

                    for (i in repeatDays.indices) {
                        val num = repeatDays[i]
                        // An index beyond the name table falls back to its first entry instead of
                        // throwing.
                        tempDesBuilder.append(WwUtil.getString(ToolIdList.ids.getOrElse(num) { ToolIdList.ids[0] }))
                        // Separators go between entries but not after the last, so three days get
                        // two.
                        if (i != repeatDays.size - 1) {
                            tempDesBuilder.append("、")
                        }
                    }
                    descriptionTask.run()
                }

                // This branch ignores the interval and the day fields and emits a fixed head and
                // tail text.
                7 -> {
                    finalDescription.append(WwUtil.getString(StringRes.calendar_repeat_workday_head))
                    finalDescription.append(WwUtil.getString(StringRes.calendar_repeat_workday_tail))
                }

                5 -> {
                    // formatDate also multiplies by 1000, so the start is formatted as a seconds
                    // value with the localized year-date pattern.
                    tempDesBuilder.append(formatDate(startInMillis))
                    descriptionTask.run()
                }

                2 -> {
                    // Same pattern as the weekly branch, using the day-of-month mask or the
                    // start's day of month.
                    val monthDays = if (mRepeatData.isCustom) {
                        bitmaskToIndices(mRepeatData.repeatdayofmonth)
                    } else {
                        getMonthDayIndices(startInMillis * 1000)
                    }

                    monthDays.sort()

                    for (i in monthDays.indices) {
                        val num = monthDays[i]
                        // Indices are zero-based, so index 0 is shown as day 1.
                        tempDesBuilder.append(WwUtil.getString(StringRes.calendar_month_day_number, num + 1))
                        if (i != monthDays.size - 1) {
                            tempDesBuilder.append("、")
                        }
                    }
                    descriptionTask.run()
                }

                else -> {
                    // Any other type, 0 included, shows only the interval text.
                    finalDescription.append(WwUtil.getString(StringRes.calendar_repeat_interval_only, intervalDescription))
                }
            }

            // The until clause is skipped when bit value 16 is set in repeatflag; otherwise it is
            // added only for a positive repeatuntil, read as seconds.
            if (!WwUtil.hasFlag(mRepeatData.repeatflag, 16)) {
                val untilDesc = if (mRepeatData.repeatuntil > 0) {
                    WwUtil.getString(StringRes.calendar_repeat_until_date, formatDateString(mRepeatData.repeatuntil))
                } else {
                    ""
                }
                finalDescription.append(untilDesc)
            }
            return finalDescription.toString()
        }

        /**
         * Takes seconds and hands milliseconds to CalendarTimeUtil.
         */
        fun formatDateString(day: Long): String {
            return CalendarTimeUtil.formatDateTime(day * 1000)
        }

        /**
         * Takes seconds; a new SimpleDateFormat with the default locale and the localized pattern
         * is built on each call, so no formatter instance is shared between calls.
         */
        fun formatDate(day: Long): String {
            val simpleDateFormat = SimpleDateFormat(WwUtil.getString(StringRes.calendar_year_date_format))
            return simpleDateFormat.format(day * 1000)
        }

        /**
         * Returns the interval phrase for day, week, month and year types and an empty string for
         * any other type. With isRepeatFreq1AbbrWanted true, a frequency of 1 or less drops the
         * number: daily frequency 1 gives just the day unit, while 3 gives "3" followed by it.
         */
        fun describeInterval(mRepeatData: CalendarCgi.ScheduleRepeat, isRepeatFreq1AbbrWanted: Boolean): String {
            val repeatFreq: Int = mRepeatData.repeatinterval
            return when (mRepeatData.repeattype) {
                0 -> {
                    if (repeatFreq <= 1 && isRepeatFreq1AbbrWanted) {
                        WwUtil.getString(StringRes.calendar_custom_interval_day)
                    } else {
                        "$repeatFreq${WwUtil.getString(StringRes.calendar_custom_interval_day)}"
                    }
                }

                1 -> {
                    // Weekly frequency 1 with the abbreviation yields an empty string so the
                    // caller's day list stands alone; a non-custom frequency of 2 has its own
                    // two-weeks text, and anything else is number plus week unit.
                    if (repeatFreq > 1 || !isRepeatFreq1AbbrWanted) {
                        if (repeatFreq == 2 && !mRepeatData.isCustom) {
                            WwUtil.getString(StringRes.calendar_custom_interval_two_weeks)
                        } else {
                            "$repeatFreq${WwUtil.getString(StringRes.calendar_custom_interval_week)}"
                        }
                    } else {
                        ""
                    }
                }

                2 -> {
                    if (repeatFreq <= 1 && isRepeatFreq1AbbrWanted) {
                        WwUtil.getString(StringRes.calendar_custom_interval_month)
                    } else {
                        // Month uses a format resource with the frequency as its argument rather
                        // than concatenation.
                        WwUtil.getString(StringRes.calendar_custom_interval_attr_month, repeatFreq)
                    }
                }

                5 -> {
                    if (repeatFreq <= 1 && isRepeatFreq1AbbrWanted) {
                        WwUtil.getString(StringRes.calendar_custom_interval_year)
                    } else {
                        "$repeatFreq${WwUtil.getString(StringRes.calendar_custom_interval_year)}"
                    }
                }

                else -> ""
            }
        }

        /**
         * DAY_OF_WEEK runs 1 to 7 starting on Sunday, so this returns 0 for Sunday through 6 for
         * Saturday, in the default time zone.
         */
        fun getTodayWeekIndex(): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            return calendar.get(Calendar.DAY_OF_WEEK) - 1
        }

        fun getDayOfWeekIndex(millis: Long): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = millis
            return calendar.get(Calendar.DAY_OF_WEEK) - 1
        }


        /**
         * Wraps the single weekday index in an array so it can stand in for a decoded day-of-week
         * mask.
         */
        fun getWeekDayIndices(millis: Long = System.currentTimeMillis()): IntArray {
            return intArrayOf(getDayOfWeekIndex(millis))
        }

        /**
         * DAY_OF_MONTH starts at 1, so this returns 0 to 30, matching month-mask bit positions.
         */
        fun getTodayDayOfMonthIndex(): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            return calendar.get(Calendar.DAY_OF_MONTH) - 1
        }

        fun getDayOfMonthIndex(millis: Long): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = millis
            return calendar.get(Calendar.DAY_OF_MONTH) - 1
        }

        fun getMonthDayIndices(millis: Long = System.currentTimeMillis()): IntArray {
            return intArrayOf(getDayOfMonthIndex(millis))
        }

        /**
         * Uses the same test as the start of describeRepeat, so a rule counts as enabled exactly
         * when that method would not return the never text.
         */
        fun isRepeatEnabled(mRepeatData: CalendarCgi.ScheduleRepeat?): Boolean = mRepeatData != null && mRepeatData.repeattype >= 0

        /**
         * Shifts each one-based index down by one before summing bits, e.g. [1, 3] becomes [0, 2]
         * and gives 1 + 4 = 5; as in indicesToBitmask, duplicates carry into higher bits.
         */
        fun oneBasedIndicesToBitmask(array: IntArray): Int {
            val offset = 1
            return array
                .map { it - offset }
                .fold(0) { sum, i -> sum + (1 shl i) }
        }
    }
}
