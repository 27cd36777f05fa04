/*
 * Converts between epoch milliseconds, local calendar fields, and integer day and week indices
 * counted from local midnight of 1970-01-01. It also builds the localized date, time and range
 * strings that schedule and appointment screens show. Day indices come from
 * getDayIndex/getDayIndexOfMillis and go back to instants through getDayStartMillis, so most month
 * and day helpers take and return those indices. The range formatters pick a date formatter
 * (labelled, unlabelled or short) and join it with formatTime and formatEndTime, both of which
 * read the system 12/24-hour setting on every call. The companion also holds mutable state,
 * isCachedFlag and currentTimeMillis, which initialize sets together.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateFormat
import android.text.format.Time
import com.tencent.mail.calendar.model.QMLunarCalendarUtils
import com.tencent.wework.common.utils.WwUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.JvmStatic

class CalendarTimeUtil {

  companion object {
    /**
     * Fixed 24-hour length in ms. The week helpers step by this fixed length, whereas
     * getDayStartMillis and the month helpers step through Calendar.
     */
    val dayMillis: Long = 86400000L

    /** Whether the device shows times on a 12-hour clock. */
    val isTwelveHourClock: Boolean
      get() = !DateFormat.is24HourFormat(WwUtil.appContext)

    val hourMillis: Long = 3600000L

    /**
     * Filled by refreshCachedFlag, which initialize also calls; it stays false until one of them
     * runs.
     */
    var isCachedFlag = false

    /**
     * The start that an appointment's calendar form takes when the message gives none
     * (AppointmentCalendarCreateFragment): now, moved up to the next quarter hour, as the group
     * meeting form starts (GroupCreateMeetingFragment.newInstance).
     */
    fun getCachedFlag(): Long {
      val slot = 15 * 60_000L
      // Adding slot - 1 before the integer division rounds up: 10:07:30 becomes 10:15:00, while a
      // time exactly on 10:15:00.000 stays as it is. The boundary is counted in epoch ms, so it is
      // a UTC quarter hour, which matches local quarters in zones offset by whole quarter hours.
      return (System.currentTimeMillis() + slot - 1) / slot * slot
    }

    /** Whether the current corp is the personal mode's (which shows no lunar calendar). */
    fun isPersonalMode(): Boolean = EnterpriseMgrProvider.get().isCurrentPersonalModeCorp

    fun calendarToMillis(pickedDayAndTime: Calendar): Long {
      // Rebuilds the local year, 1-based month (Calendar.MONTH is 0-based), day, hour and minute
      // as text and parses it through DateUtil3 with a yyyy-MM-dd HH:mm pattern. The Calendar's
      // seconds and milliseconds are dropped, and only the text, not the Calendar's time zone, is
      // passed on.
      val timestamp = pickedDayAndTime.get(Calendar.YEAR).toString() + "-" +
          (pickedDayAndTime.get(Calendar.MONTH) + 1) + "-" +
          pickedDayAndTime.get(Calendar.DAY_OF_MONTH) + " " +
          pickedDayAndTime.get(Calendar.HOUR_OF_DAY) + ":" +
          pickedDayAndTime.get(Calendar.MINUTE)

      return DateUtil3.string2Timestamp("yyyy-MM-dd HH:mm", timestamp)
    }

    fun getCurrentYear(): Int {
      val calendar = Calendar.getInstance()
      calendar.time = Date()
      // Field 1 is Calendar.YEAR.
      return calendar.get(1)
    }

    /**
     * Day index on which week number year starts when weeks begin month days after local
     * 1970-01-01. The default 4 starts week 1 on 1970-01-05, a Monday. Example: (3, 4) gives 2 * 7
     * + 4 = 18.
     */
    fun getWeekDayIndex(year: Int, month: Int = 4): Int {
      SimpleDateFormat("yyyyMMdd").parse("19700101")
      return (year - 1) * 7 + month
    }

    /**
     * The same week start as getWeekDayIndex, but in ms: local midnight of 1970-01-01 plus whole
     * fixed-length weeks and days. It inverts getWeekIndexOfMillis, so
     * getWeekIndexOfMillis(getWeekDayMillis(n, m), m) is n.
     */
    fun getWeekDayMillis(year: Int, month: Int = 4): Long {
      val date = SimpleDateFormat("yyyyMMdd").parse("19700101")
      return (year - 1) * (dayMillis * 7) + month * dayMillis + date.time
    }

    /**
     * month is 0-based as in Calendar. The hour, minute, second and ms of now are kept, so the
     * result is not midnight.
     */
    fun getDateMillis(year: Int, month: Int, day: Int): Long {
      val calendar = Calendar.getInstance()
      calendar.set(year, month, day)
      return calendar.timeInMillis
    }

    @JvmStatic
    fun getDayStartMillis(index: Int): Long {
      // Day 0 is local midnight of 1970-01-01. Adding days through Calendar keeps the wall-clock
      // time at midnight, so index 31 gives local midnight of 1970-02-01.
      val date = SimpleDateFormat("yyyy-MM-dd").parse("1970-1-1")
      val calendar = Calendar.getInstance()
      calendar.time = date
      calendar.add(Calendar.DATE, index)
      return calendar.timeInMillis
    }

    /** The local date of a day index as "yyyy-MM-dd", e.g. index 40 is "1970-02-10". */
    @JvmStatic
    fun formatDay(index: Int): String {
      return SimpleDateFormat("yyyy-MM-dd").format(Date(getDayStartMillis(index)))
    }

    /**
     * Returns the day index of the first day of the month after the one holding index. For
     * example, index 40 (1970-02-10) gives 59 (1970-03-01), which works as an exclusive end.
     * Setting DATE to 1 before adding the month keeps a 31st from being clamped.
     */
    fun getMonthEndDayIndex(index: Int): Int {
      val date = SimpleDateFormat("yyyy-MM-dd").parse("1970-1-1")
      val calendar = Calendar.getInstance()
      calendar.time = date
      calendar.add(Calendar.DATE, index)
      calendar[Calendar.DATE] = 1
      calendar.add(Calendar.MONTH, 1)
      return getDayIndex(calendar.time).toInt()
    }

    fun getMonthStartDayIndex(index: Int): Int {
      val date = SimpleDateFormat("yyyy-MM-dd").parse("1970-1-1")
      val calendar = Calendar.getInstance()
      calendar.time = date
      calendar.add(Calendar.DATE, index)
      // An index that is already a month's first day steps back a whole month, so the result
      // always lies before index: 31 (1970-02-01) gives 0, while 40 gives 31.
      if (calendar[Calendar.DATE] == 1) {
        calendar.add(Calendar.MONTH, -1)
      }
      calendar[Calendar.DATE] = 1
      return getDayIndex(calendar.time).toInt()
    }

    /**
     * dateCalendarMonth is 0-based. Starting on day 1 means adding months never clamps from a
     * 31st, and the time of day is now's, not midnight.
     */
    fun getMonthStartMillis(dateCalendarYear: Int, dateCalendarMonth: Int, monthOffset: Int): Long {
      val calendar = Calendar.getInstance()
      calendar.set(dateCalendarYear, dateCalendarMonth, 1)
      calendar.add(Calendar.MONTH, monthOffset)
      calendar.set(Calendar.DAY_OF_MONTH, 1)
      return calendar.timeInMillis
    }

    fun getDayIndexOfMillis(millis: Long): Long {
      val date = SimpleDateFormat("yyyyMMdd").parse("19700101")
      val zone = TimeZone.getDefault()
      // Both offset terms turn instants into local wall time. The parsed 1970 string is local
      // midnight, so its two terms cancel and the result is (millis + local offset) / day, a count
      // of whole local days. In UTC+8, local 1970-01-01 20:00 is millis 12h and gives (12h + 8h) /
      // 24h = 0, while local 1970-01-02 01:00 (17h) gives 1. Taking the offset at millis itself
      // puts daylight-saving time into the day boundary.
      return (millis + zone.getOffset(millis) - date.time - zone.getOffset(date.time)) / 86400000
    }

    fun getDayIndex(end_date: Date): Long {
      val date = SimpleDateFormat("yyyyMMdd").parse("19700101")
      val zone = TimeZone.getDefault()
      // Same formula as getDayIndexOfMillis, applied to the Date's instant.
      return (end_date.time + zone.getOffset(end_date.time) - date.time - zone.getOffset(date.time)) / 86400000
    }

    fun getTodayDayIndex(): Int {
      return getDayIndex(Date()).toInt()
    }

    /** Local midnight of today, in ms. */
    fun getTodayTimestamp(): Long {
      return startOfDay(Calendar.getInstance()).timeInMillis
    }

    /** Local midnight of the day that many days before today, in ms. */
    fun getTimestampDaysAgo(days: Int): Long {
      val calendar = startOfDay(Calendar.getInstance())
      calendar.add(Calendar.DAY_OF_MONTH, -days)
      return calendar.timeInMillis
    }

    /** Local midnight of the first day (the locale's first weekday) of the week holding millis. */
    fun getWeekStartTimestamp(millis: Long): Long {
      val calendar = Calendar.getInstance()
      calendar.timeInMillis = millis
      // startOfDay changes calendar in place, so its return value is not needed here.
      startOfDay(calendar)
      // Gives the number of days to step back to the locale's first weekday; the +7 keeps the
      // modulo non-negative. With a Monday-first locale, a Sunday (1) gives (1 - 2 + 7) % 7 = 6.
      val back = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.firstDayOfWeek + 7) % 7
      calendar.add(Calendar.DAY_OF_MONTH, -back)
      return calendar.timeInMillis
    }

    /** Local midnight of the first day of the month holding millis. */
    fun getMonthStartDate(millis: Long): Date {
      val calendar = Calendar.getInstance()
      calendar.timeInMillis = millis
      startOfDay(calendar)
      calendar.set(Calendar.DAY_OF_MONTH, 1)
      return calendar.time
    }

    /**
     * The default export range, the statistics' own (CustomerPerformanceUtils.getDateRange): it
     * starts 8 days ago and ends with the last second of yesterday.
     */
    fun getDefaultStartTimestamp(): Long {
      return getTimestampDaysAgo(8)
    }

    fun getDefaultEndTimestamp(): Long {
      return getTodayTimestamp() - 1000L
    }

    /**
     * Zeroes the time-of-day fields of the given calendar in place and returns that same object.
     */
    private fun startOfDay(calendar: Calendar): Calendar {
      calendar.set(Calendar.HOUR_OF_DAY, 0)
      calendar.set(Calendar.MINUTE, 0)
      calendar.set(Calendar.SECOND, 0)
      calendar.set(Calendar.MILLISECOND, 0)
      return calendar
    }

    /**
     * Turns a day index into its week number by passing the index's local midnight to
     * getWeekIndexOfMillis with the same week-start offset.
     */
    fun getWeekIndexOfOffset(offset: Int, month: Int = 4): Int {
      val triggerTime = getDayStartMillis(offset)
      return getWeekIndexOfMillis(triggerTime, month)
    }

    fun getWeekIndexOfMillis(millis: Long, indexOffset: Int): Int {
      val date = SimpleDateFormat("yyyyMMdd").parse("19700101")
      // Counts 1-based weeks of fixed length from local 1970-01-01 plus indexOffset days. With
      // offset 4, any time from 1970-01-05 00:00 up to just before 1970-01-12 is week 1. Division
      // truncates toward zero, so a time less than a week before that start also gives 1.
      return ((millis - (date.time + indexOffset * dayMillis)) / (dayMillis * 7) + 1).toInt()
    }

    fun formatDateRange(fromMills: Long, toMills: Long): String {
      val fromDate = formatDate(fromMills)
      val toDate = formatDate(toMills)
      // A range inside one local day shows only its start date; otherwise both dates are joined by
      // " - ".
      return if (DateUtil2.isSameDay(fromMills, toMills)) {
        fromDate
      } else {
        "$fromDate - $toDate"
      }
    }

    fun formatDateRangeMultiline(fromMills: Long, toMills: Long): String {
      val fromDate = formatDate(fromMills)
      val toDate = formatDate(toMills)
      // Same rule as formatDateRange, but the line break after the hyphen puts the end date on its
      // own line.
      return if (DateUtil2.isSameDay(fromMills, toMills)) {
        fromDate
      } else {
        "$fromDate -\n$toDate"
      }
    }

    fun getYear(millis: Long): Int {
      val calendar = Calendar.getInstance()
      calendar.timeInMillis = millis
      return calendar[Calendar.YEAR]
    }

    fun formatYearMonth(monthIndex: Int): String {
      val date = SimpleDateFormat("yyyy-MM-dd").parse("1970-1-1")
      val calendar = Calendar.getInstance()
      calendar.time = date
      // The argument is added as days, so it works as a day index. The year_month_format resource
      // receives the year and the 1-based month.
      calendar.add(Calendar.DATE, monthIndex)
      return WwUtil.getString(StringRes9.year_month_format, calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1)
    }

    fun getDayInfo(dayIndex: Int): CalendarDay {
      val date = SimpleDateFormat("yyyy-MM-dd").parse("1970-1-1")
      val calendar = Calendar.getInstance()
      calendar.time = date
      calendar.add(Calendar.DATE, dayIndex)
      val year = calendar[Calendar.YEAR]
      val month = calendar[Calendar.MONTH] + 1
      val day = calendar[Calendar.DAY_OF_MONTH]
      // The lunar text comes from QMLunarCalendarUtils for this day's local midnight. month is
      // made 1-based, while dayOfWeek keeps Calendar's numbering, with Sunday = 1.
      val lunarDate = QMLunarCalendarUtils.getLunarDate(calendar.timeInMillis, false, false)
      val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
      return CalendarDay(year, month, day, lunarDate, dayOfWeek)
    }

    fun isSameYear(milli1: Long, milli2: Long): Boolean {
      return getYear(milli1) == getYear(milli2)
    }

    fun isTomorrow(millis: Long): Boolean {
      // Compares day indices, so any time on the next local day counts, whatever its hour.
      return getDayIndexOfMillis(millis) - getTodayDayIndex() == 1L
    }

    fun padTwoDigits(number: Int): String {
      var strVal = number.toString()
      // Text of two or more characters passes unchanged, so 7 gives "07", 12 gives "12" and -5
      // stays "-5".
      if (strVal.length >= 2) {
        strVal = number.toString()
      } else {
        strVal = "0$number"
      }
      return strVal
    }

    fun refreshCachedFlag() {
      isCachedFlag = LocaleUtil2.isCachedFlagEnabled()
    }

    /** The time (ms) a time panel shows; setCurrentTime moves it, initialize starts it at now. */
    var currentTimeMillis: Long = 0L
      private set

    /** Readies the util for a time panel: the cached flag and a current time of now. */
    fun initialize() {
      refreshCachedFlag()
      currentTimeMillis = System.currentTimeMillis()
    }

    fun setCurrentTime(millis: Long) {
      currentTimeMillis = millis
    }

    /** Local midnight (in epoch seconds) of the day that holds the given epoch seconds. */
    fun getDayStart(seconds: Long): Long {
      // Seconds become ms for the day index, and the midnight found is divided back to seconds.
      // For example, local 1970-01-02 09:00 gives local 1970-01-02 00:00.
      return getDayStartMillis(getDayIndexOfMillis(seconds * 1000).toInt()) / 1000
    }

    /** Holiday and workday labels, like the lunar dates, are left out when the app is not in Chinese. */
    fun isHolidayLabelDisabled(): Boolean {
      return LocaleUtil2.shouldHideLunar()
    }

    /**
     * argDate is in epoch seconds. Today and tomorrow get labels from resources; other days show
     * month and day with unit strings, plus the year when it differs from the current one.
     * Yesterday gets no label here, unlike in formatDate.
     */
    fun formatDateTime(argDate: Long): String {
      val date = argDate * 1000
      val todayDayIndex = getTodayDayIndex()
      val targetDayIndex = getDayIndexOfMillis(date).toInt()

      val dateFmt1 = SimpleDateFormat("yyyy/MM/dd")
      val dateFmt2 = SimpleDateFormat("MM/dd")

      val strJustDateDivider = " "
      val strJustTimeDivider = " "

      val dateObj = Date(date)

      val currYear = getYear(System.currentTimeMillis())
      val targetYear = getYear(date)

      val isCurrYear = currYear == targetYear

      var strJustDate: String
      var strJustTime: String

      val targetCalendar = Calendar.getInstance()
      targetCalendar.timeInMillis = date
      if (targetDayIndex == todayDayIndex) {
        strJustDate = WwUtil.getString(StringRes9.date_today)
      } else if (targetDayIndex - todayDayIndex == 1) {
        strJustDate = WwUtil.getString(StringRes9.date_tomorrow)
      } else {
        if (isCurrYear) {
          strJustDate =
            (targetCalendar[Calendar.MONTH] + 1).toString() + strJustDateDivider +
                WwUtil.getString(
                    StringRes9.month_unit
                ) + targetCalendar[Calendar.DAY_OF_MONTH] + WwUtil.getString(
                    StringRes9.day_unit
                )
        } else {
          strJustDate =
            targetCalendar[Calendar.YEAR].toString() + strJustDateDivider + WwUtil.getString(
                StringRes9.year_unit
            ) +
                (targetCalendar[Calendar.MONTH] + 1) + strJustDateDivider + WwUtil.getString(
                    StringRes9.month_unit
                ) + targetCalendar[Calendar.DAY_OF_MONTH] + WwUtil.getString(
                    StringRes9.day_unit
                )
        }
      }
      val strAmOrPm: String =
        if (targetCalendar[Calendar.AM_PM] == 0) WwUtil.getString(StringRes9.time_am) else WwUtil.getString(
            StringRes9.time_pm
        )
      val hourOfHalfDay = targetCalendar[Calendar.HOUR]
      // On the 12-hour path Calendar.HOUR is 0 in both 12 o'clock hours, and that 0 is shown as
      // 12. So 00:07 gives 12:07 with the am string, and 13:05 gives 1:05 with pm.
      strJustTime =
        (if (hourOfHalfDay == 0) 12 else hourOfHalfDay).toString() + ":" + padTwoDigits(
            targetCalendar[Calendar.MINUTE]
        )

      val is24Hour = DateFormat.is24HourFormat(WwUtil.appContext)
      // The 24-hour branch replaces the time with the unpadded HOUR_OF_DAY, such as 9:05 or 21:05,
      // and leaves out the am/pm string.
      if (is24Hour) {
        strJustTime =
          targetCalendar[Calendar.HOUR_OF_DAY].toString() + ":" + padTwoDigits(targetCalendar[Calendar.MINUTE])
        return strJustDate + strJustTimeDivider + strJustTime
      } else {
        return strJustDate + strJustTimeDivider + strAmOrPm + strJustTimeDivider + strJustTime
      }
    }

    fun getTodayDayOfMonth(): String {
      // Two-digit local day of month, such as 05.
      return SimpleDateFormat("dd").format(Date())
    }

    fun getNextQuarterHourMillis(): Long {
      val now = System.currentTimeMillis()
      // Reads the minute of the hour through DateUtil3 with pattern m and reduces it mod 15.
      // Unlike getCachedFlag, a time already on a quarter gets a full 15 minutes, and now's
      // seconds and ms are kept: 10:07:40 gives 10:15:40, and 10:15:20 gives 10:30:20.
      val leave = DateUtil3.timestamp2String("m", now).toInt() % 15
      return now + (15 - leave) * 60 * 1000
    }

    fun getMillisAfterDays(day: Int): Long {
      val c = Calendar.getInstance()
      c.timeInMillis = System.currentTimeMillis()
      // Adding through DAY_OF_YEAR keeps the current local time of day; a negative day goes back.
      c.add(Calendar.DAY_OF_YEAR, day)
      return c.timeInMillis
    }

    fun getAppointmentDayLabel(toMills: Long): String {
      val todayDayIndex = getTodayDayIndex()
      val targetDayIndex = getDayIndexOfMillis(toMills).toInt()
      val diffDay = targetDayIndex - todayDayIndex
      val strJustDateDivider = " "
      // Only yesterday, today and tomorrow get a label. The trailing space added below lets
      // callers prepend the label directly; other days give an empty string with no space.
      var strDateLabel: String = when (diffDay) {
        0 -> WwUtil.getString(StringRes9.appointment_today)
        1 -> WwUtil.getString(StringRes9.appointment_tommorow)
        -1 -> WwUtil.getString(StringRes9.appointment_yestoday)
        else -> ""
      }
      return if (!TextUtils.isEmpty(strDateLabel)) strDateLabel + strJustDateDivider else strDateLabel
    }

    fun getScheduleDayLabel(toMills: Long): String {
      val todayDayIndex = getTodayDayIndex()
      val targetDayIndex = getDayIndexOfMillis(toMills).toInt()
      val diffDay = targetDayIndex - todayDayIndex
      val strJustDateDivider = " "
      // Same rule as getAppointmentDayLabel, with the schedule strings.
      var strDateLabel: String = when (diffDay) {
        0 -> WwUtil.getString(StringRes9.calendar_schedule_today)
        1 -> WwUtil.getString(StringRes9.calendar_schedule_tommorow)
        -1 -> WwUtil.getString(StringRes9.calendar_schedule_yestoday)
        else -> ""
      }
      return if (!TextUtils.isEmpty(strDateLabel)) strDateLabel + strJustDateDivider else strDateLabel
    }

    /**
     * Formats the end of a time range and may drop the am/pm mark when the start already gives it.
     * The 24-hour path ignores fromMills and uses calendar_hour_format.
     */
    fun formatEndTime(fromMills: Long, toMills: Long): String {
      val sysIs24Hour = DateFormat.is24HourFormat(WwUtil.appContext)
      if (sysIs24Hour) {
        return DateUtil3.timestamp2String(WwUtil.getString(StringRes9.calendar_hour_format), toMills)
      } else {
        val fromDateTime = Time()
        fromDateTime.set(fromMills)
        val toDateTime = Time()
        toDateTime.set(toMills)
        val isFromAM = fromDateTime.hour < 12
        val isToAM = toDateTime.hour < 12

        // 12-hour clock: some ranges print the end time as a plain h:mm
        if (isFromAM || toDateTime.hour >= 12) {
          if (!isFromAM || !isToAM) {
            if (LocaleUtil2.isTwelveHourStyle() || fromDateTime.hour < 12 || toDateTime.hour < 12) {
              if (fromDateTime.hour == 12 && toDateTime.hour == 12) {
                return String.format("%1\$d:%2\$02d", toDateTime.hour, toDateTime.minute)
              } else if (fromDateTime.hour > 12 && toDateTime.hour > 12) {
                return String.format("%1\$d:%2\$02d", toDateTime.hour % 12, toDateTime.minute)
              }
              return DateUtil2.formatClock(toMills, false, true)
            }
          }
          if (toDateTime.hour == 12) {
            return String.format("%1\$d:%2\$02d", toDateTime.hour, toDateTime.minute)
          } else {
            val hour = if (toDateTime.hour % 12 == 0) 12 else toDateTime.hour % 12
            return String.format("%1\$d:%2\$02d", hour, toDateTime.minute)
          }
        }
        return DateUtil2.formatClock(toMills, false, true)
      }
    }

    fun formatTimeSpan(beginMills: Long, endMills: Long, spanAllDay: Boolean): String {
      // Whole-day spans show only the date range inside all_day_range_format; other spans show the
      // times as well.
      return if (spanAllDay) {
        WwUtil.getString(StringRes9.all_day_range_format, formatDateRange(beginMills, endMills))
      } else {
        formatTimeRange(beginMills, endMills)
      }
    }

    fun formatDateTimeRange(
        fromMills: Long,
        toMills: Long,
        isAllDay: Boolean
    ): String {
      // Uses the labelled schedule dates. Timed ranges on one day print the end through
      // formatEndTime so it can drop its am/pm mark. Ranges over several days go through
      // date_time_range_format with two full date-times.
      val fromDate = formatDateWithLabel(fromMills)
      val toDate = formatDateWithLabel(toMills)
      return when (isAllDay) {
        true -> if (DateUtil2.isSameDay(fromMills, toMills)) {
          fromDate
        } else {
          "$fromDate - $toDate"
        }
        else -> if (DateUtil2.isSameDay(fromMills, toMills)) {
          "$fromDate ${formatTime(fromMills)} - ${formatEndTime(fromMills, toMills)}"
        } else {
          WwUtil.getString(
              StringRes9.date_time_range_format,
              "$fromDate ${formatTime(fromMills)}",
              "$toDate ${formatTime(toMills)}"
          )
        }
      }
    }

    /**
     * Like the timed case of formatDateTimeRange, but it uses formatDate's space-separated labels
     * and a plain " - " join.
     */
    fun formatTimeRange(fromMills: Long, toMills: Long): String {
      val fromDate = formatDate(fromMills)
      val toDate = formatDate(toMills)
      return if (DateUtil2.isSameDay(fromMills, toMills)) {
        "$fromDate ${formatTime(fromMills)} - ${formatEndTime(fromMills, toMills)}"
      } else {
        "$fromDate ${formatTime(fromMills)} - $toDate ${formatTime(toMills)}"
      }
    }

    /**
     * Leaves out the start date and uses a hyphen with no spaces; the end date appears only when
     * the range crosses into another day.
     */
    fun formatTimeRangeShort(fromMills: Long, toMills: Long): String {
      val toDate = formatDate(toMills)
      return if (DateUtil2.isSameDay(fromMills, toMills)) {
        "${formatTime(fromMills)}-${formatEndTime(fromMills, toMills)}"
      } else {
        "${formatTime(fromMills)}-$toDate ${formatTime(toMills)}"
      }
    }

    fun formatDateRangeWithTime(
        fromMills: Long,
        toMills: Long,
        isAllDay: Boolean
    ): String {
      // All-day ranges put the second date on its own line. Timed ranges use unlabelled short
      // dates and break the line after the hyphen when the days differ.
      if (isAllDay) {
        return WwUtil.getString(StringRes9.all_day_range_format, formatDateRangeMultiline(fromMills, toMills))
      }
      val fromDate = formatShortDate(fromMills)
      val toDate = formatShortDate(toMills)
      return if (DateUtil2.isSameDay(fromMills, toMills)) {
        "$fromDate ${formatTime(fromMills)} - ${formatEndTime(fromMills, toMills)}"
      } else {
        "$fromDate ${formatTime(fromMills)} -\n$toDate ${formatTime(toMills)}"
      }
    }

    fun formatTime(millis: Long): String {
      // Reads the system 12/24-hour setting on each call.
      return if (DateFormat.is24HourFormat(WwUtil.appContext)) {
        DateUtil3.timestamp2String(WwUtil.getString(StringRes9.calendar_hour_format), millis)
      } else {
        DateUtil2.formatClock(millis, false, true)
      }
    }

    fun formatTimeOfDay(millis: Long): String {
      val date = SimpleDateFormat("yyyy-MM-dd").parse("1970-1-1")
      val formatter = SimpleDateFormat("HH:mm")
      // millis is treated as an offset from local midnight of 1970-01-01 and printed as HH:mm. So
      // 9 * hourMillis plus 30 minutes gives 09:30, and 25 hours wraps to 01:00.
      return formatter.format(date.time + millis)
    }

    fun formatRangeWithDate(fromMills: Long, toMills: Long): String {
      var strDay: String
      val year = Date()
      // The end's date uses the schedule formats, with the pattern chosen by comparing against the
      // current year. When the range stays within one day, only the two times are shown.
      val yearStr: String = if (isSameYear(year.time, toMills)) {
        SimpleDateFormat(WwUtil.getString(StringRes9.schedule_date_format_current_year)).format(Date(toMills))
      } else {
        SimpleDateFormat(WwUtil.getString(StringRes9.schedule_date_format_other_year)).format(Date(toMills))
      }

      strDay = if (DateUtil2.isSameDay(fromMills, toMills)) {
        "${formatTime(fromMills)} - ${formatEndTime(fromMills, toMills)}"
      } else {
        "${formatTime(fromMills)} - $yearStr ${formatTime(toMills)}"
      }
      return strDay

    }

    /**
     * Labels apply only within the current year, so on a year's last day, tomorrow's date gets no
     * label. The label is joined to the date by a space; other years use date_format_other_year
     * with no label.
     */
    fun formatDate(millis: Long): String {
      val year = Date()
      val isSameYear = isSameYear(year.time, millis)
      val dateString = Date(millis)
      if (isSameYear) {
        val dayLabel: String = when {
          DateUtil2.isTodayMillis(millis) -> WwUtil.getString(StringRes9.appointment_today)
          DateUtil2.isYesterday(millis) -> WwUtil.getString(StringRes9.appointment_yestoday)
          isTomorrow(millis) -> WwUtil.getString(StringRes9.appointment_tommorow)
          else -> ""
        }
        var dateWithoutLabel = SimpleDateFormat(WwUtil.getString(StringRes9.date_format_current_year)).format(dateString)
        if (!TextUtils.isEmpty(dayLabel)) {
          dateWithoutLabel = "$dayLabel $dateWithoutLabel"
        }
        return dateWithoutLabel
      } else {
        return SimpleDateFormat(WwUtil.getString(StringRes9.date_format_other_year)).format(dateString)
      }
    }

    /**
     * Unlike formatDate, this joins labels with no space and checks them in any year. So
     * yesterday, seen on a year's first day, still gets its label, shown with the other-year
     * pattern.
     */
    fun formatDateWithLabel(millis: Long): String {
      val year = Date()
      val isSameYear = isSameYear(year.time, millis)
      val dateString = Date(millis)
      var dateWithoutLabel = if (isSameYear) {
        SimpleDateFormat(WwUtil.getString(StringRes9.schedule_date_format_current_year)).format(dateString)
      } else {
        SimpleDateFormat(
            WwUtil.getString(
                StringRes9.schedule_date_format_other_year
            )
        ).format(dateString)
      }

      return when {
        DateUtil2.isTodayMillis(millis) -> WwUtil.getString(StringRes9.calendar_schedule_today) + dateWithoutLabel
        DateUtil2.isYesterday(millis) -> WwUtil.getString(StringRes9.calendar_schedule_yestoday) + dateWithoutLabel
        isTomorrow(millis) -> WwUtil.getString(StringRes9.calendar_schedule_tommorow) + dateWithoutLabel
        else -> dateWithoutLabel
      }
    }

    /**
     * Uses formatDate's date patterns without any day label.
     */
    fun formatShortDate(millis: Long): String {
      val year = Date()
      val dateString = Date(millis)
      var dateWithoutLabel = if (isSameYear(year.time, millis)) {
        SimpleDateFormat(WwUtil.getString(StringRes9.date_format_current_year)).format(dateString)
      } else {
        SimpleDateFormat(
            WwUtil.getString(
                StringRes9.date_format_other_year
            )
        ).format(dateString)
      }
      return dateWithoutLabel


    }

    /**
     * Only today gets a label, placed by the date_with_day_label resource, which receives the date
     * first and the label second.
     */
    fun formatDateLabel(millis: Long): String {
      var strDate: String
      val date = Date(millis)
      val year = Date()
      strDate = if (isSameYear(year.time, millis)) {
        SimpleDateFormat(WwUtil.getString(StringRes9.date_format_current_year)).format(date)
      } else {
        SimpleDateFormat(WwUtil.getString(StringRes9.date_format_other_year)).format(date)
      }
      val isToday = DateUtil2.isTodayMillis(millis)
      strDate = if (isToday) {
        WwUtil.getString(StringRes9.date_with_day_label, strDate, WwUtil.getString(StringRes9.appointment_today))
      } else {
        strDate
      }
      return strDate
    }
  }
}
