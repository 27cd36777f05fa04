package com.tencent.wework.msg.views.span;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.wework.launch.ActivityInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A long press on the message field with a selection. */
@RunWith(RobolectricTestRunner.class)
public class SpanEditTextTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** An address selected backwards, its start past its end, gets the copy dialog like one selected forwards. */
    @Test
    public void longPressOnBackwardSelection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpanEditText edit = new SpanEditText(activity, null);
        activity.setContentView(edit);
        edit.copyEnabled = true;
        edit.setText("write to a@b.com");
        edit.setSelection(16, 9);

        assertTrue(edit.performLongClick());
    }
}
