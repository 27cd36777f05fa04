package com.tencent.wework.setting.controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.tencent.wework.launch.ActivityInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.IdRes2;

/** The hour picker marks the current hour's row as selected, whatever hour the range starts at. */
@RunWith(RobolectricTestRunner.class)
public class SettingHourPickerActivityTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void theCurrentHourRowIsSelected() {
        // Range 6..12 with 8 as the current hour: rows 6, 7, 8, ... under the header.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingHourPickerActivity.class)
                .putExtra("extra_from_currnt_to_hour_array", new int[]{6, 8, 12});
        SettingHourPickerActivity picker = Robolectric.buildActivity(SettingHourPickerActivity.class, intent).setup().get();
        ListView list = (ListView) picker.findViewById(IdRes2.hour_list_view);
        int header = list.getHeaderViewsCount();

        assertTrue(list.getAdapter().getView(header + 2, null, list).isSelected());
        assertFalse(list.getAdapter().getView(header + 1, null, list).isSelected());
    }
}
