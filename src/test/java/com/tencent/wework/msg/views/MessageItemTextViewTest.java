package com.tencent.wework.msg.views;

import android.text.Selection;
import android.text.Spannable;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A long press on a message's text with a selection made backwards, from its end to its start. */
@RunWith(RobolectricTestRunner.class)
public class MessageItemTextViewTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void longPressOnBackwardSelectionDoesNotThrow() {
        MessageItemTextView view = new MessageItemTextView(RuntimeEnvironment.getApplication());
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(view);
        view.setText("hello world", TextView.BufferType.SPANNABLE);
        Selection.setSelection((Spannable) view.getText(), 8, 2);

        view.performLongClick();
    }
}
