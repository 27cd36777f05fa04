package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.wework.launch.ActivityInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewPermissionManagerTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aPageWhitelistGrantsNoOtherPage() {
        String url = "https://example.com/page";
        WebViewPermissionManager listed = new WebViewPermissionManager(null, "[shareWechat]");
        WebViewPermissionManager other = new WebViewPermissionManager(null, null);

        assertTrue(listed.getJsPermissionForUrl(url).has("shareWechat"));
        assertFalse(other.getJsPermissionForUrl(url).has("shareWechat"));
    }
}
