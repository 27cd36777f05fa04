package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.launch.ActivityInterceptor;
import java.util.Calendar;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Day indexes and clock texts of the calendar screens, on the device's local days. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTimeUtilTest {
    private final TimeZone zone = TimeZone.getDefault();

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restore() throws Exception {
        TimeZone.setDefault(zone);
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aSummerMonthEndsOnTheFirstOfTheNextMonthInADaylightSavingZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        // day 19889 is 2024-06-15; 2024-07-01 is day 19905
        assertEquals(19905, CalendarTimeUtil.Companion.getMonthEndDayIndex(19889));
        // a quarter past midnight on 2024-07-01
        assertEquals(19905, CalendarTimeUtil.Companion.getDayIndexOfMillis(CalendarTimeUtil.Companion.getDayStartMillis(19905) + 900000L));
    }

    @Test
    public void anEndInTheMidnightHourShowsTwelveOnATwelveHourClock() {
        Calendar from = Calendar.getInstance();
        from.set(2024, Calendar.MARCH, 4, 0, 0, 0);
        Calendar to = (Calendar) from.clone();
        to.set(Calendar.MINUTE, 30);
        assertEquals("12:30", CalendarTimeUtil.Companion.formatEndTime(from.getTimeInMillis(), to.getTimeInMillis()));
    }
}
