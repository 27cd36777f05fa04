package com.tencent.wework.msg.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageListQuoteInnterContentViewTest {
    /** A short title has no suffix to cut off: layoutTitle shows it whole. */
    @Test
    public void layoutTitleKeepsAShortTitleWhole() {
        MessageListQuoteInnterContentView view = new MessageListQuoteInnterContentView(RuntimeEnvironment.getApplication());
        view.setTitle("Memo", 1);
        view.layoutTitle();
        assertEquals("Memo", view.titleView.getText().toString());
    }
}
