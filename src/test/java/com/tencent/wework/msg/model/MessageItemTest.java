package com.tencent.wework.msg.model;

import static org.junit.Assert.assertTrue;

import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.launch.ActivityInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Message items that the app builds itself. */
@RunWith(RobolectricTestRunner.class)
public class MessageItemTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void cloudDiskItemIsSentNowInSeconds() {
        long now = System.currentTimeMillis() / 1000L;

        MessageItem item = MessageItem.createCloudDiskMessageItem(new WwRichmessage.FileMessage(), 8);

        assertTrue(Math.abs(item.getSendTime() - now) < 60);
    }
}
