package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.common.list.LoadMoreDirection;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.Arrays;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page loaded at the bottom goes below the rows shown, and the loading row moves below it. */
@RunWith(RobolectricTestRunner.class)
public class ListAdapter2Test {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aLoadedPageGoesAboveTheLoadingRow() {
        ListAdapter2 adapter = new ListAdapter2();
        BaseCell<?> first = new EmptyCell2();
        BaseCell<?> second = new EmptyCell2();
        // As EasyListFragment shows a first page with more to come, then the next page
        adapter.setCells(Collections.<BaseCell<?>>singletonList(first), false);
        adapter.showLoading(LoadMoreDirection.BOTTOM);
        adapter.showCells(Collections.<BaseCell<?>>singletonList(second), true, LoadMoreDirection.BOTTOM, false);
        assertEquals(Arrays.asList(first, second, adapter.getLoadingCell()), adapter.getCells());
    }
}
