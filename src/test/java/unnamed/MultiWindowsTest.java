package unnamed;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import com.tencent.wework.common.web.multiWindows.MultiWindows;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiWindowsTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** A zipapp link of only the app id prefix and agent id, with no path after it, is taken without a crash. */
    @Test
    public void aLinkWithoutAPathIsTaken() {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MultiWindows.INSTANCE.fetchAndStartWidgetByUrl("zipapp://appid.1001", activity);
    }
}
