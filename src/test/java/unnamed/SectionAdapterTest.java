package unnamed;

import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A row of type 2, which the holder and its binding take, gets its holder with the item icon. */
@RunWith(RobolectricTestRunner.class)
public class SectionAdapterTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aSecondTypeRowGetsItsHolder() {
        SectionAdapter adapter = new SectionAdapter();
        BaseViewHolder4 holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 2);
        assertTrue(holder.getView(ViewIds.itemIcon) instanceof WxImageView);
    }
}
