package com.tencent.wework.common.views;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerticalTextViewTest {
    private int measuredHeight(String text) {
        VerticalTextView view = new VerticalTextView(RuntimeEnvironment.getApplication());
        view.setText(text);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        return view.getMeasuredHeight();
    }

    @Test
    public void longerTextStandsTallerInOneColumn() {
        assertTrue(measuredHeight("ABCDEFGHIJ") > measuredHeight("AB"));
    }

    @Test
    public void cjkCharsAreKeptUprightOnlyOutsideVerticalMode() {
        VerticalTextView view = new VerticalTextView(RuntimeEnvironment.getApplication());
        assertFalse(view.isCjkChar('中'));
        view.setVerticalMode(false);
        assertTrue(view.isCjkChar('中'));
        assertFalse(view.isCjkChar('A'));
    }
}
