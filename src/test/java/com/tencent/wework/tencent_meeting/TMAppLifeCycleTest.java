package com.tencent.wework.tencent_meeting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.wework.launch.ActivityInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountHelper;

/** The account events of the login topic move the meeting module's login state. */
@RunWith(RobolectricTestRunner.class)
public class TMAppLifeCycleTest {
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** A logout message turns the state to LOGOUT, so the meeting account is logged out too. */
    @Test
    public void logoutMessageSetsLogoutState() {
        TMAppLifeCycle lifeCycle = new TMAppLifeCycle(RuntimeEnvironment.getApplication());

        lifeCycle.getAccountCallbacks().onTPFEvent(AccountHelper.TOPIC_LOGIN, AccountHelper.ACCOUNT_LOGOUT, 0, 0, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(TMAppLifeCycle.LoginState.LOGOUT, lifeCycle.getLoginState().getValue());
    }
}
