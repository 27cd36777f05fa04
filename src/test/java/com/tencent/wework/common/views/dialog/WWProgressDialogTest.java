package com.tencent.wework.common.views.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ResIds5;

/** The progress dialog that the app's pages show while they wait. */
@RunWith(RobolectricTestRunner.class)
public class WWProgressDialogTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    private WWProgressDialog shown(WWProgressDialog dialog) {
        dialog.show();
        return dialog;
    }

    private Activity page() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void showsItsMessageBesideTheSpinner() {
        WWProgressDialog dialog = shown(WWProgressDialog.createCancelableDialog(page(), "Sending", true, null));
        TextView message = dialog.findViewById(ResIds5.progressMessage);
        assertEquals("Sending", message.getText().toString());
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(ResIds5.progressBar).getVisibility());
    }

    @Test
    public void dotStyleSwapsTheSpinnerForDotsAndAnEmptyMessageIsHidden() {
        WWProgressDialog dialog = shown(WWProgressDialog.createDotDialog(page(), "", null));
        assertEquals(View.GONE, dialog.findViewById(ResIds5.progressBar).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(ResIds5.progressDots).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(ResIds5.progressMessage).getVisibility());
    }
}
