package com.tencent.wework.common.views.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The apply dialog with an input field and a confirm and a cancel button. */
@RunWith(RobolectricTestRunner.class)
public class WwApplyInputDialogTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void confirmAndCancelRunTheirOwnListeners() {
        final List<Integer> clicks = new ArrayList<>();
        WwApplyInputDialog dialog = new WwApplyInputDialog();
        dialog.positiveListener = (DialogInterface d, int which) -> clicks.add(which);
        dialog.negativeListener = (DialogInterface d, int which) -> clicks.add(which * 10);
        dialog.create();
        dialog.confirmButton.performClick();
        dialog.cancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE * 10), clicks);
    }
}
