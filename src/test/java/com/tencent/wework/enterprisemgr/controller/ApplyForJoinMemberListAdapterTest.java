package com.tencent.wework.enterprisemgr.controller;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import com.tencent.wework.enterprisemgr.R;
import com.tencent.wework.enterprisemgr.api.ApplyMemberEntity;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A row's pass label approves only the pending application that the row shows. */
@RunWith(RobolectricTestRunner.class)
public class ApplyForJoinMemberListAdapterTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void recycledRowOfHandledApplicationApprovesNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<ApplyMemberEntity> approved = new ArrayList<>();
        ApplyForJoinMemberListAdapter adapter = new ApplyForJoinMemberListAdapter(activity,
                new ApplyForJoinMemberListAdapter.ItemClickListener() {
                    @Override
                    public void onItemBtnClick(View view, ApplyMemberEntity applyMemberEntity) {
                        approved.add(applyMemberEntity);
                    }
                });
        ApplyMemberEntity pending = new ApplyMemberEntity(null);
        pending.applyMemState = 1;
        ApplyMemberEntity passed = new ApplyMemberEntity(null);
        passed.applyMemState = 2;
        adapter.updateDataList(Arrays.asList(pending, passed));
        FrameLayout parent = new FrameLayout(activity);

        View row = adapter.getView(0, null, parent);
        // The list scrolls and the same row view now shows the passed application.
        adapter.getView(1, row, parent);
        row.findViewById(R.id.pass_action).performClick();

        assertTrue(approved.isEmpty());
    }
}
