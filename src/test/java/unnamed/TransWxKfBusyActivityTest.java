package unnamed;

import static org.junit.Assert.assertTrue;

import com.tencent.wework.customerservice.transWxkfBusy.controller.TransWxKfBusyActivity;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The busy-mode page opens with its start button taking taps. */
@RunWith(RobolectricTestRunner.class)
public class TransWxKfBusyActivityTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void tearDown() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void theStartButtonCanBeTapped() {
        TransWxKfBusyActivity page = Robolectric.buildActivity(TransWxKfBusyActivity.class).setup().get();
        assertTrue(page.findViewById(ViewIds.operate_btn).isClickable());
    }
}
