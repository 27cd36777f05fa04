package com.tencent.wework.enterprise.attendance.controller;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tencent.wework.launch.ActivityInterceptor;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The face-check dialog closes itself 900 ms after a success, whatever the screen does meanwhile. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceFaceCheckFragmentTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    private static ActivityController<FragmentActivity> showSuccess() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        new AttendanceFaceCheckFragment().show(activity.getSupportFragmentManager(), "face");
        activity.getSupportFragmentManager().executePendingTransactions();
        ViewModelProviders.of(activity).get(AttendanceFaceCheckViewModel.class)
                .getStateLiveData().setValue(FaceCheckState.SUCCESS);
        return controller;
    }

    @Test
    public void successClosesAfterTheAppWentToTheBackground() {
        ActivityController<FragmentActivity> controller = showSuccess();
        controller.pause().stop().saveInstanceState(new Bundle());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));

        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("face"));
    }

    @Test
    public void successClosesAfterTheScreenWasRecreated() {
        ActivityController<FragmentActivity> controller = showSuccess();
        controller.recreate();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));

        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("face"));
    }
}
