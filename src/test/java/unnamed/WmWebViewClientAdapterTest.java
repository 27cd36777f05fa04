package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebViewClient;
import com.tencent.wemeet.websdk.wmwebview.WmWebView;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The engine client that WmWebViewClientAdapter hands to the WebView. */
@RunWith(RobolectricTestRunner.class)
public class WmWebViewClientAdapterTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void tearDown() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aFormResubmissionIsAnsweredWithDontResend() {
        WmWebView webView = new WmWebView(RuntimeEnvironment.getApplication(), null);
        WebViewClient client = (WebViewClient) new WmWebViewClientAdapter(webView).getActiveClient();
        AtomicBoolean dontResendSent = new AtomicBoolean();
        Message dontResend = Message.obtain(new Handler(Looper.getMainLooper()), () -> dontResendSent.set(true));

        client.onFormResubmission(null, dontResend, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dontResendSent.get());
    }
}
