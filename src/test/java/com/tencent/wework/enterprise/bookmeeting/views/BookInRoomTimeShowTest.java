package com.tencent.wework.enterprise.bookmeeting.views;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.Dimens;

/** The hour labels beside the room's timeline take their dimension's size in pixels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class BookInRoomTimeShowTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void labelTextHasTheDimensionSize() {
        BookInRoomTimeShow show = new BookInRoomTimeShow(RuntimeEnvironment.getApplication());
        TextView label = (TextView) show.getChildAt(0);

        assertEquals(WwUtil.getDimensionPixelSize(Dimens.timeLabelTextSize), label.getTextSize(), 0.5f);
    }
}
