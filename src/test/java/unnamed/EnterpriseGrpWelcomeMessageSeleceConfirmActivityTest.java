package unnamed;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import com.tencent.wework.customerservice.controller.EnterpriseGrpWelcomeMessageSeleceConfirmActivity;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The page that confirms the welcome message chosen for a group. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseGrpWelcomeMessageSeleceConfirmActivityTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void tearDown() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void showsMessageWithNoItems() {
        WwCustomer.WelcomMsgDataInfo message = new WwCustomer.WelcomMsgDataInfo();
        message.id = 7L;
        message.data = new WwCustomer.WelcomeMsgDataV2List();
        EnterpriseGrpWelcomeMessageSeleceConfirmActivity.Param param = new EnterpriseGrpWelcomeMessageSeleceConfirmActivity.Param();
        param.setWelcomeMsg(message);
        Intent intent = EnterpriseGrpWelcomeMessageSeleceConfirmActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), param);
        assertFalse(Robolectric.buildActivity(EnterpriseGrpWelcomeMessageSeleceConfirmActivity.class, intent).setup().get().isFinishing());
    }
}
