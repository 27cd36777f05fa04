/*
 * Turns a recurring meeting rule into display text built from string resources. getRepeatText and
 * getRepeatSummary accept only a non-null rule with a non-negative recurringType. The summary is
 * getRepeatDetail's text followed by an optional end-date or end-count suffix. getRepeatDetail
 * chooses a pattern by recurringType, takes its interval phrase from getIntervalText, and for the
 * weekday and monthly types joins the sorted day list.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol

object CalendarRepeatHelper {
    /**
     * These are compared against rule.recurringType. A negative recurringType means the rule does
     * not repeat, so the public methods fall back to the never text or an empty string.
     */
    const val TYPE_DAILY = 0
    const val TYPE_WEEKLY = 1
    const val TYPE_WEEKDAYS = 2
    const val TYPE_BIWEEKLY_WEEKDAYS = 3
    const val TYPE_MONTHLY_DAYS = 4

    /**
     * Indexed by the 0-based day values from getRepeatArray; getRepeatDetail maps any value
     * outside 0..6 to index 0.
     */
    @JvmField
    val WEEKDAY_STRING_IDS =
        intArrayOf(
            CalendarStrings.weekday_0,
            CalendarStrings.weekday_1,
            CalendarStrings.weekday_2,
            CalendarStrings.weekday_3,
            CalendarStrings.weekday_4,
            CalendarStrings.weekday_5,
            CalendarStrings.weekday_6
        )

    private val REPEAT_X_TYPES = mutableMapOf<Int, String>(
        13 to WwUtil.getString(CalendarStrings.calendar_source_mail),
        2 to WwUtil.getString(CalendarStrings.calendar_source_chat),
        7 to WwUtil.getString(CalendarStrings.calendar_source_chat),
        3 to WwUtil.getString(CalendarStrings.calendar_source_mail)
    )

    /**
     * With showNever false, a missing or non-repeating rule yields an empty string rather than the
     * never text that getRepeatSummary would return.
     */
    fun getRepeatText(rule: TencentMeetingProtocol.PeriodMeetingRule?, showNever: Boolean): String {
        if (rule != null && rule.recurringType >= 0) {
            return getRepeatSummary(rule)
        }
        return if (showNever) WwUtil.getString(CalendarStrings.calendar_repeat_never) else ""
    }

    fun getRepeatDetail(rule: TencentMeetingProtocol.PeriodMeetingRule?): String {
        if (rule != null && rule.recurringType >= 0) {
            val builderReview = StringBuilder()
            val builderWeekday = StringBuilder()
            val repeatDays = rule.recurringDays
            // Always the short form, so a step of 1 drops the count; for example, a daily step of
            // 1 gives just the day unit.
            val interval = getIntervalText(rule, true)
            // Reads both builders only when run, so each day branch must fill builderWeekday
            // first. It appends one repeat_interval_on_days text combining the interval and the
            // joined days.
            val weekDaysAppendTask = Runnable {
                builderReview.append(
                    WwUtil.getString(
                        CalendarStrings.repeat_interval_on_days,
                        interval,
                        builderWeekday.toString()
                    )
                )
            }
            when (rule.recurringType) {
                TYPE_DAILY -> {
                    // A daily rule with neither an end date nor an end count contributes no detail
                    // text.
                    if (rule.untilDate != 0 || rule.untilTimes != 0) {
                        builderReview.append(WwUtil.getString(CalendarStrings.repeat_every_interval, interval))
                    }
                }

                TYPE_WEEKLY -> {
                    builderReview.append(WwUtil.getString(CalendarStrings.repeat_weekly_head))
                    builderReview.append(WwUtil.getString(CalendarStrings.repeat_weekly_tail))
                }

                TYPE_WEEKDAYS -> {
                    val daysList = EnterpriseProvider.getInstance().getRepeatArray(repeatDays)
                    // Sorted in place so the days print in ascending order whatever their stored
                    // order.
                    daysList.sort()
                    for (i in daysList.indices) {
                        var index = daysList[i] // from 0
                        // Out-of-range values are shown with the weekday_0 string; for example, a
                        // stored 9 prints as weekday_0 instead of throwing.
                        if (index < 0 || index >= WEEKDAY_STRING_IDS.size) {
                            index = 0
                        }
                        builderWeekday.append(WwUtil.getString(WEEKDAY_STRING_IDS[index]))
                        if (i != daysList.size - 1) {
                            builderWeekday.append("、")
                        }
                    }
                    weekDaysAppendTask.run()
                }

                TYPE_BIWEEKLY_WEEKDAYS -> {
                    val daysList = EnterpriseProvider.getInstance().getRepeatArray(repeatDays)
                    daysList.sort()
                    for (i in daysList.indices) {
                        var index = daysList[i] // from 0
                        if (index < 0 || index >= WEEKDAY_STRING_IDS.size) {
                            index = 0
                        }
                        builderWeekday.append(WwUtil.getString(WEEKDAY_STRING_IDS[index]))
                        if (i != daysList.size - 1) {
                            builderWeekday.append("、")
                        }
                    }
                    weekDaysAppendTask.run()
                }

                TYPE_MONTHLY_DAYS -> {
                    val daysList = EnterpriseProvider.getInstance().getRepeatArray(repeatDays)
                    daysList.sort()
                    for (i in daysList.indices) {
                        val index = daysList[i] // from 0
                        // Day values are 0-based, so [4, 0] sorts to [0, 4] and prints the day-1
                        // and day-5 strings joined by "、".
                        builderWeekday.append(WwUtil.getString(CalendarStrings.repeat_month_day, index + 1))
                        if (i != daysList.size - 1) {
                            builderWeekday.append("、")
                        }
                    }
                    weekDaysAppendTask.run()
                }


                else -> {
                    // Any other non-negative type shows only the every-interval text, and
                    // getIntervalText yields an empty interval for types it does not match.
                    builderReview.append(WwUtil.getString(CalendarStrings.repeat_every_interval, interval))
                }
            }

            return builderReview.toString()
        }

        return ""
    }

    fun getRepeatSummary(rule: TencentMeetingProtocol.PeriodMeetingRule?): String {
        if (rule != null && rule.recurringType >= 0) {
            val builder = StringBuilder()
            builder.append(getRepeatDetail(rule))
            // An untilType of 0 appends the formatted end date and 1 appends the occurrence count,
            // each only when the value is positive. Any other untilType adds nothing.
            when (rule.untilType) {
                0 -> {
                    if (rule.untilDate > 0) {
                        builder.append(
                            WwUtil.getString(
                                CalendarStrings.repeat_until_date,
                                EnterpriseProvider.getInstance().getUntilMonthDaySting(rule.untilDate.toLong())
                            )
                        )
                    }
                }


                1 -> {
                    if (rule.untilTimes > 0) {
                        builder.append(WwUtil.getString(CalendarStrings.repeat_until_times, rule.untilTimes))
                    }
                }
            }

            return builder.toString()
        }

        return WwUtil.getString(CalendarStrings.calendar_repeat_never)
    }

    /**
     * useShort lets a step of 1 or less collapse to the bare unit. For example, a daily step of 3
     * gives "3" plus the day unit, and a monthly step of 2 formats custom_interval_attr_month with
     * 2.
     */
    fun getIntervalText(
        repeatInfo: TencentMeetingProtocol.PeriodMeetingRule, useShort: Boolean
    ): String {
        val intervalUnit: Int = repeatInfo.recurringStep
        val repeatType: Int = repeatInfo.recurringType
        if (repeatType == TYPE_DAILY) {
            return if (intervalUnit <= 1 && useShort) WwUtil.getString(CalendarStrings.custom_interval_day) else intervalUnit.toString() + WwUtil.getString(
                CalendarStrings.custom_interval_day
            )
        }

        if (repeatType == TYPE_WEEKDAYS) {
            // A short weekday interval with a step of 1 is empty, so the days text carries no
            // interval prefix.
            return if (intervalUnit <= 1 && useShort) "" else intervalUnit.toString() + WwUtil.getString(
                CalendarStrings.custom_interval_week
            )
        }

        if (repeatType == TYPE_BIWEEKLY_WEEKDAYS) {
            // Biweekly ignores recurringStep and always uses the fixed two-week text.
            return WwUtil.getString(CalendarStrings.custom_interval_two_week)
        }

        if (repeatType == TYPE_MONTHLY_DAYS) {
            return if (intervalUnit <= 1 && useShort) WwUtil.getString(CalendarStrings.custom_interval_month) else WwUtil.getString(
                CalendarStrings.custom_interval_attr_month,
                intervalUnit
            )
        }

        // TYPE_WEEKLY and unknown types have no interval text.
        return ""
    }
}
