package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.customerservice.views.AddKeyWordView;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Keyword rows can be filled up to the limit and then all deleted again. */
@RunWith(RobolectricTestRunner.class)
public class AddKeyWordViewTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void deletingEveryRowAfterTheLimitLeavesOnlyTheAddButton() {
        AddKeyWordView view = new AddKeyWordView(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 10; i++) {
            view.getChildAt(view.getChildCount() - 1).performClick();
        }
        assertEquals(11, view.getChildCount());

        while (view.getChildCount() > 1) {
            view.getChildAt(0).findViewById(IdRes6.key_word_delete).performClick();
        }

        assertEquals(1, view.getChildCount());
        assertEquals(0, view.getInputWords().size());
    }
}
