package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.format.Time;

import com.tencent.wework.launch.ActivityInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DateUtil2Test {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    private static Time day(int year, int month, int monthDay) {
        Time t = new Time();
        t.set(0, 0, 12, monthDay, month, year);
        t.normalize(true);
        return t;
    }

    @Test
    public void isSameWeekComparesTheWeekNotItsNumber() {
        // Week 20 of 2025 and week 20 of 2026 are a year apart.
        assertFalse(DateUtil2.isSameWeek(day(2026, 4, 12), day(2025, 4, 13)));
        // Tuesday 30 December 2025 and Friday 2 January 2026 share the first week of 2026.
        assertTrue(DateUtil2.isSameWeek(day(2026, 0, 2), day(2025, 11, 30)));
    }
}
