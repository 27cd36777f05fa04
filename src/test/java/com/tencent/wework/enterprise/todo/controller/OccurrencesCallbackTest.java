package com.tencent.wework.enterprise.todo.controller;

import static org.junit.Assert.assertTrue;

import com.tencent.wework.foundation.model.pb.CalendarCgi;
import com.tencent.wework.foundation.model.pb.WwCalendar;
import com.tencent.wework.launch.ActivityInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new schedule's suggested start, picked from the day's existing schedules. */
@RunWith(RobolectricTestRunner.class)
public class OccurrencesCallbackTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void todayAfterEverySchedulePassedSuggestsNoTimeInThePast() {
        CalendarCreateFragment fragment = new CalendarCreateFragment();
        long now = System.currentTimeMillis();
        fragment.startTime = now;
        long dayStart = fragment.alignToDayStart(now);
        WwCalendar.CalOccurrence ended = new WwCalendar.CalOccurrence();
        ended.event = new CalendarCgi.ScheduleDetail();
        ended.starttime = dayStart / 1000;
        ended.endtime = dayStart / 1000;
        TimeLineLoader loader = new TimeLineLoader(fragment, new long[]{dayStart, dayStart + 86_400_000L}, new long[2]);

        new OccurrencesCallback(loader).onGetOccurrences(new WwCalendar.CalOccurrence[]{ended});

        // The suggestion is whole seconds, so now is compared at that precision.
        assertTrue(fragment.startTime >= now / 1000 * 1000);
    }
}
