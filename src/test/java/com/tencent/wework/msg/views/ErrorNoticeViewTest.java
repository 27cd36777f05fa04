package com.tencent.wework.msg.views;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import unnamed.TPFEventListener;

/** The hidden notice reports its timeout once, two hours after it is hidden. */
@RunWith(RobolectricTestRunner.class)
public class ErrorNoticeViewTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void timeoutIsReportedOnlyAfterTwoHours() {
        List<String> reports = new ArrayList<>();
        TPFEventListener listener = (topic, msgCode, arg1, arg2, obj) -> reports.add(topic);
        WwUtil.getTPFEventCenter().addListener(listener, "tpf_error_notice_time_out");

        new ErrorNoticeView(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper(1, TimeUnit.HOURS);
        assertEquals(0, reports.size());

        ShadowLooper.idleMainLooper(1, TimeUnit.HOURS);
        assertEquals(1, reports.size());
    }
}
