package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.tencent.wework.common.list.BaseContentActivity;
import com.tencent.wework.customerservice.controller.MiniCustomerWelcomeFragment;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opening the mini customer service welcome page starts the screen that holds it. */
@RunWith(RobolectricTestRunner.class)
public class MiniCustomerWelcomeFragmentTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void startOpensTheWelcomePage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        MiniCustomerWelcomeFragment.start(host);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", started);
        assertEquals(BaseContentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(MiniCustomerWelcomeFragment.class.getName(), started.getStringExtra(BaseContentActivity.KEY_FRAGMENT_CLASS));
    }
}
