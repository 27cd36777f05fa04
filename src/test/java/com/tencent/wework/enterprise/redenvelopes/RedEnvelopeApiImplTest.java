package com.tencent.wework.enterprise.redenvelopes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.enterprise.redenvelopes.controller.LishiDetailActivity;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which screen the red envelope API opens for its callers. */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeApiImplTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        WwUtil.topActivityRef = null;
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aLishiDetailOpensTheLishiScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WwUtil.setTopActivity(host);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // only the start below is looked at
        }

        new RedEnvelopeApiImpl().openRedEnvelopeDetail_LishiDetailActivity(null, 1L, "ticket", false, true,
                new UserSceneType(11, 0L), 0L);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LishiDetailActivity.class.getName(), started.getComponent().getClassName());
    }
}
