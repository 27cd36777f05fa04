package com.tencent.wework.notice.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import unnamed.GroupMsgExportHelper;
import unnamed.StringIds;
import unnamed.StringRes;

/** Exporting a group message: the export dialog waits for the export, then offers its result. */
@RunWith(RobolectricTestRunner.class)
public class NoticeExportDialogTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void exportShowsTheLoadingLookThenTheResult() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        new GroupMsgExportHelper(page, true, new WwCustomer.GroupMsgListData()).startExport();

        NoticeExportDialog dialog = (NoticeExportDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.getSubTitleView().getText().toString().endsWith(WwUtil.getString(StringRes.groupExportTitle)));
        assertEquals(WwUtil.getString(StringIds.exportDialogSubTitle), dialog.getTitleView().getText().toString());
        assertEquals(View.INVISIBLE, dialog.getDivider().getVisibility());

        dialog.setState(1);
        assertEquals(View.VISIBLE, dialog.getDivider().getVisibility());
        assertEquals(WwUtil.getString(StringIds.exportDialogResultAction), dialog.getActionButton().getText().toString());
    }
}
