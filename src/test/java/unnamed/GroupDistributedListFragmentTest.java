package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.common.list.LoadMoreDirection;
import com.tencent.wework.customerservice.workresignation.controller.GroupDistributedListFragment;
import com.tencent.wework.foundation.model.pb.CustomerCgi;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The group handover records list starts again from the first page on refresh. */
@RunWith(RobolectricTestRunner.class)
public class GroupDistributedListFragmentTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void refreshAfterAPageAsksForTheFirstPage() {
        GroupDistributedListFragment fragment = new GroupDistributedListFragment();
        CustomerCgi.GetOnjobSucceedServiceRecordRsp page = new CustomerCgi.GetOnjobSucceedServiceRecordRsp();
        page.pageBuff = new byte[] {1, 2};
        fragment.preProcessResp(new NormalData<>(new GetOnjobSucceedServiceRecordWrapper(page), false));

        assertEquals(2, fragment.loadMoreParam(LoadMoreDirection.BOTTOM).getRequest().pageBuff.length);
        assertEquals(0, fragment.refreshParam().getRequest().pageBuff.length);
    }
}
