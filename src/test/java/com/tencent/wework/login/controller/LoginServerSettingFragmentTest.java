package com.tencent.wework.login.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import unnamed.IntentKeys;

/** A server config scanned while the server page is shown fills that page's address fields. */
@RunWith(RobolectricTestRunner.class)
public class LoginServerSettingFragmentTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void scannedConfigFillsTheOpenServerPage() {
        // no network: the page stops before it submits the addresses to the native login engine
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<LoginSettingActivity> screen = Robolectric.buildActivity(LoginSettingActivity.class).setup();
        screen.get().switchPage(2);
        shadowOf(Looper.getMainLooper()).idle();

        screen.pause();
        screen.get().onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra(IntentKeys.EXTRA_SCAN_RESULT,
                "https://scan.example/config?intranet_host=server.corp.example&intranet_port=8080"));
        screen.resume();
        shadowOf(Looper.getMainLooper()).idle();

        LoginServerSettingFragment page = (LoginServerSettingFragment) screen.get().getFragment(2);
        assertEquals("server.corp.example", page.getPrimaryUpper());
        assertEquals(8080, page.getPrimaryLowerInt());
    }
}
