package com.tencent.wework.login.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.tencent.wework.common.views.dialog.CustomDialog;
import com.tencent.wework.launch.ActivityInterceptor;
import com.tencent.wework.setting.controller.PasswordModificationActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import unnamed.ResourceIds19;

/** The login page that a signed-out user comes back to. */
@RunWith(RobolectricTestRunner.class)
public class LoginWxAuthActivityTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** Signed out because the password changed (reason 5), the notice's change-password button opens the password reset. */
    @Test
    public void changePasswordButtonOfTheSignOutNoticeOpensTheReset() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, LoginWxAuthActivity.class)
                .putExtra("extra_kick_logout_msg", "Your password was changed")
                .putExtra("extra_logout_reason_code", 5);
        Robolectric.buildActivity(LoginWxAuthActivity.class, intent).setup();
        CustomDialog notice = (CustomDialog) ShadowDialog.getLatestDialog();
        String changePassword = app.getString(ResourceIds19.change_password);
        TextView button = changePassword.contentEquals(notice.positiveButton.getText()) ? notice.positiveButton : notice.negativeButton;

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PasswordModificationActivity.class.getName(), started == null ? null : started.getComponent().getClassName());
    }
}
