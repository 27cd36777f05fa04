package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import com.tencent.qqmail.model.qmdomain.QMFolder;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The protocol agent's mail-list refresh (ProtocolAgentMailListHelper). */
@RunWith(RobolectricTestRunner.class)
public class ProtocolAgentMailListHelperTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aRefreshStartsAgainAfterADestroyMidRefresh() {
        ProtocolAgentMailListHelper helper = new ProtocolAgentMailListHelper();
        ProtocolAgentMailListHelper.Callback4 callback = fragment -> { };
        helper.startUpdate(new Fragment(), new QMFolder(), callback);
        helper.destroy();

        helper.startUpdate(new Fragment(), new QMFolder(), callback);

        assertEquals(3, helper.getTasks().size());
    }
}
