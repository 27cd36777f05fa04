package com.tencent.wework.jsapi.ipc;

import static org.junit.Assert.assertArrayEquals;

import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TupleTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** A step's stored results, a null among them, are read back in order (MethodInvoker, Compose). */
    @Test
    public void valuesAfterANullComeBackAsSaved() {
        Tuple.wrap("a", null, 7).save("TupleTest");
        assertArrayEquals(new Object[] {"a", null, 7}, Tuple.load("TupleTest").objects);
    }
}
