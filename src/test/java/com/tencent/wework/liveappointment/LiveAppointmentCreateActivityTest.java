package com.tencent.wework.liveappointment;

import static org.junit.Assert.assertFalse;

import com.tencent.wework.common.views.CalendarDisplayItewView;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.IdRes3;

/**
 * Booking a live: the form opens with its start and end rows filled, each the day and then the
 * hour.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAppointmentCreateActivityTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void theStartAndEndRowsShowTheirDay() {
        LiveAppointmentCreateActivity form = Robolectric.buildActivity(LiveAppointmentCreateActivity.class).setup().get();

        for (int row : new int[]{IdRes3.startView, IdRes3.endView}) {
            String shown = ((CalendarDisplayItewView) form.findViewById(row)).getContent().toString();
            assertFalse(shown, shown.startsWith("null"));
        }
    }
}
