package com.tencent.wework.jsapi.ipc;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiRequest;

@RunWith(RobolectricTestRunner.class)
public class JobSchedulerTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** A job that is no SyncTask runs on the main thread, also when the chain reaches it on another thread. */
    @Test
    public void plainJobReachedOffTheMainThreadRunsOnIt() throws Exception {
        final Thread[] ranOn = new Thread[1];
        Thread caller = new Thread(() -> new JobScheduler().runOnProcess(ApiRequest.class, () -> ranOn[0] = Thread.currentThread()));
        caller.start();
        caller.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ranOn[0]);
    }
}
