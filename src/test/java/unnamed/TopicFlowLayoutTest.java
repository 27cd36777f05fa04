package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.LinearLayout;
import com.tencent.wework.colleague.view.TopicFlowLayout;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each wrapped row starts below the row above it, not below the tallest row so far. */
@RunWith(RobolectricTestRunner.class)
public class TopicFlowLayoutTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aShortRowAfterATallOneTakesItsOwnHeight() {
        TopicFlowLayout layout = new TopicFlowLayout(RuntimeEnvironment.getApplication());
        int[] heights = {100, 20, 20};
        View[] tags = new View[3];
        for (int i = 0; i < 3; i++) {
            tags[i] = new View(RuntimeEnvironment.getApplication());
            layout.addView(tags[i], new LinearLayout.LayoutParams(100, heights[i]));
        }
        layout.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 100, layout.getMeasuredHeight());
        assertEquals(140, layout.getMeasuredHeight());
        assertEquals(120, tags[2].getTop());
    }
}
