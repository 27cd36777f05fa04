package com.tencent.wework.login.controller;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import wwkauth.Wwauthdef;

/** The forgot-password screen that opens on its mail page survives being recreated (a rotation). */
@RunWith(RobolectricTestRunner.class)
public class LoginForgetPwdChooseMailFragmentTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void mailPageSurvivesRecreate() {
        Wwauthdef.GetForgetPwdInfoRsp rsp = new Wwauthdef.GetForgetPwdInfoRsp();
        rsp.userid = "user".getBytes();
        rsp.email = "user@corp.example".getBytes();
        Intent intent = LoginForgetPasswordChooseTypeActivity.newForgetPwdIntent(
                RuntimeEnvironment.getApplication(), "user", MessageNano.toByteArray(rsp));
        ActivityController<LoginForgetPasswordChooseTypeActivity> screen =
                Robolectric.buildActivity(LoginForgetPasswordChooseTypeActivity.class, intent).setup();

        screen.recreate();

        assertNotNull(screen.get().getSupportFragmentManager()
                .findFragmentByTag(LoginForgetPwdChooseMailFragment.class.getSimpleName()));
    }
}
