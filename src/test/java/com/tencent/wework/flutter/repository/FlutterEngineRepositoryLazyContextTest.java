package com.tencent.wework.flutter.repository;

import static org.junit.Assert.assertNotNull;

import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.FlutterLoaderChecker;

/** The wrapped app context supplies a package manager before the Flutter loader is ready. */
@RunWith(RobolectricTestRunner.class)
public class FlutterEngineRepositoryLazyContextTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void suppliesPackageManagerBeforeLoaderIsReady() {
        assertNotNull(new FlutterEngineRepositoryLazyContext(new FlutterLoaderChecker()).invoke().getPackageManager());
    }
}
