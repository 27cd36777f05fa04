package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.common.list.LoadMoreDirection;
import com.tencent.wework.customerservice.controller.CustomerServiceWelcomeMessageListFragment;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The welcome message list pages through the server's cursor. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceWelcomeMessageListFragmentTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void refreshAfterAPageAsksForTheFirstPageAgain() {
        CustomerServiceWelcomeMessageListFragment fragment = new CustomerServiceWelcomeMessageListFragment();
        fragment.createCells(new WelcomeMessageListRsp(Collections.emptyList(), "20", true), false);

        assertEquals("20", fragment.loadMoreParam(LoadMoreDirection.BOTTOM).getStartIndex());
        assertEquals("0", fragment.refreshParam().getStartIndex());
    }
}
