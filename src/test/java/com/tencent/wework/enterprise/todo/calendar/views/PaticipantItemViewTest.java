package com.tencent.wework.enterprise.todo.calendar.views;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.common.views.CommonExternalContactDisplayView;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.R;

/** A participant row of the attendee list, as AttendeeAdapter reuses it. */
@RunWith(RobolectricTestRunner.class)
public class PaticipantItemViewTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aReusedRowGivenNoNameDropsThePreviousParticipantsName() {
        PaticipantItemView row = new PaticipantItemView(RuntimeEnvironment.getApplication());
        row.setData(null, "Alice", "Corp", "", null, 1L, 0, null, false);
        row.setData(null, null, null, "", null, 2L, 0, null, false);
        CommonExternalContactDisplayView name = row.findViewById(R.id.attendNameTxt);
        assertEquals("", name.getText().toString());
    }
}
