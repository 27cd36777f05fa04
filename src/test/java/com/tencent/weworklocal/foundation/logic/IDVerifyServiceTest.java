package com.tencent.weworklocal.foundation.logic;

import com.tencent.wework.launch.ActivityInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IDVerifyServiceTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void liveDetectVerifyWithoutMiniProgramOrImagesIsSent() {
        new IDVerifyService(1L).LiveDectVerify("seq", "Name", "110101199001011234", 1, null, null, "data", 0,
                (errorCode, respond) -> { });
    }
}
