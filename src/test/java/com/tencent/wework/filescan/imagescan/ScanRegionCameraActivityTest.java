package com.tencent.wework.filescan.imagescan;

import static org.junit.Assert.assertTrue;

import android.os.Environment;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** The scan camera screen. */
@RunWith(RobolectricTestRunner.class)
public class ScanRegionCameraActivityTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void withoutExternalStorageTheScreenClosesAndIsDestroyedCleanly() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        ActivityController<ScanRegionCameraActivity> screen = Robolectric.buildActivity(ScanRegionCameraActivity.class).create();
        assertTrue(screen.get().isFinishing());
        screen.destroy();
    }
}
