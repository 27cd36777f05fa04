package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.widget.EditText;
import com.tencent.wework.common.views.FloatBubbleBoxView;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Backspace deletes the typed text first, and a keyword only on a later press. */
@RunWith(RobolectricTestRunner.class)
public class FloatBubbleBoxViewTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void theBackspaceThatClearsTheInputKeepsTheKeywords() {
        FloatBubbleBoxView box = new FloatBubbleBoxView(RuntimeEnvironment.getApplication()).initView(true);
        box.setBubbleData(Collections.<BubbleItem<Object>>singletonList(new TitleItem3("sales")),
                new ArrayList<BubbleItem<Object>>());
        EditText input = box.getEditText();
        input.setText("a");
        input.setSelection(1);
        for (int press = 0; press < 2; press++) {
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        assertEquals(1, box.getTopBubbles().size());
    }
}
