package unnamed;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.customerservice.controller.CustomerServiceGroupSendCorpDetailActivity;
import com.tencent.wework.customerservice.controller.CustomerServiceGroupSendCorpDetailActivityV3;
import com.tencent.wework.customerservice.model.CustomerManageDefine;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The corp mass-message detail opened from a notice, which carries only the message's key. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceGroupSendCorpDetailActivityV3Test {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void tearDown() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void opensByKeyBeforeTheMessageIsFetched() {
        CustomerManageDefine.GroupSendListCommonItem.Key key = new CustomerManageDefine.GroupSendListCommonItem.Key();
        key.mId = 5L;
        CustomerServiceGroupSendCorpDetailActivity.Param param = new CustomerServiceGroupSendCorpDetailActivity.Param();
        param.setKey(key);
        Intent intent = CommonActivity.obtainIntent(RuntimeEnvironment.getApplication(), CustomerServiceGroupSendCorpDetailActivityV3.class, param);
        assertFalse(Robolectric.buildActivity(CustomerServiceGroupSendCorpDetailActivityV3.class, intent).setup().get().isFinishing());
    }
}
