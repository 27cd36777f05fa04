package com.tencent.wework.trtc;

import static org.junit.Assert.assertFalse;

import com.tencent.wework.launch.ActivityInterceptor;
import com.tencent.wework.trtc.utils.LiveCheckUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live room's float button. */
@RunWith(RobolectricTestRunner.class)
public class TRTCVideoRoomActivityTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
        LiveCheckUtil.liveCheckRunning = false;
    }

    /** A second tap while overlay permission is still missing leaves the room open. */
    @Test
    public void secondFloatTapWithoutPermissionKeepsRoom() {
        TRTCVideoRoomActivity activity = Robolectric.buildActivity(TRTCVideoRoomActivity.class).get();
        activity.readIntentExtras();

        activity.onTopBarViewButtonClicked(null, 1);
        activity.onTopBarViewButtonClicked(null, 1);

        assertFalse(activity.isFinishing());
    }
}
