package unnamed;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param;
import com.tencent.wework.customerservice.b2b.contronller.UpDownStreamGroupSendCreateActivity;
import com.tencent.wework.customerservice.controller.CustomerServiceCreateGroupSendMsgActivity;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.launch.ActivityInterceptor;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Confirming the send hands the built request on to be sent. */
@RunWith(RobolectricTestRunner.class)
public class UpDownStreamGroupSendCreateActivityTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void builtRequestIsHandedOn() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CustomerServiceCreateGroupSendMsgActivity_Param param = new CustomerServiceCreateGroupSendMsgActivity_Param();
        param.type = 2;
        UpDownStreamGroupSendCreateActivity screen = Robolectric.buildActivity(UpDownStreamGroupSendCreateActivity.class,
                CustomerServiceCreateGroupSendMsgActivity.obtainIntent(caller, UpDownStreamGroupSendCreateActivity.class, param)).setup().get();
        WwCustomer.B2BSendMassMsgReq[] sent = new WwCustomer.B2BSendMassMsgReq[1];
        screen.buildSendRequest((req, messages) -> {
            sent[0] = req;
            return Unit.INSTANCE;
        });
        assertNotNull(sent[0]);
    }
}
