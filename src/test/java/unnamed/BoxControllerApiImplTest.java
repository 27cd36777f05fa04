package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.tencent.wework.boxcontroller.BoxControllerApiImpl;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Scanned device codes whose vid is not a number are ignored. */
@RunWith(RobolectricTestRunner.class)
public class BoxControllerApiImplTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void tearDown() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aControlCodeWithANonNumericVidOnlyClosesTheScanner() {
        Activity scanner = Robolectric.buildActivity(Activity.class).setup().get();
        new BoxControllerApiImpl().handleQrCode(scanner, "https://example.com/box?vid=abc&type=1");
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void aLoginCodeWithANonNumericVidLeavesTheScannerOpen() {
        Activity scanner = Robolectric.buildActivity(Activity.class).setup().get();
        new BoxControllerApiImpl().handleLoginQrCode(scanner, "https://example.com/box?vid=abc&sn=s1&randomkey=7");
        assertFalse(scanner.isFinishing());
    }
}
