package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.customerservice.controller.AttributionBoardBusinessAccountListViewModel;
import com.tencent.wework.foundation.model.pb.CustomerCgi;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A reload from the first page shows the header tip again. */
@RunWith(RobolectricTestRunner.class)
public class AttributionBoardBusinessAccountListViewModelTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void reloadKeepsTheHeaderTip() {
        AttributionBoardBusinessAccountListViewModel model = new AttributionBoardBusinessAccountListViewModel();
        model.createRequest(null);
        model.buildPageCells(new CustomerCgi.PageGetPerformanceAuthListRsp());
        model.createRequest(null);
        assertEquals(1, model.buildPageCells(new CustomerCgi.PageGetPerformanceAuthListRsp()).size());
    }
}
