package com.tencent.wework.enterprise.todo.calendar.views;

import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.widget.TextView;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ViewIds;

/** A day of the month grid that is selected and then deselected loses the selected day's white text. */
@RunWith(RobolectricTestRunner.class)
public class DayItemViewTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aDeselectedDayDropsTheWhiteText() {
        DayItemView day = new DayItemView(RuntimeEnvironment.getApplication());
        day.setSelected(true);
        day.setSelected(false);

        TextView dayText = day.findViewById(ViewIds.sonarDayTxt);
        assertNotEquals(Color.WHITE, dayText.getCurrentTextColor());
    }
}
