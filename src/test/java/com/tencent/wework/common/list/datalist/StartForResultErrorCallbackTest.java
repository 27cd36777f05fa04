package com.tencent.wework.common.list.datalist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.dialog.WWProgressDialog;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A list page's request, started for a result, that fails. */
@RunWith(RobolectricTestRunner.class)
public class StartForResultErrorCallbackTest {
    public static class Page extends SuperActivity {
    }

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aFailedRequestDismissesTheProgress() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        WWProgressDialog progress = page.showProgress("Loading");
        assertTrue(progress.isShowing());

        new StartForResultErrorCallback(page).invoke(-1, null);
        assertFalse(progress.isShowing());
    }
}
