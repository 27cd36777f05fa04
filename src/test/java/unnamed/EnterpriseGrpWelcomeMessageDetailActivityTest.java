package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.tencent.wework.customerservice.controller.EnterpriseGrpWelcomeMessageDetailActivity;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The group welcome message page: opening it and building the message it saves. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseGrpWelcomeMessageDetailActivityTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void tearDown() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void opensFromLaunchWithoutParam() {
        EnterpriseGrpWelcomeMessageDetailActivity.launch(RuntimeEnvironment.getApplication(), null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertFalse(Robolectric.buildActivity(EnterpriseGrpWelcomeMessageDetailActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void savedImageKeepsItsOwnSize() throws Exception {
        EnterpriseGrpWelcomeMessageDetailActivity.Param param = new EnterpriseGrpWelcomeMessageDetailActivity.Param();
        param.isCreateWelMsg = true;
        Intent intent = EnterpriseGrpWelcomeMessageDetailActivity.obtainIntent(RuntimeEnvironment.getApplication(),
                EnterpriseGrpWelcomeMessageDetailActivity.class, param);
        EnterpriseGrpWelcomeMessageDetailActivity activity =
                Robolectric.buildActivity(EnterpriseGrpWelcomeMessageDetailActivity.class, intent).setup().get();
        // An image taken from a saved message: it has a url and its size, but no local file.
        DetailItemTypes.ImageItemData image = new DetailItemTypes.ImageItemData("https://example.com/a.jpg", null, null,
                "a.jpg", 1024, null, new byte[] {1, 2}, null);
        image.width = 640;
        image.height = 480;
        activity.setImageAttach(image);

        final WwCustomer.WelcomeMsgDataV2List[] built = new WwCustomer.WelcomeMsgDataV2List[1];
        activity.buildAndDeliverWelcomeMsg(list -> built[0] = list);

        WwCustomer.WelcomeMsgDataV2 item = built[0].items[built[0].items.length - 1];
        WwRichmessage.FileMessage sent = WwRichmessage.FileMessage.parseFrom(item.content);
        assertEquals(640, sent.width);
        assertEquals(480, sent.height);
    }
}
