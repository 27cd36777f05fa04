package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;
import com.tencent.wework.common.web.jsapi3rd.JSFuncSendChatMessage;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The page's sendChatMessage call always gets an answer. */
@RunWith(RobolectricTestRunner.class)
public class JSFuncSendChatMessageTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aTextMessageWithoutItsPayloadFailsTheCall() {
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
        bundle.putString("msgtype", "text");

        new JSFuncSendChatMessage(handler).run(handler, "cb1", bundle);

        assertEquals(1, answers.size());
        assertEquals("sendChatMessage:fail", answers.get(0));
    }
}
