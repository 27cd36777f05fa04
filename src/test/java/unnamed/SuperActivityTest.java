package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Back on a page whose top fragment is a plain one. */
@RunWith(RobolectricTestRunner.class)
public class SuperActivityTest {
    public static class Page extends SuperActivity {
    }

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void backOverAPlainFragmentClosesThePage() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        page.addFragment(new Fragment(), android.R.id.content);
        shadowOf(Looper.getMainLooper()).idle();
        page.onBackClick();
        assertTrue(page.isFinishing());
    }
}
