package com.tencent.wework.msg.views;

import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageListPicTxtCardBaseItemViewTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** A card message with no items binds without reading a first item. */
    @Test
    public void cardWithNoItemsBinds() {
        new MessageListPicTxtCardBaseWithHeadIncomingItemView(RuntimeEnvironment.getApplication())
                .setCardMessage(new WwRichmessage.Card());
    }
}
