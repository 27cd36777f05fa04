package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.tencent.wework.launch.ActivityInterceptor;

/** The month grid steps any day back to the first day of its week, as the user's week start says. */
@RunWith(RobolectricTestRunner.class)
public class CalendarAdapterTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void everyDayOfAWeekStepsBackToTheChosenWeekStart() {
        CalendarAdapter adapter = new CalendarAdapter();
        // firstDayOfWeek 1 starts weeks on Monday, 6 on Saturday, 0 on Sunday
        int[][] starts = {{1, Calendar.MONDAY}, {6, Calendar.SATURDAY}, {0, Calendar.SUNDAY}};
        for (int[] start : starts) {
            adapter.setFirstDayOfWeek(start[0]);
            for (int day = 20000; day < 20007; day++) {
                int weekStart = adapter.alignToWeekStart(day);
                assertEquals("day " + day + ", week start " + start[0],
                        start[1], CalendarTimeUtil.Companion.getDayInfo(weekStart).getWeekDay());
            }
        }
    }
}
