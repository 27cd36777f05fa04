package com.tencent.wework.enterprise.todo.calendar.views;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Before any week row is fully laid out, the week list's first and last day are the selected day. */
@RunWith(RobolectricTestRunner.class)
public class CalendarWeekLayoutTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void withNoRowVisibleTheShownDaysFallBackToTheSelectedDay() {
        CalendarWeekLayout week = new CalendarWeekLayout(RuntimeEnvironment.getApplication());
        week.setBaseIndex(20000);

        assertEquals(20000, week.getFirstDayPos());
        assertEquals(20000, week.getLastDayPos());
    }
}
