package com.tencent.wework.multitalk.controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.wework.launch.ActivityInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.CallSessionManager;

/** The remote-control call screen takes the end-call action. */
@RunWith(RobolectricTestRunner.class)
public class VoipRemoteCtrlActivityTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        CallSessionManager.releaseLock();
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** An end-call intent that reaches the screen while it is shown closes it, as it does when the screen starts with one. */
    @Test
    public void endCallWhileShownClosesTheScreen() {
        // a call is under way, so the screen stays when it starts
        assertTrue(CallSessionManager.acquireLock(7));
        ActivityController<VoipRemoteCtrlActivity> controller = Robolectric.buildActivity(VoipRemoteCtrlActivity.class).setup();
        assertFalse(controller.get().isFinishing());

        controller.newIntent(new Intent(VoipRemoteCtrlActivity.ACTION_END_CALL));

        assertTrue(controller.get().isFinishing());
    }
}
