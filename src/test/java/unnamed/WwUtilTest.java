package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.launch.ActivityInterceptor;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WwUtilTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aChineseStringLeavesTheDefaultLocale() {
        Locale.setDefault(Locale.US);
        WwUtil.getChineseString(RuntimeEnvironment.getApplication(), android.R.string.ok);
        assertEquals(Locale.US, Locale.getDefault());
    }
}
