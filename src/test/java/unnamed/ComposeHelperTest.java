package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.protobuf.nano.MessageNano;
import com.tencent.qqmail.calendar.data.QMCalendarEvent;
import com.tencent.wework.foundation.model.pb.CalendarCgi;
import com.tencent.wework.launch.ActivityInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ComposeHelperTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void eventWithoutRepeatKeepsItsAttendees() {
        CalendarCgi.ScheduleDetail detail = new CalendarCgi.ScheduleDetail();
        detail.idxinfo = new CalendarCgi.ScheduleIndex();
        detail.extrainfo = new CalendarCgi.ScheduleExtra();
        Intent data = new Intent()
                .putExtra("eventInfo", MessageNano.toByteArray(detail))
                .putStringArrayListExtra("attendeesEmails", new ArrayList<>(Arrays.asList("a@example.com")))
                .putStringArrayListExtra("attendeesNames", new ArrayList<>(Arrays.asList("A")));

        QMCalendarEvent event = ComposeHelper.parseEventFromIntent(data, 1);

        assertEquals(-1, event.getRecurrenceType());
        assertEquals(1, event.getAttendees().size());
        assertEquals("a@example.com", event.getAttendees().get(0).getEmail());
    }
}
