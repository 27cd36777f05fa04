package com.tencent.weworklocal.foundation.logic;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.launch.ActivityInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeetingPluginServiceTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aCreateMeetingRequestThatFailsToParseIsAnswered() {
        int[] code = {0};
        MeetingPluginService.SaasMeetingPluginServiceInternalDelegate.CreateMeeting(new byte[] {(byte) 0xff}, new CommonNativeCallback() {
            @Override
            public void callBack(int errCode, byte[] callbackBuffer) {
                code[0] = errCode;
            }
        });

        assertEquals(-1, code[0]);
    }
}
