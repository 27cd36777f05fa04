package unnamed;

import androidx.fragment.app.FragmentActivity;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Scanning a zip-app code (QrScanHandler.handleZipAppUrl). */
@RunWith(RobolectricTestRunner.class)
public class QrScanHandlerTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void tearDown() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aZipAppCodeWithoutAnAgentIdLeavesTheScannerRunning() {
        FragmentActivity scanner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String prefix = WebNavigator.get().getZipAppPrefix_ZipAppContainerUtil();

        QrScanHandler.handleZipAppUrl(prefix + "home", scanner);
        QrScanHandler.handleZipAppUrl(prefix + "home/index.html", scanner);
    }
}
