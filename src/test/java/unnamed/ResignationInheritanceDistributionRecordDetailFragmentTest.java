package unnamed;

import static org.junit.Assert.assertTrue;

import com.tencent.wework.common.list.LoadMoreDirection;
import com.tencent.wework.customerservice.resignationInheritance.controller.ResignationInheritanceDistributionRecordDetailFragment;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The record detail stops paging once the tab it shows has run out. */
@RunWith(RobolectricTestRunner.class)
public class ResignationInheritanceDistributionRecordDetailFragmentTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void theCustomerTabEndsWhileGroupsStillHavePages() {
        DistributionRecordDetailRsp lastCustomerPage = new DistributionRecordDetailRsp(
                Collections.emptyList(), Collections.emptyList(), -1, 200);

        assertTrue(new ResignationInheritanceDistributionRecordDetailFragment()
                .checkNoMore(lastCustomerPage, true, LoadMoreDirection.BOTTOM));
    }
}
