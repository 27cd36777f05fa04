package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.customerservice.controller.MassMessageAssistantSetFragment;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pull to refresh of the material list starts over from the first page. */
@RunWith(RobolectricTestRunner.class)
public class MassMessageAssistantSetFragmentTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void refreshAfterAPageThatIsNotTheLastAsksForTheFirstPage() {
        MassMessageAssistantSetFragment fragment = new MassMessageAssistantSetFragment();
        WwCustomer.QueryGroupSendMaterialRsp page = new WwCustomer.QueryGroupSendMaterialRsp();
        page.nextPageStr = "page2".getBytes();
        page.isEnd = false;
        fragment.createCells(page, true);

        assertEquals(0, fragment.refreshParam().nextPageStr.length);
    }
}
