package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.launch.ActivityInterceptor;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A single call's archive set-up (updateMemberAgreeInfo) starts the audio dumper once. */
@RunWith(RobolectricTestRunner.class)
public class ReportVoipArchiveHelperTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void tearDown() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aConversationWithoutFinancialInfoStartsTheDumperOnce() {
        final WwConversation.Extras extras = new WwConversation.Extras();
        ConversationItem2 item = (ConversationItem2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ConversationItem2.class},
                (proxy, method, args) -> "getExtra".equals(method.getName()) ? extras : null);
        final AtomicInteger starts = new AtomicInteger();

        ReportVoipArchiveHelper.updateMemberAgreeInfo(item, null, starts::incrementAndGet);

        assertEquals(1, starts.get());
    }
}
