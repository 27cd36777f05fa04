package unnamed;

import static org.junit.Assert.assertNotNull;

import android.widget.GridView;
import com.tencent.wemeet.module.screenshare.view.whiteboard.BrushBubbleWindow;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The thickness grid shows every thickness the view model sends. */
@RunWith(RobolectricTestRunner.class)
public class BrushBubbleWindowTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restore() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aSixthThicknessGetsACell() {
        BrushBubbleWindow window = new BrushBubbleWindow(RuntimeEnvironment.getApplication(), null);
        List<BrushThicknessBean> beans = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            beans.add(new BrushThicknessBean(2 * i, i == 6));
        }
        window.setBrushThicknessDataList(beans);
        GridView grid = window.getBinding().thicknessGridView;
        assertNotNull(grid.getAdapter().getView(5, null, grid));
    }
}
