package com.tencent.wework.launch;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The program's start: Robolectric makes the manifest's Application as Android does and runs its
 * onCreate. The app's native library is not in the tree, so the start runs its launch tasks up to
 * the native core's first call; the test checks that it gets there and prints the way it took.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class WwStartTest {
    @Test
    public void startRunsToTheNativeCore() {
        Throwable stop = null;
        try {
            RuntimeEnvironment.getApplication();
        } catch (Throwable t) {
            stop = t;
            // onCreate never returned: no started application for Robolectric to tear down
            RuntimeEnvironment.application = null;
        }
        assertNotNull("the start ran past the native core", stop);
        while (!(stop instanceof UnsatisfiedLinkError) && stop.getCause() != null) {
            stop = stop.getCause();
        }
        List<String> way = new ArrayList<>();
        for (StackTraceElement e : stop.getStackTrace()) {
            if (!e.getClassName().matches("(java|jdk|sun|android|com\\.android|com\\.google|org\\.robolectric|org\\.junit)\\..*")) {
                way.add(e.getClassName() + "." + e.getMethodName() + ":" + e.getLineNumber());
            }
        }
        System.out.println("The start stops at: " + stop);
        way.forEach(line -> System.out.println("    at " + line));
        assertTrue(String.valueOf(stop), stop instanceof UnsatisfiedLinkError);
        String ways = String.join("\n", way);
        assertTrue(ways, ways.contains("WwApplication.onCreate"));
        assertTrue(ways, ways.contains("InitContextTask"));
        assertTrue(ways, way.get(0).contains("foundation.logic.Application.nativeInitialize"));
    }
}
