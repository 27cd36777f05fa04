package unnamed;

import static org.junit.Assert.assertNull;

import android.content.Intent;
import com.tencent.wework.boxcontroller.controller.HardwareLoginActivity;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device login page opened from a code whose random key is not a number. */
@RunWith(RobolectricTestRunner.class)
public class HardwareLoginActivityTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void tearDown() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aNonNumericKeyOpensThePageWithoutLoginData() {
        Intent intent = new Intent().putExtra("url", "https://example.com/box?vid=1&sn=s1&randomkey=abc");
        HardwareLoginActivity page = Robolectric.buildActivity(HardwareLoginActivity.class, intent).setup().get();
        assertNull(page.getQrCodeData());
    }
}
