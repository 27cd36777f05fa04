/*
 * Static date and time helpers for comparing days, months and years on android.text.format.Time
 * objects, building millisecond ranges, and producing localized display strings. The relative
 * formatters (formatRelativeTimeFull, formatSmartTime, formatSmartDate, formatChatTime,
 * formatRelativeLabel) compare a timestamp with the current time. Depending on how near it is,
 * they pick a time-only, month-day or full-date layout. Most of these layouts get their clock part
 * from formatTimeOfDay and formatTimeOfDayTime. Shared state is limited to the current-year range
 * computed once at class load, the am/pm labels, and the static format objects. Localized words
 * and patterns are read through WwUtil.getString with AppConfig keys.
 */
package unnamed;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.Time;

import com.tencent.wework.common.utils.WwUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang3.time.FastDateFormat;

public class DateUtil2 {
	/**
	 * One day in milliseconds, 86,400,000; startOfDayShifted uses it as a modulus on the epoch
	 * clock, so the boundary it finds is UTC midnight.
	 */
	private static final long sOneDayMS = 24 * 3600 * 1000;

	/**
	 * First millisecond of the current year in the default time zone, fixed when the class loads,
	 * so it keeps that year's value for the life of the process.
	 */
	public static long yearStartMillis;
	/**
	 * Last millisecond before the following year starts, one less than the next year's first
	 * millisecond.
	 */
	public static long yearEndMillis;
	static {
		// The default-zone calendar starts at the current instant, and the year field is kept;
		// only the month, date and time-of-day fields are reset below.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.MONTH, Calendar.JANUARY);
		cal.set(Calendar.DATE, 1);
		// HOUR is the 12-hour field, so AM_PM must be set to AM as well; with a PM value left from
		// the current instant, HOUR 0 would mean noon.
		cal.set(Calendar.AM_PM, Calendar.AM);
		cal.set(Calendar.HOUR, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		// MILLISECOND is never reset, so dividing and multiplying by 1000 drops the milliseconds
		// left over from the instant the calendar was created.
		yearStartMillis = ((cal.getTimeInMillis() / 1000) * 1000);

		// Only YEAR moves forward, so the calendar becomes January 1 midnight of the next year;
		// subtracting 1 then gives the last millisecond of this year.
		cal.set(Calendar.YEAR, (cal.get(Calendar.YEAR) + 1));
		yearEndMillis = ((cal.getTimeInMillis() / 1000) * 1000);
		yearEndMillis -= 1;
	}

	/**
	 * Read once at class load; formatDateWithPeriod and formatTimeOfDayTime use these, while
	 * formatClockTime and formatClockOfTime look the prefixes up again on each call.
	 */
	public static final String amLabel = WwUtil.getString(AppConfig.amPrefix);
	public static final String pmLabel = WwUtil.getString(AppConfig.pmPrefix);

	/**
	 * These formatters use the default time zone and locale, and they are shared by
	 * formatDateWithPeriod, formatDateTimeMs, formatChineseDate and formatShortDateTime.
	 */
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
	public static SimpleDateFormat dateTimeMsFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
	public static SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
	public static FastDateFormat shortDateTimeFormat = FastDateFormat.getInstance("yyyy/MM/dd HH:mm");

	/**
	 * Returns {year, month, day} with a 1-based month, parsed back out of the yyyy-MM-dd text that
	 * StringUtils3.formatDate produces, split at each dash.
	 */
	public static int[] splitYearMonthDay(final long millis) {
		String[] ration = StringUtils3.formatDate("yyyy-MM-dd", millis).split("-");
		return new int[] { Integer.valueOf(ration[0]).intValue(), Integer.valueOf(ration[1]).intValue(), Integer.valueOf(ration[2]).intValue() };
	}

	/**
	 * Checks whether baseDay's day of year is exactly two more than targetDay's; years are not
	 * compared. Callers pass now first, so it matches a target two days of year ahead.
	 */
	public static boolean isDayAfterNextDay(final Time targetDay, final Time baseDay) {
		return (null != targetDay) && (null != baseDay) && (2 == baseDay.yearDay - targetDay.yearDay);
	}

	/**
	 * Same test as isDayAfterNextDay: baseDay.yearDay minus targetDay.yearDay must equal 2.
	 */
	public static boolean isTwoDaysLater(final Time targetDay, final Time baseDay) {
		return (null != targetDay) && (null != baseDay) && (2 == baseDay.yearDay - targetDay.yearDay);
	}

	/**
	 * With now passed first, as formatChatTime and formatRelativeLabel do, this matches a target
	 * one day of year before now; only yearDay is compared.
	 */
	public static boolean isDayAfter(final Time targetDay, final Time baseDay) {
		return (null != targetDay) && (null != baseDay) && (1 == targetDay.yearDay - baseDay.yearDay);
	}

	/**
	 * With now passed first, this matches a target one day of year after now, because
	 * baseDay.yearDay minus targetDay.yearDay must be 1; years are ignored.
	 */
	public static boolean isNextDay(final Time targetDay, final Time baseDay) {
		return (null != targetDay) && (null != baseDay) && (1 == baseDay.yearDay - targetDay.yearDay);
	}

	/**
	 * Each new Time uses the device's current zone, so both instants are compared as local
	 * calendar dates.
	 */
	public static boolean isSameDay(final long targetMillisUtc, final long baseMillisUtc) {
		final Time target = new Time();
		target.set(targetMillisUtc);

		final Time base = new Time();
		base.set(baseMillisUtc);

		return isSameDayTime(target, base);
	}

	/**
	 * Chains through isSameMonth and isSameYear, so year, month and monthDay must all match; a
	 * null argument gives false.
	 */
	public static boolean isSameDayTime(final Time targetDay, final Time baseDay) {
		return (null != targetDay) && (null != baseDay) && isSameMonth(targetDay, baseDay) && (targetDay.monthDay == baseDay.monthDay);
	}

	/**
	 * Julian day numbers from each time's own gmtoff must be under seven apart, and getWeekNumber,
	 * the ISO week, must also match.
	 */
	public static boolean isSameWeek(final Time targetDay, final Time baseDay) {
		// A week may span two years, so the days, not the years, must lie less than seven apart.
		return (null != targetDay) && (null != baseDay) && (Math.abs(Time.getJulianDay(targetDay.toMillis(true), targetDay.gmtoff) - Time.getJulianDay(baseDay.toMillis(true), baseDay.gmtoff)) < 7) && (targetDay.getWeekNumber() == baseDay.getWeekNumber());
	}

	public static boolean isSameMonth(final Time targetDay, final Time baseDay) {
		return (null != targetDay) && (null != baseDay) && isSameYear(targetDay, baseDay) && (targetDay.month == baseDay.month);
	}

	public static boolean isSameYear(final Time targetDay, final Time baseDay) {
		return (null != targetDay) && (null != baseDay) && (targetDay.year == baseDay.year);
	}

	/**
	 * Tests against the range fixed at class load; the upper bound is exclusive here.
	 */
	public static boolean isInCurrentYear(final long millis) {
		return (millis >= yearStartMillis) && (millis < yearEndMillis);
	}

	/**
	 * month is 1-based, because it is compared with Time.month plus one and Time.month counts from
	 * 0.
	 */
	public static boolean isToday(final int year, final int month, final int monthDay) {
		final Time today = new Time();
		today.set(System.currentTimeMillis());

		return (year == today.year) && (month == (today.month + 1)) && (monthDay == today.monthDay);
	}

	/**
	 * The target's year, month and day are copied into locals before cursor is reused for the
	 * current time, which overwrites those fields.
	 */
	public static boolean isTodayMillis(final long millis) {
		final Time cursor = new Time();
		cursor.set(millis);

		final int curCursorYear = cursor.year;
		final int curCursorMonth = cursor.month;
		final int curCursorMonthDay = cursor.monthDay;

		cursor.set(System.currentTimeMillis());

		return (curCursorYear == cursor.year) && (curCursorMonth == cursor.month) && (curCursorMonthDay == cursor.monthDay);
	}

	/**
	 * The pattern comes from resources through AppConfig.dateStringFormat and is applied in the
	 * default zone.
	 */
	public static String formatDateString(final long millis) {
		return android.text.format.DateFormat.format(WwUtil.getString(AppConfig.dateStringFormat), millis).toString();
	}

	/**
	 * Setting only monthDay, month and year moves the Time to the start of that local date,
	 * dropping the time of day.
	 */
	public static long startOfDayMillis(final long millis) {
		final Time time = new Time();
		time.set(millis);
		time.set(time.monthDay, time.month, time.year);
		return time.toMillis(false);
	}

	/**
	 * The Time copy constructor is used, so the caller's object keeps its time of day.
	 */
	public static Time copyToStartOfDay(final Time time) {
		final Time copy = new Time(time);
		copy.set(copy.monthDay, copy.month, copy.year);
		return copy;
	}

	/** Now, in the device's timezone. */
	public static Time getCurrentTime() {
		final Time now = new Time();
		now.setToNow();
		return now;
	}

	/**
	 * Builds a fresh "now" and passes it to copyToStartOfDay, so the result is local midnight
	 * today.
	 */
	public static Time todayStartTime() {
		final Time today = new Time();
		today.setToNow();
		return copyToStartOfDay(today);
	}

	/**
	 * Uses Time's current zone id, with a GMT+8 fallback when the id is empty, then clears every
	 * field below a day.
	 */
	public static long startOfDayAt(long millis) {
		String tz = Time.getCurrentTimezone();
		if (TextUtils.isEmpty(tz)) {
			tz = "GMT+8";
		}
		final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(tz));
		calendar.setTimeInMillis(millis);
		// HOUR_OF_DAY is the 24-hour field, so AM_PM does not need to be set, unlike in the static
		// initializer.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	/**
	 * Accepts 0 through 2,073,600 seconds inclusive and drops the leftover seconds: 3725 gives {1,
	 * 2}, and 2,073,600 gives {576, 0}. Values outside that range are logged and give {0, 0}.
	 */
	public static int[] secondsToHourMinute(final int second) {
		int hour;
		int minute;
		if ((0 <= second) && (2073600 >= second)) {
			hour = second / 3600;
			minute = (second % 3600) / 60;
		} else {
			Logger3.logMessage("DateUtil", "second should not less than 0 or bigger than 86400");
			hour = 0;
			minute = 0;
		}
		return new int[] { hour, minute };
	}

	/** The seconds of a time of day, the inverse of secondsToHourMinute: 1 h 2 min gives 3720. */
	public static int toSeconds(final int hour, final int minute) {
		// There is no range check, so 24 and 0 give 86,400; hourMinuteToSeconds returns 0 for that
		// input.
		return hour * 3600 + minute * 60;
	}

	public static String formatDateAmPm(final long millis) {
		final Date date = new Date(millis);
		return formatDateWithPeriod(date);
	}

	public static String formatDateWithPeriod(final Date date) {
		// Date.getHours reads the default zone; hours 0 to 11 get amLabel and 12 to 23 get
		// pmLabel, after the yyyy/MM/dd date.
		if (12 > date.getHours()) {
			return String.format("%1$s %2$s", dateFormat.format(date), amLabel);
		} else {
			return String.format("%1$s %2$s", dateFormat.format(date), pmLabel);
		}
	}

	/**
	 * The dateFormat parameter shadows the static field of the same name, so the caller's format
	 * supplies the date text.
	 */
	public static String formatDateWithPeriodUsing(final Date date, final SimpleDateFormat dateFormat) {
		if (12 > date.getHours()) {
			return String.format("%1$s %2$s", dateFormat.format(date), amLabel);
		} else {
			return String.format("%1$s %2$s", dateFormat.format(date), pmLabel);
		}
	}

	/**
	 * Both bounds are inclusive, and 24:00 maps to 0. Other edge inputs still pass: 24:30 gives
	 * 88,200, and 1:60 gives 7,200. Anything outside the ranges is logged and gives 0.
	 */
	public static int hourMinuteToSeconds(final int hour, final int minute) {
		int result;
		if ((0 <= hour) && (24 >= hour) && (0 <= minute) && (60 >= minute)) {
			if ((24 == hour) && (0 == minute)) {
				result = 0;
			} else {
				result = (int) ((hour * 3600) + (minute * 60));
			}
		} else {
			Logger3.logMessage("DateUtil", "hour and minute are illegal");
			result = 0;
		}
		return result;
	}

	/**
	 * Months are 1-based; month 12 of year Y rolls over to {Y+1, 1}, and any other month just gets
	 * one added.
	 */
	public static int[] nextYearMonth(final int currentYear, final int currentMonth) {
		final int[] result = { currentYear, (currentMonth + 1) };
		if (result[1] > 12) {
			result[1] = 1;
			result[0] += 1;
		}
		return result;
	}

	/**
	 * Month 1 of year Y rolls back to {Y-1, 12}; the month is not checked against an upper bound.
	 */
	public static int[] previousYearMonth(final int currentYear, final int currentMonth) {
		final int[] result = { currentYear, currentMonth - 1 };
		if (result[1] < 1) {
			result[1] = 12;
			result[0] -= 1;
		}
		return result;
	}

	/**
	 * A negative year is clamped to 0, and the month is clamped into 1 to 12 before the strings
	 * are built. The result is {first millisecond of the month, last millisecond of the month}.
	 */
	public static long[] monthRangeMillis(int year, int monthOfYear) {
		if (year < 0) {
			year = 0;
		}

		if (monthOfYear > 12) {
			monthOfYear = 12;
		}

		if (monthOfYear < 1) {
			monthOfYear = 1;
		}

		final String monthStartString = year + "-" + monthOfYear + "-1" + " 00:00:00";

		String monthEndString;
		// December's end boundary is January 1 of the following year.
		if ((monthOfYear + 1) > 12) {
			monthEndString = (year + 1) + "-" + 1 + "-" + 1 + " 00:00:00";
		} else {
			monthEndString = year + "-" + (monthOfYear + 1) + "-" + 1 + " 00:00:00";
		}

		// The end value is the next month's start minus 1 ms, so the two values form an inclusive
		// range; parsing is done by StringUtils3.
		return new long[] { StringUtils3.parseDateWithPattern("yyyy-MM-dd HH:mm:ss", monthStartString), StringUtils3.parseDateWithPattern("yyyy-MM-dd HH:mm:ss", monthEndString) - 1 };
	}

	/**
	 * Months 1 to 12 map to localized names; any other number comes back as its decimal text, so
	 * 13 gives "13".
	 */
	public static String monthName(final int month) {
		String result;
		switch (month) {
		case 1:
			result = WwUtil.getString(AppConfig.january);
			break;
		case 2:
			result = WwUtil.getString(AppConfig.february);
			break;
		case 3:
			result = WwUtil.getString(AppConfig.march);
			break;
		case 4:
			result = WwUtil.getString(AppConfig.april);
			break;
		case 5:
			result = WwUtil.getString(AppConfig.may);
			break;
		case 6:
			result = WwUtil.getString(AppConfig.june);
			break;
		case 7:
			result = WwUtil.getString(AppConfig.july);
			break;
		case 8:
			result = WwUtil.getString(AppConfig.august);
			break;
		case 9:
			result = WwUtil.getString(AppConfig.september);
			break;
		case 10:
			result = WwUtil.getString(AppConfig.october);
			break;
		case 11:
			result = WwUtil.getString(AppConfig.november);
			break;
		case 12:
			result = WwUtil.getString(AppConfig.december);
			break;
		default:
			result = String.valueOf(month);
			break;
		}
		return result;
	}

	/**
	 * Index 0 is Sunday through 6 Saturday, the same numbering as Time.weekDay; any other value
	 * gives an empty string.
	 */
	public static String weekdayName(final int dayOfWeek) {
		String result;
		switch (dayOfWeek) {
		case 0:
			result = WwUtil.getString(AppConfig.sunday);
			break;
		case 1:
			result = WwUtil.getString(AppConfig.monday);
			break;
		case 2:
			result = WwUtil.getString(AppConfig.tuesday);
			break;
		case 3:
			result = WwUtil.getString(AppConfig.wednesday);
			break;
		case 4:
			result = WwUtil.getString(AppConfig.thursday);
			break;
		case 5:
			result = WwUtil.getString(AppConfig.friday);
			break;
		case 6:
			result = WwUtil.getString(AppConfig.saturday);
			break;
		default:
			result = "";
			break;
		}
		return result;
	}

	/**
	 * Start is parsed from the fields unchecked by StringUtils3; end is start plus 86,400,000
	 * minus 1, the last millisecond of a 24-hour span.
	 */
	public static long[] dayRangeMillis(final int year, final int month, final int day) {
		long[] result = new long[2];
		result[0] = StringUtils3.parseDateWithPattern("yyyy-MM-dd HH:mm:ss", year + "-" + month + "-" + day + " 00:00:00");
		result[1] = (result[0] + 24 * 3600 * 1000) - 1;

		return result;
	}

	/**
	 * Example: at 10:00 UTC the modulus gives that day's 00:00 UTC, and subtracting four hours
	 * gives 20:00 UTC on the previous day.
	 */
	public static long startOfDayShifted() {
		final Date date = new Date();
		long startOfDay = date.getTime() - date.getTime() % sOneDayMS;
		long startOfDayShifted = startOfDay - 1000 * 3600 * 4;

		return startOfDayShifted;
	}

	/**
	 * Uses false for both flags, so the clock part follows the system 24-hour setting.
	 */
	public static String formatRelativeTime(final long millis) {
		return formatRelativeTimeWith(millis, false);
	}

	public static String formatRelativeTimeWith(final long millis, final boolean with24HourFormat) {
		return formatRelativeTimeFull(millis, with24HourFormat, false);
	}

	/**
	 * Today, when with24HourFormat is false, gives just the time; the same year gives the month
	 * and day plus the time; any other year gives the full date plus the time. useAbbrev set to
	 * true forces the 24-hour clock in every case.
	 */
	public static String formatRelativeTimeFull(final long millis, final boolean with24HourFormat, final boolean useAbbrev) {
		final Time now = new Time();
		now.setToNow();

		final Time time = new Time();
		time.set(millis);

		String result;
		if (isSameDayTime(now, time) && (!with24HourFormat)) {
			result = formatTimeOfDay(millis, useAbbrev);
		} else if (isSameYear(now, time)) {
			result = formatMonthDayTimeSpaced(millis, useAbbrev);
		} else {
			result = formatDateAndTime(millis, useAbbrev);
		}
		return result;
	}

	/**
	 * Joined with two spaces; formatMonthDayTimeSpaced is the same but joins with one space.
	 */
	public static String formatMonthDayTime(final long millis, final boolean with24HourFormat) {
		final CharSequence date = android.text.format.DateFormat.format(WwUtil.getString(AppConfig.monthDayFormat), millis);
		final String timeOfDay = formatTimeOfDay(millis, with24HourFormat);

		return TextUtils.concat(date, ("  "), timeOfDay).toString();
	}

	public static String formatMonthDayTimeSpaced(final long millis, final boolean with24HourFormat) {
		final CharSequence date = android.text.format.DateFormat.format(WwUtil.getString(AppConfig.monthDayFormat), millis);
		final String timeOfDay = formatTimeOfDay(millis, with24HourFormat);

		return TextUtils.concat(date, (" "), timeOfDay).toString();
	}

	/**
	 * Same three tiers as formatRelativeTimeFull, but this one uses the two-space month-day form,
	 * and other years go through formatOtherYearTime.
	 */
	public static String formatSmartTime(final long millis, final boolean with24HourFormat, final boolean useAbbrev) {
		final Time now = new Time();
		now.setToNow();
		final Time target = new Time();
		target.set(millis);

		String result;
		if (isSameDayTime(now, target) && (!with24HourFormat)) {
			result = formatTimeOfDay(millis, useAbbrev);
		} else {
			if (isSameYear(now, target)) {
				result = formatMonthDayTime(millis, useAbbrev);
			} else {
				result = formatOtherYearTime(millis, useAbbrev);
			}
		}
		return result;
	}

	/**
	 * The year test here includes yearEndMillis. forceUse24HourFormat goes into formatTimeOfDay's
	 * useAbbrev, which forces the 24-hour clock.
	 */
	public static String formatSmartDate(final long millis, final boolean forceUse24HourFormat) {
		String result;
		final boolean isInCurrentYear = (millis >= yearStartMillis) && (millis <= yearEndMillis);

		if (isTodayMillis(millis)) {
			final CharSequence today = WwUtil.getString(AppConfig.todayPrefix);
			final String timeOfDay = formatTimeOfDay(millis, forceUse24HourFormat);
			result = TextUtils.concat(today, ("  "), timeOfDay).toString();
		} else if (isInCurrentYear) {
			final CharSequence date = android.text.format.DateFormat.format(WwUtil.getString(AppConfig.currentYearDateFormat), millis);
			final String timeOfDay = formatTimeOfDay(millis, forceUse24HourFormat);
			result = TextUtils.concat(date, ("  "), timeOfDay).toString();
		} else {
			final CharSequence date = android.text.format.DateFormat.format(WwUtil.getString(AppConfig.otherYearDateFormat), millis);
			final String timeOfDay = formatTimeOfDay(millis, forceUse24HourFormat);
			result = TextUtils.concat(date, (" "), timeOfDay).toString();
		}
		return result;
	}

	public static String formatClock(final long millis, final boolean forceUse24HourFormat, final boolean useAbbrev) {
		final Time tempTime = new Time();
		tempTime.set(millis);

		return formatClockOfTime(tempTime, forceUse24HourFormat, useAbbrev);
	}

	/**
	 * Unlike formatClockOfTime, hours are zero-padded to two digits, and at noon the short form
	 * under a Chinese locale uses the noon prefix.
	 */
	public static String formatClockTime(final long millis, boolean forceUse24HourFormat, final boolean useAbbrev) {
		String result = null;
		final Time tempTime = new Time();
		tempTime.set(millis);

		// The 24-hour form is used when the caller forces it or when the system setting is already
		// 24-hour.
		final boolean is24HourFormat = (forceUse24HourFormat) || (DateFormat.is24HourFormat(WwUtil.appContext));

		if (is24HourFormat) {
			result = android.text.format.DateFormat.format("kk:mm", tempTime.toMillis(true)).toString();
		} else {
			final int hour = tempTime.hour;
			// Example: 0:30 gives the am prefix plus "00:30", 13:05 gives the pm prefix plus
			// "01:05", and 12:10 keeps 12 as the hour.
			final int newHour = (hour % 12);
			final int minute = tempTime.minute;

			if (hour < 12) {
				result = String.format("%1$s%2$02d:%3$02d", WwUtil.getString(AppConfig.amPrefix), newHour, minute);
			} else if (12 == hour) {
				if ((useAbbrev) && LocaleUtil2.isChineseLocale()) {
					result = String.format("%1$s%2$02d:%3$02d", WwUtil.getString(AppConfig.noonPrefix), tempTime.hour, minute);
				} else {
					result = String.format("%1$s%2$02d:%3$02d", WwUtil.getString(AppConfig.pmPrefix), tempTime.hour, minute);
				}
			} else {
				result = String.format("%1$s%2$02d:%3$02d", WwUtil.getString(AppConfig.pmPrefix), newHour, minute);
			}
		}
		return result;
	}

	/**
	 * Same rules as formatClockTime, except that the hour has no padding and noon always takes the
	 * pm prefix.
	 */
	public static String formatClockOfTime(final Time sourceTime, boolean forceUse24HourFormat, final boolean useAbbrev) {
		final boolean is24HourFormat = (forceUse24HourFormat) || (DateFormat.is24HourFormat(WwUtil.appContext));

		String result = null;
		if (is24HourFormat) {
			result = android.text.format.DateFormat.format("k:mm", sourceTime.toMillis(true)).toString();
		} else {
			final int hour = sourceTime.hour;
			final int newHour = (hour % 12);
			final int minute = sourceTime.minute;

			if (hour < 12) {
				result = String.format("%1$s%2$d:%3$02d", WwUtil.getString(AppConfig.amPrefix), newHour, minute);
			} else if (12 == hour) {
				result = String.format("%1$s%2$d:%3$02d", WwUtil.getString(AppConfig.pmPrefix), sourceTime.hour, minute);
			} else {
				result = String.format("%1$s%2$d:%3$02d", WwUtil.getString(AppConfig.pmPrefix), newHour, minute);
			}
		}
		return result;
	}

	/**
	 * Today, yesterday and tomorrow use a fixed "kk:mm" clock. Other dates fall to the month-day
	 * form when they are in the current year or forceDateFormat is true, and to the full date
	 * otherwise.
	 */
	public static String formatChatTime(final long millis, final boolean with24HourFormat, final boolean useAbbrev, final boolean ignoreDayTag, final boolean forceDateFormat) {
		final Time now = new Time();
		now.setToNow();

		final Time target = new Time();
		target.set(millis);

		String result;
		if (isSameDayTime(now, target) && (!with24HourFormat)) {
			result = android.text.format.DateFormat.format("kk:mm", target.toMillis(true)).toString();

			// The day-tag wrapper is applied only when ignoreDayTag is true; otherwise the bare
			// clock text is returned.
			if (ignoreDayTag) {
				result = WwUtil.formatString(AppConfig.todayTimeFormat, result);
			}
		} else {
			// The target is one day of year after now, so the tomorrow wrapper is used.
			if (isNextDay(now, target)) {
				result = android.text.format.DateFormat.format("kk:mm", target.toMillis(true)).toString();

				if (ignoreDayTag) {
					result = WwUtil.formatString(AppConfig.tomorrowTimeFormat, result);
				}
			} else if (isDayAfter(now, target)) {
				result = android.text.format.DateFormat.format("kk:mm", target.toMillis(true)).toString();

				if (ignoreDayTag) {
					result = WwUtil.formatString(AppConfig.yesterdayTimeFormat, result);
				}
			} else {
				if (isSameYear(now, target) || forceDateFormat) {
					result = formatMonthDayTimeSpaced(millis, useAbbrev);
				} else {
					result = formatDateAndTime(millis, useAbbrev);
				}
			}
		}
		return result;
	}

	/**
	 * Checks run in order: today, yesterday, tomorrow, then the day after tomorrow, each by
	 * yearDay only. Anything else falls back to a date pattern for the current year or for another
	 * year.
	 */
	public static String formatRelativeLabel(final long millis) {
		final Time now = new Time();
		now.setToNow();

		final Time target = new Time();
		target.set(millis);

		String result = null;
		if (isSameDayTime(now, target)) {
			result = WwUtil.getString(AppConfig.todayLabel);
		} else if (isDayAfter(now, target)) {
			// The yesterday string is formatted with a single null argument rather than with no
			// arguments.
			result = WwUtil.formatString(AppConfig.yesterdayLabel, new Object[] { null });
		} else if (isNextDay(now, target)) {
			result = WwUtil.getString(AppConfig.tomorrowLabel);
		} else if (isDayAfterNextDay(now, target)) {
			result = WwUtil.getString(AppConfig.dayAfterTomorrowLabel);
		} else {
			if (isSameYear(now, target)) {
				result = android.text.format.DateFormat.format(WwUtil.getString(AppConfig.currentYearDateFormat), millis).toString();
			} else {
				result = android.text.format.DateFormat.format(WwUtil.getString(AppConfig.otherYearDateFormat), millis).toString();
			}
		}
		return result;
	}

	public static String formatChineseDate(final long millis) {
		return chineseDateFormat.format(new Date(millis));
	}

	public static String formatTimeOfDay(final long millis, final boolean useAbbrev) {
		final Time time = new Time();
		time.set(millis);

		return formatTimeOfDayTime(time, useAbbrev);
	}

	/**
	 * useAbbrev set to true forces the 24-hour "k:mm" form. Otherwise the system setting decides.
	 */
	public static String formatTimeOfDayTime(final Time sourceTime, final boolean useAbbrev) {
		final boolean is24HourFormat = (useAbbrev) || DateFormat.is24HourFormat(WwUtil.appContext);

		String result = null;
		if (is24HourFormat) {
			result = android.text.format.DateFormat.format(("k:mm"), sourceTime.toMillis(true)).toString();
		} else {
			final int hour = sourceTime.hour;
			// Example: 0:05 gives amLabel plus "0:05", 12:40 gives pmLabel plus "12:40", and 13:07
			// gives pmLabel plus "1:07", with no space after the label.
			final int newHour = (hour % 12);
			final int minute = sourceTime.minute;

			if (hour < 12) {
				result = String.format("%1$s%2$d:%3$02d", amLabel, newHour, minute);
			} else if (12 == hour) {
				result = String.format("%1$s%2$d:%3$02d", pmLabel, hour, minute);
			} else {
				result = String.format("%1$s%2$d:%3$02d", pmLabel, newHour, minute);
			}
		}
		return result;
	}

	/**
	 * A new SimpleDateFormat is built on each call, so an invalid pattern throws
	 * IllegalArgumentException here.
	 */
	public static String formatCustom(final String customFormat, final long millis) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(customFormat);
		return dateFormat.format(new Date(millis));
	}

	public static String formatDateTimeMillis(final long millis) {
		return android.text.format.DateFormat.format(WwUtil.getString(AppConfig.fullDateFormat), millis).toString();
	}

	/**
	 * Same as formatDateAndTime except that the date and the time are joined with two spaces
	 * instead of one.
	 */
	public static String formatOtherYearTime(final long millis, final boolean useAbbrev) {
		final CharSequence date = android.text.format.DateFormat.format(WwUtil.getString(AppConfig.fullDateFormat), millis);
		final String timeOfDay = formatTimeOfDay(millis, useAbbrev);

		return TextUtils.concat(date, ("  "), timeOfDay).toString();
	}

	public static String formatDateAndTime(final long millis, final boolean useAbbrev) {
		final CharSequence dateString = android.text.format.DateFormat.format(WwUtil.getString(AppConfig.fullDateFormat), millis);
		final String timeString = formatTimeOfDay(millis, useAbbrev);

		return TextUtils.concat(dateString, (" "), timeString).toString();
	}

	public static String formatDateTimeMs(final long millis) {
		return dateTimeMsFormat.format(new Date(millis));
	}

	/**
	 * Any exception during formatting is caught and replaced by a fixed literal string.
	 */
	public static String formatWithPattern(final long millis, final String pattern) {
		String result;
		try {
			result = android.text.format.DateFormat.format(pattern, millis).toString();
		} catch (final Exception e) {
			result = "140212";
		}
		return result;
	}

	public static String formatShortDateTime(final long millis) {
		return shortDateTimeFormat.format(new Date(millis));
	}

	/**
	 * Handles weeks, days, hours and minutes, dropping leftover seconds: 90,061 gives one day, one
	 * hour, one minute. Zero or negative input gives an empty string.
	 */
	public static String formatShortDuration(final long second) {
		final StringBuilder stringBuilder = new StringBuilder();
		long minusValue = second;
		if (0 < minusValue) {
			final long week = minusValue / 604800L;
			if (0 < week) {
				final String durationUnit = WwUtil.formatString(AppConfig.weeksUnit, ((int) week));
				stringBuilder.append(durationUnit);

				minusValue -= week * 604800L;
			}

			final long day = minusValue / 86400L;
			if (0 < day) {
				final String durationUnit = WwUtil.formatString(AppConfig.daysUnit, ((int) day));
				stringBuilder.append(durationUnit);

				minusValue -= day * 86400L;
			}

			final long hour = minusValue / 3600L;
			if (0 < hour) {
				final String durationUnit = WwUtil.formatString(AppConfig.hoursUnit, ((int) hour));
				stringBuilder.append(durationUnit);

				minusValue -= hour * 3600L;
			}

			final long minute = minusValue / 60L;
			if (0 < minute) {
				final String durationUnit = WwUtil.formatString(AppConfig.minutesUnit, ((int) minute));
				stringBuilder.append(durationUnit);

				minusValue -= minute * 60L;
			}
		}
		return stringBuilder.toString();
	}

	/** The int form that the meeting cards pass (a reminder time in seconds). */
	public static String formatDuration(final int second) {
		return formatDuration((long) second);
	}

	/**
	 * Like formatShortDuration, but leftover seconds are kept, so 3,725 gives 1 hour, 2 minutes, 5
	 * seconds.
	 */
	public static String formatDuration(final long second) {
		final StringBuilder stringBuilder = new StringBuilder();
		long minusValue = second;
		if (0 < minusValue) {
			final long week = minusValue / 604800L;
			if (0 < week) {
				final String durationUnit = WwUtil.formatString(AppConfig.weeksUnit, ((int) week));
				stringBuilder.append(durationUnit);

				minusValue -= week * 604800L;
			}

			final long day = minusValue / 86400L;
			if (0 < day) {
				final String durationUnit = WwUtil.formatString(AppConfig.daysUnit, ((int) day));
				stringBuilder.append(durationUnit);

				minusValue -= day * 86400L;
			}

			final long hour = minusValue / 3600L;
			if (0 < hour) {
				final String durationUnit = WwUtil.formatString(AppConfig.hoursUnit, ((int) hour));
				stringBuilder.append(durationUnit);

				minusValue -= hour * 3600L;
			}

			final long minute = minusValue / 60L;
			if (0 < minute) {
				final String durationUnit = WwUtil.formatString(AppConfig.minutesUnit, ((int) minute));
				stringBuilder.append(durationUnit);

				minusValue -= minute * 60L;
			}

			if (0 < minusValue) {
				final String durationUnit = WwUtil.formatString(AppConfig.secondsUnit, ((int) minusValue));
				stringBuilder.append(durationUnit);
			}
		} else {
			if (0 == minusValue) {
				final String durationUnit = WwUtil.formatString(AppConfig.secondsUnit, ((int) minusValue));
				stringBuilder.append(durationUnit);
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * The product overflows long once seconds exceed Long.MAX_VALUE divided by 1000.
	 */
	public static long secondsToMillis(final long seconds) {
		return (seconds * 1000);
	}

	public static long nowMillis() {
		final Date date = new Date();
		return date.getTime();
	}

	/**
	 * Reads the local minute and adds the minutes left in the hour; seconds and milliseconds are
	 * kept. Minute 25 adds 35 minutes, and minute 0 adds a full 60.
	 */
	public static long nextHourMillis(final long millis) {
		String tmp = formatWithPattern(millis, "m");
		int currentMinute = Integer.parseInt(tmp);
		return (millis + ((60 - (currentMinute % 60)) * 60 * 1000));
	}

	/**
	 * Same computation as startOfDayAt applied to the current time.
	 */
	public static long todayMidnightMillis() {
		final long millis = System.currentTimeMillis();
		String tz = Time.getCurrentTimezone();
		if (TextUtils.isEmpty(tz)) {
			tz = "GMT+8";
		}
		final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(tz));
		calendar.setTimeInMillis(millis);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	public static boolean isYesterday(final long millis) {
		final Calendar now = Calendar.getInstance();
		now.setTimeInMillis(System.currentTimeMillis());

		Calendar target = Calendar.getInstance();
		target.setTimeInMillis(millis);

		if (now.get(Calendar.YEAR) != target.get(Calendar.YEAR)) {
			return false; // yesterday should be in current year.
		}

		// True only when the target's DAY_OF_YEAR is exactly one less than today's in the default
		// zone.
		return target.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR) != -1 ? false : true;
	}


	// Forms other callers use, each the method above that does the same.

	public static boolean isThisYear(final long millis) {
		return isInCurrentYear(millis);
	}

	public static long getTodayMillis() {
		return todayMidnightMillis();
	}

	public static long getDayStart(final long millis) {
		return startOfDayMillis(millis);
	}

	/**
	 * useAbbrev defaults to false, so the system 24-hour setting picks the clock style.
	 */
	public static String formatTime(final long millis) {
		return formatDateAndTime(millis, false);
	}

	public static String formatTime(final long millis, final boolean useAbbrev) {
		return formatDateAndTime(millis, useAbbrev);
	}
}
