package unnamed;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import com.tencent.wework.customerservice.controller.CustomerDistributedInfoActivity;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The distributed customer's page opened for a customer without relation info. */
@RunWith(RobolectricTestRunner.class)
public class CustomerDistributedInfoActivityTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void tearDown() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void opensWithoutRelationInfo() {
        Intent intent = CustomerDistributedInfoActivity.createIntent(RuntimeEnvironment.getApplication(), null, null);
        CustomerDistributedInfoActivity page = Robolectric.buildActivity(CustomerDistributedInfoActivity.class, intent).setup().get();
        assertFalse(page.isFinishing());
    }
}
