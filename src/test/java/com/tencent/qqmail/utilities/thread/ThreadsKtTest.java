package com.tencent.qqmail.utilities.thread;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThreadsKtTest {
    /** A background task that throws is logged and reported; the tasks after it still run. */
    @Test
    public void aFailingTaskLeavesLaterTasksRunning() throws Exception {
        CountDownLatch failed = new CountDownLatch(1);
        ThreadsKt.runInBackground(() -> {
            failed.countDown();
            throw new IllegalStateException("the task fails");
        });
        assertTrue(failed.await(5, SECONDS));
        Thread.sleep(500);

        CountDownLatch ran = new CountDownLatch(1);
        ThreadsKt.runInBackground(ran::countDown);
        assertTrue(ran.await(5, SECONDS));
    }
}
