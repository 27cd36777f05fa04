package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.tencent.wework.apm.ui.UIBatteryUseInfoPage;
import com.tencent.wework.launch.ActivityInterceptor;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The battery use detail page opened with no info, as after process death. */
@RunWith(RobolectricTestRunner.class)
public class UIBatteryUseInfoPageTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    /** Clears the info an earlier start left in the shared field, as a new process has none. */
    @Before
    public void clearInfo() throws Exception {
        Field info = UIBatteryUseInfoPage.class.getDeclaredField("batteryUseInfo");
        info.setAccessible(true);
        info.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void thePageOpensWithoutInfo() {
        UIBatteryUseInfoPage page = Robolectric.buildActivity(UIBatteryUseInfoPage.class).setup().get();
        assertEquals("UnKnown", ((TextView) page.findViewById(ViewIds3.bud_type)).getText().toString());
    }
}
