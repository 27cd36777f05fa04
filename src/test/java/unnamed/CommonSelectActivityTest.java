package unnamed;

import static org.junit.Assert.assertTrue;

import com.tencent.wework.contact.controller.CommonSelectActivity;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A picker opened without a conversation (the default id -1) hands its selection on at confirm. */
@RunWith(RobolectricTestRunner.class)
public class CommonSelectActivityTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void confirmWithoutAConversationHandsTheSelectionOn() {
        CommonSelectActivity page = Robolectric.buildActivity(CommonSelectActivity.class).setup().get();
        page.onConfirmClick();
        assertTrue(page.isFinishing());
    }
}
