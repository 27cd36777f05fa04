package com.tencent.wework.enterprise.todo.controller;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.tencent.wework.enterprise.api.ToDoListParam;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToDoListActivityTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** Opened from the bar (from type 1), the list builds its top bar and its more menu like any other start. */
    @Test
    public void listOpensFromTheBar() {
        ToDoListActivity list = Robolectric.buildActivity(ToDoListActivity.class,
                ToDoListActivity.createIntent(RuntimeEnvironment.getApplication(), new ToDoListParam(1))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.isFinishing());
    }
}
