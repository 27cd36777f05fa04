package com.tencent.wework.msg.controller;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.foundation.model.pb.RobotProfileProtocol;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.launch.ActivityInterceptor;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ViewIds4;

@RunWith(RobolectricTestRunner.class)
public class GroupRobotAddSucActivityTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void theAddressShowsTheRobotsMessageUrl() {
        GroupRobotAddSucActivity.Param param = new GroupRobotAddSucActivity.Param();
        param.rsp = new WwOpenapi.OperateRoomRobotRsp();
        param.rsp.robotProfile = new RobotProfileProtocol.RobotProfile();
        param.rsp.robotProfile.robotMsgUrl = "https://hook.example/send?key=1".getBytes(StandardCharsets.UTF_8);
        Intent intent = CommonActivity.obtainIntent(RuntimeEnvironment.getApplication(), GroupRobotAddSucActivity.class, param);
        GroupRobotAddSucActivity activity = Robolectric.buildActivity(GroupRobotAddSucActivity.class, intent).setup().get();

        TextView address = activity.findViewById(ViewIds4.robot_address);
        assertEquals("https://hook.example/send?key=1", address.getText().toString());
    }
}
