package unnamed;

import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 日历对象配置，里面管理时间和时区相关设置和到 Calendar 对象的转换
 */
public class CalendarConfig {

    /**
     * Has no time and no zone, so getCalendar yields the current instant in the default zone.
     */
    public static final CalendarConfig EMPTY = new CalendarConfig(null, null);

    /**
     * The three-day view's calendar key (CalendarTridFragment.getCalendarKey): the section that
     * its layout, CalendarTridLayout, loads its months under. The month view's key is zero and the
     * week view's one.
     */
    public static final int daysNum = LayoutConstants.INSTANCE.getTwo();

    @Nullable
    public final Long timeInMillis;
    @Nullable
    public final TimeZone timeZone;

    public CalendarConfig(@Nullable Long timeInMillis, @Nullable TimeZone timeZone) {
        this.timeInMillis = timeInMillis;
        this.timeZone = timeZone;
    }

    public static CalendarConfig getEmpty() {
        return EMPTY;
    }

    /**
     * 使用 {@link #timeZone} 创建 Calendar 实例
     */
    public Calendar getCalendar() {
        // A null timeZone falls back to the default zone.
        return createCalendar(this.timeZone);
    }

    /**
     * 使用传入的时区创建 Calendar 实例，为空时使用默认时区
     *
     * @param timeZone 时区
     */
    public Calendar createCalendar(@Nullable TimeZone timeZone) {
        Calendar calendar;
        if (timeZone == null) {
            calendar = Calendar.getInstance();
        } else {
            calendar = Calendar.getInstance(timeZone);
        }
        // Without a stored time, the calendar keeps the current instant from getInstance.
        if (this.timeInMillis != null) {
            calendar.setTimeInMillis(this.timeInMillis);
        }
        return calendar;
    }
}
