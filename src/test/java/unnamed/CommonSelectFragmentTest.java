package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import com.tencent.wework.contact.controller.CommonSelectActivity;
import com.tencent.wework.contact.controller.CommonSelectFragment;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** On a sub page, which cloneFragment builds, the index letter goes away after the index bar is let go. */
@RunWith(RobolectricTestRunner.class)
public class CommonSelectFragmentTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void releasingTheIndexBarHidesTheLetter() {
        CommonSelectActivity activity = Robolectric.buildActivity(CommonSelectActivity.class).get();
        CommonSelectFragment page = new CommonSelectFragment(activity).cloneFragment();
        // The index_letter_text view, as bindView finds it.
        page.confirmButton = new TextView(RuntimeEnvironment.getApplication());
        page.indexListener.onIndexTouchEnd();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, page.confirmButton.getVisibility());
    }
}
