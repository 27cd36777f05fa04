package com.tencent.wework.msg.model;

import static org.junit.Assert.assertTrue;

import com.tencent.wework.launch.ActivityInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The preview text of a quote built from several quoted items. */
@RunWith(RobolectricTestRunner.class)
public class QuotableMessageItemTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void previewKeepsEarlierItemsBeforeALocation() {
        MessageItem text = new MessageItem();
        text.summary = "hello";
        MessageItem location = new MessageItem();
        location.setContentType(6);
        MessageItem quote = new MessageItem();
        quote.quoteItems.add(text);
        quote.quoteItems.add(location);

        assertTrue(quote.getPreviewQuoteContent().toString().startsWith("hello"));
    }
}
