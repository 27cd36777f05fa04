package com.tencent.wework.msg.controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.foundation.model.pb.RobotProfileProtocol;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ViewIds4;

@RunWith(RobolectricTestRunner.class)
public class GroupRobotSettingActivityTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void theShareSwitchTurnsOnAndBackOff() {
        GroupRobotSettingActivity.Param param = new GroupRobotSettingActivity.Param();
        param.robotProfile = new RobotProfileProtocol.RobotProfile();
        Intent intent = CommonActivity.obtainIntent(RuntimeEnvironment.getApplication(), GroupRobotSettingActivity.class, param);
        GroupRobotSettingActivity activity = Robolectric.buildActivity(GroupRobotSettingActivity.class, intent).setup().get();
        CommonItemView shareSwitch = activity.findViewById(ViewIds4.robotShareSwitch);

        activity.setGroupBotCanBeShared();
        assertTrue(shareSwitch.isChecked());
        activity.setGroupBotCanBeShared();
        assertFalse(shareSwitch.isChecked());
    }
}
