package com.tencent.wework.msg.views;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The applicant's text is read from the first part of the application's rich message. */
@RunWith(RobolectricTestRunner.class)
public class MessageListChatApplicationViewTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void richMessageWithoutPartsGivesEmptyText() {
        byte[] content = MessageNano.toByteArray(new WwRichmessageBase.RichMessage());

        assertEquals("", MessageListChatApplicationView.parseRichMessageText(content).toString());
    }
}
