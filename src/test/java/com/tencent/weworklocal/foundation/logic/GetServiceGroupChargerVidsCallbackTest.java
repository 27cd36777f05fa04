package com.tencent.weworklocal.foundation.logic;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.wework.launch.ActivityInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GetServiceGroupChargerVidsCallbackTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void anErrorWithoutIdsStillReachesTheCaller() {
        long[][] vids = {null};
        new GetServiceGroupChargerVidsCallback(new WxTimelineService(1L), (errorCode, errorMsg, id, ids) -> vids[0] = ids)
                .onResult(1, "error", 0L, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(new long[0], vids[0]);
    }
}
