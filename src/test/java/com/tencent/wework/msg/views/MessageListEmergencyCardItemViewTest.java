package com.tencent.wework.msg.views;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.CardAction;
import unnamed.EmergencyMainPicTxt;
import unnamed.NotificationPayload;

@RunWith(RobolectricTestRunner.class)
public class MessageListEmergencyCardItemViewTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** A card with only a title, and no description, icon or content items, binds with an empty summary. */
    @Test
    public void cardWithOnlyATitleBinds() {
        MessageListEmergencyCardItemView view = new MessageListEmergencyCardItemView(RuntimeEnvironment.getApplication());
        EmergencyMainPicTxt main = new EmergencyMainPicTxt();
        main.title = "Alert";
        view.setPicTxtInfo(main, new NotificationPayload(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new CardAction());
        assertEquals("", view.summary);
    }
}
