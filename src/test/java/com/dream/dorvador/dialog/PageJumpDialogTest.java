package com.dream.dorvador.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import unnamed.IdRes8;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageJumpDialogTest {
    /** A number too long for a page, then -1 or +1: the dialog asks for a right page number and keeps the text. */
    @Test
    public void stepButtonsTurnDownANumberTooLongForAPage() {
        Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpDialog dialog = new PageJumpDialog(reader, 0, 10);
        dialog.show();
        for (int step : new int[] {IdRes8.v0, IdRes8.a}) {
            dialog.pageInput.setText("99999999999");
            dialog.findViewById(step).performClick();
            assertEquals("99999999999", dialog.pageInput.getText().toString());
            assertEquals("请输入正确的页码", ShadowToast.getTextOfLatestToast());
        }
    }
}
