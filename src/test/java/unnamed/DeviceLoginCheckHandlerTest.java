package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import com.tencent.wework.launch.ActivityInterceptor;
import com.tencent.wework.launch.AppInteractHelper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The device-login check link (target checklogindevicego, DeviceLoginCheckHandler): a link whose
 * errcode is missing or not a number is still handled, with no jump, instead of crashing.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLoginCheckHandlerTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aLinkWithoutANumericErrcodeIsHandled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(AppInteractHelper.handleJumpTarget(activity,
                Uri.parse("app://jump?target=checklogindevicego"), "checklogindevicego"));
        assertTrue(AppInteractHelper.handleJumpTarget(activity,
                Uri.parse("app://jump?target=checklogindevicego&errcode=abc"), "checklogindevicego"));
    }
}
