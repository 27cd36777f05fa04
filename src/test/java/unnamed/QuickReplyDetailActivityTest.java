package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import com.tencent.wework.customerservice.controller.QuickReplyDetailActivity;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.launch.ActivityInterceptor;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Saving an edited quick reply sends it in the group it belongs to. */
@RunWith(RobolectricTestRunner.class)
public class QuickReplyDetailActivityTest {

    /** Keeps the request that the save sends instead of handing it to the native core. */
    public static class SentRequest extends QuickReplyDetailActivity {
        WwCustomer.OpRapidReplyItemReq sent;

        @Override
        public void callOpRapidReplyItem(WwCustomer.OpRapidReplyItemReq req,
                                         CustomerServiceToolService.OpRapidReplyItemCallback callback) {
            sent = req;
        }
    }

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void savedReplyKeepsItsGroup() {
        QuickReplyDetailActivity.QuickReplyParams params = new QuickReplyDetailActivity.QuickReplyParams(0);
        params.replyItem.replyType = 1;
        params.replyItem.replyGroupid = 42;
        params.replyItem.content = "old".getBytes();
        params.replyGroupInfo.replyGroupid = 42;
        SentRequest page = Robolectric.buildActivity(SentRequest.class,
                QuickReplyDetailActivity.createIntent(RuntimeEnvironment.getApplication(), params)
                        .setClass(RuntimeEnvironment.getApplication(), SentRequest.class)).setup().get();

        ((EditText) page.findViewById(IdRes6.emojicon_edit_text)).setText("new");
        page.onTopBarViewButtonClicked(null, 8);

        assertNotNull("nothing was saved", page.sent);
        assertEquals(42, page.sent.item[0].replyGroupid);
    }
}
