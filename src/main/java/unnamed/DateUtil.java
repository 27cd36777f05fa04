package unnamed;

import android.text.format.Time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Calendar.MONTH is zero-based, hence +1.
     */
    public static int toPackedDate(Calendar cal) {
        return packDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Packs as yyyymmdd: 2024, 3, 5 gives 20240305. Packed values sort in date order.
     */
    public static int packDate(int year, int month, int day) {
        return day + month * 100 + year * 10000;
    }


    /** The date text of a time in milliseconds. */
    public static String formatDate(long millis) {
        return DateUtil2.formatDateString(millis);
    }

    /** The date text of a date. */
    public static String formatDate(Date date) {
        return formatDate(date.getTime());
    }

    /** A length in seconds as days, hours and minutes, e.g. "1 day 2 hours 30 minutes". */
    public static String formatDuration(long seconds) {
        return RemindTextFormatter.formatDuration(seconds);
    }

    /** The local date of the time as {year, month 1-12, day}. */
    public static int[] toDateParts(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return new int[] { calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH) };
    }

    /** The date text of a pattern, in the app's time zone. */
    public static String format(String pattern, long millis) {
        return DateUtil3.INSTANCE.format(pattern, millis);
    }

    /** An event's time as the calendar lists show it: its clock time (DateUtil2.formatClockTime). */
    public static String formatCalendarTime(long millis, boolean forceUse24HourFormat, boolean useAbbrev) {
        return DateUtil2.formatClockTime(millis, forceUse24HourFormat, useAbbrev);
    }

    public static boolean isSameDay(long aMillis, long bMillis) {
        return DateUtil2.isSameDay(aMillis, bMillis);
    }

    /** Both times fall in one day of the year. */
    public static boolean isSameDay(Time a, Time b) {
        return a.year == b.year && a.yearDay == b.yearDay;
    }

    public static boolean isSameYear(Time a, Time b) {
        return a.year == b.year;
    }

    /** The text of a time in milliseconds by a pattern that a resource string gives. */
    public static String formatCustom(String pattern, long millis) {
        return format(pattern, millis);
    }

    public static String formatYearMonth(long time) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
        String str = sdf.format(date);
        return str;
    }

    /**
     * Day 1 minus one day is the last day of the previous month, e.g. any March date gives
     * February 28 or 29.
     */
    public static boolean isInLastMonth(long time) {
        Calendar cd = Calendar.getInstance();
        cd.set(Calendar.DAY_OF_MONTH, 1);
        cd.add(Calendar.DATE, -1);
        long last = cd.getTimeInMillis();
        return isSameMonth(last, time);
    }

    /**
     * Compares "yyyy-MM" strings in the default time zone, so the same month in different years
     * does not match.
     */
    public static boolean isSameMonth(long aTime, long bTime) {
        boolean rs = false;
        Date A = new Date(aTime);
        Date B = new Date(bTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String str1 = sdf.format(A);
        String str2 = sdf.format(B);
        if (str1.equals(str2)) {
            rs = true;
        }
        return rs;
    }


    public static boolean isSameMonthAsNow(long time) {
        return isSameFormattedDate(time, "yyyy-MM");
    }

    public static boolean isSameFormattedDate(long time, String format) {
        boolean rs = false;
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String str1 = sdf.format(date);
        String str2 = sdf.format(new Date());
        if (str1.equals(str2)) {
            rs = true;
        }
        return rs;
    }

    /**
     * Only WEEK_OF_YEAR is compared, using the default locale's week rules; the year is not
     * checked.
     */
    public static boolean isSameWeek(long time) {
        Calendar cal = Calendar.getInstance();
        int currentWeek = cal.get(Calendar.WEEK_OF_YEAR);
        cal.setTime(new Date(time));
        return cal.get(Calendar.WEEK_OF_YEAR) == currentWeek;
    }

    /** A duration of an hour or more, in seconds, as h:mm:ss: 3725 gives "1:02:05". */
    public static String formatHourDuration(long seconds) {
        return String.format(java.util.Locale.US, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** A duration under an hour, in seconds, as mm:ss: 125 gives "02:05". */
    public static String formatMinuteDuration(long seconds) {
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

}
