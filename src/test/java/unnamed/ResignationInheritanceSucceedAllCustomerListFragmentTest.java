package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.common.list.LoadMoreDirection;
import com.tencent.wework.customerservice.resignationInheritance.controller.ResignationInheritanceSucceedAllCustomerListFragment;
import com.tencent.wework.foundation.model.pb.CustomerCgi;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pulling the inherited customers' list to refresh starts again from its first record. */
@RunWith(RobolectricTestRunner.class)
public class ResignationInheritanceSucceedAllCustomerListFragmentTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aRefreshAfterAPageAsksFromTheStart() {
        ResignationInheritanceSucceedAllCustomerListFragment fragment = new ResignationInheritanceSucceedAllCustomerListFragment();
        CustomerCgi.GetCustomerRelationRecordRsp page = new CustomerCgi.GetCustomerRelationRecordRsp();
        page.nextStart = 20;
        fragment.createCells(new ResignCustomerDetailList(page), false);

        assertEquals(20, fragment.loadMoreParam(LoadMoreDirection.BOTTOM).getStartIndex());
        assertEquals(0, fragment.refreshParam().getStartIndex());
    }
}
