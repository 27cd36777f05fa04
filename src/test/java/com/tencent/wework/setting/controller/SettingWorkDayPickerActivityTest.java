package com.tencent.wework.setting.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import com.tencent.wework.launch.ActivityInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.IdRes5;

/** The weekday picker hands the picked days back when the user leaves it with the back key. */
@RunWith(RobolectricTestRunner.class)
public class SettingWorkDayPickerActivityTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void backKeyReturnsThePickedDays() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingWorkDayPickerActivity.class)
                .putExtra(SettingWorkDayPickerActivity.EXTRA_PICKED_WEEK_DAY_NUMBER, 1);
        SettingWorkDayPickerActivity picker = Robolectric.buildActivity(SettingWorkDayPickerActivity.class, intent).setup().get();
        ListView list = (ListView) picker.findViewById(IdRes5.choose_hour_listview);

        // Wednesday is weekday 2, the third row under the header.
        list.performItemClick(null, list.getHeaderViewsCount() + 2, 0);
        picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(5, shadowOf(picker).getResultIntent().getIntExtra(SettingWorkDayPickerActivity.EXTRA_PICKED_WEEK_DAY_NUMBER, 0));
    }
}
