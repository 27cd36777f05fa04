package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.launch.ActivityInterceptor;
import com.tencent.wework.msg.views.AppControlBarPopMenu;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A list sized by its items is as tall as its items. */
@RunWith(RobolectricTestRunner.class)
public class SuperListViewTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aPopMenuWithNoEntriesHasAnEmptyList() {
        AppControlBarPopMenu menu = new AppControlBarPopMenu(RuntimeEnvironment.getApplication(), null);
        menu.setData(0, new ArrayList<AppControlBarPopMenu.MenuItem2>());
        assertEquals(0, menu.listView.getLayoutParams().height);
    }
}
