package com.tencent.wework.qydisk.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ResourceIds5;

/** Renaming a space hands the new name back to the settings page. */
@RunWith(RobolectricTestRunner.class)
public class QyDiskZoneNameEditActivityTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** The name that passed the checks, without the spaces around it, is the one returned. */
    @Test
    public void confirmReturnsTheTrimmedName() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QyDiskZoneNameEditActivity page = Robolectric.buildActivity(QyDiskZoneNameEditActivity.class,
                QyDiskZoneNameEditActivity.buildIntent(host, "Team")).setup().get();
        EditText edit = page.findViewById(ResourceIds5.nameEdit);
        edit.setText("  Sales  ");

        page.onTopBarViewButtonClicked(edit, 8);

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("Sales", shadowOf(page).getResultIntent().getStringExtra("name"));
    }
}
