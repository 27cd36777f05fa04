package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import com.tencent.wework.common.list.datalist.celldata.CommonThreeTextCellData;
import com.tencent.wework.common.list.decoration.GridStrategy;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An item wider than the list is laid out in one column. */
@RunWith(RobolectricTestRunner.class)
public class GridStrategyTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void anItemWiderThanTheListTakesOneColumn() {
        CommonThreeTextCellData cell = new CommonThreeTextCellData("1", null, null, null, null);
        GridStrategy.FixedItemWidthStrategy strategy = new GridStrategy.FixedItemWidthStrategy(400, 10, 0, new Rect(8, 0, 8, 0), 300);
        strategy.applyDecoration(Collections.<ListItem5>singletonList(cell));
        assertEquals(8, ((ItemOffset.BorderOffset) cell.getDiffer()).getOffset());
    }
}
