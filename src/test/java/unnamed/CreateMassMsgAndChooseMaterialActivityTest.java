package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.customerservice.controller.CreateMassMsgAndChooseMaterialActivity;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A refresh after a page that is not the last asks for the first page again. */
@RunWith(RobolectricTestRunner.class)
public class CreateMassMsgAndChooseMaterialActivityTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void refreshStartsFromTheFirstPage() {
        CreateMassMsgAndChooseMaterialActivity list = new CreateMassMsgAndChooseMaterialActivity();
        WwCustomer.QueryGroupSendMaterialRsp firstPage = new WwCustomer.QueryGroupSendMaterialRsp();
        firstPage.nextPageStr = "page2".getBytes();
        firstPage.isEnd = false;
        list.createCells(firstPage, false);
        assertEquals(0, list.refreshParam().nextPageStr.length);
    }
}
