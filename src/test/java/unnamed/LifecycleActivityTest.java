package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import com.tencent.wework.common.controller.LifecycleActivity;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Keys that a registered component leaves alone reach the page's own handling. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleActivityTest {
    public static class Page extends LifecycleActivity {
    }

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void backStillClosesThePageWhenAComponentIgnoresIt() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        page.addLifecycleComponent(new LifecycleComponentAdapter() {
        });
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }
}
