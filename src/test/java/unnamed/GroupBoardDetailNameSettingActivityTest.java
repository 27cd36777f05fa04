package unnamed;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.tencent.wework.customerservice.controller.GroupBoardDetailNameSettingActivity;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The page that names the groups of a board or QR code and generates the code. */
@RunWith(RobolectricTestRunner.class)
public class GroupBoardDetailNameSettingActivityTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void tearDown() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void saveWithoutSceneClosesProgress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupBoardDetailNameSettingActivity.class);
        GroupBoardDetailNameSettingActivity activity =
                Robolectric.buildActivity(GroupBoardDetailNameSettingActivity.class, intent).setup().get();

        activity.findViewById(IdRes6.action_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The generation ends with code -1, which closes the progress it opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
