package com.tencent.wework.enterprise.bookmeeting.views;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.enterprise.bookmeeting.bean.BookMeetingInfoSimple;
import com.tencent.wework.enterprise.bookmeeting.utils.TimeSection;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The room's timeline frees the slots of a booking that a later update no longer holds. */
@RunWith(RobolectricTestRunner.class)
public class BookInRoomTimeLineTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void cancelledBookingFreesItsSlots() {
        BookInRoomTimeLine line = new BookInRoomTimeLine(RuntimeEnvironment.getApplication());
        line.updateBookInfo(Collections.singletonList(new BookMeetingInfoSimple(new TimeSection(4, 5, 0, 0), 1L, 0)), false);
        assertEquals(1, (int) line.getType()[4]);

        line.updateBookInfo(Collections.<BookMeetingInfoSimple>emptyList(), false);

        assertEquals(0, (int) line.getType()[4]);
        assertEquals(0, (int) line.getType()[5]);
    }
}
