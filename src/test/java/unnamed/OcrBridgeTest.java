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

/** The page's "ocr" call (OcrBridge, as JsWebFragment adds it) always gets an answer. */
@RunWith(RobolectricTestRunner.class)
public class OcrBridgeTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aSourceTypeNamingNoKnownSourceFailsTheCall() {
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
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("ocrType", "");
        bundle.putString("title", "scan");
        bundle.putStringArray("sourceType", new String[]{"file"});

        new OcrBridge(handler, activity).run(handler, "cb1", bundle);

        assertEquals(1, answers.size());
        assertEquals("ocr:fail_invalid sourceType param", answers.get(0));
    }
}
