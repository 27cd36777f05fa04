package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import com.tencent.wework.common.web.OpenConversationHandler;
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;
import com.tencent.wework.launch.ActivityInterceptor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The page's "wwapp.openConversation" call (OpenConversationHandler, then ConversationLookupTask). */
@RunWith(RobolectricTestRunner.class)
public class ConversationLookupTaskTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aRoomIdPastTheLongRangeFailsTheCall() {
        List<Object> answers = new ArrayList<>();
        JsWebHandler handler = new JsWebHandler(new LiteAppCallback() {
            @Override
            public void notifyJsMessageHandled(String callbackId, Object ret, Map<String, Object> retValue) {
                answers.add(ret);
            }

            @Override
            public void notifyJsMessageHandledWithOriginalJson(String callbackId, String msg, int code, String json) {
                answers.add(msg);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("roomId", "99999999999999999999");

        new OpenConversationHandler(null, handler, "wwapp.openConversation").run(handler, "cb1", bundle);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertEquals(1, answers.size());
        assertEquals("wwapp.openConversation:fail", answers.get(0));
    }
}
