/*
 * Holds one calendar day (year, month, day of month, a lunar text and a weekday) and derives
 * display strings and weekday indexes from it. Weekdays follow the companion constants, Sunday 1
 * through Saturday 7. getMondayIndex, getDayOfWeek and weekIndex renumber them from Monday, and
 * getWeekDayForFestival counts from zero. Lunar date and festival text are looked up again on
 * every read, and only for Locale.CHINA; other locales get an empty string. Month and weekday
 * names come from string resources through WwUtil.
 */
package unnamed

import com.tencent.mail.calendar.model.QMLunarCalendarUtils
import com.tencent.wework.common.utils.WwUtil
import java.util.Locale

/**
 * @Description 日历中的日期实体类
 */
class CalendarDay(year: Int, month: Int, sonar: Int, lunar: String, weekDay: Int) {
    private val year: Int
    private val month: Int
    private val day: Int
    val weekDay: Int
    val lunarText: String
    val yearValue: Int
        get() = year
    val monthValue: Int
        get() = month
    val dayValue: Int
        get() = day

    /** The day of the month as shown on the calendar tab, e.g. "7". */
    fun getDayText(): String = day.toString()
    /**
     * Computed on each access, not cached. The locale check is exact equality with Locale.CHINA,
     * so any other Chinese locale also yields "".
     */
    val lunarDate: String
        get() {
            var lunarDate = ""
            if (LocaleUtil2.getCurrentLocale() == Locale.CHINA) {
                val date = QMLunarCalendarUtils.getLunarDate(
                        year, month, day, weekDay)
                lunarDate = date
            }
            return lunarDate
        }

    // 按两个日期序号之差给出“昨天/今天/明天”，非今年的日期带上年份
    fun getRelativeDayLabel(baseDay: Int, targetDay: Int): String {
        var label = ""
        if (targetDay - baseDay == -1) {
            label = WwUtil.getString(StringRes9.calendar_schedule_yestoday)
        } else if (targetDay - baseDay == 0) {
            label = WwUtil.getString(StringRes9.calendar_schedule_today)
        } else if (targetDay - baseDay == 1) {
            label = WwUtil.getString(StringRes9.calendar_schedule_tommorow)
        }
        var dataLabel = ""
        if (CalendarTimeUtil.getCurrentYear() != year) {
            dataLabel = WwUtil.formatString(StringRes9.calendar_schedule_year_format, year)
        }
        val dateStr = WwUtil.formatString(StringRes9.calendar_schedule_date_format, month, day,
                WwUtil.getString(weekDayResId))
        return label + dataLabel + dateStr
    }

    /**
     * Returns -1 for any weekDay outside 1..7.
     */
    val weekDayResId: Int
        get() {
            return when (weekDay) {
                SUNDAY -> StringRes9.calendar_sunday
                MONDAY -> StringRes9.calendar_monday
                TUESDAY -> StringRes9.calendar_tuesday
                WEDNESDAY -> StringRes9.calendar_wednesday
                THURSDAY -> StringRes9.calendar_thursday
                FRIDAY -> StringRes9.calendar_friday
                SATURDAY -> StringRes9.calendar_saturday
                else -> -1
            }
        }

    /**
     * Shifts to zero-based, Sunday 0 through Saturday 6, which is the form passed to
     * getFestivalDay.
     */
    fun getWeekDayForFestival(): Int {
        return weekDay - 1
    }

    /**
     * Renumbers from Monday. MONDAY (2) becomes 1, SATURDAY (7) becomes 6, and SUNDAY (1) becomes
     * 7.
     */
    fun getMondayIndex(): Int {
        return if (weekDay == SUNDAY) 7 else weekDay - 1
    }

    /**
     * Day of the week counted from Monday: Monday 1 ... Sunday 7.
     */
    fun getDayOfWeek(): Int {
        return getMondayIndex()
    }

    /**
     * Looked up again on every read and only for Locale.CHINA. It returns the lunarString of the
     * festival result, using the zero-based weekday.
     */
    val festivalText: String
        get() {
            var festivalText = ""
            if (LocaleUtil2.getCurrentLocale() == Locale.CHINA) {
                val festivalDay = QMLunarCalendarUtils.getFestivalDay(
                        year, month, day, getWeekDayForFestival())
                festivalText = festivalDay.lunarString
            }
            return festivalText
        }

    /**
     * Maps the month argument, not the field, from 1..12 to a month-name resource, and returns -1
     * for any other value.
     */
    fun getMonth(month: Int): Int {
        return when (month) {
            12 -> StringRes9.calendar_month_december
            11 -> StringRes9.calendar_month_november
            10 -> StringRes9.calendar_month_october
            9 -> StringRes9.calendar_month_september
            8 -> StringRes9.calendar_month_august
            7 -> StringRes9.calendar_month_july
            6 -> StringRes9.calendar_month_june
            5 -> StringRes9.calendar_month_may
            4 -> StringRes9.calendar_month_april
            3 -> StringRes9.calendar_month_march
            2 -> StringRes9.calendar_month_february
            1 -> StringRes9.calendar_month_january
            else -> -1
        }
    }

    val monthName: String
        get() = WwUtil.getString(getMonth(month))
    /**
     * The first of a month shows the month name instead of a number. Day 1 of March shows the
     * March name, and day 2 shows "2".
     */
    val dayLabel: String
        get() = if (day == 1) {
            WwUtil.getString(getMonth(month))
        } else day.toString()
    /**
     * Same formula as getMondayIndex.
     */
    val weekIndex: Int
        get() = if (weekDay == SUNDAY) 7 else weekDay - 1

    fun isWeekend(): Boolean {
        return weekDay == SUNDAY || weekDay == SATURDAY
    }

    override fun toString(): String {
        return "$year - $monthName - $day"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is CalendarDay) {
            return false
        }
        // Equality also compares lunarText and weekDay. hashCode mixes the same five fields, so
        // both must change together.
        return year == o.year && month == o.month && day == o.day && lunarText == o.lunarText && weekDay == o.weekDay
    }

    override fun hashCode(): Int {
        var result = year
        result = 31 * result + month
        result = 31 * result + day
        result = 31 * result + lunarText.hashCode()
        result = 31 * result + weekDay
        return result
    }

    companion object {
        const val SUNDAY = 1
        const val MONDAY = 2
        const val TUESDAY = 3
        const val WEDNESDAY = 4
        const val THURSDAY = 5
        const val FRIDAY = 6
        const val SATURDAY = 7
    }

    init {
        this.year = year
        this.month = month
        // The third constructor argument is stored as the day of month.
        this.day = sonar
        this.lunarText = lunar
        this.weekDay = weekDay
    }
}
