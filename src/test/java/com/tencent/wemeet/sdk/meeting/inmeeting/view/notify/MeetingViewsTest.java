package com.tencent.wemeet.sdk.meeting.inmeeting.view.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import com.tencent.wemeet.module.account.view.RebindWechatVerifyDialogFragment;
import com.tencent.wemeet.module.member.view.openappshare.ConfirmDialogMembersRecyclerView;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.app.AppGlobals;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wework.launch.ActivityInterceptor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** In-meeting cards and sheets: the goods notice, the share confirm avatars and the rebind verify sheet. */
@RunWith(RobolectricTestRunner.class)
public class MeetingViewsTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void closingAGoodsCardTellsTheCallback() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout container = new FrameLayout(app);
        CommonNotifyGoodsItemView card = (CommonNotifyGoodsItemView) LayoutInflater.from(app)
                .inflate(R.layout.wm_layout_common_notify_goods_item_view, container, false);
        container.addView(card);
        // The card's end-of-hide step is posted, and a view runs posts only once it is in a window.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(container);
        List<Variant.Map> dismissed = new ArrayList<>();
        card.setCallback(new CommonNotifyItemView.Callback() {
            @Override
            public void onDismissClick(Variant.Map params) {
                dismissed.add(params);
            }

            @Override
            public void onPositiveClick(Variant.Map params) {
            }
        });
        card.showAnimated(Variant.ofMap(Collections.<String, Object>emptyMap()), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        card.findViewById(R.id.closeGoodsItemBtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(1, dismissed.size());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void anEmptyMemberListShowsNoAvatars() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.init(app);
        ConfirmDialogMembersRecyclerView members = new ConfirmDialogMembersRecyclerView(app);
        members.updateMembers(new ArrayList<>());
        assertEquals(0, members.getAdapter().getItemCount());
    }

    /** What the fragment manager does when the host activity is recreated with the sheet on it. */
    @Test
    public void theVerifySheetCanBeRecreatedByTheFragmentManager() {
        Fragment sheet = new FragmentFactory().instantiate(
                getClass().getClassLoader(), RebindWechatVerifyDialogFragment.class.getName());
        assertTrue(sheet instanceof RebindWechatVerifyDialogFragment);
    }
}
