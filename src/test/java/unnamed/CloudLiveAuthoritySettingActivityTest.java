package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.tencent.wework.cloudlive.controller.CloudLiveAuthoritySettingActivity;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The authority type chosen on the screen goes back to its caller. */
@RunWith(RobolectricTestRunner.class)
public class CloudLiveAuthoritySettingActivityTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void corpOnlyIsReturnedToTheCaller() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CloudLiveAuthoritySettingActivity screen = Robolectric.buildActivity(CloudLiveAuthoritySettingActivity.class,
                CloudLiveAuthoritySettingActivity.createIntent(caller, 1, true, true, new byte[0])).setup().get();
        screen.saveResult();
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("extra_key_response_live_auth_type", -1));
    }
}
