package com.tencent.weworklocal.local.appbrand;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.wework.launch.ActivityInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The open-document page hands a document on by its uri's scheme and closes on one it can't open. */
@RunWith(RobolectricTestRunner.class)
public class JsApiOpenDocumentUIProxyTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aPlainFilePathClosesThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JsApiOpenDocumentUIProxy.class)
                .putExtra("uri", "/sdcard/report.pdf");
        JsApiOpenDocumentUIProxy page = Robolectric.buildActivity(JsApiOpenDocumentUIProxy.class, intent).create().get();

        assertTrue(page.isFinishing());
    }
}
