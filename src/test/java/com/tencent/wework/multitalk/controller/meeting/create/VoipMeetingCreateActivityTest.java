package com.tencent.wework.multitalk.controller.meeting.create;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.foundation.model.pb.VoipConference;
import com.tencent.wework.launch.ActivityInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Editing a scheduled meeting. */
@RunWith(RobolectricTestRunner.class)
public class VoipMeetingCreateActivityTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** A meeting loaded with silent mode on is saved with silent mode still on. */
    @Test
    public void savedEditKeepsSilentMode() {
        VoipConference.MeetingAppoint loaded = new VoipConference.MeetingAppoint();
        loaded.beginTime = System.currentTimeMillis() / 1000 + 3600;
        loaded.endTime = loaded.beginTime + 3600;
        loaded.bSlient = 1;
        VoipMeetingCreateActivity screen = Robolectric.buildActivity(VoipMeetingCreateActivity.class,
                VoipMeetingCreateActivity.Companion.obtainModifyIntent(RuntimeEnvironment.getApplication(), loaded)).setup().get();
        VoipConference.MeetingAppoint saved = new VoipConference.MeetingAppoint();

        screen.fillAppointFromForm(saved);

        assertEquals(1, saved.bSlient);
    }
}
