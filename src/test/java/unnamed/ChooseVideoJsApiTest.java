package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;
import com.tencent.wework.launch.ActivityInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChooseVideoJsApiTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void callWithoutSourceTypeIsAnswered() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();
        JsWebHandler handler = new JsWebHandler((LiteAppCallback) null) {
            @Override
            public void notifyJsMessageHandled(String callbackId, Object ret, Map<String, Object> retValue) {
                answers.add(callbackId + " " + ret);
            }

            @Override
            public void report(long appid, String jsapiName, long corpid, int result) {
            }
        };
        new ChooseVideoJsApi(handler, "chooseVideo", page, new Bundle()).run(handler, "cb1", new Bundle());
        assertEquals("[cb1 chooseVideo:fail]", answers.toString());
    }
}
