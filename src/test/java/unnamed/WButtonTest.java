package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.button.WButton;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A button declared in a layout without a subtitle size shows its subtitle at the 10sp default. */
@RunWith(RobolectricTestRunner.class)
public class WButtonTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aSubtitleWithoutASizeAttributeGetsTheDefaultSize() {
        WButton button = new WButton(RuntimeEnvironment.getApplication(), null);
        button.setSubTitle("sub");

        assertEquals(WwUtil.sp2px(10f), button.getSubTitle().getTextSize(), 0.5f);
    }
}
