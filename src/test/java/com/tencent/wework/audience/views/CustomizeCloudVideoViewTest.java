package com.tencent.wework.audience.views;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.IdRes;
import unnamed.StringRes;

/** A linked member's tile, as TrtcLayoutBlock switches it when the member's mic status changes. */
@RunWith(RobolectricTestRunner.class)
public class CustomizeCloudVideoViewTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void smallVideoModeShowsTheVideoLinkStateAndSmallPhotoModeTheAudioOne() {
        CustomizeCloudVideoView tile = new CustomizeCloudVideoView(RuntimeEnvironment.getApplication());
        TextView linkState = tile.findViewById(IdRes.linkStateTxt);

        tile.setMode(CustomizeCloudVideoView.Companion.getMODE_SMALL_VIDEO());
        assertEquals(RuntimeEnvironment.getApplication().getString(StringRes.videoLinkState), linkState.getText().toString());

        tile.setMode(CustomizeCloudVideoView.Companion.getMODE_SMALL_PHOTO());
        assertEquals(RuntimeEnvironment.getApplication().getString(StringRes.audioLinkState), linkState.getText().toString());
    }
}
