package com.tencent.wework.msg.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageListReferenceContentViewTest {
    @Test
    public void viewMadeInCodeShowsAShortTitleWhole() {
        MessageListReferenceContentView view = new MessageListReferenceContentView(RuntimeEnvironment.getApplication());
        view.setTitle("Hello World");
        view.setTitle("Hello");
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals("Hello", view.titleView.getText().toString());
    }
}
