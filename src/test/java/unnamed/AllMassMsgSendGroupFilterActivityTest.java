package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.tencent.wework.customerservice.api.EnterpriseCustomerGrpConvFilterActivity_Param;
import com.tencent.wework.customerservice.controller.AllMassMsgSendGroupFilterActivity;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Groups chosen earlier go back to the caller when the screen is reopened and confirmed. */
@RunWith(RobolectricTestRunner.class)
public class AllMassMsgSendGroupFilterActivityTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void reopenedGroupsAreReturnedOnConfirm() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = AllMassMsgSendGroupFilterActivity.createIntent(caller, new EnterpriseCustomerGrpConvFilterActivity_Param());
        intent.putExtra("select_mine", true);
        intent.putExtra("key_select_ids_done", new long[]{11L, 12L});
        AllMassMsgSendGroupFilterActivity screen = Robolectric.buildActivity(AllMassMsgSendGroupFilterActivity.class, intent).setup().get();
        screen.confirmSelection();
        assertArrayEquals(new long[]{11L, 12L}, shadowOf(screen).getResultIntent().getLongArrayExtra("key_select_ids_done"));
    }
}
